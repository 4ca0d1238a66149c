/*
 * Prepares process-wide services once, before any activity runs: several preference stores, remote
 * config, the mobile ads SDK and an app-open ad manager. Screens can use these stores directly
 * because they are initialised here first. showAdIfAvailable passes the splash screen's request to
 * the manager and falls back to calling the completion listener directly.
 */
package com.dortarix.english15000wordwithpicture

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AppOpenManager
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.google.android.gms.ads.MobileAds
import unnamed.AppPreferences
import unnamed.FirebaseConfigPreferences

const val ID_PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
const val NOTIFICATION_ID = 0
const val NOTIFICATION_ID_STRING = "0"

class MyApplication : Application() {
    private var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        val context:Context = this

        FirebaseConfigPreferences.init(context)
        AppPreferences.init(context)
        // Two separate AppPreferences objects are set up: the imported one, and this package's
        // one, which LanguagesActivity writes the chosen language code to.
        com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences.init(context)
        AdsPreferences.init(context)
        com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.WordDetailsPreferences.init(context)
        RateApp.init(context)
        FirebaseRemoteConfigManager.init(context)

        // The empty callback ignores the initialisation result. The ad manager is created right
        // after without waiting for it.
        MobileAds.initialize(context) { }
        appOpenManager = AppOpenManager(this)

    }

    /** Called by the splash when its countdown ends; the listener runs once the ad is done or none is shown. */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // When `appOpenManager` is null the safe call yields null, so the listener runs at once
        // and the splash screen is not left waiting.
        appOpenManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
            ?: onShowAdCompleteListener.onShowAdComplete()
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }
}
