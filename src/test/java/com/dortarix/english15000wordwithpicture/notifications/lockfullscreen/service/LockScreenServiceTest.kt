package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startService(): LockScreenService {
        ConfigLockFullScreen.setLoadOnBootEnabled(true)
        LockScreenService.start(app)
        val service = Robolectric.buildService(LockScreenService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        return service
    }

    @Test
    fun screenOffOpensWordCardsOverLockScreen() {
        startService()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LockScreenService.LOCK_FULL_SCREEN_ACTIVITY, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun ringingCallIsNotCovered() {
        startService()
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
