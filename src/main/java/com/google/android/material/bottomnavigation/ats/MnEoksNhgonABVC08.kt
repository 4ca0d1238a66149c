/*
 * A full-screen activity that keeps the screen on, hides the system bars, and paints either a
 * configured background color or a background image. In onCreate it finds or adds one
 * LoadMoreVideosCollector fragment in R.id.container, using the class simple name as its tag. It
 * then passes that fragment to showFragment. showFragment hides whatever fragment is tracked in
 * currentFragment, shows the new one with custom animations, and records it as current. Back
 * presses go to a BackPressedHandler registered for this activity's lifecycle.
 */
package com.google.android.material.bottomnavigation.ats

import android.os.Bundle
import com.dortarix.english15000wordwithpicture.R
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import shared.ExitBackCallback as BackPressedHandler
import settings.AppearanceSettings as ConfigDefaults
import com.google.android.material.bottomnavigation.databinding.MainEbooksNavigationHostBinding as ActivityYouTubeCaptionBinding
import com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.ui.MainNavigationEBooksFragment as LoadMoreVideosCollector
import images.ImageLoader

class MnEoksNhgonABVC08 : AppCompatActivity() {

    lateinit var binding: ActivityYouTubeCaptionBinding

    lateinit var mainNavigationEBooksFragment: LoadMoreVideosCollector
    /**
     * Starts false on every new instance and is set after the first find-or-add pass in onCreate.
     */
    var ebooksFragmentAdded = false

    /**
     * The fragment currently shown in the container, or null before the first showFragment call.
     */
    var currentFragment: Fragment? = null

    val navigationFragmentManager = supportFragmentManager

    /**
     * Both settings are read once, when the activity object is constructed, so later changes apply
     * only to new instances.
     */
    val imageUrl = ConfigDefaults.getBackgroundImageUrl()
    val backgroundColor = ConfigDefaults.getBackgroundColor()

    fun showFragment(fragment: Fragment?) {
        // A null fragment, or the fragment already shown, is ignored, so repeated calls neither
        // replay the animation nor hide the visible fragment.
        if (fragment == null || fragment == currentFragment) return

        val transaction = navigationFragmentManager.beginTransaction()
        // view_l_a is the enter animation and view_l_b the exit animation for this transaction.
        transaction.setCustomAnimations(
            R.anim.view_l_a,
            R.anim.view_l_b
        )

        currentFragment?.let {
            transaction.hide(it)
        }

        transaction.show(fragment)
        // Commits even after the activity state has been saved, where commit would throw.
        transaction.commitAllowingStateLoss()

        // Recorded right after the commit is scheduled, so the next call hides this fragment.
        currentFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let { win ->
            val layoutParams = win.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = layoutParams
        }

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Hidden bars can be shown again briefly by swiping from the screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // hide the system bars
            hide(519)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // binding must be set before the background code below reads mainLayout and
        // backgroundImage.
        binding = ActivityYouTubeCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback is tied to this activity's lifecycle and receives 12 together with this
        // activity.
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(12, this))

        // -1 means no background color is set, so the background image is used instead
        if (backgroundColor != null && backgroundColor != -1) {
            binding.mainLayout.setBackgroundColor(backgroundColor)
        } else if (!imageUrl.isNullOrEmpty()) {
            // Reached only when no usable color is set. If the URL is also null or empty, the
            // layout keeps its own background.
            ImageLoader.instance.load(imageUrl, binding.backgroundImage)
        }

        // The flag lives on this instance, so a recreated activity reuses the restored fragment by tag.
        if (!ebooksFragmentAdded) {
            // Reuses a fragment that the manager restored under the class simple name, and creates
            // a new one only when none is found.
            mainNavigationEBooksFragment = (navigationFragmentManager.findFragmentByTag(
                LoadMoreVideosCollector::class.java.simpleName
            ) as? LoadMoreVideosCollector) ?: LoadMoreVideosCollector()
            // Adding only when the fragment is not already added keeps a restored fragment from
            // getting a second copy in the container.
            if (!mainNavigationEBooksFragment.isAdded) {
                val transaction = navigationFragmentManager.beginTransaction()
                transaction.add(
                    R.id.container,
                    mainNavigationEBooksFragment,
                    LoadMoreVideosCollector::class.java.simpleName
                )
                transaction.commitAllowingStateLoss()
            }

            showFragment(mainNavigationEBooksFragment)
            ebooksFragmentAdded = true
        } else {
            // Runs only when the flag is already true on this instance, which means
            // mainNavigationEBooksFragment was assigned in the branch above.
            showFragment(mainNavigationEBooksFragment)
        }
    }
}
