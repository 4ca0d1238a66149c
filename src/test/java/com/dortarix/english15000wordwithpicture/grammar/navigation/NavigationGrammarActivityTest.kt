/*
 * Robolectric tests of the grammar module. Each test unpacks the grammar content zip into the
 * app's data folder and deletes the present-simple PDF, so the lesson must be downloaded again. It
 * then walks the lesson tree by clicking visible titles until the download sheet has put the PDF
 * back and closed. The first test starts from the home grid's tile and follows each started intent
 * into NavigationGrammarActivity, then GrammarActivity, then the PDF viewer. The second stops the
 * activity while the download runs and checks that the file still arrives and the sheet still
 * closes.
 */
package com.dortarix.english15000wordwithpicture.grammar.navigation

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui.MainNavigationFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.grammar.navigation.activities.NavigationGrammarActivity
import com.dortarix.english15000wordwithpicture.grammar.rules.activities.GrammarActivity
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.rajat.pdfviewer.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NavigationGrammarActivityTest {
    /**
     * The app's emulated private data folder, where the content is unpacked and the lesson PDFs
     * are stored.
     */
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Up to 250 passes of 50 ms simulated idle plus a 20 ms real sleep, so background copy work
     * can finish. It returns silently on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Clicks the first shown TextView, in depth-first order, whose text equals the string; !!
     * throws if none matches. The test relies on isShown to skip hidden views that carry the same
     * title.
     */
    private fun View.clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(this)!!.performClick()
    }

    @Test
    fun homeGridTileOpensTheModuleWhoseTreeDownloadsALessonAndOpensItInThePdfViewer() {
        val content = File(System.getProperty("content.dir"), "grammar")
        // Unpacks the module's content into appDir, overwriting what an earlier test left there.
        UnzipFile.unzip(File(content, "data_root_grammar.zip"), appDir)
        // Deleting the PDF makes the lesson's download path run instead of opening the lesson
        // straight away.
        val pdf = File(appDir, "grammar/pdf/present_simple.pdf").apply { delete() }

        // The home grid's grammar tile opens the module by its class name.
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // android.R.id.content is the activity's root container, so the home fragment can be
        // hosted without a layout of its own.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, MainNavigationFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = home.findViewById<RecyclerView>(R.id.view_list)
        grid.layout(0, 0, 1080, 20000)
        // Position 3 of the home grid is the grammar tile; the tall layout before it makes sure
        // that row is bound.
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(NavigationGrammarActivity::class.java.name, open.component!!.className)

        val activity = Robolectric.buildActivity(NavigationGrammarActivity::class.java, open).setup().get()
        val root = activity.window.decorView
        idleUntil { Screens.visibleTexts(root).contains("Present tenses") }
        root.clickText("Present tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present simple") }
        root.clickText("Present simple")
        // The module's download sheet copies the PDF from the content folder and closes.
        idleUntil { pdf.isFile && activity.supportFragmentManager.fragments.none { it is DownloadBookDataBottomSheetDialogFragment } }
        // The second click on the same title, now with the PDF present, opens the lesson instead
        // of the sheet.
        root.clickText("Present simple")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GrammarActivity::class.java.name, intent.component!!.className)
        val lesson = Robolectric.buildActivity(GrammarActivity::class.java, intent).setup().get()
        // GrammarActivity starts the PDF viewer during its own setup, so the intent is already
        // queued.
        val viewer = shadowOf(lesson).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, viewer.component!!.className)
        // Checks every extra rather than one key, so it passes whichever key carries the path, as
        // long as the path ends in present_simple.pdf.
        assertTrue(viewer.extras!!.keySet().any { viewer.extras!!.get(it).toString().endsWith("present_simple.pdf") })
        val reader = Robolectric.buildActivity(PdfViewerActivity::class.java, viewer).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The viewer shows the file name without its extension, and it must not be finishing, as
        // it would be if the file failed to open.
        assertTrue(Screens.visibleTexts(reader.window.decorView).contains("present_simple") && !reader.isFinishing)
    }

    @Test
    fun leavingTheModuleWhileALessonDownloadsClosesItsSheetWhenItEnds() {
        UnzipFile.unzip(File(File(System.getProperty("content.dir"), "grammar"), "data_root_grammar.zip"), appDir)
        val pdf = File(appDir, "grammar/pdf/present_simple.pdf").apply { delete() }
        val controller = Robolectric.buildActivity(NavigationGrammarActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        idleUntil { Screens.visibleTexts(root).contains("Present tenses") }
        root.clickText("Present tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present simple") }
        root.clickText("Present simple")
        // The user leaves the app at once: its state is saved before the download ends.
        controller.pause().stop()
        idleUntil { pdf.isFile && activity.supportFragmentManager.fragments.none { it is DownloadBookDataBottomSheetDialogFragment } }
        assertTrue(pdf.isFile)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DownloadBookDataBottomSheetDialogFragment })
    }
}
