/*
 * Builds a pager for one channel. The view is inflated, a ViewPager2 gets an adapter whose pages
 * are this fragment's children, a TabLayoutMediator labels one tab per page, and the
 * activity-scoped channel-videos view model starts a search with the channel's id. channelId and
 * haveLists live in the arguments bundle, so both must be set before the fragment is added.
 * channel is a plain field that is passed to each page as the page is created.
 */
package tabpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import Dc.FeaturedYoutubeVideosFromChannelDataViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments.FeaturedPlaylistDataFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yout_veos_om_nnel_ata.fagnts.RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ as FeaturedYoutubeVideosFromChannelDataFragment
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import kotlinx.coroutines.launch

/**
 * One channel in the YouTube hub: its videos and, when the channel has playlists (haveLists), its
 * playlists, as two tabs. Opening it loads the channel's videos.
 */
class TabPagerYoutubeVideosFromChannelsAndPlaylistFragment : Fragment() {
    // Kept in the fragment's arguments, so a fragment restored after a recreate still has them.
    var channelId: String
        get() = requireArguments().getString("channelId")!!
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("channelId", value) } }
    /**
     * Not saved in the arguments, so after the fragment is recreated it stays null unless the
     * caller sets it again.
     */
    var channel: Channel? = null
    /**
     * No arguments or no key reads as false, which gives only the videos page.
     */
    var haveLists: Boolean
        get() = arguments?.getBoolean("haveLists") ?: false
        set(value) { arguments = (arguments ?: Bundle()).apply { putBoolean("haveLists", value) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tab_pager_youtube_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // With haveLists false the count is 1, so only position 0 (videos) exists and the
            // mediator draws one tab.
            override fun getItemCount() = if (haveLists) 2 else 1
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                FeaturedYoutubeVideosFromChannelDataFragment().also {
                    it.channelId = channelId
                    it.channel = channel
                }
            } else {
                FeaturedPlaylistDataFragment().also {
                    it.playlistId = channelId
                    it.channel = channel
                }
            }
        }
        // Scoped to the activity, not this fragment, so the model and the search launched in its
        // scope outlive this view.
        val channelVideos = ViewModelProvider(requireActivity())[FeaturedYoutubeVideosFromChannelDataViewModel::class.java]
        // Runs again on each onViewCreated, for example when the view is rebuilt from the back
        // stack.
        channelVideos.viewModelScope.launch { channelVideos.searchFeaturedVideos(channelId, "") }
        // attach needs the pager's adapter to be set first, which the lines above do.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.youtube_tab_videos else R.string.youtube_tab_playlists)
        }.attach()
    }
}
