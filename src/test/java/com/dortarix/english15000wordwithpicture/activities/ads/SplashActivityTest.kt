/*
 * Drives the splash screen and the navigation screen it leads to. Each test first sets the stored
 * preferences and the collocations folder, because these decide which screen comes next. With the
 * first build done and the folder present, the app reaches NavigationActivity. With the first
 * build not done, it opens the intro. With the folder missing, it opens the update screen. A
 * separate test waits for the splash's dictionary grid to get its adapter and counts its rows.
 */
package com.dortarix.english15000wordwithpicture.activities.ads

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.model.IntroDictionaryModel
import com.dortarix.english15000wordwithpicture.app_introductions.AppIntroActivity
import com.dortarix.english15000wordwithpicture.app_introductions.UpdateActivity
import com.dortarix.english15000wordwithpicture.grammar.reference.fragments.GrammarFragment
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui.TabHostBookFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.fragments.TabHostConversationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments.TabHostVocabularyFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests create or delete this folder before launching, because whether it exists changes
     * which screen the navigation start opens.
     */
    private val collocations = File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations")

    /**
     * Builds a fresh NavigationActivity through its full setup and drains every activity it asked
     * to start. The order of the returned names is whatever the shadow hands back; callers only
     * test membership.
     */
    private fun opened(): List<String?> {
        val shadow = shadowOf(Robolectric.buildActivity(NavigationActivity::class.java).setup().get())
        return generateSequence { shadow.nextStartedActivity }.map { it.component?.className }.toList()
    }

    @Test
    fun countdownOpensNavigationWithItsBottomTabs() {
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        collocations.mkdirs()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Six seconds of simulated main-looper time let the splash countdown run out and start the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, next.component?.className)

        // The navigation activity is built from the intent the splash started, so any extras it
        // carries arrive as they would in the app.
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = nav.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(5, bar.menu.size())
        // each tab shows its own host in the container
        mapOf(R.id.navigation_book to TabHostBookFragment::class, R.id.navigation_conversation to TabHostConversationFragment::class,
            R.id.navigation_grammar to GrammarFragment::class, R.id.navigation_profile to ProfileFragment::class,
            R.id.navigation_vocabulary to TabHostVocabularyFragment::class).forEach { (item, host) ->
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            // single throws if no fragment, or more than one, is visible in the container. This
            // also proves the previous tab's host is no longer visible.
            assertEquals(host, nav.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.container }::class)
        }
    }

    @Test
    fun dictionaryGridListsEveryDictionary() {
        val grid = Robolectric.buildActivity(SplashActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_dictionary)
        // Polls up to 500 times, idling the looper and sleeping 10 ms, because the adapter is set
        // after setup returns. Once the adapter is set, the remaining rounds do nothing.
        repeat(500) { if (grid.adapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // The grid shows one row per entry of the intro dictionary list.
        assertEquals(IntroDictionaryModel.introductionList().size, grid.adapter!!.itemCount)
    }

    @Test
    fun firstRunOpensTheIntroAndMissingContentTheUpdateScreen() {
        AppPreferences.isFirstBuildRemastered = false
        // With the first build not marked done, the intro is among the started screens.
        assertTrue(AppIntroActivity::class.java.name in opened())
        AppPreferences.isFirstBuildRemastered = true
        // With the first build done but the collocations folder gone, the update screen is started
        // instead.
        collocations.deleteRecursively()
        assertTrue(UpdateActivity::class.java.name in opened())
    }
}
