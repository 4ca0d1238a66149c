/*
 * Handles Back on the screen. Any fragment on the back stack is popped first, and only an empty
 * stack finishes the activity.
 */
package captiongame

import androidx.activity.OnBackPressedCallback
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** Back first closes the dictionary on top, then the screen. */
class BackPressedCallback(
    private val code: Int,
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) fragments.popBackStack() else activity.finish()
    }
}
