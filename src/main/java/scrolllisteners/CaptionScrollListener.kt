package scrolllisteners

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** A hand scroll of the captions holds back the screen's own scroll to the current caption. */
class CaptionScrollListener(private val code: Int, private val activity: VideoCaptionsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) activity.lastScrollTime = System.currentTimeMillis()
    }
}
