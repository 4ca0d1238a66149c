package com.dortarix.english15000wordwithpicture.grammar.reference

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.grammar.GrammarActivity
import com.dortarix.english15000wordwithpicture.grammar.reference.fragments.GrammarFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.GrammarViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GrammarFragmentTest {
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun View.clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(this)!!.performClick()
    }

    @Test
    fun treeExpandsAndALessonOpensInGrammarActivity() {
        // The app's setup unzips the grammar pack; the download sheet fetches a lesson's PDF.
        val content = File(System.getProperty("content.dir"), "grammar")
        UnzipFile.unzip(File(content, "data_root_grammar.zip"), appDir)
        File(content, "pdf/present_simple.pdf").copyTo(File(appDir, "grammar/pdf/present_simple.pdf"), true)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val root = FrameLayout(activity).apply { id = R.id.container }
        activity.setContentView(root)
        activity.supportFragmentManager.beginTransaction().add(R.id.container, GrammarFragment.newInstance()).commitNow()
        // NavigationActivity asks the shared view model for the first parts.
        ViewModelProvider(activity)[GrammarViewModel::class.java].initData(0, 15)
        idleUntil { Screens.visibleTexts(root).contains("Tenses") }

        root.clickText("Tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present tenses") }
        root.clickText("Present tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present simple") }
        root.clickText("Present simple")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GrammarActivity::class.java.name, intent.component!!.className)
        val lesson = Robolectric.buildActivity(GrammarActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Screens.visibleTexts(lesson.window.decorView).contains("Present simple"))
    }
}
