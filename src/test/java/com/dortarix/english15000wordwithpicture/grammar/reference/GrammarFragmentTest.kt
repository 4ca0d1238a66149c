/*
 * Drives the grammar tab of NavigationActivity under Robolectric, from a prepared data folder down
 * to the "Present simple" leaf, and checks three outcomes: a missing lesson PDF is fetched and
 * then opened in GrammarActivity, a category whose sub item file is absent still leaves the rest
 * listed, and a locked row leads to PurchaseActivity. Each test first calls grammarTab, which sets
 * preferences, fills appDir from the zip under the content.dir system property, starts the
 * activity, switches tab and walks Tenses then Present tenses. idleUntil and clickText are the
 * shared steps: one pumps the main looper until a condition holds, the other clicks a shown
 * TextView found by its exact text.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.grammar.GrammarActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import unnamed.FirebaseConfigPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GrammarFragmentTest {
    /**
     * Folder that the tests fill, change and delete from; it outlives a single test, so whatever a
     * test adds here must be removed again, as the finally in the second test does.
     */
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /**
     * Each round advances the main looper's clock by 50 ms, checks done, then sleeps 20 ms of real
     * time so work on other threads can progress. After 250 rounds (12.5 s of looper time, at
     * least 5 s of real sleep) it returns without error, so a condition that never holds only
     * shows up in the next click or assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search from this view, children in index order, returning the first TextView
     * that is shown and whose text equals the argument; hidden matches are skipped.
     */
    private fun View.clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! makes a missing text throw a NullPointerException, which fails the test at this
        // click.
        find(this)!!.performClick()
    }

    /** The start with first run done and the grammar pack unzipped (the app's setup does it); no lesson PDF yet. */
    private fun grammarTab(lockedFromRow: Int? = null): Pair<NavigationActivity, View> {
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data/collocations").mkdirs()
        File(appDir, "grammar/pdf").mkdirs() // the app setup's folders; the pack holds none
        // The zip is read from the folder named by the content.dir system property, so that
        // property must be set for the test run.
        UnzipFile.unzip(File(System.getProperty("content.dir"), "grammar/data_root_grammar.zip"), appDir)
        // Deleted after unzipping so each test starts with the lesson absent: the first test needs
        // this to take the download path, and the third copies the file back itself.
        File(appDir, "grammar/pdf/present_simple.pdf").delete()

        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes and discards every activity queued during setup, so later nextStartedActivity
        // calls only see what the test's clicks start; count() is there only to force the lazy
        // sequence.
        generateSequence { shadowOf(nav).nextStartedActivity }.count() // what onCreate starts
        // After the start's Remote Config fetch, which sets the lock row.
        lockedFromRow?.let { FirebaseConfigPreferences.indexPathRowTopicContentLocked = it }
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_grammar
        val root = nav.findViewById<View>(R.id.container)
        // Each wait comes before its click because the list for the next level fills
        // asynchronously; the last wait stops at the leaf and leaves clicking it to the caller.
        idleUntil { Screens.visibleTexts(root).contains("Tenses") }
        root.clickText("Tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present tenses") }
        root.clickText("Present tenses")
        idleUntil { Screens.visibleTexts(root).contains("Present simple") }
        return nav to root
    }

    @Test
    fun grammarTabLeafDownloadsItsLessonThenOpensItInGrammarActivity() {
        val (nav, root) = grammarTab()
        root.clickText("Present simple")
        // The download sheet copies the PDF from the content folder and closes.
        idleUntil { File(appDir, "grammar/pdf/present_simple.pdf").isFile && nav.supportFragmentManager.findFragmentByTag("Dialog") == null }
        assertTrue(File(appDir, "grammar/pdf/present_simple.pdf").isFile)

        // The same leaf clicked again, now with its PDF present, is expected to start
        // GrammarActivity rather than download again.
        root.clickText("Present simple")
        val intent = shadowOf(nav).nextStartedActivity
        assertEquals(GrammarActivity::class.java.name, intent.component!!.className)
        // Robolectric only records started activities, so the lesson is built here from the
        // captured intent.
        val lesson = Robolectric.buildActivity(GrammarActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Screens.visibleTexts(lesson.window.decorView).contains("Present simple"))
        // Closing an unrated app's lesson first asks for a rating; the second close finishes.
        lesson.findViewById<View>(R.id.imbFinish).performClick()
        assertFalse(lesson.isFinishing)
        lesson.findViewById<View>(R.id.imbFinish).performClick()
        assertTrue(lesson.isFinishing)
    }

    @Test
    fun aCategoryWhoseSubItemFileIsMissingLeavesTheOthersListed() {
        // A second category whose sub item file the pack lacks (not downloaded yet).
        val part = File(appDir, "data_root_grammar/item_categories/item_categories_part_2.json")
        // The part file is placed beside the pack's own category parts and points at a sub item
        // file the pack does not contain.
        part.parentFile!!.mkdirs()
        part.writeText("""{"itemCategories": [{"identification": "verbs", "subItemCategories": "sub_item_categories_verbs.json", "translate": {"en": "Verbs"}}]}""")
        try {
            val (_, root) = grammarTab()
            // Seeing the leaf of the first category shows that the failing second category did not
            // stop the list from loading.
            assertTrue(Screens.visibleTexts(root).contains("Present simple"))
        } finally {
            // Removed in finally so the extra category does not reach later tests that reuse
            // appDir.
            part.delete()
        }
    }

    @Test
    fun lockedLessonOffersThePurchaseScreen() {
        // With the lock row set to 0, the test expects the Present simple leaf to be locked.
        val (nav, root) = grammarTab(lockedFromRow = 0)
        // The PDF is copied in first so the click does not take the download path and the lock
        // dialog can show.
        File(System.getProperty("content.dir"), "grammar/pdf/present_simple.pdf").copyTo(File(appDir, "grammar/pdf/present_simple.pdf"), true)
        root.clickText("Present simple")
        shadowOf(Looper.getMainLooper()).idle()
        // The button lives in the dialog's own window, so it is searched from that decor view
        // rather than from root.
        ShadowDialog.getLatestDialog().window!!.decorView.clickText("Unlock all courses")
        assertEquals(PurchaseActivity::class.java.name, shadowOf(nav).nextStartedActivity.component!!.className)
    }
}
