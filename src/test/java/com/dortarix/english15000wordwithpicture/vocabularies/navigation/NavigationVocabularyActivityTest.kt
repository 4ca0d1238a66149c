package com.dortarix.english15000wordwithpicture.vocabularies.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.app_introductions.UpdateActivity
import com.dortarix.english15000wordwithpicture.app_introductions.activities.AppUpdateActivity
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.navigation.activities.NavigationVocabularyActivity
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.fragments.CardCollectionFragment
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.fragments.KnowledgeMapFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.HorizontalAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.TopicCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.LoadMoreTopicCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments.LoadMoreBookCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.fragments.PicturesOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.fragments.WordDictionaryManagerDetailsFragment
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Test
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.fragments.ResultCollocationFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Vibrator
import android.view.MotionEvent
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import android.widget.TextView
import android.widget.Button
import com.github.mikephil.charting.charts.PieChart
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.fragments.CardDetailFragment
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.fragments.CardSliderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.fragments.PresentVocabularyFragment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowDialog
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.fragments.CardStackFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.tapGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments.WordGameFragment
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import android.view.KeyEvent
import android.widget.EditText
import android.widget.RatingBar
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel.PicturesOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private val appData = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

private fun idle(steps: Int = 20) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

/**
 * Runs the main looper until [done] holds (up to about 30 s); the file reads run on worker threads. Each step moves
 * the clock on by a millisecond, as work that a worker thread hands back can be due a moment later than the step.
 */
private fun waitFor(done: () -> Boolean) { var n = 0; while (!done() && n++ < 1500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); Thread.sleep(20) } }

private fun <T : View> find(root: View, type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList()

/**
 * The module from the app's start: the first-run setup fetches the packs, the home widget's tap
 * opens the home grid (after its content update on a new install), its Vocabulary tile opens the
 * module by class name, and the tab is selected.
 */
private fun openModuleTab(tab: Int): NavigationVocabularyActivity {
    appData.deleteRecursively(); appData.mkdirs()
    Screens.startProviders()
    // The first-run setup fetches and unzips the content packs, then starts the app's screens once the word of the
    // day is unzipped; its job waits 500 ms on the shared clock, so the wait moves the clock on.
    val setup = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
    waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(setup).peekNextStartedActivity() != null }
    shadowOf(setup).nextStartedActivity
    AppPreferences.isFirstBuildRemastered = true
    AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
    AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "en"
    // The pack holds one word list per day for the pictures of the day; apple's entry was fetched with the first words.
    File(System.getProperty("content.dir"), "data/json_en_en/apple.json").copyTo(File(appData, "data/json_en_en/apple.json"), true)
    val app = RuntimeEnvironment.getApplication()
    val widgetTap = Intent().setClassName(app, "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
    // A new install's home grid first sends it to the content update, which fetches the rest (the pictures of the day
    // among them) and reopens the grid once that pack is unzipped.
    val update = shadowOf(Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()).nextStartedActivity
    val updating = Robolectric.buildActivity(AppUpdateActivity::class.java, update).setup().get()
    waitFor { shadowOf(updating).peekNextStartedActivity() != null }
    val home = Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(updating).nextStartedActivity).setup().get(); idle()
    val grid = home.findViewById<RecyclerView>(R.id.view_list)
    grid.layout(0, 0, 1080, 20000)
    grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    val opened = shadowOf(home).nextStartedActivity
    assertEquals(NavigationVocabularyActivity::class.java.name, opened.component?.className)
    val module = Robolectric.buildActivity(NavigationVocabularyActivity::class.java, opened).setup().get(); idle()
    val tabs = module.findViewById<TabLayout>(R.id.tab_layout)
    assertEquals(6, tabs.tabCount)
    tabs.getTabAt(tab)!!.select(); idle()
    return module
}

/** The word that the pictures-of-the-day pack lists for [day]. */
private fun packWord(day: LocalDate) = ElementWords.fromJson(File(appData, "data_pictures_of_the_day/$day.json"))!!.elementWords.single().word

private fun layoutAll(v: View, h: Int = 1920) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 1080, h) }

@RunWith(RobolectricTestRunner::class)
class NavigationVocabularyActivityTest {
    @After
    fun clean() {
        appData.deleteRecursively()
    }

    /** The page the selected tab shows (the tab pager's fragment for that position). */
    private fun page(module: NavigationVocabularyActivity, tab: Int) = module.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()

    private fun pager(module: NavigationVocabularyActivity, tab: Int) =
        find(page(module, tab), ViewPager2::class.java).first()

