/*
 * Converts between pixels and density-independent pixels using the system display density, and
 * adds View extensions that animate scaleX and scaleY together in an AnimatorSet with an
 * accelerating interpolator. Each animation function builds a fresh set and starts it at once, so
 * calling one while another runs on the same view starts a second set on the same properties.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateInterpolator

/** Convert pixel value to DP */
val Int.dp: Int
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Division truncates, so 300 px at density 2.75 gives 109.09 and returns 109.
        return (this / displayMetrics.density).toInt()
    }

/** Convert DP value to pixel */
val Int.px: Int
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Fractions are dropped: 40 dp at density 2.75 gives 110 px, and 3 dp at 1.5 gives 4.5,
        // returned as 4.
        return (this * displayMetrics.density).toInt()
    }

/**
 * Dips to 90% and back to full size over 150 ms.
 */
fun View.pulse() {
    val animatorSet = AnimatorSet()

    val animatorY = ObjectAnimator.ofFloat(
        this, "scaleY", 1f, 0.9f, 1f
    )
    val animatorX = ObjectAnimator.ofFloat(
        this, "scaleX", 1f, 0.9f, 1f
    )
    animatorSet.playTogether(animatorY, animatorX)
    animatorSet.duration = 150
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
}

/**
 * A deep, slow dip to 20% and back over one second.
 */
fun View.pulseHeart() {
    val animatorSet = AnimatorSet()

    val animatorY = ObjectAnimator.ofFloat(
        this, "scaleY", 1f, 0.2f, 1f
    )
    val animatorX = ObjectAnimator.ofFloat(
        this, "scaleX", 1f, 0.2f, 1f
    )
    animatorSet.playTogether(animatorY, animatorX)
    animatorSet.duration = 1000
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
}

/**
 * Grows from 95% to full size, with the last keyframe holding at 1.
 */
fun View.pulseOnlyUp() {
    val animatorSet = AnimatorSet()

    val animatorY = ObjectAnimator.ofFloat(
        this, "scaleY", 0.95f, 1f, 1f
    )
    val animatorX = ObjectAnimator.ofFloat(
        this, "scaleX", 0.95f, 1f, 1f
    )
    animatorSet.playTogether(animatorY, animatorX)
    animatorSet.duration = 250
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
}

/**
 * Always starts from 1 regardless of the current scale and ends held at 1 + scale, so scale 0.1
 * finishes at 1.1, and a repeat call jumps back to 1 first.
 */
fun View.scale(scale: Float) {
    val animatorSet = AnimatorSet()

    val animatorY = ObjectAnimator.ofFloat(
        this, "scaleY", 1f, 1f + scale, 1f + scale
    )
    val animatorX = ObjectAnimator.ofFloat(
        this, "scaleX", 1f, 1f + scale, 1f + scale
    )
    animatorSet.playTogether(animatorY, animatorX)
    animatorSet.duration = 250
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
}
