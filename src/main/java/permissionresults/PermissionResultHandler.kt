package permissionresults

import androidx.activity.result.ActivityResultCallback
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import com.google.android.youtube.helpers.fragments.recorder.ui.startRecording

/**
 * The answer to the microphone permission request: recording starts once it is granted.
 */
class PermissionResultHandler(private val fragment: VoiceRecorderFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result && fragment._binding != null) fragment.startRecording()
    }
}
