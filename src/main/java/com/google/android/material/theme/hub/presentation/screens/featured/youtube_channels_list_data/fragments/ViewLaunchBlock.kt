package com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The channel list's loading, run in its view's scope: puts the adapter on the list, then shows
 * the channels it was given (a category's), or else the channel list page downloaded from Storage
 * (data_youtube/youtube_channels_list_data_from_firebase/page_0.json), and reads their data.
 */
fun ViewLaunchBlock(
    fragment: FeaturedChannelsListDataFragment,
    callbacks: FragmentCallbacks,
    channels: List<YoutubeChannelsElement>?
): suspend CoroutineScope.() -> Unit = {
    callbacks.setAdapterComplete()
    val list = channels ?: fragment.channels.takeIf { it.isNotEmpty() } ?: run {
        val type = YouTubeDocumentDirectoryType.YoutubeChannelsDataFromFirebaseRealtimeDatabase
        val file = type.getFilePath(PAGE_FILE)
        if (DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + PAGE_FILE, file)) {
            withContext(Dispatchers.IO) { runCatching { Klaxon().parseArray<YoutubeChannelsElement>(file) }.getOrNull() }
        } else null
    }.orEmpty()
    fragment.featuredChannelsAdapter.items.clear()
    fragment.featuredChannelsAdapter.items.addAll(list)
    fragment.featuredChannelsAdapter.refresh()
    (fragment.binding.skeletonList as RecyclerView).visibility = View.GONE
    FeaturedChannelsListDataFragment.loadChannelImages(fragment, list)
}

private const val PAGE_FILE = "page_0.json"
