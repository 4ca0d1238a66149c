/*
 * The app's name for its window-insets helper: Aarau.h(view) gives the insets controller of the
 * view's window (null while the view has no window), b() lets hidden bars come back by a swipe and
 * a(types) hides the given insets types (519 = WindowInsetsCompat.Type.systemBars()).
 */
package androidx.core.view

import android.view.View

class Aarau(private val controller: WindowInsetsControllerCompat) {

    fun a(types: Int) = controller.hide(types)

    fun b() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun h(view: View): Aarau? = ViewCompat.getWindowInsetsController(view)?.let { Aarau(it) }
    }
}
