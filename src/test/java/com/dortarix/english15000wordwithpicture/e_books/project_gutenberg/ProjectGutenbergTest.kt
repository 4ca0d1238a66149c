package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.e_books.navigation.activity.MainEbooksNavigationActivity
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.activities.NavigationProjectGutenbergActivity
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.ProjectGutenbergDatabase
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import gutendex.LocalCatalogueServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ProjectGutenbergTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalCatalogueServer().start()

    @Before
    fun setUp() {
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        System.setProperty("gutenberg.url", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("gutenberg.url")
        ProjectGutenbergDatabase.getInstance(app).clearAllTables()
        File(app.filesDir, "project_gutenberg").deleteRecursively()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun networkAvailable() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** The e-books hub's second tile (shown where the remote config allows it) opens the Gutenberg shell. */
    private fun openFromHub(): NavigationProjectGutenbergActivity {
        FirebaseRemoteConfigManager.setCountriesWithExtensionsFunction(true)
        val hub = Robolectric.buildActivity(MainEbooksNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = hub.findViewById<RecyclerView>(R.id.view_list)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(NavigationProjectGutenbergActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(NavigationProjectGutenbergActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        networkAvailable()
        return activity
    }

    @Test
    fun homeListsBooksThenDownloadsOneReadsItAndKeepsItInTheLibrary() {
        val activity = openFromHub()
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.rvHome)
        idleUntil { list.adapter?.itemCount == 2 }
        list.layout(0, 0, 1080, 20000)
        val texts = Screens.visibleTexts(list)
        assertTrue(texts.containsAll(listOf("The Lighthouse Keeper's Cat", "A Walk Through the Old Town", "Ada Marlow")))
        assertFalse(texts.contains("Le Petit Jardin"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { Screens.visibleTexts(root).any { it.startsWith("A grey cat helps") } }
        val action = activity.findViewById<Button>(R.id.actionButton)
        idleUntil { action.isEnabled }
        assertEquals("Download", action.text)
        action.performClick()
        idleUntil { action.text == "Read" }
        assertTrue(File(app.filesDir, "project_gutenberg/9001.txt").exists())
        action.performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvBookDetail)?.adapter?.itemCount ?: 0 > 0 }
        val passages = activity.findViewById<RecyclerView>(R.id.rvBookDetail)
        passages.layout(0, 0, 1080, 20000)
        assertTrue(Screens.visibleTexts(passages).any { it.contains("The keeper climbed the tower") })

        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_library_of_module_project_gutenberg
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun categoryListsItsBooks() {
        val activity = openFromHub()
        val root = activity.window.decorView
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_categories_of_module_project_gutenberg
        shadowOf(Looper.getMainLooper()).idle()
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategories)
        categories.layout(0, 0, 1080, 20000)
        val travel = (0 until categories.adapter!!.itemCount).first {
            Screens.visibleTexts(categories.findViewHolderForAdapterPosition(it)!!.itemView).contains("Travel")
        }
        categories.findViewHolderForAdapterPosition(travel)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        networkAvailable()
        idleUntil { Screens.visibleTexts(root).contains("A Walk Through the Old Town") }
        val list = activity.findViewById<RecyclerView>(R.id.rvLoadMore)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
