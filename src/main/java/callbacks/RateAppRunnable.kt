package callbacks

import android.app.Activity
import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.FirebaseDatabase
import java.util.Random

/**
 * The exercise screen's delayed rating step: action 0 opens the Play review flow; action 1 asks
 * for a rating in the app's own dialog or in the store-rating dialog (a coin flip), saving
 * feedback under user_feedback and marking the app as rated.
 */
class RateAppRunnable(private val activity: Activity, private val action: Int) : Runnable {
    override fun run() {
        if (action == 0) {
            val manager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
            }
        } else if (Random().nextBoolean()) {
            RatingDialog.Builder(activity).session(1).threshold(4)
                .onRatingChanged { rating, _ -> if (rating >= 4.0f) AppPreferences.isRateAppPlayStore = true }
                .onRatingBarFormSubmit { saveFeedback(it) }
                .build().show()
        } else {
            AppRating.Builder(activity).setUseCustomFeedback(true)
                .setCustomFeedbackButtonClickListener { saveFeedback(it) }
                .setAdditionalRateNowButtonClickListener { AppPreferences.isRateAppPlayStore = true }
                .showIfMeetsConditions()
        }
    }

    private fun saveFeedback(feedback: String) {
        FirebaseDatabase.getInstance().getReference("user_feedback")
            .child((0..10090900).random().toString()).setValue(feedback)
            .addOnFailureListener { Log.e("RateAppRunnable", "Failed to submit feedback", it) }
    }
}
