/*
 * Tests two library lists against rows written by a real run of the captions screen.
 * readTheMorningVideo opens the captions activity, moves its progress, and polls the database
 * until a progress row appears. showRowOf adds a list fragment to the hub's container and climbs
 * from the title's TextView up to the RecyclerView row. One test clicks that row and expects the
 * study-style picker; the other marks the video favourite, swipes the row, and checks that both
 * the list and the favourites table are empty.
 */
package com.google.android.material.theme.hub.psenon.scens.ibary.inrogss.fgmes

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callbacks.FavoriteSwipeCallback
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity
import com.google.android.material.theme.hub.presentation.screens.library.favorites.fragments.FeaturedVideosFromPlaylistFragment
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.ui.aies.NavigationYouTubeActivity
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The YouTube library's lists (nothing in the app opens them: each is added to the hub's container, as the hub
 * adds its detail screens) over the rows the captions screen writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryVideosTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val database by lazy { YouTubeDataSQLiteOpenHelper(app) }
    private val videos by lazy { YouTubeDataModel(database) }

    @After
    fun dropDatabase() {
        database.close()
        // Deleting the database file keeps one test's progress and favourite rows out of the next
        // test.
        app.deleteDatabase(YouTubeDataSQLiteOpenHelper.DATABASE_NAME)
    }

    /** The captions screen, opened as the study-style screen opens it, saves how far the video was read. */
    private fun readTheMorningVideo() {
        YouTubeRoute.prefs()
        videos.getAllWithReadCaptionsProgress() // creates the database before the screen's background write can
        Screens.startProviders()
        val intent = Intent().setClassName(app.packageName, VideoCaptionsActivity::class.java.name)
            .putExtra("EASY_MODE", true).putExtra("CHANNEL_IDENTIFICATION", "ch_english")
            .putExtra("VIDEO_IDENTIFICATION", "vid_morning").putExtra("VIDEO_FILE_JSON", "a_morning_routine_in_english_vid_morning.en.json")
            .putExtra("VIDEO_TITLE", "A morning routine in English")
        val captions = Robolectric.buildActivity(VideoCaptionsActivity::class.java, intent).setup().get()
        Screens.waitForText(captions.window.decorView, "I wake up at seven o'clock.")!!
        captions.youTubeCaptionsViewModel.updateProgress(4.2f)
        // Polls up to 500 times, 10 ms apart, idling the main looper each round so the background
        // write and any posted callbacks can land. After about 5 s it stops without failing, and
        // the later assertions decide instead.
        repeat(500) { if (videos.getAllWithReadCaptionsProgress().isEmpty()) { Thread.sleep(10); idle() } }
    }

    private fun NavigationYouTubeActivity.showRowOf(screen: Fragment, title: String): View {
        supportFragmentManager.commit { add(R.id.fragment_container, screen) }
        idle()
        var row: View = Screens.waitForText(screen.requireView(), title)!!
        // Walks up from the TextView until its parent is the RecyclerView, so row is the item view
        // that has a view holder.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun aPartReadVideoIsInProgressAndOpensItsStudyStyleScreen() {
        readTheMorningVideo()
        val hub = YouTubeRoute.hubFromTile()
        hub.showRowOf(FeaturedVideosFragment(), "A morning routine in English").performClick()
        idle()
        // single() fails unless the click added exactly one picker fragment.
        val picker = hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().single()
        Screens.waitForText(picker.requireView(), "A morning routine in English")!!
    }

    @Test
    fun aFavouriteVideoIsListedUntilSwipedAway() {
        readTheMorningVideo()
        videos.setFavoritedData("vid_morning", true)
        val hub = YouTubeRoute.hubFromTile()
        val favorites = FeaturedVideosFromPlaylistFragment()
        val row = hub.showRowOf(favorites, "A morning routine in English")
        val list = row.parent as RecyclerView
        // Calls the swipe callback directly with the row's view holder and a left swipe, without
        // going through ItemTouchHelper.
        FavoriteSwipeCallback(0, favorites).onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        // Both checks are made in one pair: the adapter is empty and the favourites query returns
        // an empty list.
        assertEquals(0 to emptyList<Any>(), list.adapter!!.itemCount to videos.getFavoritedData())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
