/*
 * Debug logging the dictionary settings screen calls: a message, the value it is about, and the
 * log tag.
 */
package logging

import android.util.Log

object LogHelper {
    fun logDebug(message: String, value: String, tag: String) {
        Log.d(tag, message + value)
    }
}
