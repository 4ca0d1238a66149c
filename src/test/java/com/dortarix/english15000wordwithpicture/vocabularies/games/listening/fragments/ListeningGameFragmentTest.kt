/*
 * Runs the listening game against a local HTTP server on the speech recognize path, which answers
 * each request with the next transcript from a queue. The server's address goes in through the
 * speech.url system property, and RECORD_AUDIO is granted before the game opens. say taps the
 * record control twice, to start and then stop, and polls until a label shows the expected change.
 * The first answer moves the page to 1 / 30, and the second, wrong one lowers the wrong-answer
 * label to 9.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.listening.fragments

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListeningGameFragmentTest {

    @Test
    fun theWordSaidRightThenWrongShowsTheScore() {
        // The speech recogniser on this machine hears "Apple", then "pear".
        val heard = ArrayDeque(listOf("Apple", "pear"))
        // Port 0 lets the system choose a free port, which is read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/v1/speech:recognize") { exchange ->
                val body = """{"results":[{"alternatives":[{"transcript":"${heard.removeFirst()}","confidence":0.9}]}]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                // The declared length matches the body size, so the client can read the whole JSON
                // reply.
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("speech.url", "http://127.0.0.1:${server.address.port}/")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val root = openTopicGame(3, "apple").requireView()
        fun say(until: () -> Boolean) {
            root.findViewById<View>(R.id.flStartRecording).performClick()
            root.findViewById<View>(R.id.flStartRecording).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Polls up to 300 times, 10 ms apart (about 3 s), idling so the network result can
            // reach the views. Once until() is true, no more sleeps happen.
            repeat(300) { if (!until()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
            // A further 2 s idle lets delayed main-thread work from the answer run before the next
            // say or assert.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        // "Apple" is accepted for the word apple despite its capital letter.
        say { root.findViewById<TextView>(R.id.tvPage).text.startsWith("1 / ") }
        say { root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString() == "9" }
        // A delay of 0 closes the server at once.
        server.stop(0)

        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
