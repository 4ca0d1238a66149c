/*
 * Exercises three download dialog classes from different packages, the install bottom sheet and
 * two image-show fragments, hosted on bare activities. Most tests write a topic.json word list
 * under the app's data folder and show a dialog. They then alternate main-looper idling with
 * sleeps while the dialog's own thread fetches each word's file into data/json_en_en. A dialog
 * that is no longer added marks the end of its downloads. Tests that swap the content.dir property
 * or the default uncaught-exception handler restore them in finally, and @After deletes the whole
 * app data folder.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.dialog_download

import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.fragments.ImageShowFragment
import com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.fragments.InstallBottomSheetDialog
import android.widget.ImageView
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.model.ImageWordModel
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Shared by every test in the file, and wiped after each one.
 */
private val appData = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

/** Nothing in the running app opens these dialogs yet, so they are shown on a plain host. */
@RunWith(RobolectricTestRunner::class)
class DialogDownloadFragmentTest {
    @After
    fun clean() { appData.deleteRecursively() }

    @Test
    fun downloadDialogFetchesTheListsWordFilesAndClosesAtFullProgressAndTheInstallSheetShowsItsScreenshots() {
        appData.deleteRecursively() // word files that other tests left would close the dialog at once
        // setup() takes the host through create, start and resume, so that dialogs can be shown on
        // its fragment manager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val words = listOf("apple", "banana", "book", "cherry", "garden")
        val list = File(appData, "topic.json").apply { parentFile!!.mkdirs() }
        list.writeText(words.joinToString(",", "{\"elementWords\": [", "]}") { "{\"word\": \"$it\", \"fileName\": \"$it.json\"}" })
        val dialog = DialogDownloadFragment.newInstance(list)
        // show() only queues a transaction; idling the looper commits it.
        dialog.show(host.supportFragmentManager, "Dialog"); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        var n = 0
        // At most 500 rounds of idle plus 20 ms, about 10 s. The loop ends as soon as the dialog
        // removes itself at full progress.
        while (dialog.isAdded && n++ < 500) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(dialog.isAdded)
        assertTrue(words.all { File(appData, "data/json_en_en/$it.json").exists() })

        val sheet = InstallBottomSheetDialog.newInstance()
        sheet.show(host.supportFragmentManager, "Install"); shadowOf(Looper.getMainLooper()).idle()
        // The sheet's screenshot list is expected to hold two items.
        assertEquals(2, sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        sheet.requireView().findViewById<android.view.View>(R.id.btnCancel).performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun downloadDialogsComeBackWithTheirListWhenTheHostIsRecreated() {
        // Keeps the controller rather than the activity, because recreate() is called on the
        // controller below.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // A list with no words starts no download, so only the recreation runs.
        val list = File(appData, "topic.json").apply { parentFile!!.mkdirs() }
        list.writeText("{\"elementWords\": []}")
        // Each dialog gets its own tag, so each can be looked up again after the host is rebuilt.
        com.dortarix.english15000wordwithpicture.fragment.dialogdownload.DialogDownloadFragment.newInstance(list)
            .show(host.get().supportFragmentManager, "Words")
        com.dortarix.english15000wordwithpicture.vocabularies.word_api.dialogdownload.DialogDownloadFragment.newInstance(list)
            .show(host.get().supportFragmentManager, "WordApi")
        DialogDownloadFragment.newInstance(list).show(host.get().supportFragmentManager, "WordsApi")
        shadowOf(Looper.getMainLooper()).idle()
        // Destroys and rebuilds the activity. The fragment manager restores the dialogs from saved
        // state under the same tags.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag is passed as the failure message, so a failure names the dialog that came back
        // without a view.
        listOf("Words", "WordApi", "WordsApi").forEach { assertNotNull(it, host.get().supportFragmentManager.findFragmentByTag(it)?.view) }
    }

    @Test
    fun wordsDownloadDialogTakesATopicOfFewerThanSixteenWords() {
        // Throwables from any thread are gathered here. The list is synchronized because the
        // worker thread adds to it while the test thread reads it.
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // content.dir is read as a system property pointing at the content folder. The topic
            // list is taken from its data_root/element_words.
            val topic = File(System.getProperty("content.dir"), "data_root/element_words/topic_fruits.json")
            val dialog = com.dortarix.english15000wordwithpicture.fragment.dialogdownload.DialogDownloadFragment.newInstance(topic)
            dialog.show(host.supportFragmentManager, "Dialog"); shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isAdded)
            // The word loop runs on its own thread: give it time to reach the list's end.
            var n = 0
            // Stops at the first crash or after 25 rounds of about 20 ms each.
            while (synchronized(crashes) { crashes.isEmpty() } && n++ < 25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        } finally {
            // Puts the original handler back before the assertion, so a failure cannot leave it
            // swapped.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any collected throwables in the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theInstallSheetsScreenshotShownFullSizeComesBackWhenTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        InstallBottomSheetDialog.newInstance().show(host.get().supportFragmentManager, "Install"); shadowOf(Looper.getMainLooper()).idle()
        val shots = host.get().supportFragmentManager.findFragmentByTag("Install")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView lays out no children until it is measured and laid out. Without this
        // step, getChildAt(0) would return null.
        shots.measure(0, 0); shots.layout(0, 0, 1080, 600)
        // Tapping the first screenshot is expected to add an ImageShowFragment tagged "Dialog".
        shots.getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("Dialog") is ImageShowFragment)

        host.recreate(); shadowOf(Looper.getMainLooper()).idle()
        // Checks that the restored fragment shows its dialog again after recreation, not only that
        // it still exists.
        assertTrue((host.get().supportFragmentManager.findFragmentByTag("Dialog") as ImageShowFragment).dialog!!.isShowing)
    }

    @Test
    fun closingTheDownloadDialogBeforeAWordsFileArrivesDoesNotCrashWhenItArrives() {
        appData.deleteRecursively() // a word file that other tests left would be taken without a download
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = File(appData, "topic.json").apply { parentFile!!.mkdirs() }
        list.writeText("{\"elementWords\": [{\"word\": \"apple\", \"fileName\": \"apple.json\"}]}")
        val dialog = DialogDownloadFragment.newInstance(list)
        // executePendingTransactions commits show() at once without running other queued
        // main-looper tasks.
        dialog.show(host.supportFragmentManager, "Dialog"); host.supportFragmentManager.executePendingTransactions()
        // The word loop runs on its own thread: wait until it has asked for the word's file (its folder is made first).
        var n = 0
        // Polls the folder up to 500 times at 10 ms each, about 5 s.
        while (!File(appData, "data/json_en_en").isDirectory && n++ < 500) Thread.sleep(10)
        // The user closes the dialog before the file arrives.
        dialog.dismissNow()
        // Ten rounds of idling let the download's result be delivered to a dialog that is already
        // gone.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The word's file is still expected to be written even though its dialog was dismissed.
        assertTrue(File(appData, "data/json_en_en/apple.json").exists())
    }

    @Test
    fun anImageThatFailsAfterTheDownloadDialogClosedDoesNotCrash() {
        appData.deleteRecursively() // word files that other tests left would close the dialog at once
        // A content folder that has the words' files but not their images, so each image download fails.
        val shipped = System.getProperty("content.dir")
        // The words' JSON files are copied into a temporary folder without their images. copyTo
        // throws if a word's file is missing from the shipped folder.
        val content = Files.createTempDirectory("words-without-images").toFile()
        val words = listOf("banana", "bed", "chair", "cherry", "door")
        words.forEach { File(shipped, "data/json_en_en/$it.json").copyTo(File(content, "data/json_en_en/$it.json")) }
        // The content folder is switched for the rest of the test and restored in finally.
        System.setProperty("content.dir", content.path)
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val list = File(appData, "topic.json").apply { parentFile!!.mkdirs() }
            list.writeText(words.joinToString(",", "{\"elementWords\": [", "]}") { "{\"word\": \"$it\", \"fileName\": \"$it.json\"}" })
            val dialog = DialogDownloadFragment.newInstance(list)
            dialog.show(host.supportFragmentManager, "Dialog"); shadowOf(Looper.getMainLooper()).idle()
            // The dialog closes at full progress; the last word's image fails after that.
            var n = 0
            while (dialog.isAdded && n++ < 500) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            // Keeps idling for about 25 more rounds after the dialog closes, so the late image
            // failure has time to arrive.
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertFalse(dialog.isAdded)
        } finally {
            System.setProperty("content.dir", shipped)
        }
    }

