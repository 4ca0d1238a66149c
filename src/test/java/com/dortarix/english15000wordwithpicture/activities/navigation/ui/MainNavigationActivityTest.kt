/*
 * Tests MainNavigationActivity launched with the home widget's intent, under a plain Application,
 * so prefs() initialises the stores before each test. Most tests mark the first build done and
 * create the sounds and pictures-of-the-day folders, as for a returning user. The first-run and
 * language tests leave that flag off so the shell starts the intro. The tests cover the home
 * grid's tiles, the country list read from content.dir's remote config, the profile switches that
 * start and stop lock-screen services, the language chosen in the intro, and the permission
 * dialogs shown at start.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.ui

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui.MainNavigationFragment
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.app_introductions.activities.AppIntroActivity
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefReadNotificationsOnLockScreenServiceManager
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.theme.hub.psenon.ui.aies.NavigationYouTubeActivity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavigationActivityTest {
    // The home widget's tap (VocabularyDisplayWidget) opens the shell by this class name.
    private val widgetTap = Intent().setClassName(
        "com.dortarix.english15000wordwithpicture",
        "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity"
    )

    /**
     * Runs before every test. The init calls must come before any property is written, and the
     * study type is reset so every test sees the LEARN_ENGLISH grid.
     */
    @Before
    fun prefs() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        AdsPreferences.init(app)
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
    }

    @Test
    fun widgetTapOpensTheHomeGridItsThemesTileAndTheProfileTab() {
        AppPreferences.isFirstBuildRemastered = true
        listOf("data_american_sounds", "data_pictures_of_the_day").forEach {
            File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/$it").mkdirs()
        }
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // At start, the visible fragment is the home grid.
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainNavigationFragment && it.isVisible })
        val grid = activity.findViewById<RecyclerView>(R.id.view_list)
        // A first launch shows six tiles; the country-dependent seventh tile appears only on a
        // later launch, as the country test shows.
        assertEquals(6, grid.adapter!!.itemCount)

        // The Wallpaper tile asks the shell to open the themes module.
        grid.scrollToPosition(5)
        // The tall layout binds row 5, so its view holder is not null.
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals("com.dortarix.english15000wordwithpicture.themes.navigation.activities.NavigationThemesActivity",
            shadowOf(activity).nextStartedActivity.component?.className)

        // Selecting the profile item shows ProfileFragment once the looper is idled.
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.nav_dynamic_profile
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible })
    }

    /**
     * Runs the main looper's tasks that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 times, idling and sleeping 25 ms (about 5 s), while the condition is false.
     * It then asserts the condition, so a timeout fails the test here.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (!done()) { idle(); Thread.sleep(25) } }
        assertTrue(done())
    }

    /** A returning user's tap on the widget: the shell with its content folders present. */
    private fun shell(): MainNavigationActivity {
        AppPreferences.isFirstBuildRemastered = true
        listOf("data_american_sounds", "data_pictures_of_the_day").forEach {
            File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/$it").mkdirs()
        }
        // Idles after setup so the shell's posted work has run before the caller looks at the
        // screen.
        return Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get().also { idle() }
    }

    @Test
    fun fetchedCountryListShowsTheYouTubeTileOnTheNextTap() {
        shell() // fetches the shipped remote config, which lists this device's country
        // The second launch uses the config the first one stored, so the grid shows a seventh
        // tile.
        val home = shell()
        val grid = home.findViewById<RecyclerView>(R.id.view_list)
        assertEquals(7, grid.adapter!!.itemCount)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        // The started intent is resolved through the package manager. Its targetActivity, the
        // field that names an activity-alias's target, is what the test compares.
        val hub = home.packageManager.resolveActivity(shadowOf(home).nextStartedActivity, 0)!!.activityInfo
        assertEquals(NavigationYouTubeActivity::class.java.name, hub.targetActivity)

        val shipped = System.getProperty("content.dir")
        val other = Files.createTempDirectory("config").toFile()
        // A config whose only country is VN replaces the shipped one. The tile count below shows
        // this device's country is no longer listed.
        File(other, "remote_config.json").writeText("""{"countries_with_extensions_function": "[{\"name\":\"Viet Nam\",\"code\":\"VN\"}]"}""")
        System.setProperty("content.dir", other.path)
        // The finally block restores content.dir even if the assertion fails, so later tests read
        // the shipped content.
        try {
            shell()
            // The second launch after the new config goes back to six tiles.
            assertEquals(6, shell().findViewById<RecyclerView>(R.id.view_list).adapter!!.itemCount)
        } finally {
            System.setProperty("content.dir", shipped)
        }
    }

    @Test
    fun profileSwitchesStartAndStopTheirServices() {
        val app = RuntimeEnvironment.getApplication()
        val home = shell()
        home.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.nav_dynamic_profile
        idle()
        // Clicks a switch and waits for the next service start the app requests.
        fun toggle(id: Int): Pair<String, String> {
            home.findViewById<CompoundButton>(id).performClick()
            var started: Intent? = null
            // started keeps the first intent found, so later polls cannot overwrite it with null.
            waitFor { started = started ?: shadowOf(app).nextStartedService; started != null }
            // Only the action's last segment is kept, so results compare as plain start or stop.
            return started!!.component!!.className to started!!.action!!.substringAfterLast('.')
        }
        val fullScreen = NotificationsOnLockFullScreenService::class.java
        val onTop = NotificationsOnLockScreenService::class.java
        // Nothing is reported as running yet, and turning each switch on sends start.
        assertEquals(fullScreen.name to "start", toggle(R.id.swLockScreenNotifications))
        assertEquals(onTop.name to "start", toggle(R.id.swNotificationsOnTop))
        // Both services are reported as running before each switch is clicked again and stop is
        // expected.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(fullScreen, onTop).map {
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) } })
        assertEquals(fullScreen.name to "stop", toggle(R.id.swLockScreenNotifications))
        assertEquals(onTop.name to "stop", toggle(R.id.swNotificationsOnTop))
    }

    @Test
    fun languagePickedInTheIntroShowsOnTheProfileRow() {
        // Starts the manifest's providers before the intro's screens load.
        Screens.startProviders()
        AppPreferences.isFirstBuildRemastered = false
        val first = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        // The intro is built from the intent the shell started on this first run.
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        val continueButton = intro.findViewById<View>(R.id.btn_continue)
        // Waits until the continue button is shown; waitFor fails the test after about 5 s.
        waitFor { continueButton.visibility == View.VISIBLE }
        continueButton.performClick()
        idle()
        val picker = intro.supportFragmentManager.findFragmentById(R.id.fragment_container_app_intro_activity)!!.requireView()
        // Opens a language row's dialog, filters it by name, taps the first match and confirms.
        // The row gets its click listener only after the picker has loaded, hence the wait.
        fun pick(row: Int, tag: String, name: String) {
            waitFor { picker.findViewById<View>(row).hasOnClickListeners() }
            picker.findViewById<View>(row).performClick()
            idle()
            val dialog = intro.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            // Setting the search text filters the list, and idling lets the filtered rows lay out
            // before the first is clicked.
            dialog.findViewById<TextView>(R.id.edtSearch).text = name
            idle()
            dialog.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
            dialog.findViewById<View>(R.id.btnOK).performClick()
            idle()
        }
        pick(R.id.tvShowSingleChoiceSpinnerLearn, "LearnLanguageSpinner", "English")
        // The language chosen here for speaking is the one the profile row must show at the end.
        pick(R.id.tvShowSingleChoiceSpinnerSpeak, "SpeakLanguageSpinner", "Tiếng Việt")
        picker.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        // This continue click ends the intro, and the shell is built from the intent it starts.
        continueButton.performClick()
        val home = Robolectric.buildActivity(MainNavigationActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        home.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.nav_dynamic_profile
        idle()
        assertEquals("Tiếng Việt", home.findViewById<TextView>(R.id.tvSetLanguage).text.toString())
    }

    @Test
    fun permissionDialogsAskForTheirPermissionsAndLockScreenServicesFollowTheirSwitches() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.isFirstBuildRemastered = true
        listOf("data_american_sounds", "data_pictures_of_the_day").forEach {
            File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/$it").mkdirs()
        }
        // Lock-screen switch on (service not running); lock full-screen switch off while its service still runs.
        SharedPrefReadNotificationsOnLockScreenServiceManager(app).setServiceRunning(true)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, NotificationsOnLockFullScreenService::class.java) }))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = ArrayList<Intent>()
        // Collects up to two started services over at most 100 rounds, sleeping 20 ms when none is
        // queued. Their order is not fixed, so they are compared as a set.
        repeat(100) { if (started.size < 2) { shadowOf(app).nextStartedService?.let { started += it } ?: Thread.sleep(20) } }
        assertEquals(setOf(NotificationsOnLockScreenService::class.java.name to "start",
            NotificationsOnLockFullScreenService::class.java.name to "stop"),
            started.map { it.component!!.className to it.action!!.substringAfterLast('.') }.toSet())

        // Notifications: the runtime prompt first; denied, its dialog leads to the app's settings.
        val notificationsAsk = shadowOf(activity).lastRequestedPermission
        // Kept for its request code, which is used below to answer the request as denied.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, notificationsAsk.requestedPermissions.single())
        // distinct drops repeated entries, and single fails unless exactly one shown dialog has
        // the given title.
        fun dialog(title: String) = ShadowDialog.getShownDialogs().distinct().single { it.findViewById<TextView>(R.id.title)?.text == title }
        val phoneState = dialog("Phone call.")
        val drawOverApps = dialog("Reminder notifications have been turned off")
        phoneState.findViewById<TextView>(R.id.doneButton).performClick()
        // The phone-call dialog's done button requests READ_PHONE_STATE.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        drawOverApps.findViewById<TextView>(R.id.doneButton).performClick()
        // The reminder dialog's done button opens the settings screen for drawing over other apps.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // Calling the result directly with DENIED makes the app show a dialog whose done button
        // opens this app's details settings.
        activity.onRequestPermissionsResult(notificationsAsk.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.doneButton).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun firstRunGoesToTheIntro() {
        AppPreferences.isFirstBuildRemastered = false
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        // With the first build not done, the shell starts the intro at once.
        assertEquals("com.dortarix.english15000wordwithpicture.app_introductions.activities.AppIntroActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
