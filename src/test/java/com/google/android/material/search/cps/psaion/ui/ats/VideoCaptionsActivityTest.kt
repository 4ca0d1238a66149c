/*
 * Starts the video captions screen directly with the extras the study-style screen sends, then
 * waits for two caption lines. It moves the player position and checks which caption the adapter
 * marks. Finally it clicks a word's span and finds the dictionary fragment over the screen.
 */
package com.google.android.material.search.cps.psaion.ui.ats

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCaptionsActivityTest {
    /** Opened as the study-style screen opens it: the video's captions show, follow the player's time, and a word opens the dictionary. */
    @Test
    fun studyStyleIntentShowsTheVideosCaptionsFollowingThePlayer() {
        AdsPreferences.init(RuntimeEnvironment.getApplication())
        // The component is named by a string. The extras give the mode, channel, video, caption
        // file and metadata, and the caption file name selects which captions are read.
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", VideoCaptionsActivity::class.java.name)
            .putExtra("EASY_MODE", true).putExtra("MEDIUM_MODE", false).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", "a_morning_routine_in_english_vid_morning.en.json").putExtra("VIDEO_TITLE", "A morning routine in English")
            .putExtra("VIDEO_THUMBNAIL", "").putExtra("VIDEO_DESCRIPTION", "").putExtra("VIDEO_VIEWS", "10")
            .putExtra("VIDEO_DURATION", "00:09")
        Screens.startProviders()
        val activity = Robolectric.buildActivity(VideoCaptionsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertNotNull(Screens.waitForText(root, "Good morning, everyone."))
        assertNotNull(Screens.findText(root, "I wake up at seven o'clock."))
        // At 4.2 seconds the second caption, at index 1, is the current one.
        activity.youTubeCaptionsViewModel.updateProgress(4.2f)
        assertEquals(1, activity.captionAdapter.currentIndex)
        // A tap on a caption's word opens it in the dictionary over the screen.
        val caption = Screens.findText(root, "Good morning, everyone.")!!
        (caption.text as Spanned).getSpans(5, 6, ClickableSpan::class.java).single().onClick(caption)
        shadowOf(Looper.getMainLooper()).idle()
        val dictionary = activity.supportFragmentManager.findFragmentByTag("DictionaryFragment") as HolderDictionaryFragment
        // The dictionary gets the word without the caption's trailing comma.
        assertEquals("morning", dictionary.word)
    }
}
