/*
 * Groups single-purpose callback interfaces whose methods take no arguments and return nothing, so
 * a component can trigger an action on whatever implements them.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.contracts

object ConversationsContracts {
    interface StartGameFragment {
        fun startGameFragment()
    }

    interface TabLayoutVisibilityHandler {
        fun hide()
        fun show()
    }

    interface GoogleMobileAdsManager {
        fun showInterstitialAd()
    }

    interface OnRateApp {
        fun onRateApp()
    }

}
