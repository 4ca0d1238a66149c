/*
 * Wires the voice recorder screen. CollectRecordings sets up the view model and the recordings
 * adapter, then streams each list of recordings into RecordingsCollector. CollectSentences seeds
 * the sentence flow and streams it into SentencesCollector. CollectSentences reads the view model
 * that CollectRecordings assigns, so that assignment must happen first. The fragment extensions
 * share its state: isRecording, outputFile and startTimeMillis for a take, and mediaPlayer,
 * stopRunnable and the adapter's playingHolder for playback, all run through uiHandler.
 */
package com.google.android.youtube.helpers.fragments.recorder.ui

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import recordings.RecordingAdapter
import runnables.WaveformProgressRunnable
import sentences.SentenceAdapter
import viewmodels.VoiceRecorderViewModel
import java.io.File
import kotlin.coroutines.Continuation

/** The recorder's names for the shimmer's start and the animation's play. */
internal fun ShimmerFrameLayout.b() = startShimmer()
/**
 * Like b, this only forwards to the library call.
 */
internal fun LottieAnimationView.c() = playAnimation()

/**
 * Joins the recorder's view model and recordings list to the view, then shows each new list of
 * recordings through the collector.
 */
class CollectRecordings(
    private val fragment: VoiceRecorderFragment,
    private val collector: RecordingsCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    // collect suspends for as long as the recordings flow keeps emitting, so this body runs until
    // its scope is cancelled or the flow ends.
    override suspend fun invoke(scope: CoroutineScope) {
        // ViewModelProvider scoped to the fragment returns the fragment's existing
        // VoiceRecorderViewModel when there is one, so a new view keeps the same recordings state.
        fragment.voiceRecorderViewModel = ViewModelProvider(fragment)[VoiceRecorderViewModel::class.java]
        // The adapter shares the view model's waveforms and sends a tapped row, together with its
        // holder, to playRecording.
        fragment.recordingAdapter = RecordingAdapter(fragment.voiceRecorderViewModel.waveforms) { file, holder ->
            fragment.playRecording(file, holder)
        }
        fragment.requireBinding().recordingsList.adapter = fragment.recordingAdapter
        fragment.voiceRecorderViewModel.recordings.collect(collector)
    }
}

class RecordingsCollector(private val fragment: VoiceRecorderFragment) : FlowCollector<List<File>> {
    override suspend fun emit(value: List<File>) {
        // The fragment and the adapter hold the same list reference. items is replaced before
        // refresh so the redraw uses the new list.
        fragment.recordings = value
        fragment.recordingAdapter.items = value
        fragment.recordingAdapter.refresh()
    }
}

/** Shows the sentence the recorder was opened with (none when opened without one) in place of the loading placeholders. */
class CollectSentences(
    private val fragment: VoiceRecorderFragment,
    private val collector: SentencesCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sentences = fragment.voiceRecorderViewModel.sentences
        // When the recorder was opened with a sentence, the flow's value becomes a one-item list
        // before collecting, so that sentence is the first emission. Without one, the flow's
        // current value is shown.
        fragment.youTubeSentenceData?.let { sentences.value = listOf(it) }
        sentences.collect(collector)
    }
}

class SentencesCollector(private val fragment: VoiceRecorderFragment) : FlowCollector<List<YouTubeSentenceData>> {
    override suspend fun emit(value: List<YouTubeSentenceData>) {
        val binding = fragment.requireBinding()
        // Placeholders are stopped and hidden on every emission, not just the first. Each list
        // also gets a fresh SentenceAdapter on skeletonList.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE
        fragment.sentenceAdapter = SentenceAdapter(value).also { binding.skeletonList.adapter = it }
    }
}

/** The record button: stops a running recording, or starts one once the microphone may be used. */
internal fun VoiceRecorderFragment.toggleRecording() {
    if (isRecording) {
        // isRecording is cleared before stop, so the waveform runnable returns on its next tick
        // and stops rescheduling itself.
        isRecording = false
        voiceRecorderViewModel.stop()
    } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED) {
        startRecording()
    } else {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}

/** Records into a new file; the live waveform takes the microphone level every 100 ms. */
internal fun VoiceRecorderFragment.startRecording() {
    // A millisecond timestamp in the file name gives each take its own file in the view model's
    // folder.
    val file = File(voiceRecorderViewModel.folder, "recording_${System.currentTimeMillis()}.m4a")
    voiceRecorderViewModel.start(file, sampleRate, channelCount)
    outputFile = file
    // isRecording is set after start and before the post, so the runnable sees true on its first
    // run.
    isRecording = true
    startTimeMillis = System.currentTimeMillis()
    requireBinding().voiceView.recreate()
    // Runs at once and then every 100 ms through postDelayed(this). The loop ends when the binding
    // is gone or isRecording turns false.
    uiHandler.post(object : Runnable {
        override fun run() {
            val binding = _binding ?: return
            if (!isRecording) return
            binding.voiceView.update(voiceRecorderViewModel.amplitude(minAmplitude))
            uiHandler.postDelayed(this, 100)
        }
    })
}

/** Plays one recording; its row's waveform cursor follows the player. */
internal fun VoiceRecorderFragment.playRecording(file: File, holder: RecordingAdapter.ViewHolder) {
    // The previous progress runnable is removed and the previous player released first, so only
    // one recording plays and one cursor moves at a time.
    stopRunnable?.let { uiHandler.removeCallbacks(it) }
    mediaPlayer?.release()
    recordingAdapter.playingHolder = holder
    currentAudioPath = file.absolutePath
    // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound to the adapter.
    currentPosition = holder.bindingAdapterPosition
    mediaPlayer = MediaPlayer().apply {
        setDataSource(file.absolutePath)
        // prepare runs synchronously on the calling thread and throws if the file cannot be read.
        prepare()
        // On completion the cursor is drawn at the end (1f) and the playing holder is cleared, so
        // no row shows as playing.
        setOnCompletionListener {
            updateWaveformProgress(file, 1f)
            recordingAdapter.playingHolder = null
        }
        start()
    }
    // Posted after start and kept in stopRunnable, so the next playRecording can remove it.
    stopRunnable = WaveformProgressRunnable(this).also { uiHandler.post(it) }
}
