package listeners

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * A playlist's videos screen: the microphone permission's answer (granted starts voice search) and
 * pull-to-refresh (loads the playlist's videos again).
 */
class VoiceSearchAndRefreshListener(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50) :
    ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: Boolean) {
        if (result) fragment.startVoiceRecognition()
    }

    override fun onRefresh() {
        fragment.viewModel.loadPlaylistVideos(fragment.channelId)
    }
}
