/*
 * The end of the topic's game run: confetti and a congratulation picture over the study screen; a
 * tap anywhere closes it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.win

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import nl.dionsegijn.konfetti.xml.KonfettiView

class WinGameFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val picture = ImageView(context).apply {
            // random() throws on an empty collection, so the picture set must hold at least one
            // image.
            setImageResource(CongratulationsGif.iconCongratulationsGifArray.random())
        }
        val konfetti = KonfettiView(context)
        return FrameLayout(context).apply {
            // Clickable, so the overlay takes taps itself instead of letting them reach the study
            // screen below.
            isClickable = true
            addView(picture, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // Added after the picture, so the confetti covers the whole overlay and is drawn over
            // it.
            addView(konfetti, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnClickListener {
                // The fragment removes itself through the manager that holds it, so a tap closes
                // it even while confetti is still falling.
                parentFragmentManager.beginTransaction().remove(this@WinGameFragment).commit()
            }
            // Deferred until after layout, so the confetti view has its size when the emitter
            // starts.
            post { konfetti.start(Presets.festive()) }
        }
    }
}
