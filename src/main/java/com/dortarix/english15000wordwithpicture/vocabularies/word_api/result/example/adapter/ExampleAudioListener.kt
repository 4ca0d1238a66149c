/*
 * Drives one example row's speaker UI through ExampleAdapter's audio callbacks. While audio loads,
 * the speaker button is swapped for a looping Lottie wave tinted AliceBlue. On completion the
 * button returns with a played icon, and the row's file name goes into the adapter's
 * arrayPlayedAudio. If the stored audio fails, the adapter's text-to-speech speaks the example
 * text and an inline listener mirrors the same UI.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding as ItemExampleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel

class ExampleAudioListener(
    private val binding: ItemExampleBinding,
    private val adapter: ExampleAdapter,
    private val model: ExampleModel
) : ExampleAdapter.OnPlayAudioFireBaseListener {
    override fun onLoading() {
        Log.d("ExampleAdapter", "onLoading: ")
        binding.ibSpeaker.visibility = View.GONE
        binding.ltAAudioWave.visibility = View.VISIBLE
        binding.ltAAudioWave.playAnimation()
        binding.ltAAudioWave.loop(true)
        binding.ltAAudioWave.speed = 1f

        // KeyPath("**") matches every layer, so the whole animation is recolored. SRC_ATOP keeps
        // each layer's shape and replaces its color.
        binding.ltAAudioWave.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                ContextCompat.getColor(binding.ltAAudioWave.context, R.color.AliceBlue),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onPlaying() {
        Log.d("ExampleAdapter", "onPlaying: ")
    }

    override fun onCompletion() {
        Log.d("ExampleAdapter", "onCompletion: ")
        binding.ibSpeaker.visibility = View.VISIBLE
        binding.ltAAudioWave.visibility = View.GONE
        binding.ltAAudioWave.pauseAnimation()
        binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
        // fileName must be non-null here, or !! throws. The name is added on every completion, so
        // replaying adds it again.
        adapter.arrayPlayedAudio.add(model.fileName!!)
        binding.tvExample.setBackgroundWordColor(ContextCompat.getColor(adapter.mContext, R.color.white))
    }

    override fun onFail() {
        Log.d("ExampleAdapter", "onFail: ")
        // The <b> and </b> tags are stripped so speech gets plain text: "a <b>big</b> dog" becomes
        // "a big dog". A null example makes the !! below throw.
        val plainText = model.example?.replace("<b>", "")?.replace("</b>", "")
        adapter.speakText(
            plainText!!,
            plainText,
            object : ExampleAdapter.OnTextToSpeechListener {
                // Speech has no separate loading callback, so the wave UI from onLoading is
                // started here instead.
                override fun onPlaying() {
                    binding.ibSpeaker.visibility = View.GONE
                    binding.ltAAudioWave.visibility = View.VISIBLE
                    binding.ltAAudioWave.playAnimation()
                    binding.ltAAudioWave.loop(true)
                    binding.ltAAudioWave.speed = 1f

                    binding.ltAAudioWave.addValueCallback(
                        KeyPath("**"),
                        LottieProperty.COLOR_FILTER
                    ) {
                        PorterDuffColorFilter(
                            ContextCompat.getColor(binding.ltAAudioWave.context, R.color.AliceBlue),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }

                // Ends the same way as onCompletion above, so a spoken fallback also records the
                // file name as played and resets the word background to white.
                override fun onCompletion() {
                    binding.ibSpeaker.visibility = View.VISIBLE
                    binding.ltAAudioWave.visibility = View.GONE
                    binding.ltAAudioWave.pauseAnimation()
                    binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
                    adapter.arrayPlayedAudio.add(model.fileName!!)
                    binding.tvExample.setBackgroundWordColor(ContextCompat.getColor(adapter.mContext, R.color.white))
                }
            })
    }
}
