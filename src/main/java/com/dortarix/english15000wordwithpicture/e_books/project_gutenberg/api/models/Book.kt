/*
 * Gson models for a paged book catalogue: a BookSet page wraps Book entries, each holding Author
 * records and a Formats set of download links keyed by MIME type.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One page of the book catalogue: [next] is null on the last page. */
@Keep
data class BookSet(
    val count: Int = 0,
    val next: String? = null,
    val results: List<Book> = emptyList()
)

@Keep
data class Book(
    val id: Int,
    val title: String,
    val authors: List<Author> = emptyList(),
    val subjects: List<String> = emptyList(),
    val languages: List<String> = emptyList(),
    val summaries: List<String>? = null,
    val formats: Formats = Formats(),
    @SerializedName("download_count") val downloadCount: Int = 0
)

/**
 * Years are nullable, so an unknown year stays null rather than zero.
 */
@Keep
data class Author(
    val name: String,
    @SerializedName("birth_year") val birthYear: Int? = null,
    @SerializedName("death_year") val deathYear: Int? = null
)

/**
 * Gson fills textPlain from whichever listed plain-text key appears; if several appear, the last
 * one read wins.
 */
@Keep
data class Formats(
    @SerializedName("image/jpeg") val imageJPEG: String? = null,
    @SerializedName(value = "text/plain; charset=utf-8", alternate = ["text/plain; charset=us-ascii", "text/plain"])
    val textPlain: String? = null
)
