/*
 * Declares the metadata request, returning the body as a String call.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ArchiveMetadataService {
    /**
     * The leading slash resolves from the host root, and bookId fills the book_id segment.
     */
    @GET("/metadata/{book_id}")
    fun getMetadata(@Path(value = "book_id") bookId:String):Call<String>
}
