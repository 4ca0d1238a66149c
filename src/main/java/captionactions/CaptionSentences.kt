package captionactions

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** A caption of the screen's video as a saved sentence (key: video id and caption index). */
internal fun sentenceOf(activity: VideoCaptionsActivity, caption: Caption, index: Int, favorited: Boolean) =
    sentenceOf(activity.videoIdentification, activity.channelIdentification.orEmpty(), activity.title, activity.thumbnail,
        caption, index, favorited)

/** A caption of a video as a saved sentence (key: video id and caption index); the caption screens share it. */
internal fun sentenceOf(
    videoId: String, channelId: String, title: String, thumbnail: String, caption: Caption, index: Int, favorited: Boolean
) =
    YouTubeSentenceData(
        compositeId = "${videoId}_$index",
        videoId = videoId,
        channelId = channelId,
        sentenceIndex = index,
        title = title,
        videoThumbnail = thumbnail,
        isFavorited = favorited,
        start = caption.start / 1000f,
        end = caption.end / 1000f,
        duration = caption.duration.toFloat(),
        text = caption.text,
        ipaUs = caption.ipaUs.orEmpty(),
        ipaUk = caption.ipaUk.orEmpty()
    )
