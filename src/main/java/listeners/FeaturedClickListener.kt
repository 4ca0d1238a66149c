package listeners

import android.Manifest
import android.view.View
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * A videos screen's buttons: 0 goes back, 1 starts voice search (asking for the microphone first)
 * or stops it.
 */
class FeaturedClickListener(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, private val button: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            button == 0 -> fragment.parentFragmentManager.popBackStack()
            fragment.isListening -> fragment.stopVoiceRecognition()
            else -> fragment.activityResultLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
