/*
 * Builds the Retrofit client for the Google text-to-speech endpoint once, on first use of service,
 * with Gson converting request and response bodies.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.retrofit_client_builder

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.retrofit_interface.GoogleTTSService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TTSRetrofitClient {
    private const val BASE_URL = "https://texttospeech.googleapis.com/"
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share one Retrofit
     * instance.
     */
    val service: GoogleTTSService by lazy { createService() }
    private fun createService(): GoogleTTSService {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoogleTTSService::class.java)
    }
}
