/*
 * Wraps the shared Firebase Remote Config instance to fetch and activate remote values and hand
 * them back through callbacks. The constructor sets a 36000-second (ten-hour) minimum fetch
 * interval. Each public method then calls fetchAndActivate on its own. When that task succeeds,
 * the method reads from the now active config either a fixed map of flags and counts, or a list of
 * Country parsed from a JSON string key. On failure every callback gets false and null.
 */
package com.dortarix.english15000wordwithpicture.remote_config.firebase.fetcher

import android.content.Context
import com.dortarix.english15000wordwithpicture.remote_config.firebase.dataclass.Country
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class FirebaseConfigFetcher(private val context: Context) {

    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * These settings apply to the singleton instance, so they hold for every other user of
     * FirebaseRemoteConfig.getInstance in the app. Fetches inside the ten-hour window are served
     * from cached values instead of the network.
     */
    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36000)
            .build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Reads keys from the active config only, so values are fresh only after an activation. Keys
     * absent from the config return Remote Config's static defaults, false and 0. Long values are
     * narrowed with toInt, which keeps the low 32 bits, so 4294967297 would become 1.
     */
    private fun fetchAllConfigValues(): Map<String, Any> {
        return mapOf(
            "isFirebaseRemoteConfigAlreadyLaunchedOnce" to mFirebaseRemoteConfig.getBoolean("isFirebaseRemoteConfigAlreadyLaunchedOnce"),
            "isContentLocked" to mFirebaseRemoteConfig.getBoolean("isContentLocked"),
            "isRandomTopic" to mFirebaseRemoteConfig.getBoolean("isRandomTopic"),
            "isTopicContentLocked" to mFirebaseRemoteConfig.getBoolean("isTopicContentLocked"),
            "isAdOnLockScreen" to mFirebaseRemoteConfig.getBoolean("isAdOnLockScreen"),
            "adLimitsPerPage" to mFirebaseRemoteConfig.getLong("adLimitsPerPage").toInt(),
            "adTimerShowAd" to mFirebaseRemoteConfig.getLong("adTimerShowAd").toInt(),
            "indexPathRowTopicContentLocked" to mFirebaseRemoteConfig.getLong("indexPathRowTopicContentLocked").toInt(),
            "indexPathRowGeneralContentLocked" to mFirebaseRemoteConfig.getLong("indexPathRowGeneralContentLocked").toInt()
        )
    }

    /**
     * Gson fills a Country array from the JSON text. Any exception is swallowed and yields an
     * empty list, including the one thrown by toList when Gson returns null.
     */
    private fun parseCountries(countriesJson: String): List<Country> {
        return try {
            val gson = Gson()
            gson.fromJson(countriesJson, Array<Country>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The callback runs when the fetch task completes. Success is judged from task.isSuccessful
     * alone, so it is true even when activation changed nothing and cached values are returned.
     */
    fun fetchAndActivateConfig(onConfigFetched: (Boolean, Map<String, Any>?) -> Unit) {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val configValues = fetchAllConfigValues()
                    onConfigFetched(true, configValues)
                } else {
                    onConfigFetched(false, null)
                }
            }
    }

    /**
     * A failed fetch gives null, while a successful fetch with missing or malformed JSON gives an
     * empty list, so callers can tell the two cases apart.
     */
    fun fetchCountriesWithExtensionsFunction(onCountriesFetched: (Boolean, List<Country>?) -> Unit) {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val countriesWithExtensionsFunctionJson = mFirebaseRemoteConfig.getString("countries_with_extensions_function")
                    val countriesWithExtensionsFunctionList = parseCountries(countriesWithExtensionsFunctionJson)

                    onCountriesFetched(true, countriesWithExtensionsFunctionList)
                } else {
                    onCountriesFetched(false, null)
                }
            }
    }

    /**
     * Same flow as the method above, but it reads the countries_without_ads key.
     */
    fun fetchCountriesWithoutAds(onCountriesFetched: (Boolean, List<Country>?) -> Unit) {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val countriesWithoutAdsJson = mFirebaseRemoteConfig.getString("countries_without_ads")
                    val countriesWithoutAdsList = parseCountries(countriesWithoutAdsJson)

                    onCountriesFetched(true, countriesWithoutAdsList)
                } else {
                    onCountriesFetched(false, null)
                }
            }
    }
}
