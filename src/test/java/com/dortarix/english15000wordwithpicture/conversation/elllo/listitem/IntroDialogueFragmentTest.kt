/*
 * Walks from NavigationActivity into the Conversation tab's lesson list, with the conversation
 * pack unzipped and one lesson's JSON copied under the app's data directory. An open row starts
 * ConversationActivity with the lesson's JSON name. A row past the locked index shows a dialog
 * whose positive button starts PurchaseActivity.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem

import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.ConversationActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Page 0 of the Conversation tab: the downloaded category list, an open lesson and a locked one. */
@RunWith(RobolectricTestRunner::class)
class IntroDialogueFragmentTest {

    @Test
    fun categoriesOpenTheLessonOrThePurchaseScreen() {
        val data = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        val content = File(System.getProperty("content.dir"), "data_conversation")
        // Each file entry is written under the data directory after its parent folders are made;
        // directory entries are skipped, since the parent folders cover them.
        ZipFile(File(content, "data_root_conversation.zip")).use { zip ->
            zip.entries().asSequence().filter { !it.isDirectory }.forEach { entry ->
                File(data, entry.name).apply { parentFile!!.mkdirs() }.writeBytes(zip.getInputStream(entry).readBytes())
            }
        }
        // This is the JSON that the first row passes on, as the extra check below shows.
        File(content, "json/lesson_1.json").copyTo(File(data, "data_conversation/json/lesson_1.json"), true)
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(data, "data/collocations").mkdirs()

        // From the start: NavigationActivity's Conversation tab, page 0.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(activity).nextStartedActivity }.count() // what onCreate starts
        FirebaseConfigPreferences.indexPathRowTopicContentLocked = 1 // the remote setting: rows from 1 on are locked
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_conversation
        var list: RecyclerView? = null
        var tries = 0
        // The list appears only after the tab's fragment is built, so it is looked up again on
        // each of up to 1500 passes, 10 ms apart, until it has at least two rows.
        while ((list?.childCount ?: 0) < 2 && tries++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.findViewById(R.id.verticalConversation)
            Thread.sleep(10)
        }
        // Child 1 is lesson row 0, and adapter position 2 below is row 1, the first locked one
        // with the setting at 1.
        val row0 = list!!.getChildAt(1)
        assertEquals("Weekend Plans", row0.findViewById<TextView>(R.id.tvTitle).text.toString())

        row0.performClick()
        // Robolectric records the lesson start instead of running it.
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, lesson.component!!.className)
        assertEquals("lesson_1.json", lesson.getStringExtra("json"))

        // Scrolling lays out position 2 so that its view holder exists.
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The locked row opens a dialog, and its positive button leads to the purchase screen.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_positive).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
