/*
 * Covers LockScreenService: the profile tab's lock-screen switch starts it, a screen-off broadcast
 * then opens LockFullScreenActivity with the stored words, and a ringing call keeps it from
 * opening. startService either issues the start itself, with load on boot on, or uses an intent
 * the caller already captured, then builds the service through create and startCommand and asserts
 * it went to the foreground. Both tests read Robolectric's queues of started services and
 * activities, so the order of start calls and drains matters.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.Switch
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.activity.LockFullScreenActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenDbHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LockScreenServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With started null, the next queued service intent must be the one from
     * LockScreenService.start, so nothing else may be queued before this call.
     */
    private fun startService(started: Intent? = null): LockScreenService {
        if (started == null) {
            ConfigLockFullScreen.setLoadOnBootEnabled(true)
            LockScreenService.start(app)
        }
        val service = Robolectric.buildService(LockScreenService::class.java, started ?: shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // A foreground notification shows that the start command moved the service to the
        // foreground; the test fails here otherwise.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        return service
    }

    @Test
    fun profileSwitchStartsServiceAndScreenOffShowsWordPager() {
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        val words = (1..11).map { "word$it" }
        // Eleven rows, word1 to word11, each with translation "t-" plus the word, are written
        // through the lock-screen model before the activity starts.
        words.forEach { w -> Model(LockFullScreenDbHelper()).createLockFullScreenData(LockFullScreenData().apply { word = w; translate = "t-$w" }) }
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // The switch starts off so the single click below turns it on.
        AppPreferences.isLockScreenNotifications = false

        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        shadowOf(Looper.getMainLooper()).idle()
        nav.findViewById<Switch>(R.id.swLockScreenNotifications).performClick()
        // last { } picks the newest LockScreenService intent among everything queued since the
        // activity started, and throws NoSuchElementException if the click started none.
        startService(generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == LockScreenService::class.java.name })

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .last { it.component?.className == LockScreenService.LOCK_FULL_SCREEN_ACTIVITY }
        val lock = Robolectric.buildActivity(LockFullScreenActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = lock.findViewById<ViewPager2>(R.id.viewPagerLockFullScreen)
        // The test expects one more pager item than the 11 stored words, so 12.
        assertEquals(12, pager.adapter!!.itemCount)
        // Only membership is checked, since the shown word need not be word1.
        assertTrue(lock.findViewById<TextView>(R.id.tvWord).text.toString() in words)
        lock.findViewById<TextView>(R.id.btnFinish).performClick()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun ringingCallIsNotCovered() {
        startService()
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // startService queues no activity, so a null here means the screen-off launched nothing
        // while the phone was ringing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
