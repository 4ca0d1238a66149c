/*
 * Runs a full-screen activity that hosts one navigation fragment in a container view. onCreate
 * sets up the window before it inflates the layout, then paints the background from stored
 * preferences, then shows the fragment. Fragments are displayed through addFragment and then
 * showFragment, and both work on the shared activeFragment field. Showing a fragment hides the one
 * currently visible and slides the new one in. After the default back handling, every fragment in
 * the manager is removed.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dortarix.english15000wordwithpicture.e_books.navigation.ResourceIds
import com.dortarix.english15000wordwithpicture.e_books.navigation.databinding.ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.ui.MainNavigationEBooksFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

class MainEbooksNavigationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding
    private lateinit var mainNavigationEBooksFragment: MainNavigationEBooksFragment
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Preferences are read once, when the activity object is built, so later changes only apply
     * after the activity is recreated.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    /**
     * activeFragment records which fragment is visible, so showFragment knows what to hide.
     */
    private var isSetupNavigationFragment = false
    private var activeFragment: Fragment? = null

    private fun addFragment(fragment: androidx.fragment.app.Fragment) {

        // The isAdded check stops the same instance from being added twice, which FragmentManager
        // rejects. The simple class name is used as the tag, and setupNavigationFragment finds a
        // restored instance by that tag.
        if (!fragment.isAdded) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()

            transaction.add(
                ResourceIds.id.container_main_navigation_activity,
                fragment, fragment::class.java.simpleName
            )

            // This commit is asynchronous, so isAdded stays false until the transaction runs. It
            // also still commits after state has been saved, but the change may then be lost on
            // restore.
            transaction.commitAllowingStateLoss()
        }
    }

    private fun hideSystemBars() {
        val decorView = window.decorView
        // If the decor view has no insets controller, the system bars stay visible.
        val controller = ViewCompat.getWindowInsetsController(decorView) ?: return
        // A swipe shows the bars for a moment, and they hide again by themselves.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun setupBackground() {
        // A stored color wins over the image. -1 means no color, and it is also the int value of
        // opaque white (0xFFFFFFFF), so that color goes to the image branch.
        if (colorBackground !=null && colorBackground !=-1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            imageBackground?.let {
                // An empty path sets no wallpaper, so the layout's default background stays.
                if (it.isNotEmpty()){
                        SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
                }
            }
        }
    }
    private fun setupNavigationFragment() {
        // Only the first call obtains the fragment (a restored one if present) and adds it if needed.
        // Later calls reuse that instance and only show it.
        if (!isSetupNavigationFragment) {
            mainNavigationEBooksFragment = fragmentManager.findFragmentByTag(
                MainNavigationEBooksFragment::class.java.simpleName
            ) as? MainNavigationEBooksFragment ?: MainNavigationEBooksFragment()

            // This add is skipped when a restored instance is already attached.
            addFragment(mainNavigationEBooksFragment)
            // The show is queued as a second transaction, and the two run in the order they were
            // committed.
            showFragment(mainNavigationEBooksFragment)

            isSetupNavigationFragment = true
        } else {
            showFragment(mainNavigationEBooksFragment)
        }
    }

    private fun setupScreenSettings() {
        window?.let { window ->
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        hideSystemBars()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun showFragment(fragment: androidx.fragment.app.Fragment?) {
        // A null target or the fragment already shown is ignored, so a repeated call does not
        // replay the animation.
        if (fragment == null || fragment == activeFragment) return

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            ResourceIds.anim.design_bottom_sheet_slide_in,
            ResourceIds.anim.design_bottom_sheet_slide_out
        )

        // The previous fragment is hidden, not removed, so its views and state are kept.
        activeFragment?.let { transaction.hide(it) }

        transaction.show(fragment)

        transaction.commitAllowingStateLoss()
        // activeFragment changes at once, even though the transaction runs later.
        activeFragment = fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // Each fragment is removed in its own transaction, after super has done the default
            // back handling.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreenSettings()

        // The binding must exist before setupBackground and setupNavigationFragment run, because
        // they use its views and its container id.
        binding = ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackground()

        setupNavigationFragment()
    }

}
