/*
 * Robolectric tests drive the Project Gutenberg e-book screens end to end against a local
 * catalogue server. Each test reaches the Gutenberg activity through the home grid and the e-books
 * hub, then waits for lists to fill by stepping the main looper. The tests cover the home listing,
 * downloading and reading a book, keeping it in the library, category lists, the language sheet,
 * and surviving rotations. setUp points the app at the server through the "gutenberg.url" system
 * property before any activity is built. tearDown undoes that and clears the database, the
 * downloaded files and only the content folders this test created. openFromHub stores the activity
 * controller in gutenberg, and the rotation tests reuse it through recreate.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.e_books.navigation.activity.MainEbooksNavigationActivity
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.activities.NavigationProjectGutenbergActivity
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.fragments.LoadMoreBookCategoriesFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.viewmodel.CategorisedBooksViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.ProjectGutenbergDatabase
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.fragments.LanguagesFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.ElementConfiguration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProjectGutenbergTest {
    /**
     * The Robolectric application, used for preferences, system services and the files directory.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the test instance is built; JUnit 4 builds a fresh instance for each
     * test method, so each test gets its own server, which tearDown stops.
     */
    private val server = LocalCatalogueServer().start()
    /**
     * The two content folders under the emulated data directory, resolved with the app's package
     * name, for example data/<package>/data_american_sounds.
     */
    private val contentDirs = listOf("data_american_sounds", "data_pictures_of_the_day")
        .map { File(Environment.getDataDirectory(), "data/${app.packageName}/$it") }
    /**
     * Holds only the folders this test created, so tearDown deletes those and leaves folders that
     * already existed.
     */
    private val madeDirs = ArrayList<File>()
    /**
     * Set only by openFromHub; calling recreate or pickFrenchAfterARotation before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gutenberg: ActivityController<NavigationProjectGutenbergActivity>

    @Before
    fun setUp() {
        // Both managers are initialised before any activity is built, because the screens read
        // them during setup.
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        // Must be set before the Gutenberg activity is built so that its catalogue requests go to
        // the local server.
        System.setProperty("gutenberg.url", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("gutenberg.url")
        // Without this, a book downloaded in one test would stay in the library of the next test
        // and change counts such as the single library item.
        ProjectGutenbergDatabase.getInstance(app).clearAllTables()
        // Removes the downloaded book texts, for example project_gutenberg/9001.txt.
        File(app.filesDir, "project_gutenberg").deleteRecursively()
        madeDirs.forEach { it.deleteRecursively() }
    }

    /**
     * Polls up to 250 times. Each pass advances the main looper's clock by 50 ms, checks the
     * condition, then sleeps 20 ms of real time so that replies from other threads can be posted.
     * That allows at most 12.5 s of simulated time. On timeout it returns silently, and the
     * caller's next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            // The real-time sleep lets the server and disk threads finish; advancing Robolectric's
            // clock alone does not run them.
            Thread.sleep(20)
        }
    }

    /**
     * Calls onAvailable on every network callback registered so far, which stands in for the
     * connection coming up. Callbacks registered later miss this call, so it is repeated after
     * each new screen or recreate.
     */
    private fun networkAvailable() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** Opens the screen from the hub and taps the home list's book at the position: its detail. */
    private fun openBookFromHome(position: Int): NavigationProjectGutenbergActivity {
        // Lands on the Gutenberg activity with the network already reported up.
        val activity = openFromHub()
        val list = activity.findViewById<RecyclerView>(R.id.rvHome)
        // The default English list holds two books.
        idleUntil { list.childCount == 2 }
        // Throws if the position has not been bound to a view holder.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return activity
    }

    /**
     * The home grid (opened by the widget's tap) opens the e-books hub from its Reading tile; the hub's
     * second tile (shown where the remote config the shell fetched allows it) opens the Gutenberg shell.
     */
    private fun openFromHub(): NavigationProjectGutenbergActivity {
        // These preferences are set before the shell activity is built, so it builds its grid
        // under these values.
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        AppPreferences.isFirstBuildRemastered = true
        // The content the shell checks for before it shows its grid.
        contentDirs.filter { it.mkdirs() }.forEach { madeDirs += it }
        // An explicit intent to the shell's class, like the one a tap on the widget sends.
        val widgetTap = Intent().setClassName(app.packageName, MainNavigationActivity::class.java.name)
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        // Runs the posts queued during setup so the tile grid gets its data.
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = shell.findViewById<RecyclerView>(R.id.view_list)
        // Laying the list out very tall binds every row. findViewHolderForAdapterPosition returns
        // null for a row that is not bound.
        tiles.layout(0, 0, 1080, 20000)
        // Position 2 is the Reading tile.
        tiles.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Robolectric records a started activity without launching it, so the test takes the
        // intent and builds the hub itself.
        val hubIntent = shadowOf(shell).nextStartedActivity
        assertEquals(MainEbooksNavigationActivity::class.java.name, hubIntent.component?.className)
        val hub = Robolectric.buildActivity(MainEbooksNavigationActivity::class.java, hubIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = hub.findViewById<RecyclerView>(R.id.view_list)
        grid.layout(0, 0, 1080, 20000)
        // Position 1 is the hub's second tile.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(NavigationProjectGutenbergActivity::class.java.name, intent.component?.className)
        // The controller is kept so that tests can rotate the screen with recreate.
        gutenberg = Robolectric.buildActivity(NavigationProjectGutenbergActivity::class.java, intent).setup()
        val activity = gutenberg.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Sent after setup, so the callbacks the activity registered while starting receive it.
        networkAvailable()
        return activity
    }

    /**
     * One flow covers the whole life of a book: list, detail, download, reading with saved
     * progress, and the library.
     */
    @Test
    fun homeListsBooksThenDownloadsOneReadsItAndKeepsItInTheLibrary() {
        val activity = openFromHub()
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.rvHome)
        idleUntil { list.childCount == 2 }
        val texts = Screens.visibleTexts(list)
        assertTrue(texts.containsAll(listOf("The Lighthouse Keeper's Cat", "A Walk Through the Old Town", "Ada Marlow")))
        // With the default English preference, the French title is filtered out of the home list.
        assertFalse(texts.contains("Le Petit Jardin"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for the detail screen's summary text of the first book.
        idleUntil { Screens.visibleTexts(root).any { it.startsWith("A grey cat helps") } }
        val action = activity.findViewById<Button>(R.id.actionButton)
        // The action button becomes enabled only after the detail loads, and its label says
        // whether the book still needs downloading.
        idleUntil { action.isEnabled }
        assertEquals("Download", action.text)
        action.performClick()
        idleUntil { action.text == "Read" }
        // The download is stored as a text file named after the book's id.
        assertTrue(File(app.filesDir, "project_gutenberg/9001.txt").exists())
        action.performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvBookDetail)?.childCount ?: 0 > 0 }
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvBookDetail).height > 0)
        // Scrolled through, each of the book's 30 passages shows once, its pages loading as they are reached.
        val passages = Screens.scrollThrough(activity.findViewById(R.id.rvBookDetail))
        // The keys must come in order from 0 to 29 and the 30 texts must all differ, so no passage
        // is skipped or repeated.
        assertEquals((0 until 30).toList(), passages.keys.toList())
        assertEquals(30, passages.values.toSet().size)
        assertTrue(passages[0]!!.startsWith("The keeper climbed the tower"))
        // The reading progress is saved, in the file named by the library item's id, as the passages go by.
        val configs = File(Environment.getDataDirectory(), "data/${app.packageName}/data_root_book/element_configuration_books")
        // Parses only files whose names start with a digit, and takes the highest
        // completedPercentage. An unparsable file counts as 0, and no files at all gives 0.
        val progress = { configs.listFiles { f -> f.name.first().isDigit() }.orEmpty()
            .maxOfOrNull { ElementConfiguration.fromJson(it)?.completedPercentage ?: 0L } ?: 0L }
        idleUntil { progress() > 0 }
        assertTrue(progress() > 0)

        // Back leaves the reader; switching to the library tab should then list exactly the one
        // downloaded book.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_library_of_module_project_gutenberg
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /**
     * Position 1 on the home list is a book with no summary, so its detail shows the no-synopsis
     * view.
     */
    @Test
    fun bookWithoutSummaryShowsItsDescription() {
        val activity = openBookFromHome(1)
        idleUntil { activity.findViewById<Button>(R.id.actionButton)?.isEnabled == true }
        assertEquals("Download", activity.findViewById<Button>(R.id.actionButton).text)
        assertTrue(Screens.visibleTexts(activity.window.decorView).contains("A Walk Through the Old Town"))
        assertTrue(activity.findViewById<android.view.View>(R.id.noSynopsisUI).isShown)
    }

    /** Rotates with the language sheet open, then picks French on the sheet the system restored; gives that sheet. */
    private fun pickFrenchAfterARotation(): LanguagesFragment {
        // Needs the language sheet already open and gutenberg set. recreate rebuilds the activity,
        // and the fragment manager restores the sheet. single() fails unless exactly one
        // LanguagesFragment came back.
        gutenberg.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = gutenberg.get().supportFragmentManager.fragments.filterIsInstance<LanguagesFragment>().single()
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        languages.layout(0, 0, 1080, 20000)
        // Picks the first row whose text starts with "French"; first throws NoSuchElementException
        // if none does.
        val french = (0 until languages.adapter!!.itemCount).first {
            Screens.visibleTexts(languages.findViewHolderForAdapterPosition(it)!!.itemView).any { t -> t.startsWith("French") }
        }
        languages.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored sheet is returned so the caller can check that it was dismissed after the
        // choice.
        return sheet
    }

    /** Opens the categories tab and taps the named category's tile. */
    private fun tapCategory(activity: NavigationProjectGutenbergActivity, name: String) {
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_categories_of_module_project_gutenberg
        shadowOf(Looper.getMainLooper()).idle()
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategories)
        categories.layout(0, 0, 1080, 20000)
        // Matches a tile whose visible texts contain exactly the category name.
        val tile = (0 until categories.adapter!!.itemCount).first {
            Screens.visibleTexts(categories.findViewHolderForAdapterPosition(it)!!.itemView).contains(name)
        }
        categories.findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTravel(activity: NavigationProjectGutenbergActivity) {
        tapCategory(activity, "Travel")
        // The category list waits for connectivity, so the network is reported after the list
        // exists.
        networkAvailable()
        idleUntil { Screens.visibleTexts(activity.window.decorView).contains("A Walk Through the Old Town") }
    }

    @Test
    fun categoryListsItsBooks() {
        val activity = openFromHub()
        openTravel(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rvLoadMore)
        // The Travel category holds one book.
        assertEquals(1, list.childCount)
    }

    @Test
    fun categoryListsItsBooksOnceWhenTheNetworkDropsAndComesBack() {
        val activity = openFromHub()
        openTravel(activity)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Reports the network lost and then back, so a second load could add the same book again.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        networkAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        // The test reads the view model from the activity's store and relies on the category list
        // sharing it.
        val books = ViewModelProvider(activity)[CategorisedBooksViewModel::class.java]
        // Waits until loading ends, so the count is read after any second load has finished.
        idleUntil { books.state.value?.isLoading == false }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvLoadMore).adapter!!.itemCount)
    }

    @Test
    fun aCategoryLeftForAnotherBeforeTheNetworkAnswersDoesNotCrashWhenItAnswers() {
        val activity = openFromHub()
        val list = { activity.findViewById<RecyclerView>(R.id.rvLoadMore) }
        tapCategory(activity, "Travel")
        idleUntil { list()?.adapter != null }
        // A second category opened from the grid before any network status puts the first list's view away; the
        // first list stays on the back stack.
        tapCategory(activity, "Children")
        idleUntil { list()?.adapter != null }
        // Crashes on any thread are collected under a lock instead of ending the run. The previous
        // handler is restored in finally so later tests keep it.
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            networkAvailable()
            // list() looks up rvLoadMore on every call, so after the second tap it finds the
            // Children list, whose book is awaited.
            idleUntil { Screens.visibleTexts(list()).contains("The Lighthouse Keeper's Cat") }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list puts any caught crash into the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(Screens.visibleTexts(list()).contains("The Lighthouse Keeper's Cat"))
    }

    @Test
    fun categoryListComesBackAfterARotation() {
        openTravel(openFromHub())
        gutenberg.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt activity registers new callbacks, so the network is reported again.
        networkAvailable()
        idleUntil { Screens.visibleTexts(gutenberg.get().findViewById(R.id.rvLoadMore)).contains("A Walk Through the Old Town") }
        assertTrue(Screens.visibleTexts(gutenberg.get().findViewById(R.id.rvLoadMore)).contains("A Walk Through the Old Town"))
    }

    @Test
    fun languageSheetSwitchesTheHomeListToThatLanguage() {
        val activity = openFromHub()
        val list = activity.findViewById<RecyclerView>(R.id.rvHome)
        idleUntil { list.adapter?.itemCount == 2 }
        activity.findViewById<android.view.View>(R.id.imageButtonSelectedLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val languages = activity.supportFragmentManager.fragments.filterIsInstance<LanguagesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        languages.layout(0, 0, 1080, 20000)
        val french = (0 until languages.adapter!!.itemCount).first {
            Screens.visibleTexts(languages.findViewHolderForAdapterPosition(it)!!.itemView).any { t -> t.startsWith("French") }
        }
        languages.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        idleUntil { list.adapter?.itemCount == 1 }
        assertTrue(Screens.visibleTexts(list).contains("Le Petit Jardin"))
    }

    @Test
    fun languageSheetRestoredAfterARotationStillTakesTheChoice() {
        val activity = openFromHub()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvHome).adapter?.itemCount == 2 }
        activity.findViewById<android.view.View>(R.id.imageButtonSelectedLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = pickFrenchAfterARotation()
        // The choice is stored as the "fr" code under preferred_book_language; "en" is only the
        // default read back when the key is unset.
        assertEquals("fr", PreferenceUtil(app).getString("preferred_book_language", "en"))
        // The restored sheet must have closed after taking the choice.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun categoryLanguageSheetRestoredAfterARotationStillTakesTheChoice() {
        val activity = openFromHub()
        openTravel(activity)
        activity.supportFragmentManager.fragments.filterIsInstance<LoadMoreBookCategoriesFragment>().single()
            .requireView().findViewById<android.view.View>(R.id.imageButtonSelectedLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = pickFrenchAfterARotation()
        // On the category screen the choice goes to the view model's language rather than to the
        // preference.
        assertEquals("fr", ViewModelProvider(gutenberg.get())[CategorisedBooksViewModel::class.java].language.value!!.isoCode)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aBookBeingReadComesBackAfterARotation() {
        val activity = openBookFromHome(0)
        // Looked up through the controller on each call, so after recreate it finds the rebuilt
        // activity's button.
        val action = { gutenberg.get().findViewById<Button>(R.id.actionButton) }
        idleUntil { action().isEnabled }
        action().performClick()
        idleUntil { action().text == "Read" }
        action().performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvBookDetail)?.childCount ?: 0 > 0 }

        gutenberg.recreate()
        // After the rotation the reader must rebuild with its book title and its first passage.
        idleUntil { gutenberg.get().findViewById<RecyclerView>(R.id.rvBookDetail)?.childCount ?: 0 > 0 }
        val reader = gutenberg.get().findViewById<RecyclerView>(R.id.rvBookDetail)
        assertTrue(Screens.visibleTexts(gutenberg.get().window.decorView).contains("The Lighthouse Keeper's Cat"))
        assertTrue(Screens.visibleTexts(reader).any { it.startsWith("The keeper climbed the tower") })
    }
}
