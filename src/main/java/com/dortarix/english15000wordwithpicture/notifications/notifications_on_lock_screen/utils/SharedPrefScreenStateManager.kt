/*
 * Stores one boolean recording whether the screen was last marked on, in its own private
 * preferences file apart from the service flag.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils

import android.content.Context

class SharedPrefScreenStateManager(context: Context) {
    companion object {
        private const val PREF_NAME = "screen_state_prefs_of_module_notifications_on_lock_screen"
        private const val KEY_IS_SCREEN_STATE_ON = "is_screen_state_on_of_module_notifications_on_lock_screen"
    }

    private val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun isScreenStateOn(): Boolean {
        // Reads false before any write, so an unset state counts as screen off.
        return sharedPreferences.getBoolean(KEY_IS_SCREEN_STATE_ON, false)
    }

    fun setScreenStateIsOn(isOn: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_SCREEN_STATE_ON, isOn).apply()
    }
}
