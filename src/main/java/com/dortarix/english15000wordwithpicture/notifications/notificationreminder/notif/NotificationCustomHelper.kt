/*
 * Posts a reminder as a notification with the custom collapsed and expanded word layouts of
 * SingleNotificationHelper, under the reminder's id. Written from CreateDataHelper.sendNotification,
 * its one caller.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.notif

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.SingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData

object NotificationCustomHelper {
    /**
     * Shared with NotificationHelper, so both kinds of reminder notification go to this one
     * channel.
     */
    const val CHANNEL_ID = "com.dortarix.english15000wordwithpicture.notificationreminder.REMINDER_CHANNEL"

    fun createNotification(context: Context, reminderData: ReminderData, ongoing: Boolean, autoCancel: Boolean) {
        val helper = SingleNotificationHelper()
        // The channel is registered before the notification is built and posted on it.
        helper.createNotificationChannel(context, CHANNEL_ID, "Reminders", "Word reminders",
            NotificationManager.IMPORTANCE_DEFAULT, NotificationCompat.VISIBILITY_PUBLIC)
        val notification = helper.buildNotificationWithPublicVersion(context, CHANNEL_ID, reminderData.id,
            reminderData, NotificationCompat.PRIORITY_DEFAULT)
        // When ongoing is false, FLAG_ONGOING_EVENT is cleared from whatever the builder set. When
        // ongoing is true, the builder's flags stay as they are and the flag is not added.
        notification.flags = if (ongoing) notification.flags else notification.flags and NotificationCompat.FLAG_ONGOING_EVENT.inv()
        // This only ever adds FLAG_AUTO_CANCEL; false leaves any such flag the builder set.
        if (autoCancel) notification.flags = notification.flags or NotificationCompat.FLAG_AUTO_CANCEL
        // The notification id is the reminder id, so posting the same reminder again replaces its
        // earlier notification, including one posted by NotificationHelper.
        NotificationManagerCompat.from(context).notify(reminderData.id, notification)
    }
}
