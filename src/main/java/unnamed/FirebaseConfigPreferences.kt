/*
 * Keeps a group of boolean and integer settings in one private SharedPreferences file and exposes
 * each as a read/write property. Every key is paired with the default that a read returns until a
 * value has been written. Setters go through a small edit helper that saves asynchronously. init
 * must run before any property is touched, because every accessor uses the lateinit preferences
 * field.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object FirebaseConfigPreferences {

    /**
     * Reading or writing any property before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * first is the stored key and second the default; for example, isContentLocked reads true
     * until something stores false.
     */
    private val IS_FirebaseRemoteConfigAlreadyLaunchedOnce =
        "isFirebaseRemoteConfigAlreadyLaunchedOnce" to false

    private val IS_ContentLocked = "isContentLocked" to true

    private val IS_RandomTopic = "isRandomTopic" to false

    private val IS_TopicContentLocked = "isTopicContentLocked" to false

    private val IS_AdOnLockScreen = "isAdOnLockScreen" to false

    private val ADLimitsPerPage = "adLimitsPerPage" to 10

    private val AdTimerShowAd = "adTimerShowAd" to 45

    private val IndexPathRowTopicContentLocked = "indexPathRowTopicContentLocked" to 31

    private val IndexPathRowGeneralContentLocked = "indexPathRowGeneralContentLocked" to 2

    private const val NAME = "FIREBASE_CONFIG_PREFERENCES_SETTINGS"
    private const val MODE = Context.MODE_PRIVATE

    /**
     * Repeat calls just replace the handle, and the same name and mode open the same file.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * Inside, edit() resolves to the platform member that returns a new Editor, because members
     * take precedence over extensions; apply updates memory at once and writes to disk in the
     * background.
     */
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Returns false until a value is stored under the already-launched-once key.
     */
    var firstRun: Boolean
        get() = preferences.getBoolean(IS_FirebaseRemoteConfigAlreadyLaunchedOnce.first, IS_FirebaseRemoteConfigAlreadyLaunchedOnce.second)
        set(value) = preferences.edit {
            putBoolean(IS_FirebaseRemoteConfigAlreadyLaunchedOnce.first, value)
        }

    var isContentLocked: Boolean
        get() = preferences.getBoolean(IS_ContentLocked.first, IS_ContentLocked.second)
        set(value) = preferences.edit {
            putBoolean(IS_ContentLocked.first, value)
        }

    var isRandomTopic: Boolean
        get() = preferences.getBoolean(IS_RandomTopic.first, IS_RandomTopic.second)
        set(value) = preferences.edit {
            putBoolean(IS_RandomTopic.first, value)
        }

    var isTopicContentLocked: Boolean
        get() = preferences.getBoolean(IS_TopicContentLocked.first, IS_TopicContentLocked.second)
        set(value) = preferences.edit {
            putBoolean(IS_TopicContentLocked.first, value)
        }

    var isAdOnLockScreen: Boolean
        get() = preferences.getBoolean(IS_AdOnLockScreen.first, IS_AdOnLockScreen.second)
        set(value) = preferences.edit {
            putBoolean(IS_AdOnLockScreen.first, value)
        }

    /**
     * Stored integers are returned as written, with no range check; 10 is used only while the key
     * is absent.
     */
    var adLimitsPerPage: Int
        get() = preferences.getInt(ADLimitsPerPage.first, ADLimitsPerPage.second)
        set(value) = preferences.edit {
            putInt(ADLimitsPerPage.first, value)
        }

    var adTimerShowAd: Int
        get() = preferences.getInt(AdTimerShowAd.first, AdTimerShowAd.second)
        set(value) = preferences.edit {
            putInt(AdTimerShowAd.first, value)
        }

    /**
     * These row settings fall back to 31 and 2 when unset.
     */
    var indexPathRowTopicContentLocked: Int
        get() = preferences.getInt(IndexPathRowTopicContentLocked.first, IndexPathRowTopicContentLocked.second)
        set(value) = preferences.edit {
            putInt(IndexPathRowTopicContentLocked.first, value)
        }

    var indexPathRowGeneralContentLocked: Int
        get() = preferences.getInt(IndexPathRowGeneralContentLocked.first, IndexPathRowGeneralContentLocked.second)
        set(value) = preferences.edit {
            putInt(IndexPathRowGeneralContentLocked.first, value)
        }
}
