/*
 * Callback receiving the Caption whose sound-record action was triggered; no value flows back to
 * the caller.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSoundRecordClickListener` {
    fun onSoundRecordClick(caption: Caption)
}
