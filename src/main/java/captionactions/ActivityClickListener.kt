package captionactions

import android.view.View
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * The captions screen's buttons, by code: 0 closes the settings panel, 1 opens it, 2 records the
 * current caption, 3 and 6 close the question panel, 5 plays the video.
 */
class ActivityClickListener(private val activity: VideoCaptionsActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.binding
        when (code) {
            0 -> activity.hidePanel(binding.captionLayout)
            1 -> {
                binding.captionLayout.visibility = View.VISIBLE
                binding.captionLayout.animate().translationY(0f).alpha(1f).setDuration(300L).start()
            }
            2 -> {
                val captions = activity.captionAdapter.captions
                val index = activity.captionAdapter.currentIndex.coerceAtLeast(0)
                if (index in captions.indices) activity.onSoundRecordClick(captions[index])
            }
            3, 6 -> activity.hideGptPanel()
            5 -> if (activity.isReady()) activity._youTubePlayer.play()
        }
    }
}
