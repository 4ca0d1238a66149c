/*
 * Lists the stored reminders: all of them, or only those already administered or not.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder

import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper

class MainModel(private val dbHelper: ReminderDbHelper) {
    fun loadAllReminders(): List<ReminderData> = dbHelper.query(null, null)

    fun loadAdministeredReminders(): List<ReminderData> = dbHelper.query("administered = ?", arrayOf("1"))

    fun loadUnAdministeredReminders(): List<ReminderData> = dbHelper.query("administered = ?", arrayOf("0"))
}
