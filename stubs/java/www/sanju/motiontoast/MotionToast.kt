// Stand-in for the MotionToast library (not served on a Maven registry): shows a plain
// android.widget.Toast with the title and message; style, gravity and font are accepted as given.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Toast

enum class MotionToastStyle { SUCCESS, ERROR, WARNING, INFO, DELETE, NO_INTERNET }

object MotionToast {
    const val GRAVITY_BOTTOM = Gravity.BOTTOM
    const val LONG_DURATION = 5000L
    const val SHORT_DURATION = 2000L

    @JvmStatic
    fun createToast(context: Activity, title: String?, message: String?, style: MotionToastStyle,
                    position: Int, duration: Long, font: Typeface?) = show(context, title, message, duration)

    @JvmStatic
    fun darkToast(context: Activity, title: String?, message: String?, style: MotionToastStyle,
                  position: Int, duration: Long, font: Typeface?) = show(context, title, message, duration)

    private fun show(context: Activity, title: String?, message: String?, duration: Long) {
        val text = listOf(title, message).filter { !it.isNullOrEmpty() }.joinToString("\n")
        Toast.makeText(context, text, if (duration > SHORT_DURATION) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
