/*
 * Stores whether the phone is currently ringing. ScreenOnOffReceiver writes it on phone-state
 * broadcasts and reads it before deciding to launch the lock activity.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefReadPhoneStateManager (context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to false, so an unrecorded state never blocks the launch.
     */
    fun getIsStateRinging(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_PHONE_STATE, false)
    }

    /**
     * apply() updates memory at once and writes to disk asynchronously.
     */
    fun setIsStateRinging(isRinging: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_PHONE_STATE, isRinging).apply()
    }

    companion object {
        private const val PREF_NAME =
            "phone_state_prefs_of_module_notifications_on_lock_fullscreen"
        private const val KEY_IS_PHONE_STATE =
            "is_phone_state_of_module_notifications_on_lock_fullscreen"
    }
}
