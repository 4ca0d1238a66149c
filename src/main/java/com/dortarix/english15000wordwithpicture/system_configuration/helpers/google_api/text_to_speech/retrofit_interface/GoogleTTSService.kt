/*
 * Declares the text-to-speech call: Retrofit posts a TTSRequest as JSON and decodes the reply into
 * a TTSResponse.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.retrofit_interface

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleTTSService {
    /**
     * The path has no leading slash, so it resolves under the client's base URL; the API key is
     * sent as a query parameter.
     */
    @POST("v1/text:synthesize")
    suspend fun synthesizeSpeech(
        @Body request: TTSRequest,
        @Query("key") apiKey: String
    ): TTSResponse
}
