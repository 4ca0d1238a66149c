/*
 * Reacts to the outcome of loading a rewarded ad on the topic vocabulary screen. A failed load
 * shows a five-second error toast carrying the ad error text. A successful load shows the ad at
 * once and attaches a full-screen callback whose dismissal handler adds translationGameFragment to
 * the activity's container. Other full-screen events only log under tag.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import android.content.Context
import android.util.Log
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * mContext must be an AppCompatActivity, as both handlers cast it to one and the cast throws
 * otherwise.
 */
internal class TopicVocabularyRewardedAdLoadCallback(
    private val mContext: Context, private val tag: String,
    private val activity: TopicVocabularyActivity,
    private val translationGameFragment: Fragment
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        MotionToast.createToast(
            mContext as AppCompatActivity,
            "Failed ☹️",
            adError.toString(),
            MotionToastStyle.ERROR,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
        )
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        Log.d(tag, "Ad was loaded.")
        rewardedAd.show(mContext as AppCompatActivity) {
            // Called when user is eligible for reward.

        }

        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(tag, "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed; opens the translation game.
                Log.d(tag, "Ad dismissed fullscreen content.")
                // add places the game fragment over whatever the container already holds instead
                // of replacing it, using the slide_in and fade_out animations.
                activity.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                    add(R.id.container_topic_vocabulary_activity, translationGameFragment)
                    commit()
                }


            }

            // Only dismissal opens the game; when the ad cannot be shown, this handler only logs.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.e(tag, "Ad failed to show fullscreen content.")

            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(tag, "Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(tag, "Ad showed fullscreen content.")
            }
        }


    }
}
