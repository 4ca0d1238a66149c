/*
 * Writes a debug log line under one fixed tag for lock-screen messages.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.utils

import android.util.Log

fun logScreenMessage(msg: String) {
    Log.d("LOCKSCREENMESSAGE", msg)
}
