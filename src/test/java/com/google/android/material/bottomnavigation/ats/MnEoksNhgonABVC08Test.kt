/*
 * Builds the MnEoksNhgonABVC08 activity under Robolectric after setting up AppPreferences, lets
 * the main looper run, lays out its grid so the first tile has a view holder, clicks that tile and
 * checks which activity the click started. The second test recreates the activity and counts the
 * MainNavigationEBooksFragment instances that come back.
 */
package com.google.android.material.bottomnavigation.ats

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.ui.MainNavigationEBooksFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.ui.NavigationReadingBooksActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-books module's second host (nothing in the app opens it) shows the module's tiles. */
@RunWith(RobolectricTestRunner::class)
class MnEoksNhgonABVC08Test {
    @Test
    fun itHostsTheEbooksTilesWhoseFirstOpensTheReadingBooks() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(MnEoksNhgonABVC08::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = host.findViewById<RecyclerView>(R.id.view_list)
        // RecyclerView creates view holders only while laying out, so without this layout
        // findViewHolderForAdapterPosition(0) returns null and the !! throws; the 20000 px height
        // leaves room for the tiles.
        grid.layout(0, 0, 1080, 20000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity is the intent the click sent, and its component must name the
        // reading-books activity.
        assertEquals(NavigationReadingBooksActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun aRecreatedHostKeepsOneEbooksFragment() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MnEoksNhgonABVC08::class.java).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation must restore the fragment without adding a second copy, so exactly one
        // instance is expected.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<MainNavigationEBooksFragment>().size)
    }
}
