package com.dortarix.english15000wordwithpicture.grammar.reference

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.grammar.GrammarActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.google.android.material.bottomnavigation.BottomNavigationView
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
        fun find(v: View): View? = if (v is TextView && v.text == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(this)!!.performClick()
    }

    @Test
    fun grammarTabTreeExpandsAndALessonOpensInGrammarActivity() {
        // First run done, content present (the app's setup unzips the grammar pack; the download
        // sheet fetches a lesson's PDF).
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data/collocations").mkdirs()
        val content = File(System.getProperty("content.dir"), "grammar")
        UnzipFile.unzip(File(content, "data_root_grammar.zip"), appDir)
        File(content, "pdf/present_simple.pdf").copyTo(File(appDir, "grammar/pdf/present_simple.pdf"), true)

        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(nav).nextStartedActivity }.count() // what onCreate starts
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_grammar
        val root = nav.findViewById<View>(R.id.container)
        idleUntil { Screens.visibleTexts(root).contains("Tenses") }

        root.clickText("Tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present tenses") }
        root.clickText("Present tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present simple") }
        root.clickText("Present simple")

        val intent = shadowOf(nav).nextStartedActivity
        assertEquals(GrammarActivity::class.java.name, intent.component!!.className)
        val lesson = Robolectric.buildActivity(GrammarActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Screens.visibleTexts(lesson.window.decorView).contains("Present simple"))
    }
}
