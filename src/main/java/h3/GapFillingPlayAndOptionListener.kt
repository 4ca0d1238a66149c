package h3

import android.view.View
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity
import databinding.GapFillingBinding
import lb.showGap

/**
 * The gap-filling screen's play/pause button (code 7: first the screen, then its binding) and its
 * option buttons (code 8: first the option, then the screen). A right option fills the next gap;
 * a wrong one counts as a mistake and blinks.
 */
class GapFillingPlayAndOptionListener(private val code: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (code == 7) {
            val activity = first as CaptionGapFillingActivity
            if (activity.playerState == null) return
            if (activity.isPlaying) activity._youTubePlayer.pause() else activity._youTubePlayer.play()
            (second as GapFillingBinding).playPauseButton.setImageResource(if (!activity.isPlaying) 2131231340 else 2131231341)
            return
        }
        val option = first as TButton
        val activity = second as CaptionGapFillingActivity
        if (activity.captionGapFillingViewModel.choose(option.tag as String)) {
            showGap(activity)
        } else {
            option.animate().alpha(0.4f).setDuration(150).withEndAction { option.animate().alpha(1f).setDuration(150).start() }.start()
        }
    }
}
