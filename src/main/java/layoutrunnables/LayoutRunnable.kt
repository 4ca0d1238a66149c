package layoutrunnables

import android.util.Log

/**
 * Runs after a screen's first layout pass (kind 1: the voice recorder) and notes it in the log.
 */
class LayoutRunnable(private val kind: Int) : Runnable {
    override fun run() {
        Log.d("LayoutRunnable", "layout pass done for screen $kind")
    }
}
