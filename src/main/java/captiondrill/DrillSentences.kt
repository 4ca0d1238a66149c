package captiondrill

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** A caption of the drill's video as a saved sentence (key: video id and caption index). */
internal fun sentenceOf(activity: CaptionDrillVideoActivity, caption: Caption, index: Int, favorited: Boolean) =
    YouTubeSentenceData(
        compositeId = "${activity.videoIdentification}_$index",
        videoId = activity.videoIdentification,
        channelId = activity.channelIdentification,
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
