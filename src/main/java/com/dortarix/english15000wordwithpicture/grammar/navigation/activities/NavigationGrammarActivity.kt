/*
 * Runs the grammar module's screen and asks the user to rate the app. onCreate sets a full-screen
 * window that keeps the screen on and inflates the binding. It then starts a Play in-app review
 * request and computes a screen factor for sizing tab text. Last, it builds a one-page ViewPager2
 * with a hidden TabLayout and calls setupObservationConversation, which creates GrammarViewModel,
 * starts its data load and adds a GrammarFragment to the container. Rating prompts come from the
 * first back press or from onRateApp; they choose at random between the settings widget, a custom
 * RatingDialog, an AppRating dialog or the Play review flow, and typed feedback goes to Firebase
 * Realtime Database.
 */
package com.dortarix.english15000wordwithpicture.grammar.navigation.activities

import android.os.Bundle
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
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.grammar.common.contracts.GrammarContracts
import com.dortarix.english15000wordwithpicture.grammar.navigation.ResourceIds
import com.dortarix.english15000wordwithpicture.grammar.navigation.adapter.TabPagerGrammarAdapter
import com.dortarix.english15000wordwithpicture.grammar.navigation.databinding.ActivityNavigationGrammarOfModuleGrammarBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.fragments.GrammarFragment
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel.GrammarViewModel
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel.LoadingStateCategoriesGrammarViewModel
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen as computeBestFrameSizeScreen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.FirebaseDatabase
import java.util.Random
import kotlin.properties.Delegates

/**
 * Implements GrammarContracts.OnRateApp, so other code can start the rating logic through
 * onRateApp.
 */
class NavigationGrammarActivity : AppCompatActivity(), GrammarContracts.OnRateApp {
    
    private lateinit var binding: ActivityNavigationGrammarOfModuleGrammarBinding
    private lateinit var grammarViewModel: GrammarViewModel
    /**
     * Assigned only on the first run of setupObservationConversation;
     * isSetupObservationGrammarViewModel must be true before anything reads it.
     */
    private lateinit var grammarFragment: GrammarFragment
    /**
     * Guards the one-time ViewModel, observer and fragment setup; once true, later tab selections
     * only re-show the existing fragment.
     */
    private var isSetupObservationGrammarViewModel = false
    /**
     * Filled in asynchronously by initReviewFlow and stays null until that request succeeds;
     * launchReviewFlow does nothing while it is null.
     */
    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null
    /**
     * The fragment currently visible in the container; addFragment and showFragment hide it before
     * showing another and then replace it.
     */
    private var activeFragment: Fragment? = null
    /**
     * Captured once, when the activity object is constructed.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Indexed by fontStyle in adjustTabFonts, so the stored style must be a valid index into this
     * list.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * Font settings are read once at construction, so preference changes made while the activity
     * is open are not applied to the tabs.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * Scale multipliers for text size; adjustTabFonts uses fontSmaller.
     */
    private var fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0004f
    private val fontSmaller: Float = 0.0003f

    /**
     * Delegates.notNull throws if read before assignment, so onCreate sets it before building the
     * tabs, because adjustTabFonts reads it.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    /**
     * Read once at construction; the rating callbacks write AppPreferences.isRateAppPlayStore but
     * not this field, so a new rating only takes effect in a later instance.
     */
    private var isAlreadyRatedApp: Boolean = AppPreferences.isRateAppPlayStore
    /**
     * Limits the back-press rating prompt to one per activity instance.
     */
    private var isRatePromptOfferedOnBack = false
    private val TAG = "NavigationGrammarActivity"

