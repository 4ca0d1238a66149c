/*
 * Callback receiving the Caption whose speaker action was triggered; no value flows back to the
 * caller.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSpeakerClickListener` {
    fun onSpeakerClick(caption: Caption)
}
