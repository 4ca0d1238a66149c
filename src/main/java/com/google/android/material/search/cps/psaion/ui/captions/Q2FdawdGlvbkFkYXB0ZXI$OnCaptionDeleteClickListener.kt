/*
 * Callback receiving the Caption whose delete action was triggered; the implementer carries out
 * any removal.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionDeleteClickListener` {
    fun onDeleteClick(caption: Caption)
}
