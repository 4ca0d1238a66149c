/*
 * Keeps one example row's speaker button and wave animation in step with text-to-speech playback,
 * logging each event: playing shows the loading state and starts the animation, while completion
 * and error both set the completed state and stop it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding

internal class HandleTextToSpeechListener(
    private val adapter: ExampleAdapter,
    private val binding: ItemViewExampleOfModuleWordsApiBinding
) : TextToSpeechHelper.OnTextToSpeechListener {

    override fun onPlaying() {
        Log.d("ExampleAdapter", "textToSpeechHelper onPlaying")
        adapter.updateSpeakerButtonState(binding, isLoading = true, isCompleted = false)
        adapter.startAudioWaveAnimation(binding)
    }

    /**
     * Unlike HandleAudioFailListener, completion here adds nothing to the adapter's played list
     * and leaves the example text background as it is.
     */
    override fun onCompletion() {
        Log.d("ExampleAdapter", "textToSpeechHelper onCompletion")
        adapter.updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
        adapter.stopAudioWaveAnimation(binding)
    }

    /**
     * On error the button and animation are reset, so a failure after onPlaying returns the row
     * to idle.
     */
    override fun onTextToSpeechError(message: String) {
        Log.d("ExampleAdapter", message)
        adapter.updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
        adapter.stopAudioWaveAnimation(binding)
    }
}
