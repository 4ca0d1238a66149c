/*
 * Hosts a themes screen whose bottom bar switches between a wallpaper fragment and a color picker
 * fragment, which share one container and are hidden and shown rather than replaced. onCreate
 * prepares the full-screen window, inflates the layout, paints the background from preferences,
 * wires the bottom bar, then sets up the wallpaper tab so it is the first visible one. A tab tap
 * goes from TabConfigurator to handleBottomNavigationItemSelected and then to a setup method
 * guarded by a one-time flag. The shared activeFragment field records which fragment is on screen
 * so showFragment can hide it. Child fragments call back through the wallpaper contracts to open a
 * settings fragment, toggle the bottom bar or finish the activity.
 */
package com.dortarix.english15000wordwithpicture.themes.navigation.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.themes.color_picker.fragments.ColorPickerFragment
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts
import com.dortarix.english15000wordwithpicture.themes.navigation.R
import com.dortarix.english15000wordwithpicture.themes.navigation.databinding.ActivityNavigationThemesOfModuleThemesBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments.WallpaperSettingFragment
import com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel.CategoriesWallpaperDataViewModel
import com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel.LoadingStateCategoriesWallpaper
import com.google.android.material.navigation.NavigationBarView
import kotlin.properties.Delegates

/**
 * Implements the three wallpaper contracts so child fragments can ask this activity to finish,
 * open the settings fragment, or hide and show the bottom bar.
 */