    @Test
    fun vocabularyTileOpensTheModuleOnTodaysPictures() {
        val module = openModuleTab(0)
        assertTrue(module.supportFragmentManager.findFragmentByTag("f0") is PicturesOfTheDayFragment)
        waitFor { pager(module, 0).adapter!!.itemCount == 1 }
        assertEquals(1, pager(module, 0).adapter!!.itemCount)
        assertTrue(Screens.visibleTexts(page(module, 0)).contains(LocalDate.now().toString()))
        // The calendar picks yesterday: that day's word list is read and its word shown.
        val yesterday = LocalDate.now().minusDays(1)
        val word = packWord(yesterday)
        page(module, 0).findViewById<View>(R.id.imgCalendar).performClick(); idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The pages are that word's dictionaries, with its pictures.
        val pictures = ViewModelProvider(module)[PicturesOfTheDayViewModel::class.java]
        fun shownWord() = pictures.modelStream.value?.objectWordDictionaryManager?.objectWordAPI?.word
        waitFor { shownWord() == word && pager(module, 0).adapter!!.itemCount == 1 }
        assertEquals(word, shownWord())
        assertEquals(1, pager(module, 0).adapter!!.itemCount)
        assertTrue(Screens.visibleTexts(page(module, 0)).contains(yesterday.toString()))
    }

