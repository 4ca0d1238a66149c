/*
 * Shared navigation for the hub and game tests. prefs seeds the preference holders and content
 * folders; hubFromTile starts the home shell twice, taps its YouTube tile and builds
 * NavigationYouTubeActivity from the tile's intent. startedIntent goes on through Channels, a
 * playlist, a video and the study-style picker, and returns the intent a game card starts; open
 * resolves that intent and builds the game activity. Clicks post their work, so each step idles
 * the main looper before the next lookup. prefs must run before hubFromTile, and startedIntent
 * calls it itself.
 */
package com.google.android.material.theme.hub.psenon.ui.aies

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 as PlaylistVideosFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FirebaseConfigPreferences

/**
 * The app's route to a caption game: the widget's intent opens the home grid, its YouTube tile the hub; Channels →
 * "English Channel" → Playlists → "English basics" → "Saying hello" → study style → the game's card → beginner.
 * The intent that starts opens the game activity [T] (through the manifest's alias where the card names one).
 */
object YouTubeRoute {
    /**
     * When the card's intent names a manifest alias, the resolved activityInfo carries the real
     * class in targetActivity; otherwise targetActivity is null and name is compared with T.
     */
    inline fun <reified T : Activity> open(cardId: Int): T {
        val game = startedIntent(cardId)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(game, 0)!!.activityInfo
        assertEquals(T::class.java.name, target.targetActivity ?: target.name)
        // The activity is built from the same intent, so the card's extras reach T.
        return Robolectric.buildActivity(T::class.java, game).setup().get()
    }

    /** The app's state after first run and the content download. */
    fun prefs() {
        val app = RuntimeEnvironment.getApplication()
        // Every holder is initialised with the application before any of its properties is written
        // below.
        AppPreferences.init(app); FirebaseRemoteConfigManager.init(app); FirebaseConfigPreferences.init(app)
        AdsPreferences.init(app); RateApp.init(app)
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        AppPreferences.isFirstBuildRemastered = true
        // Both content folders are created empty, as the state after a finished download requires
        // them to exist.
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_american_sounds").mkdirs()
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day").mkdirs()
    }

    /**
     * The home grid's YouTube tile (the shell opened with the widget's intent) names the hub by its module name; the
     * tile shows from the shell's second start, once its first has fetched the remote config.
     */
    fun hubFromTile(): NavigationYouTubeActivity {
        // An explicit component intent for the shell activity, as the widget's tap sends it.
        val widgetTap = Intent().setClassName("com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
        // The first shell is thrown away: per the comment above, its start fetches the remote
        // config, and only the second start shows the tile.
        Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup()
        idle()
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        idle()
        val grid = shell.findViewById<RecyclerView>(R.id.view_list)
        // Position 6 is the YouTube tile. Scrolling and laying the grid out 1080 × 20000 binds its
        // holder; findViewHolderForAdapterPosition returns null for a position with no bound view.
        grid.scrollToPosition(6)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val tap = shadowOf(shell).nextStartedActivity
        val resolved = shell.packageManager.resolveActivity(tap, 0)!!.activityInfo
        // The tile names the hub by module name, so the check goes through the package manager, as
        // it does for an alias in open.
        assertEquals(NavigationYouTubeActivity::class.java.name, resolved.targetActivity ?: resolved.name)
        Screens.startProviders()
        return Robolectric.buildActivity(NavigationYouTubeActivity::class.java, tap).setup().get()
    }

    fun startedIntent(cardId: Int): Intent {
        prefs()
        val hub = hubFromTile()
        val root = hub.window.decorView
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_channels
        Screens.waitForText(root, "English Channel")!!.performClick(); idle()
        hub.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        Screens.waitForText(root, "English basics")!!.performClick(); idle()
        // Unlike the hub tests' screen() helper, this looks only among top-level fragments, and
        // single() throws unless exactly one PlaylistVideosFragment is there.
        val videos = hub.supportFragmentManager.fragments.filterIsInstance<PlaylistVideosFragment>().single().requireView()
        var row: View = Screens.waitForText(videos, "Saying hello")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick(); idle()
        val picker = hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().single().requireView()
        // The same loading wait as in the hub tests: up to 1500 passes of 10 ms before the cards
        // are clicked.
        repeat(1500) { if (picker.findViewById<View>(R.id.loading_layout).visibility == View.VISIBLE) { Thread.sleep(10); idle() } }
        picker.findViewById<View>(cardId).performClick()
        picker.findViewById<View>(R.id.easy_mode_card).performClick()
        return shadowOf(hub).nextStartedActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
