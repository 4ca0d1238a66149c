/*
 * Builds and posts the audio player notification for AudioService whenever playback changes, using
 * two custom layouts tinted for the current light or dark mode. sendNotification fills both views
 * with the book and track text, a thumbnail and buttons. The buttons' pending intents go to
 * NotificationPlayerEventBroadcastReceiver with a track index. It then registers the channel,
 * builds the notification and passes it to startForeground under one fixed id, so each call
 * replaces the last one. When paused, the service leaves the foreground shortly afterwards, and
 * the notification stays.
 */
package com.dortarix.english15000wordwithpicture.audiobook.services.audio.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.dortarix.english15000wordwithpicture.audiobook.services.R
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.broadcastReceivers.NotificationPlayerEventBroadcastReceiver
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.service.AudioService
import com.dortarix.english15000wordwithpicture.common.base.extension.CreateImageOverlay
import com.dortarix.english15000wordwithpicture.common.base.utils.ImageUtils

class NotificationUtils {
    companion object {
        /**
         * The channel created below and the builder both use this id, so the two must match.
         */
        private const val NOTIFICATION_CHANNEL = "audio_book_music_player_channel"
        /**
         * With one fixed id, every startForeground call replaces the same notification instead of
         * adding another.
         */
        private const val NOTIFY_ID = 1
        private val stopForegroundHandler = Handler(Looper.getMainLooper())

        /**
         * isAudioPlaying chooses the icons, the play or pause action, and whether a chronometer
         * runs. currentAudioPos feeds the button indexes and the chronometer start.
         */
        fun sendNotification(
            isAudioPlaying: Boolean,
            currentAudioPos: Int,
            service: AudioService,
            applicationContext: Context,
            trackTitle: String,
            bookName: String
        ) {
            // collapsedView becomes the big content view below and is the only one with previous,
            // next and book name. smallView, the compact view, shows only the track name,
            // play/pause and thumbnail.
            val collapsedView =
                RemoteViews(applicationContext.packageName, R.layout.notification_mini_player_collapsed)
            val smallView = RemoteViews(applicationContext.packageName, R.layout.notification_mini_player)
            val playPauseId: Int
            // Masking uiMode leaves only its night bits. Night yes gets white icons and text, and
            // night no gets black.
            val nightModeFlags = applicationContext.getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    playPauseId = if (!isAudioPlaying) {
                        R.drawable.ic_play_arrow_white_24dp
                    } else {
                        R.drawable.ic_pause_white_24dp
                    }
                    collapsedView.setImageViewResource(R.id.image_notification_prev, R.drawable.ic_skip_previous_white_24dp)
                    collapsedView.setImageViewResource(R.id.image_notification_next, R.drawable.ic_skip_next_white_24dp)
                    collapsedView.setTextColor(
                        R.id.notification_track_name, getColorId(applicationContext,
                        R.color.white
                    ))
                    collapsedView.setTextColor(
                        R.id.notification_book_name, getColorId(applicationContext,
                        R.color.white
                    ))
                    smallView.setTextColor(
                        R.id.notification_track_name, getColorId(applicationContext,
                        R.color.white
                    ))

                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    playPauseId = if (!isAudioPlaying) {
                        R.drawable.ic_play_arrow_black_24dp
                    } else {
                        R.drawable.ic_pause_black_24dp
                    }
                    collapsedView.setImageViewResource(R.id.image_notification_prev, R.drawable.ic_skip_previous_black_24dp)
                    collapsedView.setImageViewResource(R.id.image_notification_next, R.drawable.ic_skip_next_black_24dp)
                    collapsedView.setTextColor(R.id.notification_track_name, getColorId(applicationContext, R.color.black))
                    collapsedView.setTextColor(R.id.notification_book_name, getColorId(applicationContext, R.color.black))
                    smallView.setTextColor(R.id.notification_track_name, getColorId(applicationContext, R.color.black))

                }
                else -> {
                    playPauseId = 0
                }
            }
            // HTML is stripped from the view text and anything over 23 characters is cut to 20
            // plus "...". The builder's title and text below get the raw strings.
            collapsedView.setTextViewText(R.id.notification_book_name, TextFormatter.getPartialString(bookName))
            collapsedView.setTextViewText(R.id.notification_track_name, TextFormatter.getPartialString(trackTitle))
            smallView.setTextViewText(R.id.notification_track_name, TextFormatter.getPartialString(trackTitle))
            collapsedView.setImageViewResource(R.id.image_notification_playpause, playPauseId)
            smallView.setImageViewResource(R.id.image_notification_playpause, playPauseId)
            // Previous steps one index back but never below zero: position 5 sends 4, while
            // positions 1 and 0 both send 0.
            val previousPi: PendingIntent = NotificationPlayerEventBroadcastReceiver.newPendingIntent(
                applicationContext,
                "previous",
                0,"action_previous_index",if (currentAudioPos > 1) currentAudioPos -1 else 0)
            collapsedView.setOnClickPendingIntent(R.id.image_notification_prev, previousPi)