    @Test
    fun todaysPictureSearchRowOpensTheDictionariesWithTheirChoice() {
        val module = openModuleTab(0)
        waitFor { pager(module, 0).adapter!!.itemCount == 1 }
        // The home grid's content update fetched the dictionary list.
        waitFor { layoutAll(page(module, 0)); page(module, 0).findViewById<View>(R.id.llSearchEnglish)?.hasOnClickListeners() == true }
        page(module, 0).findViewById<View>(R.id.llSearchEnglish).performClick(); idle()
        val holder = module.supportFragmentManager.findFragmentByTag("DictionaryFragment") as HolderDictionaryFragment
        val view = holder.requireView()
        waitFor { layoutAll(view); find(view, WebView::class.java).isNotEmpty() }
        assertEquals(listOf("Cambridge", "Merriam-Webster"), find(view, TabLayout::class.java).single().let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } })
        assertEquals("https://dictionary.cambridge.org/dictionary/english/${packWord(LocalDate.now())}", shadowOf(find(view, WebView::class.java).first()).lastLoadedUrl)
        view.findViewById<View>(R.id.imbSettings).performClick(); idle()
        val choice = module.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView()
        waitFor { layoutAll(choice, 6000); Screens.visibleTexts(choice).contains("Merriam-Webster") }
        assertTrue(Screens.visibleTexts(choice).containsAll(listOf("Cambridge", "English dictionary with examples", "Merriam-Webster")))
    }

    @Test
    fun theDictionariesOfAWordComeBackWhenTheScreenIsRecreated() {
        File(System.getProperty("content.dir"), "dictionaries/dictionaries_en_en.json").copyTo(File(appData, "dictionaries/dictionaries_en_en.json"), true)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HolderDictionaryFragment.newInstance("apple", DataDictionaryType.EN_EN), "DictionaryFragment").commitNow()

        host.recreate()
        val view = (host.get().supportFragmentManager.findFragmentByTag("DictionaryFragment") as HolderDictionaryFragment).requireView()
        waitFor { layoutAll(view); find(view, WebView::class.java).isNotEmpty() }
        assertEquals("https://dictionary.cambridge.org/dictionary/english/apple", shadowOf(find(view, WebView::class.java).first()).lastLoadedUrl)
    }

    @Test
    fun wordOfTheDayTabShowsTheDaysCardsAndItsKnowledgeMap() {
        val module = openModuleTab(2)
        // Today's three words, each a card.
        waitFor { pager(module, 2).adapter!!.itemCount == 3 }
        assertEquals(3, pager(module, 2).adapter!!.itemCount)
        page(module, 2).findViewById<View>(R.id.imgReviewKnowledgeMap).performClick(); idle()
        assertTrue(module.supportFragmentManager.fragments.single { it is KnowledgeMapFragment }.requireView().isShown)
    }

    @Test
    fun theKnowledgeMapsNextPageStartsWithTheDayAfterItsFirstPage() {
        val module = openModuleTab(2)
        waitFor { pager(module, 2).adapter!!.itemCount == 3 }
        page(module, 2).findViewById<View>(R.id.imgReviewKnowledgeMap).performClick(); idle()
        val rows = module.supportFragmentManager.fragments.single { it is KnowledgeMapFragment }.requireView().findViewById<RecyclerView>(R.id.rvKnowledgeMap)
        waitFor { rows.adapter!!.itemCount == 6 }
        // Scrolling down the first six days asks for the next page, which comes after a three-second wait.
        layoutAll(rows, 200); rows.scrollBy(0, 100)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows.adapter!!.itemCount == 12 }
        rows.scrollToPosition(6); layoutAll(rows)
        val days = File(appData, "data_flash_card").list()!!.filter { it.endsWith(".json") }.map { it.removeSuffix(".json") }.sorted()
        assertEquals(days[6], rows.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<TextView>(R.id.tvDateTime).text.toString())
    }

    @Test
    fun theKnowledgeMapOpenedAgainListsEachDayOnce() {
        val module = openModuleTab(2)
        waitFor { pager(module, 2).adapter!!.itemCount == 3 }
        fun open(): Fragment {
            page(module, 2).findViewById<View>(R.id.imgReviewKnowledgeMap).performClick(); idle()
            return module.supportFragmentManager.fragments.single { it is KnowledgeMapFragment }
        }
        fun rows(map: Fragment) = map.requireView().findViewById<RecyclerView>(R.id.rvKnowledgeMap).adapter!!.itemCount
        val first = open()
        waitFor { rows(first) == 6 }
        first.requireView().findViewById<View>(R.id.imbFinish).performClick(); idle()
        // Opened again, the map lists its first six days once more, and only those.
        val again = open()
        waitFor { rows(again) >= 6 }; idle()
        assertEquals(6, rows(again))
    }

    @Test
    fun wordOfTheDayChartKeepsItsSharesWhenItsTabIsShownAgain() {
        val module = openModuleTab(2)
        waitFor { pager(module, 2).adapter!!.itemCount == 3 }
        // A card marked learned: one of the day's three words.
        find(pager(module, 2), Button::class.java).first { it.id == R.id.btnAlreadyKnew }.performClick(); idle()
        fun shares() = page(module, 2).findViewById<PieChart>(R.id.pieChart).data.getDataSetByIndex(0).entries.map { Math.round(it.value * 10) / 10f }
        assertEquals(listOf(33.3f, 0f, 66.7f), shares())
        pager(module, 2).setCurrentItem(2, false); idle() // the last card asks for more: a state after the chart's
        // Another tab and back: the tab pager makes the page anew, on the module's same view model.
        val tabs = module.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(5)!!.select(); idle()
        tabs.getTabAt(2)!!.select(); idle()
        assertEquals(listOf(33.3f, 0f, 66.7f), shares())
        assertEquals(3, pager(module, 2).adapter!!.itemCount)
    }

    /** Opens the dictionary tab's row for the word: its word detail. */
    private fun openWordDetail(word: String): NavigationVocabularyActivity {
        val module = openModuleTab(3)
        waitFor { layoutAll(page(module, 3)); Screens.visibleTexts(page(module, 3)).contains(word) }
        val list = find(page(module, 3), RecyclerView::class.java).first { it.adapter?.itemCount == 8 }
        layoutAll(list)
        (0 until 8).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { Screens.visibleTexts(it).contains(word) }.performClick(); idle()
        return module
    }

    /** Taps the first row's topic [at]: the download sheet fetches its words; gives the topic's row view. */
    private fun downloadFirstTopic(module: NavigationVocabularyActivity, tab: Int, at: Int = 0): () -> View {
        fun topic(): View {
            val rows = find(page(module, tab), RecyclerView::class.java).first(); layoutAll(rows)
            val topics = find(rows, RecyclerView::class.java).first { it.adapter is HorizontalAdapter }; layoutAll(topics)
            return topics.findViewHolderForAdapterPosition(at)!!.itemView
        }
        // The sheet is caught as it attaches: a quick download may close it before the looper is checked.
        var sheet: Fragment? = null
        val attached = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { if (f.tag == "Dialog") sheet = f }
        }
        module.supportFragmentManager.registerFragmentLifecycleCallbacks(attached, false)
        topic().performClick(); idle(5); waitFor { sheet != null }
        module.supportFragmentManager.unregisterFragmentLifecycleCallbacks(attached)
        assertTrue(sheet is DownloadBottomSheetDialogFragment)
        // The sheet starts its download half a second after it opens, on the shared clock, so the wait moves the clock on.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !sheet!!.isAdded }
        return ::topic
    }

    /** After the download, the second tap starts the study screen, which is then built from that intent. */
    private fun openFirstTopic(module: NavigationVocabularyActivity, tab: Int, title: String, at: Int = 0): PresentVocabularyActivity {
        downloadFirstTopic(module, tab, at)().performClick(); waitFor { shadowOf(module).peekNextStartedActivity() != null }
        val study = shadowOf(module).nextStartedActivity
        assertEquals(PresentVocabularyActivity::class.java.name, study.component?.className)
        assertEquals(title, study.getStringExtra("TITLE"))
        return Robolectric.buildActivity(PresentVocabularyActivity::class.java, study).setup().get().also { idle() }
    }

    @Test
    fun topicRowDownloadsItsWordsThenOpensTheStudyScreenAndItsCardsAndACardsDetail() {
        val played = ArrayList<Any>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val module = openModuleTab(4)
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        val rowTexts = Screens.visibleTexts(page(module, 4))
        // The count's label is word.json's text in the language the process's translator first read, else "words".
        assertTrue(rowTexts.toString(), rowTexts.containsAll(listOf("Everyday Life", "Fruits", "Home")) && rowTexts.any { it.startsWith("8 word", true) })
        AppPreferences.codeLanguageSpeak = "vi"
        val screen = openFirstTopic(module, 4, "Fruits")
        // The study screen's card collection tile shows the topic's word cards.
        screen.findViewById<View>(R.id.cvCollectionCard).performClick(); idle()
        val cards = screen.supportFragmentManager.fragments.single { it is CardCollectionFragment }.requireView()
        waitFor { layoutAll(cards); Screens.visibleTexts(cards).contains("apple") }
        assertTrue(Screens.visibleTexts(cards).toString(), Screens.visibleTexts(cards).containsAll(listOf("apple", "banana")))
        // A card opens its detail over the list: the word, its translation and definition; its audio plays.
        val list = find(cards, RecyclerView::class.java).first()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        val detail = screen.supportFragmentManager.fragments.single { it is CardDetailFragment }.requireView()
        layoutAll(cards)
        assertTrue(Screens.visibleTexts(detail).toString(),
            Screens.visibleTexts(detail).containsAll(listOf("apple", "quả táo", "a round fruit with red or green skin")))
        val plays = played.size
        detail.findViewById<View>(R.id.ibPlayAudio).performClick()
        waitFor { played.size > plays }
        assertEquals(plays + 1, played.size)
        assertTrue(File(appData, "data_languages/audio/apple.wav").exists())
    }

    @Test
    fun lockedTopicRowOffersThePurchaseScreen() {
        // A remote config that locks the rows from the first topic on (the shell fetches it; the rest of the
        // content folder as shipped); the billing stand-in answers unpaid.
        val shipped = File(System.getProperty("content.dir"))
        val content = Files.createTempDirectory("content").toFile()
        shipped.listFiles()!!.filter { it.name != "remote_config.json" }.forEach { Files.createSymbolicLink(File(content, it.name).toPath(), it.toPath()) }
        File(content, "remote_config.json").writeText(JSONObject(File(shipped, "remote_config.json").readText()).put("indexPathRowTopicContentLocked", 0).toString())
        System.setProperty("content.dir", content.path)
        val module = try { openModuleTab(4) } finally { System.setProperty("content.dir", shipped.path) }
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        val topic = downloadFirstTopic(module, 4)
        assertEquals(View.VISIBLE, topic().findViewById<View>(R.id.ivLock).visibility)
        topic().performClick(); waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        generateSequence { shadowOf(module).nextStartedActivity }.toList()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        val started = generateSequence { shadowOf(module).nextStartedActivity }.toList()
        assertEquals(listOf(PurchaseActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun studiedTopicsComeBackAsTheContinueRowAndTheEarlierOnesAreKeptInProgress() {
        val module = openModuleTab(4)
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        openFirstTopic(module, 4, "Fruits").findViewById<View>(R.id.btnDismiss).performClick()
        // The last topic opened is the continue row; the ones before it form the in-progress row.
        openFirstTopic(module, 4, "Home", at = 1).findViewById<View>(R.id.btnDismiss).performClick()
        val saved = File(appData, "data_saved/in_progress_topic_items.json")
        val earlier = File(appData, "data_saved/in_progress_topic_items_load_more.json")
        waitFor { saved.isFile && earlier.isFile && saved.readText().contains("topic_home") }
        val again = Robolectric.buildActivity(NavigationVocabularyActivity::class.java, module.intent).setup().get(); idle()
        again.findViewById<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select(); idle()
        waitFor { layoutAll(page(again, 4)); page(again, 4).findViewById<View>(R.id.btnContinue) != null }
        val rows = find(page(again, 4), RecyclerView::class.java).first()
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<View>(R.id.btnContinue) != null }
        assertTrue(Screens.visibleTexts(row).toString(), "Home" in Screens.visibleTexts(row) && Screens.visibleTexts(row).any { it.startsWith("6 word", true) })
        // The topics before it come back as the in-progress row, just below it, heading the topic rows.
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }
        waitFor { layoutAll(page(again, 4)); shown().any { Screens.visibleTexts(it).contains("In Progress") } }
        val inProgress = shown().first { Screens.visibleTexts(it).contains("In Progress") }
        assertTrue(Screens.visibleTexts(inProgress).toString(), Screens.visibleTexts(inProgress).contains("Fruits") && !Screens.visibleTexts(inProgress).contains("Home"))
        assertEquals(shown().indexOf(row) + 1, shown().indexOf(inProgress))
    }

    @Test
    fun topicRowsMoreCellShowsTheCountAndOpensTheCategorysTopicsOnce() {
        val module = openModuleTab(4)
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        val rows = find(page(module, 4), RecyclerView::class.java).first(); layoutAll(rows)
        val topics = find(rows, RecyclerView::class.java).first { it.adapter is HorizontalAdapter }
        topics.scrollToPosition(2); layoutAll(topics)
        // After the row's two topics, the "more" cell with the category's count of further topic sets.
        val more = topics.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(Screens.visibleTexts(more).toString(), Screens.visibleTexts(more).single().startsWith("2 "))
        more.performClick(); idle()
        val all = module.supportFragmentManager.fragments.single { it is LoadMoreTopicCategoriesFragment }.requireView()
        // One grid: the row's topics, then the one from the category's load-more file.
        waitFor { layoutAll(all, 6000); Screens.visibleTexts(all).contains("Garden") }
        val texts = Screens.visibleTexts(all)
        assertEquals(texts.toString(), listOf(1, 1, 1, 1), listOf("Everyday Life", "Fruits", "Home", "Garden").map { t -> texts.count { it == t } })
    }

    @Test
    fun theTopicsAndBooksLoadMoreListsComeBackWhenTheScreenIsRecreated() {
        val module = openModuleTab(4)
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        page(module, 4).findViewById<View>(R.id.btnMore).performClick(); idle()
        module.findViewById<TabLayout>(R.id.tab_layout).getTabAt(5)!!.select(); idle()
        waitFor { layoutAll(page(module, 5)); Screens.visibleTexts(page(module, 5)).contains("First Words") }
        page(module, 5).findViewById<View>(R.id.btnMore).performClick(); idle()
        module.recreate(); idle()
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<NavigationVocabularyActivity>().single()
        // Each restored list shows the row's topics and the category's load-more file again (laid out here, as the
        // topics' page is not the one shown).
        for ((type, topics) in listOf(LoadMoreTopicCategoriesFragment::class.java to listOf("Fruits", "Home", "Garden"), LoadMoreBookCategoriesFragment::class.java to listOf("First Words", "More Words"))) {
            val all = again.supportFragmentManager.fragments.single { type.isInstance(it) }.requireView()
            fun missing() = topics.filter { layoutAll(all, 6000); Screens.findText(all, it) == null }
            waitFor { missing().isEmpty() }
            assertEquals(type.simpleName, emptyList<String>(), missing())
        }
    }

    @Test
    fun cardSliderSwipesTheTopicsCardsWithVibrationAndPlaysTheTopCard() {
        val played = ArrayList<Any>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val screen = studyFruits()
        screen.findViewById<View>(R.id.cvItemSlider).performClick(); idle()
        val slider = screen.supportFragmentManager.fragments.single { it is CardSliderFragment }.requireView()
        val word = slider.findViewById<TextView>(R.id.tvWord)
        waitFor { word.text == "apple" }
        val plays = played.size
        slider.findViewById<View>(R.id.ibPlayAudio).performClick()
        waitFor { played.size > plays }
        assertEquals(plays + 1, played.size)
        assertTrue(File(appData, "data_languages/audio/apple.wav").exists())
        val vibrator = screen.getSystemService(Vibrator::class.java)
        // The known button sends the card left and off screen (the motion runs as the slider draws).
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        fun moveOn(next: String) {
            waitFor { layoutAll(slider); slider.draw(canvas); word.text == next }
            assertEquals(next, word.text)
        }
        slider.findViewById<View>(R.id.ibKnown).performClick(); moveOn("banana")
        assertEquals(100L, shadowOf(vibrator).milliseconds)
        // A drag of the card to the right sends it to the words to learn.
        layoutAll(slider)
        val card = slider.findViewById<View>(R.id.cardOne)
        val y = card.top + card.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, dt: Long) = slider.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 300f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 300f + it * 60, it * 16L) }
        touch(MotionEvent.ACTION_UP, 900f, 176)
        moveOn("cherry")
        // Only the card dragged right went to the words to learn.
        assertEquals(1, androidx.lifecycle.ViewModelProvider(screen)[PresentVocabularyViewModel::class.java].unknownCards.size)
    }

    @Test
    fun dictionaryTabRowOpensTheWordDetailWithItsResultTabsAndSectionSwitches() {
        val module = openModuleTab(3)
        waitFor { layoutAll(page(module, 3)); Screens.visibleTexts(page(module, 3)).contains("apple") }
        val texts = Screens.visibleTexts(page(module, 3))
        assertTrue(texts.toString(), texts.containsAll(listOf("apple", "book", "river")))
        val list = find(page(module, 3), RecyclerView::class.java).first { it.adapter?.itemCount == 8 }
        layoutAll(list)
        (0 until 8).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { Screens.visibleTexts(it).contains("book") }.performClick(); idle()
        val search = module.supportFragmentManager.findFragmentByTag("f3")!!
        val detail = search.childFragmentManager.findFragmentByTag("DetailFragment") as WordDictionaryManagerDetailsFragment
        // The word's card: its English-English tab holds one tab per meaning, then examples and collocations.
        val card = detail.requireView()
        fun shown() = Screens.visibleTexts(card)
        waitFor { layoutAll(card, 6000); shown().containsAll(listOf("book", "English-English", "noun", "examples", "collocations", "a written work printed on pages")) }
        assertTrue(shown().toString(), shown().containsAll(listOf("book", "English-English", "noun", "examples", "collocations", "a written work printed on pages")))
        find(card, TabLayout::class.java).first { it.tabCount == 3 }.getTabAt(2)!!.select()
        waitFor { layoutAll(card, 6000); shown().contains("read a book") }
        assertTrue(shown().toString(), shown().contains("read a book"))
        // Its settings list the sections (the first-run setup fetched the list), each with a switch saved at once.
        val before = WordDetailsPreferences.isDefinitions
        card.findViewById<View>(R.id.imbSettings).performClick(); idle()
        val settings = module.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView()
        waitFor { layoutAll(settings, 6000); Screens.visibleTexts(settings).contains("Definitions") }
        assertTrue(Screens.visibleTexts(settings).containsAll(listOf("Definitions", "Pictures")))
        find(settings, SwitchCompat::class.java).first().performClick(); idle()
        assertEquals(!before, WordDetailsPreferences.isDefinitions)
    }

    @Test
    fun theWordDetailLoadsItsWordAgainWhenTheScreenIsRecreated() {
        val module = openWordDetail("book")
        module.recreate(); idle()
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<NavigationVocabularyActivity>().single()
        val search = again.supportFragmentManager.findFragmentByTag("f3")!!
        val card = search.childFragmentManager.findFragmentByTag("DetailFragment")!!.requireView()
        waitFor { layoutAll(card, 6000); Screens.visibleTexts(card).contains("a written work printed on pages") }
        assertTrue(Screens.visibleTexts(card).toString(), Screens.visibleTexts(card).containsAll(listOf("book", "a written work printed on pages")))
    }

    @Test
    fun aWordsCollocationsComeBackWhenTheScreenIsRecreated() {
        val module = openWordDetail("book")
        val card = module.supportFragmentManager.findFragmentByTag("f3")!!.childFragmentManager.findFragmentByTag("DetailFragment")!!.requireView()
        waitFor { layoutAll(card, 6000); find(card, TabLayout::class.java).any { it.tabCount == 3 } }
        find(card, TabLayout::class.java).first { it.tabCount == 3 }.getTabAt(2)!!.select()
        waitFor { layoutAll(card, 6000); Screens.visibleTexts(card).contains("read a book") }
        module.recreate(); idle()
        // The restored collocations page reads the word's collocations again (laid out here, as its pager is not shown again).
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<NavigationVocabularyActivity>().single()
        fun shown() = restored.supportFragmentManager.fragments.filterIsInstance<ResultCollocationFragment>()
            .any { layoutAll(it.requireView()); Screens.findText(it.requireView(), "read a book") != null }
        waitFor { shown() }
        assertTrue(shown())
    }

    @Test
    fun tappingAWordOfAnExampleShowsItsPronunciationInTheTooltip() {
        val module = openWordDetail("apple")
        val card = module.supportFragmentManager.findFragmentByTag("f3")!!.childFragmentManager.findFragmentByTag("DetailFragment")!!.requireView()
        // The meaning's page lists its example.
        fun example() = find(card, SelectableWordTextView::class.java).firstOrNull { it.text.toString() == "She ate an apple." }
        waitFor { layoutAll(card, 6000); example() != null }
        // The user taps the example's first word, "She", whose file is already on disk (a tap further on can't be
        // placed here: the text measure puts every later offset at the line's end).
        File(appData, "data/json_en_en/she.json").writeText("""{"word": "she", "extensionWord": {"ipa": {"enUS": "ʃiː", "enGB": "ʃiː"}}}""")
        val text = example()!!
        val x = text.totalPaddingLeft + 1f
        val y = text.layout.getLineTop(0) + text.totalPaddingTop + 1f
        val t = android.os.SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        waitFor { tooltip.findViewById<TextView>(R.id.tvIpaUS).text.isNotEmpty() }
        assertEquals("ʃiː", tooltip.findViewById<TextView>(R.id.tvIpaUS).text.toString())
    }

    @Test
    fun wordDetailSettingsTurningOnOneAccentTurnsTheOthersOff() {
        val module = openWordDetail("book")
        val detail = module.supportFragmentManager.findFragmentByTag("f3")!!.childFragmentManager.findFragmentByTag("DetailFragment")!!
        // A section list with the three accents, American on.
        WordDetailsPreferences.isAmericanEnglishAccent = true; WordDetailsPreferences.isBritishAccent = false; WordDetailsPreferences.isAustralianAccent = false
        File(appData, "support_files/words_details_configuration.json").writeText(listOf("american_english_accent" to "American", "british_accent" to "British", "australian_accent" to "Australian")
            .joinToString(",", """{"wordsDetailsConfiguration": [""", "]}") { (id, key) -> """{"identification": "$id", "wordKey": {"en": "$key"}, "details": {"en": "$key accent"}}""" })
        detail.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle()
        val rows = module.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView().findViewById<RecyclerView>(R.id.rvWordDetailsConfiguration)
        fun tap(row: Int) { layoutAll(rows); rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.swWordDetails).performClick(); idle(2) }
        waitFor { rows.adapter?.itemCount == 3 }
        // British on turns American off; American on again turns British off.
        tap(1); tap(0)
        assertEquals(listOf(true, false, false), listOf(WordDetailsPreferences.isAmericanEnglishAccent, WordDetailsPreferences.isBritishAccent, WordDetailsPreferences.isAustralianAccent))
    }

    @Test
    fun wordDetailSettingsWithoutTheirConfigurationFileOpenWithNoSections() {
        val module = openWordDetail("book")
        val detail = module.supportFragmentManager.findFragmentByTag("f3")!!.childFragmentManager.findFragmentByTag("DetailFragment")!!
        File(appData, "support_files/words_details_configuration.json").delete()
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            detail.requireView().findViewById<View>(R.id.imbSettings).performClick(); idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(null, module.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView().findViewById<RecyclerView>(R.id.rvWordDetailsConfiguration).adapter)
    }

    @Test
    fun booksTabRowDownloadsItsWordsThenOpensTheStudyScreen() {
        val module = openModuleTab(5)
        waitFor { Screens.visibleTexts(page(module, 5)).contains("First Words") }
        val texts = Screens.visibleTexts(page(module, 5))
        assertTrue(texts.toString(), texts.containsAll(listOf("Basic Words", "First Words")) && texts.any { it.startsWith("8 word", true) })
        val screen = openFirstTopic(module, 5, "First Words")
        val words = screen.supportFragmentManager.fragments.single { it is PresentVocabularyFragment }.requireView()
        assertEquals("First Words", words.findViewById<TextView>(R.id.tvTopicTitle).text.toString())
        waitFor { words.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount > 0 }
        assertTrue(words.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount > 0)
    }

    private fun studyFruits(): PresentVocabularyActivity {
        val module = openModuleTab(4)
        waitFor { layoutAll(page(module, 4)); Screens.visibleTexts(page(module, 4)).contains("Fruits") }
        return openFirstTopic(module, 4, "Fruits")
    }

    @Test
    fun studyScreenTilesOpenTheCardStackAndTheWordCards() {
        val screen = studyFruits()
        screen.findViewById<View>(R.id.cvItemCardStack).performClick(); idle()
        val stack = screen.supportFragmentManager.fragments.single { it is CardStackFragment }.requireView()
        // The stack deals three of the topic's words, shuffled.
        val fruits = listOf("apple", "banana", "cherry", "grape", "lemon", "mango", "orange", "peach")
        waitFor { layoutAll(stack); Screens.visibleTexts(stack).count { it in fruits } == 3 }
        assertEquals(Screens.visibleTexts(stack).toString(), 3, Screens.visibleTexts(stack).count { it in fruits })
        // The standard cards tile opens another word pager over the one the screen starts with.
        screen.findViewById<View>(R.id.cvFlashCardItemAdvance).performClick(); idle()
        val cards = screen.supportFragmentManager.fragments.filterIsInstance<PresentVocabularyFragment>()
        assertEquals(2, cards.size)
        waitFor { layoutAll(cards.last().requireView()); "apple" in Screens.visibleTexts(cards.last().requireView()) }
        assertTrue(Screens.visibleTexts(cards.last().requireView()).toString(), "apple" in Screens.visibleTexts(cards.last().requireView()))
    }

    @Test
    fun studyScreenGameGridOpensTheTappedGame() {
        val game = tapGame(studyFruits(), 1)
        assertTrue(game.toString(), game is WordGameFragment && game.requireView().findViewById<View>(R.id.padview) != null)
    }

    @Test
    fun studyScreenDictionaryButtonAndABasicCardsSearchOpenTheDictionaries() {
        val screen = studyFruits()
        val words = screen.supportFragmentManager.fragments.single { it is PresentVocabularyFragment }.requireView()
        // The button shows once the screen's dictionary list has loaded.
        waitFor { words.findViewById<View>(R.id.floatingActionDictionary).isShown }
        words.findViewById<View>(R.id.floatingActionDictionary).performClick(); idle()
        val search = screen.supportFragmentManager.findFragmentByTag("DictionarySearchFragment")!!.requireView()
        waitFor { layoutAll(search); Screens.visibleTexts(search).contains("river") }
        assertTrue(Screens.visibleTexts(search).toString(), Screens.visibleTexts(search).containsAll(listOf("apple", "book", "river")))
        // The basic cards tile: a card's search row opens its word in the dictionaries (the content update fetched their list).
        screen.findViewById<View>(R.id.cvFlashCardItemBasic).performClick(); idle()
        val basic = screen.supportFragmentManager.fragments.last { it is PresentVocabularyFragment }.requireView()
        waitFor { layoutAll(basic); basic.findViewById<View>(R.id.tvSearch) != null }
        basic.findViewById<View>(R.id.tvSearch).performClick(); idle()
        val holder = (screen.supportFragmentManager.findFragmentByTag("DictionaryFragment") as HolderDictionaryFragment).requireView()
        waitFor { layoutAll(holder); find(holder, WebView::class.java).isNotEmpty() }
        assertEquals("https://dictionary.cambridge.org/dictionary/english/apple", shadowOf(find(holder, WebView::class.java).first()).lastLoadedUrl)
    }

    // The rating chain picks its branches with an unseeded java.util.Random: the step is repeated until the branch comes up.
    private fun until(step: () -> Unit, shown: () -> Boolean) {
        repeat(60) { if (shown()) return; step(); idle(3) }
        assertTrue(shown())
    }

    @Test
    fun wordCardsFinishButtonOffersTheWidgetSettings() {
        val screen = studyFruits()
        val app = RuntimeEnvironment.getApplication()
        until({
            app.getSharedPreferences("rating_dialog", 0).edit().clear().commit() // the first five asks may offer the widget
            val cards = screen.supportFragmentManager.fragments.lastOrNull { it is PresentVocabularyFragment }?.view
            (cards?.findViewById(R.id.imbFinish) ?: screen.findViewById<View>(R.id.cvFlashCardItemAdvance)).performClick()
        }) { screen.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isVisible == true }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SettingsFragment") is SettingsWidgetFragment)
    }

    @Test
    fun backFromTheStudyScreenRatesLowStarsIntoFeedbackAndHighStarsToTheStore() {
        val screen = studyFruits()
        val app = RuntimeEnvironment.getApplication()
        var seen = ShadowDialog.getLatestDialog()
        fun newRating() = (ShadowDialog.getLatestDialog() as? RatingDialog)?.takeIf { it !== seen && it.isShowing }?.also { seen = it }
        // The rating is offered by a back press that closes a word's dictionary (opened from the word cards, which that back
        // press closes too); one that finishes the screen offers none.
        fun closeDictionary() {
            screen.findViewById<View>(R.id.cvFlashCardItemAdvance).performClick(); idle(1)
            screen.showDictionary("apple", DataDictionaryType.EN_EN); idle(1); screen.onBackPressed()
        }
        until({ closeDictionary() }) { newRating() != null }
        // Below the threshold the stars turn the dialog into the feedback form, saved into the database.
        seen!!.findViewById<RatingBar>(R.id.dialog_rating_rating_bar).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        seen!!.findViewById<EditText>(R.id.dialog_rating_feedback).setText("more fruit")
        seen!!.findViewById<View>(R.id.dialog_rating_button_feedback_submit).performClick()
        waitFor { File(appData, "firebase_database.json").isFile }
        assertTrue(File(appData, "firebase_database.json").readText().contains("more fruit"))
        // Five stars mark the app rated and open its store page.
        app.getSharedPreferences("rating_dialog_session", 0).edit().clear().commit()
        until({ closeDictionary() }) { newRating() != null }
        val stars = seen!!.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.onTouchEvent(MotionEvent.obtain(0, 0, it, 10000f, 0f, 0)) }
        assertTrue(AppPreferences.isRateAppPlayStore)
        assertEquals("market://details?id=${app.packageName}", generateSequence { shadowOf(screen).nextStartedActivity }.last().dataString)
    }
}
