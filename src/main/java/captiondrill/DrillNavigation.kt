package captiondrill

import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity
import com.google.android.youtube.common.captions.model.Caption

/**
 * Shows the caption at [position] (its page selected and in view); a caption being drilled moves
 * with it. With [play] and the "play a caption when its page opens" option on, the player plays it.
 */
fun CaptionDrillVideoActivity.goToCaption(position: Int, play: Boolean = false) {
    val items = captionDrillAdapter.items
    if (position !in items.indices) return
    captionDrillAdapter.selectPosition(position)
    setPagerPosition(position)
    if (pendingPosition != null) pendingPosition = position
    if (play && playCaptionOnPageOpen) onSpeakerClick(items[position])
}

/** The caption whose page is selected, or null before the captions are there. */
fun CaptionDrillVideoActivity.selectedCaption(): Caption? =
    captionDrillAdapter.items.getOrNull(captionDrillAdapter.selectedPosition)
