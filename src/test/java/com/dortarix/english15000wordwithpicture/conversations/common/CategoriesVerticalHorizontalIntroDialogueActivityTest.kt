/*
 * Runs the shelves screen under Robolectric on a data root copied folder by folder, plus one
 * lesson JSON. It waits until a horizontal shelf has children and checks that the category and
 * lesson titles are on screen. It then clicks the first lesson of the first shelf found and checks
 * the recorded intent for the lesson activity and its JSON extra.
 */
package com.dortarix.english15000wordwithpicture.conversations.common

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.activities.CategoriesVerticalHorizontalIntroDialogueActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A hub source's shelves: each shelf's lessons in a row; a lesson opens the module's lesson screen. */
@RunWith(RobolectricTestRunner::class)
class CategoriesVerticalHorizontalIntroDialogueActivityTest {

    @Test
    fun shelfLessonOpensTheLessonScreen() {
        // The lesson pictures go through Picasso; its provider may not have run for this application.
        Screens.startProviders()
        val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        val content = File(System.getProperty("content.dir"), "data_conversation")
        // Unlike the list screen's zipped root, this root is copied as a folder tree; true
        // overwrites files left by an earlier run.
        File(content, "data_root_speakingiseasy").copyRecursively(File(data, "data_root_speakingiseasy"), true)
        File(content, "json/lesson_1.json").copyTo(File(data, "data_conversation/json/lesson_1.json"), true)

        val intent = Intent(RuntimeEnvironment.getApplication(), CategoriesVerticalHorizontalIntroDialogueActivity::class.java)
            .putExtra("DATA_ROOT_PATH", "data_root_speakingiseasy")
        // setup() returns only after resume, but the shelves fill later, so the loop below polls
        // for them.
        val activity = Robolectric.buildActivity(CategoriesVerticalHorizontalIntroDialogueActivity::class.java, intent).setup().get()
        var shelf: RecyclerView? = null
        // Each round drains the main looper, then sleeps about 10 ms; return@repeat skips only the
        // rest of the current round, so the loop keeps idling until its 1500 rounds end.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Looked up on every round because the shelf row may not be inflated yet; findViewById
            // returns the first match in the hierarchy, which is the first shelf.
            shelf = activity.findViewById(R.id.rvHorizontal)
            if ((shelf?.childCount ?: 0) > 0) return@repeat
            Thread.sleep(10)
        }
        val texts = Screens.visibleTexts(activity.window.decorView)
        // The collected texts are the failure message, so a miss shows everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Everyday talk", "Weekend Plans")))

        // shelf!! fails if no shelf view ever appeared; getChildAt(0) is null if the shelf stayed
        // empty.
        shelf!!.getChildAt(0).performClick()
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals("com.dortarix.english15000wordwithpicture.conversations.common.activities.ui.EllloConversationsActivity", lesson.component!!.className)
        assertEquals("lesson_1.json", lesson.getStringExtra("JSON"))
    }
}
