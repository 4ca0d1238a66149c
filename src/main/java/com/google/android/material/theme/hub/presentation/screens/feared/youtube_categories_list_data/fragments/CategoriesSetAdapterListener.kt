/*
 * Loads the Categories tab when its fragment reports the adapter step, launching the work in the
 * fragment's view lifecycle scope. It downloads and parses the page of channel categories, then
 * builds the adapter, fills it, and attaches it with a layout manager. A tap on a category hands
 * its channels and translation file to the fragment's channels handler.
 */
package com.google.android.material.theme.hub.presentation.screens.feared.youtube_categories_list_data.fragments

import adapters.FeaturedYoutubeCategoriesListDataAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesChannel
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import coroutines.DownloadCategoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the Categories tab: downloads the page of channel categories (Storage,
 * data_youtube/youtube_categories_channels_list_data_from_firebase/page_0.json, a JSON array of
 * categories with their channels), lists them, and opens a category's channels on a tap.
 */
class CategoriesSetAdapterListener(private val fragment: FeaturedCategoriesListDataFragment) :
    FeaturedCategoriesListDataFragment.SetAdapterListener {

    override fun setAdapterComplete() {
        // The view lifecycle scope cancels the load when the fragment's view is destroyed, even in
        // the middle of the download.
        fragment.viewLifecycleOwner.lifecycleScope.launch { load() }
    }

    suspend fun load() {
        val type = YouTubeDocumentDirectoryType.YoutubeCategoriesChannelDataFromFirebaseRealtimeDatabase
        val file = type.getFilePath(PAGE_FILE)
        val downloaded = DownloadCategoryCoroutine.downloadFromStorage(type.directoryPath + PAGE_FILE, file)
        val categories = if (!downloaded) null else withContext(Dispatchers.IO) {
            runCatching { Klaxon().parseArray<YoutubeCategoriesChannel>(file) }.getOrNull()
        }
        // If the view was destroyed during the download, this returns without creating or
        // attaching an adapter.
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.categories_recycler_view) ?: return
        // featuredChannelsHandler is read at tap time, and the tap does nothing when it is null. A
        // null channel list is passed on as empty, with null entries dropped.
        fragment.featuredYoutubeCategoriesListDataAdapter = FeaturedYoutubeCategoriesListDataAdapter { category ->
            fragment.featuredChannelsHandler?.showFeaturedYoutubeChannelsListDataFragmentHandler(
                category.youtube_channels_list_data.orEmpty().filterNotNull(), category.translate_file, false, true
            )
        }
        // A failed download or parse leaves categories null, so the list is attached with no
        // items.
        fragment.featuredYoutubeCategoriesListDataAdapter.items.addAll(categories.orEmpty())
        recyclerView.layoutManager = WrapContentLinearLayoutManager(fragment.requireContext())
        recyclerView.adapter = fragment.featuredYoutubeCategoriesListDataAdapter
    }

    companion object {
        const val PAGE_FILE = "page_0.json"
    }
}
