/*
 * Builds one top-level Retrofit client rooted at archive.org and shared by metadata services.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network.service

import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.Utils
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

val retrofit = Retrofit.Builder()
    .addConverterFactory(ScalarsConverterFactory.create())
    .baseUrl(Utils.MetaData.getBaseURL())
    .build()
