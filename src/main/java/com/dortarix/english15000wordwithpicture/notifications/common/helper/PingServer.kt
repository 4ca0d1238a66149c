/*
 * Where the lock-screen services send their keep-alive ping: the system property
 * notifications.ping.url, by default a server on this machine.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.helper

object PingServer {
    val url: String
        get() = System.getProperty("notifications.ping.url", "http://localhost:8080/posts")
}
