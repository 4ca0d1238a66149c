/*
 * Foreground service of the lock full-screen word cards: when the screen goes off, and no call is
 * ringing, it marks the screen as locking and opens LockFullScreenActivity over the lock screen.
 * It follows the phone state so that a ringing call is not covered.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.telephony.TelephonyManager
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.service.MyForegroundService
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils.SharedPref
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils.SharedPrefReadPhoneState
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils.logLockFullScreen

class LockScreenService : Service() {
    /**
     * The receiver is registered only while the service lives, from onCreate to onDestroy. The
     * ringing flag is kept in shared preferences, so it carries over between broadcasts.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val phoneState = SharedPrefReadPhoneState(context)
            when (intent.action) {
                // While the last phone state seen was ringing, screen-off opens nothing, so the
                // cards do not cover the incoming call.
                Intent.ACTION_SCREEN_OFF -> if (!phoneState.getIsStateRinging()) {
                    // The locking flag is set before the activity is started, so it is already
                    // true when the activity opens.
                    SharedPref(context).setIsLocking(true)
                    // The activity is named by class-name string. NEW_TASK is required to start an
                    // activity from a non-activity context. CLEAR_TOP clears whatever is above an
                    // existing instance instead of stacking a second copy.
                    context.startActivity(Intent().setClassName(context, LOCK_FULL_SCREEN_ACTIVITY)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
                // Any state other than ringing clears the flag. For example, idle or off-hook
                // after a call is answered or ends lets the next screen-off open the cards again.
                TelephonyManager.ACTION_PHONE_STATE_CHANGED -> phoneState.setIsStateRinging(
                    intent.getStringExtra(TelephonyManager.EXTRA_STATE) == TelephonyManager.EXTRA_STATE_RINGING)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Reuses the shared silent notification with this service's own channel id and
        // notification id, so its notification stands apart from MyForegroundService's.
        startForeground(NOTIFICATION_ID, MyForegroundService.createNotification(this, CHANNEL_ID))
        // Screen-off is only delivered to receivers registered at runtime, so this filter must be
        // registered while the service runs.
        registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so each created service instance registers
        // and unregisters once.
        unregisterReceiver(receiver)
    }

    companion object {
        private const val CHANNEL_ID = "com.dortarix.english15000wordwithpicture.lockfullscreen.service.LOCK_FULL_SCREEN_CHANNEL"
        private const val NOTIFICATION_ID = 66778899
        private const val ACTION_START = "com.dortarix.english15000wordwithpicture.lockfullscreen.service.start"
        private const val ACTION_STOP = "com.dortarix.english15000wordwithpicture.lockfullscreen.service.stop"
        const val LOCK_FULL_SCREEN_ACTIVITY =
            "com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.activity.LockFullScreenActivity"

        fun start(context: Context) = send(context, ACTION_START)

        fun stop(context: Context) = send(context, ACTION_STOP)

        private fun send(context: Context, action: String) {
            // The setting is saved before the start attempt, so BootReceiver sees it even if the
            // start fails.
            ConfigLockFullScreen.save(context)
            try {
                context.startForegroundService(Intent(context.applicationContext, LockScreenService::class.java).setAction(action))
            } catch (e: Exception) {
                // A refused start is only logged; the service is not running, but the saved
                // setting stays.
                logLockFullScreen("$e exception when call startService")
            }
        }
    }
}
