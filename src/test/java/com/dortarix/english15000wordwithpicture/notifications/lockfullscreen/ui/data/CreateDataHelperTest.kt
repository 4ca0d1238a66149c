/*
 * Checks that NotificationService's refresh loop fills the lock-full-screen word table and that
 * LockFullScreenActivity then pages those words. The test copies the word files from content.dir,
 * seeds one sample reminder and captures one start and one stop intent. It then drives a single
 * service instance by hand, each round sending stop, clearing notifications, sending start and
 * waiting for a notification, until the table holds more than ten words. The final checks expect
 * exactly 11 stored words and 12 pager items.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data

import android.app.NotificationManager
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.activity.LockFullScreenActivity
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service.NotificationService
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.SampleDataHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model as ReminderModel
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateDataHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun notificationServiceLoopStoresWordsThatLockFullScreenShows() {
        // content present as after the first-run download: the word files in data/json
        File(System.getProperty("content.dir"), "data/json")
            .copyRecursively(File(Environment.getDataDirectory(), "data/${app.packageName}/data/json"), true)
        // a reminder as the first-run intro seeds them
        SampleDataHelper.loadSampleData(app)!!.take(1).forEach {
            // The hour and minute are set from the sample before createReminder; the !! operators
            // fail the test for a sample missing any of these fields.
            ReminderModel(ReminderDbHelper()).apply { setReminderData(it); setHourAndMinute(it.hour, it.minute) }
                .createReminder(it.name!!, it.type, it.image!!, it.desc!!, it.note!!, it.days!!, it.administered)
        }
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // These calls only queue intents; they are captured below so onStartCommand can be called
        // directly and repeatedly on one instance.
        NotificationService.start(app)
        NotificationService.stop(app)
        // takeLast(2) keeps the final start and stop, in that order, skipping earlier
        // NotificationService intents; destructuring throws IndexOutOfBoundsException if fewer
        // than two are queued.
        val (startIntent, stopIntent) = generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == NotificationService::class.java.name }.toList().takeLast(2)
        // Only create() runs here; the direct onStartCommand calls below take the place of
        // startCommand.
        val service = Robolectric.buildService(NotificationService::class.java, startIntent).create().get()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)

        // each start runs one pass of the service's refresh loop at once
        var passes = 0
        // Stops once more than ten rows exist or after 200 rounds; passes++ compares before it
        // increments, so passes runs 1 to 200 and doubles as a new start id each round. The
        // assertion below expects exactly 11, so a pass that adds more than the last missing row
        // fails the test.
        while (Model(LockFullScreenDbHelper()).loadAllData().size <= 10 && passes++ < 200) {
            service.onStartCommand(stopIntent, 0, passes)
            // Clearing posted notifications lets the wait below detect only the notification of
            // this pass.
            manager.cancelAll()
            service.onStartCommand(startIntent, 0, passes)
            val until = System.currentTimeMillis() + 5000
            // Up to 5 s of real time per pass, idling the main looper between short sleeps; a pass
            // that posts nothing simply moves on after the timeout.
            while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        val words = Model(LockFullScreenDbHelper()).loadAllData().map { it.word }
        assertEquals(11, words.size)

        // Built with no intent, so what the pager shows comes from the table the loop filled.
        val lock = Robolectric.buildActivity(LockFullScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, lock.findViewById<ViewPager2>(R.id.viewPagerLockFullScreen).adapter!!.itemCount)
        assertTrue(lock.findViewById<TextView>(R.id.tvWord).text.toString() in words)
    }
}
