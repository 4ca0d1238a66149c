package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.receiver

import android.content.Intent
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenOnOffReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun unlockOpensWordPagerUnlessPhoneRings() {
        val receiver = ScreenOnOffReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        assertEquals("com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.activity.NotificationsOnLockFullScreenActivity",
            shadowOf(app).nextStartedActivity.component?.className)

        receiver.onReceive(app, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
