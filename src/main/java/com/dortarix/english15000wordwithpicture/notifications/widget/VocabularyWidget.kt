/*
 * Shows one randomly chosen vocabulary item in a home-screen widget, taking lock-screen words
 * first and reminder entries only when none exist. Both updateAppWidget overloads pick the item,
 * copy its word, description, notes and image name into local strings, fill a fresh RemoteViews
 * layout, wire the two buttons, load a word image and an optional background bitmap from the app's
 * data directory, then push the views. The "already knew" button broadcasts back to this provider,
 * and onReceive answers by redrawing every instance through the context-only overload. The "should
 * learn" button opens NavigationActivity. onUpdate instead redraws each id separately through the
 * manager-based overload.
 */
package com.dortarix.english15000wordwithpicture.notifications.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.Html
import android.widget.RemoteViews

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenDbHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.MainModel
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderData
import com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data.ReminderDbHelper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences

import java.io.File

/**
 * Implementation of App Widget functionality.
 */
class VocabularyWidget : AppWidgetProvider() {
    private val ACTION_CLICK = "com.dortarix.english15000wordwithpicture.action.WIDGET_CLICK"
    private val ACTION_SHOULD_LEARN = "com.dortarix.english15000wordwithpicture.action.SHOULD_LEARN"
    /**
     * ACTION_ALREADY_KNEW is both attached to the button's broadcast and matched in onReceive, so
     * the two uses must keep the same string. The other two actions are only compared and never
     * sent from this class.
     */
    private val ACTION_ALREADY_KNEW = "com.dortarix.english15000wordwithpicture.action.ALREADY_KNEW"
    /**
     * Read once, at this provider's first redraw, not on every redraw: a host may create the
     * provider before the application has opened its preferences.
     */
    private val imageBackground by lazy { AppPreferences.imageBackground }

    /**
     * Each id gets its own random pick, so three placed widgets can show three different words
     * after one update broadcast.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * No setup happens when the first instance is added.
     */
    override fun onEnabled(context: Context) {
    }

