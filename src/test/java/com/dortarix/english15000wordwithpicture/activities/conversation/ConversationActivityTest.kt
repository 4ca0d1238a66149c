/*
 * Launches the lesson screen as a category row would, passing title, identification, image and
 * json extras. Before launching, it copies the shipped lesson_1.json into the app's data folder.
 * The lesson appears after setup returns, so the tests poll for its text. They then check the tab
 * titles, a translate click that must not close the screen, two back presses, and the words on the
 * Vocabulary tab.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.tabs.TabLayout
import java.io.File
import com.dortarix.english15000wordwithpicture.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The lesson a category row opens: dialogue (lines, translate without Cloud credentials), quiz, vocabulary tabs. */
@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    private val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    private fun launchLesson(): ConversationActivity {
        // The intro picture goes through Picasso; its provider may not have run for this application.
        Screens.startProviders()
        // content.dir is a system property naming the folder of shipped content. The copy
        // overwrites any earlier file, so each test starts from the same lesson.
        File(System.getProperty("content.dir"), "data_conversation/json/lesson_1.json")
            .copyTo(File(data, "data_conversation/json/lesson_1.json"), true)
        // The first-run setup made the word folder; the lesson's words are fetched into it.
        File(data, "data/json").mkdirs()
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("title", "Weekend Plans").putExtra("identification", "lesson_1")
            .putExtra("image", "lesson_1.png").putExtra("json", "lesson_1.json")
        // setup() runs create, start and resume, so the screen is live but its dialogue may not
        // have been shown yet.
        return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
    }

    @Test
    fun lessonShowsItsTabsAndTheDialogue() {
        // Removing the credential file before launch forces the translate path that fails.
        File(data, "google_credentials/credential.json").delete()
        val activity = launchLesson()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Conversation", "Quizzes", "Vocabulary"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Idles the looper for up to about 15 s until the first dialogue line shows. A null result
        // means the lesson never rendered.
        val line = Screens.waitForText(activity.window.decorView, "What are you doing this weekend?")
        assertNotNull(line)
        // No credential file: the translate call fails in the background and the screen stays.
        (line!!.parent as View).findViewById<View>(R.id.btnTranslate).performClick()
        // A short real sleep gives the background call time to fail before the looper is drained.
        // Anything it posts to the main thread then runs before the finishing check.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun firstBackAsksForARatingAndTheNextLeaves() {
        val activity = launchLesson()
        // The first back press keeps the activity open and shows a dialog instead.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(false, activity.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The second back press, with that dialog still shown, finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vocabularyTabShowsTheLessonsWords() {
        val activity = launchLesson()
        // Index 2 is the Vocabulary tab, going by the titles checked in the first test.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        assertNotNull(Screens.waitForText(activity.window.decorView, "weekend"))
    }
}
