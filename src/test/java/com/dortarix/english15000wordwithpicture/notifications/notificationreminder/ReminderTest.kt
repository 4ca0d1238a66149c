/*
 * Seeds the reminder store from SampleDataHelper through Model, then checks how MainModel splits
 * the rows into administered and unadministered. It then schedules banana's alarms and follows one
 * alarm's saved intent to LockScreenActivity and back to the stored reminder through its id extra.
 * Finally it marks banana administered and removes its alarms. Each assertion reads the state left
 * by the step before it.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder

import android.app.AlarmManager
import android.content.Context
import android.os.Environment
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.DataUtils
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.SampleDataHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.AlarmScheduler
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun seededRemindersSplitByAdministeredAndAlarmOpensReminderScreen() {
        // Only reminders.db is deleted, giving the sample loop an empty table.
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases/reminders.db").delete()
        val helper = ReminderDbHelper()
        val model = Model(helper)
        for (r in SampleDataHelper.loadSampleData(app)!!) {
            model.setReminderData(r)
            model.setHourAndMinute(r.hour, r.minute)
            // Each sample takes the same three calls as a new reminder: data, time, then
            // createReminder; the !! calls fail the test if a sample lacks a field.
            model.createReminder(r.name!!, r.type, r.image!!, r.desc!!, r.note!!, r.days!!, r.administered)
        }
        assertEquals(listOf("apple"), MainModel(helper).loadAdministeredReminders().map { it.name })
        val banana = MainModel(helper).loadUnAdministeredReminders().first { it.name == "banana" }
        assertEquals(listOf("TUESDAY", "THURSDAY"), banana.days!!.toList())

        AlarmScheduler.updateAlarmsForReminder(app, banana)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Two alarms, one for each of banana's two days.
        assertEquals(2, alarms.size)
        val opened = shadowOf(alarms[0].operation).savedIntent
        assertTrue(opened.component!!.className.endsWith("notificationreminder.LockScreenActivity"))
        // getIntExtra falls back to 0 if KEY_ID is missing; the id read must lead back to banana.
        assertEquals("banana", DataUtils.getReminderById(opened.getIntExtra(Constants.KEY_ID, 0))?.name)

        DataUtils.setAdministered(banana.id, true)
        AlarmScheduler.removeAlarmsForReminder(app, banana)
        assertEquals(0, shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.size)
        // The administered list grows from apple alone to two rows.
        assertEquals(2, MainModel(helper).loadAdministeredReminders().size)
    }
}
