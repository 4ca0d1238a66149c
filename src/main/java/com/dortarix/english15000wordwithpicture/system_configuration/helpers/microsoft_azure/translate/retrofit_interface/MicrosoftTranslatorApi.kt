/*
 * Declares the Microsoft Translator translate call for Retrofit: the subscription key and region
 * go in headers, the API version and language codes go in the query, and the texts go in a JSON
 * list body.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.retrofit_interface

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.data_models.TranslationRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.data_models.TranslationResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface MicrosoftTranslatorApi {
    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @POST("translate")
    fun translateText(
        @Header("Ocp-Apim-Subscription-Key") key: String,
        @Header("Ocp-Apim-Subscription-Region") region: String,
        @Query("api-version") apiVersion: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Body body: List<TranslationRequest>
    ) : Call<List<TranslationResponse>>
}
