/*
 * Tests the reading-book screens on a bare host activity: the bookshelf's genre rows, a book's
 * description and reader, rotation while reading, the load-more list after rotation, and the Book
 * tab reached from NavigationActivity. Each test lays out book files under the app's data
 * directory, either from the content folder or from inline JSON. It then adds a fragment to the
 * host's container and polls with idleUntil until the expected text or fragment appears. The
 * language codes pick English to learn and Vietnamese to speak, so titles show in both.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.activities.audiobook.presentation.MainActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui.TabHostBookFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences as SysAppPreferences
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookDetailFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookshelfFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookshelfLoadMoreFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.CategoriesBooksGenresDataViewModel
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Stands where NavigationActivity hosts the shelf: the description hides and shows its bottom bar. */
class ShelfHostActivity : AppCompatActivity(), BottomNavigationViewListener {
    // Theme and container are set here, so a recreated host has them again.
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated after it get the app's
        // styles.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
    }
    /**
     * No bottom bar or intro exists here, so the calls from the description are ignored.
     */
    override fun hideBottomNav() {}
    override fun showBottomNav() {}
    override fun showIntroApp() {}
    override fun hideIntroApp() {}
}

@RunWith(RobolectricTestRunner::class)
class BookshelfFragmentTest {
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Up to 250 passes of 50 ms looper time and a 20 ms real sleep, about 5 s of real waiting. On
     * timeout it just returns, and the caller's assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun shelfShowsGenreRowsAndABookOpensItsDescription() {
        // The app's first-run setup makes its folders and unzips the book pack; the download
        // sheet fetches a book's JSON.
        File(appDir, "data_saved").mkdirs()
        // The content.dir system property names the folder of test content; the zip holds the book
        // pack's folders.
        val content = File(System.getProperty("content.dir"), "book_data")
        UnzipFile.unzip(File(content, "data_root_book.zip"), appDir)
        // Both shelf books get their JSON, so whichever one the shuffle puts first can open its
        // description.
        for (name in listOf("the_little_garden.json", "a_walk_in_town.json"))
            File(content, "json/$name").copyTo(File(appDir, "book_data/json/$name"), true)
        // Learn English, speak Vietnamese: genre titles then show in both, as the 'Classics' and
        // 'Kinh điển' check expects.
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"

        val activity = Robolectric.buildActivity(ShelfHostActivity::class.java).setup().get()
        // The content view and theme are set again over what onCreate made, giving a new empty
        // container before the shelf is added.
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        // commitNow creates the fragment's view at once, before the shared view model is asked for
        // data.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, BookshelfFragment.newInstance()).commitNow()
        // NavigationActivity asks the shared view model for the first parts.
        ViewModelProvider(activity)[CategoriesBooksGenresDataViewModel::class.java].initData(0, 4)
        val root = activity.findViewById<FrameLayout>(R.id.container)
        idleUntil { Screens.visibleTexts(root).contains("Classics") }
        assertTrue(Screens.visibleTexts(root).containsAll(listOf("Classics", "Kinh điển")))

        // The row's books are shuffled; the first one is downloaded and unlocked: a tap opens
        // its description, and "read" opens its passages.
        val books = root.findViewById<RecyclerView>(R.id.horizontalRv)
        books.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The shuffled row may put either book first, so either description counts.
        val described = { t: String -> t.contains("plants seeds") || t.contains("walks to the market") }
        idleUntil { Screens.visibleTexts(root).any(described) }
        assertTrue(activity.supportFragmentManager.fragments.any { it is BookDescriptionFragment })
        assertTrue(Screens.visibleTexts(root).any(described))

