/*
 * Checks that a boot-completed broadcast restarts the foreground service and the lock-screen
 * service only when their load-on-boot setting is on. boot empties the record of services started
 * so far, sends the broadcast to this package, runs the main looper, and returns, in start order,
 * the class names of just these two services among those then started.
 */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice

import android.content.Intent
import android.os.Looper
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.Config
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.service.MyForegroundService
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service.LockScreenService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun boot(): List<String?> {
        // Draining first drops intents queued by start calls in the test body, so the result holds
        // only the starts caused by the broadcast.
        while (shadowOf(app).peekNextStartedService() != null) shadowOf(app).nextStartedService
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // Any other service started on boot is filtered out, so the result depends only on these
        // two.
        return generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }
            .filter { it == MyForegroundService::class.java.name || it == LockScreenService::class.java.name }.toList()
    }

    @Test
    fun switchedOnServicesStartAgainAfterBoot() {
        Config.setLoadOnBootEnabled(true)
        // Load on boot is on for this one service and off for the lock service, so exactly one
        // name is expected back.
        MyForegroundService.start(app)
        ConfigLockFullScreen.setLoadOnBootEnabled(false)
        LockScreenService.stop(app)
        assertEquals(listOf(MyForegroundService::class.java.name), boot())
    }

    @Test
    fun switchedOffServiceStaysOff() {
        Config.setLoadOnBootEnabled(false)
        MyForegroundService.stop(app)
        ConfigLockFullScreen.setLoadOnBootEnabled(false)
        LockScreenService.stop(app)
        assertEquals(emptyList<String>(), boot())
    }
}
