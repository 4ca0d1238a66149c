/*
 * Robolectric tests that drive the YouTube hub opened by YouTubeRoute: each test starts from the
 * preference state seeded in the @Before, opens the hub from the home grid's tile, then clicks
 * rows, tabs and buttons and checks the fragments, started intents and texts that follow. Clicks
 * only post their work, so the main looper is idled by hand after each one, and text waits poll
 * with short sleeps because lists fill off the main thread. Screens nested inside the tab pager
 * are found by walking every child fragment manager recursively. Voice input is simulated by
 * handing results to the latest shadow speech recognizer, which exists only once a screen's mic
 * button has created it.
 */
package com.google.android.material.theme.hub.psenon.ui.aies

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments.FeaturedChannelsListDataFragment
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 as PlaylistVideosFragment
import com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts.RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA as LoadMoreVideosFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yout_veos_om_nnel_ata.fagnts.RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ as ChannelVideosFragment
import com.google.android.youtube.helpers.fragments.intro.IntroInAppPurchaseDialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import unnamed.FirebaseConfigPreferences

/** The YouTube hub beyond NavigationYouTubeActivityTest: intro, interstitial, shelves, categories, load-more, voice search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YouTubeHubListsTest {
    /**
     * Runs before every test, so each one starts from the same first-run, content-downloaded state
     * and tests cannot depend on one another's order.
     */
    @Before
    fun prefs() = YouTubeRoute.prefs()

    /** Taps the list row that shows [text]. */
    private fun tapRow(root: View, text: String) {
        // The found view is usually a TextView deep inside the row; climbing until the parent is
        // the RecyclerView reaches the row view that carries the adapter's click listener. If the
        // text is not inside any RecyclerView, the cast throws once the climb passes the window's
        // root view.
        var row: View = Screens.waitForText(root, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Runs the fragment transaction the click posted, so the caller can look up the next
        // screen straight away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown screen of type F, the tab pager's pages included. */
    private inline fun <reified F : Fragment> NavigationYouTubeActivity.screen(): View =
        all(supportFragmentManager.fragments).filterIsInstance<F>().last().requireView()

    /**
     * Depth-first, with each parent listed before its children: a pager fragment holding two pages
     * gives [pager, page1, page2], and screen() takes the last match in this order.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Polls up to 1500 times at 10 ms each, plus idling. Once the text is gone the remaining
     * passes do nothing, and it never fails by itself, so a timeout only shows up in the caller's
     * next assertion.
     */
    private fun waitUntilGone(root: View, text: String) =
        repeat(1500) { if (Screens.findText(root, text) != null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

    /**
     * Builds the bundle that recognition listeners read, a RESULTS_RECOGNITION list holding one
     * phrase. It must come after the mic click that makes the screen create its recognizer.
     */
    private fun speak(phrase: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })

    @Test
    fun theHubOpensWithThePurchaseIntroWhosePremiumButtonOpensThePurchaseScreen() {
        val hub = YouTubeRoute.hubFromTile()
        // The intro is found by the tag "GameResultDialog"; the cast throws if the hub did not
        // show it.
        val intro = hub.supportFragmentManager.findFragmentByTag("GameResultDialog") as IntroInAppPurchaseDialogFragment
        intro.requireView().findViewById<View>(R.id.premium_button).performClick()
        // Clicking premium starts PurchaseActivity without dismissing the dialog, which is why the
        // same view is still there for the close click.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        intro.requireView().findViewById<View>(R.id.close_button).performClick()
        // The dialog's removal is posted, so the tag lookup returns null only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(hub.supportFragmentManager.findFragmentByTag("GameResultDialog"))
    }

    /** Unpaid, the hub asks Mobile Ads for an interstitial when a detail screen closes; with no fill the list shows on. */
    @Test
    fun aShelfVideoOpensTheStudyStyleScreenAndLeavingItAsksForAnInterstitialThatHasNoFill() {
        val hub = YouTubeRoute.hubFromTile()
        val root = hub.window.decorView
        // A fresh configuration is installed here; after the detail screen closes, assertNotSame
        // treats a replaced global configuration as the sign that the hub prepared an ad request.
        val before = RequestConfiguration.Builder().build()
        MobileAds.setRequestConfiguration(before)
        tapRow(root, "At the shop")
        assertNotNull(hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().singleOrNull())
        hub.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(before, MobileAds.getRequestConfiguration())
        assertNull(hub.supportFragmentManager.fragments.filterIsInstance<StudyStyleSelectionFragment>().singleOrNull())
        // No activity is started because the interstitial has no fill; the hub list is expected to
        // stay shown instead.
        assertNull(shadowOf(hub).nextStartedActivity)
        assertTrue(Screens.findText(root, "Daily life")!!.isShown)
    }

    /** A shelf video's study screen opens that video's captions (read captions, beginner). */
    @Test
    fun aShelfVideoOpensItsCaptions() {
        val hub = YouTubeRoute.hubFromTile()
        tapRow(hub.window.decorView, "At the shop")
        val picker = hub.screen<StudyStyleSelectionFragment>()
        // Waits up to 1500 × 10 ms for the picker's loading layout to leave VISIBLE, because the
        // cards are clicked only after it hides.
        repeat(1500) { if (picker.findViewById<View>(R.id.loading_layout).visibility == View.VISIBLE) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        picker.findViewById<View>(R.id.read_captions_card).performClick()
        picker.findViewById<View>(R.id.easy_mode_card).performClick()
        // Robolectric does not launch started activities, so the captions screen is built by hand
        // from the intent the picker issued.
        val captions = Robolectric.buildActivity(VideoCaptionsActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        assertNotNull(Screens.waitForText(captions.window.decorView, "Hello, can I help you?"))
    }

    /** A shelf's "more" opens the load-more screen: its pages, the first page's videos. */
    @Test
    fun aShelfsMoreOpensTheCategorysFurtherVideos() {
        val hub = YouTubeRoute.hubFromTile()
        var shelf: View = Screens.waitForText(hub.window.decorView, "Daily life")!!
        // Climbing to the shelf row scopes the following findViewById to this shelf's own "more"
        // button instead of another shelf's.
        while (shelf.parent !is RecyclerView) shelf = shelf.parent as View
        shelf.findViewById<View>(R.id.shelf_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val more = hub.screen<LoadMoreVideosFragment>()
        assertNotNull(Screens.waitForText(more, "In the kitchen"))
        assertNotNull(Screens.findText(more, "Taking the bus"))
        // "1" is the first page's number in the load-more screen's page list.
        assertNotNull(Screens.findText(more, "1"))
    }

    /** Categories tab → a category's channels → a channel's videos: its second page, then a voice search (microphone already allowed). */
    @Test
    fun aCategoryOpensItsChannelsWhoseVideosAreSearchedByVoice() {
        // The permission is granted before the hub starts, so the mic goes straight to
        // recognition; the last test instead covers the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val hub = YouTubeRoute.hubFromTile()
        // Setting selectedItemId fires the bottom navigation's selection listener, just as a tap
        // would.
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_categories
        tapRow(hub.window.decorView, "Learning English")
        val channels = hub.screen<FeaturedChannelsListDataFragment>()
        assertNotNull(Screens.findText(channels, "Learning English"))
        tapRow(channels, "English Channel")
        val videos = hub.screen<ChannelVideosFragment>()
        assertNotNull(Screens.waitForText(videos, "A morning routine in English"))
        // Scrolling to position 1 binds page "2" in the page list, so the text search can find it.
        videos.findViewById<RecyclerView>(R.id.rv_pages).scrollToPosition(1)
        Screens.waitForText(videos, "2")!!.performClick()
        assertNotNull(Screens.waitForText(videos, "Asking for directions"))
        val search = videos.findViewById<EditText>(R.id.search_input)
        search.setText("a")
        search.setText("")
        videos.findViewById<View>(R.id.voice_button).performClick()
        speak("weather")
        // The page-2 video disappearing shows that the voice-search result has replaced the page's
        // list.
        waitUntilGone(videos, "Asking for directions")
        assertEquals("weather", search.text.toString())
        assertNotNull(Screens.findText(videos, "Talking about the weather"))
    }

    /** The playlist's mic asks for the microphone; once allowed, the recognised words are searched for. */
    @Test
    fun aPlaylistsVideosAreSearchedByVoiceOnceTheMicrophoneIsAllowed() {
        val hub = YouTubeRoute.hubFromTile()
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_channels
        tapRow(hub.window.decorView, "English Channel")
        // Tab index 1 is the channel's Playlists tab on this route.
        hub.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        tapRow(hub.window.decorView, "English basics")
        val videos = hub.screen<PlaylistVideosFragment>()
        assertNotNull(Screens.waitForText(videos, "Colours around us"))
        videos.findViewById<View>(R.id.voice_input_btn).performClick()
        // The microphone was not granted here, so the click records a RECORD_AUDIO request; the
        // test then answers it by passing the recorded request code and a grant to
        // onRequestPermissionsResult.
        val ask = shadowOf(hub).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, ask.requestedPermissions.single())
        hub.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        speak("numbers")
        waitUntilGone(videos, "Colours around us")
        assertNotNull(Screens.findText(videos, "Numbers one to ten"))
    }
}