            // Next sends the following index, so position 5 sends 6.
            val nextPi: PendingIntent = NotificationPlayerEventBroadcastReceiver.newPendingIntent(
                applicationContext,
                "next",
                2,"action_next_index",currentAudioPos+1
            )
            collapsedView.setOnClickPendingIntent(R.id.image_notification_next, nextPi)
            // The action names the state a tap moves to: "pause" with action_pause_index while
            // playing, "play" with action_play_index while paused. It keeps the current index, and
            // both views share this intent.
            val playPausePi: PendingIntent = NotificationPlayerEventBroadcastReceiver.newPendingIntent(
                applicationContext,
                if (isAudioPlaying) "pause" else "play",
                1,
                if (isAudioPlaying) "action_pause_index" else "action_play_index",
                currentAudioPos
            )


            collapsedView.setOnClickPendingIntent(R.id.image_notification_playpause, playPausePi)
            smallView.setOnClickPendingIntent(R.id.image_notification_playpause, playPausePi)
            // The launcher icon is laid over the gradient drawable, turned into a Bitmap and
            // passed through ImageUtils.getCircleBitmap. The same bitmap goes on both views.
            var thumbnailBitmap:Bitmap=
                CreateImageOverlay.with(applicationContext)
                    .buildOverlay(R.mipmap.ic_launcher,R.drawable.gradiant_background).toBitmap()
            thumbnailBitmap = ImageUtils.getCircleBitmap(thumbnailBitmap)
            collapsedView.setImageViewBitmap(R.id.notification_track_thumbnail, thumbnailBitmap)
            smallView.setImageViewBitmap(R.id.notification_track_thumbnail, thumbnailBitmap)

            val whenNotify: Long
            val isChronometerNotify: Boolean
            val isOngoing: Boolean
            val showWhen: Boolean
            // While playing, the notification is ongoing and shows a chronometer. When paused, the
            // time is hidden and the user can swipe it away.
            if (isAudioPlaying) {
                val currentTime = System.currentTimeMillis()
                // The chronometer counts up from this moment, so currentAudioPos milliseconds
                // already show as elapsed: position 5000 starts the display at 0:05.
                whenNotify = currentTime - currentAudioPos
                isChronometerNotify = true
                showWhen = true
                isOngoing = true
            } else {
                whenNotify = 0
                isChronometerNotify = false
                isOngoing = false
                showWhen = false
            }

            val mNotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName: CharSequence = applicationContext.getString(R.string.app_name)

            // Lights and vibration are off, so the repeated updates neither blink nor buzz. Public
            // visibility shows the full content on the lock screen.
            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.enableLights(false)
            mChannel.enableVibration(false)

            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every update.
            mNotificationManager.createNotificationChannel(mChannel)

            // The custom views are wrapped by DecoratedCustomViewStyle in the system's header and
            // actions area. Where channels exist, the channel's importance overrides setPriority.
            val builder = NotificationCompat.Builder(applicationContext,NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_book_play)
                .setContentTitle(bookName)
                .setContentText(trackTitle)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(whenNotify)
                .setShowWhen(showWhen)
                .setUsesChronometer(isChronometerNotify)
                .setContentIntent(getContentIntent(applicationContext))
                .setOngoing(isOngoing)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setCustomContentView(smallView)
                .setCustomBigContentView(collapsedView)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            // Once paused, the notification also goes away when tapped, which opens the app
            // through the content intent.
            if(!isAudioPlaying){
                builder.setAutoCancel(true)
            }
            val notification = builder.build()
            // This runs even when paused, so the service re-enters the foreground with the new
            // notification before the delayed block decides whether to leave.
            stopForegroundHandler.removeCallbacksAndMessages(null)
            service.startForeground(NOTIFY_ID, notification)
            // When paused, leave foreground state but keep the notification so it can be dismissed
            stopForegroundHandler.postDelayed({
                // The lambda checks the isAudioPlaying captured by this call, not any state set by
                // a later call.
                if(!isAudioPlaying){
                    service.stopForeground(false)
                }
            },200)
        }

        private fun getColorId(context:Context, color: Int):Int{
           return context.getColor(color)
        }

        /**
         * Tapping opens the app through its package launch intent. FLAG_UPDATE_CURRENT refreshes
         * an existing PendingIntent with request code 0, and FLAG_IMMUTABLE stops others from
         * changing it.
         */
        private fun getContentIntent(applicationContext: Context): PendingIntent {
            val contentIntent = applicationContext.packageManager.getLaunchIntentForPackage("com.dortarix.english15000wordwithpicture")
            // getLaunchIntentForPackage can return null, and then the safe call skips the flag.
            // FLAG_ACTIVITY_SINGLE_TOP reuses the activity already on top instead of stacking a
            // copy.
            contentIntent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val futureActivity = PendingIntent.getActivity(
                applicationContext,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            return futureActivity
        }
    }
}
