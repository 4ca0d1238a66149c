/*
 * Nests four callback interfaces for the grammar screens: showing an interstitial ad, onShowGpt
 * taking a question string, rating the app, and hiding or showing a tab layout.
 */
package com.dortarix.english15000wordwithpicture.grammar.common.contracts

class GrammarContracts {

    interface GoogleMobileAdsManager {
        fun showInterstitialAd()
    }

    interface OnShowGpt {
        fun onShowGpt(question: String)
    }

    interface OnRateApp {
        fun onRateApp()
    }

    interface OnTabLayout {
        fun hide()
        fun show()
    }
}
