package com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment

import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment as TopicDownloadSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadBottomSheetDialogFragmentTest {
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /** Shows the topic's sheet on a new activity and runs it until it closes (up to about 25 s); gives the sheet. */
    private fun showUntilClosed(topic: HorizontalModel): DownloadBottomSheetDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
        sheet.show(activity.supportFragmentManager, "download")
        for (i in 0 until 250) {
            // The sheet starts after 500 ms on its worker thread: the clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        return sheet
    }

    @Test
    fun fetchesTheTopicWordsThenCloses() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // The app's setup makes the data folders; the test starts with the files missing.
        File(appDir, "data_root/element_words").mkdirs()
        File(appDir, "data/json").mkdirs()
        File(appDir, "data_root/element_words/topic_fruits.json").delete()
        File(appDir, "data/json/peach.json").delete()
        val sheet = showUntilClosed(HorizontalModel("fruits", null, "Fruits", null, 8, "topic_fruits.json", "topic_fruits_config.json", 0))
        // The eighth word brings the bar to 100 and the sheet closes.
        assertTrue(File(appDir, "data_root/element_words/topic_fruits.json").isFile)
        assertTrue(File(appDir, "data/json/peach.json").isFile)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aTopicOfSixWordsAlreadyListedOnDiskClosesOnceItsWordsArrive() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data_root/element_words").mkdirs()
        File(appDir, "data/json").mkdirs()
        File(appDir, "data/json/lamp.json").delete()
        // The topic's word list is fetched first, as the app does, so the sheet finds it on disk.
        var listed = false
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}
            override fun onFinishDownload() { listed = true }
            override fun onProgress(progress: Int) {}
            override fun onFail(errorInfo: String) {}
        }).download(DataDownloadType.ElementWords, "topic_home.json")
        for (i in 0 until 250) { if (listed) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val sheet = showUntilClosed(HorizontalModel("home", null, "Home", null, 6, "topic_home.json", "topic_home_config.json", 0))
        // The sixth of six words brings the bar to 100.
        assertTrue(File(appDir, "data/json/lamp.json").isFile)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aTopicSheetRebuiltWithItsActivityClosesInsteadOfCrashing() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val topic = HorizontalModel("fruits", null, "Fruits", null, 8, "topic_fruits.json", "topic_fruits_config.json", 0)
        TopicDownloadSheet.newInstanceTopic(topic).show(controller.get().supportFragmentManager, "Dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // A rotation rebuilds the sheet with its empty constructor, without the topic.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("Dialog") == null)
    }
}
