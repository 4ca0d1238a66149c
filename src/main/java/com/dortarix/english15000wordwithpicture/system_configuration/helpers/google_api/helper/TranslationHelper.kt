package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes.TranslateTextRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.retrofit_client_builder.TranslateRetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A helper class for handling text translation using the Google Translate API.
 * Includes internet connectivity check and local cache support.
 */
object TranslationHelper {

    /**
     * Checks if there is an active internet connection.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Retrieves a previously saved translation from local cache (SharedPreferences).
     */
    private fun getTranslationFromCache(context: Context, key: String): String? {
        val prefs: SharedPreferences = context.getSharedPreferences("translation_cache", Context.MODE_PRIVATE)
        return prefs.getString(key, null)
    }

    /**
     * Saves a translation result into local cache (SharedPreferences).
     */
    private fun saveTranslationToCache(context: Context, key: String, value: String) {
        val prefs: SharedPreferences = context.getSharedPreferences("translation_cache", Context.MODE_PRIVATE)
        // apply() writes asynchronously, so an immediate read on the same prefs sees the new value
        // but a process kill may lose it.
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Fetches a full translation with Smart Caching strategy:
     * - If no internet: fallback to local cache if available.
     * - If online: fetch from API, save to cache, and return the result.
     */
    fun fetchTranslationSmart(
        context: Context,
        text: String,
        sourceLang: String,
        targetLang: String,
        apiKey: String,
        onResult: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The key holds the whole "source_target_text", so each distinct text has its own cache
        // entry.
        val cacheKey = "${sourceLang}_${targetLang}_${text}" // full key, one entry per distinct text

        // The cache is read only when offline; when online it is always bypassed and the API is
        // called again.
        if (!isNetworkAvailable(context)) {
            val cached = getTranslationFromCache(context, cacheKey)
            if (cached != null) {
                onResult(cached)
            } else {
                onError("No internet and no cached translation found.")
            }
            return
        }

        // Fetch from API since network is available
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = TranslateTextRequest(
                    q = text,
                    source = sourceLang,
                    target = targetLang
                )

                val response = TranslateRetrofitClient.service.translateText(request, apiKey)
                // An empty translations list yields "N/A", and that placeholder is cached and
                // later served offline like a real result.
                val translation = response.data.translations.firstOrNull()?.translatedText ?: "N/A"

                // Save the result to cache
                saveTranslationToCache(context, cacheKey, translation)

                // Callbacks always run on the main thread, so callers may touch views; the work
                // itself runs on IO.
                withContext(Dispatchers.Main) {
                    onResult(translation)
                }
            } catch (e: Exception) {
                Log.e("Translate", "Error translating text", e)
                withContext(Dispatchers.Main) {
                    // Exceptions with no message are reported as "Unknown error".
                    onError(e.message ?: "Unknown error")
                }
            }
        }
    }
    /**
     * Translates one text from sourceLang into targetLang with the cloud key (the readers call it
     * off the main thread); null when the call fails, e.g. with no network or no valid key.
     */
    suspend fun translatorWithLanguage(text: String, sourceLang: String, targetLang: String): String? =
        try {
            TranslateRetrofitClient.service.translateText(
                TranslateTextRequest(q = text, source = sourceLang, target = targetLang),
                GoogleCredentialsKey.GOOGLE_CLOUD_API_KEY
            ).data.translations.firstOrNull()?.translatedText
        } catch (e: Exception) {
            Log.e("Translate", "Error translating text", e)
            null
        }
}
