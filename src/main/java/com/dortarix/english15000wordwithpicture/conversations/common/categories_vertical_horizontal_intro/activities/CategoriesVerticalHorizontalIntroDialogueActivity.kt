/*
 * Shows the categories intro screen as a full-screen activity that keeps the display awake and
 * hides the system bars. onCreate sizes the window, inflates the layout, reads the data root path
 * from the intent, and then connects the view model and the fragment. The view model's loading
 * state is observed only to write log entries. After recreation the fragment is reused if it can
 * be found by its class-name tag; otherwise a new one is created and added to the container.
 * activeFragment records the fragment most recently added, shown or adopted, and showFragment uses
 * it to skip redundant transactions.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.activities

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.fragments.CategoriesVerticalHorizontalIntroFragment
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel.CategoriesVerticalHorizontalIntroViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel.LoadingCategoriesVerticalHorizontalIntro
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

class CategoriesVerticalHorizontalIntroDialogueActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding

    private lateinit var categoriesVerticalHorizontalIntroViewModel: CategoriesVerticalHorizontalIntroViewModel
    private lateinit var categoriesVerticalHorizontalIntroFragment: CategoriesVerticalHorizontalIntroFragment
    private val fragmentManager = supportFragmentManager
    /**
     * Null until the first fragment is added or a restored one is adopted; showFragment compares
     * against it by reference.
     */
    private var activeFragment: Fragment? = null

    /**
     * Makes setupObservationConversation connect the observer and start loading only once per
     * activity instance; a new instance created on recreation starts again from false.
     */
    private var isSetupObservationCategoriesVerticalHorizontalIntro = false
    /**
     * Set from the DATA_ROOT_PATH extra; because it is lateinit, reading it before
     * processIntentExtras assigns it throws.
     */
    private lateinit var dataRootPath : String

    //region font
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig = 0.0005f
    private val fontMedium = 0.0004f
    private val fontSmaller = 0.0003f
    //endregion
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    //region ad
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    /**
     * Read once when the activity object is constructed, so a later remote config change is not
     * seen by this instance.
     */
    private val isCountriesWithoutAds : Boolean = FirebaseRemoteConfigManager.isCountriesWithoutAds()
    //endregion

    private fun addFragment(fragment: Fragment) {
        // Adding the same fragment instance twice would throw, so an already-added fragment is
        // left as it is.
        if (fragment.isAdded) return

        activeFragment?.let { fragmentManager.beginTransaction().hide(it) }

        val fragmentTransaction = this.fragmentManager.beginTransaction()

        // The slide animations apply to the add and show operations in this transaction.
        fragmentTransaction.setCustomAnimations(
            R.anim.design_bottom_sheet_slide_in,
            R.anim.design_bottom_sheet_slide_out
        )
        // The tag is the class simple name, which setupObservationConversation passes to
        // findFragmentByTag to locate the fragment after recreation.
        fragmentTransaction.add(
            R.id.container_categories_vertical_horizontal_intro_dialogue_activity,
            fragment,
            fragment.javaClass.simpleName
        )
        fragmentTransaction.show(fragment)
        // Allowing state loss lets the add go through even after the activity state has been
        // saved, at the risk that it is not part of the restored state.
        fragmentTransaction.commitAllowingStateLoss()

        activeFragment = fragment
    }

    /**
     * Maps each loading state to a debug log entry; no UI changes are made here.
     */
    private fun handleCategoriesIntroDialogueState(state: LoadingCategoriesVerticalHorizontalIntro) {

        when (state) {
            LoadingCategoriesVerticalHorizontalIntro.LOADING -> {
                Log.d(
                    "CategoriesIntroDialogue",
                    "LOADING"
                )
            }

            LoadingCategoriesVerticalHorizontalIntro.LOADED -> {
                Log.d(
                    "CategoriesIntroDialogue",
                    "LOADED"
                )
            }

            LoadingCategoriesVerticalHorizontalIntro.LOADED_FIRST_FIVE_MODEL -> {
                Log.d(
                    "CategoriesIntroDialogue",
                    "LOADED_FIRST_FIVE_MODEL"
                )
            }

            LoadingCategoriesVerticalHorizontalIntro.LOADED_MORE -> {
                Log.d(
                    "CategoriesIntroDialogue",
                    "LOADED_MORE"
                )
            }

            LoadingCategoriesVerticalHorizontalIntro.ERROR -> {
                Log.d(
                    "CategoriesIntroDialogue",
                    "ERROR"
                )
            }

            else -> {
                // Reached for any state not listed above.
                Log.d(
                    "CategoriesIntroDialogue",
                    "ERROR_UNKNOWN"
                )
            }
        }
    }

    private fun hideSystemBars() {
        // Returns early when no controller is available for the decor view, and the bars then stay
        // visible.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            ?: return

        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Hide all system bars.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun processIntentExtras() {
        val intent = intent
        if (intent.extras != null) {
            // A non-null extras bundle without this key gives an empty string.
            dataRootPath      = intent.getStringExtra("DATA_ROOT_PATH") ?: ""
        }
    }

    private fun setupObservationConversation() {
        if (!isSetupObservationCategoriesVerticalHorizontalIntro) {
            // ViewModelProvider returns the same view model across a configuration change, so its
            // loading state can outlive this activity instance.
            categoriesVerticalHorizontalIntroViewModel = ViewModelProvider(this)[CategoriesVerticalHorizontalIntroViewModel::class.java]
            categoriesVerticalHorizontalIntroViewModel.loadingCategoriesVerticalHorizontalIntro.observe(this) {
                handleCategoriesIntroDialogueState(
                    it
                )
            }
            // The path is passed before any page loading is started below.
            categoriesVerticalHorizontalIntroViewModel.setDataRootPath(dataRootPath)

            val restoredFragment = fragmentManager.findFragmentByTag(
                CategoriesVerticalHorizontalIntroFragment::class.java.simpleName
            ) as? CategoriesVerticalHorizontalIntroFragment

            // On a first launch there is no restored fragment, so initPages(0, 10) is called.
            // After a rotation the fragment is found by tag and the retained view model already
            // holds a state, so loading is skipped. If a restored fragment exists but the state is
            // null, as with a freshly created view model, loading still runs.
            if (restoredFragment == null || categoriesVerticalHorizontalIntroViewModel.loadingCategoriesVerticalHorizontalIntro.value == null) {
                categoriesVerticalHorizontalIntroViewModel.initPages(0, 10)
            }

            // A restored fragment is already attached by the fragment manager, so it is only
            // adopted and not added a second time.
            if (restoredFragment != null) {
                categoriesVerticalHorizontalIntroFragment = restoredFragment
                activeFragment = restoredFragment
            } else {
                categoriesVerticalHorizontalIntroFragment = CategoriesVerticalHorizontalIntroFragment.newInstance()
                addFragment(categoriesVerticalHorizontalIntroFragment)
            }
            isSetupObservationCategoriesVerticalHorizontalIntro = true

        } else {
            // On later calls the existing fragment is only made visible.
            showFragment(categoriesVerticalHorizontalIntroFragment)
        }
    }

    private fun showFragment(fragment: Fragment?) {
        // A null fragment or the one already active needs no transaction.
        if (fragment != null && fragment != activeFragment) {
            activeFragment?.let { fragmentManager.beginTransaction().hide(it) }

            val fragmentTransaction = this.fragmentManager.beginTransaction()
            fragmentTransaction.show(fragment)
            // commitNow applies the show synchronously before activeFragment is updated.
            fragmentTransaction.commitNow()
            activeFragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //--Set all window
        this.window?.let { window ->
            val params = window.attributes
            // Stretches the window to fill the screen in both directions.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }

        //This method is responsible for hiding the system bars.
        hideSystemBars()
        // Keeps the display from sleeping while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Assigned here before any read; reading the notNull delegate before this line throws.
        bestFrameSizeScreen = this.bestFrameSizeScreen()

        // The extras have to be read first because setupObservationConversation passes
        // dataRootPath to the view model.
        processIntentExtras()
        setupObservationConversation()
    }
}
