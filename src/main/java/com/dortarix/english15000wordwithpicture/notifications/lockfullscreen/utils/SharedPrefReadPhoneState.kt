/*
 * Stores one ringing flag in private shared preferences, read with a default of false; the same
 * string resource names both the file and the key.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils

import android.content.Context
import android.content.SharedPreferences

import com.dortarix.english15000wordwithpicture.R

class SharedPrefReadPhoneState(private val context: Context) {
    private val prefs: SharedPreferences = context
        .getSharedPreferences(context.getString(R.string.is_state_ringing), Context.MODE_PRIVATE)

    fun getIsStateRinging(): Boolean {
        return prefs.getBoolean(context.getString(R.string.is_state_ringing), false)
    }

    /**
     * A null argument throws at the !! before the edit is applied.
     */
    fun setIsStateRinging(boolean: Boolean?) {
        prefs.edit().putBoolean(context.getString(R.string.is_state_ringing), boolean!!).apply()
    }
}
