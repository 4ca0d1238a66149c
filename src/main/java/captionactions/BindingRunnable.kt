package captionactions

import android.view.View
import databinding.ActivityVideoCaptionsBinding
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * After the first layout, the panel (code 0: the question panel, 1: the settings panel) is moved
 * below its own height and hidden, ready to slide in.
 */
class BindingRunnable(
    private val code: Int,
    private val activity: VideoCaptionsActivity,
    private val binding: ActivityVideoCaptionsBinding
) : Runnable {
    override fun run() {
        val panel: View = if (code == 0) binding.gptPanel else binding.captionLayout
        panel.translationY = panel.height.toFloat()
        panel.visibility = View.GONE
    }
}
