package com.dortarix.english15000wordwithpicture.vocabularies.navigation

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.navigation.activities.NavigationVocabularyActivity
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationVocabularyActivityTest {
    @Test
    fun vocabularyTileOpensTheModuleWithItsSixTabs() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        AdsPreferences.init(app)
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        AppPreferences.isFirstBuildRemastered = true
        val appData = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        File(appData, "data_american_sounds").mkdirs()
        // The content update leaves one word list per day for the pictures of the day.
        File(appData, "data_pictures_of_the_day/${java.time.LocalDate.now()}.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"elementWords\": [{\"word\": \"apple\", \"fileName\": \"apple.json\"}]}")
        // The home widget's tap opens the home grid; its Vocabulary tile opens the module by class name.
        val widgetTap = Intent().setClassName(app, "com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity")
        val home = Robolectric.buildActivity(MainNavigationActivity::class.java, widgetTap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = home.findViewById<RecyclerView>(R.id.view_list)
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NavigationVocabularyActivity::class.java.name, opened.component?.className)

        val module = Robolectric.buildActivity(NavigationVocabularyActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, module.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        File(appData, "data_pictures_of_the_day").deleteRecursively()
    }
}
