/*
 * Posts a reminder as a plain text notification (title, description, note) under the reminder's id;
 * CreateDataHelper.sendNotification falls back to it when the custom layout fails.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData

object NotificationHelper {
    fun createNotification(context: Context, reminderData: ReminderData, ongoing: Boolean, autoCancel: Boolean) {
        val notification = NotificationCompat.Builder(context, NotificationCustomHelper.CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(reminderData.name)
            .setContentText(reminderData.desc)
            .setStyle(NotificationCompat.BigTextStyle().bigText(reminderData.note))
            .setOngoing(ongoing)
            .setAutoCancel(autoCancel)
            .build()
        NotificationManagerCompat.from(context).notify(reminderData.id, notification)
    }
}
