package com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences

import android.content.Context

/** What the rating dialogs remember between launches. */
object PreferenceUtil {

    private const val PREFERENCES = "rating_dialog"
    private const val LATER_BUTTON_CLICKS = "number_of_later_button_clicks"
    private const val DIALOG_AGREED = "dialog_agreed"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getNumberOfLaterButtonClicks(context: Context): Int = preferences(context).getInt(LATER_BUTTON_CLICKS, 0)

    fun increaseNumberOfLaterButtonClicks(context: Context) {
        preferences(context).edit().putInt(LATER_BUTTON_CLICKS, getNumberOfLaterButtonClicks(context) + 1).apply()
    }

    /** Set once the user rated in the store or sent feedback: the dialog is not asked for again. */
    fun isDialogAgreed(context: Context): Boolean = preferences(context).getBoolean(DIALOG_AGREED, false)

    fun setDialogAgreed(context: Context) {
        preferences(context).edit().putBoolean(DIALOG_AGREED, true).apply()
    }
}
