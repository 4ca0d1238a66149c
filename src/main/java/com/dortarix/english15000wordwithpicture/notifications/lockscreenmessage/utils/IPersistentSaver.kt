/*
 * Declares a typed key-value store backed by SharedPreferences: each read takes a default that is
 * returned when the key is absent, and writes and removals are keyed by string.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.utils

import android.content.SharedPreferences

interface IPersistentSaver {
    fun readValue(key: String, defaultValue: String?): String?
    fun readValue(key: String, defaultValue: Boolean): Boolean
    fun readValue(key: String, defaultValue: Int): Int
    fun writeValue(key: String, value: String)
    fun writeValue(key: String, value: Boolean)
    fun writeValue(key: String, value: Int)
    fun removeValue(key: String)
    val sharedPreferences: SharedPreferences
}
