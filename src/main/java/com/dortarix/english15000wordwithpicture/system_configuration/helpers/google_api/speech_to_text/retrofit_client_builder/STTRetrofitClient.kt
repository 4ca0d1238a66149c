package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_client_builder

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_interface.SpeechToTextService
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
            // The setting speech.url (a system property) points the client at another server, such as
            // one on this machine.
            .baseUrl(System.getProperty("speech.url", "https://speech.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(SpeechToTextService::class.java)
    }

}
