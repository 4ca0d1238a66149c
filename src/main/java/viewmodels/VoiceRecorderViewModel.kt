package viewmodels

import android.app.Application
import android.media.MediaRecorder
import androidx.lifecycle.AndroidViewModel
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.FileOutputStream

/**
 * The voice recorder's state: the sentences to shadow, the user's recordings (files in the app's
 * voice_recorder folder, newest first) with the waveform sampled while each was recorded, and the
 * microphone recorder itself.
 */
class VoiceRecorderViewModel(application: Application) : AndroidViewModel(application) {
    val folder = File(application.filesDir, "voice_recorder").apply { mkdirs() }
    val sentences = MutableStateFlow<List<YouTubeSentenceData>>(emptyList())
    val recordings = MutableStateFlow(listRecordings())
    val waveforms = HashMap<String, FloatArray>()

    private var recorder: MediaRecorder? = null
    private var output: FileOutputStream? = null
    private var recordingFile: File? = null
    private val samples = ArrayList<Float>()

    private fun listRecordings() = folder.listFiles()?.sortedByDescending { it.lastModified() } ?: emptyList()

    @Suppress("DEPRECATION")
    fun start(file: File, sampleRate: Int, channelCount: Int) {
        release()
        samples.clear()
        val stream = FileOutputStream(file)
        output = stream
        recordingFile = file
        recorder = MediaRecorder().apply {
            recorder = this
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(sampleRate)
            setAudioChannels(channelCount)
            setOutputFile(stream.fd)
            prepare()
            start()
        }
    }

    /** The loudest level since the last call (0..32767); it is kept as one waveform bar. */
    fun amplitude(minAmplitude: Float): Int {
        val level = recorder?.maxAmplitude ?: 0
        samples.add(maxOf(level / 32767f, minAmplitude))
        return level
    }

    fun stop() {
        val file = recordingFile ?: return
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // Nothing was captured yet, so the take is no valid file and is deleted; the recorder
            // is still released below.
            file.delete()
        }
        release()
        waveforms[file.absolutePath] = samples.toFloatArray()
        recordings.value = listRecordings()
    }

    fun release() {
        recorder?.release()
        recorder = null
        output?.close()
        output = null
        recordingFile = null
    }
}
