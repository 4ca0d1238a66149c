/*
 * Keeps one boolean flag in a private SharedPreferences file. init must run before isRateApp or
 * setRateApp, because both use the lateinit preferences field and throw until it is set.
 */
package com.dortarix.english15000wordwithpicture.sharepreference

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair

object RateApp {
    private lateinit var preferences: SharedPreferences
    private const val NAME = "RateApp"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Holds the preference key and its default, so isRateApp returns false until setRateApp stores
     * a value.
     */
    private val IS_RateApp = Pair("isFirebaseRemoteConfigAlreadyLaunchedOnce", false)
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        // apply queues the disk write in the background, but later reads see the new value at
        // once.
        editor.apply()
    }
    fun isRateApp(): Boolean = preferences.getBoolean(
        IS_RateApp.first,
        IS_RateApp.second
    )
    fun setRateApp(value: Boolean) = preferences.edit {
        it.putBoolean(
            IS_RateApp.first,
            value
        )
    }
}
