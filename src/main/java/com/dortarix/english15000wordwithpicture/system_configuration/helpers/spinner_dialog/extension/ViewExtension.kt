package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.extension

import android.os.Handler
import android.view.View

/**
 * Disables the view and enables it again after [time] milliseconds.
 */

fun View.disableClick(time: Long = 2000L) {
    isEnabled = false
    // Handler() binds to the calling thread's looper, so this must run on a thread that has one,
    // such as the main thread.
    Handler().postDelayed({
        isEnabled = true
    }, time)

}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
