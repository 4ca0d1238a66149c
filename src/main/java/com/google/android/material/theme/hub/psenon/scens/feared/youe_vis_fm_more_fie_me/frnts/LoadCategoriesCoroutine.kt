/*
 * Builds the load-more screen in a fixed order: first the horizontal row of page numbers, then the
 * vertical videos list, and only then the call to the observer. PlaylistObserver, the observer,
 * opens the first page, so both adapters have to be in place before that call. pagesOf keeps only
 * the String entries of items, and numbers them by their position among those Strings. For
 * example, items ["a", 5, "b"] give page 1 (id 0) for "a" and page 2 (id 1) for "b".
 */
package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import kotlinx.coroutines.CoroutineScope
import playlists.FeaturedVideosFromPlaylistDataAdapter

/**
 * Sets up the load-more screen: one page number per further-videos file of the category (items),
 * the videos list (a tapped video opens the study-style screen), then tells the observer.
 */
fun LoadCategoriesCoroutine(
    fragment: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA,
    observer: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA.OnSetupPagesAdapter,
    pages: List<PagesModel>?
): suspend CoroutineScope.() -> Unit = {
    val pageList = pages ?: pagesOf(fragment.items)
    fragment.pagesAdapter = PagesAdapter(pageList.toMutableList<PagesModel?>(), fragment)
    (fragment.binding.pagesRecyclerView as RecyclerView).apply {
        // Not reversed, so page 1 sits at the start of the row.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = fragment.pagesAdapter
    }
    fragment.videoAdapter = FeaturedVideosFromPlaylistDataAdapter { video ->
        fragment.studyStyleHandler?.showFeaturedStudyStyleSelectionFragment(CollectionYouTubeData.FromVideo(video, null), false)
    }
    fragment.linearLayoutManager = WrapContentLinearLayoutManager(fragment.requireContext())
    (fragment.binding.recyclerView as RecyclerView).apply {
        layoutManager = fragment.linearLayoutManager
        // The videos adapter is attached before the observer opens the first page, so
        // LoadMoreVideosCollector finds it when that page's videos arrive. If it were missing, the
        // collector would skip the list update. A tapped video is passed with a null channel.
        adapter = fragment.videoAdapter
    }
    observer.onFinishSetupPagesAdapter()
}

/** One page a further-videos file, numbered from 1. */
fun pagesOf(fileNames: List<Any>): List<PagesModel> = fileNames.filterIsInstance<String>().mapIndexed { index, fileName ->
    PagesModel(id = index, pageNumber = index + 1, youtubeVideosFromChannelDataVideosBatchFileName = fileName)
}
