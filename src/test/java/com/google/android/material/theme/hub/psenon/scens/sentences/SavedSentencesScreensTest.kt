/*
 * Seeds one favourited caption row into the saved-sentence database before each test and deletes
 * that database afterwards. savedSentenceRow opens the hub, adds the given screen to its fragment
 * container synchronously, finds the row holding the caption text, and checks that the loading
 * shimmer is gone. The two tests then click the row or its button and look up the opened fragment
 * by its tag.
 */
package com.google.android.material.theme.hub.psenon.scens.sentences

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.scens.sentences.colction.SentenceCollectionFragment
import com.google.android.material.theme.hub.psenon.scens.sentences.farites.VideoSentencesFragment
import com.google.android.material.theme.hub.psenon.ui.aies.NavigationYouTubeActivity
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataModel
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataSQLiteOpenHelper
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The saved-sentences screens in the YouTube hub (opened from the home grid's tile): nothing in the app opens them,
 * so each is added to the hub's fragment container as the hub adds its screens; its rows are the bookmarked captions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedSentencesScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun bookmarkedCaption() {
        YouTubeRoute.prefs()
        // use closes the helper once the insert is done, since SQLiteOpenHelper is Closeable.
        YouTubeSentenceDataSQLiteOpenHelper(app).use {
            // vid_morning_1 reappears in the recorder's tag below, and vid_morning and ch_english
            // reappear in the picker's tag and data.
            YouTubeSentenceDataModel(it).insertOrUpdate(YouTubeSentenceData("vid_morning_1", "vid_morning", "ch_english", 1,
                "A morning routine in English", isFavorited = true, text = "I wake up at seven o'clock."))
        }
    }

    @After
    fun dropDatabase() {
        // Deleted after each test so the next @Before inserts its row into a fresh database.
        app.deleteDatabase(YouTubeSentenceDataSQLiteOpenHelper.DATABASE_NAME)
    }

    private fun savedSentenceRow(screen: Fragment): Pair<NavigationYouTubeActivity, View> {
        val hub = YouTubeRoute.hubFromTile()
        // commitNow runs the add at once, so requireView() below already has a view without idling
        // the looper.
        hub.supportFragmentManager.beginTransaction().add(R.id.fragment_container, screen).commitNow()
        var row: View = Screens.waitForText(screen.requireView(), "I wake up at seven o'clock.")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        // Once the row is found, the shimmer placeholder must be GONE rather than left over the
        // list.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.shimmer_layout).visibility)
        return hub to row
    }

    @Test
    fun sentenceCollectionShowsTheSavedSentenceAndItsButtonOpensTheVoiceRecorder() {
        val (hub, row) = savedSentenceRow(SentenceCollectionFragment())
        row.findViewById<View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag is the handler name followed by the sentence row's id, vid_morning_1.
        val recorder = hub.supportFragmentManager.findFragmentByTag("showFeaturedVoiceRecorderFragmentHandler_vid_morning_1")
        assertEquals("I wake up at seven o'clock.", (recorder as VoiceRecorderFragment).youTubeSentenceData!!.text)
    }

    @Test
    fun videoSentencesShowsTheSavedSentenceAndATapOpensItsVideosStudyStyles() {
        val (hub, row) = savedSentenceRow(VideoSentencesFragment())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This tag ends in the channel id, ch_english, not in the video id.
        val picker = hub.supportFragmentManager.findFragmentByTag("showFeaturedStudyStyleSelectionFragment_ch_english")
        // The picker receives the sentence data in its FromYouTubeSentenceData form, whose video
        // must be the bookmarked row's video.
        val data = (picker as StudyStyleSelectionFragment).collectionYouTubeData as CollectionYouTubeData.FromYouTubeSentenceData
        assertEquals("vid_morning", data.video!!.videoId)
    }
}
