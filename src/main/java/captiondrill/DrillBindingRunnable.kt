package captiondrill

import android.view.View
import databinding.ActivityYouTubeCaptionBinding
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * After the first layout, the panel (code 0: the question panel, 1: the drill options panel) is
 * moved below its own height and hidden, ready to slide in.
 */
class DrillBindingRunnable(
    private val code: Int,
    private val activity: CaptionDrillVideoActivity,
    private val binding: ActivityYouTubeCaptionBinding
) : Runnable {
    override fun run() {
        val panel: View = if (code == 0) binding.gptPanel else binding.gptDialog
        panel.translationY = panel.height.toFloat()
        panel.visibility = View.GONE
    }
}
