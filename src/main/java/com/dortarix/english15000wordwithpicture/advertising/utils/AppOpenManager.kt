/*
 * Loads an app-open ad when the application starts and shows it when the splash asks through
 * MyApplication.showAdIfAvailable. Without a loaded ad, or once the ad is dismissed or fails to
 * show, the listener is told at once so the caller moves on, and a new ad is requested.
 */
package com.dortarix.english15000wordwithpicture.advertising.utils

import android.app.Activity
import android.app.Application
import com.dortarix.english15000wordwithpicture.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager(private val application: Application) {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    init {
        loadAd()
    }

    private fun loadAd() {
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(application, AdsSetting.sharedInstance.adUnitIdAppOpen(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: MyApplication.OnShowAdCompleteListener) {
        if (isShowingAd) return
        val ad = appOpenAd ?: run {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onAdClosed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdClosed()

            private fun onAdClosed() {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd()
            }
        })
        isShowingAd = true
        ad.show(activity)
    }
}
