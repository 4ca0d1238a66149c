package refresh

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh of a YouTube list screen: builds the screen's view again, which loads its list
 * anew (screen is the caller's tag: 8 playlists, 10 channels).
 */
class FragmentRefreshListener(val screen: Int, private val fragment: Fragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }
}
