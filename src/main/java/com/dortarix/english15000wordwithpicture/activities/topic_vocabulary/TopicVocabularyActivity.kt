/*
 * Shows one vocabulary topic or collection. It reads the topic's details from the launching
 * intent, passes the word file and configuration to TopicVocabularyViewModel, and places study and
 * game fragments into one shared container as the model's loading state advances. The model's
 * states run the screen in order: SETUP_MODEL shows a waiting animation and the first study
 * fragment, END_SETUP_MODEL requests data, and LOADED reveals the content and starts the
 * dictionary search model five seconds later. A two-column grid of game tiles opens games, either
 * directly or through an ad-unlock dialog. Dismissing writes a continue record to JSON on a
 * background thread, and back presses lead into a chain of randomized rating prompts, in-app
 * review and a widget settings panel.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.utils.CardItemViewAdapter
import com.dortarix.english15000wordwithpicture.activities.utils.GridViewCardItemModel
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.ActivityTopicVocabularyBinding
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment as SettingsWidget
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.*
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.fragments.CardStackFragment
import com.dortarix.english15000wordwithpicture.vocabularies.collection_card.fragments.CollectionCardFragment
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.fragments.BigDescriberFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.gameouter.GameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.fragments.GuessWordFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.fragments.HangManFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector.ImageSelectorFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.fragments.ListeningGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.fragments.MemoryGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab.MonsterVocabGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.fragments.PhotoTouchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.popquiz.PopQuizFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.puzzle.fragments.PuzzleImageFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.fragments.NPuzzleFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments.SpellingBeeFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments.TrueOrFalseFragment as TrueFalseFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board.WordFinderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments.WordGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.fragments.CardSliderFragment as SliderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.fragments.TopicVocabularyFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.LoadingStateTopicVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.io.FileWriter
import java.util.Random
import kotlin.properties.Delegates

/*
 * A mutable, globally visible top-level integer that starts at 0.
 */
var CONSTANT_VOCABULARY = 0

/**
 * Acts as the click listener for the game grid and implements the OnRateApp and StartGameFragment
 * callbacks. Code holding a reference to this activity through those interfaces can therefore ask
 * for a rating prompt or for the game screen.
 */
