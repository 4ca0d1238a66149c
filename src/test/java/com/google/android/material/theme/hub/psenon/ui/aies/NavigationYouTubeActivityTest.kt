/*
 * Exercises the YouTube hub reached from the home grid's tile. Each test gets the hub from
 * YouTubeRoute.hubFromTile(), switches bottom-navigation tabs, and clicks channels, playlists and
 * videos. It asserts on text found under the decor view or under one fragment's view. Two tests
 * recreate the activity and then take the new instance from the lifecycle monitor. Others go past
 * the public API: the refresh listener is read by reflection, and the Featured fragment's
 * load-more is set up by hand before the list is scrolled.
 */
package com.google.android.material.theme.hub.psenon.ui.aies

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments.FeaturedYoutubeListElementCategoriesFragment
import com.google.android.material.theme.hub.presentation.screens.feared.youtube_categories_list_data.fragments.FeaturedCategoriesListDataFragment
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 as PlaylistVideosFragment
import java.io.File
import tabpager.TabPagerYoutubeVideosFromChannelsAndPlaylistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FirebaseConfigPreferences
import viewmodel.CategoriesViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationYouTubeActivityTest {
    @Before
    fun prefs() = YouTubeRoute.prefs()

    @Test
    fun youTubeTileOpensTheHubWithTheFeaturedShelvesAndItsThreeTabs() {
        val hub = YouTubeRoute.hubFromTile()
        val root = hub.window.decorView
        assertNotNull(Screens.waitForText(root, "Daily life"))
        assertNotNull(Screens.findText(root, "A morning routine in English"))
        // There are three items, and their ids are navigation_featured,
        // navigation_featured_categories and navigation_featured_channels, which the other tests
        // select.
        assertEquals(3, hub.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())
    }

    @Test
    fun categoriesTabListsTheChannelCategories() {
        val hub = YouTubeRoute.hubFromTile()
        // Setting selectedItemId acts like a tap: the item's selection listener runs and the tab's
        // fragment shows.
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_categories
        assertNotNull(Screens.waitForText(hub.window.decorView, "Learning English"))
    }

    /** Featured → Categories → Featured: the shelves show again. */
    @Test
    fun aTabVisitedEarlierShowsAgainWhenSwitchedBackTo() {
        val hub = YouTubeRoute.hubFromTile()
        val nav = hub.findViewById<BottomNavigationView>(R.id.nav_view)
        assertNotNull(Screens.waitForText(hub.window.decorView, "Daily life"))
        nav.selectedItemId = R.id.navigation_featured_categories
        assertNotNull(Screens.waitForText(hub.window.decorView, "Learning English"))
        nav.selectedItemId = R.id.navigation_featured
        // isShown is false when the view or any ancestor is not VISIBLE, so this catches a
        // Featured page that is still attached but hidden.
        assertTrue(Screens.waitForText(hub.window.decorView, "Daily life")!!.isShown)
    }

    /** A pull to refresh on the Categories tab: the categories show again and the loading skeleton goes. */
    @Test
    fun categoriesComeBackAfterAPullToRefresh() {
        val hub = YouTubeRoute.hubFromTile()
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_categories
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one Categories fragment, and searching only its own view keeps
        // text from other tabs from matching.
        val tab = hub.supportFragmentManager.fragments.filterIsInstance<FeaturedCategoriesListDataFragment>().single().requireView()
        assertNotNull(Screens.waitForText(tab, "Learning English"))
        val swipe = tab.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertNotNull(Screens.waitForText(tab, "Learning English"))
        // After the reload the shimmer must be GONE rather than left over the refreshed list.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.shimmer_layout).visibility)
    }

    /** Channels tab → a channel → its Playlists tab: the channel's playlists show. */
    private fun openPlaylistsOfFirstChannel(): NavigationYouTubeActivity {
        val hub = YouTubeRoute.hubFromTile()
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_channels
        val root = hub.window.decorView
        // The !! fails the test if the channel name never appears, and the click opens the
        // channel's tab pager.
        Screens.waitForText(root, "English Channel")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = hub.findViewById<TabLayout>(R.id.tab_layout)
        // Tab index 1 is the channel's playlists page; the pager has two tabs, as the recreate
        // test checks.
        tabs.getTabAt(1)!!.select()
        assertNotNull(Screens.waitForText(root, "English basics"))
        return hub
    }

    @Test
    fun channelsTabListsTheChannelsAndAChannelOpensItsPlaylists() {
        val root = openPlaylistsOfFirstChannel().window.decorView
        assertNotNull(Screens.findText(root, "Everyday phrases"))
    }

    @Test
    fun aPlaylistsVideosAreSearchedByText() {
        val hub = openPlaylistsOfFirstChannel()
        val root = hub.window.decorView
        Screens.findText(root, "English basics")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val videos = hub.supportFragmentManager.fragments.filterIsInstance<PlaylistVideosFragment>().single().requireView()
        assertNotNull(Screens.waitForText(videos, "Colours around us"))
        val search = videos.findViewById<EditText>(R.id.search_input)
        // The text is set and the search IME action is sent, as the keyboard's search key would
        // send it.
        search.setText("numbers")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Polls up to 1500 rounds, 10 ms apart, while the unfiltered video still shows, idling the
        // looper each round so the filtered list can arrive; the assertions after it then decide.
        repeat(1500) { if (Screens.findText(videos, "Colours around us") != null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertNull(Screens.findText(videos, "Colours around us"))
        assertNotNull(Screens.findText(videos, "Numbers one to ten"))
    }

    @Test
    fun aVideosStudyStylePickerNamesTheCaptionGameAndReadCaptionsOpensItsCaptions() {
        val hub = openPlaylistsOfFirstChannel()
        Screens.findText(hub.window.decorView, "English basics")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val videos = hub.supportFragmentManager.fragments.filterIsInstance<PlaylistVideosFragment>().single().requireView()
        var row: View = Screens.waitForText(videos, "Saying hello")!!
        // Climbs to the direct child of the RecyclerView, the row's item view, and clicks that.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().single().requireView()
        // Waits up to 1500 rounds of 10 ms for the picker's loading layout to leave VISIBLE before
        // any card is clicked.
        repeat(1500) { if (picker.findViewById<View>(R.id.loading_layout).visibility == View.VISIBLE) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // The drill card shows the difficulty panel and sets activityClassName to the drill
        // activity's full name, as checked below.
        picker.findViewById<View>(R.id.fast_caption_drill_card).performClick()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.difficulty_selection_layout).visibility)
        assertEquals("com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity",
            hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().single().activityClassName)
        // Read captions, beginner: the captions screen opens on this video's caption file.
        picker.findViewById<View>(R.id.close_difficulty_button).performClick()
        // The panel is closed first; then the read-captions card is chosen, and easy mode sends
        // the start.
        picker.findViewById<View>(R.id.read_captions_card).performClick()
        picker.findViewById<View>(R.id.easy_mode_card).performClick()
        val game = shadowOf(hub).nextStartedActivity
        // The started intent names its component by a string, and resolving it finds an alias
        // whose target is VideoCaptionsActivity.
        val resolved = hub.packageManager.resolveActivity(game, 0)!!.activityInfo
        assertEquals(VideoCaptionsActivity::class.java.name, resolved.targetActivity)
        assertEquals("saying_hello_vid_hello.en.json", game.getStringExtra("VIDEO_FILE_JSON"))
        // The same intent then starts the captions screen, whose first caption must show.
        val captions = Robolectric.buildActivity(VideoCaptionsActivity::class.java, game).setup().get()
        assertNotNull(Screens.waitForText(captions.window.decorView, "Hello, my name is Anna."))
    }

    /** A recreate (e.g. night mode switched) on a playlist's videos: the channel's two tabs and the playlist's videos come back. */
    @Test
    fun aPlaylistsVideosComeBackAfterARecreate() {
        val hub = openPlaylistsOfFirstChannel()
        Screens.findText(hub.window.decorView, "English basics")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        hub.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate() the hub reference still points at the old instance, so the resumed
        // instance is taken from the lifecycle monitor.
        val fragments = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<NavigationYouTubeActivity>().single().supportFragmentManager.fragments
        val channel = fragments.filterIsInstance<TabPagerYoutubeVideosFromChannelsAndPlaylistFragment>().single().requireView()
        // The channel pager comes back with both of its tabs.
        assertEquals(2, channel.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertNotNull(Screens.waitForText(fragments.filterIsInstance<PlaylistVideosFragment>().single().requireView(), "Colours around us"))
    }

    /** A recreate (e.g. a rotation) on the Channels tab: that tab's page alone shows, and the Featured page alone once chosen again. */
    @Test
    fun aRecreatedHubShowsOnlyTheChosenTab() {
        val hub = YouTubeRoute.hubFromTile()
        assertNotNull(Screens.waitForText(hub.window.decorView, "Daily life"))
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_channels
        assertNotNull(Screens.waitForText(hub.window.decorView, "English Channel"))
        hub.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<NavigationYouTubeActivity>().single()
        // Lists the simple class names of the container's fragments that are not hidden, showing
        // which tab pages are visible at once.
        fun shown() = restored.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container && !it.isHidden }.map { it.javaClass.simpleName }
        // After the restore, only the Channels page shows, and the Featured page the hub starts on
        // stays hidden.
        assertEquals(listOf("FeaturedChannelsListDataFragment"), shown())
        restored.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("FeaturedYoutubeListElementCategoriesFragment"), shown())
    }

    /** "English basics" tapped again once its videos are open (the channel's playlist videos asked for twice): one videos screen, one back step. */
    @Test
    fun aPlaylistTappedTwiceOpensOneVideosScreen() {
        val hub = openPlaylistsOfFirstChannel()
        val playlist = Screens.findText(hub.window.decorView, "English basics")!!
        playlist.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The back-stack size after the first click, kept for comparison after the second click.
        val backSteps = hub.supportFragmentManager.backStackEntryCount
        playlist.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A second tap on the same playlist must neither add a second videos fragment nor push
        // another back-stack entry.
        assertEquals(1, hub.supportFragmentManager.fragments.filterIsInstance<PlaylistVideosFragment>().size)
        assertEquals(backSteps, hub.supportFragmentManager.backStackEntryCount)
    }

    /** Load-more set up (setupLoadMore) on the Featured tab's shelves once they show: the shelves show on. */
    @Test
    fun loadMoreSetsUpOnTheFeaturedShelves() {
        val hub = YouTubeRoute.hubFromTile()
        assertNotNull(Screens.waitForText(hub.window.decorView, "Travel"))
        // setupLoadMore is called directly once "Travel" shows, and the shelves must stay shown
        // afterwards.
        hub.supportFragmentManager.fragments.filterIsInstance<FeaturedYoutubeListElementCategoriesFragment>().single().setupLoadMore()
        assertTrue(Screens.findText(hub.window.decorView, "Daily life")!!.isShown)
    }

    /** The Featured shelves with their load-more, scrolled down: the page after the shown one is asked for. */
    @Test
    fun scrollingDownTheFeaturedShelvesAsksForTheNextPage() {
        val hub = YouTubeRoute.hubFromTile()
        assertNotNull(Screens.waitForText(hub.window.decorView, "Travel"))
        val featured = hub.supportFragmentManager.fragments.filterIsInstance<FeaturedYoutubeListElementCategoriesFragment>().single()
        featured.setupLoadMore()
        val list = featured.requireView().findViewById<RecyclerView>(R.id.categories_recycler_view)
        // An exact measure comes before layout, since RecyclerView sizes its children in onMeasure
        // and places them in onLayout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100) // shorter than the two shelves, so it scrolls
        // Scrolling 100 px down runs the list's scroll listeners, including the load-more set up
        // above.
        list.scrollBy(0, 100)
        // Exactly one page was asked for, and it is page_1.
        assertEquals(listOf("page_1"), ViewModelProvider(hub)[CategoriesViewModel::class.java].requestedPages)
    }
}
