/*
 * Robolectric tests for the vocabulary study screen, each built on openPresentVocabulary, which
 * writes a topic list and copies word entries into the app's data folder, starts the activity with
 * the topic's extras and polls the main looper until the view model holds every word. The tests
 * then inspect the fragment views, dialogs and pager cards, and several rebuild the activity with
 * recreate() to check the state that survives it. clean() deletes the written files after each
 * test so no topic, word entry or saved data carries into the next one.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.fragments.CardCollectionFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.tapGame
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.fragments.PresentVocabularyFragment
import com.github.mikephil.charting.charts.PieChart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A getter rather than a stored value, so the path is rebuilt from Environment.getDataDirectory()
 * on every access.
 */
private val appData get() = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

// Opens the module's study screen as the topic rows open it (class name and the topic's extras),
// on a topic of the given words, whose entries the download sheet has fetched from the content
// folder, and waits for them.
fun openPresentVocabulary(vararg words: String): PresentVocabularyActivity {
    // Runs before the activity is built, with the study type set to LEARN_ENGLISH.
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.init(app)
    FirebaseRemoteConfigManager.init(app)
    AdsPreferences.init(app)
    AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
    File(appData, "data_root/element_words/topic_present.json").apply {
        parentFile!!.mkdirs()
        // For "apple", "banana" this writes {"elementWords": [{"word": "apple", "fileName":
        // "apple.json"},{"word": "banana", "fileName": "banana.json"}]}.
        writeText(words.joinToString(",", "{\"elementWords\": [", "]}") { "{\"word\": \"$it\", \"fileName\": \"$it.json\"}" })
    }
    words.forEach {
        // Overwrite is true because a test may open the screen twice with the same words, and
        // copyTo would otherwise throw on the existing file.
        File(System.getProperty("content.dir"), "data/json_en_en/$it.json").copyTo(File(appData, "data/json_en_en/$it.json"), true)
    }
    // WORD_COUNT and COMPLETED_PERCENTAGE go in as Long, and ELEMENT_WORDS names the topic file
    // written above.
    val intent = Intent().setClassName(app, "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity")
        .putExtra("IDENTIFICATION", "present").putExtra("IMAGE", "present.png").putExtra("TITLE", "Fruits")
        .putExtra("TITLE_TRANSLATE", "Fruits").putExtra("WORD_COUNT", words.size.toLong())
        .putExtra("ELEMENT_WORDS", "topic_present.json").putExtra("ELEMENT_CONFIGURATION_TOPICS", "topic_present.json")
        .putExtra("COMPLETED_PERCENTAGE", 0L)
    // setup() takes the activity through create, start and resume before the view model is read.
    val activity = Robolectric.buildActivity(PresentVocabularyActivity::class.java, intent).setup().get()
    // ViewModelProvider on the same activity returns the view model instance the activity already
    // holds, so allData is the list it fills.
    val loaded = ViewModelProvider(activity)[PresentVocabularyViewModel::class.java].allData
    // Polls for at most 500 × 10 ms, about five seconds, idling the main looper each time. Once
    // every word is loaded, the remaining rounds do nothing. If loading never finishes, the
    // function still returns and the test's own assertions fail.
    repeat(500) { if (loaded.size < words.size) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
    return activity
}

/**
 * The plain Application replaces the app's own class, which is why openPresentVocabulary
 * initializes the preference objects itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresentVocabularyActivityTest {
    @After
    fun clean() {
        // Also removes whatever the activity stored under data_saved, so progress from one test
        // never reaches the next.
        File(appData, "data_root/element_words/topic_present.json").delete()
        File(appData, "data_saved").deleteRecursively()
        File(appData, "data/json_en_en").deleteRecursively()
    }

    @Test
    fun topicOpensTheWordPagerWithItsTitleAndWords() {
        val activity = openPresentVocabulary("apple", "banana")
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one PresentVocabularyFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single { it is PresentVocabularyFragment }
        assertEquals("Fruits", fragment.requireView().findViewById<TextView>(R.id.tvTopicTitle).text.toString())
        // Two words given, so the pager adapter must hold two pages.
        assertEquals(2, fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun afterRotationTheCollectionCardStillOpensTheCollection() {
        // Reuses the intent of a first, fully loaded activity, and recreate() then destroys and
        // rebuilds the new one as a configuration change would.
        val rotated = Robolectric.buildActivity(PresentVocabularyActivity::class.java, openPresentVocabulary("apple").intent)
            .setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        rotated.findViewById<View>(R.id.cvCollectionCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rotated.supportFragmentManager.fragments.any { it is CardCollectionFragment })
    }

    @Test
    fun theGridsTrueOrFalseInstructionAndMemoryOptionsShowTheirWords() {
        val activity = openPresentVocabulary("banana", "cherry", "grape", "lemon", "mango", "orange")
        // tapGame is called with index 5 and the fragment it returns is checked.
        val label = tapGame(activity, 5).requireView().findViewById<TextView>(R.id.tvMethodToPlayLabel).text.toString()
        // The regex accepts both "picture" and "pictures" and ignores case; the label is passed as
        // the failure message.
        assertTrue(label, label.matches(Regex("Questions 0/1: Look at the pictures? and choose the correct words", RegexOption.IGNORE_CASE)))

        // Six words fill the 3 x 2 board alone; the larger boards stay hidden.
        tapGame(activity, 8)
        // The options come from the most recently shown dialog.
        val options = ShadowDialog.getLatestDialog()
        assertEquals("3 x 2", (options.findViewById<LinearLayout>(R.id.llCard3x2).getChildAt(0) as TextView).text.toString())
        assertEquals(View.VISIBLE, options.findViewById<View>(R.id.llCard3x2).visibility)
        assertEquals(View.GONE, options.findViewById<View>(R.id.llCard4x3).visibility)
    }

    @Test
    fun theProgressChartNamesItsThreeSlicesApart() {
        val activity = openPresentVocabulary("apple", "banana")
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single { it is PresentVocabularyFragment }
        val slices = fragment.requireView().findViewById<PieChart>(R.id.pieChart).data.getDataSetByIndex(0).entries
        // Three distinct labels across the first data set's entries means no two slices share a
        // name.
        assertEquals(3, slices.map { it.label }.toSet().size)
    }

    @Test
    fun aCardScrolledBackToShowsItsOwnPageNumber() {
        val words = arrayOf("apple", "banana", "bed", "book", "chair", "cherry", "door", "garden", "grape", "lamp", "lemon", "mango")
        val activity = openPresentVocabulary(*words)
        val fragment = activity.supportFragmentManager.fragments.single { it is PresentVocabularyFragment }
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Paging to the last card and back makes the first card's view be bound again.
        (1 until words.size).forEach { pager.setCurrentItem(it, false); shadowOf(Looper.getMainLooper()).idle() }
        pager.setCurrentItem(0, false); shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's first child is its internal RecyclerView. findViewHolderForAdapterPosition
        // gives null for an unbound position, so !! fails the test there. With 12 words the first
        // card must read "1/12".
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1/12", card.findViewById<TextView>(R.id.tvPages).text.toString())
    }

    @Test
    fun theSpellingBeeCardSaysToSpellTheWord() {
        // The first visit fetches the cards' translated texts; the next one, for an English speaker, shows them.
        openPresentVocabulary("apple")
        // Set between the two openings, so only the second one runs with "en".
        AppPreferences.codeLanguageSpeak = "en"
        val activity = openPresentVocabulary("apple")
        val grid = activity.findViewById<RecyclerView>(R.id.rVCardItem)
        // Same bounded wait as in openPresentVocabulary, here until the card grid has an adapter.
        repeat(500) { if (grid.adapter == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // Scrolling first makes position 4 laid out, so its view holder can be found.
        grid.scrollToPosition(4); shadowOf(Looper.getMainLooper()).idle()
        val description = grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tvDescription).text.toString()
        assertTrue(description, description.contains("spell the word", ignoreCase = true))
    }

    @Test
    fun afterRotationTheBasicCardsStayBasic() {
        // The controller is kept so that the same activity can be recreated after the click.
        val activity = Robolectric.buildActivity(PresentVocabularyActivity::class.java, openPresentVocabulary("apple").intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        activity.get().findViewById<View>(R.id.cvFlashCardItemBasic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rotated = activity.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // last() picks the newest PresentVocabularyFragment, since more than one may be attached
        // after recreate().
        val pager = rotated.supportFragmentManager.fragments.filterIsInstance<PresentVocabularyFragment>().last().requireView().findViewById<ViewPager2>(R.id.viewPager)
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        // The holder's simple class name tells which card layout the adapter chose after the
        // rebuild.
        assertEquals("ItemViewHolderObjectWordDictionaryManagerBasic", card.javaClass.simpleName)
    }
}
