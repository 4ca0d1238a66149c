package captiondrill

import android.content.Intent
import android.view.View
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * The drill screen's buttons, by code: 0 the next caption, 2 the previous one, 1 closes the
 * question panel, 3 and 4 share the video, 5 shows the result.
 */
class DrillClickListener(private val activity: CaptionDrillVideoActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> activity.goToCaption(activity.captionDrillAdapter.selectedPosition + 1, true)
            1 -> activity.hideGptPanel()
            2 -> activity.goToCaption(activity.captionDrillAdapter.selectedPosition - 1, true)
            3, 4 -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + activity.videoIdentification)
                    type = "text/plain"
                }
                activity.startActivity(Intent.createChooser(intent, null))
            }
            5 -> activity.showGameResultDialog()
        }
    }
}
