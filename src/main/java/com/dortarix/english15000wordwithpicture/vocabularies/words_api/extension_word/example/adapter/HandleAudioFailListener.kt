/*
 * Mirrors text-to-speech playback of one example row in that row's views: playing puts the speaker
 * button into its loading state and starts the wave animation, while completion or error returns
 * both to idle. Only a completed playback also records the model's file name in the adapter's
 * played list and resets the example text background to white.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import android.util.Log

import androidx.core.content.ContextCompat

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel

internal class HandleAudioFailListener(
    private val adapter: ExampleAdapter,
    private val binding: ItemViewExampleOfModuleWordsApiBinding,
    private val model: ExampleModel
) : TextToSpeechHelper.OnTextToSpeechListener {

    override fun onPlaying() {
        adapter.updateSpeakerButtonState(binding, isLoading = true, isCompleted = false)
        adapter.startAudioWaveAnimation(binding)
    }

    /**
     * As in the other listener, the wave animation started in onPlaying stops on completion.
     */
    override fun onCompletion() {
        adapter.updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
        adapter.stopAudioWaveAnimation(binding)
        // model.fileName must be non-null here, otherwise the !! throws when playback completes.
        adapter.listPlayedAudio.add(model.fileName!!)

        binding.tvExample.setBackgroundWordColor(
            ContextCompat.getColor(adapter.mContext, R.color.shared_white)
        )
    }

    /**
     * Errors are logged and the speaker button and wave animation are returned to their idle state.
     */
    override fun onTextToSpeechError(message: String) {
        Log.d("ExampleAdapter", message)
        // Unlike onCompletion, an error leaves the played list and the text background untouched.
        adapter.updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
        adapter.stopAudioWaveAnimation(binding)
    }
}
