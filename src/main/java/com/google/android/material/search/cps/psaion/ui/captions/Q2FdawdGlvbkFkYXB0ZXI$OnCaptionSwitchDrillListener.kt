/*
 * Callback with no arguments, signalled whenever drill mode is toggled.
 */
package com.google.android.material.search.cps.psaion.ui.captions

import androidx.annotation.Keep

@Keep
interface `Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSwitchDrillListener` {
    fun onDrillModeToggled()
}