class TopicVocabularyActivity: AppCompatActivity(), CardItemViewAdapter.ItemClickListener,
    OnRateApp, StartGameFragment {

    /**
     * Log tag used by the review, rating and feedback callbacks below.
     */
    val TAG = "TopicVocabularyActivity"

    /**
     * Read once when the activity object is constructed, so a background chosen later only shows
     * in a new instance. When it is null the layout's own background is kept.
     */
    private val mImageBackground: String? = AppPreferences.imageBackground

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Full screen.
        window?.let {
            // Stretches the window to full width and height. The attributes object is assigned
            // back to the window because changes to the copy only take effect once set.
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        this.hideSystemBars() //hiding Status bar Navigation bar
        // Keeps the display awake for as long as this window is visible. The flag belongs to this
        // window only.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Necessary settings.
        mBinding = ActivityTopicVocabularyBinding.inflate(layoutInflater)
        // The binding has to be inflated and set before any mBinding access below, including the
        // wallpaper, setupView and the grid.
        setContentView(mBinding.root)

        if (mImageBackground != null) {
            val background = mBinding.ivBackGround
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(mImageBackground, background)
        }

        //Setup data.
        //Getting data from intent when user choose detail of topic.
        val bundle: Bundle? = intent.extras
        // Each extra is optional on its own. Title and titleTranslate fall back to an empty
        // string, but the other lateinit and notNull fields stay unset when their key is missing,
        // and reading one later throws. Because mElementWords is read a few lines below, the
        // intent must carry "elementWords" for onCreate to complete.
        bundle?.let {
            if (bundle.containsKey("identification")) {
                mIdentification = bundle.getString("identification") as String
            }
            if (bundle.containsKey("image")) {
                mImage = bundle.getString("image") as String
            }
            mTitle = if (bundle.containsKey("title")) {
                bundle.getString("title") as String
            } else {
                ""
            }
            mTitleTranslate = if (bundle.containsKey("titleTranslate")) {
                bundle.getString("titleTranslate") as String
            } else {
                ""
            }
            if (bundle.containsKey("wordCount")) {
                mWordCount = bundle.getLong("wordCount") as Long
            }
            if (bundle.containsKey("elementWords")) {
                mElementWords = bundle.getString("elementWords") as String
            }
            if (bundle.containsKey("elementConfigurationTopics")) {
                mElementConfigurationTopics = bundle.getString("elementConfigurationTopics") as String
            }
            if (bundle.containsKey("completedPercentage")) {
                mCompletedPercentage = bundle.getLong("completedPercentage") as Long
            }
        }

        // Word files sit under data_root/element_words in the app's data directory. The topic's
        // file is found there by the name passed as elementWords.
        @Suppress("DEPRECATION")
        val dataDir: String = Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root/element_words"

        val fileTopicVocabularies: File = File(dataDir, mElementWords)
        // Views, the grid and the scroll listener are wired before the model starts reporting
        // states, so the observer callbacks find the binding and the intro views ready.
        setupView()
        setupRecycleCardItemView()
        setRVScrollListener()
        // Gives the model the word file, the configuration name and the title. The model's loading
        // state then drives every step in the observer below.
        mTopicVocabularyViewModel.setupModel(fileTopicVocabularies, mElementConfigurationTopics, mTitle)
        // LiveData calls this observer on the main thread while the activity is at least started.
        // After a configuration change the surviving view model re-delivers its latest state to
        // the new instance, so a branch such as LOADED can run again there.
        mTopicVocabularyViewModel.loadingStateTopicVocabulary
            .observe(this) { loadingStateTopicVocabulary ->
                when (loadingStateTopicVocabulary) {
                    LoadingStateTopicVocabulary.SETUP_MODEL -> {
                        showIntroView()
                        Log.d("LoadingStateVocabulary", "SETUP_MODEL")
                        // On recreation the FragmentManager restores its own fragments. The first
                        // study fragment is therefore added only on a fresh start; adding it again
                        // would stack a duplicate in the container.
                        if (savedInstanceState == null) {
                            supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                                .add(
                                    R.id.container_topic_vocabulary_activity,
                                    TopicVocabularyFragment.newInstance(true)
                                ).commit()
                        }
                    }
                    LoadingStateTopicVocabulary.END_SETUP_MODEL -> {
                        Log.d("LoadingStateVocabulary", "END SETUP MODEL")
                        // Data is requested only after the model reports END_SETUP_MODEL, so
                        // setupData never runs against a model that is still being set up.
                        mTopicVocabularyViewModel.setupData(0, 10)
                    }
                    LoadingStateTopicVocabulary.LOADED -> {
                        hideIntroView()
                        // Starts the dictionary search model 5000 ms after the topic content
                        // becomes visible. Every LOADED delivery schedules its own delayed start.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            setUpObservationDictionarySearchViewModel()
                        }, 5000L)
                        Log.d("LoadingStateVocabulary", "LOADED")
                    }
                    else -> {}
                }
            }
            mTopicVocabularyViewModel.setPlayGameOnTopicFalse()
            AudioGameSound.getInstance().download()
            //InAppReview
            initReviewFlow()


    }

    /**
     * After the default back handling runs, any fragments still attached are removed, one
     * transaction each, and the rating chain in rateApp begins, unless that back handling is
     * finishing the activity. With no fragments left the activity finishes. rateApp may itself add
     * a SettingsWidget fragment, so the next back press can take the fragment path again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.isNotEmpty() && !isFinishing){
            fragmentList.forEach {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            // Rating prompts are only offered on the path where fragments were closed, not when
            // the activity is about to finish.
            rateApp()
        } else {
            this.finish()
        }
    }

    /**
     * Hides the status and navigation bars. A swipe from the screen edge brings them back for a
     * moment, and they hide again on their own. If no insets controller is available, the bars are
     * left as they are.
     */
    private fun hideSystemBars() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Delegates.notNull throws IllegalStateException when read before a value is assigned. Both
     * values are only ever set from intent extras in onCreate.
     */
    private var mCompletedPercentage by Delegates.notNull<Long>()
    private var mWordCount by Delegates.notNull<Long>()
    /**
     * These strings come from intent extras and are read again when saveItemContinue builds the
     * continue record. mElementWords is also used to locate the word file.
     */
    private lateinit var mIdentification: String
    private lateinit var mImage: String
    private lateinit var mTitle: String
    /**
     * Stays null only when the intent has no extras at all. Otherwise it holds the extra or an
     * empty string.
     */
    private var mTitleTranslate: String? = null
    private lateinit var mElementWords: String
    private lateinit var mElementConfigurationTopics: String

    private lateinit var mBinding: ActivityTopicVocabularyBinding
    private lateinit var mCardItemViewAdapter: CardItemViewAdapter
    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes and keeps
     * the topic it has already loaded.
     */
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by viewModels()
    // The vocabulary module's games on the grid read the topic's words from this one.
    private val mPresentVocabularyViewModel: PresentVocabularyViewModel by viewModels()
    /**
     * Assigned only by the delayed setup that follows LOADED. Reading it before then throws.
     */
    private lateinit var mDictionarySearchViewModel: DictionarySearchViewModel

