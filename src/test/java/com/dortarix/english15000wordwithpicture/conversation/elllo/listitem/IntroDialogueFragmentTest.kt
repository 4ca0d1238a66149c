package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem

import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.ConversationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.fragments.IntroDialogueFragment
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel.CategoriesIntroDialogueDataViewModel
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
        ZipFile(File(content, "data_root_conversation.zip")).use { zip ->
            zip.entries().asSequence().filter { !it.isDirectory }.forEach { entry ->
                File(data, entry.name).apply { parentFile!!.mkdirs() }.writeBytes(zip.getInputStream(entry).readBytes())
            }
        }
        File(content, "json/lesson_1.json").copyTo(File(data, "data_conversation/json/lesson_1.json"), true)
        FirebaseConfigPreferences.indexPathRowTopicContentLocked = 1

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = IntroDialogueFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // NavigationActivity asks for the first rows when the tab host sets up the conversation page.
        ViewModelProvider(activity)[CategoriesIntroDialogueDataViewModel::class.java].initDataConversation(0, 4)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.verticalConversation)
        var tries = 0
        while (list.childCount < 3 && tries++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val row0 = list.getChildAt(1)
        assertEquals("Weekend Plans", row0.findViewById<TextView>(R.id.tvTitle).text.toString())

        row0.performClick()
        val lesson = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, lesson.component!!.className)
        assertEquals("lesson_1.json", lesson.getStringExtra("json"))

        list.getChildAt(2).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_positive).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
