package refresh

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of a caption game screen: the screen is built again, which loads the video and
 * its captions anew (screen is the caller's tag).
 */
class RefreshListener(val screen: Int, private val activity: Activity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.recreate()
    }
}
