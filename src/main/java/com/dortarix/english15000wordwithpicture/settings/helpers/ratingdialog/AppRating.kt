/*
 * App rating flow: a first dialog asks for a star rating; at or above the threshold a store-rating
 * dialog offers "rate now" (opens the app's store page and runs the additional listener) or
 * "later"; below it, the custom feedback form hands the typed text to its listener. Once "rate
 * now" is pressed the flow is not shown again, unless debug is set.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.ratingdialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dortarix.english15000wordwithpicture.settings.helpers.ratingdialog.preferences.RatingThreshold

object AppRating {

    class Builder(private val activity: Activity) {
        private var debug = false
        private var icon: Drawable? = null
        private var threshold = RatingThreshold.THREE_AND_A_HALF
        private var useCustomFeedback = false
        private var cancelable = true
        private var titleText = ""
        private var messageText = ""
        private var confirmText = "Confirm"
        private var feedbackTitleText = ""
        private var customFeedbackMessageText = ""
        private var customFeedbackButtonText = "Submit"
        private var noFeedbackButtonText = "Cancel"
        private var storeRatingTitleText = ""
        private var storeRatingMessageText = ""
        private var rateNowText = "Rate now"
        private var rateLaterText = "Later"
        private var customFeedbackListener: ((String) -> Unit)? = null
        private var rateNowListener: (() -> Unit)? = null

        fun setDebug(value: Boolean) = apply { debug = value }
        fun setIconDrawable(value: Drawable?) = apply { icon = value }
        fun setRatingThreshold(value: RatingThreshold) = apply { threshold = value }
        fun setUseCustomFeedback(value: Boolean) = apply { useCustomFeedback = value }
        fun setCancelable(value: Boolean) = apply { cancelable = value }
        fun setTitleText(value: String) = apply { titleText = value }
        fun setMessageText(value: String) = apply { messageText = value }
        fun setConfirmButtonText(value: String) = apply { confirmText = value }
        fun setFeedbackTitleText(value: String) = apply { feedbackTitleText = value }
        fun setCustomFeedbackMessageText(value: String) = apply { customFeedbackMessageText = value }
        fun setCustomFeedbackButtonText(value: String) = apply { customFeedbackButtonText = value }
        fun setNoFeedbackButtonText(value: String) = apply { noFeedbackButtonText = value }
        fun setStoreRatingTitleText(value: String) = apply { storeRatingTitleText = value }
        fun setStoreRatingMessageText(value: String) = apply { storeRatingMessageText = value }
        fun setRateNowButtonText(value: String) = apply { rateNowText = value }
        fun setRateLaterButtonText(value: String) = apply { rateLaterText = value }
        fun setCustomFeedbackButtonClickListener(listener: (feedback: String) -> Unit) = apply { customFeedbackListener = listener }
        fun setAdditionalRateNowButtonClickListener(listener: () -> Unit) = apply { rateNowListener = listener }

        fun showIfMeetsConditions() {
            val prefs = activity.getSharedPreferences("AppRating", Context.MODE_PRIVATE)
            if (!debug && prefs.getBoolean("rated", false)) return
            val bar = RatingBar(activity).apply { numStars = 5; stepSize = 0.5f }
            val body = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(activity).apply { text = messageText })
                addView(bar)
            }
            AlertDialog.Builder(activity).setIcon(icon).setTitle(titleText).setView(body)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText) { _, _ ->
                    if (bar.rating >= threshold.stars) showStoreRating(prefs)
                    else if (useCustomFeedback) showFeedback()
                }
                .show()
        }

        private fun showStoreRating(prefs: android.content.SharedPreferences) {
            AlertDialog.Builder(activity).setIcon(icon).setTitle(storeRatingTitleText)
                .setMessage(storeRatingMessageText).setCancelable(cancelable)
                .setPositiveButton(rateNowText) { _, _ ->
                    prefs.edit().putBoolean("rated", true).apply()
                    rateNowListener?.invoke()
                    val page = Uri.parse("market://details?id=" + activity.packageName)
                    try { activity.startActivity(Intent(Intent.ACTION_VIEW, page)) } catch (e: ActivityNotFoundException) { }
                }
                .setNegativeButton(rateLaterText, null)
                .show()
        }

        private fun showFeedback() {
            val input = EditText(activity).apply { hint = customFeedbackMessageText }
            AlertDialog.Builder(activity).setTitle(feedbackTitleText).setView(input).setCancelable(cancelable)
                .setPositiveButton(customFeedbackButtonText) { _, _ -> customFeedbackListener?.invoke(input.text.toString()) }
                .setNegativeButton(noFeedbackButtonText, null)
                .show()
        }
    }
}
