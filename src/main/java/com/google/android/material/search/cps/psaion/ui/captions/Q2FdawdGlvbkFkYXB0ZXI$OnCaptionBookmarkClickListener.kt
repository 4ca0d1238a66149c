/*
 * Callback invoked with a Caption and its list position when the bookmark action for that caption
 * is triggered.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

import com.google.android.youtube.common.captions.model.Caption

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionBookmarkClickListener` {
    fun onBookmarkClick(caption: Caption, position: Int)
}
