/*
 * An AppWidgetProvider that fills its home-screen widgets with one English dictionary word: the
 * word, its first definition, that definition's examples and an image. Both updateAppWidget
 * overloads act only when AppPreferences.typeOfDataTypeStudy is "LEARN_ENGLISH". They receive the
 * word through the CreateDataHelper.processEnglishDictionaryData callback, reduce it with
 * extractDataForAppWidget and build the same RemoteViews. onUpdate refreshes each given widget id.
 * The Learned button sends ACTION_ALREADY_KNEW back to this provider, and onReceive answers by
 * refreshing every widget of the provider, while the Should Learn button opens the main navigation
 * activity.
 */
package com.dortarix.english15000wordwithpicture.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import android.widget.RemoteViews
import com.dortarix.english15000wordwithpicture.notifications.common.create_data_helper.CreateDataHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import java.io.File

/**
 * Implementation of App Widget functionality.
 */
class VocabularyDisplayWidget : AppWidgetProvider() {
    companion object {
        private const val ACTION_CLICK = "com.dortarix.english15000wordwithpicture.action.WIDGET_CLICK"
        /**
         * Set as the action of the Learned button's broadcast; onReceive reacts to it by drawing a
         * new word on all widgets.
         */
        private const val ACTION_ALREADY_KNEW = "com.dortarix.english15000wordwithpicture.action.ALREADY_KNEW"
        private const val ACTION_SHOULD_LEARN = "com.dortarix.english15000wordwithpicture.action.SHOULD_LEARN"
        private val TAG = "VocabularyDisplayWidget"
    }

