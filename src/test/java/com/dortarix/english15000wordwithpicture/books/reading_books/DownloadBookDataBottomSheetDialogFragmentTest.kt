/*
 * Tests the bottom sheet that downloads a book's JSON into the app's book_data/json folder. A
 * known book is saved and the sheet closes, an unknown one closes with no file, and a host stopped
 * mid-download still ends with the file and a closed sheet. Each test deletes the target file
 * first and polls the main looper until the sheet is no longer added.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books

import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadBookDataBottomSheetDialogFragmentTest {
    private val jsonDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/book_data/json")

    private fun showSheet(json: String): DownloadBookDataBottomSheetDialogFragment {
        // getDataDirectory is the machine's /data here: start from a missing file.
        jsonDir.mkdirs()
        // Deleting first means that a file found afterwards was written by this test.
        File(jsonDir, json).delete()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The item's json name is the file that the sheet fetches and saves under jsonDir.
        val item = HorizontalModelBooksGenres("b", "Book", null, "b.png", json, "b_config.json")
        val sheet = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(item)
        sheet.show(activity.supportFragmentManager, "download")
        // Up to 250 idle passes with 20 ms sleeps, about 5 s, ending early once the sheet has
        // dismissed itself.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        return sheet
    }

    @Test
    fun downloadsTheBookJsonAndCloses() {
        val sheet = showSheet("the_little_garden.json")
        assertTrue(File(jsonDir, "the_little_garden.json").isFile)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun missingBookClosesWithoutAFile() {
        val sheet = showSheet("no_such_book.json")
        // exists() rather than isFile: nothing at all may be left under that name.
        assertFalse(File(jsonDir, "no_such_book.json").exists())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun leavingTheAppWhileTheBookDownloadsClosesTheSheetWhenItEnds() {
        jsonDir.mkdirs()
        File(jsonDir, "a_walk_in_town.json").delete()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().setTheme(R.style.AppTheme)
        val item = HorizontalModelBooksGenres("b", "Book", null, "b.png", "a_walk_in_town.json", "b_config.json")
        val sheet = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(item)
        sheet.show(host.get().supportFragmentManager, "download")
        // The user leaves the app at once: its state is saved before the download ends.
        host.pause().stop()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertTrue(File(jsonDir, "a_walk_in_town.json").isFile)
        assertFalse(sheet.isAdded)
    }
}
