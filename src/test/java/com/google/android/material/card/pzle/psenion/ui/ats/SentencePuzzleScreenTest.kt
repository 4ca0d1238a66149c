package com.google.android.material.card.pzle.psenion.ui.ats

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.common.navigation.MainNavigationModuleContracts.ModuleYouTube
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import java.time.Duration
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.ui.aies.NavigationYouTubeActivity
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 as PlaylistVideosFragment
import java.io.File
import unnamed.FirebaseConfigPreferences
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
class SentencePuzzleScreenTest {
    private fun open(): WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk {
        val app = RuntimeEnvironment.getApplication()
        AdsPreferences.init(app)
        AppPreferences.init(app)
        // The intent StudyStyleSelectionFragment.launchActivity sends after the SENTENCE_PUZZLE card and a difficulty.
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", ModuleYouTube.YOUTUBE_PUZZLE_ACTIVITY)
            .putExtra("EASY_MODE", true).putExtra("MEDIUM_MODE", false).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", "vid_morning.en.json").putExtra("VIDEO_TITLE", "A morning routine in English")
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java.name, resolved.targetActivity)
        Screens.startProviders()
        return Robolectric.buildActivity(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java, intent).setup().get()
    }

    /** Home grid's YouTube tile → Channels → a channel's playlist → a video → study style's SENTENCE_PUZZLE card → beginner. */
    private fun openFromStudyStyle(): WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app); FirebaseRemoteConfigManager.init(app); FirebaseConfigPreferences.init(app)
        AdsPreferences.init(app); RateApp.init(app)
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        AppPreferences.isFirstBuildRemastered = true
        FirebaseRemoteConfigManager.setCountriesWithExtensionsFunction(true)
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_american_sounds").mkdirs()
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day").mkdirs()
        val widgetTap = Intent().setClassName("com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        idle()
        val grid = shell.findViewById<RecyclerView>(R.id.view_list)
        grid.scrollToPosition(6)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        Screens.startProviders()
        val hub = Robolectric.buildActivity(NavigationYouTubeActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        val root = hub.window.decorView
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_channels
        Screens.waitForText(root, "English Channel")!!.performClick(); idle()
        hub.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        Screens.waitForText(root, "English basics")!!.performClick(); idle()
        val videos = hub.supportFragmentManager.fragments.filterIsInstance<PlaylistVideosFragment>().single().requireView()
        var row: View = Screens.waitForText(videos, "Saying hello")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick(); idle()
        val picker = hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().single().requireView()
        repeat(1500) { if (picker.findViewById<View>(R.id.loading_layout).visibility == View.VISIBLE) { Thread.sleep(10); idle() } }
        picker.findViewById<View>(R.id.sentence_puzzle_card).performClick()
        picker.findViewById<View>(R.id.easy_mode_card).performClick()
        val game = shadowOf(hub).nextStartedActivity
        assertEquals(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java.name,
            hub.packageManager.resolveActivity(game, 0)!!.activityInfo.targetActivity)
        return Robolectric.buildActivity(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java, game).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk.tap(word: String) {
        listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom)
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it.tag == word }.performClick()
    }

    /** From the app's start, the video's first caption shows as shuffled word tiles; tapped in order and checked, it is right and the next caption follows. */
    @Test
    fun captionWordsPutInOrderAreRightAndTheNextCaptionFollows() {
        val activity = openFromStudyStyle()
        val root = activity.window.decorView
        assertNotNull(Screens.waitForText(root, "ANNA."))
        "Hello, my name is Anna.".split(" ").forEach { activity.tap(it) }
        assertEquals(5, activity.binding.sentenceRowTop.childCount)
        activity.binding.checkButton.performClick()
        assertEquals(1, activity.puzzleViewModel.result.value)
        assertEquals(View.VISIBLE, activity.binding.continueButton.visibility)
        activity.binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNotNull(Screens.findText(activity.binding.letterRowTop.rootView, "MEET"))
        assertEquals("2/2", activity.binding.countView.text.toString())
    }

    /** A wrong order spends a life and leaves the sentence open; a hint puts the first word in place; the result shows the counts. */
    @Test
    fun wrongOrderSpendsALifeAndTheResultCountsIt() {
        val activity = open()
        assertNotNull(Screens.waitForText(activity.window.decorView, "MORNING,"))
        "everyone. Good morning,".split(" ").forEach { activity.tap(it) }
        activity.binding.checkButton.performClick()
        assertEquals(1, activity.puzzleViewModel.lives.value)
        assertEquals(View.INVISIBLE, activity.binding.continueButton.visibility)
        activity.binding.hintButton.performClick()
        assertEquals("Good", (activity.binding.sentenceRowTop.getChildAt(0)).tag)
        val rows = activity.binding.run { listOf(letterRowTop, letterRowMiddle, letterRowBottom) }
        assertEquals(2, rows.sumOf { it.childCount })
        activity.binding.resultButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.findFragmentByTag("GameResultDialog") as GameResultDialogFragment
        assertEquals(1, result.wrongMove)
        assertEquals(1, result.hintUsed)
    }
}
