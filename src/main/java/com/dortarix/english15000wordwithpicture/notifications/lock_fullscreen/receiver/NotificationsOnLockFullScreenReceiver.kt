/*
 * Restarts the lock full-screen service as a foreground service once the device finishes booting,
 * but only when the saved preference from
 * SharedPrefReadNotificationsOnLockFullScreenServiceManager says the service was running. That
 * flag must have been set to true before the reboot, or nothing starts.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils.SharedPrefReadNotificationsOnLockFullScreenServiceManager

/**
 * Tự khôi phục dịch vụ sau khhi boot
 */
class NotificationsOnLockFullScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, or any action other than boot completed, returns before preferences are
        // read.
        if (context == null || intent?.action != Intent.ACTION_BOOT_COMPLETED) return

        Log.d("NotificationsOnLockFullScreenReceiver", "Boot completed detected. Checking service status...")
        val sharedPrefServiceManager = SharedPrefReadNotificationsOnLockFullScreenServiceManager(context)
        // A flag that was never stored reads as false, so a fresh install starts nothing.
        val isServiceRunning = sharedPrefServiceManager.isServiceRunning()

        Log.d("ServiceCheck", "Is service running: $isServiceRunning")
        if (isServiceRunning) {
            val serviceIntent = Intent(context, NotificationsOnLockFullScreenService::class.java)
            // startForegroundService needs API 26 or higher, and the started service must call
            // startForeground soon after.
            context.startForegroundService(serviceIntent)
        }
    }
}
