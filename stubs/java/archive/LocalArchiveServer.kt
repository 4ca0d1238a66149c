// Small working replacement for the archive.org web API the audiobook screens call, which is not
// reachable here. It serves the hand-made audiobooks of the content folder's `audiobooks/` (system
// property `content.dir`): GET /advancedsearch.php (the `books.json` docs, filtered by the words of
// q's `title:` part if it has one), GET /metadata/<id> (`<id>/metadata.json`), GET /download/<id>/<file>
// (a track) and GET /services/img/<id> (the placeholder cover). Point the app at it with the system
// property `archive.url` (see feature.book_details.data.network.Utils).
package archive

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class LocalArchiveServer(private val folder: File = File(System.getProperty("content.dir", "stubs/content"), "audiobooks")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): LocalArchiveServer {
        server.createContext("/advancedsearch.php") { search(it) }
        server.createContext("/metadata/") { ex -> file(ex, File(folder, ex.requestURI.path.removePrefix("/metadata/") + "/metadata.json")) }
        server.createContext("/download/") { ex -> file(ex, File(folder, ex.requestURI.path.removePrefix("/download/"))) }
        server.createContext("/services/img/") { ex -> file(ex, File(folder, "cover.png")) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun search(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val words = query["q"].orEmpty().substringAfter("title:", "").lowercase().split(' ').filter { it.isNotBlank() }
        val docs = Gson().fromJson(File(folder, "books.json").readText(), JsonArray::class.java)
            .map { it.asJsonObject }
            .filter { doc -> words.all { it in doc["title"].asString.lowercase() } }
        val rows = query["rows"]?.toIntOrNull() ?: 50
        val page = query["page"]?.toIntOrNull() ?: 1
        val body = JsonObject().apply {
            add("response", JsonObject().apply {
                addProperty("numFound", docs.size)
                addProperty("start", (page - 1) * rows)
                add("docs", JsonArray().apply { docs.drop((page - 1) * rows).take(rows).forEach { add(it) } })
            })
        }
        send(ex, 200, body.toString().toByteArray())
    }

    private fun file(ex: HttpExchange, file: File) {
        val inside = file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        if (inside && file.isFile) send(ex, 200, file.readBytes()) else send(ex, 404, ByteArray(0))
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }
}
