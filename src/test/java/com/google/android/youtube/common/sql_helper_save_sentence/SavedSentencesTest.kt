/*
 * One Robolectric test that opens VideoCaptionsActivity directly, with the extras a study-style
 * picker would pass for the beginner level, then bookmarks a caption row and sets reading
 * progress. The screen writes to the sentence and video databases in the background, so the test
 * polls both models until rows appear and then checks their contents. Both databases are deleted
 * after the test, so their rows do not carry into later tests.
 */
package com.google.android.youtube.common.sql_helper_save_sentence

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedSentencesTest {
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun dropDatabases() {
        app.deleteDatabase(YouTubeSentenceDataSQLiteOpenHelper.DATABASE_NAME)
        app.deleteDatabase(YouTubeDataSQLiteOpenHelper.DATABASE_NAME)
    }

    /**
     * The library's rows as the captions screen (opened as the study-style screen opens it) writes them: a
     * bookmarked caption is a saved sentence, and the video read up to a caption is an in-progress video.
     */
    @Test
    fun aBookmarkedCaptionIsASavedSentenceAndTheReadVideoIsInProgress() {
        AdsPreferences.init(app)
        // EASY_MODE true with MEDIUM_MODE and HARD_MODE false is the beginner choice.
        // VIDEO_FILE_JSON names the captions file the screen reads, and VIDEO_IDENTIFICATION
        // supplies the id the saved rows are checked against.
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", VideoCaptionsActivity::class.java.name)
            .putExtra("EASY_MODE", true).putExtra("MEDIUM_MODE", false).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", "a_morning_routine_in_english_vid_morning.en.json").putExtra("VIDEO_TITLE", "A morning routine in English")
            .putExtra("VIDEO_THUMBNAIL", "").putExtra("VIDEO_DESCRIPTION", "").putExtra("VIDEO_VIEWS", "10")
            .putExtra("VIDEO_DURATION", "00:09")
        // The test's own connections create the two databases first: opened while the screen's background write
        // creates them, both would run the create step.
        val sentences = YouTubeSentenceDataModel(YouTubeSentenceDataSQLiteOpenHelper(app)).also { it.getAllFavorited() }
        val videos = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(app)).also { it.getAllWithReadCaptionsProgress() }
        Screens.startProviders()
        val activity = Robolectric.buildActivity(VideoCaptionsActivity::class.java, intent).setup().get()
        var row: View = Screens.waitForText(activity.window.decorView, "I wake up at seven o'clock.")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.caption_row_bookmark).performClick()
        // The test expects this call to store a read-captions progress of 1 for "vid_morning".
        activity.youTubeCaptionsViewModel.updateProgress(4.2f)
        // Polls up to 500 × 10 ms until both tables hold a row; idling between checks lets
        // callbacks posted by the background writes run.
        repeat(500) {
            if (sentences.getAllFavorited().isEmpty() || videos.getAllWithReadCaptionsProgress().isEmpty()) {
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        val saved = sentences.getAllFavorited().single()
        // The expected composite id is the video id followed by "_1".
        assertEquals("I wake up at seven o'clock." to "vid_morning_1", saved.text to saved.compositeId)
        assertEquals(1, videos.getAllWithReadCaptionsProgress().single { it.identification == "vid_morning" }.readCaptionsProgress)
    }
}
