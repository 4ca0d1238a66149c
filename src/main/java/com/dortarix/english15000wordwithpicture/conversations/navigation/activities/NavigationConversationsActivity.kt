/*
 * Shows the conversations navigation screen in a full-window activity. onCreate stretches the
 * window, hides the system bars, keeps the screen on, inflates the layout and then attaches the
 * navigation fragment. addFragment attaches a fragment to the container, using its simple class
 * name as the tag. showFragment hides the fragment in activeFragment and shows the new one.
 * setupNavigationFragment joins the two and uses that tag to find a fragment the manager restored.
 * On back, the fragments the manager still holds are removed after the default handling.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dortarix.english15000wordwithpicture.conversations.navigation.R
import com.dortarix.english15000wordwithpicture.conversations.navigation.databinding.ActivityNavigationConversationsOfModuleNavigationBinding
import com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.ui.MainConversationsNavigationFragment
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

class NavigationConversationsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNavigationConversationsOfModuleNavigationBinding
    private lateinit var navigationFragment: MainConversationsNavigationFragment
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0004f
    private val fontSmaller: Float = 0.0003f
    private var activeFragment: Fragment? = null
    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    private var isSetupNavigationFragment = false

    /**
     * The isAdded check skips a fragment that is already attached, so a repeated call with the
     * same instance adds no second copy. The tag is what setupNavigationFragment searches for.
     */
    private fun addFragment(fragment: Fragment) {
        if (!fragment.isAdded) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(
                R.id.container_navigation_conversations_activity,
                fragment,
                fragment.javaClass.getSimpleName()
            )
            transaction.commitAllowingStateLoss()
        }
    }

    private fun hideSystemBars() {
        val windowInsetsController =
            androidx.core.view.ViewCompat.getWindowInsetsController(window.decorView) ?: return

        // Configurar el comportamiento para que los barers se oculten con gestos
        windowInsetsController.systemBarsBehavior =
            androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Ocultar las barers del sistema
        windowInsetsController.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    }

    private fun setupNavigationFragment() {
            if (!isSetupNavigationFragment) {
                // Looking the fragment up by its tag first lets a fragment restored by the manager
                // be reused. A new one is made only when none is found.
                navigationFragment = fragmentManager.findFragmentByTag(
                    MainConversationsNavigationFragment::class.java.simpleName
                ) as? MainConversationsNavigationFragment ?: MainConversationsNavigationFragment()
                addFragment(navigationFragment)
                showFragment(navigationFragment)
                isSetupNavigationFragment = true
            }else{
                // Later calls only show it, and showFragment does nothing if it is already the
                // active fragment.
                showFragment(navigationFragment)
            }
    }

    private fun showFragment(fragment: Fragment?) {
            // Null or the already active fragment is a no-op, so the slide animations run only on
            // a real switch.
            if (fragment != null && fragment != activeFragment) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out
            )
            if (activeFragment != null) {
                // The previous fragment is hidden rather than removed, so it keeps its state and
                // stays in the manager.
                transaction.hide(activeFragment!!)
            }
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
            // activeFragment is updated as soon as the transaction is committed, before it runs,
            // so the next call will hide this fragment.
            activeFragment = fragment
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // This runs after the default back handling, and each fragment still listed is removed
            // in its own transaction.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }

        // Hide the status bar and navigation bar
        hideSystemBars()

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding= ActivityNavigationConversationsOfModuleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bestFrameSizeScreen= bestFrameSizeScreen(this)
        // This runs last, after setContentView, so the container the transaction targets is part
        // of the inflated layout.
        setupNavigationFragment()
    }
}
