package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers

import android.content.Context

/** The Project Gutenberg screens' own settings (e.g. the preferred book language). */
class PreferenceUtil(context: Context) {
    private val preferences = context.getSharedPreferences("project_gutenberg", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