//rate app
    private var reviewInfo: ReviewInfo? = null
    /**
     * Created in initReviewFlow and reused by launchReviewFlow, so launching the review uses the
     * same manager that produced reviewInfo.
     */
    private var manager: ReviewManager? = null
    /**
     * Captured once at construction. The rating callbacks below update AppPreferences but not this
     * field, so this instance keeps its starting value until a new instance reads the preference
     * again.
     */
    private var mIsAlreadyRateApp = AppPreferences.isAlreadyRateApp

    lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Controls every game tile in onItemClickListener. When true the game opens at once; when
     * false the game goes through openDialogShowAd first.
     */
    private var didAdsRemovalPurchased = true

/**
 * ViewModelProvider(this) returns the activity-scoped DictionarySearchViewModel. setupData is
 * requested only once that model reports END_SETUP_MODEL; all other states are ignored here.
 */
private fun setUpObservationDictionarySearchViewModel(){
    mDictionarySearchViewModel = ViewModelProvider(this)[DictionarySearchViewModel::class.java]
    mDictionarySearchViewModel.setupModel()
    mDictionarySearchViewModel.loadingState.observe(this) {
        when (it) {
            LoadingStateDictionarySearch.END_SETUP_MODEL -> {
                mDictionarySearchViewModel.setupData()
            }
            else -> {}
        }
    }
}

    /**
     * Wires the dismiss button and the five study-mode cards. Each card adds its fragment on top
     * of whatever is already in the shared container, with no back stack entry, so onBackPressed
     * is what clears them. Dismiss starts the continue-record write and the view model's saves
     * before calling finish.
     */
    private fun setupView() {
        mBinding.btnDismiss.setOnClickListener {
            // Runs first so the record is built from the view model's completion percentage as it
            // stands at dismissal.
            saveItemContinue()
            mTopicVocabularyViewModel.savedCompletedPercentage()
            mTopicVocabularyViewModel.savedVocabularyReviewCurrentDay()
            finish()
        }
        mBinding.cvItemSlider.setOnClickListener {
            it.pulse()
            // The card slider reads the topic's words from the shared present-vocabulary model.
            mPresentVocabularyViewModel.takeWordsOf(mTopicVocabularyViewModel)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_topic_vocabulary_activity,
                    SliderFragment.newInstance()
                ).commit()
        }
        mBinding.cvItemCardStack.setOnClickListener {
            it.pulse()
            // The card stack reads the topic's words from the shared present-vocabulary model.
            mPresentVocabularyViewModel.takeWordsOf(mTopicVocabularyViewModel)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_topic_vocabulary_activity,
                    CardStackFragment.newInstance()
                ).commit()
        }
        // The basic and advanced flashcard modes open the same fragment, told apart only by the
        // boolean passed to newInstance (true here, false below).
        mBinding.cvFlashCardItemBasic.setOnClickListener {
            it.pulse()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_topic_vocabulary_activity,
                    TopicVocabularyFragment.newInstance(true)
                ).commit()
        }
        mBinding.cvFlashCardItemAdvance.setOnClickListener {
            it.pulse()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_topic_vocabulary_activity,
                    TopicVocabularyFragment.newInstance(false)
                ).commit()
        }
        mBinding.cvCollectionCard.setOnClickListener {
            it.pulse()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .add(
                    R.id.container_topic_vocabulary_activity,
                    CollectionCardFragment.newInstance()
                ).commit()
        }
    }

    /**
     * Shows the waiting overlay and hides the fragment container while the model sets up;
     * hideIntroView reverses both and pauses the animation. INVISIBLE keeps the container's size,
     * so fragments added during setup still lay out.
     */
    private fun showIntroView() {
        mBinding.flWaiting.visibility = View.VISIBLE
        mBinding.containerTopicVocabularyActivity.visibility = View.INVISIBLE
        mBinding.idLottieAnimationView.playAnimation()
    }

    private fun hideIntroView() {
        mBinding.flWaiting.visibility = View.INVISIBLE
        mBinding.containerTopicVocabularyActivity.visibility = View.VISIBLE
        mBinding.idLottieAnimationView.pauseAnimation()
    }

    /**
     * Builds a two-column grid of game tiles from GridViewCardItemModel.models. A tile's
     * position in that list is what onItemClickListener switches on, so reordering the models
     * changes which game each tile opens.
     */
    private fun setupRecycleCardItemView() {
        val gridViewCardItemModel: List<GridViewCardItemModel> = GridViewCardItemModel.models

        val spanCount = 2 // 2 columns
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        mCardItemViewAdapter = CardItemViewAdapter(this, gridViewCardItemModel, this)
        mBinding.rVCardItem.apply {
            (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The fall-from-bottom layout animation plays on the grid's first layout pass.
            this.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation_fall_bottom)
            this.layoutManager = gridLayoutManager
            // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
            // change.
            this.setHasFixedSize(true)
            this.adapter = mCardItemViewAdapter
        }
    }

    /**
     * Unlike the other launches, replace removes every fragment currently in the container before
     * GameFragment is shown.
     */
    override fun startGameFragment() {
        // The sequence plays on the topic's cards not yet marked known.
        mTopicVocabularyViewModel.isPlayGameOnTopic = true
        mTopicVocabularyViewModel.arrDataUnKnownCard.apply {
            clear()
            addAll(mTopicVocabularyViewModel.arrAllData.filterNot {
                mTopicVocabularyViewModel.isAlreadyKnew(mTopicVocabularyViewModel.elementWordOf(it))
            })
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
            .replace(
                R.id.container_topic_vocabulary_activity,
                GameFragment.newInstance()
            ).commit()
    }

    /**
     * Positions 0 to 14 each open one game; any other position does nothing. Positions 5 to 12 are
     * added with a tag and a back stack entry, so a back press can pop that game alone. The others
     * have no back stack entry and are cleared by onBackPressed. Every branch falls back to
     * openDialogShowAd with a fresh fragment instance when didAdsRemovalPurchased is false.
     */
    override fun onItemClickListener(item: GridViewCardItemModel, position: Int) {
        mPresentVocabularyViewModel.takeWordsOf(mTopicVocabularyViewModel)
        when (position) {
            0 -> {
                if (didAdsRemovalPurchased) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            PuzzleImageFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(PuzzleImageFragment.newInstance())
                }
            }
            1 -> {
                if (didAdsRemovalPurchased) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            WordGameFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(WordGameFragment.newInstance())
                }
            }
            2 -> {
                if (didAdsRemovalPurchased) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            GuessWordFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(GuessWordFragment.newInstance())
                }
            }
            3 -> {
                if (didAdsRemovalPurchased) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            ListeningGameFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(ListeningGameFragment.newInstance())
                }
            }
            4 -> {
                if (didAdsRemovalPurchased) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                    .add(
                        R.id.container_topic_vocabulary_activity,
                        SpellingBeeFragment.newInstance()
                    ).commit()
                } else {
                    openDialogShowAd(SpellingBeeFragment.newInstance())
                }
            }
            5 -> {
                if (didAdsRemovalPurchased) {
                    // The back stack entry makes the back press return from this game first, while
                    // the default handling still runs before onBackPressed removes the remaining
                    // fragments.
                    val findThisFragment = TrueFalseFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(TrueFalseFragment.newInstance())
                }
            }
            6 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = PopQuizFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(PopQuizFragment.newInstance())
                }
            }
            7 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = PhotoTouchFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(PhotoTouchFragment.newInstance())
                }
            }

            8 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = MemoryGameFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(MemoryGameFragment.newInstance())
                }
            }
            9 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = BigDescriberFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(BigDescriberFragment.newInstance())
                }
            }
            10 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = HangManFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(HangManFragment.newInstance())
                }
            }
            11 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = WordFinderFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(WordFinderFragment.newInstance())
                }
            }
            12 -> {
                if (didAdsRemovalPurchased) {
                    val findThisFragment = NPuzzleFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.design_bottom_sheet_slide_in,
                            R.anim.design_bottom_sheet_slide_out
                        )
                        .add(R.id.container_topic_vocabulary_activity, findThisFragment, "findThisFragment")
                        .addToBackStack(null)
                        .commit()
                } else {
                    openDialogShowAd(NPuzzleFragment.newInstance())
                }
            }
            13 -> {
                if (didAdsRemovalPurchased) {
                    // Opens with the same slide-in animation as the study cards and positions 0 to
                    // 4, without a back stack entry.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            MonsterVocabGameFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(MonsterVocabGameFragment.newInstance())
                }
            }
            14 -> {
                if (didAdsRemovalPurchased) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            ImageSelectorFragment.newInstance()
                        ).commit()
                } else {
                    openDialogShowAd(ImageSelectorFragment.newInstance())
                }
            }
        }
    }

    private fun setRVScrollListener(){
        mBinding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v,
                                                      scrollX,
                                                      scrollY,
                                                      oldScrollX,
                                                      oldScrollY ->
                // Measured heights are read but not used yet.
                v.getChildAt(0).measuredHeight
                v.measuredHeight
            }
        )
    }

    /**
     * Builds the continue record from the intent fields plus the view model's current completion
     * percentage, not the percentage received in the intent. When CONSTANT_VOCABULARY is 0 the
     * record is saved as a HorizontalModel to data_continue_items.json; otherwise it is saved as a
     * HorizontalCollectionModel to collection_data_continue_items.json.
     */
    private fun saveItemContinue(){
        if (CONSTANT_VOCABULARY == 0){
            val model = HorizontalModel(
                mIdentification,
                mImage,
                mTitle,
                mTitleTranslate,
                mWordCount,
                mElementWords,
                mElementConfigurationTopics,
                mTopicVocabularyViewModel.getCompletedPercentage()
            )
            saveTopicContinueData(model)
        } else {
            // Takes the same eight values in the same order as the topic model, so only the model
            // type and the target file differ between the branches.
            val model = HorizontalCollectionModel(
                mIdentification,
                mImage,
                mTitle,
                mTitleTranslate,
                mWordCount,
                mElementWords,
                mElementConfigurationTopics,
                mTopicVocabularyViewModel.getCompletedPercentage()
            )
            saveCollectionContinueData(model)
        }

    }

    /**
     * Writes on a new thread to keep file I/O off the main thread; the thread carries on after the
     * activity finishes. FileWriter opened without append truncates the file, so each save
     * replaces the previous collection record. A failed write is printed, and the writer is still
     * flushed and closed in finally.
     */
    private fun saveCollectionContinueData(horizontalCollectionModel: HorizontalCollectionModel) {
        // Creates a separated thread for saving our data to the physical memory.
        val thread = Thread() {
            @Suppress("DEPRECATION")
            val dataDir: String = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data_saved"
            // Converting our model to JSON and writing the data to .json file.
            val collectionContinueItemsFile: File = File(dataDir,
                "collection_data_continue_items.json"
            )
            // The data_saved folder is expected to exist already, since FileWriter creates the
            // file but not its parent directories.
            val writer = FileWriter(collectionContinueItemsFile)
            try {
                writer.write(horizontalCollectionModel.toJson())
            } catch (e: Exception) {
                // Handle exception
                e.printStackTrace()
            } finally {
                // Close the writer
                writer.flush()
                writer.close()
            }
        }
        // Starting our thread.
        thread.start()
    }

    /**
     * Saves the topic record the same way as the collection record, but to
     * data_continue_items.json. Each save overwrites the last one, so only the most recently
     * dismissed topic is kept.
     */
    private fun saveTopicContinueData(horizontalModel: HorizontalModel) {
        // Creates a separated thread for saving our data to the physical memory.
        val thread = Thread() {
            @Suppress("DEPRECATION")
            val dataDir: String = Environment.getDataDirectory().toString() +
                    "/data/com.dortarix.english15000wordwithpicture/data_saved"
            // Converting our model to JSON and writing the data to .json file.
            val collectionContinueItemsFile: File = File(dataDir,
                "data_continue_items.json"
            )
            val writer = FileWriter(collectionContinueItemsFile)
            try {
                writer.write(horizontalModel.toJson())
            } catch (e: Exception) {
                // Handle exception
                e.printStackTrace()
            } finally {
                // Close the writer
                writer.flush()
                writer.close()
            }
        }
        // Starting our thread.
        thread.start()
    }

    /**
     * Chooses between two prompts with a coin flip: the chain in rateApp, or the Play in-app
     * review after 200 ms. The in-app review appears only if initReviewFlow has already obtained a
     * ReviewInfo.
     */
    override fun onRateApp() {
        if (Random().nextBoolean()) {
            rateApp()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                launchReviewFlow()
            }, 200L)
        }
    }

    /**
     * Requests the ReviewInfo at startup so launchReviewFlow can show the review later without
     * waiting. If the request fails, reviewInfo stays null and the in-app review path does
     * nothing. Failures reach both listeners, so each one is logged twice.
     */
    private fun initReviewFlow() {
        manager = ReviewManagerFactory.create(this)
        manager?.requestReviewFlow()
            ?.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo
                    // object
                    reviewInfo = task.result
                } else {
                    // There was some problem, continue regardless of the result.
                    Log.d(TAG, "requestFlow ${task.exception}")
                }
            }
            ?.addOnFailureListener { e ->
                Log.d(TAG, "addOnFailureListener ${e.toString()}")
            }
    }

    /**
     * Uses the ReviewInfo and manager cached by initReviewFlow. The outcomes are only logged and
     * change no state in this activity.
     */
    private fun launchReviewFlow() {
        if (reviewInfo != null) {
            val flow = manager?.launchReviewFlow(this@TopicVocabularyActivity, reviewInfo!!)
            flow?.addOnCompleteListener {
                if (!it.isSuccessful) {
                    Log.d(TAG, "launchReviewFlow isSuccessful ${it.exception}")
                }
            }
            flow?.addOnFailureListener { e ->
                Log.d(TAG, "launchReviewFlow addOnFailureListener ${e.toString()}")
            }
        }
    }

    /**
     * Requests a fresh ReviewInfo from a new manager and launches the review as soon as it
     * arrives. On failure it logs the review error code when one is available, the exception
     * message for a RuntimeExecutionException, or a fixed fallback value otherwise.
     */
    private fun showRateDialog() {
        val reviewManager = ReviewManagerFactory.create(this)

        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnSuccessListener {
                    Log.d(TAG, "addOnSuccessListener: $it")
                }
                flow.addOnCompleteListener { task ->
                    Log.d(TAG, "addOnCompleteListener: ${task.result}")
                }
            } else {
                val reviewErrorCode = when (val exception = task.exception) {
                    is ReviewException -> exception.errorCode
                    is RuntimeExecutionException -> exception.message
                    else -> 9999
                }
                Log.e(TAG, "errorCode: $reviewErrorCode")
            }
        }
    }

    /**
     * Counts calls with PreferenceUtil's stored later-button counter. While the count is below 5
     * it is increased, and a coin flip picks either the SettingsWidget panel (only when
     * isDoNotAskOpenWidgets equals false) or the rating path. From 5 on, only the rating path
     * remains. For example, a stored 4 becomes 5 and may still show the widget; on the next call
     * the count is 5 and only rating prompts can follow.
     */
    private fun rateApp() {
        if (PreferenceUtil.getNumberOfLaterButtonClicks(this) < 5) {
            PreferenceUtil.increaseNumberOfLaterButtonClicks(this)
            if (Random().nextBoolean()) {

                //Show fragment
                if (AppPreferences.isDoNotAskOpenWidgets == false) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                        .add(
                            R.id.container_topic_vocabulary_activity,
                            SettingsWidget.newInstance(),
                            "SettingsFragment"
                        ).commit()
                }
            } else {
                // The rating path runs only for users not marked as having rated. After 200 ms it
                // flips again between the custom session dialog and the AppRating dialog.
                if (!mIsAlreadyRateApp) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (Random().nextBoolean()) {
                            showCustomDialogOnSession()
                        } else {
                            rateAppPlayStore()
                        }
                    }, 200L)
                }
            }
        } else {
            if (!mIsAlreadyRateApp) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (Random().nextBoolean()) {
                        showCustomDialogOnSession()
                    } else {
                        rateAppPlayStore()
                    }
                }, 200L)
            }
        }
    }

    /**
     * Builds the AppRating dialog from translated texts. Each translation may be null, so every
     * text falls back to the English literal beside it. The icon is a random pick from
     * IconRating's array, and ratings are judged against a three-and-a-half threshold with custom
     * feedback turned on.
     */
    private fun rateAppPlayStore() {
        val title = Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val rateNowButtonText = Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName)
        val rateLaterButtonText = Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        val messageText = Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
        val confirmButtonText = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
        val feedbackTitleText = Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val storeRatingMessageText = Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
        val noFeedbackButtonText = Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val customFeedbackMessageText = Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val storeRatingTitleText = Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName)
        val customFeedbackButtonText = Translator.getTranslator(FileNameTranslator.Submit.fileName)

        val selectedIcon: Drawable? = ContextCompat.getDrawable(this, IconRating.getIconRatingArray().random())

        AppRating.Builder(this)
            .setDebug(true)
            // Set an icon to appear in the dialog.
            .setIconDrawable(selectedIcon)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            // The title text you want the user to see when they're asked to rate your app.
            .setTitleText(title ?: "Please rate your experience")
            .setFeedbackTitleText(feedbackTitleText ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .setNoFeedbackButtonText(noFeedbackButtonText ?: "Cancel")
            .setCustomFeedbackButtonText(customFeedbackButtonText ?: "Submit",)
            .setStoreRatingMessageText(storeRatingMessageText ?: "Would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!,")
            .setStoreRatingTitleText(storeRatingTitleText ?: "Rate in the App Store")
            .setCustomFeedbackMessageText(customFeedbackMessageText ?: "Please write your comments/suggestions/feedback here...")
            // The text you want to show for the button to rate your app.
            .setRateNowButtonText(rateNowButtonText ?: "Yes I do",)
            // The text you want to show for the button to decide to ask later.
            .setRateLaterButtonText(rateLaterButtonText ?: "Remind me later",)
            // The message text.
            .setMessageText(messageText ?: "Do you like using this application?")
            .setConfirmButtonText(confirmButtonText ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback ->
                Log.i(TAG, "onRatingBarFormSubmit: $feedback")
                // Each submission is written as a child of user_feedback in Firebase Realtime
                // Database, keyed by a random integer drawn from an inclusive range.
                val randomID: Int = (0..10090900).random()
                FirebaseDatabase.getInstance().getReference("user_feedback").run {
                    child("$randomID").setValue(feedback)
                }
            }
            .setAdditionalRateNowButtonClickListener {
                // Saves the rated flag so future activity instances skip the rating path. This
                // instance's mIsAlreadyRateApp keeps its earlier value.
                AppPreferences.isAlreadyRateApp = true
            }
            // Show the dialog if the criteria is met.
            .showIfMeetsConditions()
    }

    /**
     * Shows the custom rating dialog with a session count defaulting to 1 and a threshold of 4.
     * The positive button uses the "later" translation, while the "Never" label is fixed English
     * text.
     */
    private fun showCustomDialogOnSession(session: Int = 1) {
        val title = Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val feedbackTitle = Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val feedbackHint = Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val formCancelText = Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val formSubmitText = Translator.getTranslator(FileNameTranslator.Submit.fileName)
        val noText = Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)

        RatingDialog.Builder(this)
            .icon(IconRating.getIconRatingArray().random()) // Image icon
            .session(session)
            .threshold(4)
            .title(title ?: "Please rate your experience", R.color.primaryTextColor)
            .positiveButton(
                noText ?: "Remind me later",
                R.color.colorPrimary,
                R.drawable.button_selector_positive
            )
            .negativeButton(
                "Never",
                R.color.secondaryTextColor
            )
            .formTitle(
                feedbackTitle ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!"
            )
            .formHint(
                feedbackHint ?: "Please write your comments/suggestions/feedback here..."
            )
            .feedbackTextColor(R.color.feedbackTextColor)
            .formSubmitText(
                formSubmitText ?: "Submit"
            )
            .formCancelText(
                formCancelText ?: "Cancel"
            )
            .ratingBarColor(R.color.ratingBarColor)
            .onRatingChanged { rating, isThreshold ->
                Log.i(TAG, "onRatingChanged: $rating $isThreshold")
                // A rating of 4.0 or more marks the user as rated, which stops rateApp from
                // offering rating prompts in later activity instances. Lower ratings leave the
                // flag unset, so the prompts continue.
                if (rating >= 4.0f) {
                    AppPreferences.isAlreadyRateApp = true
                }
            }
            .onRatingBarFormSubmit { commentEdit ->
                Log.i(TAG, "onRatingBarFormSubmit: $commentEdit")
                // The written comment goes to Firebase the same way as the AppRating feedback: a
                // random integer key under user_feedback.
                val randomID: Int = (0..10090900).random()
                FirebaseDatabase.getInstance().getReference("user_feedback").run {
                    child("$randomID").setValue(commentEdit)
                }
            }
            .build()
            .show()
    }

