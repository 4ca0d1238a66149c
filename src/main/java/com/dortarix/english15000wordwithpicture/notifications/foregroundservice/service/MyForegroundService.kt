/*
 * Keeps the app's lock-screen features alive: a foreground service with one silent notification,
 * started and stopped by the settings switches and, when Config says so, again after boot.
 */
package com.dortarix.english15000wordwithpicture.notifications.foregroundservice.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.Repository
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.Config
import java.time.LocalDateTime

/**
 * The service does no work beyond staying in the foreground. onCreate promotes it with the shared
 * silent notification and records the creation time in Repository; the stop action takes it down.
 */
class MyForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Repository.onCreateTime = LocalDateTime.now()
        // A service launched with startForegroundService, as send always does, must call
        // startForeground soon after. Doing it in onCreate covers every launch, including one that
        // only carries the stop action.
        startForeground(NOTIFICATION_ID, createNotification(this, CHANNEL_ID))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start action, or the null intent of a sticky restart, just keeps the service running.
        // Only ACTION_STOP removes the notification and stops the service.
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // method again with a null intent.
        return START_STICKY
    }

    companion object {
        const val CHANNEL_ID = "com.dortarix.english15000wordwithpicture.foregroundservice.FOREGROUND_SERVICE_CHANNEL"
        private const val NOTIFICATION_ID = 55667788
        private const val ACTION_START = "com.dortarix.english15000wordwithpicture.foregroundservice.start"
        private const val ACTION_STOP = "com.dortarix.english15000wordwithpicture.foregroundservice.stop"

        /** The silent ongoing notification a foreground service of this part shows. */
        fun createNotification(context: Context, channelId: String): Notification {
            // IMPORTANCE_LOW gives a channel without sound. Creating a channel whose id already
            // exists updates its name and description rather than adding another, so this runs on
            // every build.
            val channel = NotificationChannel(channelId, context.getString(R.string.service_channel_name), NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(R.string.service_channel_description)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentTitle(context.getString(R.string.service_channel_name))
                .setOngoing(true)
                .setSilent(true)
                .build()
        }

        fun start(context: Context) = send(context, ACTION_START)

        fun stop(context: Context) = send(context, ACTION_STOP)

        private fun send(context: Context, action: String) {
            // The setting is saved before the start attempt, so it is kept even when the system
            // refuses the start.
            Config.save(context)
            try {
                context.startForegroundService(Intent(context.applicationContext, MyForegroundService::class.java).setAction(action))
            } catch (e: Exception) {
                // the system refused a foreground start; the switch stays as set
            }
        }
    }
}
