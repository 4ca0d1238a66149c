package com.google.android.youtube.helpers.fragments.recorder.ui

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import org.junit.After
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceRecorderFragmentTest {

    private var fragment: VoiceRecorderFragment? = null

    /** The recordings go where the fragment's view model keeps them (the application its activity runs in). */
    @After
    fun removeRecordings() {
        fragment?.voiceRecorderViewModel?.folder?.deleteRecursively()
    }

    /** Shadowing a caption sentence: record with the microphone, then play the take back with its waveform cursor. */
    @Test
    fun recordsASentenceAndPlaysItBackWithItsWaveform() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VoiceRecorderFragment().also { this.fragment = it }.apply {
            youTubeSentenceData = YouTubeSentenceData("v1_0", "v1", sentenceIndex = 0, text = "Practice makes perfect")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val binding = fragment.requireBinding()
        assertEquals("Practice makes perfect", (binding.skeletonList.getChildAt(0) as TextView).text.toString())

        binding.recordButton.performClick()
        looper.idleFor(Duration.ofMillis(450))
        assertTrue(fragment.isRecording)
        binding.recordButton.performClick()
        looper.idle()
        val take = fragment.outputFile!!
        assertTrue(take.exists())
        assertTrue(fragment.voiceRecorderViewModel.waveforms.getValue(take.absolutePath).size >= 4)
        assertEquals(listOf(take), fragment.recordings)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        binding.recordingsList.getChildAt(0).performClick()
        looper.idleFor(Duration.ofMillis(500))
        val progress = fragment.recordingAdapter.progressByPath.getValue(take.absolutePath)
        assertTrue(progress > 0.2f && progress < 0.8f)
        looper.idleFor(Duration.ofMillis(700))
        assertEquals(1f, fragment.recordingAdapter.progressByPath.getValue(take.absolutePath))
    }

    /** First use: the microphone is asked for, and recording starts only once the user allows it. */
    @Test
    fun asksForTheMicrophoneBeforeTheFirstRecording() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VoiceRecorderFragment().also { this.fragment = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireBinding().recordButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertFalse(fragment.isRecording)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(fragment.isRecording)
    }
}
