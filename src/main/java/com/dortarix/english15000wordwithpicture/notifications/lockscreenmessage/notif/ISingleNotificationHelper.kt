/*
 * Builds, posts and cancels the single lock-screen message notification (SingleNotificationHelper).
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif

import android.app.Notification
import android.content.Context
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData

/**
 * notificationIsPresent lets implementations post only when no notification is showing and cancel
 * only when one is. This keeps at most one lock-screen message notification at a time.
 */
interface ISingleNotificationHelper {
    var notificationIsPresent: Boolean

    fun createNotificationChannel(context: Context, channelId: String, channelName: String, channelDescription: String, importance: Int, visibility: Int)

    fun sendNotificationIfNonePresent(context: Context, channelId: String, notificationId: Int, reminderData: ReminderData, priority: Int)

    fun cancelNotificationIfOnePresent(context: Context, notificationID: Int)

    /**
     * Builds the full notification together with a public version for the lock screen. visibility
     * decides which of the two appears there.
     */
    fun buildNotificationWithPublicVersion(context: Context, channelId: String, notificationId: Int, notificationData: Any, visibility: Int): Notification
}
