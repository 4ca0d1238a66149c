/*
 * Downloads the Featured tab's category page and parses it into a list of names off the main
 * thread. It then installs a new shelf adapter and layout manager on the fragment's list and
 * passes the names to the callback. A failed download or an unparsable file gives the callback
 * null, while the adapter is still set. If the fragment no longer has a view by then, nothing is
 * set and the callback is not called.
 */
package com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments

import adapters.FeaturedYoutubeListElementCategoriesAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import coroutines.DownloadCategoryCoroutine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the Featured tab's list of category files (downloaded from Storage as
 * data_youtube/youtube_categories_page.json, a JSON array of names), puts the shelf adapter on the
 * tab's list and hands the names on. A video on a shelf opens the study-style screen, "more" the
 * category's load-more videos.
 */
class LoadCategoriesCoroutine(
    private val fragment: FeaturedYoutubeListElementCategoriesFragment,
    private val onCategoriesLoaded: (List<String>?) -> Unit
) {
    suspend fun load() {
        val file = File(YouTubeDocumentDirectoryType.YoutubeCategoriesVideosData.getPath(), PAGE_FILE)
        val downloaded = DownloadCategoryCoroutine.downloadFromStorage("data_youtube/$PAGE_FILE", file)
        // Parsing runs on the IO dispatcher, and runCatching turns any parse error into null
        // instead of making load() throw.
        val categories = if (!downloaded) null else withContext(Dispatchers.IO) {
            runCatching { Klaxon().parseArray<String>(file) }.getOrNull()
        }
        // The view may be gone after the download suspends; returning here skips both the adapter
        // and the callback.
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.categories_recycler_view) ?: return
        // The activity is read once here. The click lambdas cast it only when tapped, and do
        // nothing if it doesn't implement the needed handler.
        val host = fragment.activity
        fragment.featuredYoutubeListElementCategoriesAdapter = FeaturedYoutubeListElementCategoriesAdapter(
            onVideoClick = { video ->
                (host as? YouTubeContracts.FeaturedStudyStyleSelectionHandler)
                    ?.showFeaturedStudyStyleSelectionFragment(CollectionYouTubeData.FromVideo(video, null), false)
            },
            onMoreClick = { category ->
                (host as? YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler)
                    ?.showFeaturedYoutubeLoadMoreVideosDataFragmentHandler(category.loadmoreFileName, category.translateFileName, true)
            }
        )
        recyclerView.layoutManager = WrapContentLinearLayoutManager(fragment.requireContext())
        recyclerView.adapter = fragment.featuredYoutubeListElementCategoriesAdapter
        // This is called last, so the list already has its adapter and layout manager when the
        // callback runs.
        onCategoriesLoaded(categories)
    }

    companion object {
        const val PAGE_FILE = "youtube_categories_page.json"
    }
}
