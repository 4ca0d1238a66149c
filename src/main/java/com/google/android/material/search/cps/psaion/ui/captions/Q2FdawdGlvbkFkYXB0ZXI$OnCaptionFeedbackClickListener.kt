/*
 * Callback receiving the Caption whose feedback action was triggered; nothing is returned to the
 * caller.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionFeedbackClickListener` {
    fun onFeedbackClick(caption: Caption)
}
