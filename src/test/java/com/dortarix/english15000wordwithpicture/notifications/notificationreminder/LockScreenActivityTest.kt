/*
 * Stores one reminder through Model, has AlarmScheduler schedule it, and opens LockScreenActivity
 * with the intent kept in the scheduled alarm, so the screen is tested with what the alarm itself
 * would deliver. The test then checks that the word and description are shown and that the
 * should-learn button starts NavigationActivity. It also checks that the click is saved, since the
 * reminder is read back from storage by id rather than from the model.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder

import android.app.AlarmManager
import android.content.Context
import android.os.Environment
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.DataUtils
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif.AlarmScheduler
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder.Model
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
class LockScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun reminderAlarmShowsWordAndShouldLearnOpensApp() {
        // Deletes the app's whole databases folder first, so the reminder below is created in an
        // empty store.
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases").deleteRecursively()
        val model = Model(ReminderDbHelper())
        model.setReminderData(ReminderData())
        model.setHourAndMinute(8, 0)
        // Only MONDAY is listed, so one alarm is expected; ReminderTest sees one alarm per listed
        // day.
        model.createReminder("pear", 0, "pear.png", "A sweet fruit.", "* A ripe pear.", arrayOf("MONDAY"), false)
        AlarmScheduler.updateAlarmsForReminder(app, model.reminderData)
        // single() fails the test if zero alarms or more than one were scheduled.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()

        // setup() takes the activity through create, start and resume before the views are read.
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java, shadowOf(alarm.operation).savedIntent).setup().get()
        assertEquals("pear", activity.findViewById<TextView>(R.id.tvWord).text.toString())
        assertEquals("A sweet fruit.", activity.findViewById<TextView>(R.id.tvDescription).text.toString())

        activity.findViewById<TextView>(R.id.btnShouldLearn).performClick()
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(DataUtils.getReminderById(model.reminderData.id)!!.administered)
    }
}
