package com.dortarix.english15000wordwithpicture.conversations.navigation

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.conversations.navigation.activities.NavigationConversationsActivity
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.ui.MainConversationsNavigationFragment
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
        val hub = Robolectric.buildActivity(NavigationConversationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = hub.findViewById<RecyclerView>(R.id.view_list)
        // Without the extension countries setting: one conversations tile and the examples tile.
        assertEquals(listOf("Conversations", "Examples"), Screens.visibleTexts(grid))

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals("com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities.CategoriesListIntroDialogueActivity",
            intent.component!!.className)
        assertEquals("data_root_conversation", intent.getStringExtra("DATA_ROOT_PATH"))
    }

    @Test
    fun rotatedHubShowsOneGrid() {
        val hub = Robolectric.buildActivity(NavigationConversationsActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, hub.get().supportFragmentManager.fragments.count { it is MainConversationsNavigationFragment })
    }
}
