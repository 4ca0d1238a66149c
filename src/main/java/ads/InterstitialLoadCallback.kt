package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows the interstitial as soon as it has loaded; a failed load leaves the screen as it is.
 */
class InterstitialLoadCallback(private val activity: Activity, private val requestCode: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("InterstitialLoadCallback", "Interstitial $requestCode not loaded: ${error.message}")
    }
}
