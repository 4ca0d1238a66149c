/*
 * Implements the key-value store by handing every call straight to the injected SharedPreferences.
 * Each write or removal opens its own editor and finishes with apply(). The change is therefore
 * visible to later reads at once but reaches disk asynchronously, and no failure is reported to
 * the caller.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.utils

import android.content.SharedPreferences

class PersistentSaver(override val sharedPreferences: SharedPreferences) : IPersistentSaver {
    /**
     * If a key holds a value of another type, SharedPreferences throws ClassCastException instead
     * of returning the default.
     */
    override fun readValue(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun readValue(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun writeValue(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value).apply()
    }

    override fun writeValue(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value).apply()
    }

    override fun writeValue(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value).apply()
    }

    override fun removeValue(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key).apply()
    }

}
