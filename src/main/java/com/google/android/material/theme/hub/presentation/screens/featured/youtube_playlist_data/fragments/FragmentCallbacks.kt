/*
 * Sets the grid up for ViewLaunchBlock, which calls setAdapterComplete before it starts collecting
 * the view model's items. The adapter and layout manager are kept in the fragment's fields so its
 * other code can reach them.
 */
package com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import playlistadapter.PlaylistDataAdapter

/**
 * Puts the playlist adapter on the playlist screen's list; a tapped playlist opens its videos.
 */
class FragmentCallbacks(private val fragment: FeaturedPlaylistDataFragment) : FeaturedPlaylistDataFragment.SetAdapterListener {
    override fun setAdapterComplete() {
        // The tap handler reads playlistId and channel when a playlist is tapped, not when the
        // adapter is built. A null id is passed as an empty string, and a null fragmentHandler
        // makes the tap do nothing.
        fragment.featuredYoutubePlaylistDataAdapter = PlaylistDataAdapter { playlist ->
            fragment.fragmentHandler?.showFeaturedYoutubeVideosFromPlaylistDataFragmentHandler(
                fragment.playlistId.orEmpty(), fragment.channel, playlist.id.orEmpty()
            )
        }
        // With two columns, playlists fill each row two at a time.
        fragment.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        (fragment.binding.recyclerView as RecyclerView).layoutManager = fragment.layoutManager
        (fragment.binding.recyclerView as RecyclerView).adapter = fragment.featuredYoutubePlaylistDataAdapter
    }
}
