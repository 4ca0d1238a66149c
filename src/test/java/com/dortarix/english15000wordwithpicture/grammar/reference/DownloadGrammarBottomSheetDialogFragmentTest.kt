package com.dortarix.english15000wordwithpicture.grammar.reference

import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.grammar.reference.dialogfragment.DownloadGrammarBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadGrammarBottomSheetDialogFragmentTest {
    private val pdfDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/grammar/pdf")

    /** Shows the sheet on a fresh activity and runs the looper until it closes; the PDF starts missing. */
    private fun runSheet(show: (AppCompatActivity) -> androidx.fragment.app.DialogFragment) {
        pdfDir.mkdirs()
        File(pdfDir, "present_simple.pdf").delete()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = show(activity)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertTrue(File(pdfDir, "present_simple.pdf").isFile)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun downloadsTheLessonPdfAndCloses() = runSheet { activity ->
        DownloadGrammarBottomSheetDialogFragment.newInstanceTopic(Leaf("Present simple", "present_simple.pdf"))
            .also { it.show(activity.supportFragmentManager, "download") }
    }

    @Test
    fun moduleSheetDownloadsTheLessonPdfAndCloses() = runSheet { activity ->
        DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(
            com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf("Present simple", "present_simple.pdf"))
            .also { it.show(activity.supportFragmentManager, "download") }
    }
}
