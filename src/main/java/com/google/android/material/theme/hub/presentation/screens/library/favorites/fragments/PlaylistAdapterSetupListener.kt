/*
 * Reads the favourite rows on the IO dispatcher, then, back on the view's lifecycle scope, maps
 * each row into a videos Item and submits the whole list to the fragment's adapter. Only id,
 * channel id, channel name, description and title carry over. Thumbnails and the other snippet
 * fields stay null.
 */
package com.google.android.material.theme.hub.presentation.screens.library.favorites.fragments

import androidx.lifecycle.lifecycleScope
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.domain.model.videos.Snippet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Once the favourites list has its adapter, fills it with the videos marked favourite in the videos table,
 * newest first.
 */
class PlaylistAdapterSetupListener(private val fragment: FeaturedVideosFromPlaylistFragment) :
    FeaturedVideosFromPlaylistFragment.OnAdapterSetupCompleteListener {

    override fun onAdapterSetupComplete() {
        // The context is taken before launching, while the fragment is attached; requireContext
        // throws if it is not.
        val context = fragment.requireContext()
        // The view's lifecycle scope cancels this work when the view is destroyed, so a late
        // result is dropped rather than submitted to a list that is gone.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val favorites = withContext(Dispatchers.IO) {
                YouTubeDataModel(YouTubeDataSQLiteOpenHelper(context)).getFavoritedData()
            }
            fragment.featuredVideosFromPlaylistDataAdapter.submit(favorites.map {
                Item(id = it.identification, snippet = Snippet(
                    channelId = it.channelId, channelTitle = it.channelName, description = it.description, title = it.title
                ))
            })
        }
    }
}
