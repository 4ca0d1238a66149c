package callbacks

import adapters.FeaturedVideosFromPlaylistDataAdapter
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * A tapped video of a playlist opens the study-style screen for it (code is the caller's tag).
 */
class FeaturedCallback(val code: Int, private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50) :
    FeaturedVideosFromPlaylistDataAdapter.OnVideoClick {
    override fun onVideoClick(video: Item) {
        fragment.selectionHandler?.showFeaturedStudyStyleSelectionFragment(
            CollectionYouTubeData.FromVideo(video, fragment.channel), false
        )
    }
}
