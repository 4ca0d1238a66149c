package tasks

import com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments.FeaturedChannelsListDataFragment
import com.google.android.youtube.common.contracts.YouTubeContracts

/**
 * Run once the channel list's view stands: a channel list opened over the hub for one category
 * (it has a title) hides the hub's tab bar, which the list shows again when it closes (screen is
 * the caller's tag).
 */
class FragmentTask(val screen: Int, private val fragment: FeaturedChannelsListDataFragment) : Runnable {
    override fun run() {
        if (fragment.title != null) {
            (fragment.activity as? YouTubeContracts.TabLayoutContract)?.hide()
        }
    }
}
