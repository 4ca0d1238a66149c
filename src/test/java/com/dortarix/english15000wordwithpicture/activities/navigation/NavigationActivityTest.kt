package com.dortarix.english15000wordwithpicture.activities.navigation

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {
    @Test
    fun cachesTheRemoteFlagsOpensThePurchaseScreenAndAsksBeforeQuitting() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.isFirstBuildRemastered = true
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        FirebaseConfigPreferences.adTimerShowAd = 0
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // remote_config.json in the content folder, cached in the preferences
        assertEquals(45, FirebaseConfigPreferences.adTimerShowAd)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(nav).nextStartedActivity.component?.className)

        nav.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Quit", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(nav.isFinishing)
        nav.onBackPressed()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nav.isFinishing)
    }
}
