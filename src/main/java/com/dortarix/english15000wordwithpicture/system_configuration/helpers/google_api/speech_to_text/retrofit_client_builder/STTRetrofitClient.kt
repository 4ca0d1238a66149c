package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_client_builder

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_interface.SpeechToTextService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object STTRetrofitClient {
    /**
     * Built on first access and then reused, so every caller shares one Retrofit instance; lazy
     * defaults to synchronized initialization.
     */
    val service: SpeechToTextService by lazy {
        createService()
    }

    private fun createService(): SpeechToTextService {
        val retrofit = Retrofit.Builder()
            // The setting speech.url (a system property) points the client at a server on this
            // machine; any other host would get the API key and the recording, so it is ignored.
            .baseUrl(System.getProperty("speech.url")?.takeIf { it.toHttpUrlOrNull()?.host in setOf("localhost", "127.0.0.1", "::1") }
                ?: "https://speech.googleapis.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(SpeechToTextService::class.java)
    }

}
