package com.google.android.material.theme.hub.psenon.ui.aies

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FirebaseConfigPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationYouTubeActivityTest {
    @Before
    fun prefs() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        FirebaseConfigPreferences.init(app)
        AdsPreferences.init(app)
        RateApp.init(app)
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        AppPreferences.isFirstBuildRemastered = true
        FirebaseRemoteConfigManager.setCountriesWithExtensionsFunction(true)
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_american_sounds").mkdirs()
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day").mkdirs()
    }

    /** The home grid's YouTube tile (opened with the widget's intent) names the hub by its module name. */
    private fun openHubFromTile(): NavigationYouTubeActivity {
        val widgetTap = Intent().setClassName("com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = shell.findViewById<RecyclerView>(R.id.view_list)
        grid.scrollToPosition(6)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val tap = shadowOf(shell).nextStartedActivity
        val resolved = shell.packageManager.resolveActivity(tap, 0)!!.activityInfo
        assertEquals(NavigationYouTubeActivity::class.java.name, resolved.targetActivity ?: resolved.name)
        Screens.startProviders()
        return Robolectric.buildActivity(NavigationYouTubeActivity::class.java, tap).setup().get()
    }

    @Test
    fun youTubeTileOpensTheHubWithTheFeaturedShelvesAndItsThreeTabs() {
        val hub = openHubFromTile()
        val root = hub.window.decorView
        assertNotNull(Screens.waitForText(root, "Daily life"))
        assertNotNull(Screens.findText(root, "A morning routine in English"))
        assertEquals(3, hub.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())
    }

    @Test
    fun categoriesTabListsTheChannelCategories() {
        val hub = openHubFromTile()
        hub.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_featured_categories
        assertNotNull(Screens.waitForText(hub.window.decorView, "Learning English"))
    }
}
