package com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models

import com.beust.klaxon.Klaxon
import java.io.StringReader

/**
 * The examples of one page, as its JSON file holds them: each example sentence mapped to the
 * name of its audio file.
 */
class SentencesExamplesJSONModel : LinkedHashMap<String, String>() {
    companion object {
        fun fromJsonString(json: String): SentencesExamplesJSONModel =
            SentencesExamplesJSONModel().apply {
                Klaxon().parseJsonObject(StringReader(json)).map.forEach { (key, value) ->
                    put(key, value?.toString() ?: "")
                }
            }
    }
}
