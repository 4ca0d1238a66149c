/*
 * Tracks screen and call state from system broadcasts in two preference stores, and opens the
 * full-screen lock activity when the screen turns on or the user unlocks, unless a call is
 * ringing. Phone-state broadcasts write the ringing flag, and screen broadcasts read that flag and
 * write the screen-locking flag. The ringing value is read once before dispatch, so each decision
 * uses what earlier broadcasts stored.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.receiver

import logging.DebugLog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils.SharedPrefReadPhoneStateManager
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils.SharedPrefReadScreenStateManager

class ScreenOnOffReceiver : BroadcastReceiver() {

    /**
     * Both managers are created on the first onReceive that has a context. They are reused for
     * later broadcasts to the same instance.
     */
    private var sharedPrefReadPhoneState: SharedPrefReadPhoneStateManager? = null
    private var sharedPrefReadScreenStateManager: SharedPrefReadScreenStateManager? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        if (sharedPrefReadPhoneState == null)
            sharedPrefReadPhoneState = SharedPrefReadPhoneStateManager(context)

        if(sharedPrefReadScreenStateManager == null)
            sharedPrefReadScreenStateManager = SharedPrefReadScreenStateManager(context)

        // Check if the phone is ringing
        val isPhoneRinging = sharedPrefReadPhoneState?.getIsStateRinging() ?: false

        // isPhoneRinging is false when the preference was never written, so the activity launches
        // until a RINGING broadcast has been recorded.
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                Log.d(TAG, "Screen turned OFF.")
                sharedPrefReadScreenStateManager?.setIsScreenLocking(true)
            }

            Intent.ACTION_SCREEN_ON -> {
                Log.d(TAG, "Screen turned ON.")
                // While a call rings, the launch is skipped and the screen-locking flag keeps its
                // previous value.
                if (!isPhoneRinging) {
                    sharedPrefReadScreenStateManager?.setIsScreenLocking(true)
                    launchLockScreenActivity(context)
                }
            }

            // Unlocking is handled the same way as screen on, so a screen-on followed by an unlock
            // calls startActivity twice.
            Intent.ACTION_USER_PRESENT -> {
                Log.d(TAG, "User unlocked the device.")
                if (!isPhoneRinging) {
                    sharedPrefReadScreenStateManager?.setIsScreenLocking(true)
                    launchLockScreenActivity(context)
                }
            }

            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                DebugLog.logMessage("Phone state changed: ", state, TAG)

                when (state) {
                    TelephonyManager.EXTRA_STATE_RINGING -> {
                        sharedPrefReadPhoneState?.setIsStateRinging(true)
                        Log.d(TAG, "Phone is ringing.")
                    }

                    // A missing EXTRA_STATE is treated like IDLE and clears the ringing flag.
                    TelephonyManager.EXTRA_STATE_IDLE, null -> {
                        sharedPrefReadPhoneState?.setIsStateRinging(false)
                        Log.d(TAG, "Phone is idle.")
                    }

                    else -> {
                        // Any other state, such as OFFHOOK during a call, also clears the flag, so
                        // only RINGING suppresses the launch.
                        sharedPrefReadPhoneState?.setIsStateRinging(false)
                        Log.d(TAG, "Unknown phone state: $state")
                    }
                }
            }

            else -> {
                DebugLog.logMessage("Unhandled action: ", intent.action, TAG)
            }
        }
    }

    /**
     * The activity is named by package and class name strings, so renaming either one breaks the
     * launch without a compile error.
     */
    private fun launchLockScreenActivity(context: Context) {
        Log.d(TAG, "launchLockScreenActivity NOTIFICATIONS_ON_LOCK_FULLSCREEN_ACTIVITY")
        val activityIntent =
            Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.activity.NotificationsOnLockFullScreenActivity"
                )
                // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
                // with SINGLE_TOP reuses an existing top instance instead of stacking a new copy.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }

        context.startActivity(activityIntent)
    }

    companion object {
        private const val TAG = "ScreenOnOffReceiver"
    }
}
