/*
 * Keeps the lock-screen study notification in step with the screen. Each screen-off or screen-on
 * broadcast first saves the new screen state through a preferences manager. On screen-off, if the
 * device is locked, the receiver builds data through CreateDataHelper and asks NotificationHandler
 * to post it. On screen-on or user-present, if the device is no longer locked, it asks
 * NotificationHandler to cancel the notification. Both paths use one notification id, so the
 * cancel targets what the lock path posted.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dortarix.english15000wordwithpicture.notifications.common.create_data_helper.CreateDataHelper
import com.dortarix.english15000wordwithpicture.notifications.common.helper.NotificationHandler
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefScreenStateManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager

class LockUnlockScreenReceiver(
    private val keyguardManager: KeyguardManager,
    private val notificationHandler: NotificationHandler
) : BroadcastReceiver() {
    /**
     * Created on the first onReceive that has a Context, then reused by later broadcasts to this
     * same instance.
     */
    private var sharedPrefReadScreenState: SharedPrefScreenStateManager? = null

    companion object {
        /**
         * Shared by the send and cancel calls, so unlocking removes the notification that locking
         * posted.
         */
        private const val NOTIFICATION_ID = 44556677
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a Context neither the preferences nor the notifications can be reached, so the
        // broadcast is dropped.
        if (context == null) return

        sharedPrefReadScreenState = sharedPrefReadScreenState ?: SharedPrefScreenStateManager(context)

        // A null intent or any other action matches no branch, so neither the stored state nor the
        // notification changes.
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> {
                sharedPrefReadScreenState?.setScreenStateIsOn(false)
                handleScreenOff(context)
            }
            // Both actions record the screen as on, but the cancel still depends on the lock
            // state. SCREEN_ON while the keyguard is still locked keeps the notification, and the
            // later USER_PRESENT after unlock cancels it.
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> {
                sharedPrefReadScreenState?.setScreenStateIsOn(true)
                handleScreenOn(context)
            }
        }
    }

    private fun handleScreenOff(context: Context) {
        Log.d("LockUnlockScreenReceiver", "Screen is locked. Processing notification.")
        // A screen-off while the device is not locked posts nothing, though the state was already
        // saved as off.
        if (!keyguardManager.isDeviceLocked) return

        // The saved study type chooses the data source. Any other value, including an unset one,
        // only logs a warning.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> processEnglishWordData(context)
            "LEARN_OTHER_LANGUAGES" -> processLanguageDatasets(context)
            else -> Log.w("LockUnlockScreenReceiver", "Unsupported study type.")
        }
    }

    private fun handleScreenOn(context: Context) {
        Log.d("LockUnlockScreenReceiver", "Screen is unlocked. Cancelling notification.")
        if (!keyguardManager.isDeviceLocked) {
            notificationHandler.cancelNotificationIfOnePresent(context, NOTIFICATION_ID)
        }
    }

    private fun processEnglishWordData(context: Context) {
        Log.d("LockUnlockScreenReceiver", "Processing English word data.")
        // The data comes back through a callback. A null result means there is nothing to show, so
        // it is logged and no notification is posted.
        CreateDataHelper.processEnglishDictionaryData { objectDictionary: ObjectWordDictionaryManager? ->
            if (objectDictionary != null) {
                notificationHandler.sendNotificationIfNonePresent(
                    context,
                    "com.dortarix.english15000wordwithpicture.notifications_on_lock_screen.service.NOTIFICATIONS_ON_LOCK_SCREEN_CHANNEL_ID",
                    NOTIFICATION_ID,
                    objectDictionary,
                    5
                )
            } else {
                Log.w("LockUnlockScreenReceiver", "No dictionary data found.")
            }
        }
    }

    private fun processLanguageDatasets(context: Context) {
        Log.d("LockUnlockScreenReceiver", "Processing language datasets.")
        // Follows the English path but with LanguageDatasets, the same channel string, the same id
        // and the same final argument.
        CreateDataHelper.processLanguageDatasets { languageDatasets: LanguageDatasets? ->
            if (languageDatasets != null) {
                notificationHandler.sendNotificationIfNonePresent(
                    context,
                    "com.dortarix.english15000wordwithpicture.notifications_on_lock_screen.service.NOTIFICATIONS_ON_LOCK_SCREEN_CHANNEL_ID",
                    NOTIFICATION_ID,
                    languageDatasets,
                    5
                )
            } else {
                Log.w("LockUnlockScreenReceiver", "No dictionary data found.")
            }
        }
    }
}
