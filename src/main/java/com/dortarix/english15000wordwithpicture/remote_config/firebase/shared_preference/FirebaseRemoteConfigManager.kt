/*
 * Keeps feature and ad settings in a private SharedPreferences file so they can be read
 * synchronously through typed getters and setters. init must run before any other call, since
 * preferences is lateinit and an earlier access throws. Each getter goes through getPreference,
 * which picks the typed read from the requested type and falls back to the key's entry in prefs.
 * Each setter writes one key through the edit extension.
 */
package com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference

import android.content.Context
import android.content.SharedPreferences

object FirebaseRemoteConfigManager {
    private const val NAME = "FIREBASE_REMOTE_CONFIG_MANAGER"
    private const val MODE = Context.MODE_PRIVATE

    // Default value returned for each key when nothing has been stored yet
    private val prefs: Map<String, Any> = mapOf(
        "isFirebaseRemoteConfigAlreadyLaunchedOnce" to false,
        "isContentLocked" to true,
        "isRandomTopic" to false,
        "isTopicContentLocked" to false,
        "isAdOnLockScreen" to false,
        "adLimitsPerPage" to 10,
        "adTimerShowAd" to 45,
        "indexPathRowTopicContentLocked" to 5,
        "indexPathRowGeneralContentLocked" to 2,
        "isCountriesWithoutAds" to false,
        "isCountriesWithExtensionsFunction" to false,
    )

    /**
     * Stays unassigned until init runs, and every getter and setter reads it.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * The reified T picks the branch, and the fallback is the key's entry in prefs, so the cast
     * fails for a key missing from prefs or one whose default has another type. For example, on a
     * fresh store getAdLimitsPerPage takes the Int branch and calls getInt("adLimitsPerPage", 10),
     * which returns 10.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> getPreference(key: String): T {
        val value = when (T::class) {
            Boolean::class -> preferences.getBoolean(key, prefs[key] as Boolean)
            String::class -> preferences.getString(key, prefs[key] as String?)
            Float::class -> preferences.getFloat(key, prefs[key] as Float)
            Int::class -> preferences.getInt(key, prefs[key] as Int)
            Long::class -> preferences.getLong(key, prefs[key] as Long)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return value as T
    }

    /**
     * Chooses the typed put from the runtime type of value; any other type throws before apply, so
     * nothing is written.
     */
    private fun <T> setPreference(key: String, value: T) {
        with(preferences.edit()) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * Inside this extension, edit() with no arguments resolves to the SharedPreferences member, so
     * it does not recurse. apply updates memory at once and writes to disk in the background.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * The default is true, so content counts as locked until false is stored.
     */
    fun isContentLocked(): Boolean {
        return getPreference<Boolean>("isContentLocked")
    }

    fun setContentLocked(value: Boolean) = preferences.edit {
        it.putBoolean("isContentLocked", value)
    }

    fun setFirstRun(value: Boolean) = preferences.edit {
        it.putBoolean("isFirebaseRemoteConfigAlreadyLaunchedOnce", value)
    }

    /**
     * Each getter infers T from its declared return type, which must match the type of the key's
     * default in prefs.
     */
    fun getAdLimitsPerPage(): Int = getPreference("adLimitsPerPage")
    fun getAdTimerShowAd(): Int = getPreference("adTimerShowAd")
    fun getFirstRun(): Boolean = getPreference("isFirebaseRemoteConfigAlreadyLaunchedOnce")
    fun getIndexPathRowGeneralContentLocked(): Int = getPreference("indexPathRowGeneralContentLocked")
    fun getIndexPathRowTopicContentLocked(): Int = getPreference("indexPathRowTopicContentLocked")

    fun isAdOnLockScreen(): Boolean = getPreference("isAdOnLockScreen")
    fun isCountriesWithExtensionsFunction(): Boolean = getPreference("isCountriesWithExtensionsFunction")
    fun isCountriesWithoutAds(): Boolean = getPreference("isCountriesWithoutAds")
    fun isRandomTopic(): Boolean = getPreference("isRandomTopic")
    fun isTopicContentLocked(): Boolean = getPreference("isTopicContentLocked")

    /**
     * Each setter must use the same key as its getter, or the getter keeps returning the default.
     */
    fun setAdLimitsPerPage(value: Int) = preferences.edit {
        it.putInt("adLimitsPerPage", value)
    }

    fun setAdOnLockScreen(value: Boolean) = preferences.edit {
        it.putBoolean("isAdOnLockScreen", value)
    }

    fun setAdTimerShowAd(value: Int) = preferences.edit {
        it.putInt("adTimerShowAd", value)
    }

    fun setCountriesWithExtensionsFunction(value: Boolean) = preferences.edit {
        it.putBoolean("isCountriesWithExtensionsFunction", value)
    }

    fun setCountriesWithoutAds(value: Boolean) = preferences.edit {
        it.putBoolean("isCountriesWithoutAds", value)
    }

    fun setIndexPathRowGeneralContentLocked(value: Int) = preferences.edit {
        it.putInt("indexPathRowGeneralContentLocked", value)
    }

    fun setIndexPathRowTopicContentLocked(value: Int) = preferences.edit {
        it.putInt("indexPathRowTopicContentLocked", value)
    }

    fun setRandomTopic(value: Boolean) = preferences.edit {
        it.putBoolean("isRandomTopic", value)
    }

    fun setTopicContentLocked(value: Boolean) = preferences.edit {
        it.putBoolean("isTopicContentLocked", value)
    }
}