        // The reader shows the book's passages (its cloud clients have no credentials here).
        activity.findViewById<android.view.View>(R.id.frReadBook).performClick()
        // Passages of either book count, matching whichever one was opened.
        val passage = { t: String -> t.contains("Mia has a small garden") || t.contains("Sam leaves") }
        idleUntil { Screens.visibleTexts(root).any(passage) }
        // The read click must have added a BookDetailFragment holding the passages.
        assertTrue(activity.supportFragmentManager.fragments.any { it is BookDetailFragment })
        assertTrue(Screens.visibleTexts(root).any(passage))
    }
    @Test
    fun rotationWhileABookIsReadClosesItsDescriptionAndReader() {
        File(appDir, "data_saved").mkdirs()
        val content = File(System.getProperty("content.dir"), "book_data")
        UnzipFile.unzip(File(content, "data_root_book.zip"), appDir)
        // Only this book's JSON is copied, so it is present before the description opens.
        File(content, "json/the_little_garden.json").copyTo(File(appDir, "book_data/json/the_little_garden.json"), true)
        val controller = Robolectric.buildActivity(ShelfHostActivity::class.java).setup()
        val book = HorizontalModelBooksGenres("the_little_garden", "The Little Garden", "Anna Reed",
            "the_little_garden.png", "the_little_garden.json", "the_little_garden_config.json")
        controller.get().supportFragmentManager.beginTransaction()
            .add(R.id.container, BookDescriptionFragment.newInstance(book)).addToBackStack(null).commit()
        // The read button gets its click listener only after the description has loaded, so the
        // click waits for it.
        idleUntil { controller.get().findViewById<android.view.View>(R.id.frReadBook)?.hasOnClickListeners() == true }
        controller.get().findViewById<android.view.View>(R.id.frReadBook).performClick()
        idleUntil { controller.get().supportFragmentManager.fragments.any { it is BookDetailFragment } }

        // The system rebuilds both without their book: they close instead of crashing the app.
        controller.recreate()
        // After recreate() both fragments remove themselves; an empty fragment list is the pass
        // condition.
        idleUntil { controller.get().supportFragmentManager.fragments.isEmpty() }
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun loadMoreListComesBackAfterRotation() {
        // The load-more list reads this file by the name passed to newInstance; one item is enough
        // to check the list.
        File(appDir, "data_root_book/element_load_more").mkdirs()
        File(appDir, "data_root_book/element_load_more/classics_more.json").writeText("""{"identification": "classics",
            "categoryTranslate": {"en": "Classics", "vi": "Kinh điển"}, "items": [{"identification": "a_walk_in_town",
            "title": "A Walk in Town", "authors": "Tom Hale", "icon": "a_walk_in_town.png",
            "json": "a_walk_in_town.json", "configItemBook": "a_walk_in_town_config.json"}]}""")
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"
        val controller = Robolectric.buildActivity(ShelfHostActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(R.id.container, BookshelfLoadMoreFragment.newInstance("classics_more.json")).commit()
        // One idle pass lets the commit run before the rotation.
        shadowOf(Looper.getMainLooper()).idle()

        // The system rebuilds the list with its no-argument constructor: it shows the same category.
        controller.recreate()
        // The container is taken from the recreated activity, since the old activity's views are
        // gone.
        val root = controller.get().findViewById<FrameLayout>(R.id.container)
        idleUntil { Screens.visibleTexts(root).contains("A Walk in Town") }
        // Both the translated category name and its single item must be back after recreation.
        assertTrue(Screens.visibleTexts(root).containsAll(listOf("Kinh điển", "A Walk in Town")))
    }

    @Test
    fun bookTabFromTheStartShowsTheShelfAndItsButtonOpensAudiobooks() {
        // These preferences and the folder are set before the activity is built, as setup() runs
        // its onCreate.
        SysAppPreferences.isFirstBuildRemastered = true
        SysAppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data/collocations").mkdirs()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(activity).nextStartedActivity }.count() // what onCreate starts
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_book
        // Selecting the Book item swaps the container's fragment asynchronously, hence the wait
        // for TabHostBookFragment.
        idleUntil { activity.supportFragmentManager.fragments.any { it is TabHostBookFragment } }
        assertTrue(Screens.visibleTexts(activity.findViewById(R.id.container)).contains("Book Shelf"))
        activity.findViewById<android.view.View>(R.id.floating_action_audiobooks).performClick()
        // The button only records a start of the audiobook MainActivity; Robolectric does not
        // launch it.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