class NavigationThemesActivity : AppCompatActivity(),
    WallpapersContracts.OnChangeWallpaperHandler,
    WallpapersContracts.OnStartWallpaperSettingFragmentHandler,
    WallpapersContracts.OnBottomNavigationViewVisibilityHandler {
    private lateinit var binding: ActivityNavigationThemesOfModuleThemesBinding
    /**
     * Every add, show and hide transaction goes through this one manager, and fragments are tagged
     * with their class simple name so they can be found again after recreation.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Null until the first showFragment call; showFragment hides it before showing the next
     * fragment and then replaces it.
     */
    private var activeFragment: Fragment? = null
    private lateinit var wallpaperFragment: WallpaperFragment
    private lateinit var colorPickerFragment: ColorPickerFragment
    /**
     * These flags make fragment lookup or creation, and the view model observation, happen once
     * per activity instance; later tab taps only call showFragment.
     */
    private var isSetupWallpaperFragment = false
    private var isSetupColorPickerFragment = false
    private lateinit var categoriesWallpaperDataViewModel: CategoriesWallpaperDataViewModel
    /**
     * Reading this before onCreate assigns it throws IllegalStateException, because of the notNull
     * delegate.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * setupBackground needs the binding, so it runs after inflation; the wallpaper setup runs last
     * so its fragment is the one shown at start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreenSettings()
        binding = ActivityNavigationThemesOfModuleThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackground()
        bestFrameSizeScreen = bestFrameSizeScreen(this)
        setupBottomNavigationView()
        setupObservationCategoriesWallpaperDataViewModel()
    }

    /**
     * Skips fragments already added, for example those restored by the fragment manager, so the
     * same instance is never added twice; the tag matches the findFragmentByTag lookups in the
     * setup methods.
     */
    private fun addFragment(fragment: Fragment) {
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction().apply {
                add(
                    R.id.container_navigation_themes_activity,
                    fragment,
                    fragment::class.java.simpleName
                )
                // The add is queued, and the show transaction that callers submit next is queued
                // after it on the same manager, so the two run in that order.
                commitAllowingStateLoss()
            }
        }
    }

    private fun getDefaultBackgroundColor(): Int {
        return ContextCompat.getColor(this, R.color.shared_backgroundColor)
    }

    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0004f
    private val fontSmaller: Float = 0.0003f

    private fun handleLoadingState(state: LoadingStateCategoriesWallpaper) {
        when (state) {
            LoadingStateCategoriesWallpaper.LOADING -> {}
            LoadingStateCategoriesWallpaper.LOADED -> {}
            LoadingStateCategoriesWallpaper.LOADED_MORE -> {}
            LoadingStateCategoriesWallpaper.ERROR -> {}
            LoadingStateCategoriesWallpaper.LOADED_DATA_FAVORITE -> {}
        }
    }

    /**
     * Returns without hiding anything when the decor view gives no insets controller.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * A stored color wins over a stored image: any non-null color other than -1 paints clRoot and
     * returns, leaving ivBackGround untouched. With color -1 and a non-empty image string, the
     * image is loaded instead. With neither, the layout's own background stays.
     */
    private fun setupBackground() {
        val imageBackground = AppPreferences.imageBackground
        val colorBackground = AppPreferences.colorBackground
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
            return
        }
        if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }
    }

    private fun setupBottomNavigationView() {
        // Clearing the tint list keeps each menu icon's own colors instead of tinting them with
        // the bar's colors.
        binding.idBottomNavigation.itemIconTintList = null
        val menu = binding.idBottomNavigation.menu
        // A title is replaced only when the translator returns text and the menu item exists;
        // otherwise the title from the menu resource stays.
        Translator.getTranslator(FileNameTranslator.Wallpaper.fileName)?.let { textTranslation ->
            menu.findItem(R.id.id_wallpaper_of_module_themes)?.apply {
                title = textTranslation
            }
        }

        Translator.getTranslator(FileNameTranslator.Conversation.fileName)?.let { textTranslation ->
            menu.findItem(R.id.id_colors_of_module_themes)?.apply {
                title = textTranslation
            }
        }
        binding.idBottomNavigation.setOnItemSelectedListener(TabConfigurator(this))
    }

    /**
     * The first call reuses a color picker restored under its tag or creates a new one, then adds
     * and shows it; later calls only show the instance already held.
     */
    private fun setupColorPickerFragment() {
        if (!isSetupColorPickerFragment) {
            colorPickerFragment = (fragmentManager.findFragmentByTag(
                ColorPickerFragment::class.java.simpleName
            ) as? ColorPickerFragment) ?: ColorPickerFragment()
            addFragment(colorPickerFragment)
            showFragment(colorPickerFragment)
            isSetupColorPickerFragment = true
        } else {
            showFragment(colorPickerFragment)
        }
    }

    private fun setupObservationCategoriesWallpaperDataViewModel() {
        if (!isSetupWallpaperFragment) {
            // ViewModelProvider scopes the view model to this activity, so the same instance
            // survives configuration changes; the observer is tied to this activity's lifecycle.
            categoriesWallpaperDataViewModel =
                ViewModelProvider(this).get(CategoriesWallpaperDataViewModel::class.java)
            Log.d("categoriesWallpaperDataViewModel", "ViewModel setup complete")

            // Observing needed data from ViewModel
            categoriesWallpaperDataViewModel.loadingStateCategoriesWallpaper.observe(this) {
                handleLoadingState(it)
            }

            wallpaperFragment = (fragmentManager.findFragmentByTag(
                WallpaperFragment::class.java.simpleName
            ) as? WallpaperFragment) ?: WallpaperFragment()
            // After recreation a restored color picker may still be visible; recording it as
            // active lets showFragment hide it when the wallpaper fragment is shown, so both do
            // not appear at once.
            fragmentManager.findFragmentByTag(ColorPickerFragment::class.java.simpleName)?.let {
                if (!it.isHidden) activeFragment = it
            }
            addFragment(wallpaperFragment)
            showFragment(wallpaperFragment)
            // Runs only on the first setup of this activity instance, after the add and show
            // transactions for the wallpaper fragment have been queued.
            categoriesWallpaperDataViewModel.initData(
                0,
                5
            )
            isSetupWallpaperFragment = true
        } else {
            showFragment(wallpaperFragment)
        }
    }

    /**
     * Runs before setContentView: the window is stretched to full size, system bars are hidden,
     * and the screen stays on while this window is visible.
     */
    private fun setupScreenSettings() {
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        hideSystemBars()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun showFragment(fragment: Fragment?) {
        // Returning for the fragment already active avoids an empty transaction and a replay of
        // the slide animation.
        if (fragment == null || fragment == activeFragment) {
            return
        }
        // Hiding the old fragment and showing the new one in a single transaction makes them
        // animate together; activeFragment is updated right away, before the queued transaction
        // runs.
        fragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out
            )
            // Hide the currently active fragment
            activeFragment?.let { hide(it) }
            // Show the new fragment
            show(fragment)
            commitAllowingStateLoss()
        }
        activeFragment = fragment
    }

    /**
     * Each call adds a new WallpaperSettingFragment on a second container above the tabs; the back
     * stack entry lets Back remove it again.
     */
    private fun showWallpaperSettingFragment(imageString: String?, backgroundColor: Int?) {
        val fragmentManager = supportFragmentManager
        fragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction?.let { fragmentTransaction ->
                fragmentTransaction.setCustomAnimations(R.anim.shared_slide_in,R.anim.shared_fade_out)
                fragmentTransaction.add(
                    R.id.container_navigation_themes_activity_for_wallpaper_setting_fragment,
                    WallpaperSettingFragment.newInstance(
                        imageString, backgroundColor
                    ), "WallpaperSettingFragment"
                )
                fragmentTransaction.addToBackStack("WallpaperSettingFragment")
                // Unlike the tab transactions this uses commit, which throws IllegalStateException
                // if called after the activity state has been saved.
                fragmentTransaction.commit()
            }
        } ?: run {
            Log.e("showWallpaperSettingFragment", "Context is not a FragmentActivity")
        }
    }

    override fun onChangeWallpaper() {
        // A wallpaper change reported by a child fragment closes this screen.
        finish()
    }

    override fun onStartWallpaperSettingFragment(imageString: String?, backgroundColor: Int?) {
        showWallpaperSettingFragment(imageString, backgroundColor)
    }

    override fun hide() {
        // Only changes visibility when it differs, so repeated calls neither log nor relayout;
        // GONE also frees the bar's layout space.
        if (binding.idBottomNavigation.visibility != View.GONE) {
            Log.d("TabLayoutVisibility", "Hiding TabLayout")
            binding.idBottomNavigation.visibility = View.GONE
        }
    }

    override fun show() {
        if (binding.idBottomNavigation.visibility != View.VISIBLE) {
            Log.d("TabLayoutVisibility", "Showing TabLayout")
            binding.idBottomNavigation.visibility = View.VISIBLE
        }
    }

    companion object {
        val TAG: String = "NavigationThemesActivity"
        fun newInstance(): NavigationThemesActivity {
            return NavigationThemesActivity()
        }

        /**
         * This extension is declared inside the class, so it can call the activity's private setup
         * methods. It returns true so the tapped item is shown as selected; an unknown item id
         * throws IllegalStateException through error().
         */
        private fun NavigationThemesActivity.handleBottomNavigationItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.id_wallpaper_of_module_themes -> {
                    setupObservationCategoriesWallpaperDataViewModel()
                }

                R.id.id_colors_of_module_themes -> {
                    setupColorPickerFragment()
                }

                else -> {
                    error("Invalid position")
                }
            }
            return true
        }

        /**
         * Holds a reference to the activity and forwards every bottom bar selection to
         * handleBottomNavigationItemSelected.
         */
        private class TabConfigurator(
            private val activity: NavigationThemesActivity
        ) : NavigationBarView.OnItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                return activity.handleBottomNavigationItemSelected(item)
            }
        }
    }
}
