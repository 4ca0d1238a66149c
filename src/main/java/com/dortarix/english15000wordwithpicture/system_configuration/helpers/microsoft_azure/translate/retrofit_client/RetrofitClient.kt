/*
 * Builds Retrofit access to the Microsoft Translator service, with Gson converting JSON bodies to
 * and from the data models.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.retrofit_client

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.retrofit_interface.MicrosoftTranslatorApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
object RetrofitClient {
    /**
     * Each call builds a new Retrofit instance and proxy, and relative endpoint paths resolve
     * against this base URL.
     */
    fun getClient(): MicrosoftTranslatorApi = Retrofit.Builder()
        .baseUrl("https://api.cognitive.microsofttranslator.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MicrosoftTranslatorApi::class.java)
}
