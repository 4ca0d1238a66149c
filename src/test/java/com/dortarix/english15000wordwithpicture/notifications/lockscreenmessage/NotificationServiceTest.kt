/*
 * Covers NotificationService, the service behind the profile tab's "notifications on top" switch.
 * The first test seeds a sample reminder, clicks the switch, builds the service from the intent
 * that click queued, then marks the device locked and sends screen-off to check that a
 * notification titled with a stored reminder's name is posted, and that unlocking with
 * user-present removes it. The second counts registered LockUnlockBroadcastReceiver instances: one
 * after the service is created and started, none after it is destroyed.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.Switch
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.receiver.LockUnlockBroadcastReceiver
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service.NotificationService
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.SampleDataHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun profileSwitchStartsServiceThatShowsWordWhileLocked() {
        // Deleting the databases first leaves the seeded sample as the only stored reminder at the
        // start.
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        // no word files: the service's loop would store a random one of them as the lock-screen word
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/json").deleteRecursively()
        File(Environment.getDataDirectory(), "data/${app.packageName}/data/collocations").mkdirs()
        val model = Model(ReminderDbHelper())
        // setReminderData is called with the sample before createReminder stores its fields; the
        // !! operators fail the test for a sample missing any of them.
        SampleDataHelper.loadSampleData(app)!!.first().let {
            model.setReminderData(it)
            model.createReminder(it.name!!, it.type, it.image!!, it.desc!!, it.note!!, it.days!!, it.administered)
        }
        // Granted so that posting notifications is permitted on API levels that require this
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // The switch starts off so the single click below turns it on.
        AppPreferences.isNotificationsOnTop = false

        // from the start: the profile tab's "notifications on top" switch
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        nav.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        shadowOf(Looper.getMainLooper()).idle()
        nav.findViewById<Switch>(R.id.swNotificationsOnTop).performClick()
        // last { } picks the newest NotificationService intent and throws NoSuchElementException
        // if the click started none.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .last { it.component?.className == NotificationService::class.java.name }
        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The device is reported locked before screen-off, the state in which the test expects the
        // word notification.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // a stored reminder shows: the service's refresh pass adds one for a word file that another test's download may still be writing
        val shown = notifications.getNotification(11223344).extras.getString("android.title")
        // Membership in all stored reminders is checked, with the shown title as the failure
        // message, since a refresh pass may have added more than the seeded one.
        assertTrue(shown, shown in MainModel(ReminderDbHelper()).loadAllReminders().map { it.name })

        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(false)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        // Unlocking must remove the notification under the same id rather than replace it.
        assertEquals(null, notifications.getNotification(11223344))
    }

    @Test
    fun startedServiceListensWithOneScreenReceiverUntilDestroyed() {
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        val model = Model(ReminderDbHelper())
        SampleDataHelper.loadSampleData(app)!!.first().let {
            model.createReminder(it.name!!, it.type, it.image!!, it.desc!!, it.note!!, it.days!!, it.administered)
        }
        // Counts the application's registered receivers that are LockUnlockBroadcastReceiver
        // instances; being a function, it recounts at each assertion.
        fun screenReceivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is LockUnlockBroadcastReceiver }
        NotificationService.start(app)
        val service = Robolectric.buildService(NotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertEquals(1, screenReceivers())
        // destroy() runs the service's onDestroy, after which no such receiver may remain
        // registered.
        service.destroy()
        assertEquals(0, screenReceivers())
    }
}
