/*
 * Hosts MainNavigationFragment alone in a plain FragmentActivity. The plain Application does not
 * set up the preference stores, so the test initialises them by hand. It checks how many tiles the
 * grid shows for each study type and which screen the phonology tile opens.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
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
class MainNavigationFragmentTest {
    private fun showGrid(studyType: String): Pair<FragmentActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        // Both stores must be initialised before the study type is written and before the fragment
        // that reads it is added.
        AppPreferences.init(app)
        FirebaseRemoteConfigManager.init(app)
        AppPreferences.typeOfDataTypeStudy = studyType
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MainNavigationFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById(R.id.view_list)
    }

    @Test
    fun phonologyTileOpensTheSoundsModule() {
        val (activity, grid) = showGrid("LEARN_ENGLISH")
        assertEquals(6, grid.adapter!!.itemCount)
        grid.scrollToPosition(4)
        // A layout 20000 px tall binds every row, so the view holder for position 4 exists instead
        // of being null.
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals("com.dortarix.english15000wordwithpicture.english_sounds.navigation.activities.NavigationEnglishSoundsActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun otherLanguagesShowOnlyVocabularyAndWallpapers() {
        // Under this study type the grid keeps only two tiles.
        assertEquals(2, showGrid("LEARN_OTHER_LANGUAGES").second.adapter!!.itemCount)
    }
}
