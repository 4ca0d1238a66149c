/*
 * Holds string constants in a companion object, read without an instance, each value spelled
 * exactly like its constant's name.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.intent_extra_keys

class IntentExtraKeys {


    companion object {

        const val TITLE = "TITLE"
        const val IMAGE = "IMAGE"
        const val JSON = "JSON"
        const val DATA_ROOT_PATH = "DATA_ROOT_PATH"


        const val IDENTIFICATION = "IDENTIFICATION"
    }

}
