/*
 * Exercises the e-books module under Robolectric: the hub grid, the reading-books screen's shelves
 * and see-more list, a book's download sheet, its description and the passage reader. The tests
 * unzip or copy book fixtures into the app folder and set the learn and speak languages. They then
 * poll with idleUntil, which advances the main looper and sleeps so background work can finish.
 * Several tests recreate the activity or stop it mid-download. They check which fragments survive
 * and what each one shows afterwards.
 */
package com.dortarix.english15000wordwithpicture.e_books

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.e_books.navigation.activity.MainEbooksNavigationActivity
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.ui.MainNavigationEBooksFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.ui.NavigationReadingBooksActivity
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookDetailFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookshelfLoadMoreFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EbooksModuleTest {
    /**
     * App folder the module reads; the fixtures are unpacked here.
     */
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Runs before each test so both preference stores are ready when the activities read them.
     */
    @Before
    fun initStores() {
        // The stores this module reads (MyApplication initialises the older ones).
        AppPreferences.init(RuntimeEnvironment.getApplication())
        FirebaseRemoteConfigManager.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Up to 250 rounds, each advancing the looper clock 50 ms and sleeping 20 ms. That is at most
     * 12.5 s of looper time and 5 s of real sleep. It returns quietly on timeout, so the assertion
     * that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun hubTileOpensTheReadingBooksModule() {
        val activity = Robolectric.buildActivity(MainEbooksNavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.view_list)
        // A tall layout binds the grid's view holders so position 0 can be found.
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(NavigationReadingBooksActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun hubRecreatedOnRotationKeepsOneNavigationScreen() {
        val controller = Robolectric.buildActivity(MainEbooksNavigationActivity::class.java).setup()
        // Recreated before any idle, while the first fragment transaction may still be pending.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // A count of one means the restored hub did not add a second navigation fragment.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is MainNavigationEBooksFragment })
    }

    @Test
    fun loadMoreListComesBackAfterRotation() {
        UnzipFile.unzip(File(System.getProperty("content.dir"), "book_data/data_root_book.zip"), appDir)
        File(appDir, "data_root_book/element_load_more").mkdirs()
        // One category with one book, so the see-more list should show a header row plus one book
        // row.
        File(appDir, "data_root_book/element_load_more/classics_more.json").writeText("""{"identification": "classics",
            "translations": {"en": "Classics", "vi": "Kinh điển"}, "items": [{"identification": "a_walk_in_town",
            "title": "A Walk in Town", "authors": "Tom Hale", "icon": "a_walk_in_town.png",
            "json": "a_walk_in_town.json", "configItemBook": "a_walk_in_town_config.json"}]}""")
        // The learn and speak codes choose the two category names shown, here en Classics and vi
        // Kinh điển.
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"
        val controller = Robolectric.buildActivity(NavigationReadingBooksActivity::class.java).setup()
        idleUntil { Screens.visibleTexts(controller.get().window.decorView).contains("Classics") }
        // As the shelf's "See More" button opens it.
        controller.get().supportFragmentManager.beginTransaction()
            .add(R.id.container_book_shelf_fragment, BookshelfLoadMoreFragment.newInstance("classics_more.json")).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // The system rebuilds the list with its no-argument constructor: it lists the same category.
        controller.recreate()
        // The ?. chain gives 0 while the rebuilt fragment has no view or adapter yet; single()
        // fails if recreation left no list fragment or two of them.
        val list = { (controller.get().supportFragmentManager.fragments.single { it is BookshelfLoadMoreFragment }
            .view?.findViewById<RecyclerView>(R.id.verticalRv)?.adapter?.itemCount ?: 0) }
        idleUntil { list() > 0 }
        assertEquals(2, list()) // the header and the category's one book
    }

    @Test
    fun shelfDownloadsABookThenDescribesAndReadsIt() {
        // The first-run setup unzips the book pack; the book's JSON is not downloaded yet.
        File(appDir, "data_saved").deleteRecursively()
        File(appDir, "data_saved").mkdirs()
        UnzipFile.unzip(File(System.getProperty("content.dir"), "book_data/data_root_book.zip"), appDir)
        // Removing the book JSON makes the first tap take the download path.
        File(appDir, "data_e_book/json").deleteRecursively()
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"

        val activity = Robolectric.buildActivity(NavigationReadingBooksActivity::class.java).setup().get()
        val root = activity.window.decorView
        idleUntil { Screens.visibleTexts(root).contains("Classics") }
        assertTrue(Screens.visibleTexts(root).containsAll(listOf("Classics", "Kinh điển")))

        // A tap on a book that is not on the device opens the download sheet, which fetches it.
        val books = activity.findViewById<RecyclerView>(R.id.horizontalRv)
        books.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for a downloaded file, then for the sheet tagged Dialog to dismiss itself.
        idleUntil { File(appDir, "data_e_book/json").list().orEmpty().isNotEmpty() }
        idleUntil { activity.supportFragmentManager.fragments.none { it.tag == "Dialog" } }

        // Now the same tap opens its description, and "read" opens its passages.
        books.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Matches either description phrase, so the check holds whichever of the two books is
        // first on the shelf.
        val described = { t: String -> t.contains("plants seeds") || t.contains("walks to the market") }
        idleUntil { Screens.visibleTexts(root).any(described) }
        assertTrue(activity.supportFragmentManager.fragments.any { it is BookDescriptionFragment })
        assertTrue(Screens.visibleTexts(root).any(described))
        // The read button of the description opens the reader.
        activity.findViewById<View>(R.id.frReadBook).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BookDetailFragment && it.isResumed } }
        // Scrolled through, each of the book's 30 passages shows once, its pages loading as they are reached.
        val passages = Screens.scrollThrough(activity.findViewById(R.id.rvBookDetail))
        // Keys 0 to 29 in order: every passage was reached once.
        assertEquals((0 until 30).toList(), passages.keys.toList())
        // Thirty distinct texts, so no page repeated a passage.
        assertEquals(30, passages.values.toSet().size)
        assertTrue(passages[0]!!.startsWith("Mia has a small garden") || passages[0]!!.startsWith("Sam leaves"))
        // A passage's speaker button reads it aloud without crashing the reader.
        val reader = activity.findViewById<RecyclerView>(R.id.rvBookDetail)
        // Clicks the speaker of the first attached row; the check below only requires the reader
        // to stay resumed.
        reader.getChildAt(0).findViewById<View>(R.id.ibSpeaker).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BookDetailFragment && it.isResumed })
    }

    @Test
    fun leavingTheAppWhileABookDownloadsClosesItsSheetWhenItEnds() {
        UnzipFile.unzip(File(System.getProperty("content.dir"), "book_data/data_root_book.zip"), appDir)
        // Without the book JSON the tap starts a download.
        File(appDir, "data_e_book/json").deleteRecursively()
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"
        val controller = Robolectric.buildActivity(NavigationReadingBooksActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { Screens.visibleTexts(activity.window.decorView).contains("Classics") }
        activity.findViewById<RecyclerView>(R.id.horizontalRv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The user leaves the app at once: its state is saved before the download ends.
        controller.pause().stop()
        idleUntil { activity.supportFragmentManager.fragments.none { it.tag == "Dialog" } }
        assertTrue(File(appDir, "data_e_book/json").list().orEmpty().isNotEmpty())
        assertTrue(activity.supportFragmentManager.fragments.none { it.tag == "Dialog" })
    }

    @Test
    fun rotationWhileABookIsReadKeepsItsDescriptionAndClosesTheReader() {
        File(appDir, "data_saved").deleteRecursively()
        File(appDir, "data_saved").mkdirs()
        UnzipFile.unzip(File(System.getProperty("content.dir"), "book_data/data_root_book.zip"), appDir)
        // The books as the download sheet leaves them.
        File(System.getProperty("content.dir"), "data_e_book/json").copyRecursively(File(appDir, "data_e_book/json"), true)
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"

        val controller = Robolectric.buildActivity(NavigationReadingBooksActivity::class.java).setup()
        idleUntil { Screens.visibleTexts(controller.get().window.decorView).contains("Classics") }
        controller.get().findViewById<RecyclerView>(R.id.horizontalRv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val described = { t: String -> t.contains("plants seeds") || t.contains("walks to the market") }
        idleUntil { Screens.visibleTexts(controller.get().window.decorView).any(described) }
        controller.get().findViewById<View>(R.id.frReadBook).performClick()
        idleUntil { controller.get().supportFragmentManager.fragments.any { it is BookDetailFragment && it.isResumed } }
        // Recreated while the reader is resumed above the description.
        controller.recreate()
        // The restored description reads its book again; the reader, rebuilt without its book, closes.
        val description = { controller.get().supportFragmentManager.fragments.filterIsInstance<BookDescriptionFragment>().single()
            .requireView().findViewById<TextView>(R.id.tvDescription).text.toString() }
        // Waits both for the description text to come back and for the reader to be gone.
        idleUntil { described(description()) && controller.get().supportFragmentManager.fragments.none { it is BookDetailFragment } }
        assertTrue(described(description()))
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is BookDetailFragment })
    }

}
