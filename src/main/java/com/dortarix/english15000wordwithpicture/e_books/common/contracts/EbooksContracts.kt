/*
 * Groups callback interfaces for showing interstitial ads, rating the app, and toggling a tab
 * layout.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.contracts

class EbooksContracts {

    interface GoogleMobileAdsManager{
        fun showInterstitialAd()
    }

    interface OnRateApp{
        fun onRateApp()
    }

    interface OnTabLayout{
        fun show()
        fun hide()
    }

}
