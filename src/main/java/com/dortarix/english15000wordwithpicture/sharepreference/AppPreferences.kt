/*
 * Keeps the app's settings in one private SharedPreferences file named SETTINGS. Each setting is a
 * Pair of key and default plus a property whose getter reads that key, falling back to the
 * default, and whose setter writes through the edit helper. init must run before any property is
 * touched, because the preferences field is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.dortarix.english15000wordwithpicture.sharepreference

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {

    /**
     * Set any name/element to share preferences
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    private lateinit var preferences: SharedPreferences
    private const val NAME = "SETTINGS"
    private const val MODE = Context.MODE_PRIVATE

    /**
     * first is the stored key and second is the value the getter returns while the key has never
     * been written.
     */
    private val IS_FIRST_RUN_PREF = Pair("is_first_run", false)

    var firstRun: Boolean
        get() = preferences.getBoolean(IS_FIRST_RUN_PREF.first, IS_FIRST_RUN_PREF.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_FIRST_RUN_PREF.first, value)
        }

    /**
     * With a null default the getter returns null until a value is stored, and storing null
     * through putString removes the key again.
     */
    private val CODE_LANGUAGE = Pair("codeLanguage", null)

    var codeLanguage: String?
        get() = preferences.getString(CODE_LANGUAGE.first, CODE_LANGUAGE.second)
        set(value) = preferences.edit {
            it.putString(CODE_LANGUAGE.first, value)
        }


    private val NATIVE_NAME_LANGUAGE = Pair("native_name_language", null)

    var nativeNameLanguage: String?
        get() = preferences.getString(NATIVE_NAME_LANGUAGE.first, NATIVE_NAME_LANGUAGE.second)
        set(value) = preferences.edit {
            it.putString(NATIVE_NAME_LANGUAGE.first, value)
        }

    /**
     * The key text is what identifies saved data, so renaming it makes existing users read the
     * default false again.
     */
    private val IS_NIGHT_MODEL = Pair("is_night_model", false)

    var isNightMode: Boolean
        get() = preferences.getBoolean(IS_NIGHT_MODEL.first, IS_NIGHT_MODEL.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_NIGHT_MODEL.first, value)
        }

    private val IS_NOTIFICATION = Pair("is_notification", false)

    var isNotification: Boolean
        get() = preferences.getBoolean(IS_NOTIFICATION.first, IS_NOTIFICATION.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_NOTIFICATION.first, value)
        }

    private val TIME_NOTIFICATION = Pair("time_notification", null)

    var timeNotification: String?
        get() = preferences.getString(TIME_NOTIFICATION.first, TIME_NOTIFICATION.second)
        set(value) = preferences.edit {
            it.putString(TIME_NOTIFICATION.first, value)
        }

    /**
     * An install that never wrote this key reads 30f.
     */
    private val FONT_SIZE = Pair("font_size", 30f)
    var fontSize: Float
        get() = preferences.getFloat(FONT_SIZE.first, FONT_SIZE.second)
        set(value) = preferences.edit {
            it.putFloat(FONT_SIZE.first, value)
        }

    private val IS_RATED_APP = Pair("is_rate_app", false)

    var isRatedApp: Boolean
        get() = preferences.getBoolean(IS_RATED_APP.first, IS_RATED_APP.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_RATED_APP.first, value)
        }

    /**
     * Stored under its own key with default true, separate from the British audio flag below,
     * which defaults to false; nothing here keeps the two flags in step.
     */
    private val IS_AMERICAN_ACCENT = Pair("is_american_accent", true)

    var isAmericanAccent: Boolean
        get() = preferences.getBoolean(IS_AMERICAN_ACCENT.first, IS_AMERICAN_ACCENT.second)
        set(value) = preferences.edit {
            it.putBoolean(IS_AMERICAN_ACCENT.first, value)
        }

    /**
     * Flags of the older topic, word and game screens: word order, saved-words mode, the accent of
     * the word audio and the game sounds (on until turned off).
     */
    private val IS_RANDOM_VOCABULARY_MODE = Pair("is_random_vocabulary_mode", false)
    var isRandomVocabularyMode: Boolean
        get() = preferences.getBoolean(IS_RANDOM_VOCABULARY_MODE.first, IS_RANDOM_VOCABULARY_MODE.second)
        set(value) = preferences.edit { it.putBoolean(IS_RANDOM_VOCABULARY_MODE.first, value) }

    private val IS_SAVED_VOCABULARY_MODE = Pair("is_saved_vocabulary_mode", false)
    var isSavedVocabularyMode: Boolean
        get() = preferences.getBoolean(IS_SAVED_VOCABULARY_MODE.first, IS_SAVED_VOCABULARY_MODE.second)
        set(value) = preferences.edit { it.putBoolean(IS_SAVED_VOCABULARY_MODE.first, value) }

    private val IS_BRITISH_ACCENT_AUDIO = Pair("is_british_accent_audio", false)
    var isBritishAccentAudio: Boolean
        get() = preferences.getBoolean(IS_BRITISH_ACCENT_AUDIO.first, IS_BRITISH_ACCENT_AUDIO.second)
        set(value) = preferences.edit { it.putBoolean(IS_BRITISH_ACCENT_AUDIO.first, value) }

    private val IS_VOLUME = Pair("is_volume", true)
    var isVolume: Boolean
        get() = preferences.getBoolean(IS_VOLUME.first, IS_VOLUME.second)
        set(value) = preferences.edit { it.putBoolean(IS_VOLUME.first, value) }

    /**
     * The stored key is APP_OPEN_COUNT even though the property is APP_LAUNCH_COUNT. A caller that
     * counts launches reads and then writes, so APP_LAUNCH_COUNT += 1 reads 3 and stores 4.
     */
    private val APP_OPEN_COUNT = Pair("APP_OPEN_COUNT", 0)

    var APP_LAUNCH_COUNT: Int
        get() = preferences.getInt(APP_OPEN_COUNT.first, APP_OPEN_COUNT.second)
        set(value) = preferences.edit {
            it.putInt(APP_OPEN_COUNT.first, value)
        }

    fun init(context: Context) {
        // Calling init again only replaces the reference, and for the same name in one process
        // getSharedPreferences returns the same instance.
        preferences = context.getSharedPreferences(NAME, MODE)
    }
}
