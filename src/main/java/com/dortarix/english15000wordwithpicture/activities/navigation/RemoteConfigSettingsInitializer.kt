/*
 * Sets the minimum fetch interval on a Firebase Remote Config settings builder to 3600 seconds, so
 * cached values under an hour old are reused instead of fetched again.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(configSettings: FirebaseRemoteConfigSettings.Builder) {
        configSettings.setMinimumFetchIntervalInSeconds(3600)
    }
}
