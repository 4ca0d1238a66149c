/*
 * Robolectric tests for the Vocabulary tab, the study screen it opens and the dialogs that follow:
 * the word of the day, the knowledge map, the dictionary search and word detail, topics,
 * collections, the study modes, the rating chain and the language setting. openPage brings up the
 * data directory, sets the study preferences, builds NavigationActivity and selects a tab; tests
 * then click, poll with idle until a view, file or adapter shows the expected state, and assert on
 * visible texts, fragments, files under appDir or preferences. State is shared through appDir,
 * which is wiped before each first run and after each test, through AppPreferences and through the
 * static media-player and dialog shadows. Files a screen reads have to be written before the step
 * that reads them.
 */
package com.dortarix.english15000wordwithpicture.vocabularies

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.app_introductions.UpdateActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.profiles.configurations.ConfigurationsFragment
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.fragments.CardSliderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.fragments.CardStackFragment
import com.dortarix.english15000wordwithpicture.vocabularies.knowledge_map.fragments.KnowledgeMapFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.fragments.TopicVocabularyFragment
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collection_card.fragments.CollectionCardFragment
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language.fragments.SetLanguageFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.fragments.ResultCollocationFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments.CollectionVocabFragment
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments.LoadMoreCollectionFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments.TopicVocabFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments.LoadMoreTopicFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionaryconfiguration.ui.DictionaryConfigurationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters.TopicVocabularyAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.fragments.WordOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.adapters.WordOfTheDayAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.fragments.ResultExampleFragment
import com.github.mikephil.charting.charts.PieChart
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The Vocabulary tab's pages, from the start: first-run download, the shell, the tab's page. */
@RunWith(RobolectricTestRunner::class)
class VocabularyTabTest {
    /**
     * Robolectric's data directory plus the app's path: where the first run puts the content and
     * where the tests read and write saved files.
     */
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /** The topic's word files land in data/json, which the lock-screen service reads: leave none behind. */
    @After
    fun cleanAppDir() {
        appDir.deleteRecursively()
    }

    /**
     * Runs a fixed number of passes, each advancing the looper 100 ms and sleeping 20 ms of real
     * time; the default 20 passes give 2 s of looper time. Callers that wait for a state poll with
     * repeat(n) { if (...) idle(1) }, so the loop stops advancing once the state is there.
     */
    private fun idle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    /**
     * With firstRun the directory is wiped and made again, the providers are started and the
     * update screen runs for 40 passes before the shell is built. firstRun = false keeps the files
     * from an earlier run. Either way the preferences are set before the shell is built, because
     * it reads them when it starts.
     */
    private fun openPage(page: Int, firstRun: Boolean = true): NavigationActivity {
        if (firstRun) {
            appDir.deleteRecursively(); appDir.mkdirs()
            Screens.startProviders()
            Robolectric.buildActivity(UpdateActivity::class.java).setup(); idle(40)
        }
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi"
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get(); idle()
        // page is a TabLayout index; selecting it and idling lets that page's fragment load.
        nav.findViewById<TabLayout>(R.id.tab_layout).getTabAt(page)!!.select(); idle()
        return nav
    }

    private fun texts(nav: NavigationActivity) = Screens.visibleTexts(nav.window.decorView)

    /**
     * A depth-first search: each fragment in fm is returned if it matches, and otherwise its child
     * manager is searched before the next sibling. The first match in that order wins, and null
     * comes back when nothing matches.
     */
    private fun <T> fragment(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else fragment(it.childFragmentManager, type)
    }

    /** Recreates the screen, as a rotation does; returns the screen made anew. */
    private fun recreated(nav: NavigationActivity): NavigationActivity {
        nav.recreate(); idle(10)
        // The old instance is destroyed by the recreation, so the new one is found as the only
        // resumed NavigationActivity, and single() fails if there are none or several.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<NavigationActivity>().single()
    }

    private fun viewAll(nav: NavigationActivity, page: Class<out Fragment>): View {
        fragment(nav.supportFragmentManager, page)!!.requireView().findViewById<View>(R.id.btnMore).performClick(); idle(10)
        // The returned view belongs to the last fragment in the activity's manager, so this relies
        // on the View All list being added last.
        return nav.supportFragmentManager.fragments.last().requireView()
    }

    /** Opens the tab's View All list, recreates the screen, as a rotation does; returns the restored list's view. */
    private fun viewAllAfterRecreation(page: Int, tab: Class<out Fragment>, list: Class<out Fragment>): View {
        val nav = openPage(page)
        viewAll(nav, tab)
        return recreated(nav).supportFragmentManager.fragments.filterIsInstance(list).single().requireView()
    }

