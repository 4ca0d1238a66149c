package com.dortarix.english15000wordwithpicture.vocabularies

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.app_introductions.UpdateActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The Vocabulary tab's pages, from the start: first-run download, the shell, the tab's page. */
@RunWith(RobolectricTestRunner::class)
class VocabularyTabTest {
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    private fun idle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    private fun openPage(page: Int): NavigationActivity {
        appDir.deleteRecursively(); appDir.mkdirs()
        Screens.startProviders()
        Robolectric.buildActivity(UpdateActivity::class.java).setup(); idle(40)
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi"
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get(); idle()
        nav.findViewById<TabLayout>(R.id.tab_layout).getTabAt(page)!!.select(); idle()
        return nav
    }

    private fun texts(nav: NavigationActivity) = Screens.visibleTexts(nav.window.decorView)

    @Test
    fun wordOfTheDayByDateShowsTodayThenThePickedDate() {
        val nav = openPage(0)
        assertEquals(LocalDate.now().toString(), nav.findViewById<TextView>(R.id.tvDateTime).text.toString())

        nav.findViewById<android.view.View>(R.id.imgCalendar).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 9, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("2026-10-01", nav.findViewById<TextView>(R.id.tvDateTime).text.toString())
        assertTrue(texts(nav).toString(), "apple" in texts(nav))
    }

    @Test
    fun wordOfTheDayShowsTodaysCards() {
        val nav = openPage(1)
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf(LocalDate.now().toString(), "1/3", "2/3")))
    }

    @Test
    fun dictionarySearchFiltersTheListAndOpensAWord() {
        val nav = openPage(2)
        nav.findViewById<SearchView>(R.id.searchView).setQuery("ap", false); idle(5)
        val list = nav.findViewById<RecyclerView>(R.id.dicRecyclerView)
        val rows = (0 until list.childCount).map { Screens.visibleTexts(list.getChildAt(it)) }.flatten()
        assertEquals(listOf("apple", "apricot"), rows.sorted())

        list.getChildAt(0).performClick(); idle(10)
        assertTrue(nav.supportFragmentManager.findFragmentByTag("SettingsFragment") is DetailFragment)
    }

    @Test
    fun topicRowFetchesItsWordsThenOpensTheStudyScreenOnItsWordCards() {
        val nav = openPage(3)
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf("Vocabulary Topics", "Everyday Life", "Fruits")))

        // First tap: the words are missing, the download sheet fetches them and closes.
        val fruits = { nav.findViewById<RecyclerView>(R.id.horizontalRv).getChildAt(0) }
        fruits().performClick(); idle(5)
        val sheet = nav.supportFragmentManager.findFragmentByTag("Dialog")
        assertTrue(nav.supportFragmentManager.fragments.toString(), sheet is DownloadBottomSheetDialogFragment)
        repeat(100) { if (sheet!!.isAdded) idle(1) }
        assertTrue(File(appDir, "data/json/peach.json").isFile)

        // Second tap opens the study screen, which starts on the topic's word cards.
        fruits().performClick(); idle(5)
        val started = generateSequence { shadowOf(nav).nextStartedActivity }.toList()
        val intent = started.single { it.component?.className == TopicVocabularyActivity::class.java.name }
        assertEquals("topic_fruits.json", intent.getStringExtra("elementWords"))
        val study = Robolectric.buildActivity(TopicVocabularyActivity::class.java, intent).setup().get(); idle(30)
        val shown = Screens.visibleTexts(study.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("apple", "banana")))
    }

    @Test
    fun collectionsPageListsItsCategories() {
        val nav = openPage(4)
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf("Basic Words", "First Words")))
    }
}
