package com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments

import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.domain.model.videos.Youtube
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The playlist screen's loading, run in its view's scope: puts the adapter on the list, starts
 * showing the view model's playlists, and loads the channel's playlists (given ones, or the
 * stored file, downloaded from Storage when it is missing) into the view model.
 */
fun ViewLaunchBlock(
    fragment: FeaturedPlaylistDataFragment,
    callbacks: FragmentCallbacks,
    playlists: List<Item>?
): suspend CoroutineScope.() -> Unit = {
    callbacks.setAdapterComplete()
    launch { FeaturedPlaylistDataFragment.collectItems(fragment) }
    val channelId = fragment.playlistId
    val items = playlists ?: if (channelId == null) null else {
        val type = YouTubeDocumentDirectoryType.YouTubePlaylistData
        val file = type.getFilePath(channelId)
        if (file.exists() || DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + channelId, file)) {
            withContext(Dispatchers.IO) { runCatching { Klaxon().parse<Youtube>(file)?.items }.getOrNull() }
        } else null
    }
    fragment.viewModel.itemsFlow.value = items.orEmpty()
}
