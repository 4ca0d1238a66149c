package captiondrill

import adapters.CaptionDrillAdapter
import android.view.View
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * The drill screen's deferred steps, by code: 0 the rest of the first setup (pages, view models),
 * 1 and 5 the close area faded out, 2 the question panel slid away, 4 the question panel is up.
 */
class DrillRunnable(private val activity: CaptionDrillVideoActivity, private val code: Int) : Runnable {
    override fun run() {
        val binding = activity.binding
        when (code) {
            0 -> {
                activity.showLottieLoader()
                activity.captionDrillAdapter = CaptionDrillAdapter(activity)
                binding.viewPager.adapter = activity.captionDrillAdapter
                activity.initViewModel { activity.setupViewModels() }
            }
            1, 5 -> binding.gptCloseArea.visibility = View.GONE
            2 -> {
                binding.gptPanel.visibility = View.GONE
                activity.gptPanelVisible = false
            }
            4 -> activity.gptPanelVisible = true
        }
    }
}
