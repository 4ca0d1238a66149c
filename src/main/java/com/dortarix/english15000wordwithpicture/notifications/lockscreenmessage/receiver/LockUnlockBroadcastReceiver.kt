/*
 * Shows a reminder notification when the screen turns off on a locked device and removes it when
 * the user unlocks. The receiver reads the lock state from the KeyguardManager given at
 * construction, picks a random reminder, and hands posting and cancelling to a notification helper
 * keyed by one fixed ID.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.ISingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.SingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper

// BroadcastReceiver to handle lock and unlock events
class LockUnlockBroadcastReceiver(private val keyguardManager: KeyguardManager) : BroadcastReceiver() {
    // Kept for the receiver's life, so the unlock sees the notification that the screen-off posted.
    private val notificationHelper: ISingleNotificationHelper = SingleNotificationHelper()

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {

            // Both conditions must hold, so a screen-off event does nothing while the device is
            // not locked.
            if((intent?.action == Intent.ACTION_SCREEN_OFF
                && keyguardManager.isDeviceLocked)
            ) {
                // This block runs when the screen is off and the device is locked
                val reminderDbHelper = ReminderDbHelper()
                var reminders = MainModel(reminderDbHelper).loadUnAdministeredReminders()
                if (reminders.isEmpty())
                    // Falls back to every reminder when none are unadministered, so a notification
                    // still appears once all have been handled.
                    reminders = MainModel(reminderDbHelper).loadAllReminders()
                // Skipped when the store is empty, since random() throws on an empty list.
                if (reminders.isNotEmpty()) {
                    // This ID must match the one cancelled below, so unlocking removes this same
                    // notification.
                    notificationHelper.sendNotificationIfNonePresent(
                        it,
                        "com.dortarix.english15000wordwithpicture.lockscreenmessage.service.LOCK_SCREEN_MESSAGE_SERVICE_CHANNEL",
                        11223344,
                        reminders.random(),
                        5
                    )
                }
            } else if ((intent?.action == Intent.ACTION_SCREEN_ON
                    && !keyguardManager.isDeviceLocked) ||
                intent?.action == Intent.ACTION_USER_PRESENT){
                // Reached on screen-on while unlocked, or on user-present, which covers unlocking
                // after the keyguard.
                notificationHelper.cancelNotificationIfOnePresent(
                    context = it,
                    notificationID = 11223344)
            }
        }
    }
}
