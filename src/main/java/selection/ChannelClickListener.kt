package selection

import android.view.View
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment

/**
 * The studied video's channel opens the channel's videos and playlists (source is the caller's
 * tag of where the video came from).
 */
class ChannelClickListener(private val fragment: StudyStyleSelectionFragment, private val channel: Channel, val source: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val channelId = channel.items?.firstOrNull()?.id ?: fragment.channelId
        fragment.videosPagerHandler?.showTabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler(channelId, channel, true)
    }
}
