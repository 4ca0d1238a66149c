/*
 * Hosts one vocabulary topic. It reads the topic's extras from the intent and asks
 * PresentVocabularyViewModel to build its model from a file under the app's data folder. It then
 * reacts to that view model's loading states by showing a waiting animation, adding the main
 * vocabulary fragment and, once loading ends, starting the dictionary search view model. Cards in
 * the layout and in a grid add study and game fragments into one shared container, while the
 * dictionary opens in its own container on the back stack. Ads, the rating prompts and saving
 * progress to a JSON file before finishing are handled here as well.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.advertising.utils.GoogleMobileAdTestDevice
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.fragments.CardCollectionFragment
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.fragments.CardSliderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.fragments.CardStackFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.LoadingStatePresentVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.vocabulary_constants.VocabularyConstants
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.fragments.BigDescriberFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.fragments.GuessWordFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.fragments.HangManFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.fragments.ImageSelectorFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.fragments.PuzzleImageFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.fragments.ListeningGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.fragments.MemoryGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.fragments.MonsterPhraseGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.fragments.PhotoTouchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.fragments.PopQuizFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.fragments.NPuzzleFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments.SpellingBeeFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments.TrueOrFalseFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments.WordGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.R
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.card_grid_helpers.GridViewCardItemModel
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.card_grid_helpers.ItemCardViewAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.databinding.ActivityPresentVocabularyOfModuleActivitiesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.fragments.PresentVocabularyFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Besides the grid's click listener, the activity implements the rating, game, dictionary and ads
 * contracts so its child fragments can call back into it without knowing the concrete activity
 * type.
 */
