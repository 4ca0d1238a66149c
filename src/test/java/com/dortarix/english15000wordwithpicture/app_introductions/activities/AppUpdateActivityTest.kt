/*
 * Starts AppUpdateActivity under Robolectric and waits until it launches the main navigation
 * screen, then checks that the first-build flag was recorded in the preferences.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.activities

import android.app.Application
import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateActivityTest {
    @Test
    fun downloadsThePacksThenOpensTheHomeGrid() {
        // Preferences are set up before the activity is built, since setup() already runs onCreate
        // and the flag is read back at the end.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        var next = shadowOf(activity).peekNextStartedActivity()
        var waited = 0
        // Up to 100 passes, each running the main looper and sleeping 50 ms, give background work
        // about 5 s before the assertion.
        while (next == null && waited < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            waited++
            next = shadowOf(activity).peekNextStartedActivity()
        }
        assertEquals("com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity",
            next?.component?.className)
        assertTrue(AppPreferences.isFirstBuildRemastered)
    }
}
