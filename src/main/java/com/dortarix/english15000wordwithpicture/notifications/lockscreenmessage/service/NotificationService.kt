/*
 * Keeps a foreground service alive that shows one notification, picked at random from stored
 * lock-screen entries or, when there are none, from reminders, and refreshes it on a repeating
 * loop. Callers use the companion's start, refresh and stop helpers, and each one sends an intent
 * that onStartCommand dispatches on by action. ACTION_START registers the screen lock/unlock
 * receiver, takes a timed partial wake lock and launches a coroutine that rebuilds and reposts the
 * notification every ten minutes while isServiceStarted stays true. ACTION_STOP clears that flag,
 * which ends the loop after its current delay. isServiceStarted and receiver are the shared state
 * that onStartCommand and onDestroy read to decide whether the receiver still needs unregistering.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service

import com.dortarix.english15000wordwithpicture.notifications.common.helper.PingServer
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

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.Repository
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.CreateDataHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenDbHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils.logLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.ISingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif.SingleNotificationHelper
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.receiver.LockUnlockBroadcastReceiver
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.utils.logScreenMessage
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationService : Service() {
    /**
     * Set only by ACTION_START and cleared by ACTION_STOP or onDestroy. The refresh loop checks it
     * once per pass, so clearing it ends the loop only after the current ten-minute delay
     * finishes, not at once.
     */
    private var isServiceStarted = false
    /**
     * Acquired on ACTION_START with a timeout, so it can lapse on its own. ACTION_STOP releases it
     * only if it is still held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var serviceJob: Job? = null
    /**
     * Only read into the refresh log line; nothing in this class changes it, so that line always
     * reports 0.
     */
    private var counter: Int = 0
    /**
     * Post-incremented on each refresh while started, so the first refresh logs "Refresh 0 times"
     * and the second logs "Refresh 1 times".
     */
    private var refreshCounter: Int = 0
    /**
     * ACTION_START registers a receiver only when none is held, so unregistering always acts on
     * the single receiver held here.
     */
    private var receiver: LockUnlockBroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        logScreenMessage("Some component want to bind with the service")
        // We don't provide binding, so return null
        return null
    }

    /**
     * Runs once per service instance, before its first onStartCommand, whichever action the intent
     * carries.
     */
    override fun onCreate() {
        super.onCreate()

        // A fresh instance has no receiver yet, so creation both registers for screen-off,
        // screen-on and user-present broadcasts and promotes the service to the foreground.
        if(receiver == null) {
            val keyguardManager: KeyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            receiver = LockUnlockBroadcastReceiver(keyguardManager).also { newReceiver ->
                IntentFilter().let { filter ->
                    filter.addAction(Intent.ACTION_SCREEN_OFF)
                    filter.addAction(Intent.ACTION_SCREEN_ON)
                    filter.addAction(Intent.ACTION_USER_PRESENT)
                    registerReceiver(newReceiver, filter)
                }
            }

            // The channel must exist before a notification that targets it is posted, so it is
            // created before startForeground.
            createNotificationChanel()
            // All companion helpers, stop included, launch the service with
            // startForegroundService, which expects the service to enter the foreground promptly;
            // doing it here covers every action.
            startForeground(NOTIFICATION_ID, createNotification())
        }
    }


    /**
     * Builds the notification in priority order: a random lock-full-screen entry if any exist,
     * otherwise a random reminder. Data is reloaded on every call, so each refresh can show a
     * different entry.
     */
    fun createNotification(): Notification {
        val lockFullScreenDbHelper: LockFullScreenDbHelper = LockFullScreenDbHelper()
        val model: com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model = com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model(
            lockFullScreenDbHelper
        )

        val allData: Collection<LockFullScreenData> = model.loadAllData()

        if(!allData.isEmpty()) {
            val helper: ISingleNotificationHelper = SingleNotificationHelper()
            return helper.buildNotificationWithPublicVersion(
                context = this,
                channelId = ANDROID_CHANNEL_ID,
                notificationId = NOTIFICATION_ID,
                notificationData = allData.random(),
                visibility = 3)
        } else {
            val reminderDbHelper = ReminderDbHelper()
            val mainModel: MainModel = MainModel(reminderDbHelper)
            // Takes the first non-empty list among unadministered, administered and all reminders.
            // For example, with no unadministered reminders but two administered ones, one of
            // those two is chosen. If all three are empty, random() throws NoSuchElementException.
            var data: List<ReminderData> = mainModel.loadUnAdministeredReminders()
            if (data.isEmpty()) {
                data = mainModel.loadAdministeredReminders()
            }
            if (data.isEmpty()) {
                data = mainModel.loadAllReminders()
            }

            val helper: ISingleNotificationHelper = SingleNotificationHelper()
            return helper.buildNotificationWithPublicVersion(
                context = this,
                channelId = ANDROID_CHANNEL_ID,
                notificationId = NOTIFICATION_ID,
                notificationData = data.random(),
                visibility = 3)
        }
    }

    /**
     * Creates the channel with default importance and private lock-screen visibility.
     * createNotification targets this channel by ANDROID_CHANNEL_ID.
     */
    private fun createNotificationChanel() {
        val helper: ISingleNotificationHelper = SingleNotificationHelper()

        helper.createNotificationChannel(
            applicationContext,
            ANDROID_CHANNEL_ID,
            channelName = getString(R.string.service_channel_name),
            channelDescription = getString(R.string.service_channel_description),
            importance = NotificationManager.IMPORTANCE_DEFAULT,
            visibility = Notification.VISIBILITY_PRIVATE)
    }

    /**
     * Always returns START_STICKY, so the system may recreate a killed service. It then calls this
     * method again with a null intent, which is only logged and leaves the loop stopped.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {
            logScreenMessage("using an intent with action ${it.action}")
            when (it.action) {
                // A second ACTION_START while running does nothing, so only one refresh loop and
                // one wake lock exist at a time.
                ACTION_START -> if (!isServiceStarted) {
                    if (receiver == null) receiver = LockUnlockBroadcastReceiver(
                        getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    ).also { newReceiver ->
                        IntentFilter().let { filter ->
                            filter.addAction(Intent.ACTION_SCREEN_OFF)
                            filter.addAction(Intent.ACTION_SCREEN_ON)
                            filter.addAction(Intent.ACTION_USER_PRESENT)
                            registerReceiver(newReceiver, filter)
                        }
                    }

                    isServiceStarted = true
                    logScreenMessage("Starting the foreground service task")

                    // we need this lock so our service gets not affected by Doze Mode
                    wakeLock =
                        (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                            newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NotificationService::lock")
                                .apply {
                                    acquire(10*60*1000L) /*10 minutes*/
                                }
                        }

                    // we're starting a loop in a coroutine
                    serviceJob = GlobalScope.launch(Dispatchers.IO) {
                        // The outer coroutine only keeps time. Each pass launches a child job for
                        // the ping and the rebuild, so a slow request never pushes back the next
                        // 600,000 ms delay.
                        while (isServiceStarted) {
                            launch(Dispatchers.IO) {
                                Log.d("NotificationService", "NotificationService is running")
                                pingFakeServer()
                                // Adds a word to the stored lock-screen words on each pass.
                                CreateDataHelper.createDataNotification(applicationContext)
                                val notificationManager =
                                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                val notification = createNotification()

                                // Reusing NOTIFICATION_ID replaces the foreground notification
                                // instead of adding a second one. The post is switched to the main
                                // thread.
                                withContext(Dispatchers.Main) { notificationManager.notify(NOTIFICATION_ID, notification) }
                            }
                            delay(10 * 60 * 1000) // refresh content every 10 minutes
                        }
                        logScreenMessage("End of the loop for the service")
                    }
                }
                // The release, stopForeground and stopSelf calls run even if the service was never
                // started, and any exception they throw is only logged. The receiver is
                // unregistered only when isServiceStarted shows a start registered one.
                ACTION_STOP -> {
                    try{
                        // wake lock also should be released
                        wakeLock?.let { if (it.isHeld) it.release() }

                        stopForeground(true)
                        stopSelf()
                    }catch(e: Exception){
                        logScreenMessage("Service stopped without being started: ${e.message}")
                    }
                    if (isServiceStarted) {
                        logScreenMessage("Stopping the foreground service : ScreenOnOffReceiver")
                        receiver?.let {
                            unregisterReceiver(it)
                        }
                        receiver = null
                        isServiceStarted = false
                    }
                }
                // A refresh that reaches an instance whose loop is not running, such as one just
                // created by this very intent, removes the notification and stops the service
                // instead of leaving it idle in the foreground.
                ACTION_REFRESH -> if(isServiceStarted) {
                    val startTime: LocalDateTime = Repository.onCreateTime
                    val msg: String = "Refresh ${refreshCounter++} times"
                    val stopWatchTime =
                        "onCreate time: $startTime\ncurrent time: ${LocalDateTime.now()}\ncounter: $counter"
                    logScreenMessage("$msg - $stopWatchTime")
                } else {
                    logScreenMessage("onStartCommand: service not started")
                    stopForeground(true)
                    stopSelf()
                }
                else -> Unit // Do nothing
            }
        } ?: run {
            logScreenMessage(
                "with a null intent. It has been probably restarted by the system."
            )
        }
        return START_STICKY
    }

    /**
     * ACTION_STOP clears receiver after unregistering it, so a destroy that follows a stop does
     * not try to unregister twice. Exceptions are only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceJob?.cancel()
        wakeLock?.let { if (it.isHeld) it.release() }

        receiver?.let {
            try {
                logLockFullScreen("Stopping the foreground service : ScreenOnOffReceiver")
                unregisterReceiver(it)
                receiver = null
                isServiceStarted = false
            }catch(e: Exception){
                logScreenMessage("The service has been destroyed $e")
            }
        }
    }

    /**
     * Schedules a restart 1000 ms later on the elapsed-realtime clock, which does not wake a
     * sleeping device. The restart intent carries no action, so it reaches the else branch of
     * onStartCommand and does not restart the loop by itself.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, NotificationService::class.java).also {
            it.setPackage(packageName);
        };
        // A fixed request code with FLAG_UPDATE_CURRENT means a repeated task removal updates the
        // same pending restart instead of stacking new ones.
        val restartServicePendingIntent: PendingIntent = PendingIntent.getForegroundService(this, 1, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        applicationContext.getSystemService(Context.ALARM_SERVICE);
        val alarmService: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager;
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent);
    }

    /**
     * Posts a JSON body with the device's ANDROID_ID and a timestamp, then handles the reply
     * asynchronously in the callback. The try block only catches exceptions thrown while building
     * or sending the request; request failures arrive in the callback as the result's error
     * component.
     */
    fun pingFakeServer() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val currentTime = sdf.format(Date())
        val deviceId =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        val postData = """
                {
                    "deviceId": "$deviceId",
                    "createdAt": "$currentTime"
                }
            """

        try {
            // the keep-alive ping goes to the server that PingServer names
            Fuel.post(PingServer.url)
                .jsonBody(postData)
                .response { _, _, result ->
                    result.let { response ->
                        val data = response.component1()
                        val error = response.component2()

                        if (data != null) {
                            logScreenMessage("[response bytes] ${String(data)}")
                        } else {
                            logScreenMessage("[response error] ${error?.message}")

                        }
                    }
                }
        } catch (e: Exception) {
            logScreenMessage("Error making the request: ${e.message}")
        }

    }

    /**
     * Each helper builds an intent with one of the private actions and sends it with
     * startForegroundService, so even stop creates an instance first if none is running. That new
     * instance enters the foreground in onCreate.
     */
    companion object {
        const val ANDROID_CHANNEL_ID =
            "com.dortarix.english15000wordwithpicture.lockscreenmessage.service.LOCK_SCREEN_MESSAGE_SERVICE_CHANNEL"
        private const val ACTION_START =
            "com.dortarix.english15000wordwithpicture.lockscreenmessage.service.start"
        private const val ACTION_STOP =
            "com.dortarix.english15000wordwithpicture.lockscreenmessage.service.stop"
        private const val ACTION_REFRESH =
            "com.dortarix.english15000wordwithpicture.lockscreenmessage.service.refresh"
        /**
         * Shared by startForeground and every notify call, so the service only ever shows this one
         * notification.
         */
        private const val NOTIFICATION_ID = 44556677

        fun start(context: Context) {
            val startIntent =
                Intent(context.applicationContext, NotificationService::class.java).also {
                    it.action = ACTION_START
                }
            // call the service
            try {
                // The system can refuse to start a foreground service. Such an exception is only
                // logged, so the caller gets no signal that the start failed.
                context.startForegroundService(startIntent)
            } catch (e: Exception) {
                logLockFullScreen("$e exception when call startService")
            }
        }

        fun refresh(context: Context) {
            val startIntent =
                Intent(context.applicationContext, NotificationService::class.java).also {
                    it.action = ACTION_REFRESH
                }
            // call the service
            try {
                context.startForegroundService(startIntent)
            } catch (e: Exception) {
                logLockFullScreen("$e exception when call startService")
            }
        }

        fun stop(context: Context) {
            val stopIntent =
                Intent(context.applicationContext, NotificationService::class.java).also {
                    it.action = ACTION_STOP
                }

            try {
                context.startForegroundService(stopIntent)
            } catch (e: Exception) {
                logLockFullScreen("$e exception when call startService")
            }
        }
    }
}
