/*
 * Keeps the app's settings in one private SharedPreferences file and exposes each setting as a
 * typed property of a singleton object. Every getter passes a fixed key string to getPreference,
 * which picks the typed read from the property's declared type and uses that key's entry in the
 * prefs map as the fallback, so a key never written yields its default. Every setter passes the
 * same key to setPreference, which picks the typed put from the runtime class of the value and
 * saves it through the private edit helper. init must run once before any property is touched,
 * since the backing preferences field starts unassigned.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.shared_preference

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

object AppPreferences {
    /**
     * Name of the backing file; changing it points every property at a different, empty store, so
     * all reads fall back to the defaults in prefs.
     */
    private const val NAME = "SETTINGS"
    const val ID_PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
    /**
     * MODE_PRIVATE limits reading and writing of the file to this app.
     */
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Assigned only by init; reading or writing any property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    // Default values for preferences
    private val prefs: Map<String, Any?> = mapOf(
        "IS_FIRST_BUILD_REMASTERED" to false,
        "CODE_LANGUAGE_LEARN" to null,
        "NATIVE_NAME_LANGUAGE_LEARN" to null,
        "CODE_LANGUAGE_SPEAK" to null,
        "NATIVE_NAME_LANGUAGE_SPEAK" to null,
        "IS_NIGHT_MODEL" to false, // Default False
        "TIME_NOTIFICATION" to null,
        "IS_AMERICAN_ACCENT" to true,
        "IS_PLAY_SOUND" to true,
        "TYPE_OF_DATA_TYPE_STUDY" to null,
        "BACKGROUND_MUSIC" to 30f,
        "SOUND_EFFECT" to 80f,
        "IMAGE_BACKGROUND" to null,
        "COLOR_BACKGROUND" to Color.WHITE,
        "TEXT_COLOR" to Color.BLACK,
        "FONT_SIZE" to 40f,
        "FONT_STYLE" to 9, // Default font style
        "LANGUAGE_MODE_VOICE_ID_BOOK" to 0,
        "VOICE_MODEL_VOICE_ID_BOOK" to 0,
        "LANGUAGE_MODE_TEXT_TO_SPEECH_VOICE_ID_BOOK" to 0,
        "SPEAKING_RATE_ID_BOOK" to 2,
        "DARK_MODE_ID_BOOK" to false,
        "IS_RATE_APP_PLAY_STORE" to false,
        "IS_DO_NOT_ASK_OPEN_WIDGETS" to false,
        "IS_ALREADY_ADD_THE_WIDGET" to false,
        "IS_NOTIFICATIONS_ON_TOP" to false,
        "IS_LOCK_SCREEN_NOTIFICATIONS" to false,
        "IS_ALREADY_RATE_APP" to false,
        "CHECK_GOOGLE_TRANSLATE_CONTAIN_LANGUAGE_CODE" to false,
    )

    // Reads a preference by its reified type, falling back to the default from prefs
    private inline fun <reified T> getPreference(key: String): T {
        // The branch follows the type the calling property declares, not the stored value:
        // backgroundMusic is a Float, so the Float branch calls getFloat("BACKGROUND_MUSIC", 30f)
        // and returns 30f until a value has been saved. The key's entry in prefs must hold a value
        // of that same type, or the cast of the default fails.
        return when (T::class) {
            Boolean::class -> preferences.getBoolean(key, prefs[key] as Boolean) as T
            // String defaults in prefs are null, so getString returns null for a key never
            // written.
            String::class -> preferences.getString(key, prefs[key] as String?) as T
            Float::class -> preferences.getFloat(key, prefs[key] as Float) as T
            Int::class -> preferences.getInt(key, prefs[key] as Int) as T
            Long::class -> preferences.getLong(key, prefs[key] as Long) as T
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * The put method is chosen from the runtime class of value, so each key must be written with
     * the same type its getter reads; SharedPreferences throws ClassCastException when a stored
     * value's type differs from the typed getter used.
     */
    private fun <T> setPreference(key: String, value: T) {
        preferences.edit {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    // SharedPreferences extension for shorthand edit
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        operation(editor)
        // apply updates the in-memory values at once, so the next getter sees the new value, and
        // writes to disk in the background without reporting failure.
        editor.apply()
    }

    // Initialization
    fun init(context: Context) {
        // Calling init again opens the same file name and mode, so values already stored are kept.
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    // Property accessors
    var isFirstBuildRemastered: Boolean
        get() = getPreference("IS_FIRST_BUILD_REMASTERED")
        set(value) = setPreference("IS_FIRST_BUILD_REMASTERED", value)

    var codeLanguageLearn: String?
        get() = getPreference("CODE_LANGUAGE_LEARN")
        set(value) = setPreference("CODE_LANGUAGE_LEARN", value)

    var nativeNameLanguageLearn: String?
        get() = getPreference("NATIVE_NAME_LANGUAGE_LEARN")
        set(value) = setPreference("NATIVE_NAME_LANGUAGE_LEARN", value)

    var codeLanguageSpeak: String?
        get() = getPreference("CODE_LANGUAGE_SPEAK")
        set(value) = setPreference("CODE_LANGUAGE_SPEAK", value)

    var nativeNameLanguageSpeak: String?
        get() = getPreference("NATIVE_NAME_LANGUAGE_SPEAK")
        set(value) = setPreference("NATIVE_NAME_LANGUAGE_SPEAK", value)

    /**
     * The key string here must match the prefs entry exactly, or the default lookup yields null
     * and the Boolean cast fails.
     */
    var isNightMode: Boolean
        get() = getPreference("IS_NIGHT_MODEL")
        set(value) = setPreference("IS_NIGHT_MODEL", value)

    var isAmericanAccent: Boolean
        get() = getPreference("IS_AMERICAN_ACCENT")
        set(value) = setPreference("IS_AMERICAN_ACCENT", value)

    var isPlaySound: Boolean
        get() = getPreference("IS_PLAY_SOUND")
        set(value) = setPreference("IS_PLAY_SOUND", value)

    var typeOfDataTypeStudy: String?
        get() = getPreference("TYPE_OF_DATA_TYPE_STUDY")
        set(value) = setPreference("TYPE_OF_DATA_TYPE_STUDY", value)

    var backgroundMusic: Float
        get() = getPreference("BACKGROUND_MUSIC")
        set(value) = setPreference("BACKGROUND_MUSIC", value)

    /**
     * A null assignment is stored as an empty string, so afterwards the getter returns "" rather
     * than the null default.
     */
    var imageBackground: String?
        get() = getPreference("IMAGE_BACKGROUND")
        set(value) = setPreference("IMAGE_BACKGROUND", value ?: "")

    /**
     * A null assignment writes Color.WHITE, the same value the getter returns for an unset key, so
     * clearing and never setting read alike.
     */
    var colorBackground: Int?
        get() = getPreference("COLOR_BACKGROUND")
        set(value) = setPreference("COLOR_BACKGROUND", value ?: Color.WHITE)

    var textColor: Int
        get() = getPreference("TEXT_COLOR")
        set(value) = setPreference("TEXT_COLOR", value)

    var fontSize: Float
        get() = getPreference("FONT_SIZE")
        set(value) = setPreference("FONT_SIZE", value)

    var fontStyle: Int
        get() = getPreference("FONT_STYLE")
        set(value) = setPreference("FONT_STYLE", value)

    var languageModelVoiceIdBook: Int
        get() = getPreference("LANGUAGE_MODE_VOICE_ID_BOOK")
        set(value) = setPreference("LANGUAGE_MODE_VOICE_ID_BOOK", value)

    var voiceModelVoiceIdBook: Int
        get() = getPreference("VOICE_MODEL_VOICE_ID_BOOK") ?: 0
        set(value) = setPreference("VOICE_MODEL_VOICE_ID_BOOK", value)

    var languageModelTextToSpeechConfigIdBook: Int
        get() = getPreference("LANGUAGE_MODE_TEXT_TO_SPEECH_VOICE_ID_BOOK")
        set(value) = setPreference("LANGUAGE_MODE_TEXT_TO_SPEECH_VOICE_ID_BOOK", value)

    /**
     * Defaults to 2 from prefs, while the other book ids default to 0.
     */
    var speakingRateIdBook: Int
        get() = getPreference("SPEAKING_RATE_ID_BOOK")
        set(value) = setPreference("SPEAKING_RATE_ID_BOOK", value)

    var darkModeIdBook: Boolean
        get() = getPreference("DARK_MODE_ID_BOOK")
        set(value) = setPreference("DARK_MODE_ID_BOOK", value)

    var isRateAppPlayStore: Boolean
        get() = getPreference("IS_RATE_APP_PLAY_STORE")
        set(value) = setPreference("IS_RATE_APP_PLAY_STORE", value)

    var isDoNotAskOpenWidgets: Boolean
        get() = getPreference("IS_DO_NOT_ASK_OPEN_WIDGETS")
        set(value) = setPreference("IS_DO_NOT_ASK_OPEN_WIDGETS", value)

    var isAlreadyAddTheWidget: Boolean
        get() = getPreference("IS_ALREADY_ADD_THE_WIDGET")
        set(value) = setPreference("IS_ALREADY_ADD_THE_WIDGET", value)

    /** The native name of the language the user speaks: the one value nativeNameLanguageSpeak stores. */
    var nativeNameLanguage: String?
        get() = nativeNameLanguageSpeak
        set(value) { nativeNameLanguageSpeak = value }

    var isNotificationsOnTop: Boolean
        get() = getPreference("IS_NOTIFICATIONS_ON_TOP")
        set(value) = setPreference("IS_NOTIFICATIONS_ON_TOP", value)

    var isLockScreenNotifications: Boolean
        get() = getPreference("IS_LOCK_SCREEN_NOTIFICATIONS")
        set(value) = setPreference("IS_LOCK_SCREEN_NOTIFICATIONS", value)

    /**
     * Kept under its own key, separate from IS_RATE_APP_PLAY_STORE; both flags start false and are
     * read and written independently.
     */
    var isAlreadyRateApp: Boolean
        get() = getPreference("IS_ALREADY_RATE_APP")
        set(value) = setPreference("IS_ALREADY_RATE_APP", value)

    var checkGoogleTranslateContainLanguageCode: Boolean
        get() = getPreference("CHECK_GOOGLE_TRANSLATE_CONTAIN_LANGUAGE_CODE")
        set(value) = setPreference("CHECK_GOOGLE_TRANSLATE_CONTAIN_LANGUAGE_CODE", value)
}
