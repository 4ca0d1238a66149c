/*
 * Declares string key constants in a companion object, each value identical to its constant's
 * name, so both sides of a hand-off can share one spelling.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.intent_extra_keys

class IntentExtraKeys {
    companion object {
        const val TITLE = "TITLE"
        const val TITLE_TRANSLATE = "TITLE_TRANSLATE"
        const val WORD_COUNT = "WORD_COUNT"
        const val ELEMENT_CONFIGURATION_TOPICS = "ELEMENT_CONFIGURATION_TOPICS"
        const val ELEMENT_WORDS = "ELEMENT_WORDS"
        const val IMAGE = "IMAGE"
        const val IDENTIFICATION = "IDENTIFICATION"
        const val COMPLETED_PERCENTAGE = "COMPLETED_PERCENTAGE"
    }
}