    @Test
    fun leavingTheAppWhileTheWordsDownloadClosesTheDialogWhenTheyEnd() {
        appData.deleteRecursively() // word files that other tests left would close the dialog at once
        // Keeps the controller, because pause() and stop() are driven on it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val words = listOf("apple", "banana", "book", "cherry", "garden")
        val list = File(appData, "topic.json").apply { parentFile!!.mkdirs() }
        list.writeText(words.joinToString(",", "{\"elementWords\": [", "]}") { "{\"word\": \"$it\", \"fileName\": \"$it.json\"}" })
        val dialog = DialogDownloadFragment.newInstance(list)
        dialog.show(host.get().supportFragmentManager, "Dialog"); host.get().supportFragmentManager.executePendingTransactions()
        // The user leaves the app at once: its state is saved before the downloads end.
        host.pause().stop()
        var n = 0
        // At most 250 rounds, about 5 s, for the downloads to end while the host is stopped.
        while (dialog.isAdded && n++ < 250) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(words.all { File(appData, "data/json_en_en/$it.json").exists() })
        assertFalse("the dialog is still open after the downloads ended", dialog.isAdded)
    }

    @Test
    fun theWordsImageShownFullSizeComesBackWhenTheScreenIsRecreated() {
        // Passing true lets copyTo overwrite a copy left by an earlier run instead of throwing.
        File(System.getProperty("content.dir"), "data/image/apple.png").copyTo(File(appData, "data/image/apple.png"), true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val image = com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.fragments.ImageShowFragment
            .newInstance(ImageWordModel(imageEdited = "apple.png"))
        // commitNow adds the image fragment synchronously into the activity's content view, before
        // recreate() is called.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, image, "Image").commitNow()
        host.recreate(); shadowOf(Looper.getMainLooper()).idle()
        val shown = host.get().supportFragmentManager.findFragmentByTag("Image")!!.requireView().findViewById<ImageView>(R.id.ivImageFragment)
        // After recreation the image view is expected to hold a drawable again.
        assertNotNull("the recreated screen shows no image", shown.drawable)
    }
}