    /**
     * Add Fragment to the UI
     */
    private fun addFragment(fragment: Fragment) {
        // A fragment that is already added is left alone, so a second add does not throw or
        // duplicate it.
        if (fragment.isAdded) return // Prevent duplicate addition

        val currentFragment = activeFragment
        // The previous fragment is hidden in its own transaction; committing with state loss
        // allowed avoids an exception after state is saved, but the change may not survive a
        // restore.
        currentFragment?.let { fragmentManager.beginTransaction().hide(it).commitAllowingStateLoss() }

        // The new fragment is tagged with its simple class name. setCustomAnimations affects only
        // the operations queued after it, here the show step.
        fragmentManager.beginTransaction().apply {
            add(
                ResourceIds.id.container_navigation_conversations_activity, fragment, fragment.javaClass.simpleName)
            setCustomAnimations(ResourceIds.anim.design_bottom_sheet_slide_in, ResourceIds.anim.design_bottom_sheet_slide_out)
            show(fragment)
            commitAllowingStateLoss()
        }

        // Updated at once even though both commits run asynchronously, so a quick second call
        // compares against the new fragment.
        activeFragment = fragment
    }

    /**
     * Show Fragment in the UI
     */
    private fun showFragment(fragment: Fragment?) {
        // A null fragment, or one already shown, needs no transaction.
        if (fragment == null || fragment == activeFragment) return // Prevent unnecessary UI updates

        // commitNow runs the hide synchronously, so the old fragment is hidden before the new one
        // is shown.
        activeFragment?.let { fragmentManager.beginTransaction().hide(it).commitNow() }

        fragmentManager.beginTransaction().apply {
            show(fragment)
            commitNow() // Immediate UI update
        }

        activeFragment = fragment
    }

    override fun onBackPressed() {
        // With an empty back stack, the first back press runs the rating logic and keeps the
        // activity open. Later presses use the default back handling and then remove every fragment.
        if (supportFragmentManager.backStackEntryCount == 0 && !isRatePromptOfferedOnBack) {
            // The flag is set before rateApp runs, so the next back press takes the default path
            // even if rateApp showed nothing.
            isRatePromptOfferedOnBack = true
            rateApp()
            return
        }
        // Default back handling: pops a back-stack entry or finishes the activity. The fragment
        // removals below are queued with commit and run asynchronously.
        super.onBackPressed()

        // Remove existing fragments
        supportFragmentManager.fragments.forEach { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set window layout parameters
        window?.apply {
            // Makes the window fill the screen in both directions.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        hideSystemBars()
        // Keeps the screen on while this activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityNavigationGrammarOfModuleGrammarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Started early so ReviewInfo has time to arrive before onRateApp might need it.
        initReviewFlow()
        // Must come before setupTapLayoutForConversation, which reads it through adjustTabFonts.
        bestFrameSizeScreen = computeBestFrameSizeScreen()
        setupTapLayoutForConversation()
    }


    /**
     * Walks the Material TabLayout's views: child 0 is the strip with one view per tab, and each
     * TextView inside gets the stored font, size and colour.
     */
    private fun adjustTabFonts() {
        // Both casts rely on that internal layout; a different child type would throw
        // ClassCastException.
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val textView = tabView.getChildAt(j)
                if (textView is TextView) {
                    // Loads the font resource of the ModelFont at index fontStyle.
                    val typeface = ResourcesCompat.getFont(
                        this, modelFont[fontStyle].raw
                    )
                    textView.typeface = typeface
                    // Size in sp is fontSize × 0.0003 × bestFrameSizeScreen; for example 50 ×
                    // 0.0003 × 1000 gives 15 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmaller * bestFrameSizeScreen)
                    textView.setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Only position 0 has a title and icon: the translated "Grammar" text, with an English
     * fallback, and the grammar drawable. Any other position gets empty text and resource id 0.
     */
    private fun getTabInfo(position: Int): Pair<String, Int> {
        return when (position) {
            0 -> (Translator.getTranslator(FileNameTranslator.Grammar.fileName) ?: "Grammar") to  ResourceIds.drawable.ic_grammar
            else -> "" to 0
        }
    }

    /**
     * Only logs each loading state. The else branch covers any value not listed.
     */
    private fun handleCategoriesIntroDialogueState(state: LoadingStateCategoriesGrammarViewModel) {
        when (state) {
            LoadingStateCategoriesGrammarViewModel.LOADING -> Log.d("LoadingStateCategoriesGrammarViewModel", "LOADING")
            LoadingStateCategoriesGrammarViewModel.LOADED -> Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED")
            LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL -> Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_FIRST_FIVE_MODEL")
            LoadingStateCategoriesGrammarViewModel.LOADED_MORE -> Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_MORE")
            LoadingStateCategoriesGrammarViewModel.ERROR -> Log.d("LoadingStateCategoriesGrammarViewModel", "ERROR")
            else -> Log.d("LoadingStateCategoriesGrammarViewModel", "ERROR_UNKNOWN")
        }
    }

    /**
     * Position 0 runs the first-time setup or re-shows the grammar fragment; other positions do
     * nothing.
     */
    private fun handleTabSelection(position: Int) {
        when (position) {
            0 -> {
                setupObservationConversation()

            }
        }
    }


    private fun hideSystemBars() {
        // If no controller is returned, the method stops and the system bars stay as they are.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // A swipe from the edge shows the bars for a while and then hides them again.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * requestReviewFlow runs asynchronously; only a successful result is stored in reviewInfo, and
     * failures are just logged.
     */
    private fun initReviewFlow() {
        manager = ReviewManagerFactory.create(this)
        val request = manager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                Log.d(TAG, "Review flow initialized successfully.")
            } else {
                task.exception?.let { Log.e(TAG, "Failed to initialize review flow: ${it.localizedMessage}", it) }
                    ?: Log.e(TAG, "Unknown error occurred during review flow initialization.")
            }
        }?.addOnFailureListener { e ->
            Log.e(TAG, "Failed to request review flow: ${e.localizedMessage}", e)
        }
    }

    /**
     * Needs the ReviewInfo from initReviewFlow; before it arrives, or if it failed, the call only
     * logs a warning.
     */
    private fun launchReviewFlow() {
        if (reviewInfo == null) {
            Log.w(TAG, "ReviewInfo is null, cannot launch review flow.")
            return
        }

        // A successful task does not tell whether Play actually showed a review dialog.
        val flow = manager?.launchReviewFlow(this, reviewInfo!!)
        flow?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "Review flow completed successfully.")
            } else {
                task.exception?.let { Log.e(TAG, "Failed to complete review flow: ${it.localizedMessage}", it) }
                    ?: Log.e(TAG, "Review flow failed for an unknown reason.")
            }
        }?.addOnFailureListener { e ->
            Log.e(TAG, "Error during review flow launch: ${e.localizedMessage}", e)
        }
    }

