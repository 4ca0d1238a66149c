package shared

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/** Back on a game screen first closes the dictionary on top, then leaves the screen (code: the caller's tag). */
class ExitBackCallback(private val code: Int, private val activity: AppCompatActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) fragments.popBackStack() else activity.finish()
    }
}
