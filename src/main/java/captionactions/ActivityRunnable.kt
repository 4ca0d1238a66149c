package captionactions

import android.view.View
import captionlist.CaptionListAdapter
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * The captions screen's deferred steps, by code: 0 the overlay faded out behind a hidden panel,
 * 1 the question panel is up, 2 the rest of the first setup (caption list, view models),
 * 4 the overlay faded out behind the question panel, 5 the question panel slid away.
 */
class ActivityRunnable(private val activity: VideoCaptionsActivity, private val code: Int) : Runnable {
    override fun run() {
        val binding = activity.binding
        when (code) {
            0, 4 -> binding.gptOverlay.visibility = View.GONE
            1 -> activity.gptOverlayShown = true
            2 -> {
                activity.showLoading()
                activity.setupRecyclerView()
                activity.captionAdapter = CaptionListAdapter(activity, activity)
                binding.captionsRecyclerView.adapter = activity.captionAdapter
                activity.initSupportViewModel { activity.initViewModel() }
            }
            5 -> {
                binding.gptPanel.visibility = View.GONE
                activity.gptOverlayShown = false
            }
        }
    }
}
