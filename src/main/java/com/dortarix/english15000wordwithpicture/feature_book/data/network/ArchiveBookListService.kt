/*
 * The archive's search for LibriVox audiobooks: the answer's response object holds the docs.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.network

import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.Utils
import com.dortarix.english15000wordwithpicture.feature_book.data.model.AudioBookSearchResultDataModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Gson fills this from the JSON object under the key "response"; the docs list lives inside it.
 */
data class ArchiveSearchResponse(val response: AudioBookSearchResultDataModel)

interface ArchiveBookListService {
    /**
     * The path fixes the returned fields and asks for JSON; Retrofit appends q, rows and page, so
     * rows 50 and page 1 ask for the first 50 hits.
     */
    @GET("advancedsearch.php?fl[]=identifier&fl[]=title&fl[]=creator&fl[]=date&fl[]=addeddate&output=json")
    fun getBooks(
        @Query("q") query: String,
        @Query("rows") rows: Int,
        @Query("page") page: Int
    ): Call<ArchiveSearchResponse>

    companion object {
        const val LIBRIVOX_QUERY = "collection:librivoxaudio"

        // Builds a new Retrofit instance on every call, resolving the relative path above against
        // the base URL from Utils.MetaData.
        fun create(): ArchiveBookListService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Utils.MetaData.getBaseURL())
            .build()
            .create(ArchiveBookListService::class.java)
    }
}
