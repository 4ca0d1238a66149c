/*
 * Registers itself for activity callbacks and for the process lifecycle when it is constructed.
 * This lets one instance track the current activity and get onStart when the whole app returns to
 * the foreground. fetchAd keeps at most one loaded ad. showAdIfAvailable shows that ad on the
 * tracked activity, and after it is dismissed or fails to show, clears it and loads the next one.
 * isShowingAd blocks a second show and keeps the ad's own full-screen activity from becoming
 * currentActivity.
 */
package com.dortarix.english15000wordwithpicture.adsadmodsettings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads: loads one ahead and shows it each time the app comes to the foreground, unless a
 * purchase removed ads. If none is loaded, it asks for one for the next time.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    private var isLoadingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // Returns early while a load is in flight or an ad is already held, so repeated calls
        // never stack requests.
        if (AdsPreferences.isAdsRemove() || appOpenAd != null || isLoadingAd) return
        isLoadingAd = true
        AppOpenAd.load(application, AdsSetting.sharedInstance.adUnitIdAppOpen(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAd = false
                    Log.d(TAG, "App-open ad not loaded: ${error.message}")
                }
            })
    }

    fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        if (isShowingAd || AdsPreferences.isAdsRemove()) return
        // With no ad or no tracked activity, nothing is shown at this foreground entry; the ad
        // that is loaded here waits for the next one.
        if (ad == null || activity == null) {
            fetchAd()
            return
        }
        // The callback is set before show so that dismissal and failure both clear appOpenAd;
        // otherwise fetchAd would keep returning early and no new ad would ever load.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
        ad.show(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        showAdIfAvailable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { if (!isShowingAd) currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { if (!isShowingAd) currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * Dropping the reference when that activity is destroyed keeps a dead activity from being used
     * by show and from being held in memory.
     */
    override fun onActivityDestroyed(activity: Activity) { if (currentActivity === activity) currentActivity = null }

    companion object {
        private const val TAG = "AppOpenManager"
    }
}
