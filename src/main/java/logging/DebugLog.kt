/*
 * Debug logging helper: one line "prefix value" under the given tag.
 */
package logging

import android.util.Log

object DebugLog {
    fun logMessage(message: String, value: String?, tag: String) {
        Log.d(tag, "$message$value")
    }
}
