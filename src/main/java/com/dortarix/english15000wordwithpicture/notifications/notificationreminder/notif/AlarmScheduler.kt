/*
 * Schedules a reminder's weekly alarms, one per day in its days, at its hour and minute. Each
 * alarm opens the reminder screen over the lock screen (LockScreenActivity) with the reminder's id.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.Constants
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/**
 * Each alarm is addressed by the PendingIntent that pendingIntent builds, so scheduling, removing
 * and updating must all build the same intent and request code to reach the same alarm.
 */
object AlarmScheduler {
    const val ACTION_REMINDER = "com.dortarix.english15000wordwithpicture.notificationreminder.ADMINISTER"

    fun scheduleAlarmsForReminder(context: Context, reminder: ReminderData) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (day in reminder.days.orEmpty()) {
            // A day name that is not an exact DayOfWeek name after trimming and upper-casing, such
            // as "Mon", is skipped without error.
            val dayOfWeek = runCatching { DayOfWeek.valueOf(day.trim().uppercase()) }.getOrNull() ?: continue
            // For example, it is Wednesday 10:00 and the reminder is for Wednesday 09:30.
            // nextOrSame keeps today at 09:30, which is already past, so the next line moves it to
            // the following Wednesday. On a Monday it would stay on this Wednesday.
            var time = LocalDateTime.now().withHour(reminder.hour).withMinute(reminder.minute).withSecond(0).withNano(0)
                .with(TemporalAdjusters.nextOrSame(dayOfWeek))
            if (time.isBefore(LocalDateTime.now())) time = time.plusWeeks(1)
            // The alarm repeats every seven days from the first trigger. Repeating alarms are
            // inexact on current Android, so it may fire late.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                AlarmManager.INTERVAL_DAY * 7,
                pendingIntent(context, reminder, dayOfWeek)
            )
        }
    }

    /**
     * Cancels all seven possible day alarms, not only the days in reminder.days, so days since
     * removed from a reminder are cleared too.
     */
    fun removeAlarmsForReminder(context: Context, reminder: ReminderData) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        DayOfWeek.values().forEach { alarmManager.cancel(pendingIntent(context, reminder, it)) }
    }

    /**
     * Administered reminders end with no alarms; the others are rebuilt from scratch, which keeps
     * alarms in step with edited days or time.
     */
    fun updateAlarmsForReminder(context: Context, reminder: ReminderData) {
        removeAlarmsForReminder(context, reminder)
        if (!reminder.administered) scheduleAlarmsForReminder(context, reminder)
    }

    private fun pendingIntent(context: Context, reminder: ReminderData, day: DayOfWeek): PendingIntent {
        val intent = Intent().apply {
            // The activity is named by a string, so a renamed or moved class is not caught at
            // compile time.
            setClassName(context, "com.dortarix.english15000wordwithpicture.notifications.notificationreminder.LockScreenActivity")
            action = ACTION_REMINDER
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Constants.KEY_ID, reminder.id)
            putExtra(Constants.KEY_ADMINISTERED, true)
            putExtra(Constants.NOTIFICATION_ID, -1)
        }
        // The request code is reminder.id * 10 + day.value, where day.value runs from 1 (Monday)
        // to 7 (Sunday). Id 12 on Friday gives 125, and no two reminder-day pairs share a code.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching intent.
        return PendingIntent.getActivity(
            context, reminder.id * 10 + day.value, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