    /**
     * Updates one widget id for onUpdate. When the study type differs or the callback gets null,
     * nothing is sent and the widget keeps its current content. With data null, only a warning is
     * logged.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        if (AppPreferences.typeOfDataTypeStudy == "LEARN_ENGLISH") {
            CreateDataHelper.processEnglishDictionaryData { data: ObjectWordDictionaryManager? ->
                if (data != null) {
                    // Destructuring follows the AppWidgetData constructor order: vocab,
                    // description, examples, image.
                    val (vocab, description, examples, image) = extractDataForAppWidget(data)
                    // The PendingIntent that opens the main activity, reused below for the Should
                    // Learn button.
                    val onButtonNotificationClick = onButtonNotificationClick(context)
                    // Construct the RemoteViews object
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.vocabulary_display_widget
                    )
                    // setTextViewText
                    views.setTextViewText(R.id.tvWord, vocab)
                    views.setTextViewText(R.id.tvDescription, description)
                    views.setTextViewText(R.id.tvExample, examples)
                    // setButton
                    val alreadyKnew =
                        Translator.getTranslator(FileNameTranslator.Learned.fileName)
                    val shouldLearn =
                        Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                    // Translator may return null, so the buttons fall back to fixed English
                    // labels.
                    views.setTextViewText(
                        R.id.btnAlreadyKnew,
                        alreadyKnew ?: "Learned"// Default text
                    )
                    views.setTextViewText(
                        R.id.btnShouldLearn,
                        shouldLearn ?: "Should Learn" // Default text
                    )
                    // A broadcast back to this provider, handled in onReceive.
                    views.setOnClickPendingIntent(
                        R.id.btnAlreadyKnew,
                        getPendingSelfIntent(context, ACTION_ALREADY_KNEW)
                    )
                    // This button launches an activity instead of broadcasting, so onReceive never
                    // sees it.
                    views.setOnClickPendingIntent(
                        R.id.btnShouldLearn,
                        onButtonNotificationClick
                    )
                    // setImage
                    val file = File(
                        Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data/image/" + image
                    )
                    // The path is the data directory plus a fixed package folder plus the image
                    // name. A null name is concatenated as the text "null", and any file that is
                    // not found gets the placeholder drawable.
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        views.setImageViewBitmap(R.id.ivImage, bitmap)
                    } else {
                        views.setImageViewResource(
                            R.id.ivImage,
                            R.drawable.image_placeholder_loading // Placeholder image
                        )
                    }
                    // Tell the AppWidgetManager to perform an update on the current widget
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                } else {
                    Log.w(TAG, "No dictionary data found.")
                }
            }
        }
    }

    /**
     * Same rendering as the per-id overload, but pushed to every widget of this provider through a
     * ComponentName. onReceive uses it because a button broadcast carries no widget ids.
     */
    private fun updateAppWidget(
        context: Context
    ) {
        if (AppPreferences.typeOfDataTypeStudy == "LEARN_ENGLISH") {
            CreateDataHelper.processEnglishDictionaryData { data: ObjectWordDictionaryManager? ->
                if (data != null) {
                    val (vocab, description, examples, image) = extractDataForAppWidget(data)

                    val onButtonNotificationClick = onButtonNotificationClick(context)

                    // Construct the RemoteViews object
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.vocabulary_display_widget
                    )
                    // Identify this provider so all of its widgets get updated
                    val componentName = ComponentName(context, VocabularyDisplayWidget::class.java)
                    // setTextViewText
                    views.setTextViewText(R.id.tvWord, vocab)
                    views.setTextViewText(R.id.tvDescription, description)
                    views.setTextViewText(R.id.tvExample, examples)
                    // setButton
                    val alreadyKnew =
                        Translator.getTranslator(FileNameTranslator.Learned.fileName)
                    val shouldLearn =
                        Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                    views.setTextViewText(
                        R.id.btnAlreadyKnew,
                        alreadyKnew ?: "Learned" // Default text
                    )
                    views.setTextViewText(
                        R.id.btnShouldLearn,
                        shouldLearn ?: "Should Learn" // Default text
                    )
                    views.setOnClickPendingIntent(
                        R.id.btnAlreadyKnew,
                        getPendingSelfIntent(context, ACTION_ALREADY_KNEW)
                    )
                    views.setOnClickPendingIntent(
                        R.id.btnShouldLearn,
                        onButtonNotificationClick
                    )
                    // setImage
                    val file = File(
                        Environment.getDataDirectory().toString() +
                            "/data/com.dortarix.english15000wordwithpicture/data/image/" + image
                    )
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        views.setImageViewBitmap(R.id.ivImage, bitmap)
                    } else {
                        views.setImageViewResource(
                            R.id.ivImage,
                            R.drawable.image_placeholder_loading // Placeholder image
                        )
                    }
                    // Obtained here because, unlike onUpdate, this path receives no
                    // AppWidgetManager.
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Tell the AppWidgetManager to perform an update on all widgets of this provider
                    appWidgetManager.updateAppWidget(componentName, views)
                } else {
                    Log.w(TAG, "No dictionary data found.")
                }
            }
        }
    }

    // Extract the necessary data from the dictionary data for the AppWidget
    private fun extractDataForAppWidget(data: Any): AppWidgetData {
        // Needs a non-null objectWordAPI, otherwise all four fields come back null. Only the first
        // result is read: if results is empty, description is null and examples is "" because of
        // the elvis default.
        return if (data is ObjectWordDictionaryManager && data.objectWordAPI != null) {
            val vocab = data.objectWordAPI?.word
            val description = data.objectWordAPI?.results?.firstOrNull()?.definition
            // Examples are joined one per line, for example ["a", "b"] becomes "a\nb".
            val examples = data.objectWordAPI?.results?.firstOrNull()?.examples
                ?.joinToString("\n") ?: ""
            // Only the first edited image name is used; a missing list gives null.
            val image = data.objectWordAPI?.extensionWord?.imageEdited?.firstOrNull()
            AppWidgetData(vocab, description, examples, image)
        } else {
            AppWidgetData(null, null, null, null)
        }
    }

    /**
     * Builds an explicit broadcast to this provider with the given action. Request code 0 plus
     * FLAG_UPDATE_CURRENT means each call with the same action reuses and refreshes one
     * PendingIntent. FLAG_IMMUTABLE sets the mutability flag that newer Android versions require.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, VocabularyDisplayWidget::class.java).apply {
            this.action = action
        }
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun onButtonNotificationClick(context: Context): PendingIntent {
        // Targets the activity by explicit package and class name instead of by class reference.
        val notificationIntent = Intent().apply {
            setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity"
            )
        }
        return PendingIntent.getActivity(
            context,
            0, // Request code
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each id triggers its own data request and its own RemoteViews, so several widgets
            // can show different words.
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Nothing to do when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Nothing to do when the last widget is disabled
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Called first so that the standard widget broadcasts still reach onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent)

        intent?.let {
            when (it.action) {
                ACTION_SHOULD_LEARN -> {}
                // The context is nullable in this signature, so the refresh only runs when one is
                // present.
                ACTION_ALREADY_KNEW -> {
                    if (context != null) {
                        updateAppWidget(context)
                    }
                }

                ACTION_CLICK -> {}
            }
        }
    }
}
