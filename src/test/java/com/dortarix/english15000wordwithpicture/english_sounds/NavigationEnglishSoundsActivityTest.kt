/*
 * Robolectric tests of the English sounds module. Before each test, the setup initialises the
 * preferences, gives every audio file a one-second duration, and unpacks the small American-sounds
 * pack into the app's data folder. The tests then build the navigation activity and walk from a
 * sound tile to its detail, its spelling-word list, its video list and the player. Another test
 * presses back until the widget settings and the rating dialog appear. settle steps the main
 * looper and forces a full 1080 by 1920 measure and layout on each pass, so RecyclerViews bind
 * their rows before texts are searched. openSound sets the sounds controller, which the recreate
 * tests use.
 */
package com.dortarix.english15000wordwithpicture.english_sounds

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.activities.YoutubePlayerActivity
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.DetailsAmericanSoundsFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.LoadMoreSpellingWordListFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.LoadMoreYoutubeFragment
import com.dortarix.english15000wordwithpicture.english_sounds.navigation.activities.NavigationEnglishSoundsActivity
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationEnglishSoundsActivityTest {
    /**
     * Runs before each test, so every activity finds the unpacked content.
     */
    @Before
    fun contentPresent() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        AdsPreferences.init(app)
        // Robolectric's media host: every audio file plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The content update unpacks this pack into data_american_sounds (see AppUpdateActivityTest).
        val dir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_american_sounds")
        // Reads the pack from the folder named by the content.dir system property. Each file entry
        // is copied to the same relative path under dir, with its parent folders created first;
        // directory entries are skipped.
        ZipFile(File(System.getProperty("content.dir"), "data_american_sounds/data_american_sounds_small_zip_1.zip")).use { zip ->
            zip.entries().toList().filter { !it.isDirectory }.forEach { e ->
                File(dir, e.name).apply { parentFile!!.mkdirs() }.outputStream().use { zip.getInputStream(e).copyTo(it) }
            }
        }
    }

    /**
     * Checks the condition before each pass and returns at once if it already holds. The
     * post-increment allows at most 1500 passes of idle, measure and layout, and a 20 ms sleep. It
     * returns silently on timeout, leaving the failure to the caller's assertion.
     */
    private fun settle(activity: FragmentActivity, until: () -> Boolean) {
        var waited = 0
        while (!until() && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric does not lay out views by itself; an exact measure and layout makes
            // lists bind their rows so their texts can be found.
            activity.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun texts(activity: FragmentActivity) = Screens.visibleTexts(activity.window.decorView)

    /**
     * Depth-first search returning the first TextView whose whole text equals the string, or null.
     * Unlike texts, it does not check visibility.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private lateinit var sounds: ActivityController<NavigationEnglishSoundsActivity>

    /** Opens a sound's detail, then its spelling-word list (the last "View All"). */
    private fun openSpellingWordList(): NavigationEnglishSoundsActivity {
        val activity = openSound()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches without regard to case and also on
        // text that contains the string; the buttons come back in layout order.
        val buttons = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "View All >", View.FIND_VIEWS_WITH_TEXT) }
        buttons.last().performClick()
        settle(activity) { "green /ɡriːn/" in texts(activity) }
        return activity
    }

    private fun openSound(): NavigationEnglishSoundsActivity {
        sounds = Robolectric.buildActivity(NavigationEnglishSoundsActivity::class.java).setup()
        val activity = sounds.get()
        // Waits for the sound grid to show the first vowel symbol.
        settle(activity) { "iː" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("Vowels", "Consonants", "iː", "θ")))
        // The row's item view (the tile) takes the tap.
        var tile = findText(activity.window.decorView, "iː")!!
        // Climbs from the matching TextView to the view that is a direct child of the
        // RecyclerView, which is the row that handles clicks.
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        // "Beginning" appears only on the detail screen, so it marks the detail as loaded.
        settle(activity) { "Beginning" in texts(activity) }
        return activity
    }

    @Test
    fun soundTileOpensItsDetailWithPracticeWords() {
        val activity = openSound()
        assertTrue(activity.supportFragmentManager.fragments.any { it is DetailsAmericanSoundsFragment })
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("long e", "Beginning", "see /siː/", "tea /tiː/")))
        activity.findViewById<View>(R.id.imbAudioEnUs).performClick()
        // Pressing the US audio button must raise no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun viewAllOpensTheSpellingWordList() {
        val activity = openSpellingWordList()
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoadMoreSpellingWordListFragment })
        assertTrue(texts(activity).containsAll(listOf("green /ɡriːn/", "sheep /ʃiːp/", "sea /siː/")))
    }

    @Test
    fun theSpellingWordListComesBackWhenItsScreenIsRecreated() {
        openSpellingWordList()
        // Rebuilds the activity, and the test expects the spelling-word list fragment to be
        // restored with its words.
        sounds.recreate()
        settle(sounds.get()) { "green /ɡriːn/" in texts(sounds.get()) }
        assertTrue(texts(sounds.get()).containsAll(listOf("green /ɡriːn/", "sheep /ʃiːp/", "sea /siː/")))
    }

    @Test
    fun videoListOpensThePlayerWithItsPlaylist() {
        val activity = openSound()
        // The first "View All" is the lesson-video row's.
        val buttons = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "View All >", View.FIND_VIEWS_WITH_TEXT) }
        buttons.first().performClick()
        settle(activity) { activity.supportFragmentManager.fragments.any { it is LoadMoreYoutubeFragment && it.isResumed } }
        val list = activity.supportFragmentManager.fragments.first { it is LoadMoreYoutubeFragment }
            .requireView().findViewById<RecyclerView>(R.id.rvVertical)
        // Position 1 is the second video, which is laid out only after settle has run the layout
        // passes.
        settle(activity) { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var started: Intent? = null
        // peekNextStartedActivity leaves the intent queued; the also block captures it once it
        // appears.
        settle(activity) { shadowOf(activity).peekNextStartedActivity()?.also { started = it } != null }
        assertEquals(YoutubePlayerActivity::class.java.name, started!!.component!!.className)
        // The tapped video's id goes in VIDEO_IDENTIFICATION and the whole playlist in
        // LIST_VIDEO_IDENTIFICATION, so the player starts on the second of two videos.
        assertEquals("videe2", started!!.getStringExtra("VIDEO_IDENTIFICATION"))
        assertEquals(listOf("videe1", "videe2"), started!!.getStringArrayListExtra("LIST_VIDEO_IDENTIFICATION"))
        val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The player shows the name of the sound whose videos were listed.
        assertEquals("long e", player.findViewById<TextView>(R.id.tvSoundName).text.toString())
    }

    @Test
    fun videoListClosesWhenItsScreenIsRecreated() {
        val activity = openSound()
        val buttons = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "View All >", View.FIND_VIEWS_WITH_TEXT) }
        buttons.first().performClick()
        settle(activity) { activity.supportFragmentManager.fragments.any { it is LoadMoreYoutubeFragment && it.isResumed } }
        // After the rebuild the video list is gone and the sound detail shows instead.
        sounds.recreate()
        settle(sounds.get()) { "Beginning" in texts(sounds.get()) }
        assertTrue(sounds.get().supportFragmentManager.fragments.none { it is LoadMoreYoutubeFragment })
        assertTrue(texts(sounds.get()).containsAll(listOf("long e", "Beginning")))
    }

    // rateApp picks its branch with an unseeded java.util.Random: back is pressed until the branch comes up.
    private fun backUntil(activity: FragmentActivity, shown: () -> Boolean) {
        repeat(60) {
            if (shown()) return
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        assertTrue(shown())
    }

    @Test
    fun backOffersTheWidgetSettingsOrTheRatingWhoseStarsLeadToFeedbackOrTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NavigationEnglishSoundsActivity::class.java).setup().get()
        settle(activity) { "iː" in texts(activity) }
        backUntil(activity) {
            // The condition runs before every press, so the rating_dialog preferences are cleared
            // each time and no state stored there carries from one press to the next.
            app.getSharedPreferences("rating_dialog", 0).edit().clear().commit() // the first five backs may offer the widget
            activity.supportFragmentManager.findFragmentByTag("SettingsFragment") is SettingsWidgetFragment
        }

        // seen starts as whatever dialog already exists. newRating accepts only a RatingDialog
        // that is showing and differs from seen, then records it, so each wait needs a fresh
        // dialog.
        var seen = ShadowDialog.getLatestDialog()
        fun newRating() = (ShadowDialog.getLatestDialog() as? RatingDialog)?.takeIf { it !== seen && it.isShowing }?.also { seen = it }
        backUntil(activity) { newRating() != null }
        // Below the threshold the stars turn the dialog into the feedback form; its text is saved.
        seen!!.findViewById<RatingBar>(R.id.dialog_rating_rating_bar).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        seen!!.findViewById<EditText>(R.id.dialog_rating_feedback).setText("clear sounds")
        seen!!.findViewById<View>(R.id.dialog_rating_button_feedback_submit).performClick()
        // The submitted feedback is written to firebase_database.json in the app's data folder.
        assertTrue(File(Environment.getDataDirectory(), "data/${app.packageName}/firebase_database.json").readText().contains("clear sounds"))

        // Five stars mark the app rated and open its store page.
        app.getSharedPreferences("rating_dialog_session", 0).edit().clear().commit()
        backUntil(activity) { newRating() != null }
        val stars = seen!!.findViewById<RatingBar>(R.id.dialog_rating_rating_bar)
        // A touch at x 10000, far past the bar's width, sets the bar to its maximum; the press and
        // release events complete the gesture.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.onTouchEvent(MotionEvent.obtain(0, 0, it, 10000f, 0f, 0)) }
        assertTrue(AppPreferences.isRateAppPlayStore)
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
