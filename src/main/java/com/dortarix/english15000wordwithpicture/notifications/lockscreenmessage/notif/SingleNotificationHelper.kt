/*
 * Builds and posts a silent, ongoing custom notification showing a word entry taken from either
 * reminder data or lock full-screen data. createNotificationChannel must run first so the channel
 * id exists when posting. sendNotificationIfNonePresent builds through
 * buildNotificationWithPublicVersion and posts, and cancelNotificationIfOnePresent removes the
 * notification. The notificationIsPresent flag pairs those two calls, so a second send before a
 * cancel does nothing.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.notif

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.text.Html
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator

import java.io.File

class SingleNotificationHelper(override var notificationIsPresent: Boolean = false) : ISingleNotificationHelper {

    override fun createNotificationChannel(
        context: Context,
        channelId: String,
        name: String,
        description: String,
        importance: Int,
        lockscreenVisibility: Int
    ) {
        // The channel has no sound, matching the builder's silent settings; an existing channel
        // with the same id keeps its sound and importance.
        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
            setSound(null, null)
            this.lockscreenVisibility = lockscreenVisibility
        }

        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    override fun sendNotificationIfNonePresent(
        context: Context,
        channelId: String,
        notificationId: Int,
        reminderData: ReminderData,
        priority: Int
    ) {
        // While a notification from this instance is marked present, the method neither rebuilds
        // nor reposts it.
        if (!notificationIsPresent) {
            val notification = buildNotificationWithPublicVersion(context, channelId, notificationId, reminderData, priority)

            // Without notification permission the method returns early and the flag stays false,
            // so a later call tries again.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            val manager = NotificationManagerCompat.from(context)
            manager.notify(notificationId, notification)

            // Set only after notify is called; cancelNotificationIfOnePresent checks this flag.
            notificationIsPresent = true
        }
    }

    override fun cancelNotificationIfOnePresent(context: Context, id: Int) {
        // Nothing is cancelled unless this instance posted a notification; the caller's id must
        // match the one used when sending.
        if (notificationIsPresent) {
            NotificationManagerCompat.from(context).apply {
                cancel(id)
            }

            notificationIsPresent = false
        }
    }

    override fun buildNotificationWithPublicVersion(
        context: Context,
        channelId: String,
        notificationId: Int,
        data: Any,
        priority: Int
    ): Notification {
        var title: String? = null
        var desc: String? = null
        var note: String? = null
        var imageName: String? = null

        // Only these two types are read; for any other data, every text field stays null, the text
        // views show blank and no image is set.
        when (data) {
            is ReminderData -> {
                title = data.name
                desc = data.desc
                note = data.note
                imageName = data.image
            }
            is LockFullScreenData -> {
                title = data.word
                // The translation is appended after a colon, so the word cat with the translation
                // gato gives the title cat: gato.
                if (data.translate != null) {
                    title += ": " + data.translate
                }
                desc = data.description
                // Examples are joined into one string, each one trimmed, parsed as HTML and
                // followed by a space and a newline, with null and blank entries skipped. Adding
                // the parsed Spanned to a String keeps only its text, so [" <b>go</b> ", null, ""]
                // yields "go \n". A null list leaves note null.
                note = data.examples
                    ?.let {
                        it.fold("") { description, example ->
                            if (example != null) {
                                if (example.trim() != "") {
                                    description + Html.fromHtml(example.trim(), Html.FROM_HTML_MODE_COMPACT) + " \n"
                                } else {
                                    description
                                }
                            } else {
                                description
                            }
                        }
                    }

                // Only the first image name is used; a null or empty list gives no image name.
                imageName = if (!data.images.isNullOrEmpty()) {
                    data.images?.get(0)
                } else {
                    null
                }
            }
        }

        // The collapsed view shows the title and description; the expanded view adds the note and
        // two action buttons.
        val mContentView = RemoteViews(context.packageName, R.layout.custom_collapse_notification)
        val mBigContentView = RemoteViews(context.packageName, R.layout.custom_expanded_notification)

        mContentView.setTextViewText(R.id.tvTitle, title)
        mContentView.setTextViewText(R.id.tvSubTitle, desc)
        mBigContentView.setTextViewText(R.id.tvWord, title)
        mBigContentView.setTextViewText(R.id.tvDescription, desc)
        mBigContentView.setTextViewText(R.id.tvNote, note)

        // Button labels come from the translator, with English text used when a lookup returns
        // null.
        val strAlreadyKnew = Translator.getTranslator(FileNameTranslator.Learned.fileName)
        val strShouldLearn = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)

        mBigContentView
            .setTextViewText(R.id.btnAlreadyKnew, strAlreadyKnew ?: "Learned")
        mBigContentView
            .setTextViewText(R.id.btnShouldLearn, strShouldLearn ?: "Should Learn")

        // One intent that opens NavigationActivity is shared by the buttons and by the
        // notification body below.
        val pendingIntent = onButtonNotificationClick(context)
        mBigContentView.setOnClickPendingIntent(R.id.btnAlreadyKnew, pendingIntent)
        mBigContentView.setOnClickPendingIntent(R.id.btnAlreadyKnew, pendingIntent)
        mBigContentView.setOnClickPendingIntent(R.id.btnShouldLearn, onButtonNotificationClick(context))
        mBigContentView.setOnClickPendingIntent(R.id.btnShouldLearn, pendingIntent)

        when (data) {
            is ReminderData -> {
                // Reminder images are read from a fixed image folder under the system data
                // directory. When the file is missing, a bundled drawable is chosen by the
                // reminder's name: apple gets its own drawable, and any unknown name gets the
                // error placeholder.
                val strUri: String =
                    Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture/data/image/" + imageName
                val imgFile = File(strUri)
                if (imgFile.exists()) {
                    val myBitmap = BitmapFactory.decodeFile(imgFile.path)
                    mContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                    mBigContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                } else {
                    // set other images if exists
                    val image = when (data.name) {
                        "banana" -> R.drawable.banana
                        "avocado" -> R.drawable.avocado
                        "apple" -> R.drawable.apple
                        else -> R.drawable.image_placeholder_error
                    }
                    val myBitmap = BitmapFactory.decodeResource(context.resources, image)
                    mContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                    mBigContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                }
            }
            is LockFullScreenData -> {
                // Lock full-screen data uses the same folder but has no fallback. When the file is
                // missing, or imageName is null so the path ends in "null", the layout keeps its
                // own image.
                val strUri: String =
                    Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture/data/image/" + imageName
                val imgFile = File(strUri)
                if (imgFile.exists()) {
                    val myBitmap = BitmapFactory.decodeFile(imgFile.path)
                    mContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                    mBigContentView.setImageViewBitmap(R.id.ivImage, myBitmap)
                }
            }
        }

        // The notification is silent, ongoing and has no timestamp, so it is removed through
        // cancelNotificationIfOnePresent with the same id. DecoratedCustomViewStyle places both
        // custom layouts inside the standard system header.
        val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(getNotificationIcon())
        .setContentTitle(title)
        .setPriority(priority)
        .setShowWhen(false)
        .setSilent(true)
        .setSound(null)
        .setOngoing(true)
        .setColor(Color.DKGRAY)
        .setContentIntent(pendingIntent)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(mContentView)
        .setCustomBigContentView(mBigContentView)

        return builder.build()
    }

    private fun onButtonNotificationClick(context: Context): PendingIntent? {
        val intent = Intent(context, NavigationActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to the same
        // PendingIntent. FLAG_IMMUTABLE supplies the explicit mutability flag that newer Android
        // versions require.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getNotificationIcon(): Int {
        return R.mipmap.ic_launcher_foreground
    }
}
