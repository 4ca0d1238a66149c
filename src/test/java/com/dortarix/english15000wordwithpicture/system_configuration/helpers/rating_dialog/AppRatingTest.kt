/*
 * Shows the AppRating dialog on a bare Activity and drives it with a chosen star count: at the
 * three-and-a-half threshold the next dialog asks for a store rating, and below it a feedback form
 * appears. rate builds a new activity and dialog on each call and returns whichever dialog is
 * latest after confirm. The two lists record which follow-up listener fired.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    private fun rate(stars: Float, feedback: MutableList<String>, rateNow: MutableList<Unit>): AlertDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRating.Builder(activity).setDebug(true).setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true).setConfirmButtonText("Confirm").setStoreRatingTitleText("Store")
            .setFeedbackTitleText("Feedback").setCustomFeedbackButtonText("Send")
            .setCustomFeedbackButtonClickListener { feedback.add(it) }
            .setAdditionalRateNowButtonClickListener { rateNow.add(Unit) }
            .showIfMeetsConditions()
        // The first dialog holds the rating bar; its stars are set directly before confirm is
        // pressed.
        val overview = ShadowAlertDialog.getLatestAlertDialog()
        overview.findViewById<RatingBar>(com.dortarix.english15000wordwithpicture.R.id.ratingBar).rating = stars
        overview.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle() runs posted work so the follow-up dialog exists when read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun ratingAtThresholdAsksForStoreRatingAndBelowItForFeedback() {
        val feedback = mutableListOf<String>()
        val rateNow = mutableListOf<Unit>()
        // 3.5 equals the threshold and counts as meeting it.
        val store = rate(3.5f, feedback, rateNow)
        assertEquals("Store", store.findViewById<TextView>(com.dortarix.english15000wordwithpicture.R.id.storeRatingTitleTextView).text.toString())
        store.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The store dialog's confirm calls the rate-now listener once.
        assertEquals(1, rateNow.size)

        val form = rate(3f, feedback, rateNow)
        // The text has a space at each end.
        form.findViewById<EditText>(com.dortarix.english15000wordwithpicture.R.id.customFeedbackEditText).setText(" too few words ")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The listener receives the text trimmed.
        assertEquals(listOf("too few words"), feedback)
        // The feedback path leaves the rate-now count at 1.
        assertTrue(rateNow.size == 1)
    }
}
