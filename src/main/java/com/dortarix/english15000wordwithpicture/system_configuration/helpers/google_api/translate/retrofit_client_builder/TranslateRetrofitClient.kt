/*
 * Lazily builds a single Retrofit client for the Google translation endpoint, with Gson converting
 * bodies, and exposes it as service.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.retrofit_client_builder

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.retrofit_interface.GoogleTranslateService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TranslateRetrofitClient {
    val service: GoogleTranslateService by lazy { createService() }
    private fun createService(): GoogleTranslateService {
        // The base URL ends in a slash, which Retrofit requires so that relative endpoint paths
        // resolve beneath it.
        return Retrofit.Builder()
            .baseUrl("https://translation.googleapis.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoogleTranslateService::class.java)
    }
}
