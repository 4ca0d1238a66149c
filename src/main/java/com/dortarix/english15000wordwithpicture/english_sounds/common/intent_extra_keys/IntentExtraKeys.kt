/*
 * Holds compile-time string keys for intent extras, and each key's value is identical to its
 * constant's name.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.common.intent_extra_keys

class IntentExtraKeys {
    companion object{
        const val SOUND_TYPE: String = "SOUND_TYPE"
        const val VIDEO_IDENTIFICATION: String = "VIDEO_IDENTIFICATION"
        const val LIST_VIDEO_IDENTIFICATION: String = "LIST_VIDEO_IDENTIFICATION"
    }
}
