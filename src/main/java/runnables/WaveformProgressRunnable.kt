package runnables

import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import java.io.File

/**
 * Moves the playing recording's waveform cursor every 50 ms until its player stops.
 */
class WaveformProgressRunnable(private val fragment: VoiceRecorderFragment) : Runnable {
    override fun run() {
        val player = fragment.mediaPlayer ?: return
        val path = fragment.currentAudioPath ?: return
        if (!player.isPlaying || player.duration <= 0) return
        fragment.updateWaveformProgress(File(path), player.currentPosition / player.duration.toFloat())
        fragment.uiHandler.postDelayed(this, 50)
    }
}
