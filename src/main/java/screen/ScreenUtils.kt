package screen

import android.content.res.Resources

/** The screen's scale (display density) and how many captions the drill keeps in view. */
object ScreenUtils {
    private var scale = 1f

    fun refresh() {
        scale = Resources.getSystem().displayMetrics.density
    }

    fun getScale(): Float = scale

    fun getMaxCaptions(): Int = 3
}
