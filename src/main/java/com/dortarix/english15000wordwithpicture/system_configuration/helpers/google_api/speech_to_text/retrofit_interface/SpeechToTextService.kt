/*
 * Declares a Retrofit call that posts a speech recognition request as the body and returns the
 * parsed response, with the API key sent as a query parameter.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_interface

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes.STTRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes.STTResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SpeechToTextService {
    /**
     * The relative path is resolved against the client's base URL, and a non-success status makes
     * the suspend call throw rather than return.
     */
    @POST("v1/speech:recognize")
    suspend fun recognizeSpeech(
        @Query("key") apiKey: String,
        @Body request: STTRequest
    ): STTResponse
}
