/*
 * Text-to-speech listener for single words: it ignores playback start and end and only logs errors
 * under the adapter's tag.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper

class PlayTextToSpeechListener() : TextToSpeechHelper.OnTextToSpeechListener {
    override fun onPlaying() {

    }

    override fun onCompletion() {

    }

    override fun onTextToSpeechError(message: String) {
        Log.d(DialogueAdapter.Companion.TAG, message)
    }
}
