/*
 * Downloads a book's plain-text format over HTTP on the IO dispatcher and stores it as <id>.txt in
 * a project_gutenberg folder under the app's files directory, returning the file or a failed
 * Result.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book

import android.content.Context
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a book's plain text into the app's files folder (project_gutenberg/<id>.txt). */
class BookDownloader(context: Context) {
    private val folder = File(context.filesDir, "project_gutenberg")
    private val client = OkHttpClient()

    /**
     * The file name depends only on the id, so downloading the same book again overwrites its
     * file.
     */
    fun getBookFile(book: Book) = File(folder, "${book.id}.txt")

    suspend fun downloadBook(book: Book): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // A book without a plain-text link fails before any request is made.
            val url = book.formats.textPlain ?: throw IOException("No plain text for book ${book.id}")
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                folder.mkdirs()
                val file = getBookFile(book)
                response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
        }
    }
}
