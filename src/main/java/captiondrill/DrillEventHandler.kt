package captiondrill

import android.view.View
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * Values the drill screen receives, by code: 0 the captions (one page each, loading hidden; the
 * no-captions message when there are none), 1 the caption the player is in (its page shows,
 * unless a caption is being drilled), 3 a failed question (its message shown in the answer panel).
 */
class DrillEventHandler(private val activity: CaptionDrillVideoActivity, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (code) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val captions = (value as? List<Caption>).orEmpty()
                activity.captionDrillAdapter.items = captions
                binding.drillDot2.visibility = View.GONE
                binding.previousButton.visibility = View.GONE
                binding.errorLayout.root.visibility = if (captions.isEmpty()) View.VISIBLE else View.GONE
                if (captions.isNotEmpty() && activity.captionDrillAdapter.selectedPosition == -1) activity.goToCaption(0)
            }
            1 -> {
                val index = value as? Int ?: return
                if (activity.pendingPosition == null) activity.goToCaption(index)
            }
            3 -> binding.gptResponse.post { binding.gptResponse.text = value?.toString().orEmpty() }
        }
    }
}
