/*
 * Checks that NotificationsOnLockScreenService posts a stored word while the device is locked.
 * With one word file in place, a screen-off broadcast under a locked keyguard posts a notification
 * titled with that word, and a user-present broadcast after unlocking removes it. The service is
 * started through its own start helper, then built by Robolectric from the intent that helper
 * sent.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationsOnLockScreenServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun lockedScreenOffPostsStoredWordAndUnlockRemovesIt() {
        // one downloaded word file, as the word lists leave it in the app's folder
        val words = File(Environment.getDataDirectory(), "data/${app.packageName}/data/json_en_en").apply { deleteRecursively(); mkdirs() }
        // The content.dir system property names the folder the word file is copied from;
        // apple.json is the only word present.
        File(System.getProperty("content.dir"), "data/json/apple.json").copyTo(File(words, "apple.json"))
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        NotificationsOnLockScreenService.start(app)
        // nextStartedService is the intent start(app) sent; startCommand(0, 1) passes flags 0 and
        // start id 1.
        Robolectric.buildService(NotificationsOnLockScreenService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the service loop's first pass posts its own notification under the same id: let it land, then clear it
        repeat(250) { if (notifications.getNotification(44556677) == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        app.getSystemService(NotificationManager::class.java).cancelAll()
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
        // Locking must come before SCREEN_OFF, and idle() delivers the queued broadcast before the
        // check.
        keyguard.setIsDeviceLocked(true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // android.title is the extras key that holds a notification's title.
        assertEquals("apple", notifications.getNotification(44556677).extras.getString("android.title"))

        keyguard.setIsDeviceLocked(false)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(44556677))
    }
}
