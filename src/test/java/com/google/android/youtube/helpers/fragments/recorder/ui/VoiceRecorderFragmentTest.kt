/*
 * Robolectric tests of the voice recorder fragment: opened from a caption row, it records, then
 * plays the take back with a moving cursor; on first use it asks for the microphone; and while it
 * is shown it sets the window's no-limits layout flag, putting the flag back as it was when the
 * fragment leaves. The first test opens the captions activity and drives the fragment through
 * clicks, advancing the main looper by fixed times between them. Each test stores the fragment it
 * uses in a field so that the @After step can delete that fragment's recordings folder.
 */
package com.google.android.youtube.helpers.fragments.recorder.ui

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataSQLiteOpenHelper
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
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

    /** The recordings go where the fragment's view model keeps them; the captions screen's rows go to its databases. */
    @After
    fun removeRecordings() {
        // deleteRecursively does not throw when the folder was never created, so a test that made
        // no recording still tears down.
        fragment?.voiceRecorderViewModel?.folder?.deleteRecursively()
        // deleteDatabase only returns false when the file is absent, so tests that never opened
        // the captions screen pass through here without error.
        RuntimeEnvironment.getApplication().deleteDatabase(YouTubeSentenceDataSQLiteOpenHelper.DATABASE_NAME)
        RuntimeEnvironment.getApplication().deleteDatabase(YouTubeDataSQLiteOpenHelper.DATABASE_NAME)
    }

    /** Shadowing a caption sentence: record with the microphone, then play the take back with its waveform cursor. */
    @Test
    fun recordsASentenceAndPlaysItBackWithItsWaveform() {
        // Granting RECORD_AUDIO up front lets the first record click start recording at once,
        // unlike the second test, which goes through the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Opened as the study-style screen opens the captions screen; a caption row's record button opens the recorder.
        AdsPreferences.init(RuntimeEnvironment.getApplication())
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", VideoCaptionsActivity::class.java.name)
            .putExtra("EASY_MODE", true).putExtra("CHANNEL_IDENTIFICATION", "ch_english")
            .putExtra("VIDEO_IDENTIFICATION", "vid_morning").putExtra("VIDEO_FILE_JSON", "a_morning_routine_in_english_vid_morning.en.json")
            .putExtra("VIDEO_TITLE", "A morning routine in English").putExtra("VIDEO_THUMBNAIL", "")
            .putExtra("VIDEO_DESCRIPTION", "").putExtra("VIDEO_VIEWS", "10").putExtra("VIDEO_DURATION", "00:09")
        Screens.startProviders()
        val activity = Robolectric.buildActivity(VideoCaptionsActivity::class.java, intent).setup().get()
        // A null from waitForText fails here through !!, so a caption that never appears stops the
        // test at this line.
        var row: View = Screens.waitForText(activity.window.decorView, "I wake up at seven o'clock.")!!
        // The matched view is the text inside a row; climbing parents until the parent is the
        // RecyclerView gives the row itself, which holds the record button.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.caption_row_record).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        // The recorder is not added at once, so this polls up to 500 times, sleeping 10 ms and
        // idling the looper while the tagged fragment is missing, about 5 seconds at most; if it
        // never comes, the cast below fails.
        repeat(500) { if (activity.supportFragmentManager.findFragmentByTag("VoiceRecorderFragment") == null) { Thread.sleep(10); looper.idle() } }
        val fragment = (activity.supportFragmentManager.findFragmentByTag("VoiceRecorderFragment") as VoiceRecorderFragment).also { this.fragment = it }
        looper.idle()
        val binding = fragment.requireBinding()
        // The recorder's first skeleton line must show the sentence of the row that was clicked.
        assertEquals("I wake up at seven o'clock.", (binding.skeletonList.getChildAt(0) as TextView).text.toString())

        binding.recordButton.performClick()
        // 450 ms of looper time lets the recorder's timed work run while recording; the waveform
        // check below needs at least 4 points from it.
        looper.idleFor(Duration.ofMillis(450))
        assertTrue(fragment.isRecording)
        // A second click on the same button stops the recording; the idle runs whatever finishes
        // the file and its waveform.
        binding.recordButton.performClick()
        looper.idle()
        val take = fragment.outputFile!!
        assertTrue(take.exists())
        // waveforms is keyed by the take's absolute path; getValue throws if nothing was stored
        // under it.
        assertTrue(fragment.voiceRecorderViewModel.waveforms.getValue(take.absolutePath).size >= 4)
        // The recordings list must hold exactly the one file just recorded.
        assertEquals(listOf(take), fragment.recordings)

        // Robolectric's ShadowMediaPlayer must know a data source before it can play it; the take
        // is registered as 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        binding.recordingsList.getChildAt(0).performClick()
        looper.idleFor(Duration.ofMillis(500))
        val progress = fragment.recordingAdapter.progressByPath.getValue(take.absolutePath)
        // Halfway through the 1000 ms take, progress must lie strictly between 0.2 and 0.8, which
        // leaves room for the timer's step instead of demanding exactly 0.5.
        assertTrue(progress > 0.2f && progress < 0.8f)
        looper.idleFor(Duration.ofMillis(700))
        // At 1200 ms the take has ended, and progress must be exactly 1, so reaching the end has
        // to set the full value rather than leave the last timer reading.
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
        // No permission was granted in this test, so the click must leave a RECORD_AUDIO request,
        // which the shadow activity records instead of showing a dialog.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Asking alone must not start recording.
        assertFalse(fragment.isRecording)
        // Handing the recorded request code and permissions back with PERMISSION_GRANTED plays the
        // user allowing it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(fragment.isRecording)
    }

    /** Leaving the recorder gives the window back its bounds, unless the screen below laid out beyond them itself. */
    @Test
    fun leavingTheRecorderGivesBackTheWindowsBounds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val noLimits = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // First round: the window starts without the flag; second round: the test sets it itself,
        // and the fragment must leave it set on exit.
        for (before in listOf(0, noLimits)) {
            // addFlags(0) changes nothing; the first round's pop has already cleared the flag
            // before the second round adds it.
            activity.window.addFlags(before)
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, VoiceRecorderFragment().also { fragment = it }).addToBackStack(null).commit()
            shadowOf(Looper.getMainLooper()).idle()
            // Masking with noLimits keeps only that flag's bit, so other window flags do not
            // affect the comparison.
            assertEquals(noLimits, activity.window.attributes.flags and noLimits)
            // popBackStackImmediate removes the fragment at once, which works only because its
            // transaction was added to the back stack.
            activity.supportFragmentManager.popBackStackImmediate()
            assertEquals(before, activity.window.attributes.flags and noLimits)
        }
    }
}
