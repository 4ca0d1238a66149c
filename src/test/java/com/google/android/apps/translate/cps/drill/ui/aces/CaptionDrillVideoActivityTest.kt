package com.google.android.apps.translate.cps.drill.ui.aces

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptionDrillVideoActivityTest {
    /**
     * Builds the intent the caption drill activity reads. It selects medium mode only and names
     * the caption file. The other video fields are fixed sample values.
     */
    private fun cardIntent(captionFile: String) =
        Intent().setClassName("com.dortarix.english15000wordwithpicture", CaptionDrillVideoActivity::class.java.name)
            .putExtra("EASY_MODE", false).putExtra("MEDIUM_MODE", true).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", captionFile).putExtra("VIDEO_TITLE", "A morning routine in English")
            .putExtra("VIDEO_THUMBNAIL", "").putExtra("VIDEO_DESCRIPTION", "").putExtra("VIDEO_VIEWS", "10")
            .putExtra("VIDEO_DURATION", "00:09")

    /**
     * Prepares AdsPreferences and Screens' providers first, then builds the activity from the
     * intent and takes it through resume.
     */
    private fun open(captionFile: String): CaptionDrillVideoActivity {
        AdsPreferences.init(RuntimeEnvironment.getApplication())
        Screens.startProviders()
        return Robolectric.buildActivity(CaptionDrillVideoActivity::class.java, cardIntent(captionFile)).setup().get()
    }

    /**
     * From the app's start, the fast caption drill card opens the video's captions one a page; the next button moves
     * on, and drill mode hides the drilled caption's text when the "show the caption's text" option is off.
     */
    @Test
    fun fastCaptionDrillCardDrillsTheVideosCaptions() {
        // Reaches the activity by the route opened from the fast caption drill card, not by a
        // hand-built intent.
        val activity = YouTubeRoute.open<CaptionDrillVideoActivity>(R.id.fast_caption_drill_card)
        val root = activity.window.decorView
        assertNotNull(Screens.waitForText(root, "Hello, my name is Anna."))
        // The page counter reads "1 / 2", so the video has two captions and the first one is
        // shown.
        assertNotNull(Screens.findText(root, "1 / 2"))
        activity.binding.forwardButton.performClick()
        assertNotNull(Screens.waitForText(root, "Nice to meet you."))
        // currentItem is zero-based, so 1 is the second caption.
        assertEquals(1, activity.binding.viewPager.currentItem)
        // switch1 is clicked before switchBtn. The asserts expect drill mode on, with the drilled
        // caption's text replaced by the hidden-text string.
        activity.binding.switch1.performClick()
        activity.binding.switchBtn.performClick()
        assertTrue(activity.captionDrillAdapter.drillMode)
        assertNotNull(Screens.waitForText(root, activity.getString(R.string.ytdrill_hidden_text)))
        assertNotNull(Screens.findText(root, "Drill ON"))
    }

    /** A video whose caption file the content folder lacks gets the no-captions message instead of pages. */
    @Test
    fun aMissingCaptionFileShowsTheNoCaptionsMessage() {
        val activity = open("no_such_video.en.json")
        val message = activity.binding.errorLayout.root
        // Polls up to 1500 times at 10 ms, about 15 s, until the message is shown.
        repeat(1500) { if (!message.isShown) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(activity.getString(R.string.ytdrill_no_captions), activity.binding.errorLayout.drillErrorText.text.toString())
        // With no caption file, the adapter is expected to hold no pages.
        assertEquals(0, activity.captionDrillAdapter.itemCount)
    }
}
