/*
 * Groups small single-purpose callback interfaces under one holder class, so that a host can be
 * handed to another component through a narrow contract: starting a game fragment, showing an
 * interstitial ad, opening a dictionary entry, showing or hiding a tab layout, and rating the app.
 * The holder itself has no state or members.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.contracts

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType

/**
 * A utility class to centralize contract-related declarations of
 * module [com.dortarix.english15000wordwithpicture.vocabularies.common]
 */
class VocabulariesContracts {

    interface StartGameFragment {
        fun startGameFragment()
    }

    interface GoogleMobileAdsManager {
        fun showInterstitialAd()
    }

    interface DictionaryHandler {
        fun showDictionary(word : String, dataDictionaryType: DataDictionaryType)
    }

    interface TabLayoutVisibilityHandler {
        fun show()
        fun hide()
    }

    interface OnRateApp {
        fun onRateApp()
    }
}
