package lb

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/**
 * The gap-filling screen's start once its window is up (code 0: loading shows and the captions
 * load) and its pull to refresh (code 7: the caption in play gets fresh gaps).
 */
class GapFillingLoadAndRefresh(private val activity: CaptionGapFillingActivity, private val code: Int) :
    Runnable, SwipeRefreshLayout.OnRefreshListener {
    override fun run() {
        activity.showLoadingAnimation()
        activity.setupViewModel()
    }

    override fun onRefresh() {
        activity.binding.swipeRefresh.isRefreshing = false
        startCaption(activity, activity.captionGapFillingViewModel.position)
    }
}
