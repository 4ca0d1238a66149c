/*
 * Robolectric tests that drive the themes screen: they build activities, run the main looper
 * through settle, then click rows, swatches and buttons and check the fragments shown and the
 * saved background colour. Each test sets AppPreferences, and any wallpaper files under the app's
 * data directory, before it builds an activity. RecyclerViews are measured and laid out by hand
 * once settle has let their adapters fill, because findViewHolderForAdapterPosition returns a
 * holder only for laid-out rows. The recreation tests check that a rotation restores exactly one
 * copy of each fragment, and that the restored fragment keeps its list or its tapped colour.
 */
package com.dortarix.english15000wordwithpicture.themes

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.dortarix.english15000wordwithpicture.themes.navigation.activities.NavigationThemesActivity
import com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters.LoadMoreWallpaperAdapter
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperLoadMoreFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationThemesActivityTest {
    /**
     * Each pass advances the main looper by 100 ms and sleeps 50 ms of real time so background
     * threads can post. The loop always runs at least six passes, because the condition keeps
     * going while waited is below 5, and it stops at 200 passes. With the default condition that
     * is six passes: 600 ms of looper time and 300 ms of sleep. It returns quietly even if until
     * never holds, and the assertion that follows then fails.
     */
    private fun settle(until: () -> Boolean = { true }) {
        var waited = 0
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } while ((!until() || waited < 5) && ++waited < 200)
    }

    /** The themes module, opened from the home grid: the wallpaper tab lists the content's categories; the colours tab's picker
     *  opens the setting preview with the tapped colour, and Change saves it as the background. */
    @Test
    fun wallpaperTabListsCategoriesAndColourPickerSavesTheBackground() {
        // The app's private directory inside Robolectric's data directory, where the themes screen
        // reads its wallpaper data.
        val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        // The test content comes from the directory named by the "content.dir" system property,
        // which the test run has to set.
        val content = File(System.getProperty("content.dir"), "data_wallpaper")
        UnzipFile.unzip(File(content, "data_root_wallpaper.zip"), appDir)
        // The images go beside the unzipped data, and overwrite = true lets a second run replace
        // files left by an earlier one.
        content.resolve("image").copyRecursively(File(appDir, "data_wallpaper/image"), overwrite = true)
        // The title and translation asserted for the Sea row are read under these two language
        // codes.
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi" // chosen at the first run
        // The home grid's Wallpapers tile (the last one) opens the themes module.
        AppPreferences.isFirstBuildRemastered = true
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        // Only the directories are made, and they stay empty.
        listOf("data_american_sounds", "data_pictures_of_the_day").forEach { File(appDir, it).mkdirs() }
        val home = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        settle()
        val tiles = home.findViewById<RecyclerView>(R.id.view_list)
        // An exact 1080 × 8000 pass is tall enough to bind every tile, so the last tile's holder
        // exists for the click below.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 1080, 8000)
        val homeShadow = shadowOf(home)
        // Drains the activities the home screen started during setup, so the next read returns
        // only the intent from the tile click.
        while (homeShadow.nextStartedActivity != null) Unit
        // itemCount - 1 is the last tile, the Wallpapers one.
        tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1)!!.itemView.performClick()
        val opened = homeShadow.nextStartedActivity
        assertEquals(NavigationThemesActivity::class.java.name, opened.component?.className)
        // Building the themes screen from the captured intent gives it the same extras that the
        // home screen sent.
        val activity = Robolectric.buildActivity(NavigationThemesActivity::class.java, opened).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.verticalRvWallpaper)
        // Row 1 is asserted below, so the wait lasts until the adapter holds at least two rows.
        settle { (categories.adapter?.itemCount ?: 0) > 1 }
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 1080, 1920)
        val row = categories.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sea", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Biển", row.findViewById<TextView>(R.id.tvTitleTranslate).text.toString())

        // Setting selectedItemId switches the tab the same way a tap on the bottom bar does.
        activity.findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_colors_of_module_themes
        settle()
        val swatches = activity.findViewById<GridLayout>(R.id.glColors)
        // The test assumes the grid's children follow the order of themeColors, so child 4 carries
        // the colour at index 4.
        val colour = activity.resources.getIntArray(R.array.themeColors)[4]
        swatches.getChildAt(4).performClick()
        settle()
        // single() fails if the preview is missing or added twice.
        val setting = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperSettingFragment>().single()
        setting.requireView().findViewById<Button>(R.id.btnChange).performClick()
        settle()
        assertEquals(colour, AppPreferences.colorBackground)
        // Saving the colour also finishes the themes screen.
        assertTrue(activity.isFinishing)
    }

    /** Made again from its saved state (a rotation), the screen keeps the one restored wallpaper fragment. */
    @Test
    fun recreatedScreenKeepsOneWallpaperFragment() {
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi" // chosen at the first run
        // No intent and no wallpaper files: only the restored fragments are checked.
        val controller = Robolectric.buildActivity(NavigationThemesActivity::class.java).setup()
        settle()
        controller.recreate()
        settle()
        // A rotation that added a fresh fragment on top of the restored one would give 2 here.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().size)
    }

    /**
     * Gives the view an exact 1080-wide, height-tall size so a RecyclerView binds its visible
     * rows.
     */
    private fun layOut(v: View, height: Int = 1920) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
    }

    /** A category of thirty wallpapers: its "more" screen lists the first twenty, a scroll pages on from the twenty-first,
     *  and made again (a rotation) the screen lists them again. */
    @Test
    fun moreScreenListsTwentyWallpapersThenPagesOnFromTheTwentyFirst() {
        // The wallpaper data is written by hand here, and no archive is unzipped.
        val topics = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_root_wallpaper").apply { mkdirs() }
        val sea = (1..30).map { "sea_$it.png" }
        // The category lists only one wallpaper inline, claims thirty, and names sea.json as the
        // file for the rest.
        File(topics, "element_categories").apply { mkdirs() }.resolve("element_categories_wallpaper_0.json")
            .writeText("""{"identification": "sea", "wallpaperCount": 30, "wallpaper": ["sea_1.png"], "wallpaperElementLoadMore": "sea.json", "translate": {"en": "Sea"}}""")
        // sea.json lists sea_1.png to sea_30.png in order.
        File(topics, "element_topics").apply { mkdirs() }.resolve("sea.json")
            .writeText("""{"identification": "sea", "wallpaper": [${sea.joinToString(",") { "\"$it\"" }}]}""")
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi" // chosen at the first run
        val controller = Robolectric.buildActivity(NavigationThemesActivity::class.java).setup()
        val categories = controller.get().findViewById<RecyclerView>(R.id.verticalRvWallpaper)
        settle { (categories.adapter?.itemCount ?: 0) > 1 }
        layOut(categories)
        // btnMore on the Sea row opens the category's "more" screen.
        categories.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnMore).performClick()
        fun wallpapers() = controller.get().supportFragmentManager.fragments.filterIsInstance<WallpaperLoadMoreFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.verticalRv)
        // Maps each adapter position to its image name, keeping nulls so a missing item shows in
        // the failure message.
        fun shown(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { (list.adapter as LoadMoreWallpaperAdapter).getItemAtPosition(it)?.image }
        settle()
        val list = wallpapers()
        // The first page holds sea_1 to sea_20.
        assertEquals(sea.take(20), shown(list))
        layOut(list, 480) // shorter than the twenty tiles, so it scrolls
        // A 300 px scroll on the 480 px list asks for the next page, and the assertion expects
        // sea_1 to sea_26 afterwards.
        list.scrollBy(0, 300)
        settle()
        assertEquals(sea.take(26), shown(list))

        // After recreation the list starts again from the first twenty, not from the twenty-six
        // shown before it.
        controller.recreate()
        settle()
        assertEquals(sea.take(20), shown(wallpapers()))
    }

    /** Made again (a rotation) while the setting preview of a tapped colour is open, Change still saves that colour. */
    @Test
    fun recreatedSettingPreviewSavesTheTappedColour() {
        AppPreferences.codeLanguageLearn = "en"; AppPreferences.codeLanguageSpeak = "vi" // chosen at the first run
        val controller = Robolectric.buildActivity(NavigationThemesActivity::class.java).setup()
        settle()
        controller.get().findViewById<BottomNavigationView>(R.id.id_bottom_navigation).selectedItemId = R.id.id_colors_of_module_themes
        settle()
        val colour = controller.get().resources.getIntArray(R.array.themeColors)[4]
        controller.get().findViewById<GridLayout>(R.id.glColors).getChildAt(4).performClick()
        settle()
        // The preview is open when the screen is made again, so the restored fragment must carry
        // the tapped colour itself.
        controller.recreate()
        settle()
        controller.get().supportFragmentManager.fragments.filterIsInstance<WallpaperSettingFragment>().single()
            .requireView().findViewById<Button>(R.id.btnChange).performClick()
        settle()
        assertEquals(colour, AppPreferences.colorBackground)
    }
}
