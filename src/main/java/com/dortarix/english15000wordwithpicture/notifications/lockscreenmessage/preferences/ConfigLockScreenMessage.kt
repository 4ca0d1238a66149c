/* Start-on-boot setting of the lock-screen message NotificationService. */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.preferences

import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.BootPreference

object ConfigLockScreenMessage : BootPreference("lock_screen_message_load_on_boot")
