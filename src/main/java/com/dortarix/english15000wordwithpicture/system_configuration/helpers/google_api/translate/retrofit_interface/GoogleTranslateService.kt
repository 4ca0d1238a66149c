/*
 * Declares the translate call: Retrofit posts a TranslateTextRequest as JSON and passes the key as
 * a query parameter.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.retrofit_interface

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes.TranslateResponse
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes.TranslateTextRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleTranslateService {
    /**
     * Because the call is a suspend function, it must run from a coroutine, and it either returns
     * the decoded TranslateResponse or throws on failure.
     */
    @POST("language/translate/v2")
    suspend fun translateText(
        @Body body: TranslateTextRequest,
        @Query("key") apiKey: String
    ): TranslateResponse
}
