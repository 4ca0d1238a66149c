/*
 * Stores a screen-locking flag in its own private preference file. ScreenOnOffReceiver sets it to
 * true on screen off, and on screen on and unlock when no call is ringing.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefReadScreenStateManager (context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns false when nothing has been stored yet.
     */
    fun getIsScreenLocking(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_SCREEN_STATE, false)
    }

    /**
     * apply() persists asynchronously, and readers in the same process see the new value
     * immediately.
     */
    fun setIsScreenLocking(isLocking: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_SCREEN_STATE, isLocking).apply()
    }

    companion object {
        private const val PREF_NAME =
            "screen_state_prefs_of_module_notifications_on_lock_fullscreen"
        private const val KEY_IS_SCREEN_STATE =
            "is_screen_state_of_module_notifications_on_lock_fullscreen"
    }
}
