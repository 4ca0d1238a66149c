package com.dortarix.english15000wordwithpicture.activities.navigation.ui

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui.MainNavigationFragment
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.utils.SharedPrefReadNotificationsOnLockScreenServiceManager
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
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
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainNavigationFragment && it.isVisible })
        val grid = activity.findViewById<RecyclerView>(R.id.view_list)
        assertEquals(6, grid.adapter!!.itemCount)

        // The Wallpaper tile asks the shell to open the themes module.
        grid.scrollToPosition(5)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals("com.dortarix.english15000wordwithpicture.themes.navigation.activities.NavigationThemesActivity",
            shadowOf(activity).nextStartedActivity.component?.className)

        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.nav_dynamic_profile
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible })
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
        repeat(100) { if (started.size < 2) { shadowOf(app).nextStartedService?.let { started += it } ?: Thread.sleep(20) } }
        assertEquals(setOf(NotificationsOnLockScreenService::class.java.name to "start",
            NotificationsOnLockFullScreenService::class.java.name to "stop"),
            started.map { it.component!!.className to it.action!!.substringAfterLast('.') }.toSet())

        // Notifications: the runtime prompt first; denied, its dialog leads to the app's settings.
        val notificationsAsk = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, notificationsAsk.requestedPermissions.single())
        fun dialog(title: String) = ShadowDialog.getShownDialogs().distinct().single { it.findViewById<TextView>(R.id.title)?.text == title }
        val phoneState = dialog("Phone call.")
        val drawOverApps = dialog("Reminder notifications have been turned off")
        phoneState.findViewById<TextView>(R.id.doneButton).performClick()
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        drawOverApps.findViewById<TextView>(R.id.doneButton).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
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
        assertEquals("com.dortarix.english15000wordwithpicture.app_introductions.activities.AppIntroActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
