package captiondrill

import captionactions.sentenceOf
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** A caption of the drill's video as a saved sentence. */
internal fun sentenceOf(activity: CaptionDrillVideoActivity, caption: Caption, index: Int, favorited: Boolean) =
    sentenceOf(activity.videoIdentification, activity.channelIdentification, activity.title, activity.thumbnail,
        caption, index, favorited)
