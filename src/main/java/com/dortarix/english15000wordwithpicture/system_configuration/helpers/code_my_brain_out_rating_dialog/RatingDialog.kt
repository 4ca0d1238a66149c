/*
 * A Dialog that stacks the star layout and the feedback layout in one container and switches
 * between them by visibility. onCreate copies the Builder's texts, colours and icon onto the
 * views. show() checks a private SharedPreferences file, counts calls toward the Builder's session
 * number and refuses for good once the never flag is set. The negative button, a rating at the
 * threshold and a sent form set that flag before dismissing, and the Builder's listeners hear the
 * rating and the feedback text.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.LayoutFeedbackOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.LayoutRatingOfModuleHelpersBinding

/**
 * Stars first: a rating at or above the threshold opens the app's store page, a lower one turns
 * the dialog into a feedback form. It shows on the given session (the count of show() calls), and
 * no more once the user chose "never", rated or sent feedback.
 */
class RatingDialog private constructor(private val builder: Builder) : Dialog(builder.context) {

    /**
     * The file name is a fixed constant, so every RatingDialog in the app shares one session
     * counter and one never flag.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Both layouts are inflated when the dialog is constructed, before onCreate, so their views
     * exist when the handlers are attached there.
     */
    private val rating = LayoutRatingOfModuleHelpersBinding.inflate(LayoutInflater.from(context))
    private val feedback = LayoutFeedbackOfModuleHelpersBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layouts stay in the container and only visibility decides which one shows, so the
        // chosen stars survive the switch to the form.
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(rating.root)
        content.addView(feedback.root)
        setContentView(content)
        // The form stays hidden until a rating below the threshold.
        feedback.root.visibility = View.GONE

        with(builder) {
            // A value of 0 means "unset" for every resource and colour, so resource id 0 cannot be
            // chosen. Texts are always applied, so an unset text of "" replaces whatever the
            // layout held.
            if (icon != 0) rating.dialogRatingIcon.setImageResource(icon)
            rating.dialogRatingTitle.text = title
            if (titleColor != 0) rating.dialogRatingTitle.setTextColor(color(titleColor))
            rating.dialogRatingButtonPositive.text = positiveText
            if (positiveColor != 0) rating.dialogRatingButtonPositive.setTextColor(color(positiveColor))
            if (positiveBackground != 0) rating.dialogRatingButtonPositive.setBackgroundResource(positiveBackground)
            rating.dialogRatingButtonNegative.text = negativeText
            if (negativeColor != 0) rating.dialogRatingButtonNegative.setTextColor(color(negativeColor))
            if (ratingBarColor != 0) rating.dialogRatingRatingBar.progressTintList = ColorStateList.valueOf(color(ratingBarColor))
            feedback.dialogRatingFeedbackTitle.text = formTitle
            feedback.dialogRatingFeedback.hint = formHint
            if (feedbackTextColor != 0) feedback.dialogRatingFeedback.setTextColor(color(feedbackTextColor))
            feedback.dialogRatingButtonFeedbackSubmit.text = formSubmitText
            feedback.dialogRatingButtonFeedbackCancel.text = formCancelText
        }

