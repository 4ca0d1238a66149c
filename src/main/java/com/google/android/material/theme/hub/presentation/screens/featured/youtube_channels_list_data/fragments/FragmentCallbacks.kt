/*
 * Creates the channel adapter, whose taps open a channel's videos and playlists. It then attaches
 * the adapter to the fragment's list with a one-column grid.
 */
package com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channelsadapter.ChannelsAdapter

/**
 * Puts the channel adapter on the channel list; a tapped channel opens its videos and playlists.
 */
class FragmentCallbacks(private val fragment: FeaturedChannelsListDataFragment) : FeaturedChannelsListDataFragment.SetAdapterListener {
    override fun setAdapterComplete() {
        // Taps on channels without an id are ignored. Otherwise the id is passed on together with
        // that id's entry in the view model's channel map, which may be absent.
        fragment.featuredChannelsAdapter = ChannelsAdapter { channel ->
            val channelId = channel.id ?: return@ChannelsAdapter
            fragment.tabPagerHandler?.showTabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler(
                channelId, fragment.viewModel.channels.value[channelId], true
            )
        }
        // A one-column grid, kept on the fragment, lays the rows out like a vertical list.
        fragment.layoutManager = GridLayoutManager(fragment.requireContext(), 1)
        (fragment.binding.recyclerView as RecyclerView).layoutManager = fragment.layoutManager
        (fragment.binding.recyclerView as RecyclerView).adapter = fragment.featuredChannelsAdapter
    }
}
