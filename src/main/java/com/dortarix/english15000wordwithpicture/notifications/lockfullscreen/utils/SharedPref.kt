/*
 * Stores one locking flag in private shared preferences; the same string resource names both the
 * preferences file and the key.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils

import android.content.Context
import android.content.SharedPreferences

import com.dortarix.english15000wordwithpicture.R

class SharedPref(private val context: Context) {
    private val prefs: SharedPreferences = context
        .getSharedPreferences(context.getString(R.string.is_locking), Context.MODE_PRIVATE)

    /**
     * Returns false until a value has been stored.
     */
    fun getIsLocking(): Boolean {
        return prefs.getBoolean(context.getString(R.string.is_locking), false)
    }

    fun setIsLocking(boolean: Boolean?) {
        // The argument must be non-null, since the !! throws before anything is written; apply
        // updates memory at once and writes to disk later.
        prefs.edit().putBoolean(context.getString(R.string.is_locking), boolean!!).apply()
    }
}
