/*
 * Contract for one tracked notification. A channel is created first. Then a notification is built
 * from untyped data and posted or cancelled, and the shared notificationIsPresent flag gates both.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.helper

import android.app.Notification
import android.content.Context

interface NotificationHandler {
    fun createNotificationChannel(
        mContext: Context,
        channelId: String,
        name: String,
        description: String,
        importance : Int,
        lockscreenVisibility : Int
    )

    fun sendNotificationIfNonePresent(
        mContext: Context,
        channelId: String,
        notificationId: Int,
        data: Any,
        priority: Int
    )

    fun cancelNotificationIfOnePresent(mContext: Context, id: Int)


    fun buildNotificationWithPublicVersion(
        mContext: Context,
        channelId: String,
        notificationId: Int,
        data: Any,
        priority: Int
    ): Notification


    /**
     * Presence flag that posting sets and cancelling clears.
     */
    var notificationIsPresent: Boolean

}
