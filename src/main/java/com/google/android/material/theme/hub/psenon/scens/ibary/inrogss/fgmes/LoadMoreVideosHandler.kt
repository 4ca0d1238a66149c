package com.google.android.material.theme.hub.psenon.scens.ibary.inrogss.fgmes

import Hb.FeaturedVideosFromPlaylistDataAdapter
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fills the in-progress list: the videos whose captions were read part-way (the captions screen saves how far),
 * furthest first. Run when the list is set up (fetchMore) and on each pull to refresh; the table is read whole
 * either way, and the refresh spinner stops once the rows stand.
 */
class LoadMoreVideosHandler(
    private val context: Context,
    private val fetchMore: Boolean,
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
    private val adapter: FeaturedVideosFromPlaylistDataAdapter,
    private val contentHelper: LoadMoreScrollListener?,
    private val swipeRefresh: SwipeRefreshLayout
) {
    fun handleLoadMoreVideosFailure() {
        swipeRefresh.isRefreshing = true
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) {
                YouTubeDataModel(YouTubeDataSQLiteOpenHelper(context)).getAllWithReadCaptionsProgress()
            }
            adapter.submit(rows)
            contentHelper?.markLoadingComplete()
            swipeRefresh.isRefreshing = false
        }
    }
}
