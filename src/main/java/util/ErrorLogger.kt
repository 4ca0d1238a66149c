package util

import android.util.Log

/**
 * Logs a failure that the caller has already handled: the message and the exception's detail
 * under the given tag.
 */
object ErrorLogger {
    fun logError(message: String, detail: String?, tag: String) {
        Log.e(tag, message + (detail ?: ""))
    }
}
