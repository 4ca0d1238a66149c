package com.dortarix.english15000wordwithpicture.wallpapers

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment
import com.dortarix.english15000wordwithpicture.wallpapers.fragments.WallpaperFragment
import com.dortarix.english15000wordwithpicture.wallpapers.model.CategoriesWallpaperDataViewModel
import com.dortarix.english15000wordwithpicture.wallpapers.model.LoadingStateCategoriesWallpaper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {
    private fun settle(until: () -> Boolean = { true }) {
        var waited = 0
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } while ((!until() || waited < 5) && ++waited < 200)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** The wallpaper tab as NavigationActivity opens it: the categories of the content pack, a tap on a
     *  thumbnail opens the setting screen, and Change saves that wallpaper as the background. */
    @Test
    fun listsTheCategoriesAndSetsTheTappedWallpaper() {
        val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        val content = File(System.getProperty("content.dir"), "data_wallpaper")
        UnzipFile.unzip(File(content, "data_root_wallpaper.zip"), appDir)
        content.resolve("image").copyRecursively(File(appDir, "data_wallpaper/image"), overwrite = true)
        AppPreferences.codeLanguageLearn = "en" // chosen at the first run
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container })
        activity.supportFragmentManager.beginTransaction().add(R.id.container, WallpaperFragment.newInstance()).commitNow()
        val viewModel = ViewModelProvider(activity)[CategoriesWallpaperDataViewModel::class.java]
        viewModel.initData(0, 5)
        settle { viewModel.loadingStateCategoriesWallpaper.value == LoadingStateCategoriesWallpaper.LOADED }

        val categories = activity.findViewById<RecyclerView>(R.id.verticalRvTopic)
        categories.measure(exactly(1080), exactly(1920)); categories.layout(0, 0, 1080, 1920)
        val row = categories.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sea", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        val thumbnails = row.findViewById<RecyclerView>(R.id.horizontalRv)
        assertEquals(4, thumbnails.adapter!!.itemCount) // three wallpapers and the "more" cell

        thumbnails.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val setting = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperSettingFragment>().single()
        setting.requireView().findViewById<Button>(R.id.btnChange).performClick()
        settle()
        assertEquals("sea_2.png", AppPreferences.imageBackground)
    }
}
