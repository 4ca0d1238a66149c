/*
 * The app's debug log helper, written from its caller (the dictionary settings screen): one Logcat
 * line, the message followed by the value, under the given tag.
 */
package logging

import android.util.Log

object LogHelper {
    fun logDebug(message: String, value: String, tag: String) {
        Log.d(tag, message + value)
    }
}
