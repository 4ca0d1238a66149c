package com.google.android.material.canvas.gswd.pesenion.ui.ats

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.common.navigation.MainNavigationModuleContracts.ModuleYouTube
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import java.time.Duration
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
class GuessTheWordFromCaptionTest {
    /** The last study card's intent opens the game: a caption hides a word; its letters tapped in order guess it. */
    @Test
    fun lastStudyCardsIntentHidesAWordThatLettersTappedInOrderGuess() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        AdsPreferences.init(app)
        // As StudyStyleSelectionFragment.launchActivity sends it for the guess-word card (easy).
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", ModuleYouTube.YOUTUBE_GUESS_WORD_FROM_CAPTION_ACTIVITY)
            .putExtra("EASY_MODE", true).putExtra("MEDIUM_MODE", false).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", "vid_morning.en.json").putExtra("VIDEO_TITLE", "A morning routine in English")
            .putExtra("VIDEO_THUMBNAIL", "").putExtra("VIDEO_DESCRIPTION", "").putExtra("VIDEO_VIEWS", "10")
            .putExtra("VIDEO_DURATION", "00:09")
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff::class.java.name, target.targetActivity ?: target.name)
        Screens.startProviders()
        val activity = Robolectric.buildActivity(R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The first caption has no word of different letters; the second hides "wake".
        assertNotNull(Screens.waitForText(root, "I ____ up at seven o'clock."))
        val binding = activity.binding
        fun letter(c: Char) = listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom)
            .flatMap { (it as ViewGroup).children.toList() }.single { it.tag == c }
        fun slots() = activity.collectTextViews().joinToString("") { it.text }
        letter('k').performClick()
        assertEquals("____", slots())
        "wake".forEach { letter(it).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("WAKE", slots())
        assertNotNull(Screens.findText(root, "I wake up at seven o'clock."))
        assertEquals(View.VISIBLE, binding.continueButton.visibility)
        // Continue: the next caption hides "Then"; after the last caption the result shows.
        binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNotNull(Screens.findText(root, "____ I make a cup of tea."))
        "then".forEach { letter(it).performClick() }
        binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val result = activity.supportFragmentManager.findFragmentByTag("GameResultDialog") as GameResultDialogFragment
        assertEquals(2, result.score)
    }
}
