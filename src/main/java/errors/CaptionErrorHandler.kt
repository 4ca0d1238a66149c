package errors

import android.util.Log

/** A caption file that could not be read: its message goes to the log (code: the caller's tag). */
class CaptionErrorHandler(private val code: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        Log.w("Captions", message?.toString() ?: "Captions could not be read")
    }
}
