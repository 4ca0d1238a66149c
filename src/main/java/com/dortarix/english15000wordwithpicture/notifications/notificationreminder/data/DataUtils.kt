/*
 * Single-reminder look-ups and updates used by the reminder screen over the lock screen.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data

import android.content.ContentValues

object DataUtils {
    fun getReminderById(id: Int): ReminderData? =
        ReminderDbHelper().query("id = ?", arrayOf(id.toString())).firstOrNull()

    fun setAdministered(id: Int, administered: Boolean) {
        val values = ContentValues().apply { put("administered", if (administered) 1 else 0) }
        ReminderDbHelper().writableDatabase.use {
            it.update(ReminderDbHelper.TABLE, values, "id = ?", arrayOf(id.toString()))
        }
    }
}
