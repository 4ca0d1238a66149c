/*
 * Restarts the lock-screen notification service after the device boots. Only ACTION_BOOT_COMPLETED
 * is handled. The service starts only when the saved flag from
 * SharedPrefReadNotificationsOnLockScreenServiceManager reports that it was running, so the on/off
 * choice saved by other code survives a reboot.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefReadNotificationsOnLockScreenServiceManager

class NotificationsOnLockScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing context or intent leaves nothing to act on, so the broadcast is ignored.
        if (context == null || intent == null) return

        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val sharedPrefReadNotificationsOnLockScreenServiceManager =
                SharedPrefReadNotificationsOnLockScreenServiceManager(context)
            // Reads the persisted flag, not a live check, because no service process is running
            // this early after boot.
            val onBootEnabled = sharedPrefReadNotificationsOnLockScreenServiceManager.isServiceRunning()
            Log.d(
                "NotificationsOnLockScreenReceiver",
                "Boot completed event received. onBootEnabled: $onBootEnabled"
            )

            if (onBootEnabled) {
                val serviceIntent = Intent(context, NotificationsOnLockScreenService::class.java)
                // Started as a foreground service, which the platform requires to call
                // startForeground shortly after it starts.
                context.startForegroundService(serviceIntent)
                Log.d(
                    "NotificationsOnLockScreenReceiver",
                    "Started NotificationsOnLockScreenService after boot."
                )
            }
        }
    }
}