    /**
     * Puts a new SettingsWidgetFragment over the container without hiding activeFragment, without
     * a back-stack entry and without changing activeFragment.
     */
    private fun openSettingsFragment() {
        val settingsFragment = SettingsWidgetFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Set before add, so the animations apply to adding the settings fragment.
        transaction.setCustomAnimations(ResourceIds.anim.shared_slide_in, ResourceIds.anim.shared_fade_out)
        transaction.add(ResourceIds.id.container_navigation_conversations_activity, settingsFragment, "SettingsFragment")
        // A plain commit, so calling this after state is saved throws IllegalStateException.
        transaction.commit()
    }

    /**
     * Reads the counter from PreferenceUtil. Below 5, each call raises it and flips a coin: heads
     * opens settings unless AppPreferences.isDoNotAskOpenWidgets is set, tails schedules a rating
     * prompt unless already rated. From 5 on, only the rating prompt remains. For example, with a
     * count of 4 there is one more coin flip; at 5 no coin is flipped.
     */
    private fun rateApp() {
        val noTap = PreferenceUtil.getNumberOfLaterButtonClicks(this)
        if (noTap < 5) {
            PreferenceUtil.increaseNumberOfLaterButtonClicks(this)
            if (Random().nextBoolean()) {
                if (!AppPreferences.isDoNotAskOpenWidgets) openSettingsFragment()
            } else {
                if (!isAlreadyRatedApp) scheduleRateAction()
            }
        } else {
            if (!isAlreadyRatedApp)  scheduleRateAction()
        }
    }




