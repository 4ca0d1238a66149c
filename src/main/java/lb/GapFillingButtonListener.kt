/*
 * Handles clicks on the gap-filling screen's buttons by code. 0 goes back, and 1 to 3 start the
 * previous, next or same caption. 4 moves on or shows the result, and 5 toggles sound. 6 and 12
 * replay the current caption, 7 and 8 undo or hint a gap, and 9 to 11 show or hide panels and
 * caption text.
 */
package lb

import android.view.View
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/** The gap-filling screen's buttons (code names the button, as the screen sets them). */
class GapFillingButtonListener(private val activity: CaptionGapFillingActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val game = activity.captionGapFillingViewModel
        when (code) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> startCaption(activity, game.position - 1)
            2 -> startCaption(activity, game.position + 1)
            3 -> startCaption(activity, game.position)
            4 -> if (game.hasNext()) {
                // The next caption starts only inside the callback, once the cross-fade finishes.
                activity.crossFadeContent(false) { startCaption(activity, game.position + 1) }
            } else {
                activity.showResultDialog()
            }
            5 -> {
                activity.soundEnabled = !activity.soundEnabled
                view.setBackgroundResource(if (activity.soundEnabled) 2131231295 else 2131231294)
                // With no player state the player is left alone, though the sound flag and the
                // button background still change.
                if (activity.playerState != null) {
                    if (activity.soundEnabled) activity._youTubePlayer.unMute() else activity._youTubePlayer.mute()
                }
            }
            6 -> activity.currentCaption?.let { activity.seekToCaption(it) }
            7 -> {
                game.removeLast()
                showGap(activity)
            }
            8 -> {
                game.hint()
                showGap(activity)
            }
            9 -> activity.showHintPanel()
            10 -> activity.binding.hintPanel.container.visibility = View.GONE
            11 -> activity.setCaptionVisibility(activity.binding.captionText.visibility != View.VISIBLE)
            12 -> {
                // Listening turns the sound on before the caption plays.
                if (!activity.soundEnabled) GapFillingButtonListener(activity, 5).onClick(activity.binding.soundButton)
                activity.currentCaption?.let { activity.seekToCaption(it) }
            }
        }
    }
}
