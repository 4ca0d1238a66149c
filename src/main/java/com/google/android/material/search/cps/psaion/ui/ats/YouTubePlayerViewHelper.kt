package com.google.android.material.search.cps.psaion.ui.ats

import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** The player view follows its screen's lifecycle (pauses and releases with it). */
object YouTubePlayerViewHelper {
    fun prepare(view: YouTubePlayerView) {
        (view.context as? LifecycleOwner)?.lifecycle?.addObserver(view)
    }
}
