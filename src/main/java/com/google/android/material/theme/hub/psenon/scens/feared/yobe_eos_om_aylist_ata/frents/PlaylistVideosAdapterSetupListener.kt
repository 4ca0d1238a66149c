package com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Once a playlist's videos list has its adapter: shows the placeholders, starts showing the view
 * model's playlist, search and further videos, and loads the playlist's videos.
 */
class PlaylistVideosAdapterSetupListener(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50) :
    RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50.OnAdapterSetupCompleteListener {
    override fun onAdapterSetupComplete() {
        fragment.showSkeletonLoading()
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        scope.launch { fragment.collectPlaylistFlow() }
        scope.launch { fragment.collectSearchStateFlow() }
        scope.launch { fragment.collectVideosFlow() }
        fragment.viewModel.loadPlaylistVideos(fragment.channelId)
    }
}
