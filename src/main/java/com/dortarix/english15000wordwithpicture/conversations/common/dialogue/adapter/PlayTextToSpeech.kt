/*
 * Speaks a single word using a voice picked at random from the configurations listed for the given
 * language. When no language is given, it falls back to US English.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

fun DialogueAdapter.playTextToSpeech(languageVoice: LanguageVoice?, elementWord: ElementWord) {
    // random() throws NoSuchElementException on an empty collection, so each LanguageVoice
    // reaching this point needs at least one config from getConfigLanguageVoice.
    val modelTextToSpeechConfig: ModelTextToSpeechConfig = when (languageVoice) {
        null -> {
            ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS).random()
        }

        else -> {
            ModelTextToSpeechConfig.getConfigLanguageVoice(languageVoice).random()
        }
    }
    Log.d("languageVoice", "languageVoice${languageVoice}")
    Log.d("modelTextToSpeechConfig", "modelTextToSpeechConfig${modelTextToSpeechConfig}")

    // The listener only logs errors, so speaking a word changes no view, unlike dialogue lines,
    // which toggle their row's button.
    textToSpeechHelper.speakText(
        text = elementWord.word,
        fileName = elementWord.fileName,
        setSpeed = setSpeed,
        customVoiceType = modelTextToSpeechConfig,
        listener = PlayTextToSpeechListener()
    )
}
