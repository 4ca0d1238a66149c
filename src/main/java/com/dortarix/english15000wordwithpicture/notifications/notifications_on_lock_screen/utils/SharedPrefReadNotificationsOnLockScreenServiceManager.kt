/*
 * Stores one boolean saying whether the lock-screen notification service is marked running, kept
 * in a private preferences file so the flag survives process restarts.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils

import android.content.Context

class SharedPrefReadNotificationsOnLockScreenServiceManager(context: Context) {
    companion object {
        private const val PREF_NAME = "services_notifications_on_lock_screen_prefs_of_module_notifications_on_lock_screen"
        private const val KEY_IS_SERVICE_RUNNING = "is_services_notifications_on_lock_screen_running_of_module_notifications_on_lock_screen"
    }

    private val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun isServiceRunning(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_SERVICE_RUNNING, false)
    }

    fun setServiceRunning(isRunning: Boolean) {
        // apply() updates memory at once and writes to disk later, so a following isServiceRunning
        // already sees the new value.
        sharedPreferences.edit().putBoolean(KEY_IS_SERVICE_RUNNING, isRunning).apply()
    }
}
