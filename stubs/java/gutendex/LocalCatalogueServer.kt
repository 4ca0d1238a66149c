// Small working replacement for the Project Gutenberg catalogue web API (Gutendex JSON), which is not
// reachable here. It serves the hand-made catalogue `project_gutenberg/books.json` of the content folder
// (system property `content.dir`): GET /books with ids, languages, search, topic and page (32 a page, 404
// past the last), and GET /files/<name> for a book's text. Point the app at it with the system property
// `gutenberg.url` (see BookAPI).
package gutendex

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class LocalCatalogueServer(private val folder: File = File(System.getProperty("content.dir", "stubs/content"), "project_gutenberg")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): LocalCatalogueServer {
        server.createContext("/books") { books(it) }
        server.createContext("/files/") { ex ->
            val file = File(folder, ex.requestURI.path.removePrefix("/files/").substringAfterLast('/'))
            if (file.isFile) send(ex, 200, file.readBytes()) else send(ex, 404, ByteArray(0))
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun books(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val all = Gson().fromJson(File(folder, "books.json").readText(), JsonArray::class.java).map { it.asJsonObject }
        fun strings(book: JsonObject, key: String) = book.getAsJsonArray(key)?.map { it.asString }.orEmpty()
        val matches = all.filter { book ->
            val ids = query["ids"]?.split(',')
            val languages = query["languages"]?.split(',')
            val words = query["search"]?.lowercase()?.split(' ')?.filter { it.isNotBlank() }
            val text = (book["title"].asString + " " + book.getAsJsonArray("authors").joinToString(" ") { it.asJsonObject["name"].asString }).lowercase()
            val topic = query["topic"]?.lowercase()
            (ids == null || book["id"].asString in ids) &&
                (languages == null || strings(book, "languages").any { it in languages }) &&
                (words == null || words.all { it in text }) &&
                (topic == null || (strings(book, "subjects") + strings(book, "bookshelves")).any { topic in it.lowercase() })
        }
        val page = query["page"]?.toIntOrNull() ?: 1
        // sort is ignored and books stay in books.json order, unlike Gutendex, whose default order
        // puts the most downloaded books first.
        val items = matches.drop((page - 1) * PAGE).take(PAGE)
        if (page > 1 && items.isEmpty()) return send(ex, 404, """{"detail":"Invalid page."}""".toByteArray())
        items.forEach { book ->
            val formats = book.getAsJsonObject("formats")
            formats.keySet().forEach { k -> if (formats[k].asString.startsWith("/")) formats.addProperty(k, url + formats[k].asString) }
        }
        // The next link carries only page and drops ids, languages, search and topic, and the body
        // has no previous field, unlike Gutendex, which keeps the other query parameters in next
        // and also sends previous.
        val next = if (page * PAGE < matches.size) "$url/books?page=${page + 1}" else null
        val body = JsonObject().apply {
            addProperty("count", matches.size)
            addProperty("next", next)
            add("results", JsonArray().apply { items.forEach { add(it) } })
        }
        send(ex, 200, body.toString().toByteArray())
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray) {
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private companion object {
        const val PAGE = 32
    }
}
