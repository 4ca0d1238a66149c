/*
 * Starts NavigationActivity under Robolectric with prepared files in the app's data folder, opens
 * the Profile tab and follows each path it leads to: word counts and the review chart, the
 * progress pager, the known and to-learn lists with their detail screen, settings switches, the
 * widget prompt, wallpaper screens and night mode. startOnProfile writes the flags and word files
 * each test relies on. settle advances the main looper with short real sleeps so work from other
 * threads can land before an assertion. Screens are found through the fragment manager, and lists
 * are laid out by hand with layOut so RecyclerView binds rows the test can read.
 */
package com.dortarix.english15000wordwithpicture.profiles

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service.LockScreenService
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service.NotificationService
import com.dortarix.english15000wordwithpicture.profiles.configurations.ConfigurationsFragment
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.fragments.ProgressWeekFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeProcess
import com.dortarix.english15000wordwithpicture.profiles.progress.model.VocabularyReviewModel
import com.dortarix.english15000wordwithpicture.profiles.review_word.fragments.ReviewWordKnewFragment
import com.dortarix.english15000wordwithpicture.profiles.review_word.fragments.ReviewWordToLearnFragment
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments.TabHostVocabularyFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.dortarix.english15000wordwithpicture.wallpapers.adapters.LoadMoreWallpaperAdapter
import com.dortarix.english15000wordwithpicture.wallpapers.fragments.WallpaperFragment
import com.dortarix.english15000wordwithpicture.wallpapers.fragments.WallpaperLoadMoreFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The Profile tab of NavigationActivity and what it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * Kept as a field because the wallpaper test recreates the activity and then needs
     * controller.get() to reach the new one.
     */
    private lateinit var controller: ActivityController<NavigationActivity>
    /**
     * The app's folder under Robolectric's data directory; the screens under test read the files
     * written here.
     */
    private val appDir = File(Environment.getDataDirectory(), "data/${RuntimeEnvironment.getApplication().packageName}")

    /**
     * Each round advances the main looper's clock by 100 ms and sleeps 50 ms of real time. The
     * loop goes on while until() is false or fewer than five checks have passed, so at least six
     * rounds run even with the default, about 600 ms of looper time. It stops at 100 rounds
     * without failing, so a condition never met shows up only in the next assertion.
     */
    private fun settle(until: () -> Boolean = { true }) {
        var waited = 0
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } while ((!until() || waited < 5) && ++waited < 100)
    }

    /**
     * Builds the word-list JSON the app reads: words("apple") gives
     * {"elementWords":[{"word":"apple","fileName":"apple.json"}]}, and more words are joined by
     * commas inside the array.
     */
    private fun words(vararg w: String) = w.joinToString(",", """{"elementWords":[""", "]}") { """{"word":"$it","fileName":"$it.json"}""" }

    /**
     * Measures and places a view at exactly 1080 px by the given height, so a RecyclerView binds
     * the rows that fit and findViewHolderForAdapterPosition can return them; a smaller height
     * binds fewer rows.
     */
    private fun layOut(v: View, height: Int = 1920) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
    }

    /** First run done, content present, one word marked known and two to learn; opens the Profile tab. */
    private fun startOnProfile(): NavigationActivity {
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data/collocations").mkdirs()
        File(appDir, "data_flash_card").mkdirs()
        // The flash-card file is named after LocalDate.now(), so it matches the day the test runs.
        File(appDir, "data_flash_card/${LocalDate.now()}.json").writeText(words("apple", "book", "river"))
        File(appDir, "data_saved").mkdirs()
        // apple is the one known word, and book and river are the two to learn: the counts and
        // list contents the tests below expect.
        File(appDir, "data_saved/element_words_topic_already_knew.json").writeText(words("apple"))
        File(appDir, "data_saved/element_words_topic_should_learn.json").writeText(words("book", "river"))
        controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val nav = controller.get()
        // Lets start-up work finish before the tab switch.
        settle()
        nav.tab(R.id.navigation_profile)
        return nav
    }

    private fun NavigationActivity.tab(id: Int) {
        // Selecting by id goes through the bottom navigation's listener, as a tap would, and
        // settle lets the new fragment attach.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        settle()
    }

    /**
     * single() fails if there is not exactly one ProfileFragment, and requireView() fails if it
     * has no view.
     */
    private fun NavigationActivity.profile(): View = supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()

    /** The word-of-the-day page of the Vocabulary tab loads the saved marks that the profile counts. */
    private fun NavigationActivity.visitWordOfTheDay() {
        tab(R.id.navigation_vocabulary)
        // getTabAt(1)!! fails the test if the pager has fewer than two tabs.
        supportFragmentManager.fragments.filterIsInstance<TabHostVocabularyFragment>().single()
            .requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        settle()
        tab(R.id.navigation_profile)
    }

    @Test
    fun profileCountsTheMarkedWordsAndChartsTheReviewDays() {
        // The review folder is emptied and given one file with the value 7, so the chart must show
        // exactly that one bar.
        File(appDir, "vocabulary_review").apply { deleteRecursively(); mkdirs() }
            .resolve("2026-12-17.json").writeText(VocabularyReviewModel("2026-12-17", 7).toJson())
        val nav = startOnProfile()
        nav.visitWordOfTheDay()
        val profile = nav.profile()
        assertEquals("1", profile.findViewById<TextView>(R.id.tvValueAlreadyKnew).text.toString())
        assertEquals("2", profile.findViewById<TextView>(R.id.tvValueShouldLearn).text.toString())
        // Data set 0 is the chart's first; entries.single() fails unless the one review file gives
        // one bar.
        val bars = profile.findViewById<BarChart>(R.id.chartBar).data.getDataSetByIndex(0)
        assertEquals(7f, bars.entries.single().y)
    }

    @Test
    fun progressPagerShowsTodaysTimeAndTheWeekChart() {
        val today = LocalDate.now().toString()
        // 3725 s is 1 h 2 min 5 s, which is why only the 01:02: prefix is checked.
        File(appDir, "progress_datetime").apply { mkdirs() }.resolve("$today.json").writeText(DateTimeProcess.toJson(DateTimeProcess(3725f, today)))
        val nav = startOnProfile()
        val profile = nav.profile()
        assertTrue(profile.findViewById<TextView>(R.id.tvTimerDate).text.startsWith("01:02:")) // 3725 s saved today; the study timer runs on

        // Page 1 is the week page; its fragment is found in ProfileFragment's child fragment
        // manager, where the pager keeps its pages.
        profile.findViewById<ViewPager2>(R.id.tabs_viewpager).currentItem = 1
        settle()
        val week = nav.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().childFragmentManager.fragments.filterIsInstance<ProgressWeekFragment>().single()
        val chart = week.requireView().findViewById<CombinedChart>(R.id.chart)
        // The bar holds today's seconds over 60: 3725 / 60 is about 62.08.
        assertEquals(3725f / 60, chart.data.barData.getDataSetByIndex(0).entries.single().y)
    }

    @Test
    fun knownAndToLearnRowsListTheMarkedWordsAndOpenTheirDetail() {
        val nav = startOnProfile()
        nav.visitWordOfTheDay()
        // Opens a review screen from a profile row, reads each word in its list and closes it with
        // imbFinish, so the next call starts from the profile again; both screens use the list id
        // rvReviewWordKnew.
        fun review(row: Int): List<String> {
            nav.profile().findViewById<View>(row).performClick()
            settle()
            val screen = nav.supportFragmentManager.fragments.single { it is ReviewWordKnewFragment || it is ReviewWordToLearnFragment }
            val list = screen.requireView().findViewById<RecyclerView>(R.id.rvReviewWordKnew)
            layOut(list)
            // The !! fails if layOut left a row unbound.
            val words = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvWordList).text.toString() }
            screen.requireView().findViewById<View>(R.id.imbFinish).performClick()
            settle()
            return words
        }
        // Each list follows the files written by startOnProfile, in the order written.
        assertEquals(listOf("apple"), review(R.id.rlKnew))
        assertEquals(listOf("book", "river"), review(R.id.rlToLearn))

        nav.profile().findViewById<View>(R.id.rlKnew).performClick()
        settle()
        val list = nav.supportFragmentManager.fragments.filterIsInstance<ReviewWordKnewFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvReviewWordKnew)
        layOut(list)
        // Row 0 of the known list is apple; tapping it must leave a visible DetailFragment.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertTrue(nav.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single().isVisible)
    }

    @Test
    fun settingsSwitchTheLockScreenWordsAndShareTheApp() {
        val nav = startOnProfile()
        nav.profile().findViewById<View>(R.id.imbSettings).performClick()
        settle()
        val settings = nav.supportFragmentManager.fragments.filterIsInstance<ConfigurationsFragment>().single().requireView()
        // The settings screen hides the bottom navigation.
        assertEquals(View.GONE, nav.findViewById<View>(R.id.bottom_navigation).visibility)
        // Forced off so the click turns it on, whatever an earlier test left in the preferences.
        AppPreferences.isLockScreenNotifications = false
        settings.findViewById<CompoundButton>(R.id.swLockScreenNotifications).performClick()
        assertTrue(AppPreferences.isLockScreenNotifications)
        settle()
        // Turning the switch on starts LockScreenService.
        assertEquals(LockScreenService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component?.className)

        val shadow = shadowOf(nav)
        // Drains every recorded activity start, so the read after the share click sees only the
        // start it causes.
        while (shadow.nextStartedActivity != null) Unit
        settings.findViewById<View>(R.id.llShare).performClick()
        // Share starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadow.nextStartedActivity.action)
    }

    @Test
    fun widgetsRowOpensTheAddWidgetPrompt() {
        // Starts false so the checkbox click below can be seen setting it.
        AppPreferences.isDoNotAskOpenWidgets = false
        val nav = startOnProfile()
        nav.profile().findViewById<View>(R.id.llWidgets).performClick()
        settle()
        val prompt = nav.supportFragmentManager.fragments.filterIsInstance<SettingsWidgetFragment>().single()
        // Its texts are fetched from the content's translated texts, and the prompt shows them.
        assertTrue(listOf(FileNameTranslator.Widgets, FileNameTranslator.Step1, FileNameTranslator.TapWidget, FileNameTranslator.Step4)
            .all { File(appDir, "app_translator_support/${it.fileName}").exists() })
        assertEquals(listOf("Widgets", "Step 1", "Tap widget", "Step 4"), listOf(R.id.tvWidgets, R.id.tv_step_1, R.id.tv_tap_widget, R.id.tv_step_4)
            .map { prompt.requireView().findViewById<TextView>(it).text.toString() })
        prompt.requireView().findViewById<CompoundButton>(R.id.cvDoNotAskOpenWidgets).performClick()
        assertTrue(AppPreferences.isDoNotAskOpenWidgets)
        // imbFinish closes the prompt, and isAdded is false once it is removed.
        prompt.requireView().findViewById<View>(R.id.imbFinish).performClick()
        settle()
        assertFalse(prompt.isAdded)
    }

    @Test
    fun wallpaperRowListsTheCategoriesAndChangeSavesTheTappedOne() {
        // The zipped wallpaper data is unpacked into the app folder, and the image files are
        // copied over any left from earlier runs.
        val content = File(System.getProperty("content.dir"), "data_wallpaper")
        UnzipFile.unzip(File(content, "data_root_wallpaper.zip"), appDir)
        content.resolve("image").copyRecursively(File(appDir, "data_wallpaper/image"), overwrite = true)
        AppPreferences.codeLanguageLearn = "en" // chosen at the first run
        val nav = startOnProfile()
        nav.profile().findViewById<View>(R.id.llTheme).performClick()
        settle()
        val wallpapers = nav.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
        assertTrue(wallpapers.isVisible)
        val categories = wallpapers.requireView().findViewById<RecyclerView>(R.id.verticalRvTopic)
        // Waits for more than one category row, since row 1 is read next; settle stops after 100
        // rounds, and the lookup then fails.
        settle { (categories.adapter?.itemCount ?: 0) > 1 }
        layOut(categories)
        val row = categories.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sea", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        val thumbnails = row.findViewById<RecyclerView>(R.id.horizontalRv)
        assertEquals(4, thumbnails.adapter!!.itemCount) // three wallpapers and the "more" cell

        // The second cell is tapped, and sea_2.png is what Change must save as the background.
        thumbnails.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val setting = nav.supportFragmentManager.fragments.filterIsInstance<WallpaperSettingFragment>().single()
        setting.requireView().findViewById<Button>(R.id.btnChange).performClick()
        settle()
        assertEquals("sea_2.png", AppPreferences.imageBackground)
    }

    /** A category of thirty wallpapers: the row's "more" screen lists the first twenty, a scroll pages on from the
     *  twenty-first, and made again (a rotation) the screen lists them again. */
    @Test
    fun wallpaperMoreScreenPagesOnFromTheTwentyFirstAndComesBackAfterARotation() {
        val sea = (1..30).map { "sea_$it.png" }
        // The category declares 30 wallpapers but lists one inline; its full list is in sea.json,
        // named by wallpaperElementLoadMore.
        File(appDir, "data_root_wallpaper/element_categories").apply { mkdirs() }.resolve("element_categories_wallpaper_0.json")
            .writeText("""{"identification": "sea", "wallpaperCount": 30, "wallpaper": ["sea_1.png"], "wallpaperElementLoadMore": "sea.json", "translate": {"en": "Sea"}}""")
        File(appDir, "data_root_wallpaper/element_topics").apply { mkdirs() }.resolve("sea.json")
            .writeText("""{"identification": "sea", "wallpaper": [${sea.joinToString(",") { "\"$it\"" }}]}""")
        AppPreferences.codeLanguageLearn = "en" // chosen at the first run
        startOnProfile().profile().findViewById<View>(R.id.llTheme).performClick()
        settle()
        val categories = controller.get().supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.verticalRvTopic)
        settle { (categories.adapter?.itemCount ?: 0) > 1 }
        layOut(categories)
        // btnMore on row 1 opens WallpaperLoadMoreFragment.
        categories.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnMore).performClick()
        fun wallpapers() = controller.get().supportFragmentManager.fragments.filterIsInstance<WallpaperLoadMoreFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.verticalRv)
        // Reads names through the adapter, so unbound rows count as well.
        fun shown(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { (list.adapter as LoadMoreWallpaperAdapter).getItemAtPosition(it) }
        settle()
        val list = wallpapers()
        assertEquals(sea.take(20), shown(list))
        // With 480 px of height, a 300 px scroll and a settle, 26 names are expected: the first
        // twenty and six more.
        layOut(list, 480) // shorter than the twenty tiles, so it scrolls
        list.scrollBy(0, 300)
        settle()
        assertEquals(sea.take(26), shown(list))

        // recreate() builds a new activity in place of the old one; wallpapers() reads through
        // controller.get() so it finds the new screen.
        controller.recreate()
        settle()
        assertEquals(sea.take(20), shown(wallpapers()))
    }

    @Test
    fun notificationsOnTopSwitchStartsItsServiceAgainAfterABootOnlyWhileOn() {
        val app = RuntimeEnvironment.getApplication()
        // Forced off so the first click turns it on and the second turns it off.
        AppPreferences.isNotificationsOnTop = false
        val switch = startOnProfile().profile().findViewById<CompoundButton>(R.id.swNotificationsOnTop)
        // Drains recorded service starts, sends BOOT_COMPLETED to this package only, and reports
        // whether any start after it is NotificationService; generateSequence ends at the first
        // null.
        fun bootStartsIt(): Boolean {
            while (shadowOf(app).nextStartedService != null) Unit
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            settle()
            return generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == NotificationService::class.java.name }
        }
        switch.performClick()
        assertTrue(bootStartsIt())
        switch.performClick()
        assertFalse(bootStartsIt())
    }

    @Test
    fun nightModeOnThenOffRestartsTheTabs() {
        // Starts in day mode so the loop's first pass turns night on and the second turns it off.
        AppPreferences.isNightMode = false
        var nav = startOnProfile()
        for (night in listOf(true, false)) {
            nav.profile().findViewById<View>(R.id.imbSettings).performClick()
            settle()
            // Drains earlier activity starts so the restart read below is the one the switch
            // caused.
            while (shadowOf(nav).nextStartedActivity != null) Unit
            nav.supportFragmentManager.fragments.filterIsInstance<ConfigurationsFragment>().single()
                .requireView().findViewById<CompoundButton>(R.id.swNightMode).performClick()
            settle()
            assertEquals(night, AppPreferences.isNightMode)
            assertTrue(nav.isFinishing)
            val restart = shadowOf(nav).nextStartedActivity
            assertEquals(NavigationActivity::class.java.name, restart.component?.className)
            // The finished activity is replaced by one built from the recorded restart intent, and
            // the loop goes on with it.
            nav = Robolectric.buildActivity(NavigationActivity::class.java, restart).setup().get()
            settle()
            nav.tab(R.id.navigation_profile)
            // Unlike the settings screen, the new activity shows the bottom navigation again.
            assertEquals(View.VISIBLE, nav.findViewById<View>(R.id.bottom_navigation).visibility)
        }
    }
}
