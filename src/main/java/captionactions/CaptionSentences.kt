package captionactions

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** A caption of the screen's video as a saved sentence (key: video id and caption index). */
internal fun sentenceOf(activity: VideoCaptionsActivity, caption: Caption, index: Int, favorited: Boolean) =
    YouTubeSentenceData(
        compositeId = "${activity.videoIdentification}_$index",
        videoId = activity.videoIdentification,
        channelId = activity.channelIdentification.orEmpty(),
        sentenceIndex = index,
        title = activity.title,
        videoThumbnail = activity.thumbnail,
        isFavorited = favorited,
        start = caption.start / 1000f,
        end = caption.end / 1000f,
        duration = caption.duration.toFloat(),
        text = caption.text,
        ipaUs = caption.ipaUs.orEmpty(),
        ipaUk = caption.ipaUk.orEmpty()
    )