    @Test
    fun wordOfTheDayByDateShowsTodayThenThePickedDate() {
        val nav = openPage(0)
        assertEquals(LocalDate.now().toString(), nav.findViewById<TextView>(R.id.tvDateTime).text.toString())
        // Today's three cards have arrived before a date is picked, as a user sees them first.
        val cards = nav.findViewById<ViewPager2>(R.id.viewPagerFlashCard)
        // Polls up to 250 passes until today's three cards are in the pager.
        repeat(250) { if (cards.adapter!!.itemCount < 3) idle(1) }

        nav.findViewById<android.view.View>(R.id.imgCalendar).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so (2026, 9, 1) is 1 October 2026, which is the
        // "2026-10-01" asserted below.
        picker.updateDate(2026, 9, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("2026-10-01", nav.findViewById<TextView>(R.id.tvDateTime).text.toString())
        // The list of visible texts serves as the failure message.
        assertTrue(texts(nav).toString(), Screens.waitForText(nav.window.decorView, "apple") != null)
    }

    @Test
    fun wordOfTheDayShowsTodaysCards() {
        val nav = openPage(1)
        repeat(100) { if ("2/3" !in texts(nav)) idle(1) } // the cards arrive one by one from the word files
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf(LocalDate.now().toString(), "1/3", "2/3")))
    }

    @Test
    fun wordOfTheDayPlaysTheShownCardsRecordingAndItsHalfPieSharesTheKnownWords() {
        val played = ArrayList<Any>()
        // The provider is called for each data source a media player is given; it records the
        // source and answers a 500 ms duration with no preparation delay, so every play shows up
        // in played.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val nav = openPage(0)
        AppPreferences.isAmericanAccent = true
        // Builds a word list file, for example ["apple"] becomes {"elementWords": [{"word":
        // "apple", "fileName": "apple.json"}]}.
        val words = { w: List<String> -> w.joinToString(",", """{"elementWords": [""", "]}") { """{"word": "$it", "fileName": "$it.json"}""" } }
        // Today's flash-card file is written after openPage(0) and before the Word of the Day tab
        // is selected, so that page reads these three words.
        File(appDir, "data_flash_card/${LocalDate.now()}.json").writeText(words(listOf("orange", "mango", "peach")))
        File(appDir, "data_saved").mkdirs()
        File(appDir, "data_saved/element_words_topic_already_knew.json").writeText(words(listOf("apple")))
        nav.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select(); idle(40)
        val page = fragment(nav.supportFragmentManager, WordOfTheDayFragment::class.java)!!.requireView()

        val chart = page.findViewById<PieChart>(R.id.pieChart)
        // A max angle of 180 degrees draws the pie as a half circle.
        assertEquals(180f, chart.maxAngle)
        val slices = chart.data.getDataSetByIndex(0).entries
        assertEquals(listOf("Learned", "Should Learn", "unKnown"), slices.map { it.label })
        // Values are rounded to one decimal: 33.333 × 10 = 333.33, which rounds to 333, giving
        // 33.3.
        assertEquals(listOf(33.3f, 0f, 66.7f), slices.map { Math.round(it.value * 10) / 10f })

        // Mango has a recording: its card plays it, until autoplay is turned off.
        val pager = page.findViewById<ViewPager2>(R.id.viewPagerFlashCard)
        val cards = pager.adapter as WordOfTheDayAdapter
        // single() finds mango's card whatever position the adapter gives it.
        val mango = (0 until cards.itemCount).single { cards.getItemAtPosition(it).word == "mango" }
        pager.setCurrentItem(mango, false); idle(10)
        val plays = played.size
        assertTrue(plays > 0)
        page.findViewById<View>(R.id.imbAutoPlayAudio).performClick()
        pager.setCurrentItem(2 - mango, false); pager.setCurrentItem(mango, false); idle(10)
        // With autoplay off, showing mango's card again adds no play.
        assertEquals(plays, played.size)
    }

    @Test
    fun wordOfTheDayHalfPieKeepsItsSharesWhenItsTabIsShownAgain() {
        val nav = openPage(1)
        fun pie() = fragment(nav.supportFragmentManager, WordOfTheDayFragment::class.java)!!.requireView().findViewById<PieChart>(R.id.pieChart)
        // Waits for the second card counter and for the chart data, since the shares come after
        // the cards.
        repeat(100) { if ("2/3" !in texts(nav) || pie().data == null) idle(1) } // today's cards, then the shares
        fun shares() = pie().data.getDataSetByIndex(0).entries.map { it.value }
        val shown = shares()
        assertTrue(shown.toString(), shown.any { it > 0f })
        fragment(nav.supportFragmentManager, WordOfTheDayFragment::class.java)!!.requireView()
            .findViewById<ViewPager2>(R.id.viewPagerFlashCard).setCurrentItem(2, false); idle() // the last card asks for more
        // Another tab and back: the tab pager makes the page anew, on the shell's same view model.
        val tabs = nav.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 4 takes the shell off the Word of the Day page before tab 1 brings it back.
        tabs.getTabAt(4)!!.select(); idle()
        tabs.getTabAt(1)!!.select(); idle()
        // The shares read after the page is rebuilt equal those shown before.
        assertEquals(shown, shares())
        // The pager still holds three cards after the last card was shown and the tab was switched
        // away and back.
        assertEquals(3, fragment(nav.supportFragmentManager, WordOfTheDayFragment::class.java)!!.requireView()
            .findViewById<ViewPager2>(R.id.viewPagerFlashCard).adapter!!.itemCount)
    }

    @Test
    fun knowledgeMapListsTheDaysAndAPickedDayShowsItsCards() {
        val nav = openPage(1)
        repeat(100) { if ("2/3" !in texts(nav)) idle(1) } // today's cards first
        nav.findViewById<android.view.View>(R.id.imgReviewKnowledgeMap).performClick(); idle(10)
        val map = nav.supportFragmentManager.fragments.filterIsInstance<KnowledgeMapFragment>().single()
        val rows = map.requireView().findViewById<RecyclerView>(R.id.rvKnowledgeMap)
        // Scrolls row 1 into place and idles, so its view holder is bound.
        rows.scrollToPosition(1); idle(2)
        val day = rows.findViewHolderForAdapterPosition(1)!!.itemView
        val date = day.findViewById<TextView>(R.id.tvDateTime).text.toString()
        // Row 1 holds a day other than today.
        assertTrue(date, date != LocalDate.now().toString())

        day.performClick(); idle(10)
        // Tapping a day removes the knowledge map fragment.
        assertTrue(!map.isAdded)
        repeat(100) { if ("1/3" !in texts(nav)) idle(1) } // the picked day's cards load in the background
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf(date, "1/3")))
    }

    @Test
    fun knowledgeMapsNextPageStartsWithTheDayAfterItsFirstPage() {
        val nav = openPage(1)
        repeat(100) { if ("2/3" !in texts(nav)) idle(1) } // today's cards first
        nav.findViewById<View>(R.id.imgReviewKnowledgeMap).performClick(); idle(10)
        val rows = nav.supportFragmentManager.fragments.filterIsInstance<KnowledgeMapFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvKnowledgeMap)
        // Lays the list out at an exact 1080 × height size so its rows bind.
        fun layout(height: Int) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, height)
        }
        // Scrolling down the first six days asks for the next page, which comes after a three-second wait.
        layout(200); rows.scrollBy(0, 100)
        // Twelve rows means the second page of six has arrived.
        repeat(100) { if (rows.adapter!!.itemCount < 12) idle(1) }
        // A 1920 px layout after scrolling to row 6 binds that row's holder.
        rows.scrollToPosition(6); layout(1920)
        val seventh = rows.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<TextView>(R.id.tvDateTime).text.toString()
        // The day the view model lists seventh, asked of it alone.
        val model = ViewModelProvider(nav)[WordOfTheDayViewModel::class.java]
        // The test expects this call to leave exactly one entry in arrKnowledgeMap, and compares
        // its date with row 6.
        model.setupKnowledgeMap(6, 6)
        repeat(100) { if (model.arrKnowledgeMap.size != 1) idle(1) }
        assertEquals(model.arrKnowledgeMap.single().dateTimeString, seventh)
    }

    @Test
    fun dictionarySearchFiltersTheListAndOpensTheWordDetailWithItsExamplesAndCollocations() {
        val nav = openPage(2)
        // setQuery without submitting filters the list as the user types.
        nav.findViewById<SearchView>(R.id.searchView).setQuery("ap", false); idle(5)
        val list = nav.findViewById<RecyclerView>(R.id.dicRecyclerView)
        // Collects the texts of every child row that is laid out.
        val rows = (0 until list.childCount).map { Screens.visibleTexts(list.getChildAt(it)) }.flatten()
        // Sorting makes the check independent of row order.
        assertEquals(listOf("apple", "apricot"), rows.sorted())

        nav.findViewById<SearchView>(R.id.searchView).setQuery("window", false); idle(5)
        list.getChildAt(0).performClick(); idle(10)
        // The detail fetches the word's file, then shows its headword and a tab per result, its examples and collocations.
        val detail = nav.supportFragmentManager.findFragmentByTag("SettingsFragment") as DetailFragment
        idle(10)
        val view = detail.requireView()
        assertEquals("window", view.findViewById<TextView>(R.id.tvWordVocabulary).text.toString())
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are expected to be window's part of speech, then examples, then collocation.
        assertEquals(listOf("noun", "examples", "collocation"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(1)!!.select(); idle(10)
        assertTrue(Screens.visibleTexts(view).toString(), Screens.visibleTexts(view).any { "looks over the garden" in it })
        tabs.getTabAt(2)!!.select(); idle(10)
        assertTrue(Screens.visibleTexts(view).toString(), Screens.visibleTexts(view).contains("open window"))

        // Its settings list the sections; a section's switch is saved to the word-detail preferences.
        view.findViewById<View>(R.id.imbSettings).performClick(); idle(10)
        val sections = nav.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rvWordDetailsConfiguration)
        // Polls until the sections adapter is set, then idles two more passes so its rows bind.
        repeat(100) { if (sections.adapter == null) idle(1) }; idle(2)
        assertTrue(Screens.visibleTexts(sections).containsAll(listOf("Definitions", "Pictures")))
        sections.getChildAt(0).findViewById<View>(R.id.swWordDetails).performClick()
        // The test expects the first row's switch to turn isDefinitions off.
        assertEquals(false, WordDetailsPreferences.isDefinitions)
    }

    @Test
    fun aWordsSettingsWithoutTheirConfigurationFileOpenWithNoSections() {
        val nav = openPage(2)
        // The configuration file is deleted after the first run, so the settings screen finds it
        // missing.
        File(appDir, "support_files/words_details_configuration.json").delete()
        nav.findViewById<SearchView>(R.id.searchView).setQuery("window", false); idle(5)
        nav.findViewById<RecyclerView>(R.id.dicRecyclerView).getChildAt(0).performClick(); idle(10)
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on any thread during the click are collected instead of ending the
        // run. The list is guarded because background threads may add to it, and the finally block
        // puts back the previous handler even if the click throws.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            nav.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle(10)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        val sections = nav.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rvWordDetailsConfiguration)
        // Without the file no adapter is set on the sections list.
        assertEquals(null, sections.adapter)
    }

    /** The dictionary tab's search opens window's detail on its collocation tab; returns that tab's page. */
    private fun windowCollocations(nav: NavigationActivity): View {
        nav.findViewById<SearchView>(R.id.searchView).setQuery("window", false); idle(5)
        nav.findViewById<RecyclerView>(R.id.dicRecyclerView).getChildAt(0).performClick(); idle(10)
        val tabs = nav.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tab 2 is the collocation tab.
        tabs.getTabAt(2)!!.select(); idle(10)
        return fragment(nav.supportFragmentManager, ResultCollocationFragment::class.java)!!.requireView()
    }

    @Test
    fun aWordsExamplesAndCollocationsComeBackWhenTheScreenIsRecreated() {
        val nav = openPage(2)
        windowCollocations(nav)
        val restored = recreated(nav)
        // The restored page reads its collocations again (laid out here, as its pager is not shown again).
        val page = fragment(restored.supportFragmentManager, ResultCollocationFragment::class.java)!!.requireView()
        // The restored page's pager is not shown, so each pass measures and lays out the page by
        // hand before checking for the collocation, for up to 100 passes.
        repeat(100) {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            if (Screens.findText(page, "open window") == null) idle(1)
        }
        assertTrue(Screens.findText(page, "open window") != null)
        // The examples page beside it lists window's example again.
        val examples = fragment(restored.supportFragmentManager, ResultExampleFragment::class.java)!!.requireView()
            .findViewById<RecyclerView>(R.id.rvVerticalSentence)
        // Polls until the examples adapter holds items; exactly one example is expected.
        repeat(100) { if (examples.adapter!!.itemCount == 0) idle(1) }
        assertEquals(1, examples.adapter!!.itemCount)
    }

    @Test
    fun topicRowFetchesItsWordsThenOpensTheStudyScreenOnItsWordCards() {
        val nav = openPage(3)
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf("Vocabulary Topics", "Everyday Life", "Fruits")))

        // First tap: the words are missing, the download sheet fetches them and closes.
        val fruits = { nav.findViewById<RecyclerView>(R.id.horizontalRv).getChildAt(0) }
        fruits().performClick()
        // Polls until the sheet is added under the tag "Dialog".
        repeat(100) { if (nav.supportFragmentManager.findFragmentByTag("Dialog") == null) idle(1) }
        val sheet = nav.supportFragmentManager.findFragmentByTag("Dialog")
        assertTrue(nav.supportFragmentManager.fragments.toString(), sheet is DownloadBottomSheetDialogFragment)
        // Waits up to 500 passes for the sheet to close, which it does once the download is done.
        repeat(500) { if (sheet!!.isAdded) idle(1) }
        // The downloaded words include peach.json under data/json.
        assertTrue(File(appDir, "data/json/peach.json").isFile)

        // Second tap opens the study screen, which starts on the topic's word cards.
        val study = openStudy(nav, fruits)
        val shown = Screens.visibleTexts(study.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("apple", "banana")))
    }

    @Test
    fun viewAllListsTheCategorysTopicsWithTheMoreFile() {
        val nav = openPage(3)
        val more = viewAll(nav, TopicVocabFragment::class.java)
        assertTrue(Screens.visibleTexts(more).toString(), Screens.visibleTexts(more).containsAll(listOf("Fruits", "Home", "Garden")))
    }

    @Test
    fun viewAllListsTheCategorysTopicsAgainWhenTheScreenIsRecreated() {
        val more = viewAllAfterRecreation(3, TopicVocabFragment::class.java, LoadMoreTopicFragment::class.java)
        assertTrue(Screens.visibleTexts(more).toString(), Screens.visibleTexts(more).containsAll(listOf("Fruits", "Home", "Garden")))
    }

    @Test
    fun lockedTopicRowOffersThePurchaseScreen() {
        val nav = openPage(0)
        // Index 0 marks the first topic row as locked; it is set after openPage so the Topics tab
        // reads it when it opens.
        FirebaseConfigPreferences.indexPathRowTopicContentLocked = 0
        nav.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select(); idle()
        val fruits = { nav.findViewById<RecyclerView>(R.id.horizontalRv).getChildAt(0) }
        // The first tap downloads the topic's words, and the next line waits for the sheet to
        // close.
        fruits().performClick(); idle(5)
        repeat(100) { if (nav.supportFragmentManager.findFragmentByTag("Dialog")?.isAdded == true) idle(1) }

        fruits().performClick(); idle(5)
        // Drains the intents already started, so the next read holds only those started by the
        // dialog button.
        generateSequence { shadowOf(nav).nextStartedActivity }.toList() // the shell's own starts
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_positive).performClick()
        val started = generateSequence { shadowOf(nav).nextStartedActivity }.toList()
        assertEquals(listOf(PurchaseActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun dismissedTopicComesBackAsTheContinueRow() {
        val study = studyFruits()
        // Dismissing the study screen saves the topic to the continue items.
        study.findViewById<android.view.View>(R.id.btnDismiss).performClick()
        val saved = File(appDir, "data_saved/data_continue_items.json")
        repeat(100) { if (!saved.isFile) idle(1) }

        // firstRun = false keeps the saved continue file for the shell to read.
        val nav = openPage(3, firstRun = false)
        // "8 word" matches the eight fruit words in fruitWords.
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf("Fruits", "8 word")))
        openStudy(nav) { nav.findViewById<android.view.View>(R.id.btnContinue) }
    }

    /**
     * Drains every intent the shell started, keeps the single one for the study screen and checks
     * that it names topic_fruits.json, then builds the study screen from it and idles 30 passes.
     */
    private fun openStudy(nav: NavigationActivity, row: () -> android.view.View): TopicVocabularyActivity {
        row().performClick(); idle(5)
        val started = generateSequence { shadowOf(nav).nextStartedActivity }.toList()
        val intent = started.single { it.component?.className == TopicVocabularyActivity::class.java.name }
        assertEquals("topic_fruits.json", intent.getStringExtra("elementWords"))
        return Robolectric.buildActivity(TopicVocabularyActivity::class.java, intent).setup().get().also { idle(30) }
    }

    private val fruitWords = listOf("apple", "banana", "cherry", "grape", "lemon", "mango", "orange", "peach")

    /**
     * The first tap downloads the words; once the sheet has closed, openStudy taps again to open
     * the study screen.
     */
    private fun studyFruits(): TopicVocabularyActivity {
        val nav = openPage(3)
        val fruits = { nav.findViewById<RecyclerView>(R.id.horizontalRv).getChildAt(0) }
        fruits().performClick(); idle(5)
        repeat(100) { if (nav.supportFragmentManager.findFragmentByTag("Dialog")?.isAdded == true) idle(1) }
        return openStudy(nav, fruits)
    }

    @Test
    fun wordCardMarksKnownThenToLearnAndOpensTheDictionariesToChooseFrom() {
        val study = studyFruits()
        val saved = File(appDir, "data_saved")

        // Known saves the shown word, apple, to the already-known file.
        study.findViewById<android.view.View>(R.id.btnAlreadyKnew).performClick(); idle(2)
        assertTrue(File(saved, "element_words_topic_already_knew.json").readText().contains("apple"))

        // To learn clears known and opens the word in the chosen dictionaries, one tab each.
        study.findViewById<android.view.View>(R.id.btnShouldLearn).performClick(); idle(10)
        assertTrue(File(saved, "element_words_topic_should_learn.json").readText().contains("apple"))
        assertTrue(!File(saved, "element_words_topic_already_knew.json").readText().contains("apple"))
        // The dictionaries holder is added under the same "SettingsFragment" tag as the word
        // detail.
        val holder = study.supportFragmentManager.findFragmentByTag("SettingsFragment") as HolderDictionaryFragment
        val tabs = holder.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Cambridge", "Merriam-Webster"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // Its settings list the dictionaries to choose from; closing them goes back to the tabs.
        holder.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle(5)
        val choice = study.supportFragmentManager.fragments.filterIsInstance<DictionaryConfigurationFragment>().single()
        val rows = Screens.visibleTexts(choice.requireView().findViewById(R.id.rvDictionaryConfiguration))
        assertTrue(rows.toString(), rows.containsAll(listOf("Cambridge", "Merriam-Webster")))
        choice.requireView().findViewById<View>(R.id.imbFinish).performClick(); idle(5)
        // Closing the dictionary choice leaves the holder in place.
        assertTrue(!choice.isAdded && holder.isAdded)
    }

    @Test
    fun toLearnWithoutTheDictionaryFileStillOpensItsSettings() {
        val study = studyFruits()
        // The dictionary file is deleted after the study screen has opened and before To learn
        // reads it.
        File(appDir, "words_dictionary/dictionary.json").delete()
        study.findViewById<View>(R.id.btnShouldLearn).performClick(); idle(10)
        val holder = study.supportFragmentManager.findFragmentByTag("SettingsFragment") as HolderDictionaryFragment

        // No dictionary is loaded, so the settings open with nothing to choose from.
        holder.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle(5)
        val choice = study.supportFragmentManager.fragments.filterIsInstance<DictionaryConfigurationFragment>().single()
        assertEquals(0, choice.requireView().findViewById<RecyclerView>(R.id.rvDictionaryConfiguration).adapter!!.itemCount)
    }

    @Test
    fun toLearnWithADictionaryFileCutShortStillOpensItsSettings() {
        val study = studyFruits()
        // The file as a download cut off halfway (the app closed while it was written) leaves it.
        val file = File(appDir, "words_dictionary/dictionary.json")
        // Keeping the first 150 characters leaves the JSON unfinished.
        file.writeText(file.readText().take(150))
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from any thread during the click and restores the previous handler
        // in finally, as in the settings test above.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            study.findViewById<View>(R.id.btnShouldLearn).performClick(); idle(10)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        val holder = study.supportFragmentManager.findFragmentByTag("SettingsFragment") as HolderDictionaryFragment
        holder.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle(5)
        val choice = study.supportFragmentManager.fragments.filterIsInstance<DictionaryConfigurationFragment>().single()
        assertEquals(0, choice.requireView().findViewById<RecyclerView>(R.id.rvDictionaryConfiguration).adapter!!.itemCount)
    }

    @Test
    fun theWordsDictionariesComeBackWhenTheScreenIsRecreated() {
        // The dictionary file is copied from the test content, since this test runs no first-run
        // download.
        File(System.getProperty("content.dir"), "words_dictionary/dictionary.json")
            .copyTo(File(appDir, "words_dictionary/dictionary.json"), true)
        // A plain AppCompatActivity hosts the holder, so only the fragment's own saved state
        // brings its tabs back.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HolderDictionaryFragment.newInstance("apple"), "SettingsFragment").commitNow()

        host.recreate(); idle(10)
        val holder = host.get().supportFragmentManager.findFragmentByTag("SettingsFragment") as HolderDictionaryFragment
        val tabs = holder.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Cambridge", "Merriam-Webster"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    @Test
    fun wordCardsPlayTheShownWordsAudioUntilAutoplayIsTurnedOff() {
        val played = ArrayList<Any>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        // The accent is set before the study screen opens.
        AppPreferences.isAmericanAccent = true
        val study = studyFruits()
        val pager = study.findViewById<ViewPager2>(R.id.viewPagerTopicVocabulary)
        val cards = pager.adapter as TopicVocabularyAdapter
        // The safe cast skips adapter items that are not ObjectWordAPI.
        val mango = (0 until cards.itemCount).single { (cards.getItemAtPosition(it) as? ObjectWordAPI)?.word == "mango" }

        // Mango is the topic's word with a recording: showing its card fetches it and plays it.
        pager.setCurrentItem(mango, false); idle(10)
        // Showing mango's card downloads its recording to data_languages/audio.
        assertTrue(File(appDir, "data_languages/audio/mango.wav").isFile)
        val plays = played.size
        assertTrue(plays > 0)

        study.findViewById<View>(R.id.imbAutoPlayAudio).performClick()
        pager.setCurrentItem(0, false); pager.setCurrentItem(mango, false); idle(10)
        assertEquals(plays, played.size)
    }

    @Test
    fun cardStackSwipesMarksAKnownCardAndFiltersTheKnownCards() {
        val study = studyFruits()
        study.findViewById<View>(R.id.cvItemCardStack).performClick(); idle(10)
        val stack = study.supportFragmentManager.fragments.filterIsInstance<CardStackFragment>().single().requireView()
        val shown = { Screens.visibleTexts(stack).filter { it in fruitWords }.toSet() }
        val before = shown()
        assertEquals(before.toString(), 3, before.size)

        // A drag to the right takes the top card off the stack and the next one comes up.
        val container = stack.findViewById<View>(R.id.cardContainer)
        // A drag made of a down at x = 10, moves to 300 and 310 and an up at 310, all at y = 200:
        // 300 px to the right.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 310f, MotionEvent.ACTION_UP to 310f)
            .forEach { (action, x) -> container.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 200f, 0)) }
        idle(2)
        // Two of the three earlier words are still shown: the top card has left and another has
        // come up.
        assertEquals(2, (before intersect shown()).size)

        // "Known" saves the top card's word; the known filter then shows that card alone.
        stack.findViewById<View>(R.id.likeView).performClick()
        val known = File(appDir, "data_saved/element_words_topic_already_knew.json")
        repeat(100) { if (!known.isFile) idle(1) }
        // Exactly one fruit word appears, quoted, in the known file.
        val word = fruitWords.single { "\"$it\"" in known.readText() }
        // likeSection turns on the known filter.
        stack.findViewById<View>(R.id.likeSection).performClick(); idle(2)
        assertEquals(setOf(word), shown())
    }

    /**
     * Back from the card slider (its exit dialog keeps the study screen open) starts the rating chain. Once
     * "later" was chosen five times the chain always asks for a rating; its last coin picks one of two
     * rating dialogs, both answered here the same way.
     */
    private fun rateAfterBack(study: TopicVocabularyActivity, low: Boolean) {
        study.findViewById<View>(R.id.cvItemSlider).performClick(); idle(5)
        study.onBackPressed(); idle(5)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is RatingDialog) {
            val stars = dialog.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)
            // A touch far past the bar's right end moves the rating to the top.
            if (!low) listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.onTouchEvent(MotionEvent.obtain(0, 0, it, 10000f, 0f, 0)) }
            else {
                // One step to the right from zero stars gives a low rating, then the feedback is
                // typed and sent.
                stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                dialog.findViewById<EditText>(R.id.dialog_rating_feedback).setText("more fruit")
                dialog.findViewById<View>(R.id.dialog_rating_button_feedback_submit).performClick()
            }
        } else {
            (dialog as AlertDialog).findViewById<RatingBar>(R.id.ratingBar).rating = if (low) 1f else 5f
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle(2)
            // After OK a follow-up dialog opens, which asks for feedback when the rating is low.
            val next = ShadowAlertDialog.getLatestAlertDialog()
            if (low) next.findViewById<EditText>(R.id.customFeedbackEditText).setText("more fruit")
            next.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        idle(2)
    }

    @Test
    fun ratingChainSendsLowStarsFeedbackToTheDatabaseAndHighStarsToTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // Five "later" clicks are recorded before the study screen opens, so the chain asks for a
        // rating.
        repeat(5) { PreferenceUtil.increaseNumberOfLaterButtonClicks(app) }
        val study = studyFruits()

        rateAfterBack(study, low = true)
        // The low rating's feedback is written to firebase_database.json in appDir.
        assertTrue(File(appDir, "firebase_database.json").readText().contains("more fruit"))

        app.getSharedPreferences("rating_dialog_session", 0).edit().clear().commit() // the first dialog's "never again"
        rateAfterBack(study, low = false)
        assertTrue(AppPreferences.isAlreadyRateApp)
        // The last started intent opens the app's store page.
        assertEquals("market://details?id=${app.packageName}", generateSequence { shadowOf(study).nextStartedActivity }.last().dataString)
    }

    @Test
    fun studyModesOpenTheCollectionCardListTheSliderAndTheWordCards() {
        val study = studyFruits()
        study.findViewById<android.view.View>(R.id.cvCollectionCard).performClick(); idle(10)
        val list = study.supportFragmentManager.fragments.filterIsInstance<CollectionCardFragment>().single().requireView()
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).any { it in fruitWords })
        // The collection card list holds all eight fruit words.
        assertEquals(fruitWords.size, list.findViewById<RecyclerView>(R.id.rVCollectionCard).adapter!!.itemCount)

        study.findViewById<android.view.View>(R.id.cvItemSlider).performClick(); idle(10)
        val slider = study.supportFragmentManager.fragments.filterIsInstance<CardSliderFragment>().single().requireView()
        assertTrue(Screens.visibleTexts(slider).toString(), Screens.visibleTexts(slider).any { it in fruitWords })

        study.findViewById<android.view.View>(R.id.cvFlashCardItemAdvance).performClick(); idle(10)
        val cards = study.supportFragmentManager.fragments.filterIsInstance<TopicVocabularyFragment>().last().requireView()
        assertTrue(Screens.visibleTexts(cards).toString(), Screens.visibleTexts(cards).any { it in fruitWords })
    }

    @Test
    fun theWordCardsComeBackWhenTheStudyScreenIsRecreated() {
        studyFruits().recreate(); idle(30)
        // The recreated study screen is found as the only resumed TopicVocabularyActivity.
        val study = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<TopicVocabularyActivity>().single()
        val cards = study.supportFragmentManager.fragments.filterIsInstance<TopicVocabularyFragment>().single().requireView()
        assertTrue(Screens.visibleTexts(cards).toString(), Screens.visibleTexts(cards).containsAll(listOf("apple", "banana")))
    }

    @Test
    fun settingsLanguageRowSavesTheChosenLanguageToLearn() {
        val nav = openPage(0)
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile; idle()
        nav.findViewById<android.view.View>(R.id.imbSettings).performClick(); idle()
        val settings = nav.supportFragmentManager.fragments.filterIsInstance<ConfigurationsFragment>().single()
        settings.requireView().findViewById<android.view.View>(R.id.llSetLanguage).performClick(); idle()
        val language = nav.supportFragmentManager.fragments.filterIsInstance<SetLanguageFragment>().single().requireView()

        language.findViewById<android.view.View>(R.id.tvShowSingleChoiceSpinnerLearn).performClick(); idle()
        val dialog = nav.supportFragmentManager.findFragmentByTag("SpinnerDialogFragmentSingle")!!.requireView()
        // Typing "French" into the search leaves French as the first row.
        dialog.findViewById<TextView>(R.id.edtSearch).text = "French"; idle(2)
        dialog.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        dialog.findViewById<android.view.View>(R.id.btnOK).performClick(); idle(2)
        assertEquals("French", language.findViewById<TextView>(R.id.tvShowSingleChoiceSpinnerLearn).text.toString())

        language.findViewById<android.view.View>(R.id.btnContinue).performClick(); idle()
        // Choosing French saves "fr" and switches the study type to other languages.
        assertEquals("fr", AppPreferences.codeLanguageLearn)
        assertEquals("LEARN_OTHER_LANGUAGES", AppPreferences.typeOfDataTypeStudy)
    }

    @Test
    fun collectionsPageListsItsCategories() {
        val nav = openPage(4)
        assertTrue(texts(nav).toString(), texts(nav).containsAll(listOf("Basic Words", "First Words")))
        val more = viewAll(nav, CollectionVocabFragment::class.java)
        assertTrue(Screens.visibleTexts(more).toString(), Screens.visibleTexts(more).containsAll(listOf("First Words", "More Words")))
    }

    @Test
    fun collectionsViewAllListsItsTopicsAgainWhenTheScreenIsRecreated() {
        val more = viewAllAfterRecreation(4, CollectionVocabFragment::class.java, LoadMoreCollectionFragment::class.java)
        assertTrue(Screens.visibleTexts(more).toString(), Screens.visibleTexts(more).containsAll(listOf("First Words", "More Words")))
    }
}
