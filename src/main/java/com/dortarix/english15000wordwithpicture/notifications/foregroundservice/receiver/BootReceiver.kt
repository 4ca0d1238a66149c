/*
 * After boot, starts again the services whose start-on-boot setting is on.
 */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.Config
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.service.MyForegroundService
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service.LockScreenService
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.preferences.ConfigLockScreenMessage
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service.NotificationService

/**
 * Each of the three services is checked and started on its own, so one setting being off does not
 * keep the others from starting.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only the boot-completed action is handled; any other broadcast starts nothing.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // With no value set in this process, isLoadOnBootEnabled reads the stored value, which is
        // false if it was never saved. start then saves again only if a value was set in this
        // process.
        if (Config.isLoadOnBootEnabled(context)) MyForegroundService.start(context)
        if (ConfigLockFullScreen.isLoadOnBootEnabled(context)) LockScreenService.start(context)
        if (ConfigLockScreenMessage.isLoadOnBootEnabled(context)) NotificationService.start(context)
    }
}
