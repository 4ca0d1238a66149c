/*
 * Callback receiving the Caption whose Gpt action was triggered, with no return value.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionGptClickListener` {
    fun onGptClick(caption: Caption)
}