        // The positive button only closes the dialog. It sets no flag, so the dialog can show
        // again on a later matching session.
        rating.dialogRatingButtonPositive.setOnClickListener { dismiss() }
        rating.dialogRatingButtonNegative.setOnClickListener { neverAgain(); dismiss() }
        // Changes made in code arrive with fromUser false and are ignored, so only the user's own
        // input reaches onRated.
        rating.dialogRatingRatingBar.setOnRatingBarChangeListener { _, stars, fromUser ->
            if (fromUser) onRated(stars)
        }
        feedback.dialogRatingButtonFeedbackSubmit.setOnClickListener {
            val text = feedback.dialogRatingFeedback.text.toString().trim()
            // Input that is only whitespace counts as empty. The field then shows the hint as its
            // error text and the dialog stays open.
            if (text.isEmpty()) {
                feedback.dialogRatingFeedback.error = builder.formHint
            } else {
                builder.onFormSubmit?.invoke(text)
                neverAgain()
                dismiss()
            }
        }
        // Cancel closes the form without the never flag.
        feedback.dialogRatingButtonFeedbackCancel.setOnClickListener { dismiss() }
    }

    /**
     * For example, with threshold 4, both 4.0 and 4.5 stars open the store page, while 3.5
     * switches to the form. The listener hears the rating first in both cases.
     */
    private fun onRated(stars: Float) {
        val thresholdCleared = stars >= builder.threshold
        builder.onRatingChanged?.invoke(stars, thresholdCleared)
        if (thresholdCleared) {
            neverAgain()
            openStorePage()
            dismiss()
        } else {
            // Below the threshold no flag is set here; only a sent form stops later showings.
            rating.root.visibility = View.GONE
            feedback.root.visibility = View.VISIBLE
        }
    }

    /** Shows the dialog when this call's session is the builder's one. */
    override fun show() {
        // When the session does not match, nothing is shown, but the counter has still moved on.
        if (sessionMatches()) super.show()
    }

    /**
     * For example, with session 3, the first call finds the counter at its default of 1, stores 2
     * and refuses. The second stores 3 and refuses. The third resets the counter to 1 and shows.
     * The dialog therefore appears on every third call.
     */
    private fun sessionMatches(): Boolean {
        // The never flag is checked first, so a dismissed-for-good dialog no longer advances the
        // counter.
        if (preferences.getBoolean(SHOW_NEVER, false)) return false
        // Session 1 or less shows on every call and never touches the counter.
        if (builder.session <= 1) return true
        val count = preferences.getInt(SESSION_COUNT, 1)
        return if (count >= builder.session) {
            preferences.edit().putInt(SESSION_COUNT, 1).apply()
            true
        } else {
            preferences.edit().putInt(SESSION_COUNT, count + 1).apply()
            false
        }
    }

    private fun neverAgain() = preferences.edit().putBoolean(SHOW_NEVER, true).apply()

    private fun color(res: Int) = ContextCompat.getColor(context, res)

    /**
     * Opens the store app's market: link first. If no activity handles it, the web page for the
     * same package name opens instead.
     */
    private fun openStorePage() {
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /**
     * Each setter returns this builder for chaining. build() creates the dialog without showing
     * it.
     */
    class Builder(val context: Context) {
        internal var icon = 0
        /**
         * The default session of 1 shows on every show() call.
         */
        internal var session = 1
        /**
         * Compared with >= against the star value. threshold(Int) takes whole stars only, so a
         * half-star threshold cannot be set.
         */
        internal var threshold = 4f
        internal var title = ""
        internal var titleColor = 0
        internal var positiveText = ""
        internal var positiveColor = 0
        internal var positiveBackground = 0
        internal var negativeText = ""
        internal var negativeColor = 0
        internal var formTitle = ""
        internal var formHint = ""
        internal var formSubmitText = ""
        internal var formCancelText = ""
        internal var feedbackTextColor = 0
        internal var ratingBarColor = 0
        internal var onRatingChanged: ((Float, Boolean) -> Unit)? = null
        internal var onFormSubmit: ((String) -> Unit)? = null

        fun icon(drawableRes: Int) = apply { icon = drawableRes }
        fun session(session: Int) = apply { this.session = session }
        fun threshold(stars: Int) = apply { threshold = stars.toFloat() }
        fun title(text: String, colorRes: Int) = apply { title = text; titleColor = colorRes }
        fun positiveButton(text: String, colorRes: Int, backgroundRes: Int) =
            apply { positiveText = text; positiveColor = colorRes; positiveBackground = backgroundRes }
        fun negativeButton(text: String, colorRes: Int) = apply { negativeText = text; negativeColor = colorRes }
        fun formTitle(text: String) = apply { formTitle = text }
        fun formHint(text: String) = apply { formHint = text }
        fun formSubmitText(text: String) = apply { formSubmitText = text }
        fun formCancelText(text: String) = apply { formCancelText = text }
        fun feedbackTextColor(colorRes: Int) = apply { feedbackTextColor = colorRes }
        fun ratingBarColor(colorRes: Int) = apply { ratingBarColor = colorRes }
        fun onRatingChanged(listener: (rating: Float, thresholdCleared: Boolean) -> Unit) = apply { onRatingChanged = listener }
        fun onRatingBarFormSubmit(listener: (feedback: String) -> Unit) = apply { onFormSubmit = listener }
        fun build() = RatingDialog(this)
    }

    /**
     * Key names inside the preferences file; changing them resets every user's counter and never
     * flag.
     */
    private companion object {
        const val PREFERENCES = "rating_dialog_session"
        const val SESSION_COUNT = "session_count"
        const val SHOW_NEVER = "show_never"
    }
}
