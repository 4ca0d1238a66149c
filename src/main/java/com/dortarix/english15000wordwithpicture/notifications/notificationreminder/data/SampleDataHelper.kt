/*
 * Reads the first-run reminders from the asset notification_reminder_sample.json (a JSON array of
 * ReminderData); null when the asset is missing or unreadable.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data

import android.content.Context
import com.google.gson.Gson

object SampleDataHelper {
    fun loadSampleData(context: Context): List<ReminderData>? = try {
        context.assets.open("notification_reminder_sample.json").bufferedReader().use {
            Gson().fromJson(it, Array<ReminderData>::class.java).toList()
        }
    } catch (e: Exception) {
        null
    }
}
