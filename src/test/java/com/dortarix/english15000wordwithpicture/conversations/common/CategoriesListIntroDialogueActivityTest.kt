/*
 * Runs the conversations category-list screen under Robolectric against fixture data copied into
 * the app's data folder. start() unpacks the data root and one lesson JSON, then builds the
 * activity with that root named in its intent. It returns the controller so a test can recreate
 * the screen. The first test waits for the vertical list to fill and checks the second row's
 * title, then checks that a click starts the lesson screen with the lesson's JSON. The second test
 * counts the horizontal page buttons before and after a scroll and across a recreate.
 */
package com.dortarix.english15000wordwithpicture.conversations.common

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import java.io.File
import com.dortarix.english15000wordwithpicture.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The hub's conversations tile: the source's categories page by page; a category opens the module's lesson. */
@RunWith(RobolectricTestRunner::class)
class CategoriesListIntroDialogueActivityTest {

    private fun start(): ActivityController<CategoriesListIntroDialogueActivity> {
        // The lesson pictures go through Picasso; its provider may not have run for this application.
        Screens.startProviders()
        // The app's own folder under Robolectric's data directory; the activity reads the unzipped
        // root and the lesson from here, so both must land here before setup() runs.
        val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        // The fixtures folder comes from the content.dir system property, which the test run has
        // to supply.
        val content = File(System.getProperty("content.dir"), "data_conversation")
        UnzipFile.unzip(File(content, "data_root_conversation.zip"), data)
        // Overwrite is true so a second run over an existing copy does not throw
        // FileAlreadyExistsException; Kotlin's copyTo also creates the missing parent folders.
        File(content, "json/lesson_1.json").copyTo(File(data, "data_conversation/json/lesson_1.json"), true)

        val intent = Intent(RuntimeEnvironment.getApplication(), CategoriesListIntroDialogueActivity::class.java)
            .putExtra("DATA_ROOT_PATH", "data_root_conversation")
        // setup() runs create, start, postCreate, resume and visible, so the views exist when this
        // returns.
        return Robolectric.buildActivity(CategoriesListIntroDialogueActivity::class.java, intent).setup()
    }

    @Test
    fun categoryOfTheFirstPageOpensTheLesson() {
        val activity = start().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvVertical)
        // Polls at most 1500 rounds of about 10 ms each. Every round first drains the main looper
        // so posted load results reach the list. return@repeat ends only the current round, so
        // once rows exist the remaining rounds just idle and check again without sleeping.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // More than one child is needed because child 1 is read below.
            if (list.childCount > 1) return@repeat
            Thread.sleep(10)
        }
        // If loading never produced two rows, getChildAt returns null here and the next line
        // throws.
        val row = list.getChildAt(1)
        assertEquals("Weekend Plans (review)", row.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())

        row.performClick()
        // nextStartedActivity pops the intent the click recorded; it is null if nothing was
        // started, which fails the test on the next line.
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals("com.dortarix.english15000wordwithpicture.conversations.common.activities.ui.EllloConversationsActivity", lesson.component!!.className)
        // The extra carries only the file name, matching the lesson copied into
        // data_conversation/json.
        assertEquals("lesson_1.json", lesson.getStringExtra("JSON"))
    }

    /** The page buttons a scroll loaded on (pages 11 to 20 after the first 0 to 10) are all listed again on the
     *  screen made anew (a rotation), so the next scroll asks on from page 21. */
    @Test
    fun pagesLoadedOnAreListedAgainAfterARotation() {
        val controller = start()
        // Looked up again on each call because recreate() replaces the activity and its views; a
        // reference kept from before would point at the destroyed screen.
        fun pages() = controller.get().findViewById<RecyclerView>(R.id.rvHorizontal)
        shadowOf(Looper.getMainLooper()).idle()
        // 11 buttons for pages 0 to 10, the first batch.
        assertEquals(11, pages().adapter!!.itemCount)
        // Scrolling far past the end asks for the next batch; idleFor then advances the looper
        // clock three seconds so delayed work runs.
        pages().scrollBy(10000, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // 11 + 10 = 21 buttons, pages 0 to 20.
        assertEquals(21, pages().adapter!!.itemCount)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Still 21 after recreate: the rebuilt screen lists the pages loaded before the rotation.
        assertEquals(21, pages().adapter!!.itemCount)
        pages().scrollBy(10000, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // 21 + 10 = 31, so the scroll after the rotation went on from page 21 rather than
        // reloading pages 11 to 20.
        assertEquals(31, pages().adapter!!.itemCount)
    }
}
