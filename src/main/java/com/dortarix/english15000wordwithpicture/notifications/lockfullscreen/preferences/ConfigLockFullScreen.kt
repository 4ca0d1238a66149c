/* Start-on-boot setting of LockScreenService. */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences

import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.BootPreference

/**
 * Uses BootPreference's logic with its own stored key, which BootReceiver reads for
 * LockScreenService.
 */
object ConfigLockFullScreen : BootPreference("lock_full_screen_load_on_boot")
