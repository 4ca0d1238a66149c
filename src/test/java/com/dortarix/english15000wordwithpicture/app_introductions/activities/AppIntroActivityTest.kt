/*
 * Robolectric tests for AppIntroActivity, run on a plain Application with AppPreferences set up by
 * hand. The first test pages through the intro and waits for the content download to reveal
 * Continue. It opens the language picker, closes it with back, and then continues to
 * MainNavigationActivity once both language codes are set. The second test removes the language
 * files and sets the "content.dir" system property to an empty folder before opening the picker.
 * It checks that the learn spinner is still wired and opens its dialog.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.activities

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.fragments.SetLanguageFragment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppIntroActivityTest {
    @Test
    fun pagesThenLanguagePickerThenHomeGrid() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager2)
        activity.findViewById<View>(R.id.btn_next).performClick()
        // One Next press moves to page 1. The pager holds 8 pages in all.
        assertEquals(1, pager.currentItem)
        assertEquals(8, pager.adapter!!.itemCount)

        // The content download ends with the last data root part: the continue button shows.
        val continueButton = activity.findViewById<View>(R.id.btn_continue)
        var waited = 0
        // The loop polls up to 100 times, idling the looper and sleeping 50 ms for the download
        // worker each time.
        while (continueButton.visibility != View.VISIBLE && waited++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, continueButton.visibility)

        // No languages chosen yet: the language picker opens.
        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no language codes stored yet, Continue puts SetLanguageFragment into the intro's
        // container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container_app_intro_activity) is SetLanguageFragment)
        // Back closes the language picker, though the hidden pager is past its first page.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.fragment_container_app_intro_activity))

        // Once both codes are set, Continue skips the picker and starts the main navigation
        // screen.
        AppPreferences.codeLanguageLearn = "en"
        AppPreferences.codeLanguageSpeak = "vi"
        continueButton.performClick()
        assertEquals("com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(AppPreferences.isFirstBuildRemastered)
    }

    @Test
    fun languagePickerStillSetsUpItsListsWhenTheLanguageFilesCannotBeDownloaded() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        val continueButton = activity.findViewById<View>(R.id.btn_continue)
        var waited = 0
        while (continueButton.visibility != View.VISIBLE && waited++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Offline from here on, and the language lists are not on the device.
        File(Environment.getDataDirectory(), "data/${activity.packageName}/languages").deleteRecursively()
        val contentDir = System.getProperty("content.dir")
        System.setProperty("content.dir", Files.createTempDirectory("empty-content").toString())
        try {
            continueButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val learn = activity.findViewById<View>(R.id.tvShowSingleChoiceSpinnerLearn)
            waited = 0
            // A click listener appears on the spinner only once the picker has set up its lists,
            // so the test waits for it before clicking.
            while (!learn.hasOnClickListeners() && waited++ < 100) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            learn.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is found under the tag "LearnLanguageSpinner".
            assertTrue(activity.supportFragmentManager.findFragmentByTag("LearnLanguageSpinner") != null)
        } finally {
            System.setProperty("content.dir", contentDir)
        }
    }
}
