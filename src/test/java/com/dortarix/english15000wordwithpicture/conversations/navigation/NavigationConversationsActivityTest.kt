/*
 * Runs the conversations hub under Robolectric with no intent extras. It checks the grid's tiles
 * with and without the extension countries setting, and that a tile starts the category list with
 * its own DATA_ROOT_PATH. It also checks that recreating the hub still leaves one navigation
 * fragment.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.conversations.navigation.activities.NavigationConversationsActivity
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.ui.MainConversationsNavigationFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversations hub: its grid of sources, a tile opening the category list of its data root. */
@RunWith(RobolectricTestRunner::class)
class NavigationConversationsActivityTest {

    @Test
    fun hubGridOpensASourcesCategoryList() {
        // Built without an intent, so the hub's grid depends only on settings.
        val hub = Robolectric.buildActivity(NavigationConversationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = hub.findViewById<RecyclerView>(R.id.view_list)
        // Without the extension countries setting: one conversations tile and the examples tile.
        assertEquals(listOf("Conversations", "Examples"), Screens.visibleTexts(grid))

        // Position 0 is the conversations tile; the hub records the start of the category list
        // without launching it.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals("com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity",
            intent.component!!.className)
        assertEquals("data_root_conversation", intent.getStringExtra("DATA_ROOT_PATH"))
    }

    /** In the extension countries' fifteen-source list, the eleventh conversation opens its own data root. */
    @Test
    fun eleventhConversationTileOpensItsOwnSource() {
        // Must be set before the hub is built so its grid reads the extended source list.
        FirebaseRemoteConfigManager.setCountriesWithExtensionsFunction(true)
        val hub = Robolectric.buildActivity(NavigationConversationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = hub.findViewById<RecyclerView>(R.id.view_list)
        // A tall exact measure and layout bind every tile, so findViewHolderForAdapterPosition
        // finds each position instead of returning null for rows off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 8000)
        // single() fails on zero or several matches, so exactly one tile may read Conversations
        // 11.
        val tile = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { Screens.visibleTexts(it) == listOf("Conversations 11") }
        tile.performClick()
        assertEquals("data_root_focusenglish", shadowOf(hub).nextStartedActivity.getStringExtra("DATA_ROOT_PATH"))
    }

    @Test
    fun rotatedHubShowsOneGrid() {
        // recreate() destroys the hub and restores it from saved state before the fragments are
        // counted.
        val hub = Robolectric.buildActivity(NavigationConversationsActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // One fragment: the restored one, not the restored one plus a second added again by the
        // new onCreate.
        assertEquals(1, hub.get().supportFragmentManager.fragments.count { it is MainConversationsNavigationFragment })
    }
}
