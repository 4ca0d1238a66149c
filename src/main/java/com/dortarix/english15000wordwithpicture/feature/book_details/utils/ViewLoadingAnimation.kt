/*
 * Pulses a view's background between gray and light gray until stopped, then clears it to
 * transparent; colorize must run before stop.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.utils

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View

class ViewLoadingAnimation(private val view: View) {
    private lateinit var animator: ObjectAnimator

    fun colorize() {
        animator = ObjectAnimator.ofArgb(view, "backgroundColor", Color.GRAY, Color.LTGRAY)
        animator.duration = 500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
    }

    /**
     * Calling this before colorize throws, because animator is lateinit and still unset.
     */
    fun stop() {
        animator.cancel()
        view.setBackgroundColor(Color.TRANSPARENT)
    }
}
