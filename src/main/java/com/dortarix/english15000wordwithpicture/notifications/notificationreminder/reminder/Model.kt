/*
 * Creates or rewrites one reminder: the time is set first (setHourAndMinute), then createReminder
 * inserts a new row or updateReminder rewrites the row of reminderData.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.reminder

import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper

/**
 * Holds one ReminderData that every call changes in place. Since fill never touches hour and
 * minute, set them with setHourAndMinute or setReminderData before createReminder or
 * updateReminder.
 */
class Model(private val dbHelper: ReminderDbHelper) {
    /**
     * Renames the property's JVM setter because it would clash with setReminderData(data), which
     * has the same JVM signature.
     */
    @set:JvmName("assignReminderData")
    var reminderData: ReminderData = ReminderData()

    fun setReminderData(data: ReminderData) {
        reminderData = data
    }

    fun setHourAndMinute(hour: Int, minute: Int) {
        reminderData.hour = hour
        reminderData.minute = minute
    }

    fun createReminder(name: String, type: Int, image: String, desc: String, note: String, days: Array<String>, administered: Boolean): Long {
        fill(name, type, image, desc, note, days, administered)
        // insert returns the new row id, or -1 on failure. That value is written into
        // reminderData.id either way, so a failed insert leaves the id at -1.
        return dbHelper.writableDatabase.use { it.insert(ReminderDbHelper.TABLE, null, dbHelper.values(reminderData)) }
            .also { reminderData.id = it.toInt() }
    }

    /**
     * Rewrites the row whose id matches reminderData.id. If no such row exists, nothing changes
     * and no error is raised.
     */
    fun updateReminder(name: String, type: Int, image: String?, desc: String, note: String, days: Array<String>, administered: Boolean) {
        fill(name, type, image, desc, note, days, administered)
        dbHelper.writableDatabase.use {
            it.update(ReminderDbHelper.TABLE, dbHelper.values(reminderData), "id = ?", arrayOf(reminderData.id.toString()))
        }
    }

    /**
     * Stores the caller's days array itself, not a copy, so later changes to that array show up in
     * reminderData.
     */
    private fun fill(name: String, type: Int, image: String?, desc: String, note: String, days: Array<String>, administered: Boolean) {
        reminderData.also {
            it.name = name; it.type = type; it.image = image; it.desc = desc
            it.note = note; it.days = days; it.administered = administered
        }
    }
}
