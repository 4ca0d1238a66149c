/*
 * Runs a foreground service that, every ten minutes while started, pings a server, fetches one
 * word entry for the current study mode, posts it as a notification and stores it at the top of a
 * local SQLite table. The companion's start and stop send an action intent. onCreate opens the
 * database helper, registers a screen receiver, creates the channel and enters the foreground, and
 * onStartCommand then either launches the loop or stops the service.
 * AppPreferences.typeOfDataTypeStudy picks the branch in initDbHelper, createData,
 * createNotification and createDataLockFullScreen, so all four must accept the same values.
 * isServiceStarted is shared by the loop, stopService and onDestroy, and a shared-preferences flag
 * mirrors it.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service

import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.utils.SharedPrefReadNotificationsOnLockFullScreenServiceManager
import com.dortarix.english15000wordwithpicture.notifications.common.helper.PingServer
import android.app.AlarmManager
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
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishData
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.common.helper.NotificationPresenceHelper
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageData
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.receiver.ScreenOnOffReceiver
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationsOnLockFullScreenService : Service() {
    companion object {
        private const val TAG = "NotificationsOnLockFullScreenService"
        /**
         * onStartCommand matches the intent action against these two strings, and any other
         * action, including none, is only logged.
         */
        private const val ACTION_START = "com.dortarix.english15000wordwithpicture.notifications_on_lock_fullscreen.service.start"
        private const val ACTION_STOP = "com.dortarix.english15000wordwithpicture.notifications_on_lock_fullscreen.service.stop"
        const val ANDROID_CHANNEL_ID = "com.dortarix.english15000wordwithpicture.notifications_on_lock_fullscreen.service.NOTIFICATIONS_ON_LOCK_FULLSCREEN_CHANNEL_ID"
        /**
         * Every word notification from the loop is posted under this id, so each new word replaces
         * the previous one, while the foreground notification uses NOTIFICATION_SERVICES_ID and
         * stays separate.
         */
        const val NOTIFICATION_ID = 11223344
        private const val NOTIFICATION_SERVICES_ID = 44332211

        /**
         * startForegroundService obliges the service to call startForeground soon after it is
         * created, which onCreate does before any intent reaches onStartCommand.
         */
        fun start(context: Context) {
            val intent = Intent(context.applicationContext, NotificationsOnLockFullScreenService::class.java).apply {
                action = ACTION_START
            }
            context.startForegroundService(intent)
        }

        /**
         * Stopping also goes through startForegroundService, so a service that was not running is
         * first created and put in the foreground, and then onStartCommand calls stopService.
         */
        fun stop(context: Context) {
            val intent = Intent(context.applicationContext, NotificationsOnLockFullScreenService::class.java).apply {
                action = ACTION_STOP
            }
            context.startForegroundService(intent)
        }
    }

    /**
     * Returning null refuses binding, so the service is driven only by started intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "Service binding request received.")
        return null
    }

    //for db - start
    private var isServiceStarted = false

    /**
     * Both codes are read once when the instance is constructed, so a later change in
     * AppPreferences is not seen until the service is recreated.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    /**
     * Only the helper and model pair that matches the study mode is initialized, and reading the
     * other lateinit pair throws UninitializedPropertyAccessException.
     */
    private lateinit var englishDataSQLiteOpenHelper: EnglishDataSQLiteOpenHelper
    private lateinit var englishDataModel: EnglishDataModel

    private lateinit var otherLanguageSQLiteOpenHelper: OtherLanguageSQLiteOpenHelper
    private lateinit var otherLanguageDataModel: OtherLanguageDataModel

    private fun initDbHelper() {
        // Any other study type leaves both pairs uninitialized, and createDataLockFullScreen also
        // ignores such a type, so neither pair is ever read in that case.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                englishDataSQLiteOpenHelper = EnglishDataSQLiteOpenHelper(applicationContext)
                englishDataModel = EnglishDataModel(englishDataSQLiteOpenHelper)
            }

            "LEARN_OTHER_LANGUAGES" -> {
                otherLanguageSQLiteOpenHelper = OtherLanguageSQLiteOpenHelper(applicationContext)
                otherLanguageDataModel = OtherLanguageDataModel(otherLanguageSQLiteOpenHelper)
            }
        }
    }

    /**
     * The result arrives through a CreateDataHelper callback rather than a return value.
     * onComplete runs only for non-null data, so a null result is logged and that loop pass posts
     * and saves nothing, and an unknown study type never calls onComplete at all.
     */
    private fun createData(onComplete: (Any?) -> Unit) {
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                CreateDataHelper.processEnglishDictionaryData { englishWordDictionary ->
                    englishWordDictionary?.let {
                        onComplete(it)
                    } ?: Log.e(TAG, "Error: No English data found.")
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                CreateDataHelper.processLanguageDatasets { languageDatasets ->
                    languageDatasets?.let {
                        onComplete(it)
                    } ?: Log.e(TAG, "Error: No other language data found.")
                }
            }

            else -> {
                Log.e(TAG, "Unknown study type: ${AppPreferences.typeOfDataTypeStudy}")
            }
        }
    }

    /**
     * Branches on the same study type as createData, so the value handed over matches the cast in
     * the chosen handler.
     */
    private fun createDataLockFullScreen(data: Any?) {
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                handleEnglishData(data)
            }

            "LEARN_OTHER_LANGUAGES" -> {
                handleOtherLanguageData(data)
            }
        }
    }

    /**
     * A value that is not an ObjectWordDictionaryManager, or one with a null objectWordAPI, is
     * silently dropped. Only the first entry of results is used, so an empty or null list leaves
     * partOfSpeech, description and examples null. The word doubles as identification, and the
     * translation is chosen by codeLanguageSpeak.
     */
    private fun handleEnglishData(data: Any?) {
        (data as? ObjectWordDictionaryManager)?.let { englishWordDictionary ->
            englishWordDictionary.objectWordAPI?.let { objectWordAPI ->
                val result = objectWordAPI.results.orEmpty().firstOrNull()
                val englishData = EnglishData(
                    word = objectWordAPI.word,
                    identification = objectWordAPI.word,
                    partOfSpeech = result?.partOfSpeech,
                    translate = objectWordAPI.extensionWord?.translate?.get(codeLanguageSpeak),
                    ipaEnUs = objectWordAPI.extensionWord?.ipa?.enUS,
                    ipaEnGb = objectWordAPI.extensionWord?.ipa?.enGB,
                    audioEnUs = objectWordAPI.extensionWord?.audios?.enUS?.fileName,
                    audioEnGb = objectWordAPI.extensionWord?.audios?.enGB?.fileName,
                    description = result?.definition,
                    examples = result?.examples?.toTypedArray(),
                    images = objectWordAPI.extensionWord?.imageEdited?.toTypedArray()
                )

                // Save data to the database
                if (englishDataModel.isDatabaseCreated()) {
                    // When the table already exists, the new word goes in as the first row;
                    // otherwise the first call creates the database with this entry.
                    englishDataModel.insertAtFirstRow(englishData)
                } else {
                    englishDataModel.createMySQLiteData(englishData)
                }
            }
        }
    }

    /**
     * Fields in the learned language (word, ipa, audio, description, examples) are looked up with
     * codeLanguageLearn, while partOfSpeech and translate use codeLanguageSpeak. A code missing
     * from a map gives null for that field, except images, which ignore both codes.
     */
    private fun handleOtherLanguageData(data: Any?) {
        (data as? LanguageDatasets)?.let { datasets ->
            val otherLanguageData = OtherLanguageData(
                identification = datasets.identification,
                word = datasets.translate[codeLanguageLearn],
                partOfSpeech = datasets.partOfSpeech[codeLanguageSpeak],
                translate = datasets.translate[codeLanguageSpeak],
                ipa = datasets.phoneticTranscription[codeLanguageLearn],
                audio = datasets.audio[codeLanguageLearn],
                description = datasets.definition[codeLanguageLearn],
                examples = datasets.examples[codeLanguageLearn]?.toTypedArray(),
                images = datasets.imageEdited.toTypedArray()
            )

            // Save data to the database
            if (otherLanguageDataModel.isDatabaseCreated()) {
                // Same rule as the English branch: prepend when the table exists, otherwise create
                // it with this entry.
                otherLanguageDataModel.insertAtFirstRow(otherLanguageData)
            } else {
                otherLanguageDataModel.createMySQLiteData(otherLanguageData)
            }
        }
    }
    //for db - end

    private fun pingFakeServer() {
        // The pattern uses the default locale and time zone, and Z writes a numeric offset, for
        // example 2024-01-31T09:05:07.123+0100 (an illustrative value).
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val createdAt = df.format(Date())
        // The body is built by string interpolation with two fields, the device's
        // Settings.Secure.ANDROID_ID and the timestamp above.
        val json = """
            {
                "deviceId": "${android.provider.Settings.Secure.getString(applicationContext.contentResolver, android.provider.Settings.Secure.ANDROID_ID)}",
                "createdAt": "$createdAt"
            }
        """

        try {
            // Fuel's response with a callback runs asynchronously, so the catch only sees
            // exceptions thrown while the request is set up. Network and HTTP failures arrive in
            // result and are only logged, and the loop never waits for them.
            Fuel.post(PingServer.url)
                .jsonBody(json)
                .response { _, _, result ->
                    val (bytes, error) = result
                    // Destructuring the Result gives the body bytes on success and the error on
                    // failure, so bytes is null when the request failed.
                    Log.d(TAG, "[Response: ${bytes?.toString(Charsets.UTF_8)}]")
                    error?.let {
                        Log.e(TAG, "[Error: ${it.message}]")
                    }
                }
        } catch (e: Exception) {
            Log.e(TAG, "Error making server request: ${e.message}")
        }
    }

    /**
     * Called without data from onCreate, every study type reaches the helper's fallback built with
     * 1 and 3, so the foreground notification never shows a word.
     */
    private fun createNotification(data: Any? = null): Notification? {
        val _notificationPresenceHelper = NotificationPresenceHelper()

        // Each branch exits through its own return, so the value of the when expression itself is
        // never used.
        return when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                return createEnglishNotification(data, _notificationPresenceHelper)
            }

            "LEARN_OTHER_LANGUAGES" -> {
                return createOtherLanguagesNotification(
                    data,
                    _notificationPresenceHelper
                )
            }

            else -> {
                return _notificationPresenceHelper.buildNotificationWithPublicVersion(
                    this,
                    ANDROID_CHANNEL_ID,
                    NOTIFICATION_ID,
                    1,
                    3
                )
            }
        }
    }

    /**
     * Three outcomes: data that is not an ObjectWordDictionaryManager gives the fallback, a null
     * from the dictionary build also gives the fallback, and otherwise the dictionary notification
     * built with 5 is returned.
     */
    private fun createEnglishNotification(
        data: Any?,
        _notificationPresenceHelper: NotificationPresenceHelper
    ): Notification? {
        (data as? ObjectWordDictionaryManager)?.let { englishWordDictionary ->
            return _notificationPresenceHelper.buildNotificationWithPublicVersion(
                this,
                ANDROID_CHANNEL_ID,
                NOTIFICATION_ID,
                englishWordDictionary,
                5
            ) ?: return _notificationPresenceHelper.buildNotificationWithPublicVersion(
                this,
                ANDROID_CHANNEL_ID,
                NOTIFICATION_ID,
                1,
                3
            )
        } ?: return _notificationPresenceHelper.buildNotificationWithPublicVersion(
            this,
            ANDROID_CHANNEL_ID,
            NOTIFICATION_ID,
            1,
            3
        )
    }

    /**
     * Mirrors createEnglishNotification with LanguageDatasets: a failed cast or a null build both
     * end in the same fallback built with 1 and 3.
     */
    private fun createOtherLanguagesNotification(
        data: Any?,
        _notificationPresenceHelper: NotificationPresenceHelper
    ): Notification? {
        // The data that the loop passes comes from processLanguageDatasets, the LanguageDatasets
        // type the notification helper reads. Any other value leads to the fallback notification.
        val languageDatasets: LanguageDatasets? = data as? LanguageDatasets
        languageDatasets?.let {
            return _notificationPresenceHelper.buildNotificationWithPublicVersion(
                this,
                ANDROID_CHANNEL_ID,
                NOTIFICATION_ID,
                it,
                5
            ) ?: return _notificationPresenceHelper.buildNotificationWithPublicVersion(
                this,
                ANDROID_CHANNEL_ID,
                NOTIFICATION_ID,
                1,
                3
            )
        } ?: return _notificationPresenceHelper.buildNotificationWithPublicVersion(
            this,
            ANDROID_CHANNEL_ID,
            NOTIFICATION_ID,
            1,
            3
        )
    }

    /**
     * The channel must exist before startForeground posts on it, which is why onCreate calls this
     * first. VISIBILITY_PUBLIC lets the full notification content show on the lock screen.
     */
    private fun createNotificationChannel() {
        val _notificationPresenceHelper = NotificationPresenceHelper()

        val channelName =
            getString(R.string.service_channel_name_of_module_notifications_on_lock_fullscreen)
        val channelDescription =
            getString(R.string.service_channel_description_of_module_notifications_on_lock_fullscreen)

        _notificationPresenceHelper.createNotificationChannel(
            mContext = applicationContext,
            channelId = ANDROID_CHANNEL_ID,
            name = channelName,
            description = channelDescription,
            importance = android.app.NotificationManager.IMPORTANCE_DEFAULT,
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        )
    }

    /**
     * wakeLock is set by startServiceLoop and released by stopService or onDestroy, and serviceJob
     * keeps the loop so onDestroy can cancel it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var receiver: ScreenOnOffReceiver? = null
    private var serviceJob: Job? = null
    /**
     * Runs once per instance before the first onStartCommand, and that includes a START_STICKY
     * restart.
     */
    override fun onCreate() {
        super.onCreate()

        initDbHelper()

        // Initialize the receiver if it's not already initialized
        if (receiver == null) {
            receiver = ScreenOnOffReceiver()
        }

        // Define intent filters for screen events
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // The receiver stays registered until stopService (only after the loop started) or
        // onDestroy unregisters it, and each clears the field so the other skips it.
        registerReceiver(receiver, filter)  // Register receiver with predefined filter

        createNotificationChannel()

        // Has to come after createNotificationChannel, because the notification is posted on
        // ANDROID_CHANNEL_ID.
        startForeground(NOTIFICATION_SERVICES_ID, createNotification())
    }

    /**
     * START_STICKY lets the system recreate the service with a null intent. In that case only
     * onCreate and the null-intent log run, and the loop is not relaunched here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        if (intent != null) {
            Log.d(TAG, "Intent received with action: ${intent.action}")
            when (intent.action) {
                // Repeated start intents reach startServiceLoop, which returns at once while
                // isServiceStarted is true.
                ACTION_START -> startServiceLoop()
                ACTION_STOP -> stopService()
                else -> Log.d(TAG, "Unknown action received.")
            }
        } else {
            // If intent is null, the system may have restarted the service
            Log.d(TAG, "Intent is null. Service may have been restarted by the system.")
        }

        return START_STICKY
    }

    private fun startServiceLoop() {
        if (isServiceStarted) return
        Log.d(TAG, "Starting the foreground service task")

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NotificationService::lock").apply {
            // The timeout is 10 * 60 * 1000 = 600,000 ms, after which the system drops the lock;
            // the loop does not acquire it again.
            acquire(10 * 60 * 1000L)
        }

        // Set before launching so the loop below sees the service as started
        isServiceStarted = true
        // kept for the boot receiver and the home screen, which restart a running service
        SharedPrefReadNotificationsOnLockFullScreenServiceManager(this).setServiceRunning(true)

        // The scope is separate from the service lifecycle, so the job only stops when the flag is
        // cleared or when onDestroy cancels serviceJob.
        serviceJob = CoroutineScope(Dispatchers.IO).launch {
            // The loop ends when stopService clears isServiceStarted, once the pass that is
            // already running finishes its delay; onDestroy cancels the job at once.
            while (isServiceStarted) {
                Log.d(TAG, "NotificationService is running.")
                // The ping is fire-and-forget, so a slow or failing server does not delay the rest
                // of the pass.
                pingFakeServer()

                // The callback may run after createData returns, so the delay below starts without
                // waiting for the notification or the database write.
                createData { data ->
                    val notification = createNotification(data)
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Reusing NOTIFICATION_ID replaces the previous word notification rather than
                    // stacking a new one each pass.
                    notificationManager.notify(NOTIFICATION_ID, notification)  // Notify with notification
                    // The database is written after the notification is posted, so a failure while
                    // saving still leaves the word visible.
                    createDataLockFullScreen(data)
                }

                // 600,000 ms, ten minutes between passes, measured from the end of the previous
                // pass's synchronous work.
                delay(10 * 60 * 1000L)
            }
        }

        Log.d(TAG, "Service started.")
    }

    /**
     * Releases the lock and leaves the foreground inside the try, so a failure there is logged and
     * the flag and receiver cleanup below still runs.
     */
    private fun stopService() {
        try {
            wakeLock?.takeIf { it.isHeld }?.release()  // Release WakeLock if held
            stopForeground(true)  // Stop foreground service and remove notification
            stopSelf()  // Stop the service
        } catch (e: Exception) {
            Log.e(TAG, "Error stopping service: ${e.message}")
        }

        // Set isServiceStarted flag to false after service has stopped
        if (isServiceStarted) {
            unregisterReceiver(receiver)
            receiver = null
            isServiceStarted = false
            SharedPrefReadNotificationsOnLockFullScreenServiceManager(this).setServiceRunning(false)
            Log.d(TAG, "Service stopped.")
        }
    }

    /**
     * serviceJob is cancelled first, so the loop stops at its next suspension point, normally the
     * delay.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            serviceJob?.cancel()
            // A null receiver guards against unregistering twice, because stopService clears it
            // when it unregisters the receiver.
            if (isServiceStarted) {
                Log.d(TAG, "Stopping service during destruction.")
                wakeLock?.takeIf { it.isHeld }?.release()
                isServiceStarted = false
            }
            receiver?.let { unregisterReceiver(it) }
            receiver = null
        } catch (e: Exception) {
            Log.e(TAG, "Error destroying service: $e")
        }
    }

    /**
     * Schedules a one-shot restart 1000 ms after the task is swiped away. ELAPSED_REALTIME does
     * not wake a sleeping device. The restart intent has no action, so onStartCommand only logs
     * "Unknown action received." and the loop is not started.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, NotificationsOnLockFullScreenService::class.java).apply {
            setPackage(packageName)  // Set the target package
        }

        // Request code 1 with FLAG_UPDATE_CURRENT reuses any earlier pending intent with that
        // code, and FLAG_IMMUTABLE prevents the intent from being altered once it is sent.
        val restartServicePendingIntent = PendingIntent.getForegroundService(
            this, 1, restartServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmService = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,  // Restart after 1 second
            restartServicePendingIntent
        )
    }

}