    /**
     * Builds an AppRating dialog with translated texts and English fallbacks;
     * showIfMeetsConditions decides whether it actually appears.
     */
    private fun rateAppPlayStore() {

        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(ContextCompat.getDrawable(this, IconRating.iconRatingArray.random()))
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
                    ?: "Please rate your experience"
            )
            .setFeedbackTitleText(
                Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
                    ?: "We value your feedback!"
            )
            .setNoFeedbackButtonText(
                Translator.getTranslator(FileNameTranslator.Cancel.fileName)
                    ?: "Cancel"
            )
            .setCustomFeedbackButtonText(
                Translator.getTranslator(FileNameTranslator.Submit.fileName)
                    ?: "Submit"
            )
            .setStoreRatingMessageText(
                Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
                    ?: "Would you mind rating our app?"
            )
            .setStoreRatingTitleText(
                Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName)
                    ?: "Rate on the App Store"
            )
            .setMessageText(
                Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
                    ?: "Do you like using this application?"
            )
            .setRateNowButtonText(
                Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName) ?: "Yes, I do"
            )
            .setRateLaterButtonText(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later"
            )
            .setCustomFeedbackMessageText(
                Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
                    ?: "Please write your feedback here..."
            )
            .setConfirmButtonText(
                Translator.getTranslator(FileNameTranslator.Confirm.fileName)
                    ?: "Confirm"
            )

            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback ->
                saveFeedbackToFirebase(feedback)
            }
            .setAdditionalRateNowButtonClickListener {
                // Persisting this flag makes later instances skip scheduled rating prompts.
                AppPreferences.isRateAppPlayStore = true
            }
            .showIfMeetsConditions()
    }


    private fun saveFeedbackToFirebase(feedback: String) {
        // The key is a random integer from 0 to 10090900 inclusive, turned into a string and used
        // as a child of user_feedback.
        val feedbackId = (0..10090900).random().toString()
        // The try block catches only synchronous exceptions; write failures arrive later through
        // the failure listener.
        try {
            val database = FirebaseDatabase.getInstance()
            val feedbackRef = database.getReference("user_feedback")
            val feedbackMap = feedbackRef.child(feedbackId)

            // setValue replaces whatever is stored at that child with the feedback string.
            feedbackMap.setValue(feedback).addOnSuccessListener {
                Log.i(TAG, "Feedback submitted successfully with ID: $feedbackId")
            }.addOnFailureListener { exception ->
                Log.e(TAG, "Failed to submit feedback: ${exception.localizedMessage}", exception)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error occurred while saving feedback: ${e.localizedMessage}", e)
        }
    }

    /**
     * Posts to the main thread with a 200 ms delay, then picks one of the two rating dialogs by
     * coin flip.
     */
    private fun scheduleRateAction() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // By then back may have finished and destroyed the activity, whose window can no
            // longer show a dialog.
            if (isDestroyed) return@postDelayed
            // Heads shows the custom RatingDialog; tails shows the AppRating dialog.
            if (Random().nextBoolean()) {
                showCustomDialogOnSession()
            } else {
                rateAppPlayStore()
            }
        }, 200L)
    }


    /**
     * On the first run, gets the ViewModel scoped to this activity and observes its loading state
     * with the activity as lifecycle owner. It then starts the data load, adds the fragment and
     * sets the flag. Later runs only show the same fragment again.
     */
    private fun setupObservationConversation() {
        if (!isSetupObservationGrammarViewModel) {
            grammarViewModel = ViewModelProvider(this).get(GrammarViewModel::class.java)

            grammarViewModel.loadingStateCategoriesGrammarViewModel.observe(
                this
            ) { state: LoadingStateCategoriesGrammarViewModel ->
                handleCategoriesIntroDialogueState(
                    state
                )
            }

            // Starts loading with arguments 0 and 10.
            grammarViewModel.initData(0, 10)

            // The fragment is created once and kept in grammarFragment, so showFragment can
            // re-show this same instance later.
            grammarFragment = GrammarFragment()
            addFragment(grammarFragment)
            isSetupObservationGrammarViewModel = true
        } else {
            showFragment(grammarFragment)
        }
    }

    private fun setupTapLayoutForConversation() {
        with(binding) {
            // The pager is shown while the tab bar and fragment container are set to GONE.
            tabsViewpager.visibility = View.VISIBLE
            tabLayout.visibility = View.GONE
            containerNavigationConversationsActivity.visibility = View.GONE

            // Setup TabLayout UI
            tabLayout.apply {
                setBackgroundColor(ContextCompat.getColor(this@NavigationGrammarActivity, android.R.color.white))
                setTabTextColors(ContextCompat.getColorStateList(this@NavigationGrammarActivity, android.R.color.black))
                isInlineLabel = true
            }

            // Setup ViewPager2 Adapter
            val pagerAdapter = TabPagerGrammarAdapter(supportFragmentManager, lifecycle, 1)
            // The adapter gets the activity's fragment manager and lifecycle, plus the value 1.
            tabsViewpager.adapter = pagerAdapter
            // With swiping off, only code or tab taps can change the page.
            tabsViewpager.isUserInputEnabled = false // Disable swipe interaction

            // Bind ViewPager2 to TabLayout
            TabLayoutMediator(tabLayout, tabsViewpager) { tab, position ->
                val (tabTitle, iconResId) = getTabInfo(position)
                // Title and icon come from getTabInfo for each position the mediator creates.
                tab.text = tabTitle
                tab.icon = ContextCompat.getDrawable(this@NavigationGrammarActivity, iconResId)
            }.attach()

            // Apply TabLayout Customizations
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            // Runs after attach, because TabLayoutMediator creates the tab views that
            // adjustTabFonts styles.
            adjustTabFonts()

            // Set up Tab Selection Listener
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Only a change of selection reaches handleTabSelection. If tab 0 is already
                // selected, selectTab reports a reselection, which is ignored, so the direct
                // setupObservationConversation call below does the first setup.
                override fun onTabSelected(tab: TabLayout.Tab) = handleTabSelection(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Select the first tab by default
            tabLayout.selectTab(tabLayout.getTabAt(0))

            // Trigger initial tab action
            setupObservationConversation()


        }
    }

    /**
     * Builds the custom RatingDialog with session 1 by default and threshold 4. The positive
     * button is labelled "Remind me later" and the negative one "Never", which is not translated.
     */
    private fun showCustomDialogOnSession(session: Int = 1) {
        RatingDialog.Builder(this)
            .icon(IconRating.iconRatingArray.random())
            .session(session)
            .threshold(4)
            .title(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
                    ?: "Please rate your experience", ResourceIds.color.shared_primaryTextColor
            )
            .positiveButton(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later",
                ResourceIds.color.shared_colorPrimary,
                ResourceIds.drawable.button_selector_positive
            )
            .negativeButton(
                "Never", ResourceIds.color.shared_secondaryTextColor
            )
            .formTitle(
                Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
                    ?: "We value your feedback!"
            )
            .formHint(
                Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
                    ?: "Please write your feedback here..."
            )
            .formSubmitText(
                Translator.getTranslator(FileNameTranslator.Submit.fileName)
                    ?: "Submit"
            )
            .formCancelText(
                Translator.getTranslator(FileNameTranslator.Cancel.fileName)
                    ?: "Cancel"
            )
            .onRatingChanged { rating, thresholdCleared ->
                Log.i(TAG, "Rating changed: $rating, threshold cleared: $thresholdCleared")

                // A rating of 4.0 or higher persists the rated flag, whatever thresholdCleared
                // reports.
                if (rating >= 4.0f) {
                    AppPreferences.isRateAppPlayStore = true
                }
            }
            .onRatingBarFormSubmit { feedback ->
                saveFeedbackToFirebase(feedback.toString())
            }
            .build()
            .show()
    }



    /**
     * Flips a coin: heads runs rateApp with its counter logic, tails launches the Play review flow
     * on the main thread after 200 ms.
     */
    override fun onRateApp() {
        if (Random().nextBoolean()) {
            rateApp()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                launchReviewFlow()
            }, 200L)
        }
    }


}
