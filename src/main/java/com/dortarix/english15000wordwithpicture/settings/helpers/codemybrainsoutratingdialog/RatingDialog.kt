/*
 * Session rating dialog: an icon, a title and a star bar with "remind me later" and "never"
 * buttons. A rating at or above the threshold is reported through onRatingChanged with
 * thresholdCleared = true and closes the dialog; a lower one also opens the feedback form, whose
 * submitted text goes to onRatingBarFormSubmit. The dialog shows on the given session count of
 * show() calls (kept in the app's preferences) and never again once "never" is pressed.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.codemybrainsoutratingdialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class RatingDialog private constructor(private val builder: Builder) {

    fun show() {
        val context = builder.context
        val prefs = context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE)
        if (prefs.getBoolean("never", false)) return
        val count = prefs.getInt("session_count", 0) + 1
        if (count < builder.session) {
            prefs.edit().putInt("session_count", count).apply()
            return
        }
        prefs.edit().putInt("session_count", 0).apply()

        val bar = RatingBar(context).apply { numStars = 5; stepSize = 1f }
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            builder.icon?.let { addView(ImageView(context).apply { setImageResource(it) }) }
            addView(TextView(context).apply {
                text = builder.title
                builder.titleColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
            })
            addView(bar)
        }
        val dialog = AlertDialog.Builder(context).setView(body)
            .setPositiveButton(builder.positiveText, null)
            .setNegativeButton(builder.negativeText) { _, _ -> prefs.edit().putBoolean("never", true).apply() }
            .create()
        bar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (!fromUser) return@setOnRatingBarChangeListener
            val cleared = rating >= builder.threshold
            builder.ratingChanged?.invoke(rating, cleared)
            dialog.dismiss()
            if (!cleared) showForm()
        }
        dialog.show()
    }

    private fun showForm() {
        val context = builder.context
        val input = EditText(context).apply {
            hint = builder.formHint
            builder.feedbackTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        AlertDialog.Builder(context).setTitle(builder.formTitle).setView(input)
            .setPositiveButton(builder.formSubmitText) { _, _ ->
                val feedback = input.text.toString().trim()
                if (feedback.isNotEmpty()) builder.formSubmit?.invoke(feedback)
            }
            .setNegativeButton(builder.formCancelText, null)
            .show()
    }

    class Builder(internal val context: Context) {
        internal var icon: Int? = null
        internal var session = 1
        internal var threshold = 4
        internal var title = ""
        internal var titleColor: Int? = null
        internal var positiveText = "Remind me later"
        internal var negativeText = "Never"
        internal var formTitle = ""
        internal var formHint = ""
        internal var feedbackTextColor: Int? = null
        internal var formSubmitText = "Submit"
        internal var formCancelText = "Cancel"
        internal var ratingChanged: ((Float, Boolean) -> Unit)? = null
        internal var formSubmit: ((String) -> Unit)? = null

        fun icon(icon: Int) = apply { this.icon = icon }
        fun session(session: Int) = apply { this.session = session }
        fun threshold(threshold: Int) = apply { this.threshold = threshold }
        fun title(text: String, color: Int) = apply { title = text; titleColor = color }
        fun positiveButton(text: String, color: Int, background: Int) = apply { positiveText = text }
        fun negativeButton(text: String, color: Int) = apply { negativeText = text }
        fun formTitle(text: String) = apply { formTitle = text }
        fun formHint(text: String) = apply { formHint = text }
        fun feedbackTextColor(color: Int) = apply { feedbackTextColor = color }
        fun formSubmitText(text: String) = apply { formSubmitText = text }
        fun formCancelText(text: String) = apply { formCancelText = text }
        fun ratingBarColor(color: Int) = this
        fun onRatingChanged(listener: (rating: Float, thresholdCleared: Boolean) -> Unit) = apply { ratingChanged = listener }
        fun onRatingBarFormSubmit(listener: (feedback: String) -> Unit) = apply { formSubmit = listener }
        fun build() = RatingDialog(this)
    }
}
