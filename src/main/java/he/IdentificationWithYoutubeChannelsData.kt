package he

import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.domain.model.channel.Channel

/**
 * A channel of a category shelf with its stored channel data, when that has been read.
 */
data class IdentificationWithYoutubeChannelsData(
    val youtubeChannelsElement: YoutubeChannelsElement,
    val channel: Channel? = null
)
