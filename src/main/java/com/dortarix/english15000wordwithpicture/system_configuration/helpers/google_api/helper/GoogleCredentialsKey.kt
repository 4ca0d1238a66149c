/*
 * Exposes a compile-time key string for the Google Cloud API helpers.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper

object GoogleCredentialsKey {
    const val GOOGLE_CLOUD_API_KEY = "YOUR_GOOGLE_CLOUD_API_KEY"
}
