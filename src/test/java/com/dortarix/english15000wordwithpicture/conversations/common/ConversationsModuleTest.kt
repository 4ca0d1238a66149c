/*
 * Drives the conversations module the way a user reaches it: it builds the home-grid shell, clicks
 * its tile and replays each recorded intent into a real activity. The path goes hub, then category
 * list, then lesson, and separately hub, then examples. Robolectric only records started
 * activities, so open() builds the next screen from the intent the previous one recorded. Before
 * each test the helpers seed preferences, folders and the conversation data. Each instance notes
 * which data folders were missing at construction so that clean() removes only those, leaving
 * pre-existing data in place.
 */
package com.dortarix.english15000wordwithpicture.conversations.common

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.conversations.common.activities.ui.EllloConversationsActivity
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity
import com.dortarix.english15000wordwithpicture.conversations.navigation.activities.NavigationConversationsActivity
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.activities.SentenceExamplesActivity
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversations module from the home-grid shell's Conversations tile: hub → category list → lesson; hub → examples. */
@RunWith(RobolectricTestRunner::class)
class ConversationsModuleTest {

    /**
     * Same app folder the activities read; every path the tests create is relative to it.
     */
    private val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
    /**
     * Computed when JUnit builds the instance for a test, before that test writes anything, so it
     * holds only the folders this test creates.
     */
    private val written = listOf("data_american_sounds", "data_pictures_of_the_day", "data/json", "data/json_en_en",
        "data_conversation", "data_root_conversation", "data_sentences_examples").filterNot { File(data, it).exists() }

    @After
    fun clean() {
        // Runs after each test, passed or failed, and deletes each folder the test created, with
        // everything inside it.
        written.forEach { File(data, it).deleteRecursively() }
    }

