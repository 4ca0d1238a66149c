/*
 * Chooses the ad unit ID string for each ad format. Each accessor returns one of two fixed strings
 * depending on isTestAds. Callers share sharedInstance, so setting isTestAds on it changes what
 * every later accessor returns. The flag is read on each call and is never cached.
 */
package com.dortarix.english15000wordwithpicture.advertising.utils

// set true to use test ad ID, set false to use real ad ID
class AdsSetting {
    companion object {
        /**
         * The constructor stays public, so this shared instance is a convention and not enforced;
         * another instance would keep its own flag.
         */
        val sharedInstance = AdsSetting()
    }
    // ids Test to check is test Ads Device
    var listTestId = listOf("TEST_DEVICE_ID_1","TEST_DEVICE_ID_2")
    /**
     * Defaults to false, so every accessor returns the second branch unless this is set to true
     * before the IDs are requested.
     */
    var isTestAds = false
    // The request configuration a screen builds for test devices (the module category list keeps it here).
    var requestConfigurationTestDevices: com.google.android.gms.ads.RequestConfiguration? = null
    fun adUnitIdNativeAdvanced(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/1044960115"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_ADVANCED_UNIT_ID"
        }
    }
    fun adUnitIdRewarded(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/5224354917"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID"
        }
    }
    fun adUnitIdBanner(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID"
        }
    }
    fun adUnitIdInterstitialTextImages(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_TEXT_IMAGES_UNIT_ID"
        }
    }
    fun adUnitIdInterstitialTextImagesVideo(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/8691691433"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_TEXT_IMAGES_VIDEO_UNIT_ID"
        }
    }
    fun adUnitIdAppOpen(): String {
        return if (isTestAds) {
            "ca-app-pub-3940256099942544/3419835294"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/APP_OPEN_UNIT_ID"
        }
    }
}
