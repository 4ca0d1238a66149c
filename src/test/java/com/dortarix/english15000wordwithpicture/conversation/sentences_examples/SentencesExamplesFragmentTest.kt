package com.dortarix.english15000wordwithpicture.conversation.sentences_examples

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.fragments.SentencesExamplesFragment
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Page 1 of the Conversation tab: example pages; a page's sentences are fetched and listed. */
@RunWith(RobolectricTestRunner::class)
class SentencesExamplesFragmentTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Opens the Conversation tab's examples sentences page as a user past the first run; returns the app's screen. */
    private fun openTheExamplesTab(): NavigationActivity {
        val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        // What the first-run setup leaves: the collocations folder, the Cloud credential file and the examples folder.
        File(data, "data/collocations").mkdirs()
        File(System.getProperty("content.dir"), "google_credentials/credential.json").copyTo(File(data, "google_credentials/credential.json"), true)
        File(data, "data_sentences_examples/json").mkdirs()
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"

        Screens.startProviders()
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(nav).nextStartedActivity }.count() // what onCreate starts
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_conversation
        val root = nav.findViewById<View>(R.id.container)
        idleUntil { find(root, "Examples sentences") != null }
        (find(root, "Examples sentences")!!.parent as View).performClick() // the tab
        idleUntil { Screens.visibleTexts(root).contains("0") }
        return nav
    }

    @Test
    fun examplePageListsItsSentences() {
        val nav = openTheExamplesTab()
        val root = nav.findViewById<View>(R.id.container)

        find(root, "0")!!.performClick() // the first page's button
        // The page's sentences show in the list under the page buttons
        idleUntil { find(root, "She lives in the next town.") != null }
        assertTrue(find(root, "She lives in the next town.") != null)

        // A page whose examples cannot be fetched (the content folder has none for it): after the
        // error the waiting overlay does not cover the screen.
        val state = ViewModelProvider(nav)[SentenceExamplesViewModel::class.java].loadingStateSentenceExamplesViewModel
        val fragment = find(root, "0")!!.findFragment<SentencesExamplesFragment>()
        fragment.mBinding.rvHorizontalSentence.scrollToPosition(1)
        idleUntil { find(root, "1") != null }
        find(root, "1")!!.performClick()
        idleUntil { state.value == LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO }
        assertEquals(View.GONE, fragment.mBinding.flWaiting.visibility)
    }

    @Test
    fun scrollingToTheLastPageFetchesTheNextPagesFromTheOneAfterIt() {
        val root = openTheExamplesTab().findViewById<View>(R.id.container)
        val pages = find(root, "0")!!.findFragment<SentencesExamplesFragment>().mBinding.rvHorizontalSentence
        val shown = pages.adapter!!.itemCount
        // A swipe to the last page button: the next pages arrive after a 3 s wait.
        pages.scrollBy(100_000, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { pages.adapter!!.itemCount > shown }
        pages.scrollToPosition(shown)
        idleUntil { find(root, "$shown") != null }
        assertTrue(find(root, "$shown") != null)
    }
}
