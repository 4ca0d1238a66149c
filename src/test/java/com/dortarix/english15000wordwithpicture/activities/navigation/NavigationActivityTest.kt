/*
 * Runs NavigationActivity with preferences and folders prepared per test. Marking the first build
 * done and creating the collocations folder keeps the app on the navigation screen. One test
 * checks the cached remote flags, the purchase screen and both buttons of the quit dialog. Another
 * waits for the reminder dialog, which is raised from a background thread. The third recreates the
 * screen and checks that only the chosen tab's fragment is visible.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {
    @Test
    fun cachesTheRemoteFlagsOpensThePurchaseScreenAndAsksBeforeQuitting() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.isFirstBuildRemastered = true
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        // Set to 0 first, so the check for 45 below can only pass if the start wrote the value
        // read from the remote config.
        FirebaseConfigPreferences.adTimerShowAd = 0
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // remote_config.json in the content folder, cached in the preferences
        assertEquals(45, FirebaseConfigPreferences.adTimerShowAd)
        // The purchase screen must be the first started activity the shadow returns.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(nav).nextStartedActivity.component?.className)

        nav.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Quit", shadowOf(dialog).title)
        // The negative button only dismisses the dialog; the screen stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(nav.isFinishing)
        nav.onBackPressed()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the positive click lets anything the click posts run before the finishing
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nav.isFinishing)
    }

    @Test
    fun onTopWordsWithNotificationsOffShowTheReminderDialogAtTheStart() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.isNotificationsOnTop = true
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        // Notifications being disabled is the condition under which the reminder dialog is
        // expected.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Robolectric.buildActivity(NavigationActivity::class.java).setup()

        // the start applies the on-top setting on a background thread
        var dialog: Dialog? = null
        // Up to 300 rounds of a 10 ms sleep and a looper idle, stopping once any dialog has been
        // shown. If none appears, the !! below fails.
        repeat(300) { if (dialog == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); dialog = ShadowDialog.getLatestDialog() } }
        assertEquals("Reminder notifications have been turned off", dialog!!.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aRecreatedScreenShowsOnlyTheChosenTab() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Choosing a tab other than the default before recreation shows whether the saved
        // selection is restored.
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_book
        shadowOf(Looper.getMainLooper()).idle()

        // a rotation: the bar keeps the book tab, and each tab shows its page alone
        nav.recreate(); shadowOf(Looper.getMainLooper()).idle()
        // recreate() makes a new instance. single() finds it as the only resumed
        // NavigationActivity, and fails if more than one is resumed.
        val restored = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<NavigationActivity>().single()
        val bar = restored.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Lists every visible fragment, not just the container's, so a page restored alongside a
        // newly added one would make the list longer than one.
        fun shown() = restored.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
        assertEquals(listOf("TabHostBookFragment"), shown())
        bar.selectedItemId = R.id.navigation_vocabulary; shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("TabHostVocabularyFragment"), shown())
        bar.selectedItemId = R.id.navigation_book; shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("TabHostBookFragment"), shown())
    }
}
