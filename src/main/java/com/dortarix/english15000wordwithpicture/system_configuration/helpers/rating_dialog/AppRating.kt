/*
 * The Builder collects texts, an icon, a threshold and two listeners, and showIfMeetsConditions
 * opens a chain of up to three AlertDialogs. The first is an overview with a rating bar. Its
 * confirm button leads to either the store step or the feedback step. Persisted state lives in
 * PreferenceUtil. setDialogAgreed is written only by rate now or by sending feedback, and that
 * flag alone stops later showings. The rate-later count is only increased here, never read. A low
 * rating with custom feedback off ends the chain without setting the flag, so the dialog can show
 * again.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.DialogRatingCustomFeedbackOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.DialogRatingOverviewOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.DialogRatingStoreOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold

/**
 * Asks how the user likes the app: a rating at or above the threshold leads to the store-rating
 * step (rate now opens the app's store page), a lower one to a written-feedback step.
 */
object AppRating {

    class Builder(private val activity: Activity) {
        /**
         * Debug only skips the agreed check; a finishing activity still blocks the dialog.
         */
        private var debug = false
        private var iconDrawable: Drawable? = null
        /**
         * The default of 3.5 stars is the only RatingThreshold value there is.
         */
        private var ratingThreshold = RatingThreshold.THREE_AND_A_HALF
        private var useCustomFeedback = false
        private var cancelable = true
        private var titleText = ""
        private var messageText = ""
        private var confirmButtonText = ""
        private var rateLaterButtonText = ""
        private var storeRatingTitleText = ""
        private var storeRatingMessageText = ""
        private var rateNowButtonText = ""
        private var feedbackTitleText = ""
        private var customFeedbackMessageText = ""
        private var customFeedbackButtonText = ""
        private var noFeedbackButtonText = ""
        private var customFeedbackButtonClickListener: ((String) -> Unit)? = null
        private var additionalRateNowButtonClickListener: (() -> Unit)? = null

        /** In debug the dialog shows every time, whatever was answered before. */
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setIconDrawable(drawable: Drawable?) = apply { iconDrawable = drawable }
        fun setRatingThreshold(threshold: RatingThreshold) = apply { ratingThreshold = threshold }
        fun setUseCustomFeedback(use: Boolean) = apply { useCustomFeedback = use }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setTitleText(text: String) = apply { titleText = text }
        fun setMessageText(text: String) = apply { messageText = text }
        fun setConfirmButtonText(text: String) = apply { confirmButtonText = text }
        fun setRateLaterButtonText(text: String) = apply { rateLaterButtonText = text }
        fun setStoreRatingTitleText(text: String) = apply { storeRatingTitleText = text }
        fun setStoreRatingMessageText(text: String) = apply { storeRatingMessageText = text }
        fun setRateNowButtonText(text: String) = apply { rateNowButtonText = text }
        fun setFeedbackTitleText(text: String) = apply { feedbackTitleText = text }
        fun setCustomFeedbackMessageText(text: String) = apply { customFeedbackMessageText = text }
        fun setCustomFeedbackButtonText(text: String) = apply { customFeedbackButtonText = text }
        fun setNoFeedbackButtonText(text: String) = apply { noFeedbackButtonText = text }
        fun setCustomFeedbackButtonClickListener(listener: (String) -> Unit) = apply { customFeedbackButtonClickListener = listener }
        fun setAdditionalRateNowButtonClickListener(listener: () -> Unit) = apply { additionalRateNowButtonClickListener = listener }

        /** Shows the dialog unless the user already rated or sent feedback (debug always shows); returns whether it showed. */
        fun showIfMeetsConditions(): Boolean {
            // An activity that is finishing cannot host a new dialog window, so the method returns
            // false without showing anything.
            if (activity.isFinishing || (!debug && PreferenceUtil.isDialogAgreed(activity))) return false
            showOverview()
            return true
        }

        private fun showOverview() {
            val binding = DialogRatingOverviewOfModuleHelpersBinding.inflate(LayoutInflater.from(activity))
            binding.titleTextView.text = titleText
            binding.messageTextView.text = messageText
            showIcon(binding.imageView)
            // show() must come before getButton, because AlertDialog creates its buttons only when
            // it is shown; getButton called earlier would return null.
            val dialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(cancelable)
                .setPositiveButton(confirmButtonText) { _, _ -> onRated(binding.ratingBar.rating) }
                .setNegativeButton(rateLaterButtonText) { _, _ -> PreferenceUtil.increaseNumberOfLaterButtonClicks(activity) }
                .show()
            // Confirm is offered once stars are given.
            val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The button stays disabled until the bar reports a rating above 0, and it is disabled
            // again if the rating goes back to 0.
            confirm.isEnabled = false
            binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> confirm.isEnabled = rating > 0 }
        }

        private fun onRated(rating: Float) {
            // Example with the default 3.5: 3.5 or 4 stars leads to the store step. 3 stars leads
            // to feedback only if custom feedback is on; otherwise nothing follows and no flag is
            // written.
            if (rating >= ratingThreshold.stars) showStoreRating() else if (useCustomFeedback) showCustomFeedback()
        }

        private fun showStoreRating() {
            val binding = DialogRatingStoreOfModuleHelpersBinding.inflate(LayoutInflater.from(activity))
            binding.storeRatingTitleTextView.text = storeRatingTitleText
            binding.storeRatingMessageTextView.text = storeRatingMessageText
            showIcon(binding.imageView)
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(cancelable)
                .setPositiveButton(rateNowButtonText) { _, _ ->
                    PreferenceUtil.setDialogAgreed(activity)
                    // The agreed flag is stored before leaving for the store, so it is kept
                    // however the store launch turns out.
                    openStorePage()
                    // The extra listener runs after startActivity has returned, while the store
                    // page is being opened.
                    additionalRateNowButtonClickListener?.invoke()
                }
                .setNegativeButton(rateLaterButtonText) { _, _ -> PreferenceUtil.increaseNumberOfLaterButtonClicks(activity) }
                .show()
        }

        private fun showCustomFeedback() {
            val binding = DialogRatingCustomFeedbackOfModuleHelpersBinding.inflate(LayoutInflater.from(activity))
            binding.customFeedbackTitleTextView.text = feedbackTitleText
            binding.customFeedbackEditText.hint = customFeedbackMessageText
            val dialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(cancelable)
                .setPositiveButton(customFeedbackButtonText) { _, _ ->
                    PreferenceUtil.setDialogAgreed(activity)
                    // The send button is enabled only for non-blank text, so after trim the
                    // listener always gets at least one character.
                    customFeedbackButtonClickListener?.invoke(binding.customFeedbackEditText.text.toString().trim())
                }
                .setNegativeButton(noFeedbackButtonText, null)
                .show()
            // Sending is offered once something is written.
            val send = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // Same gating as the overview's confirm button: whitespace-only input keeps sending
            // disabled.
            send.isEnabled = false
            binding.customFeedbackEditText.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) { send.isEnabled = !s.isNullOrBlank() }
            })
        }

        private fun showIcon(view: android.widget.ImageView) {
            // Without an icon the image view is removed from the layout, not left as an empty gap.
            if (iconDrawable != null) view.setImageDrawable(iconDrawable) else view.visibility = View.GONE
        }

        private fun openStorePage() {
            val packageName = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }
}