@Suppress("DEPRECATION")
class PresentVocabularyActivity : AppCompatActivity(), ItemCardViewAdapter.ItemClickListener,
    VocabulariesContracts.OnRateApp,
    VocabulariesContracts.StartGameFragment,
    VocabulariesContracts.DictionaryHandler,
    VocabulariesContracts.GoogleMobileAdsManager {

    /**
     * Inflated in onCreate before setContentView, and every helper that touches views reads it, so
     * none of them may run before that point of onCreate.
     */
    private lateinit var binding: ActivityPresentVocabularyOfModuleActivitiesBinding
    /**
     * Assigned in observeViewModel. setupViewModelData and onSaveAndFinishClick both use it, so
     * onCreate must call observeViewModel before them, as it does.
     */
    private lateinit var presentVocabularyViewModel: PresentVocabularyViewModel
    /**
     * Assigned only when the vocabulary view model reports LOADED, so any access before that state
     * throws because the property is still uninitialized.
     */
    private lateinit var dictionarySearchViewModel: DictionarySearchViewModel
    /**
     * Read once when the activity object is constructed. A null value skips setupBackgroundImage's
     * work and leaves the background view as the layout defines it.
     */
    private val imageBackground = AppPreferences.imageBackground
    /**
     * Snapshot of the stored rated flag taken at construction. markRatedOnPlayStore writes the
     * preference but not this field, so a rating given during this session is seen by rateApp only
     * in a later instance of the activity.
     */
    private var isAlreadyRatedApp: Boolean = AppPreferences.isRateAppPlayStore
    /**
     * Filled asynchronously by onReviewInfoReceived after initReviewFlow. launchReviewFlow returns
     * early while it is still null.
     */
    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null
    /**
     * This field and layoutManager are set on the main thread only after setupRecyclerView's
     * background load finishes, so reading either one earlier throws.
     */
    private lateinit var cardItemViewAdapter: ItemCardViewAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * This field and the other lateinit topic fields below are filled by extractBundleData. If the
     * intent carries no extras they stay unset, and setupViewModelData then throws when it reads
     * elementWords.
     */
    private lateinit var image: String
    private lateinit var title: String
    private lateinit var elementWords: String
    private lateinit var elementConfigTopics: String
    private lateinit var identification: String
    private var titleTranslate: String? = null
    private var wordCount: Long = 0
    /**
     * Taken from the extras but not used by saveProgress, which writes the view model's
     * completedPercentage instead.
     */
    private var completedPercentage: Long = 0

    /**
     * Tested by handleFragmentTransaction. While it is true a chosen game fragment is added at
     * once; when false the choice goes through the ad dialog first.
     */
    private var didAdsRemovalPurchased = true
    private val TAG = "TopicVocabularyActivity"

    /**
     * Both ad flags are evaluated once at construction. Banner and interstitial ads load only when
     * both are false, and later changes need a new activity instance to take effect.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds()
    /**
     * Kept so onDestroy can destroy the banner. It stays null when banner ads were never set up,
     * and the safe call in onDestroy then does nothing.
     */
    private var adView: AdView? = null

    /**
     * ViewModelProvider returns the instance scoped to this activity, so after a configuration
     * change the same view model and its state come back. The observer is bound to this lifecycle
     * and captures savedInstanceState, so the SETUP_MODEL branch can tell a fresh start from a
     * restore.
     */
    private fun observeViewModel(savedInstanceState: Bundle?) {
        presentVocabularyViewModel = ViewModelProvider(this)[PresentVocabularyViewModel::class.java]

        // Observe specific events emitted by the ViewModel
        presentVocabularyViewModel.loadingStatePresentVocabulary.observe(this) { state ->
            onLoadingStateChanged(savedInstanceState, state)
        }
    }

    /**
     * Called from the LOADED branch, so the dictionary search model is prepared only after the
     * vocabulary data has loaded. Its setupModel is answered later by END_SETUP_MODEL, which
     * triggers setupData.
     */
    private fun setUpDictionaryObservation() {
        dictionarySearchViewModel = ViewModelProvider(this)[DictionarySearchViewModel::class.java]
        dictionarySearchViewModel.setupModel()
        dictionarySearchViewModel.loadingState.observe(this) { state ->
            onDictionaryStateChanged(state)
        }
    }

    /**
     * Only END_SETUP_MODEL leads to an action. Every other state, including null, is ignored.
     */
    private fun onDictionaryStateChanged(state: LoadingStateDictionarySearch?) {
        if (state == LoadingStateDictionarySearch.END_SETUP_MODEL) {
            dictionarySearchViewModel.setupData() // Fetch the initial word list
        }
    }

    /**
     * Turns the view model's states into UI steps. SETUP_MODEL shows the waiting overlay and adds
     * the vocabulary fragment, END_SETUP_MODEL asks for the first batch of data, and LOADED
     * reveals the content and starts the dictionary. The other named states only log, and a null
     * state reaches else and is logged as unhandled.
     */
    private fun onLoadingStateChanged(
        savedInstanceState: Bundle?,
        state: LoadingStatePresentVocabulary?
    ) {
        when (state) {
            LoadingStatePresentVocabulary.LOADED -> {
                Log.d(TAG, "LOADED...")
                hideIntroView()
                setUpDictionaryObservation()
            }

            LoadingStatePresentVocabulary.CHART_LOADED -> {
                Log.d(TAG, "Chart data loaded.")
            }

            LoadingStatePresentVocabulary.LOAD_MORE -> {
                Log.d(TAG, "Loading more data...")
            }

            LoadingStatePresentVocabulary.REFRESH -> {
                Log.d(TAG, "Refreshing data...")
            }

            LoadingStatePresentVocabulary.LOADING -> {
                Log.d(TAG, "Loading in progress...")
            }

            LoadingStatePresentVocabulary.SETUP_MODEL -> {
                Log.d(TAG, "SETUP_MODEL...")
                // The overlay is shown before the fragment is added, so the fragment's first
                // frames stay hidden behind the animation until LOADED calls hideIntroView.
                showIntroView()
                setupFragment(savedInstanceState, false)
            }

            LoadingStatePresentVocabulary.END_SETUP_MODEL -> {
                Log.d(TAG, "END_SETUP_MODEL...")
                // Fetch the initial word list
                presentVocabularyViewModel.setupData(0, 25)
            }

            LoadingStatePresentVocabulary.ERROR -> {
                Log.e(TAG, "An error occurred during loading.")
            }

            else -> {
                Log.w(TAG, "Unhandled state: $state")
            }
        }
    }

    /**
     * The content container is made INVISIBLE rather than GONE, so it keeps its layout space while
     * the overlay and its animation cover it. hideIntroView reverses all three steps.
     */
    private fun showIntroView() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.containerPresentVocabularyActivity.visibility = View.INVISIBLE
        binding.idLottieAnimationView.playAnimation()
    }

    private fun hideIntroView() {
        binding.flWaiting.visibility = View.INVISIBLE
        binding.containerPresentVocabularyActivity.visibility = View.VISIBLE
        binding.idLottieAnimationView.pauseAnimation()
    }

    /**
     * Adds a new PresentVocabularyFragment only when savedInstanceState is null. On recreation the
     * FragmentManager restores the fragments it already held, so adding again would stack a
     * duplicate. Both flash-card handlers pass null, so every tap on them adds a fresh instance.
     */
    private fun setupFragment(savedInstanceState: Bundle?, isLearnEnglishBasic: Boolean) {
        // Add Fragment using a single transaction block
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_in,
                    R.anim.shared_fade_out,
                )
                .add(
                    R.id.container_present_vocabulary_activity,
                    PresentVocabularyFragment
                        .newInstance(isLearnEnglishBasic)
                )
                .commit()
        }
    }

    /**
     * getModels runs on the IO dispatcher, and the two-column grid is then built on Main, because
     * views may only be touched on the main thread. The coroutine lives in the lifecycle scope, so
     * it is cancelled if the activity is destroyed before it finishes.
     */
    private fun setupRecyclerView() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // Get the models on the IO dispatcher
            val models = GridViewCardItemModel.getModels(this@PresentVocabularyActivity)
            withContext(Dispatchers.Main) {
                layoutManager = GridLayoutManager(this@PresentVocabularyActivity, 2)
                cardItemViewAdapter =
                    ItemCardViewAdapter(
                        this@PresentVocabularyActivity,
                        models,
                        this@PresentVocabularyActivity,
                    )
                binding.rVCardItem.apply {
                    // Inside apply, the bare name layoutManager means the RecyclerView's own
                    // property, so the activity field has to be qualified with
                    // this@PresentVocabularyActivity.
                    layoutManager = this@PresentVocabularyActivity.layoutManager
                    adapter = cardItemViewAdapter
                    // Declares that adapter changes never change the RecyclerView's own size, so
                    // it can skip relayout of its parent when items change.
                    setHasFixedSize(true)
                    val resId = R.anim.shared_layout_animation_fall_bottom
                    // The layout animation plays as the children are laid out for the first time
                    // after the adapter is set.
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, resId)
                }
            }
        }
    }

    /**
     * Each of the three fragment cards gets one fragment instance created here and reused on every
     * tap, which is what lets onCardClick test isAdded. The two flash-card items instead go
     * through setupFragment with a null bundle, so every tap adds a new fragment.
     */
    private fun setupView(savedInstanceState: Bundle?) {
        binding.btnDismiss.setOnClickListener {
            // The dismiss button saves progress and closes the activity.
            onSaveAndFinishClick()
        }

        // Click listeners for cards
        val collectionCard = binding.cvCollectionCard
        val collectionFragment = CardCollectionFragment.newInstance()

        setCardClickListener(collectionCard, collectionFragment, savedInstanceState)

        val itemSliderCard = binding.cvItemSlider
        val slider = CardSliderFragment.newInstance()
        setCardClickListener(itemSliderCard, slider, savedInstanceState)

        val itemStackCard = binding.cvItemCardStack
        val cardStack = CardStackFragment.newInstance()

        setCardClickListener(itemStackCard, cardStack, savedInstanceState)

        binding.cvFlashCardItemBasic.setOnClickListener {
            onLearnBasicCardClick(null)
        }

        binding.cvFlashCardItemAdvance.setOnClickListener {
            onStandardCardClick(null)
        }
    }

    /**
     * The savedInstanceState seen at setup time is captured in the listener and passed to
     * onCardClick on every tap.
     */
    private fun setCardClickListener(
        cardView: View,
        fragment: Fragment,
        savedInstanceState: Bundle?,
    ) {
        cardView.setOnClickListener {
            onCardClick(savedInstanceState, fragment, it)
        }
    }

    /**
     * The order matters. The view model saves first, so saveProgress then reads its updated
     * completedPercentage, and finish runs only after the synchronous file write has returned.
     */
    private fun onSaveAndFinishClick() {
        presentVocabularyViewModel.saveVocabularyReviewCurrentDay()
        presentVocabularyViewModel.saveCompletedPercentage()
        saveProgress()
        finish()
    }

    private fun onCardClick(
        savedInstanceState: Bundle?,
        fragment: Fragment,
        view: View,
    ) {
        // Cards open their fragment unless that fragment is already added, so a repeated tap does
        // not add the same instance twice.
        if (fragment.isAdded) return
        // The tapped card pulses before its fragment is added.
        view.pulse()
        addFragment(fragment)
    }

    /**
     * The fragment is added without a back-stack entry. Removing it is left to onBackPressed,
     * which removes fragments one by one.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out,
            )
            .add(R.id.container_present_vocabulary_activity, fragment)
            .commit()
    }


    private fun onLearnBasicCardClick(savedInstanceState: Bundle?) {
        setupFragment(savedInstanceState, true)
    }

    private fun onStandardCardClick(savedInstanceState: Bundle?) {
        setupFragment(savedInstanceState, false)
    }

    /**
     * Falls back when Translator returns null. For example, with no translation for WatchNow, the
     * label becomes "Watch an ad".
     */
    private fun getTranslationOrDefault(fileName: String, default: String): String {
        return Translator.getTranslator(fileName) ?: default
    }

    /**
     * A game fragment either goes straight into the shared container or waits behind the unlock
     * dialog, depending on didAdsRemovalPurchased.
     */
    private fun handleFragmentTransaction(currentFragment: Fragment) {
        if (didAdsRemovalPurchased) {
            addFragment(currentFragment)
        } else {
            openDialogShowAd(currentFragment)
        }
    }

    /**
     * Offers two paths. The purchase button opens the purchase screen. The watch-ad button loads a
     * rewarded ad, and the fragment passed in is added only when that ad's full-screen content is
     * dismissed, inside initRewardedAd.
     */
    private fun openDialogShowAd(translationGameFragment: Fragment) {
        val title = getTranslationOrDefault(
            FileNameTranslator.WatchAVideoToUnlockThisContent.fileName,
            "Unlock this lesson",
        )
        val message = getTranslationOrDefault(
            FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName,
            "This Ad Helps Us Keep Education Free",
        )
        val watchAd = getTranslationOrDefault(FileNameTranslator.WatchNow.fileName, "Watch an ad")
        val unlockAllContent =
            getTranslationOrDefault(FileNameTranslator.UnlockAllContent.fileName, "Unlock all courses")
        // Every label comes from the translator with an English fallback.
        MaDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setGif(R.drawable.lock)
            .addPurchase(
                R.style.LightAppTheme,
                unlockAllContent,
                object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
            // Button to watch an ad
            .addButtonWatchAd(R.style.LightAppTheme, watchAd, object : MaDialogListener {
                override fun onClick() {
                    initRewardedAd(this@PresentVocabularyActivity, translationGameFragment)
                }
            })
            .build() // Build and show the MaDialog
    }

    private fun navigateToPurchaseActivity() {
        try {
            // The purchase screen is addressed by package and class name strings rather than by a
            // class reference. A ClassNotFoundException is logged and reported with a short toast.
            val purchaseActivityIntent = Intent()
            purchaseActivityIntent.setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity",
            )
            startActivity(purchaseActivityIntent)
        } catch (e: ClassNotFoundException) {
            Log.e("PresentVocabularyActivity", "Purchase activity class not found: ${e.message}")
            Toast.makeText(this, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The choice is posted to the main looper and runs 200 ms later. A fresh Random decides each
     * time, so the custom dialog and the Play Store prompt are each picked about half the time.
     */
    private fun scheduleRateAction() {
        // Randomly decide between the custom rating dialog and the Play Store rating prompt
        Handler(Looper.getMainLooper()).postDelayed({
            if (Random().nextBoolean()) {
                showCustomDialogOnSession()
            } else {
                rateAppPlayStore()
            }
        }, 200)
    }

    /**
     * super handles the back press first. Unless the activity is finishing, every remaining
     * fragment is then removed in its own transaction before the rating logic runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // If super has already finished the activity, nothing is removed and no prompt is
        // scheduled.
        if (isFinishing) return
        // Iterate through all fragments in the FragmentManager
        for (fragment in supportFragmentManager.fragments) {
            // commit only schedules each removal, so the fragments list is not changed while the
            // loop walks it. The removals run later on the main thread.
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // Rating logic runs after the removals are scheduled. Its settings branch may add a
        // SettingsWidgetFragment into the emptied container.
        rateApp()
    }

    /**
     * Called by fragments through the ads contract. Each call initializes the ads SDK again and
     * loads a new interstitial, which shows as soon as it loads.
     */
    override fun showInterstitialAd() {
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initInterstitialAds()
        }
    }

    override fun startGameFragment() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is sized and set to stay awake before the layout is inflated.
        setupWindow()
        binding = ActivityPresentVocabularyOfModuleActivitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemBars()
        setupBackgroundImage()
        // The extras must be read before setupViewModelData, which builds the model path from
        // elementWords.
        extractBundleData(intent?.extras)
        setupView(savedInstanceState)
        setupRecyclerView()
        // The observer is registered and the view model assigned before setupViewModelData, so the
        // first states emitted after setupModel are seen.
        observeViewModel(savedInstanceState)
        setupViewModelData()
        // The review info is requested early so it is likely ready by the time onRateApp asks to
        // launch the flow.
        initReviewFlow()
        // Asks the shared AudioGameSound instance to download the game audio each time the
        // activity is created.
        AudioGameSound.getInstance().downloadAudioFiles()
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initBannerAds()
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy to release its resources.
        adView?.destroy()
        super.onDestroy()
    }

    private fun setupWindow() {
        window?.apply {
            // The attributes are widened to fill the screen and then reassigned, because the
            // window applies layout changes only when its attributes are set.
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = this
            }

            // Keeps the screen on while this activity is in front.
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun hideSystemBars() {
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // The status and navigation bars are hidden, and a swipe brings them back only for a
            // moment.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun setupBackgroundImage() {
        imageBackground?.let {
            // The background image goes to the shared wallpaper helper, which draws it into the
            // background view.
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(it, binding.ivBackGround)
        }
    }

    private fun extractBundleData(bundle: Bundle?) {
        // When the bundle is null nothing is assigned. Keys that are missing fall back to the
        // defaults given here, and to 0 for the two Long values.
        bundle?.apply {
            identification = getString("IDENTIFICATION", "")
            image = getString("IMAGE", "")
            title = getString("TITLE", "")
            titleTranslate = getString("TITLE_TRANSLATE", "")
            wordCount = getLong("WORD_COUNT", 0)
            elementWords = getString("ELEMENT_WORDS", "")
            elementConfigTopics = getString("ELEMENT_CONFIGURATION_TOPICS", "")
            completedPercentage = getLong("COMPLETED_PERCENTAGE", 0)
        }
    }

    private fun setupViewModelData() {
        // Environment.getDataDirectory() is /data. Joined with this path, a topic whose
        // elementWords is "animals.json" resolves to
        // /data/data/com.dortarix.english15000wordwithpicture/data_root/element_words/animals.json.
        val dataRootPresentVocabularyFolder = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/" + "data_root/element_words")
        val modelFile = File(dataRootPresentVocabularyFolder, elementWords)
        // The title and topic configuration go to the view model together with the model file. Its
        // loading states then come back through onLoadingStateChanged.
        presentVocabularyViewModel.setupModel(modelFile, elementConfigTopics, title)
    }

    private fun initReviewFlow() {
        // Both listeners are attached. On failure, onReviewInfoReceived sees an unsuccessful task
        // and onReviewRequestFailed gets the exception, so one failure is logged twice.
        manager = ReviewManagerFactory.create(this).apply {
            requestReviewFlow()
                .addOnCompleteListener(this@PresentVocabularyActivity::onReviewInfoReceived)
                .addOnFailureListener(this@PresentVocabularyActivity::onReviewRequestFailed)
        }
    }

    // Launch the review flow
    private fun launchReviewFlow() {
        // The field is copied to a local so the null check smart-casts. A mutable property cannot
        // be smart-cast directly.
        val info = reviewInfo
        if (info == null) {
            Log.w(TAG, "ReviewInfo is null, cannot launch review flow.")
            return
        }
        // Does nothing when the manager was never created. Completion and failure both only log.
        manager?.launchReviewFlow(this@PresentVocabularyActivity, info)
            ?.addOnCompleteListener(this@PresentVocabularyActivity::onReviewFlowComplete)
            ?.addOnFailureListener(this@PresentVocabularyActivity::onReviewLaunchFailed)
    }

    private fun onReviewInfoReceived(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // Stores the info that launchReviewFlow needs. A failed task leaves reviewInfo null,
            // and every later launch then returns early.
            reviewInfo = task.result
            Log.d(
                TAG, "Review flow initialized successfully."
            )
        } else {
            // If the failed task carries no exception, the elvis branch logs a generic message
            // instead.
            task.exception?.let { exception ->
                Log.e(
                    TAG, "Failed to initialize review flow: ${exception.localizedMessage}", exception
                )
            } ?: Log.e(
                TAG, "Unknown error occurred during review flow initialization."
            )
        }
    }

    private fun onReviewRequestFailed(exception: Exception) {
        Log.e(TAG, "Failed to request review flow: ${exception.localizedMessage}", exception)
    }

    private fun onReviewFlowComplete(task: Task<Void>) {
        // Success here only means the flow finished. Nothing in this callback tells whether the
        // user rated, and the code only logs.
        if (task.isSuccessful) {
            Log.d(TAG, "Review flow completed successfully.")
        } else {
            task.exception?.let { exception ->
                Log.e(TAG, "Failed to complete review flow: ${exception.localizedMessage}", exception)
            } ?: Log.e(TAG, "Review flow failed for an unknown reason.")
        }
    }

    private fun onReviewLaunchFailed(exception: Exception) {
        Log.e(TAG, "Error during review flow launch: ${exception.localizedMessage}", exception)
    }

    private fun initInterstitialAds() {
        // Both branches initialize MobileAds on every call. The test branch also registers the
        // emulator and a fixed test device as test devices, while the other branch sets a default
        // configuration.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this@PresentVocabularyActivity) {}
            // Create an ad request. Check your logcat output for the hashed device ID to
            // get test ads on a physical device.
            val testDeviceIds =
                listOf(AdRequest.DEVICE_ID_EMULATOR, GoogleMobileAdTestDevice.TEST_DEVIC_ID)
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this@PresentVocabularyActivity) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest: AdRequest = AdRequest.Builder().build()
        // The ad unit id comes from AdsSetting. The loaded ad is shown immediately on this
        // activity, and a load failure is only logged with its domain, code and message.
        InterstitialAd.load(
            this@PresentVocabularyActivity,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Shown from the load callback, so the interstitial appears as soon as loading
                    // finishes, whatever the user is doing then.
                    interstitialAd.show(this@PresentVocabularyActivity);
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                                "message: ${loadAdError.message}"
                    )
                }
            })
    }

    /**
     * mContext must be an AppCompatActivity, because both the failure toast and show cast it. The
     * only caller passes this activity.
     */
    private fun initRewardedAd(mContext: Context, translationGameFragment: Fragment) {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext) {}
            // Create an ad request. Check your logcat output for the hashed device ID to
            // get test ads on a physical device.
            val testDeviceIds =
                listOf(AdRequest.DEVICE_ID_EMULATOR, GoogleMobileAdTestDevice.TEST_DEVIC_ID)
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            adRequest,
            object : RewardedAdLoadCallback() {
                // A load failure shows an error MotionToast at the bottom for 5000 ms, containing
                // the error's text, and the fragment is not added.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error.
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        Gravity.BOTTOM,
                        5000L,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    // Ad successfully loaded.
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The reward listener is empty. The unlock does not depend on it and happens
                    // in onAdDismissedFullScreenContent instead.
                    rewardedAd.show(mContext as AppCompatActivity) {
                    }
                    rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                            // The game fragment is added into the main container only after the ad
                            // closes, with the same animations as addFragment and no back-stack
                            // entry.
                            supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_out)
                                .add(
                                    R.id.container_present_vocabulary_activity,
                                    translationGameFragment,
                                ).commit()
                        }

                        // If the ad cannot show, this only logs, so the fragment stays locked.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e("TopicVocabularyFragment", "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d("TopicVocabularyFragment", "Ad showed fullscreen content.")
                        }
                    })
                }
            })
    }

    /**
     * Ads setup mirrors initInterstitialAds. The banner view is then created in code, placed into
     * llContentAds and kept in the field so onDestroy can destroy it.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this@PresentVocabularyActivity) {}
            // Create an ad request. Check your logcat output for the hashed device ID to
            // get test ads on a physical device.
            val testDeviceIds =
                listOf(AdRequest.DEVICE_ID_EMULATOR, GoogleMobileAdTestDevice.TEST_DEVIC_ID)
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this@PresentVocabularyActivity) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adView = AdView(this@PresentVocabularyActivity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        binding.llContentAds.addView(adView)
        this.adView = adView

        val adRequest = AdRequest.Builder().build()
        // The listener is attached after loadAd has been called, and all of its handlers are
        // empty.
        adView.loadAd(adRequest)
        // Set AdListener to handle ad events
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Ad clicked
            }

            override fun onAdClosed() {
                // Ad closed
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Ad failed to load. Use adError to get error details.
            }

            override fun onAdLoaded() {
                // Ad finished loading
            }

            override fun onAdOpened() {
                // Ad opened
            }
        }
    }

    // Interface method in the Activity
    override fun onItemClickListener(item: GridViewCardItemModel, position: Int) {
        // Cards are matched by comparing the item title with localized string resources, so each
        // title must equal one of these strings exactly. A title that matches none does nothing,
        // and each match creates a new fragment instance that goes through
        // handleFragmentTransaction.
        when (item.title) {
            getString(R.string.image_puzzle_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(PuzzleImageFragment.newInstance())
            }

            getString(R.string.word_game_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(WordGameFragment.newInstance())
            }

            getString(R.string.guess_word_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(GuessWordFragment.newInstance())
            }

            getString(R.string.listening_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(ListeningGameFragment.newInstance())
            }

            getString(R.string.Spelling_bee_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(SpellingBeeFragment.newInstance())
            }

            getString(R.string.true_false_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(TrueOrFalseFragment.newInstance())
            }

            getString(R.string.pop_quiz_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(PopQuizFragment.newInstance())
            }

            getString(R.string.jobs_game_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(PhotoTouchFragment.newInstance())
            }

            getString(R.string.memory_game_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(MemoryGameFragment.newInstance())
            }

            getString(R.string.big_describer_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(BigDescriberFragment.newInstance())
            }

            getString(R.string.hangman_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(HangManFragment.newInstance())
            }

            getString(R.string.word_search_of_module_present_vocabulary_activity) -> {
            }

            getString(R.string.vocab_game_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(NPuzzleFragment.newInstance())
            }

            getString(R.string.monster_vocab_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(MonsterPhraseGameFragment.newInstance())
            }

            getString(R.string.fast_english_of_module_present_vocabulary_activity) -> {
                handleFragmentTransaction(ImageSelectorFragment.newInstance())
            }
        }
    }

    // Implementing the interface method
    override fun onRateApp() {
        // A fresh Random picks between the full rateApp logic and launching the Play in-app review
        // 200 ms later on the main looper.
        if (Random().nextBoolean()) {
            rateApp()
        } else {
            // Launch the in-app review flow after 200 milliseconds
            Handler(Looper.getMainLooper()).postDelayed({ launchReviewFlow() }, 200)
        }
    }

    // Implements the method from the interface
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        // Show dictionary for the word
        showDictionaryFragment(word, dataDictionaryType)
    }

    // Function to show the DictionaryFragment
    private fun showDictionaryFragment(word: String, dataDictionaryType: DataDictionaryType) {
        // Create and show the dictionary fragment
        val fragmentTransaction = (supportFragmentManager)?.beginTransaction()
        // The dictionary goes into its own container, tagged "DictionaryFragment" and placed on
        // the back stack, so a back press pops it before the game fragments in the other container
        // are touched.
        if (fragmentTransaction != null) {
            fragmentTransaction.setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out,
            )
            fragmentTransaction.add(
                R.id.container_present_vocabulary_fragment_for_dictionary,
                HolderDictionaryFragment.newInstance(word, dataDictionaryType),
                "DictionaryFragment",
            )
            fragmentTransaction.addToBackStack("DictionaryFragment")
            fragmentTransaction.commit()
            return
        }
        Log.e("showDictionaryFragment", "Context is not a FragmentActivity")
    }

    /**
     * Adds the settings fragment tagged "SettingsFragment" into the main container without a
     * back-stack entry.
     */
    private fun openSettingsFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out,
            )
            .add(
                R.id.container_present_vocabulary_activity,
                SettingsWidgetFragment.newInstance(),
                "SettingsFragment",
            )
            .commit()
    }

    /**
     * PreferenceUtil keeps a counter, and each call below 5 increments it and then flips a coin
     * between the settings fragment and a rating prompt. For example, with the counter at 4 it
     * becomes 5 and this call still uses the coin. From the next call on, only the rating prompt
     * is scheduled, and only while isAlreadyRatedApp is false.
     */
    private fun rateApp() {
        // Check whether the "Later" button has been clicked less than five times
        if (PreferenceUtil.getNumberOfLaterButtonClicks(this) < 5) {
            // Increase the "Later" button click count
            PreferenceUtil.increaseNumberOfLaterButtonClicks(this)
            // Randomly choose between the settings fragment and the rating prompt
            if (Random().nextBoolean()) {
                // Conditionally show the settings fragment if the setting "Do Not Ask for Widgets" is not enabled
                if (!AppPreferences.isDoNotAskOpenWidgets) {
                    // Suppressed when the user has turned on "do not ask" for widgets. In that
                    // case the call shows nothing.
                    openSettingsFragment()
                }
            } else {
                // Check if the app has already been rated
                if (!isAlreadyRatedApp) {
                    // Show initial rating dialog
                    scheduleRateAction()
                }
            }
        } else if (!isAlreadyRatedApp) {
            scheduleRateAction()
        }
    }

    /**
     * Uses session 1 and a threshold of 4, with a random icon. Only a rating of 4 stars or more
     * marks the app as rated, so 3.5 stars leaves the flag unchanged. Submitted feedback text is
     * saved to Firebase.
     */
    private fun showCustomDialogOnSession(session: Int = 1) {
        RatingDialog.Builder(this@PresentVocabularyActivity).session(session).threshold(4)
            .icon(IconRating.iconRatingArray.random())
            .title(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
                    ?: "Please rate your experience",
                R.color.shared_primaryTextColor,
            )
            .positiveButton(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later",
                R.color.shared_colorPrimary,
                R.drawable.button_selector_positive,
            ).negativeButton("Never", R.color.shared_secondaryTextColor)
            .formTitle(
                Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!"
            )
            .formHint(
                Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
                    ?: "Please write your feedback here...",
            )
            .formSubmitText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .formCancelText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .onRatingChanged { stars: Float, thresholdCleared: Boolean ->
                Log.i(TAG, "Rating changed: $stars, threshold cleared: $thresholdCleared")
                if (stars >= 4.0f) {
                    markRatedOnPlayStore()
                }
            }.onRatingBarFormSubmit { feedback ->
                saveFeedbackToFirebase(feedback.toString())
            }.build().show()
    }

    /**
     * The random id is drawn from 0 to 10,090,900 inclusive. If an id repeats, setValue replaces
     * the feedback already stored under that child. The try block covers exceptions thrown at
     * once, while write failures arrive later through onFeedbackSaveFailed.
     */
    private fun saveFeedbackToFirebase(feedback: String) {
        // Generate a random ID within the range of 0 to 10,090,900 using Kotlin API
        val randomId = (0..10_090_900).random().toString()

        // Use try-catch to handle general exceptions
        try {
            // Save feedback to Firebase Realtime Database with a random ID
            val database =
                FirebaseDatabase.getInstance().getReference("user_feedback").child(randomId)
            // Success and failure are reported asynchronously and only logged.
            database.setValue(feedback).addOnSuccessListener { _ ->
                onFeedbackSaved(randomId)
            }.addOnFailureListener { exception ->
                onFeedbackSaveFailed(exception)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error occurred while saving feedback: ${e.localizedMessage}", e)
        }
    }

    private fun onFeedbackSaved(randomId: String?) {
        Log.i(TAG, "Feedback submitted successfully with ID: $randomId")
    }

    private fun onFeedbackSaveFailed(exception: Exception) {
        Log.e(TAG, "Failed to submit feedback: ${exception.localizedMessage}", exception)
    }

    private fun markRatedOnPlayStore() {
        // Only the stored preference changes. The isAlreadyRatedApp field of this instance keeps
        // its old value.
        AppPreferences.isRateAppPlayStore = true
    }

    // Shows the Play Store rating prompt
    private fun rateAppPlayStore() {
        // Uses a random icon and a threshold of three and a half stars. Custom feedback goes to
        // Firebase and the extra rate-now listener marks the app rated. showIfMeetsConditions
        // leaves the decision to AppRating whether anything is shown.
        val icons = IconRating.iconRatingArray
        val randomIcon = icons.random() // Randomly select an icon from the array
        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(ContextCompat.getDrawable(this, randomIcon)) // Set random icon
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
                    ?: "Please rate your experience"
            )
            .setFeedbackTitleText(
                Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!"
            )
            .setNoFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .setCustomFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .setStoreRatingMessageText(
                Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
                    ?: "Would you mind rating our app?"
            )
            .setStoreRatingTitleText(
                Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName) ?: "Rate on the App Store"
            )
            .setMessageText(
                Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
                    ?: "Do you like using this application?"
            )
            .setRateNowButtonText(Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName) ?: "Yes, I do")
            .setRateLaterButtonText(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later"
            )
            .setCustomFeedbackMessageText(
                Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
                    ?: "Please write your feedback here..."
            )
            .setConfirmButtonText(Translator.getTranslator(FileNameTranslator.Confirm.fileName) ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback: String ->
                saveFeedbackToFirebase(feedback)
            }.setAdditionalRateNowButtonClickListener {
                markRatedOnPlayStore()
            }
            .showIfMeetsConditions()
    }

    /**
     * With fileName "in_progress_topic_items.json", the file is
     * /data/data/com.dortarix.english15000wordwithpicture/data_saved/in_progress_topic_items.json.
     * writeText replaces the whole file, and the data_saved folder must already exist because it
     * is not created here.
     */
    private fun saveDataInProcessItemsToFile(
        data: HorizontalModel,
        fileName: String,
    ) {
        // Define the folder path
        val dataPresentVocabularyFolder = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/" + "data_saved"
        )
        val file = File(dataPresentVocabularyFolder, fileName)
        file.writeText(data.toJson())
    }

    /**
     * Builds a HorizontalModel from the topic extras and the view model's current
     * completedPercentage, then writes it to a file that depends on the learning type.
     */
    private fun saveProgress() {
        // Create a HorizontalModel with extracted values
        val dataSave =
            HorizontalModel(
                identification = identification,
                image = image,
                title = title,
                titleTranslate = titleTranslate,
                wordCount = wordCount,
                elementWords = elementWords,
                elementConfigurationTopics = elementConfigTopics,
                completedPercentage = presentVocabularyViewModel.completedPercentage
            )

        // Only the topics and books learning types save anything. Any other value of
        // VocabularyConstants.learningType writes no file.
        when (VocabularyConstants.learningType) {
            VocabularyConstants.LearnTypeConstants.LEARN_TOPICS_CATEGORIES -> {
                saveDataInProcessItemsToFile(dataSave, "in_progress_topic_items.json")
            }

            VocabularyConstants.LearnTypeConstants.LEARN_BOOKS_CATEGORIES -> {
                saveDataInProcessItemsToFile(dataSave, "in_progress_book_items.json")
            }
        }
    }
}
