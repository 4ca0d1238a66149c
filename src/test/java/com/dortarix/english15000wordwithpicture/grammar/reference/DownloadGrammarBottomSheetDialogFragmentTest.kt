package com.dortarix.english15000wordwithpicture.grammar.reference

import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.grammar.reference.dialogfragment.DownloadGrammarBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// MyApplication is not in the build yet: a plain Application hosts the sheet.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadGrammarBottomSheetDialogFragmentTest {
    @Test
    fun downloadsTheLessonPdfAndCloses() {
        val pdfDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/grammar/pdf")
        pdfDir.mkdirs()
        File(pdfDir, "present_simple.pdf").delete()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = DownloadGrammarBottomSheetDialogFragment.newInstanceTopic(Leaf("Present simple", "present_simple.pdf"))
        sheet.show(activity.supportFragmentManager, "download")
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertTrue(File(pdfDir, "present_simple.pdf").isFile)
        assertFalse(sheet.isAdded)
    }
}