    /**
     * Copies the recorded intent and points it at cls, so its extras reach a real instance of the
     * next screen and the recorded intent itself is left unchanged.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, Intent(intent).setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Needs the fixtures from content.dir and goes through the shell's onCreate, the second grid
     * tile and the hub's first idle before it returns the hub.
     */
    private fun hubFromTheShell(): NavigationConversationsActivity {
        Screens.startProviders()
        // Both preferences are set before the shell is built, so its onCreate already sees them.
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // Created up front so they exist when the shell starts; any that were missing before are
        // in written and get deleted afterwards.
        listOf("data_american_sounds", "data_pictures_of_the_day", "data/json").forEach { File(data, it).mkdirs() }
        val content = File(System.getProperty("content.dir"), "data_conversation")
        UnzipFile.unzip(File(content, "data_root_conversation.zip"), data)
        File(content, "json/lesson_1.json").copyTo(File(data, "data_conversation/json/lesson_1.json"), true)

        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent().setClassName(
            "com.dortarix.english15000wordwithpicture", MainNavigationActivity::class.java.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains what onCreate started: generateSequence stops at the first null, and count()
        // forces every pop, so the next nextStartedActivity is the tile click's intent.
        generateSequence { shadowOf(shell).nextStartedActivity }.count() // what onCreate starts
        shell.findViewById<RecyclerView>(R.id.view_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val hub = open(NavigationConversationsActivity::class.java, shadowOf(shell).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        return hub
    }

    private fun lessonFromTheShell(): EllloConversationsActivity {
        val hub = hubFromTheShell()
        // Position 0 of the hub grid is the conversations tile, position 1 the examples tile.
        hub.findViewById<RecyclerView>(R.id.view_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = open(CategoriesListIntroDialogueActivity::class.java, shadowOf(hub).nextStartedActivity)
        (Screens.waitForText(list.window.decorView, "Weekend Plans (review)")!!.parent as View).performClick()
        return open(EllloConversationsActivity::class.java, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun lessonShowsItsTabsAndTheDialogue() {
        val lesson = lessonFromTheShell()
        val tabs = lesson.findViewById<TabLayout>(R.id.tab_layout)
        // Three tabs, in this order; a reordering fails the comparison.
        assertEquals(listOf("Conversation", "Quizzes", "Vocabulary"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val line = Screens.waitForText(lesson.window.decorView, "What are you doing this weekend?")
        assertNotNull(line)
        // No Cloud credentials: the translation call fails and its tooltip says so; the lesson stays.
        (line!!.parent as View).findViewById<View>(R.id.btnTranslate).performClick()
        // Gives the background translation call time to fail before the idle delivers its result
        // on the main thread.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The failed translation must not close the lesson.
        assertEquals(false, lesson.isFinishing)
    }

    @Test
    fun quizTabChecksAnAnswerAndCountsTheScore() {
        val lesson = lessonFromTheShell()
        // Tab 1 is Quizzes.
        lesson.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertNotNull(Screens.waitForText(lesson.window.decorView, "Who will Ben visit?"))
        Screens.findText(lesson.window.decorView, "His grandmother")!!.performClick()
        lesson.findViewById<View>(R.id.btnCheck).performClick()
        assertEquals("Correct", lesson.findViewById<TextView>(R.id.tvCorrect).text.toString())
        // After one checked answer the question-page label reads 1 of 2.
        assertEquals("1 / 2", lesson.findViewById<TextView>(R.id.tv_question_page).text.toString())
    }

    @Test
    fun vocabularyTabShowsTheLessonsWords() {
        val lesson = lessonFromTheShell()
        // The lesson's words are fetched into the word folder once the lesson has loaded.
        assertNotNull(Screens.waitForText(lesson.window.decorView, "What are you doing this weekend?"))
        // Tab 2 is Vocabulary, selected only after the dialogue showed, because the words are
        // fetched after the lesson loads.
        lesson.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        assertNotNull(Screens.waitForText(lesson.window.decorView, "weekend"))
    }

    @Test
    fun examplesTileListsAPagesSentences() {
        // Made before the shell starts so the examples screen finds its folder; written covers it,
        // so clean() removes it afterwards.
        File(data, "data_sentences_examples/json").mkdirs()
        val hub = hubFromTheShell()
        hub.findViewById<RecyclerView>(R.id.view_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val examples = open(SentenceExamplesActivity::class.java, shadowOf(hub).nextStartedActivity)
        // The first batch of pages selects one of them; page "0" is the only one with content.
        Screens.waitForText(examples.window.decorView, "0")!!.performClick() // the page button
        assertNotNull(Screens.waitForText(examples.window.decorView, "What are you doing this weekend?"))
    }

    @Test
    fun aPageWithoutExamplesLeavesNoSpinner() {
        File(data, "data_sentences_examples/json").mkdirs()
        val hub = hubFromTheShell()
        hub.findViewById<RecyclerView>(R.id.view_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val examples = open(SentenceExamplesActivity::class.java, shadowOf(hub).nextStartedActivity)
        assertNotNull(Screens.waitForText(examples.window.decorView, "0"))
        val strip = examples.findViewById<RecyclerView>(R.id.rvHorizontal)
        // Scrolling and idling lay out position 1, so its view holder exists for the lookup below.
        strip.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Page 1 is not in the content folder, so loading its examples fails.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnPage).performClick()
        // The provider keyed to the activity returns the same view model instance the screen
        // holds, so this observes the screen's own loading state.
        val state = androidx.lifecycle.ViewModelProvider(examples)[SentenceExamplesViewModel::class.java].loadingStateSentenceExamplesViewModel
        // Polls at most 1500 rounds of about 10 ms until the state reaches the error value;
        // return@repeat ends only the current round.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value == LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO) return@repeat
            Thread.sleep(10)
        }
        // One more idle runs work posted after the state changed, before the spinner's visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO, state.value)
        // The spinner container has to be hidden once loading ends in error.
        assertEquals(View.GONE, examples.findViewById<View>(R.id.flWaiting).visibility)
    }
}
