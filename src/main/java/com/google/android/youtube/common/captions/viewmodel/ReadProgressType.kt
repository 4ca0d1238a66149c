/*
 * Two-value enum separating NORMAL read progress from FAST_DRILL.
 */
package com.google.android.youtube.common.captions.viewmodel

enum class ReadProgressType {
    NORMAL,
    FAST_DRILL
}
