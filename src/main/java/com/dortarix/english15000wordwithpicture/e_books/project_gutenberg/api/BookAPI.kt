/*
 * Fetches book sets from a Gutendex-style catalogue over HTTP and returns them wrapped in Result.
 * Each public method only names its query parameters and hands them to fetch, which builds the
 * URL, runs the call on the IO dispatcher and parses the JSON body with Gson. Network, HTTP and
 * parse errors all come back as a failed Result instead of being thrown.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api

import android.content.Context
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.BookSet
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Client of the Project Gutenberg book catalogue (Gutendex JSON). The system property
 * `gutenberg.url` names the catalogue's host (default https://gutendex.com).
 */
class BookAPI(context: Context) {
    private val client = OkHttpClient()
    private val baseUrl = System.getProperty("gutenberg.url", "https://gutendex.com").trimEnd('/')

    suspend fun getAllBooks(page: Int, bookLanguage: BookLanguage): Result<BookSet> =
        fetch("page" to page.toString(), "languages" to bookLanguage.isoCode)

    suspend fun searchBooks(query: String, bookLanguage: BookLanguage): Result<BookSet> =
        fetch("search" to query, "languages" to bookLanguage.isoCode)

    suspend fun getBooksByCategory(category: String, page: Int, bookLanguage: BookLanguage): Result<BookSet> =
        fetch("topic" to category, "page" to page.toString(), "languages" to bookLanguage.isoCode)

    suspend fun getBookById(bookId: String): Result<BookSet> = fetch("ids" to bookId)

    private suspend fun fetch(vararg query: Pair<String, String>): Result<BookSet> =
        withContext(Dispatchers.IO) {
            runCatching {
                val url = "$baseUrl/books".toHttpUrl().newBuilder().apply {
                    // addQueryParameter encodes each value, so a search text with spaces or
                    // ampersands reaches the server as one parameter.
                    query.forEach { (k, v) -> addQueryParameter(k, v) }
                }.build()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    // A page past the last one answers 404: it is an empty page.
                    if (response.code == 404) return@use BookSet()
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    Gson().fromJson(response.body!!.charStream(), BookSet::class.java)
                }
            }
        }
}
