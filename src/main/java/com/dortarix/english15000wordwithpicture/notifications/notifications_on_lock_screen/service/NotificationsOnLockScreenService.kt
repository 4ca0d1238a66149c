package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefReadNotificationsOnLockScreenServiceManager
import com.dortarix.english15000wordwithpicture.notifications.common.helper.PingServer
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import com.dortarix.english15000wordwithpicture.notifications.common.create_data_helper.CreateDataHelper
import com.dortarix.english15000wordwithpicture.notifications.common.helper.NotificationHandler
import com.dortarix.english15000wordwithpicture.notifications.common.helper.NotificationPresenceHelper
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.R
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.receiver.LockUnlockScreenReceiver
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.httpPost

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsOnLockScreenService : Service() {
    private var receiver: LockUnlockScreenReceiver? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var serviceJob: Job? = null
    private var isServiceStarted = false
    /**
     * The same handler instance is shared with LockUnlockScreenReceiver.
     */
    private var notificationHandler: NotificationHandler = NotificationPresenceHelper()

    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "Service binding request received.")
        return null
    }
    override fun onCreate() {
        super.onCreate()

        // Initialize the receiver only once
        if (receiver == null) {
            val keyguardManager = this.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            receiver = LockUnlockScreenReceiver(keyguardManager,notificationHandler)
        }

        // Register the receiver to handle screen events (locking/unlocking)
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // The receiver is registered on every creation. onDestroy unregisters it if stopService has
        // not already done so.
        this.registerReceiver(receiver, intentFilter)

        // Create a notification channel (if needed for foreground services)
        createNotificationChannel()

        // Start the service in the foreground to keep it alive
        startForeground(NOTIFICATION_SERVICES_ID, createNotification())
    }

    @SuppressLint("ForegroundServiceType")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Check if the service is restarted with a null intent
        if (intent != null) {
            Log.d(TAG, "Intent received with action: ${intent.action}")
            when (intent.action) {
                ACTION_START -> {
                    startServiceLoop()
                    // START_STICKY lets the system recreate the service after it is killed,
                    // redelivering a null intent.
                    return START_STICKY  // This ensures the service is restarted if killed
                }
                ACTION_STOP -> {
                    stopService()
                    return START_STICKY
                }
                else -> Log.d(TAG, "Unknown action received.")
            }
        } else {
            // If the intent is null, it may be due to a restart after being killed
            Log.d(TAG, "Intent is null. Service may have been restarted by the system.")
        }

        // If the service is restarted by the system with a null intent, return START_STICKY
        return START_STICKY
    }

    private fun startServiceLoop() {
        // This guard keeps a repeated ACTION_START from launching a second loop and a second wake
        // lock.
        if (isServiceStarted) return
        Log.d(TAG, "Starting the foreground service task")

        // Acquire a wake lock to ensure the device stays awake
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NotificationService::lock").apply {
            // The timeout is 10 * 60 * 1000 = 600,000 ms. The lock is dropped automatically after
            // that even if stopService never runs.
            acquire(10 * 60 * 1000L /* 10 minutes */)  // Acquire lock for 10 minutes
        }

        // The flag is set before the coroutine is launched so the loop sees it on its first check.
        isServiceStarted = true

        // Launch a coroutine to run the notification loop periodically
        serviceJob = CoroutineScope(Dispatchers.IO).launch {
            // The condition is checked again only after each 10-minute delay. onDestroy cancels the
            // job, which ends the loop at once.
            while (isServiceStarted) {
                Log.d(TAG, "NotificationService is running.")

                pingFakeServer()  // Example network request to a fake server

                // Update the notification every 10 minutes
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val notification = createNotification()

                // Only the notify call moves to the main thread. The network ping and building the
                // notification stay on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    manager.notify(NOTIFICATION_ID, notification)

                }

                // This is 600,000 ms, the same length as the wake-lock timeout acquired above.
                delay(10 * 60 * 1000L)  // Wait for 10 minutes before the next iteration

            }
        }

        // The loop reads the flag on every pass, and stopService or onDestroy clear it.
        // kept for the boot receiver and the home screen, which restart a running service
        SharedPrefReadNotificationsOnLockScreenServiceManager(this).setServiceRunning(true)
        Log.d(TAG, "Service started.")
    }

    private fun stopService() {
        try {
            wakeLock?.let {
                if (it.isHeld) it.release()
            }
            stopForeground(true)  // Remove the notification
            stopSelf()  // Stop the service
        } catch (e: Exception) {
            Log.e(TAG, "Error stopping service: ${e.message}")
        }

        // The receiver is unregistered only if the loop was started. This also keeps a second stop
        // from unregistering it twice.
        if (isServiceStarted) {

            unregisterReceiver(receiver)
            receiver = null

            isServiceStarted = false
            SharedPrefReadNotificationsOnLockScreenServiceManager(this).setServiceRunning(false)
            Log.d(TAG, "Service stopped.")
        }
    }
    private fun pingFakeServer() {
        // The pattern gives millisecond precision and a numeric zone offset such as +0000, using
        // the device's default locale and time zone.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Date())
        val postData =
            """
            {
                "deviceId": "${Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)}",
                "createdAt": "$currentDate"
            }
        """
        // The request is asynchronous, so this catch only covers building and sending it. Response
        // errors arrive in the callback.
        try {
            PingServer.url.httpPost().jsonBody(postData).response { _, _, result ->
                val (data, error) = result

                // This is logged even on failure, in which case data is null and the line prints
                // "null".
                Log.d(TAG,"[Response: ${data?.let { String(it) }}]")

                if (error != null) {
                    Log.e(TAG,"[Error: ${error.message}]")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error making server request: ${e.message}")
        }
    }

    private fun createNotification(): Notification {
        val number = 1
        val notificationPresenceHelper = NotificationPresenceHelper()

        // Every branch returns a notification. Unknown or missing study types get the fallback
        // with priority 3.
        return when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                var resultNotification: Notification? = null
                // resultNotification is read as soon as this call returns. Only data handed to the
                // callback before then is used, and anything delivered later falls back to the
                // priority-3 notification below.
                CreateDataHelper.processEnglishDictionaryData() { dictionary ->
                    if (dictionary != null) {
                        val builder = notificationPresenceHelper.buildNotificationWithPublicVersion(
                            mContext = this,
                            channelId = ANDROID_CHANNEL_ID,
                            notificationId = NOTIFICATION_ID,
                            data = dictionary,
                            priority = 5
                        )
                        resultNotification = builder
                    } else {
                        // This logs under the receiver's tag, not TAG, so these warnings are
                        // filtered with the receiver's messages.
                        Log.w("LockUnlockScreenReceiver", "No dictionary data found.")
                    }
                }
                // Fallback if no dictionary data was delivered
                resultNotification ?: notificationPresenceHelper.buildNotificationWithPublicVersion(
                    mContext = this,
                    channelId = ANDROID_CHANNEL_ID,
                    notificationId = NOTIFICATION_ID,
                    data = number,
                    priority = 3
                )
            }
            "LEARN_OTHER_LANGUAGES" -> {
                var resultNotification: Notification? = null
                // Same rule as the English branch: datasets delivered after this call returns are
                // ignored in favour of the fallback.
                CreateDataHelper.processLanguageDatasets() { datasets ->
                    if (datasets != null) {
                        val builder = notificationPresenceHelper.buildNotificationWithPublicVersion(
                            mContext = this,
                            channelId = ANDROID_CHANNEL_ID,
                            notificationId = NOTIFICATION_ID,
                            data = datasets,
                            priority = 5
                        )
                        resultNotification = builder
                    } else {
                        Log.w("LockUnlockScreenReceiver", "No dictionary data found.")
                    }
                }
                // Fallback if no dataset was delivered
                resultNotification ?: notificationPresenceHelper.buildNotificationWithPublicVersion(
                    mContext = this,
                    channelId = ANDROID_CHANNEL_ID,
                    notificationId = NOTIFICATION_ID,
                    data = number,
                    priority = 3
                )
            }
            else->{
                // Fallback for any other study type
                val createdBuilder = notificationPresenceHelper.buildNotificationWithPublicVersion(
                    mContext = this,
                    channelId = ANDROID_CHANNEL_ID,
                    notificationId = NOTIFICATION_ID,
                    data = number,
                    priority = 3
                )
                createdBuilder
            }
        }
    }

    private fun createNotificationChannel() {
        val notificationPresenceHelper = NotificationPresenceHelper()
        val channelName = getString(R.string.service_channel_name_of_module_notifications_on_lock_screen)
        val channelDescription = getString(R.string.service_channel_description_of_module_notifications_on_lock_screen)
        // On an existing channel the system ignores a changed importance, so editing this value
        // affects only newly created channels.
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        notificationPresenceHelper.createNotificationChannel(
            mContext = applicationContext,
            channelId = ANDROID_CHANNEL_ID,
            name = channelName,
            description = channelDescription,
            importance = importance,
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC,
        )
    }





    override fun onDestroy() {
        super.onDestroy()
        // The receiver, the wake lock and the loop's job are released here.
        try {
            serviceJob?.cancel()
            wakeLock?.let {
                if (it.isHeld) it.release()
            }
            // Stop the service if it's running
            if (isServiceStarted) {
                Log.d(TAG, "Stopping service during destruction.")

                isServiceStarted = false
            }
            receiver?.let { unregisterReceiver(it) }
            receiver = null

        } catch (e: Exception) {
            Log.e(TAG, "Error destroying service: $e")
        }
    }


    override fun onTaskRemoved(rootIntent: Intent) {
        // Build the intent to restart the service
        val restartServiceIntent = Intent(applicationContext, NotificationsOnLockScreenService::class.java).apply {
            // This intent carries no action, so the restarted service logs "Unknown action
            // received." and does not start the loop. The receiver and the foreground notification
            // still come up through onCreate.
            setPackage(packageName)
        }

        // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so repeated task
        // removals replace one pending restart instead of stacking them.
        val restartServicePendingIntent: PendingIntent = PendingIntent.getForegroundService(
            this,
            1,
            restartServiceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Set an alarm to restart the service shortly after it's killed
        val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device, so the restart fires 1000 ms later or when
        // the device next wakes.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,  // 1-second delay for restart
            restartServicePendingIntent
        )
    }


    companion object {
        // Define the notification channel ID for the foreground service
        const val ANDROID_CHANNEL_ID = "com.dortarix.english15000wordwithpicture.notifications_on_lock_screen.service.NOTIFICATIONS_ON_LOCK_SCREEN_CHANNEL_ID"
        /**
         * This is a different id from NOTIFICATION_SERVICES_ID. The loop posts its notification
         * under this one, separate from the one passed to startForeground.
         */
        const val NOTIFICATION_ID = 44556677
        /**
         * This id is used only for the startForeground notification in onCreate.
         */
        private const val NOTIFICATION_SERVICES_ID = 77665544
        private const val ACTION_START = "com.dortarix.english15000wordwithpicture.notifications_on_lock_screen.service.start"
        private const val ACTION_STOP = "com.dortarix.english15000wordwithpicture.notifications_on_lock_screen.service.stop"

        // Helper function to start the service
        fun start(context: Context) {
            val intent = Intent(context.applicationContext, NotificationsOnLockScreenService::class.java).apply {
                action = ACTION_START
            }
            context.startForegroundService(intent)
        }

        // Helper function to stop the service
        fun stop(context: Context) {
            val intent = Intent(context.applicationContext, NotificationsOnLockScreenService::class.java).apply {
                action = ACTION_STOP
            }
            // Stopping also goes through startForegroundService. onCreate always calls
            // startForeground, so the foreground requirement is met even if the service was not
            // running yet.
            context.startForegroundService(intent)
        }

        private const val TAG = "NotificationsOnLockScreenService"

    }


}