/**
 * Offers a share dialog with translated texts and English fallbacks. Confirming sends a plain-text
 * ACTION_SEND with a fixed subject and recommendation text through the system chooser, and
 * exceptions from starting it are caught inside the dialog callback.
 */
private fun showShareApp() {
    val shareAppMessage = Translator.getTranslator(FileNameTranslator.ShareAppTitle.fileName)
    val confirmButtonText = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
    val negativeText = Translator.getTranslator(FileNameTranslator.Cancel.fileName)

    BeautifulDialog.build(this)
        .title(
            "Share App",
            null,
            R.color.black
        )
        .body(
            shareAppMessage ?: "This is a free non-advertising application and unlocked all features, It's extremely pleasing when you share this application with your family, friends, and relatives, thank you so much!",
            null,
            R.color.black
        )
        .type(BeautifulDialog.TYPE.SHARE_APP)
        .position(BeautifulDialog.POSITIONS.CENTER)
        .onPositive(
            confirmButtonText ?: "Confirm",
            null,
            null
        ) {
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Easy ten. Learn 10 words a day")
                    val shareText: String = """
                     
                       
Let me recommend you this application

https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture
                       
                    
                       """.trimIndent()
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (e: Exception) {
            }
        }
        .onNegative(
            negativeText ?: "Cancel",
            null,
            null
        ) {}
        .hideNegativeButton(false)
}

    /**
     * Shows the unlock dialog for one game, with translated title, message and button texts that
     * fall back to English. Buying opens PurchaseActivity. Watching starts a rewarded ad, and the
     * given fragment is added only after the reward is earned, so it is never attached if the ad
     * fails to load.
     */
    private fun openDialogShowAd(translationGameFragment: Fragment){
        var title = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
            ?: "Unlock this lesson"
        var description = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
            ?: "This Ad Helps Us Keep Education Free"
        var titleButtonAd = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
            ?: "Watch an ad"
        var titleButtonBuy = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
            ?: "Unlock all courses"
        MaDialog.Builder(this@TopicVocabularyActivity)
            .setTitle(title)
            .setMessage(description)
            .setGif(com.dortarix.english15000wordwithpicture.R.drawable.lock)
            .addPurchase(com.dortarix.english15000wordwithpicture.R.style.LightAppTheme, titleButtonBuy,
                object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                }
            )
            .addButtonWatchAd(com.dortarix.english15000wordwithpicture.R.style.LightAppTheme, titleButtonAd,
                object : MaDialogListener {
                    override fun onClick() {
                        // Passes along the fragment the caller created, so the game that opens
                        // after the ad is the one whose tile was tapped.
                        initRewardedAd(this@TopicVocabularyActivity, translationGameFragment)
                    }
                }
            )
            .build()
    }
    private fun openFragmentPurchaseFragment() {
        startActivity(
            Intent(
                this@TopicVocabularyActivity,
                PurchaseActivity::class.java,
            )
        )
    }

    /**
     * Initializes Mobile Ads on every call and then loads a rewarded ad. In test mode the request
     * configuration lists AdsSetting's test device ids. Otherwise an empty configuration replaces
     * any earlier one, so an earlier test setting does not carry over. A load failure is only
     * logged, which leaves the game closed until the user taps again.
     */
    private fun initRewardedAd(mContext: Context, translationGameFragment: Fragment) {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext) {}
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            //Publish
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // Log tag for the rewarded-ad callbacks.
        val adTag = "TopicVocabularyFragment"
        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            (AdRequest.Builder().build()),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(adTag, adError.toString())
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(adTag, "Ad was loaded.")
                    // The unlocked game opens once the reward is earned.
                    rewardedAd.show(this@TopicVocabularyActivity) {
                        // The reward listener runs only when the user earns the reward. Closing
                        // the ad before that skips it, and the game fragment is not added.
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                            .add(
                                R.id.container_topic_vocabulary_activity,
                                translationGameFragment
                            ).commit()
                    }
                }
            }
        )
    }
}
