/*
 * Nests three callback interfaces for the English sounds screens: rating the app, hiding or
 * showing a tab layout, and showing an interstitial ad.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.common.contracts

class EnglishSoundsContracts {

    interface OnRateApp {
        fun onRateApp()
    }

    interface OnTabLayout {
        fun hide()
        fun show()
    }
    interface GoogleMobileAdsManager{
        fun showInterstitialAd()
    }
}
