/*
 * Logs debug messages under one fixed tag for the lock full-screen feature.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils

import android.util.Log

fun logLockFullScreen(msg: String) {
    Log.d("LOCKFULLSCREEN", msg)
}
