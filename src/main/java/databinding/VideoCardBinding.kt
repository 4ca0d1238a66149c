/*
 * Wraps an already inflated video card. bind looks up the thumbnail, the texts, the channel views
 * and the options button under the given root and keeps them together with that root.
 * StudyStyleSelectionBinding holds one of these as its videoCard field.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R

/**
 * The card of the video being studied: thumbnail, title, channel (picture, name, subscribers),
 * publishing date, length and an options button.
 */
class VideoCardBinding private constructor(
    val root: View,
    val thumbnailImage: ImageView,
    val titleText: TextView,
    val durationText: TextView,
    val publishedAtText: TextView,
    val channelLayout: View,
    val channelImage: ImageView,
    val channelNameText: TextView,
    val subscriberCountText: TextView,
    val optionsButton: ImageButton
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = VideoCardBinding(
            view,
            view.findViewById(R.id.thumbnail_image),
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.duration_text),
            view.findViewById(R.id.published_at_text),
            view.findViewById(R.id.channel_layout),
            view.findViewById(R.id.channel_image),
            view.findViewById(R.id.channel_name_text),
            view.findViewById(R.id.subscriber_count_text),
            view.findViewById(R.id.options_button)
        )
    }
}
