/*
 * Posts one ongoing, silent notification that shows a vocabulary word with its first definition,
 * its examples and an optional stored image, and can cancel it again.
 * sendNotificationIfNonePresent checks the presence flag and the permission before building.
 * buildNotificationWithPublicVersion extracts fields from the data, fills the collapsed and
 * expanded RemoteViews, and wraps them in a decorated custom-view style. The only state is the
 * in-memory notificationIsPresent flag, so each instance tracks presence on its own.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.helper

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dortarix.english15000wordwithpicture.notifications.common.ResourceIds
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager

import java.io.File

class NotificationPresenceHelper(override var notificationIsPresent: Boolean = false): NotificationHandler{


    private fun hasPermissionToPostNotifications(context: Context): Boolean {
        // Below API 33 posting needs no runtime grant, so the check passes; from 33 on,
        // POST_NOTIFICATIONS must be granted.
        return Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun logPermissionWarning() {
        Log.w("NotificationPresenceHelper", "Missing POST_NOTIFICATIONS permission.")
    }

    private fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent()
        intent.setClassName("com.dortarix.english15000wordwithpicture", "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to the same
        // PendingIntent for this explicit intent. FLAG_IMMUTABLE supplies the mutability flag
        // required when targeting API 31 or later.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun getNotificationIcon(): Int {
        return ResourceIds.drawable.ic_launcher_playstore
    }



    /**
     * Data other than an ObjectWordDictionaryManager with a non-null objectWordAPI gives all
     * nulls, which leaves the notification text empty and shows no image.
     */
    private fun extractDataForNotification(data: Any): NotificationData {
        return when (data) {
            is ObjectWordDictionaryManager -> {
                data.objectWordAPI?.let { objectWordAPI ->
                    val word = objectWordAPI.word
                    val description = objectWordAPI.results.firstOrNull()?.definition
                    // Takes the examples of the first result only, one per line, so ["a", "b"]
                    // becomes "a\nb". Missing results or examples give "" rather than null.
                    val examples = objectWordAPI.results.firstOrNull()?.examples?.joinToString("\n") ?: ""
                    // A relative name that loadImageBitmap later appends to the image directory.
                    val image = objectWordAPI.extensionWord?.imageEdited?.firstOrNull()
                    NotificationData(word, description, examples, image)
                } ?: NotificationData(null, null, null, null)
            }
            is LanguageDatasets -> {
                NotificationData(null, null, null, null)
            }
            else -> NotificationData(null, null, null, null)
        }
    }


    private fun loadImageBitmap(context: Context, imagePath: String?): Bitmap? {
        imagePath?.let {
            // For example, image "cat.png" resolves to <data
            // dir>/data/com.dortarix.english15000wordwithpicture/data/image/cat.png.
            val path = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/image/$it"
            val file = File(path)
            // A missing file is logged and yields null; an unreadable file makes decodeFile return
            // null as well.
            return if (file.exists()) {
                BitmapFactory.decodeFile(file.path)
            } else {
                Log.e("NotificationPresenceHelper", "Image file not found at path: $it")
                null
            }
        }
        return null
    }


    private fun populateNotificationViews(
        vocab: String?,
        description: String?,
        examples: String?,
        imagePath: String?,
        mContext: Context,
        smallLayout: RemoteViews,
        customView: RemoteViews
    ) {
        // Populate the small layout
        smallLayout.setTextViewText(ResourceIds.id.tvTitle, vocab)
        // Null text is accepted and leaves the view empty.
        smallLayout.setTextViewText(ResourceIds.id.tvSubTitle, description)

        // Populate the custom view
        customView.setTextViewText(ResourceIds.id.tvWord, vocab)
        customView.setTextViewText(ResourceIds.id.tvDescription, description)
        customView.setTextViewText(ResourceIds.id.tvExample, examples)

        // Load the image bitmap
        val bitmap = loadImageBitmap(mContext, imagePath)
        // Without a bitmap, the ImageViews keep whatever their layouts define.
        bitmap?.let {
            smallLayout.setImageViewBitmap(ResourceIds.id.ivImage, it)
            customView.setImageViewBitmap(ResourceIds.id.ivImage, it)
        }
    }


    /**
     * Destructured by position in buildNotificationWithPublicVersion, so the field order matters.
     */
    data class NotificationData(
        val vocab: String?,
        val description: String?,
        val examples: String?,
        val image: String?
    )




    override fun buildNotificationWithPublicVersion(
        mContext: Context,
        channelId: String,
        notificationId: Int,
        data: Any,
        priority: Int
    ): Notification {

        /**
         * Only builds the notification; posting is left to sendNotificationIfNonePresent.
         */
        val (vocab, description, examples, image) = extractDataForNotification(data)

        val smallLayout = RemoteViews(mContext.packageName, ResourceIds.layout.custom_collapse_notification_of_module_notifications_common)
        val customView = RemoteViews(mContext.packageName, ResourceIds.layout.custom_expanded_notification_of_module_notifications_common)

        populateNotificationViews(vocab, description, examples, image, mContext, smallLayout, customView)

        val alreadyKnewIntent = createPendingIntent(mContext)
        /**
         * Both buttons open the main navigation activity through the same PendingIntent.
         */
        val shouldLearnIntent = createPendingIntent(mContext)

        customView.setOnClickPendingIntent(ResourceIds.id.btnAlreadyKnew, alreadyKnewIntent)
        customView.setOnClickPendingIntent(ResourceIds.id.btnShouldLearn, shouldLearnIntent)

        val notification = NotificationCompat.Builder(mContext, channelId).apply {
            setSmallIcon(getNotificationIcon())
            setContentTitle(vocab)
            setPriority(priority)
            setShowWhen(false)
            setSilent(true)
            setSound(null)
            // Ongoing stops users from swiping the notification away, so it normally goes through
            // cancelNotificationIfOnePresent.
            setOngoing(true)
            setColor(Color.DKGRAY)
            // The decorated style keeps the system header and icon around both custom layouts.
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(smallLayout)
            setCustomBigContentView(customView)
        }.build()

        return notification
    }


    override fun createNotificationChannel(
        mContext: Context,
        channelId: String,
        name: String,
        description: String,
        importance: Int,
        lockscreenVisibility: Int
    ) {
        // NotificationChannel exists only from API 26. Recreating an existing id updates its name
        // and description but not its importance or sound.
        val notificationChannel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
            // From API 26 the channel's sound governs, so the builder's setSound(null) alone would
            // not silence it.
            setSound(null, null)
            this.lockscreenVisibility = lockscreenVisibility
        }
        NotificationManagerCompat.from(mContext).createNotificationChannel(notificationChannel)
    }

    override fun sendNotificationIfNonePresent(
        mContext: Context,
        channelId: String,
        notificationId: Int,
        data: Any,
        priority: Int
    ) {
        // While the flag is set, calls do nothing, so at most one notification is posted until it
        // is cancelled.
        if (!notificationIsPresent) {
            if (!hasPermissionToPostNotifications(mContext)) {
                logPermissionWarning()
                // Returning leaves the flag false, so a later call retries once permission exists.
                return
            }
            val notification = buildNotificationWithPublicVersion(mContext, channelId, notificationId, data, priority)
            NotificationManagerCompat.from(mContext).notify(notificationId, notification)
            // Set only after notify succeeds, so a permission failure never marks presence.
            notificationIsPresent = true
        }
    }

    override fun cancelNotificationIfOnePresent(mContext: Context, id: Int) {
        // When the flag is false nothing is cancelled, even if a notification with this id is
        // showing.
        if (notificationIsPresent) {
            NotificationManagerCompat.from(mContext).cancel(id)
            notificationIsPresent = false
        }
    }




}
