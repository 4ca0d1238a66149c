/*
 * Keeps, in a private preference file, whether the lock full-screen service is running. The boot
 * receiver reads this flag to decide whether to restart the service after a reboot.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefReadNotificationsOnLockFullScreenServiceManager(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns false when the flag has never been stored.
     */
    fun isServiceRunning(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_SERVICE_RUNNING, false)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background.
     */
    fun setServiceRunning(isRunning: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_SERVICE_RUNNING, isRunning).apply()
    }

    companion object {
        private const val PREF_NAME =
            "services_notifications_on_lock_fullscreen_prefs_of_module_notifications_on_lock_fullscreen"
        private const val KEY_IS_SERVICE_RUNNING =
            "is_services_notifications_on_lock_fullscreen_running_of_module_notifications_on_lock_fullscreen"
    }
}