    /**
     * No cleanup happens when the last instance is removed.
     */
    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling the base class first keeps the standard widget broadcasts, such as the update
        // broadcast that reaches onUpdate, working before the custom actions are checked.
        super.onReceive(context, intent)
        // Matching is exact and case-sensitive because ignoreCase is false. Click and should-learn
        // broadcasts fall through without redrawing.
        if (intent!!.action.equals(ACTION_CLICK, false)) {
            // Widget clicks need no update
        } else if (intent.action.equals(ACTION_SHOULD_LEARN, false)) {
            // "Should learn" opens the app instead
        } else if (intent.action.equals(ACTION_ALREADY_KNEW, false)) {
            // Show another word
            updateAppWidget(context!!)
        }
    }

    /**
     * The explicit Intent targets this provider's class, so the broadcast comes back to onReceive.
     * Every call uses request code 0, but intents with different actions still count as distinct
     * PendingIntents because the action is part of intent equality. FLAG_UPDATE_CURRENT reuses an
     * existing one for the same action.
     */
    private fun getPendingSelfIntent(context: Context, action: String?): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Builds the activity launch used by the "should learn" button.
     */
    private fun onButtonNotificationClick(context: Context): PendingIntent? {
        // Create an Intent to launch the NavigationActivity
        val launchIntent = Intent(context, NavigationActivity::class.java)
        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Redraws a single widget id with the manager that onUpdate passes in.
     */
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        val random = kotlin.random.Random.Default

        // Prefer lock screen words, otherwise fall back to reminders
        val allData = Model(LockFullScreenDbHelper()).loadAllData()
        // If the lock-screen table holds 3 rows, one of those 3 is picked. If it is empty and 2
        // unAdministered reminders exist, one of those 2 is picked. Only when there are none of
        // those is any reminder picked. If every source is empty, no item is picked and the text
        // views stay blank.
        val item: Any? = if (allData.isNotEmpty()) {
            allData.random(random)
        } else {
            val helper = ReminderDbHelper()
            val unAdministered = MainModel(helper).loadUnAdministeredReminders()
            (if (unAdministered.isEmpty()) MainModel(helper).loadAllReminders() else unAdministered).randomOrNull(random)
        }
        // Starting these as null leaves the text views blank when the item matches neither type.
        var itemName: String? = null
        var itemDescription: String? = null
        var itemNote: String? = null
        var itemImage: String? = null
        when (item) {
            is ReminderData -> {
                itemName = item.name
                itemDescription = item.desc
                itemNote = item.note
                itemImage = item.image
            }

            is LockFullScreenData -> {
                itemName = item.word
                // A word "apple" with translate "pomme" is shown as "apple: pomme". A null
                // translate leaves just the word.
                item.translate?.let { translate ->
                    itemName = "$itemName: ${translate}"
                }
                itemDescription = item.description
                item.examples?.forEach {
                    // Note becomes "" only once at least one list element is visited, so a null or
                    // empty examples list keeps the note null.
                    if (itemNote == null) itemNote = ""
                    it?.let {
                        val ex = it.trim()
                        if (ex != "") {
                            itemNote += Html.fromHtml(ex,
                                Html.FROM_HTML_MODE_COMPACT).toString() + " \n"
                        }
                    }
                }
                // Only the first image name is used.
                itemImage = item.images?.get(0)
            }
        }

        // Construct the RemoteViews object
        val pendingIntent = onButtonNotificationClick(context)

        val views: RemoteViews =
            RemoteViews(context.packageName, com.dortarix.english15000wordwithpicture.R.layout.vocabulary_widget)

        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.tvWord, itemName)
        views.setTextViewText(
            com.dortarix.english15000wordwithpicture.R.id.tvDescription,
            itemDescription
        )
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.tvNote, itemNote)
        // Button labels come from Translator, with English fallbacks when it returns null.
        val btnAlreadyKnew = Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
        val btnShouldLearn = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.btnAlreadyKnew, btnAlreadyKnew)
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.btnShouldLearn, btnShouldLearn)
        // This broadcast reaches onReceive, which replaces the shown word.
        views.setOnClickPendingIntent(
            com.dortarix.english15000wordwithpicture.R.id.btnAlreadyKnew, getPendingSelfIntent(
                context,
                ACTION_ALREADY_KNEW
            )
        )
        // Opens the app and does not change the widget's word.
        views.setOnClickPendingIntent(
            com.dortarix.english15000wordwithpicture.R.id.btnShouldLearn,
            pendingIntent
        )

        when (item) {
            is ReminderData -> {
                // For an image name "x.png" the file is looked for at <data
                // dir>/data/com.dortarix.english15000wordwithpicture/data/image/x.png.
                val parentPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data"
                val path = "${parentPath}/image/$itemImage"
                val file = File(path)
                if (file.exists()) {
                    views.setImageViewBitmap(
                        R.id.ivImage, BitmapFactory.decodeFile(file.path)
                    )
                } else {
                    // When the file is missing, reminders fall back to a bundled drawable chosen
                    // by the item's name. Any name other than the three listed gets the error
                    // placeholder.
                    views.setImageViewBitmap(
                        R.id.ivImage, BitmapFactory.decodeResource(
                            context.resources,
                            when (item.name) {
                                "apple" -> R.drawable.apple
                                "avocado" -> R.drawable.avocado
                                "banana" -> R.drawable.banana
                                else -> R.drawable.image_placeholder_error
                            }
                        )
                    )
                }
            }

            is LockFullScreenData -> {
                val parentPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data"
                val path = "${parentPath}/image/$itemImage"
                val file = File(path)
                // Unlike reminders, a missing file sets no bitmap, so the layout's own image shows
                // in the freshly built views.
                if (file.exists()) {
                    views.setImageViewBitmap(
                        R.id.ivImage, BitmapFactory.decodeFile(file.path)
                    )
                }
            }
        }

        setBackground(views)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    /**
     * Redraws every placed instance with one shared random pick by updating through the provider's
     * ComponentName. It repeats the manager-based overload's item choice and view filling.
     */
    private fun updateAppWidget(context: Context) {

        val random = kotlin.random.Random.Default

        // Prefer lock screen words, otherwise fall back to reminders
        val allData = Model(LockFullScreenDbHelper()).loadAllData()
        // Uses the same selection order as the other overload: lock-screen rows first, then
        // unAdministered reminders, then all reminders.
        val item: Any? = if (allData.isNotEmpty()) {
            allData.random(random)
        } else {
            val helper = ReminderDbHelper()
            val unAdministered = MainModel(helper).loadUnAdministeredReminders()
            (if (unAdministered.isEmpty()) MainModel(helper).loadAllReminders() else unAdministered).randomOrNull(random)
        }
        var itemName: String? = null
        var itemDescription: String? = null
        var itemNote: String? = null
        var itemImage: String? = null
        when (item) {
            is ReminderData -> {
                itemName = item.name
                itemDescription = item.desc
                itemNote = item.note
                itemImage = item.image
            }

            is LockFullScreenData -> {
                itemName = item.word
                item.translate?.let { translate ->
                    itemName = "$itemName: ${translate}"
                }
                itemDescription = item.description
                // The note is built exactly as in the other overload: each non-blank example, HTML
                // stripped, followed by " \n".
                item.examples?.forEach {
                    if (itemNote == null) itemNote = ""
                    it?.let {
                        val ex = it.trim()
                        if (ex != "") {
                            itemNote += Html.fromHtml(ex,
                                Html.FROM_HTML_MODE_COMPACT).toString() + " \n"
                        }
                    }
                }
                itemImage = item.images?.get(0)
            }
        }

        // Construct the RemoteViews object
        val pendingIntent = onButtonNotificationClick(context)

        val views: RemoteViews =
            RemoteViews(context.packageName, com.dortarix.english15000wordwithpicture.R.layout.vocabulary_widget)
        // Identifies this provider so the final update reaches all of its instances, not one id.
        val comp =
            ComponentName(context, VocabularyWidget::class.java)

        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.tvWord, itemName)
        views.setTextViewText(
            com.dortarix.english15000wordwithpicture.R.id.tvDescription,
            itemDescription
        )
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.tvNote, itemNote)
        val btnAlreadyKnew = Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
        val btnShouldLearn = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.btnAlreadyKnew, btnAlreadyKnew)
        views.setTextViewText(com.dortarix.english15000wordwithpicture.R.id.btnShouldLearn, btnShouldLearn)
        // This button is wired again because each update sends a brand-new RemoteViews, which
        // would otherwise drop the button's click action.
        views.setOnClickPendingIntent(
            com.dortarix.english15000wordwithpicture.R.id.btnAlreadyKnew, getPendingSelfIntent(
                context,
                ACTION_ALREADY_KNEW
            )
        )
        views.setOnClickPendingIntent(
            com.dortarix.english15000wordwithpicture.R.id.btnShouldLearn,
            pendingIntent
        )

        when (item) {
            is ReminderData -> {
                val parentPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data"
                val path = "${parentPath}/image/$itemImage"
                val file = File(path)
                if (file.exists()) {
                    // The file is decoded once and the same bitmap is reused for the image view.
                    val bitmap = BitmapFactory.decodeFile(file.path)
                    views.setImageViewBitmap(R.id.ivImage, bitmap)
                    views.setImageViewBitmap(
                        R.id.ivImage, bitmap
                    )
                } else {
                    views.setImageViewBitmap(
                        R.id.ivImage, BitmapFactory.decodeResource(
                            context.resources,
                            when (item.name) {
                                "apple" -> R.drawable.apple
                                "avocado" -> R.drawable.avocado
                                "banana" -> R.drawable.banana
                                else -> R.drawable.image_placeholder_error
                            }
                        )
                    )
                }
            }

            is LockFullScreenData -> {
                // Uses the same path rule as reminders, with no drawable fallback.
                val parentPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data"
                val path = "${parentPath}/image/$itemImage"
                val file = File(path)
                if (file.exists()) {
                    views.setImageViewBitmap(
                        R.id.ivImage, BitmapFactory.decodeFile(file.path)
                    )
                }
            }
        }

        setBackground(views)

        // Gets the manager from the context, because the broadcast path into this method has no
        // manager parameter.
        AppWidgetManager.getInstance(context).updateAppWidget(comp, views)

    }

    /**
     * The background is replaced only when a preference name is stored and that file exists
     * under data_wallpaper/image. Otherwise the layout default stays.
     */
    private fun setBackground(views: RemoteViews) {
        imageBackground?.let {
            val parentPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_wallpaper"
            val path = "${parentPath}/image"
            val file = File(path, it)
            if (file.exists()) {
                views.setImageViewBitmap(
                    R.id.ivBackGround, BitmapFactory.decodeFile(file.path)
                )
            }
        }
    }
}
