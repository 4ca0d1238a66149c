package layoutlisteners

import android.view.ViewTreeObserver
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import com.google.android.youtube.helpers.fragments.recorder.ui.toggleRecording

/**
 * On the recorder's first layout (kind 1) its buttons are joined: back leaves the screen, the
 * record button starts or stops a recording. The listener then removes itself.
 */
class GlobalLayoutListener(private val kind: Int, private val fragment: VoiceRecorderFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = fragment._binding ?: return
        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (kind != 1) return
        binding.backButton.setOnClickListener { fragment.parentFragmentManager.popBackStack() }
        binding.recordButton.setOnClickListener { fragment.toggleRecording() }
    }
}
