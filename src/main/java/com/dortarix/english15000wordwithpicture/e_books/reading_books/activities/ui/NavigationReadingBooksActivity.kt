/*
 * Runs the reading-books screen. It goes full screen, builds a one-tab pager whose first tab adds
 * or re-shows a bookshelf fragment, and lays dictionary and settings fragments over it on request.
 * Fragment switching goes through showFragment and addFragment, which share activeFragment as the
 * record of what is visible. Rating prompts are picked at random among a custom dialog, a
 * store-rating builder and the Play in-app review, whose ReviewInfo is fetched in onCreate and
 * must arrive before launchReviewFlow can show anything. Banner ads load in onCreate, and
 * interstitials load on demand and are shown when a 30-second timer ends.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.e_books.common.contracts.EbooksContracts
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.adapter.TabPagerEbooksAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ActivityNavigationReadingBooksOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookshelfFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.CategoriesBooksGenresViewModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.LoadingStateCategoriesBooksGenres
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.FirebaseDatabase
import java.util.Random
import kotlin.properties.Delegates

/**
 * Acts as the callback target for the tab, dictionary, rating and ads contracts, and each contract
 * call below maps onto one of the private flows in this class.
 */
internal class NavigationReadingBooksActivity : AppCompatActivity(), EbooksContracts.OnTabLayout,
    VocabulariesContracts.DictionaryHandler, EbooksContracts.OnRateApp,
    EbooksContracts.GoogleMobileAdsManager {
    /**
     * Captured at construction and the same instance that supportFragmentManager returns, so
     * transactions made through either name act on one set of fragments.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * The fragment currently shown in the main container, or null before the first add;
     * showFragment and addFragment hide it before showing another and then replace it.
     */
    private var activeFragment: Fragment? = null
    private lateinit var binding: ActivityNavigationReadingBooksOfModuleReadingBooksBinding
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * Font settings are read once, when the activity is constructed; fontStyle indexes modelFont,
     * so it must lie in 0 until modelFont.size or adjustTabFonts throws.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig = .0005f
    private val fontMedium = .0004f
    /**
     * Scale factor for tab labels: the size in sp is fontSize × fontSmaller × bestFrameSizeScreen,
     * so a fontSize of 20 on a frame size of 1080 gives 20 × 0.0003 × 1080 = 6.48 sp.
     */
    private val fontSmaller = .0003f
    /**
     * Assigned in onCreate; Delegates.notNull throws IllegalStateException if it is read before
     * then, which is why onCreate sets it before building the tabs.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    /**
     * A snapshot taken at construction: later writes to AppPreferences.isRateAppPlayStore made by
     * the rating dialogs do not change it, so rateApp keeps using this value until a new instance
     * is created.
     */
    private var isAlreadyRatedApp = AppPreferences.isRateAppPlayStore

    private var manager: ReviewManager? = null
    /**
     * Stays null until the asynchronous request started in initReviewFlow succeeds.
     */
    private var reviewInfo: ReviewInfo? = null
    private val TAG = "NavigationEbooksActivity"

    // ADS -------------------------------------------------------------
    private var interstitialAd: InterstitialAd? = null
    private var adView: AdView? = null
    /**
     * Both flags are read once at construction and checked before the banner is set up and in
     * showInterstitialAd.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds()
    /**
     * Holds the pending interstitial countdown so that startAdTimer can cancel an earlier one and
     * onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isAdLoading = false

    // -------------------------------------------------------------------------- bookshelfFragment
    private lateinit var bookshelfFragment: BookshelfFragment

    // -------------------------------------------------------------------------- categoriesBooksGenresViewModel
    private lateinit var categoriesBooksGenresViewModel: CategoriesBooksGenresViewModel
    /**
     * Guards the one-time ViewModel observation and the bookshelf add; later tab selections only
     * re-show the existing fragment.
     */
    private var isSetupObservationCategoriesBooksGenresViewModel = false

    /**
     * A per-instance flag: handleBackPressed asks for a rating on the first back press and
     * finishes the activity on the next one.
     */
    private var isRateAppOnThisSection = false

    /**
     * Walks the TabLayout's inner views: child 0 is taken as the strip of tab views, and each
     * TextView inside gets the saved font, the scaled size and the colour. The casts to ViewGroup
     * throw ClassCastException if that layout differs, and tabs created after this call are not
     * styled.
     */
    private fun adjustTabFonts() {
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabView = tab.getChildAt(j)
                if (tabView is TextView) {
                    // Set font family
                    tabView.typeface = ResourcesCompat.getFont(this, modelFont[fontStyle].raw)
                    // Set font size dynamically based on screen size
                    tabView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        fontSize * fontSmaller * bestFrameSizeScreen
                    )
                    // Set font color
                    tabView.setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Order matters here. The adapter and the mediator create the tabs, adjustTabFonts styles the
     * TextViews that result, and only then is the listener attached. The TabLayout itself is set
     * GONE, so the tabs are configured but not displayed, while the ViewPager2 shows the page.
     */
    private fun setupTapLayoutForReadingBooks() {
        binding.tabsViewpager.setVisibility(View.VISIBLE)
        binding.tabLayout.setVisibility(View.GONE)
        binding.containerNavigationEbooksActivity.setVisibility(View.GONE)
        // Customize the TabLayout to resemble a Header
        val tabLayout = binding.tabLayout
        tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        ) // Background color of the Header
        tabLayout.setTabTextColors(
            ContextCompat.getColorStateList(
                this,
                android.R.color.black
            )
        ) // Default text color
        tabLayout.setInlineLabel(true) // Align icons and labels in a row

        // Initialize ViewPager2 and TabLayout
        val adapter = TabPagerEbooksAdapter(
            supportFragmentManager,
            lifecycle,
            1
        )
        binding.tabsViewpager.setAdapter(adapter)
        // Swiping is turned off, so the page can change only through tab selection.
        binding.tabsViewpager.setUserInputEnabled(false)

        // Set tab titles
        TabLayoutMediator(
            binding.tabLayout,
            binding.tabsViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                val (title, _) = getTabInfo(position)
                // Only the title is used; the icon id returned by getTabInfo is discarded here.
                tab.text = title
            }).attach()
        // Let the tabs fill the available width
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        adjustTabFonts()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabSelection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Select the first tab by default
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        // When tab 0 is already the selected tab, selectTab reports a reselection, which the
        // listener ignores. This direct call makes sure the bookshelf is set up, and the guard
        // flag keeps a later call from adding it a second time.
        setupObservationCategoriesBooksGenresViewModel()
    }

    /**
     * Position 0 yields the translated Bookshelf label, or the English text when the translator
     * returns null, together with the book icon; any other position yields an empty title and icon
     * id 0.
     */
    private fun getTabInfo(position: Int): Pair<String, Int> {
        return when (position) {
            0 -> {
                Pair(
                    Translator.getTranslator(FileNameTranslator.Bookshelf.fileName) ?: "Bookshelf",
                    R.drawable.ic_book
                )
            }

            else -> Pair("", 0)
        }
    }

    /**
     * Only tab 0 has behaviour: its first selection creates the bookshelf and later selections
     * re-show it.
     */
    private fun handleTabSelection(position: Int) {
        // Handle tab selection logic
        if (position == 0) setupObservationCategoriesBooksGenresViewModel()
    }

    // -------------------------------------------------------------------------- fun setupObservationCategoriesBooksGenresViewModel()
    private fun setupObservationCategoriesBooksGenresViewModel() {
        if (!isSetupObservationCategoriesBooksGenresViewModel) {
            // ViewModelProvider(this) returns the activity-scoped instance, so the same ViewModel
            // comes back across configuration changes.
            categoriesBooksGenresViewModel =
                ViewModelProvider(this)[CategoriesBooksGenresViewModel::class.java]
            categoriesBooksGenresViewModel.loadingStateCategoriesBooksGenres.observe(this) { loading ->
                handleCategoriesBooksGenresViewModelState(
                    loading
                )
            }

            // Initialize fragment on first load
            bookshelfFragment = BookshelfFragment()
            // The fragment is added only once; activeFragment then points at it, so later
            // showFragment calls return early while it is visible.
            addFragment(bookshelfFragment)
            isSetupObservationCategoriesBooksGenresViewModel = true
        } else {
            // Show the bookshelf fragment
            showFragment(bookshelfFragment)
        }
    }

    /**
     * Every state is only logged, except LOADED_DATA_FAVORITE, which also calls loadData(0, 10) on
     * the ViewModel; that state therefore leads straight into a new load.
     */
    private fun handleCategoriesBooksGenresViewModelState(loading: LoadingStateCategoriesBooksGenres) {
        when (loading) {
            LoadingStateCategoriesBooksGenres.LOADING -> Log.d(
                "LoadingStateCategoriesBooksGenres",
                "LOADING"
            )

            LoadingStateCategoriesBooksGenres.LOADED -> Log.d(
                "LoadingStateCategoriesBooksGenres",
                "LOADED"
            )

            LoadingStateCategoriesBooksGenres.ERROR -> Log.d(
                "LoadingStateCategoriesBooksGenres",
                "ERROR"
            )

            LoadingStateCategoriesBooksGenres.LOADED_MORE -> Log.d(
                "LoadingStateCategoriesBooksGenres",
                "LOADED_MORE"
            )

            LoadingStateCategoriesBooksGenres.LOADED_DATA_FAVORITE -> {
                Log.d(
                    "LoadingStateCategoriesBooksGenres",
                    "LOADED_DATA_FAVORITE"
                )
                categoriesBooksGenresViewModel.loadData(0, 10)
            }
        }
    }
    // -------------------------------------------------------------------------- fun setupObservationCategoriesBooksGenresViewModel()

    // -------------------------------------------------------------------------- showFragment
    private fun showFragment(fragment: Fragment?) {
        // There is nothing to do for null or for the fragment that is already visible, so repeated
        // tab selections make no transaction.
        if (fragment == null || fragment == activeFragment) return

        // Hide the current fragment
        if (activeFragment != null) {
            // commitNow applies the hide synchronously, so the old fragment is hidden before the
            // new one is shown; commitNow cannot be combined with addToBackStack, so these
            // switches never enter the back stack.
            fragmentManager.beginTransaction().hide(activeFragment!!).commitNow()
        }

        // Show the new fragment
        val transaction = fragmentManager.beginTransaction()
        transaction.show(fragment)
        transaction.commitNow()
        activeFragment = fragment
    }

    private fun addFragment(fragment: Fragment) {
        // Adding a fragment that is already added throws IllegalStateException, so the method
        // returns early instead.
        if (fragment.isAdded) return

        // Hide the active fragment
        if (activeFragment != null) fragmentManager.beginTransaction().hide(activeFragment!!).commitAllowingStateLoss()

        // Add the new fragment
        val transaction = fragmentManager.beginTransaction()
        // The tag is the class's simple name, for example "BookshelfFragment", which lets
        // findFragmentByTag locate the fragment.
        transaction.add(
            R.id.container_navigation_ebooks_activity,
            fragment,
            fragment.javaClass.simpleName
        )
        transaction.setCustomAnimations(
            R.anim.design_bottom_sheet_slide_in,
            R.anim.design_bottom_sheet_slide_out
        )
        transaction.show(fragment)
        // commitAllowingStateLoss runs asynchronously and does not throw once state has been
        // saved, but the add can be lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss()
        activeFragment = fragment
    }
    // -------------------------------------------------------------------------- showFragment

    // -------------------------------------------------------------------------- backPressed
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Read before super because super.onBackPressed pops the dictionary entry if there is one.
        // With no entry, the default handling runs and then every fragment in the manager is
        // removed.
        val hadBackStack = supportFragmentManager.backStackEntryCount > 0
        super.onBackPressed()
        if (!hadBackStack) for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * On the first back press, when ads are not removed, it schedules one of three rating flows
     * 200 ms later and leaves the activity open, and the flag set below makes the next press
     * finish it. With ads removed, back always finishes at once.
     */
    private fun handleBackPressed() {
        if (!isAdsRemoved) {
            if (isRateAppOnThisSection) {
                finish()
            } else {
                // Ask for a rating once per section, picking one of the rating flows at random
                Handler(Looper.getMainLooper()).postDelayed({
                    // (0..2).random() picks 0, 1 or 2 with equal chance.
                    when ((0..2).random()) {
                        0 -> showCustomDialogOnSession()
                        1 -> rateAppPlayStore()
                        2 -> launchReviewFlow()
                    }
                }, 200)
                // Set at once, before the delayed prompt runs, so a quick second press finishes
                // the activity instead of queuing another prompt.
                isRateAppOnThisSection = true
            }
        } else {
            finish()
        }
    }
    // -------------------------------------------------------------------------- backPressed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (window != null) {
            // Forces the window to fill the screen in both directions.
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(layoutParams)
        }

        // If no insets controller is available, hideSystemBars returns and the bars stay visible.
        hideSystemBars() // Hide status bar and navigation bar

        binding =
            ActivityNavigationReadingBooksOfModuleReadingBooksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize review flow
        initReviewFlow()

        // This must come before setupTapLayoutForReadingBooks, which reads bestFrameSizeScreen
        // through adjustTabFonts.
        bestFrameSizeScreen = bestFrameSizeScreen(this)

        setupTapLayoutForReadingBooks()

        // load banner ads
        if (!isAdsRemoved && !isCountriesWithoutAds) initBannerAds()
    }

    /**
     * Random().nextBoolean() splits calls evenly between the rateApp path and the Play in-app
     * review, which is posted 200 ms later; the review shows nothing if initReviewFlow has not yet
     * produced a ReviewInfo.
     */
    override fun onRateApp() {
        if (Random().nextBoolean()) rateApp()
        else {
            Handler(Looper.getMainLooper()).postDelayed({
                launchReviewFlow()
            }, 200)
        }
    }

    /**
     * Builds the store-rating dialog with a random icon and translated texts, each falling back to
     * English when the translator returns null. Submitted custom feedback goes to
     * saveFeedbackToFirebase, and choosing rate now marks the app as rated in AppPreferences;
     * whether the dialog appears is decided by showIfMeetsConditions.
     */
    private fun rateAppPlayStore() {
        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(ContextCompat.getDrawable(this, IconRating.iconRatingArray.random()))
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience")
            .setFeedbackTitleText(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!")
            .setNoFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .setCustomFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .setStoreRatingMessageText(
                Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName) ?: "Would you mind rating our app?"
            )
            .setStoreRatingTitleText(
                Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName) ?: "Rate on the App Store"
            )
            .setMessageText(Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName) ?: "Do you like using this application?")
            .setRateNowButtonText(Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName) ?: "Yes, I do")
            .setRateLaterButtonText(Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later")
            .setCustomFeedbackMessageText(
                Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your feedback here..."
            )
            .setConfirmButtonText(Translator.getTranslator(FileNameTranslator.Confirm.fileName) ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback ->
                saveFeedbackToFirebase(feedback)
            }
            .setAdditionalRateNowButtonClickListener {
                AppPreferences.isRateAppPlayStore = true
            }
            .showIfMeetsConditions()
    }

    /**
     * After 200 ms, picks the custom session dialog or the store-rating dialog with equal chance.
     */
    private fun scheduleRateAction() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (Random().nextBoolean()) showCustomDialogOnSession() else rateAppPlayStore()
        }, 200)
    }

    /**
     * Uses the stored later-click count as a cap. While the count is below 5, each call increases
     * it through PreferenceUtil and then, with equal chance, either opens the widget settings or
     * schedules a rating prompt. If each increase adds one, then starting from 0 the first five
     * calls take this branch, and from the sixth call on only the rating prompt remains.
     */
    private fun rateApp() {
        val numberOfLaterButtonClicks =
            PreferenceUtil.getNumberOfLaterButtonClicks(this)

        if (numberOfLaterButtonClicks < 5) {
            PreferenceUtil.increaseNumberOfLaterButtonClicks(this)

            if (Random().nextBoolean()) {
                // A call in this branch does nothing at all when the user has opted out of the
                // widget prompt.
                if (!AppPreferences.isDoNotAskOpenWidgets) openSettingsFragment()
            } else {
                if (!isAlreadyRatedApp) {
                    scheduleRateAction()
                }
            }
        } else {
            if (!isAlreadyRatedApp) {
                scheduleRateAction()
            }
        }
    }

    /**
     * Adds the settings widget over the main container without hiding activeFragment and without a
     * back-stack entry, so activeFragment still names the fragment underneath.
     */
    private fun openSettingsFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_out)
            .add(
                R.id.container_navigation_ebooks_activity,
                SettingsWidgetFragment.newInstance(),
                "SettingsFragment"
            )
            .commit()
    }

    // -------------------------------------------------------------------------- dictionary
    private fun showDictionaryFragment(
        word: String,
        dataDictionaryType: DataDictionaryType
    ) {
        // With a null manager, the method logs and returns without showing anything.
        val transaction = supportFragmentManager?.beginTransaction()
        if (transaction == null) {
            Log.e(
                "showDictionaryFragment",
                "Context is not a FragmentActivity"
            )
            return
        }

        // Added to its own container and to the back stack under "DictionaryFragment", so the
        // first back press pops it before onBackPressed considers clearing fragments.
        transaction.setCustomAnimations(
            R.anim.shared_slide_in,
            R.anim.shared_fade_out
        )
            .add(
                R.id
                    .container_navigation_ebooks_activity_for_dictionary,
                HolderDictionaryFragment.newInstance(
                    word,
                    dataDictionaryType
                ),
                "DictionaryFragment"
            )
            .addToBackStack(
                "DictionaryFragment"
            )
            .commit()
    }
    // -------------------------------------------------------------------------- dictionary

    private fun hideSystemBars() {
        // Returns quietly when no controller exists; otherwise the bars hide and reappear briefly
        // on a swipe from the screen edge.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
                ?: return
        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Hide and show requests from the tab contract cause no action here.
     */
    override fun hide() {
    }

    override fun show() {
    }

    /**
     * Passes the word and type straight to showDictionaryFragment.
     */
    override fun showDictionary(
        word: String,
        dataDictionaryType: DataDictionaryType
    ) = showDictionaryFragment(word, dataDictionaryType)

    /**
     * Starts the asynchronous ReviewInfo request at creation so that it is ready by the time a
     * prompt is chosen; if it fails, reviewInfo stays null and launchReviewFlow becomes a logged
     * no-op.
     */
    private fun initReviewFlow() {
        // Initialize ReviewManager
        manager = ReviewManagerFactory.create(this)

        // Request review flow
        val request = manager!!.requestReviewFlow()
        // On failure the Task runs both the completion listener and the failure listener, so a
        // failed request produces two error logs, one from each.
        request.addOnCompleteListener { task: Task<ReviewInfo?> ->
            if (task.isSuccessful) {
                // ReviewInfo object
                reviewInfo = task.result
                Log.d(TAG, "Review flow initialized successfully.")
            } else {
                // Log error if review flow initialization fails
                task.exception?.let {
                    logFailure(
                        "Failed to initialize review flow: ",
                        it.localizedMessage,
                        TAG,
                        it
                    )
                } ?: Log.e(
                    TAG,
                    "Unknown error occurred during review flow initialization."
                )
            }
        }.addOnFailureListener { e: Exception ->
            // Handle any failure during review flow request
            logFailure(
                "Failed to request review flow: ",
                e.localizedMessage,
                TAG,
                e
            )
        }
    }

    /**
     * Copies reviewInfo into a local so that the null check and the launch use the same value.
     */
    private fun launchReviewFlow() {
        // Ensure reviewInfo is not null before proceeding
        val localReviewInfo = reviewInfo
        if (localReviewInfo == null) {
            Log.w(TAG, "ReviewInfo is null, cannot launch review flow.")
            return
        }

        // Proceed to launch the review flow
        val flow = manager?.launchReviewFlow(this, localReviewInfo)
        // Success only means the flow finished; the Play review API does not report whether the
        // user actually left a review.
        flow?.addOnCompleteListener { task: Task<Void?> ->
            // The flow has finished. Always log completion status.
            if (task.isSuccessful) {
                Log.d(TAG, "Review flow completed successfully.")
            } else {
                // Capture detailed error information from the task
                task.exception?.let {
                    logFailure(
                        "Failed to complete review flow: ",
                        it.localizedMessage,
                        TAG,
                        it
                    )
                } ?: Log.e(TAG, "Review flow failed for an unknown reason.")
            }
        }?.addOnFailureListener { e: Exception ->
            // Log any failure during the launch of the review flow
            logFailure(
                "Error during review flow launch: ",
                e.localizedMessage,
                TAG,
                e
            )
        }
    }

    // ================================================================= ADS
    // Google Mobile Ads SDK
    // ================================================================= Banner ad unit
    private fun initBannerAds() {
        // AdMod
        if (AdsSetting.sharedInstance.isTestAds) {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this) {}
            val configuration =
                RequestConfiguration.Builder()
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this) {}
            val configuration =
                RequestConfiguration.Builder().build()
            // Set the request configuration for the Mobile Ads SDK.
            MobileAds.setRequestConfiguration(configuration)
        }

        // Each call creates a new banner view and adds it to llContentAds; the field keeps it so
        // that onDestroy can release it.
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId =
            AdsSetting.sharedInstance.adUnitIdBanner()
        // Add the AdView to the view hierarchy
        binding.llContentAds.addView(adView)
        this.adView = adView

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The listener is attached after loadAd and all its callbacks are empty, so ad events do
        // not change the screen.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
    }
    // ================================================================= Banner ad unit

    // ================================================================= InterstitialAd
    private fun loadInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this) {}
            val configuration =
                RequestConfiguration.Builder()
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()
        // The result arrives asynchronously: a loaded ad is stored in interstitialAd for showsAds,
        // while a failure clears it and logs the domain, code and message.
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("onAdLoaded", "Ad was loaded.")
                    interstitialAd = ad
                    isAdLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad", "domain: " + loadAdError.domain +
                                ", code: " + loadAdError.code +
                                ", message: " + loadAdError.message
                    )
                    interstitialAd = null
                    isAdLoading = false
                }
            })
    }

    /**
     * Cancelling first means a repeated call restarts the countdown instead of running two timers.
     * With 30000 ms and a 1000 ms interval, onTick fires about thirty times and is ignored; only
     * onFinish acts.
     */
    private fun startAdTimer(timeMillis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Do nothing
            }

            override fun onFinish() {
                showsAds()
            }
        }.start()
    }

    /**
     * Starts loading an interstitial and a 30-second timer; when the timer ends, showsAds displays
     * the ad only if loading has finished by then.
     */
    override fun showInterstitialAd() {
        if (isAdsRemoved || isCountriesWithoutAds) return

        loadInterstitialAds()

        startAdTimer(30000)
    }

    internal fun showsAds() {
        // An interstitial can be shown only once, so the reference is cleared after show. If none
        // is ready, a new load starts but no new timer, so that ad waits for the next
        // showInterstitialAd call.
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            interstitialAd = null
        } else loadInterstitialAds()
    }

    override fun onDestroy() {
        // Cancelling the timer keeps onFinish from trying to show an ad on a destroyed activity,
        // and destroying the banner releases its resources.
        countDownTimer?.cancel()
        adView?.destroy()
        super.onDestroy()
    }
    // ================================================================= InterstitialAd
    // ================================================================= ADS

    private fun logFailure(message: String, detail: String?, tag: String, e: Exception) {
        // Kotlin string concatenation turns a null detail into the text "null", giving for example
        // "Failed to request review flow: null".
        val fullMessage = message + detail
        Log.e(tag, fullMessage, e) // Log the exception with stack trace
    }

    /** Stores user feedback in Firebase. */
    private fun saveFeedbackToFirebase(feedback: String) {
        // Generate a random key for each feedback
        val randomKey = (0..10090900).random().toString()

        // The key is a decimal string drawn from 0..10090900 and written as a child of
        // "user_feedback". Synchronous errors from getInstance or getReference are caught here,
        // while write errors arrive through the failure listener.
        try {
            // Initialize Firebase Realtime Database and reference to "user_feedback" node
            val database = FirebaseDatabase.getInstance()
            val reference = database.getReference("user_feedback").child(randomKey)

            // Save the feedback under the generated key with completion listener
            reference.setValue(feedback)
                .addOnSuccessListener {
                    Log.i(TAG, "Feedback submitted successfully with ID: $randomKey")
                }
                .addOnFailureListener { e ->
                    // Capture and log detailed error message on failure
                    logFailure("Failed to submit feedback: ", e.localizedMessage, TAG, e)
                }
        } catch (e: Exception) {
            // Catch any synchronous exceptions (like initialization problems)
            logFailure("Unexpected error occurred while saving feedback: ", e.localizedMessage, TAG, e)
        }
    }

    /**
     * Builds the custom rating dialog, passing session 1 by default and threshold 4. A rating of 4
     * or more marks the app as rated in AppPreferences, and any submitted form text is sent to
     * saveFeedbackToFirebase.
     */
    private fun showCustomDialogOnSession(showOnSessionNumber: Int = 1) {
        // Create and show dialog
        RatingDialog.Builder(this)
            .icon(IconRating.iconRatingArray.random())
            .session(showOnSessionNumber)
            .threshold(4)
            .title(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience",
                R.color.shared_primaryTextColor
            )
            .positiveButton(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later",
                R.color.shared_colorPrimary,
                R.drawable.button_selector_positive
            )
            .negativeButton("Never", R.color.shared_secondaryTextColor)
            .formTitle(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!")
            .formHint(Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your feedback here...")
            .formSubmitText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .formCancelText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .onRatingChanged { rating, thresholdCleared ->
                Log.i(TAG, "Rating changed: $rating, threshold cleared: $thresholdCleared")
                if (rating >= 4f) AppPreferences.isRateAppPlayStore = true
            }
            .onRatingBarFormSubmit { feedback ->
                saveFeedbackToFirebase(feedback.toString())
            }

            .build()
            .show()
    }

}
