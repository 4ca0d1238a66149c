/*
 * Keeps one dialogue row's speak button in step with text-to-speech playback. While speaking, the
 * button is hidden and a looping audio-wave animation is shown. On completion the button returns
 * with the played icon, and the row's position is recorded in the adapter's listPlayedAudio.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log
import android.view.View

import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper

class SetupButtonActionsSpeechListener(
    private val binding: ItemViewDialogueOfModuleCommonBinding,
    private val adapter: DialogueAdapter,
    private val position: Int
) : TextToSpeechHelper.OnTextToSpeechListener {

    override fun onPlaying() {
        binding.btnSpeak.visibility = View.GONE
        binding.ltAAudioWave.visibility = View.VISIBLE
        binding.ltAAudioWave.playAnimation()
        binding.ltAAudioWave.loop(true)
        binding.ltAAudioWave.speed = 1.0f
    }

    override fun onCompletion() {
        binding.btnSpeak.visibility = View.VISIBLE
        binding.ltAAudioWave.visibility = View.GONE
        binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
        // The position is recorded only here, so a line whose speech ends in an error is not
        // marked as played.
        adapter.listPlayedAudio.add(position)
    }


    /**
     * Errors are only logged, so the button and wave keep whatever state onPlaying left them in.
     */
    override fun onTextToSpeechError(message: String) {
        Log.d(DialogueAdapter.Companion.TAG, message)
    }
}
