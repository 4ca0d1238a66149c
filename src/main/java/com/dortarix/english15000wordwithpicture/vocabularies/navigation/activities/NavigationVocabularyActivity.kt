/*
 * Runs the vocabulary module's screen. It first makes the window full screen, hides the system
 * bars and keeps the display on, then picks a layout from the stored study type. In English mode,
 * six icon tabs decide which content fragment is shown. The first time a tab is selected, its
 * section is built: an activity-scoped view model is created, its loading state is observed,
 * loading is started, and the fragment is added to the shared navigation container. After that,
 * selecting the tab only swaps which fragment is visible, and activeFragment tracks the visible
 * one. The contract methods let other code toggle the tab bar, open a dictionary overlay that Back
 * can close, and load and show an interstitial ad.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.navigation.activities

import android.os.Bundle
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.dictionaries.search.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments.BookCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel.BookCategoriesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel.LoadingStateBookCategories
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.vocabulary_constants.VocabularyConstants
import com.dortarix.english15000wordwithpicture.vocabularies.navigation.R
import com.dortarix.english15000wordwithpicture.vocabularies.navigation.adapter.TabPagerVocabularyAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.navigation.databinding.ActivityNavigationVocabularyOfModuleNavigationBinding
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.fragments.PicturesOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel.LoadingStatePicturesOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel.PicturesOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.TopicCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel.LoadingStateTopicCategories
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel.TopicCategoriesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.fragments.WordOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.WordOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.fragments.WordOfTheDayDictionariesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.LoadingStateWordOfTheDayDictionariesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.WordOfTheDayDictionariesViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.properties.Delegates

/**
 * The three contract interfaces are met as follows: hide and show toggle the tab bar,
 * showDictionary opens a word in a dictionary overlay, and showInterstitialAd loads a full-screen
 * ad and shows it.
 */
class NavigationVocabularyActivity : AppCompatActivity(),
    VocabulariesContracts.TabLayoutVisibilityHandler,
    VocabulariesContracts.DictionaryHandler,
    VocabulariesContracts.GoogleMobileAdsManager {

    /**
     * adjustTabFonts indexes this font table with fontStyle, so the stored style must be a valid
     * index or the lookup throws.
     */
    private val modelFont = ModelFont.modes

    /**
     * Taken from the activity's own support fragment manager. The lazily built sections and the
     * other-languages setup run all their transactions through it.
     */
    private var fragmentManager: FragmentManager = supportFragmentManager

    private lateinit var binding: ActivityNavigationVocabularyOfModuleNavigationBinding

    /**
     * These three values are read from AppPreferences once, when the activity object is built.
     * Preference changes made later reach the tab labels only after the activity is created again.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * The content fragment that addFragment or showFragment made visible last, or null before the
     * first add. Both methods hide it before revealing another, so the fragments they manage are
     * visible one at a time.
     */
    private var activeFragment: Fragment? = null
    /**
     * Each lateinit fragment and view model below is assigned only on the first run of its setup
     * method. The matching isSetup flag is set in that same run, so the else branches that read
     * these properties never find them uninitialised.
     */
    private lateinit var dictionarySearchFragment: DictionarySearchFragment
    private lateinit var dictionarySearchViewModel: DictionarySearchViewModel
    private lateinit var bookCategoriesViewModel: BookCategoriesViewModel
    private lateinit var picturesOfTheDayViewModel: PicturesOfTheDayViewModel
    private lateinit var topicCategoriesViewModel: TopicCategoriesViewModel
    private lateinit var wordOfTheDayFragment: WordOfTheDayFragment
    private lateinit var wordOfTheDayViewModel: WordOfTheDayViewModel
    private lateinit var wordOfTheDayDictionariesViewModel: WordOfTheDayDictionariesViewModel
    private lateinit var bookCategoriesFragment: BookCategoriesFragment
    private lateinit var picturesOfTheDayFragment: PicturesOfTheDayFragment
    private lateinit var topicCategoriesFragment: TopicCategoriesFragment
    private lateinit var wordOfTheDayDictionariesFragment: WordOfTheDayDictionariesFragment

    private var fontBig = 0.0005f
    private val fontMedium = 0.0004f
    /**
     * A scale factor that adjustTabFonts multiplies by fontSize and bestFrameSizeScreen to get the
     * tab label size in sp.
     */
    private val fontSmaller = 0.0003f

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is set. onCreate
     * sets it before either tab layout setup runs, and adjustTabFonts reads it.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    /**
     * Read once at construction. When it is true, showInterstitialAd loads nothing.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()

    /**
     * Also read once at construction. When it is true, showInterstitialAd skips loading even if
     * ads have not been removed.
     */
    private val isCountriesWithoutAds: Boolean = FirebaseRemoteConfigManager.isCountriesWithoutAds()

    /**
     * There is one flag per lazily built section. Each flag turns true at the end of the first
     * setup call for its tab. From then on, the same call only shows the existing fragment, so
     * each view model gets a single observer and each fragment is added once.
     */
    private var isSetupObservationWordOfTheDay = false
    private var isSetupObservationWordOfTheDayDictionaries = false
    private var isSetupPicturesOfTheDayViewModel = false
    private var isSetupObservationTopics = false
    private var isSetupObservationBookCategories = false
    private var isSetUpObservationDictionarySearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretch the window over the whole screen
        val window = window
        // Changing the LayoutParams object alone does nothing. Assigning it back through
        // window.attributes is what applies the full-screen width and height.
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }

        hideSystemBars()

        // Keeps the display from turning off while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityNavigationVocabularyOfModuleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before the study-type branch. adjustTabFonts, called during the English
        // setup, reads this delegate and would throw if it were still unset.
        bestFrameSizeScreen = bestFrameSizeScreen(this)

        // The stored study type chooses between the six-tab layout and a single topic list. Any
        // other value only logs an error, leaving the inflated layout with no content fragment
        // added.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                setupTapLayoutForLearnEnglish()
            }
            "LEARN_OTHER_LANGUAGES" -> {
                setupTapLayoutForLearnOtherLanguages()
            }
            else -> {
                Log.e("NavigationVocabularyActivity", "Unknown study type: ${AppPreferences.typeOfDataTypeStudy}")
            }
        }
    }

    /**
     * setup Tap Layout for Learn English
     */
    private fun setupTapLayoutForLearnEnglish() {
        // The pager and tab bar are shown and the navigation container is hidden. The steps below
        // then build the tabs, attach the selection listener and start the first tab's content.
        with(binding) {
            /** layout */
            tabsViewpager.isVisible = true
            tabLayout.isVisible = true
            containerVocabularyNavigation.isVisible = false
        }

        with(binding.tabLayout) {
            setBackgroundColor(ContextCompat.getColor(this@NavigationVocabularyActivity, android.R.color.white))
            setTabTextColors(ContextCompat.getColorStateList(this@NavigationVocabularyActivity, android.R.color.black))
            setInlineLabel(true)
        }

        // Tap Layout and Viewpager2
        val tabsAdapter = TabPagerVocabularyAdapter(
            supportFragmentManager,
            lifecycle,
            6
        )

        with(binding.tabsViewpager) {
            adapter = tabsAdapter
            // Swiping is turned off, so the pager moves only when a tab is tapped and
            // TabLayoutMediator forwards that tap to the pager.
            isUserInputEnabled = false
        }

        // The mediator creates one tab per adapter page and passes each to this lambda. Each tab
        // gets only its icon from getTabInfo; its text is set to null, so no label is displayed.
        TabLayoutMediator(
            binding.tabLayout,
            binding.tabsViewpager,
        ) { tab, position ->
            val (textTitle, resDrawable) = getTabInfo(position)
            tab.text = null
            tab.icon = ContextCompat.getDrawable(this, resDrawable)
        }.attach()

        with(binding.tabLayout) {
            // GRAVITY_FILL spreads the tabs across the full width. adjustTabFonts runs here, after
            // attach, so the tab views it walks through already exist.
            tabGravity = TabLayout.GRAVITY_FILL
            adjustTabFonts()
            // The listener is added after attach, when the mediator has already selected the tab
            // for page 0. That first selection therefore never reaches handleTabSelection.
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        handleTabSelection(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
            )
        }
        // Select the first tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))

        // selectTab on a tab that is already selected is reported through onTabReselected, which
        // is empty here. The first tab's section is therefore started by this direct call, which
        // makes Pictures of the Day the first section built in English mode.
        setupObservationPicturesOfTheDay()
    }

    /**
     * Returns a title and an icon for a tab position. When the translator returns null, the title
     * falls back to the English text after the elvis operator. Positions outside 0 to 5 give an
     * empty title and resource id 0, which ContextCompat.getDrawable cannot resolve, so callers
     * must keep positions in that range.
     */
    private fun getTabInfo(position: Int): Pair<String, Int> {
        return when (position) {
            0 -> Pair(Translator.getTranslator(FileNameTranslator.WordOfTheDay.fileName) ?: "Pictures Of The Day", R.drawable.ic_pictures_of_the_day)
            1 -> Pair(Translator.getTranslator(FileNameTranslator.WordOfTheDay.fileName) ?: "Word Of The Day", R.drawable.oxford)
            2 -> Pair(Translator.getTranslator(FileNameTranslator.WordOfTheDay.fileName) ?: "Word Of The Day", R.drawable.ic_word_of_the_day)
            3 -> Pair(Translator.getTranslator(FileNameTranslator.Dictionary.fileName) ?: "Dictionary", R.drawable.ic_search_topic)
            4 -> Pair(Translator.getTranslator(FileNameTranslator.Topic.fileName) ?: "Topics", R.drawable.ic_topic_list)
            5 -> Pair(Translator.getTranslator(FileNameTranslator.Books.fileName) ?: "Books", R.drawable.ic_book_list)
            else -> Pair("", 0)
        }
    }

    /**
     * Handles the tab selection event.
     * @param position The position of the selected tab.
     */
    private fun handleTabSelection(position: Int) {
        // Tabs 0 to 3 each build or show their own section directly, while tabs 4 and 5 first
        // record a learning type. For example, tapping tab 4 sets learningType to
        // LEARN_TOPICS_CATEGORIES and then adds or shows the topic list.
        when (position) {
            0 -> setupObservationPicturesOfTheDay()

            1 -> setupObservationWordOfTheDayDictionaries()

            2 -> setupObservationWordOfTheDay()

            3 -> setUpObservationDictionarySearchViewModel()

            4 -> setLearningTypeAndSetup(VocabularyConstants.LearnTypeConstants.LEARN_TOPICS_CATEGORIES)

            5 -> setLearningTypeAndSetup(VocabularyConstants.LearnTypeConstants.LEARN_BOOKS_CATEGORIES)

            else -> Log.e("TabSelection", "Unknown position selected: $position")
        }
    }

    private fun setUpObservationDictionarySearchViewModel() {
        // On the first call this builds the search section: view model, observer, loading start,
        // then fragment add. Every later call takes the else branch and only makes the existing
        // fragment visible again.
        if (isSetUpObservationDictionarySearch.not()) {
            // ViewModelProvider(this) scopes the view model to this activity. A later lookup with
            // the same activity as owner returns the same instance rather than a new one.
            dictionarySearchViewModel =
                ViewModelProvider(this)[DictionarySearchViewModel::class.java]
            // setupData is called only when END_SETUP_MODEL arrives. Every other state is only
            // logged.
            dictionarySearchViewModel.loadingState.observe(this) { state ->
                when (state) {
                    LoadingStateDictionarySearch.END_SETUP_MODEL -> {
                        Log.d("LoadingStateDictionarySearch", "END_SETUP_MODEL - Setting up data")
                        dictionarySearchViewModel.setupData()
                    }
                    else -> Log.d("LoadingStateDictionarySearch", "Unhandled state: $state")
                }
            }
            Log.d("DictionarySearchViewModel", "setupModel started")
            // setupModel is called after the observer is registered, so the handler is in place
            // when the model starts reporting states.
            dictionarySearchViewModel.setupModel()

            dictionarySearchFragment = DictionarySearchFragment()
            // addFragment hides whichever section was visible before, then adds this fragment and
            // makes it the active one.
            addFragment(dictionarySearchFragment)

            isSetUpObservationDictionarySearch = true
        } else {
            showFragment(dictionarySearchFragment)
        }
    }

    private fun setupObservationWordOfTheDayDictionaries() {
        if (!isSetupObservationWordOfTheDayDictionaries) {
            wordOfTheDayDictionariesViewModel =
                ViewModelProvider(this)[WordOfTheDayDictionariesViewModel::class.java]
            Log.d("wordOfTheDayDictionariesViewModel", "setupModel started")

            // Loading runs in two stages chained through this observer. setupModel leads to
            // END_SETUP_MODEL, which calls setupModelDateTime with the current-day file name. That
            // leads to END_SETUP_MODEL_DATE_TIME, which calls setupData(0, 9). The remaining
            // states are only logged, and ERROR triggers nothing beyond its error-level log line.
            wordOfTheDayDictionariesViewModel.loadingState.observe(this) { state ->
                when (state) {
                    LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL -> {
                        Log.d("LoadingStateWordOfTheDay", "END SETUP MODEL")
                        // fileNameCurrentDay is read at the moment END_SETUP_MODEL is delivered,
                        // not when the observer is registered.
                        val fileNameCurrentDay = wordOfTheDayDictionariesViewModel.fileNameCurrentDay
                        wordOfTheDayDictionariesViewModel.setupModelDateTime(fileNameCurrentDay)
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME -> {
                        wordOfTheDayDictionariesViewModel.setupData(0, 9)
                        Log.d("LoadingStateWordOfTheDay", "END_SETUP_MODEL_DATE_TIME")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.SETUP_MODEL -> {
                        Log.d("LoadingStateWordOfTheDay", "SETUP MODEL IN PROGRESS")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.SETUP_MODEL_DATE_TIME -> {
                        Log.d("LoadingStateWordOfTheDay", "SETUP MODEL DATE TIME IN PROGRESS")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.LOADING -> {
                        Log.d("LoadingStateWordOfTheDay", "LOADING")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.ERROR -> {
                        Log.e("LoadingStateWordOfTheDay", "ERROR")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.LOADED -> {
                        Log.d("LoadingStateWordOfTheDay", "LOADED")
                    }
                    LoadingStateWordOfTheDayDictionariesViewModel.REFRESH -> {
                        Log.d("LoadingStateWordOfTheDay", "REFRESH")
                    }
                }
            }

            // setupModel starts only after the observer is in place, so the state chain above can
            // drive the remaining stages.
            wordOfTheDayDictionariesViewModel.setupModel()

            wordOfTheDayDictionariesFragment = WordOfTheDayDictionariesFragment()
            addFragment(wordOfTheDayDictionariesFragment)

            isSetupObservationWordOfTheDayDictionaries = true
        } else {
            showFragment(wordOfTheDayDictionariesFragment)
        }
    }

    private fun setupObservationWordOfTheDay() {
        if (!isSetupObservationWordOfTheDay) {
            wordOfTheDayViewModel = ViewModelProvider(this)[WordOfTheDayViewModel::class.java]
            // This uses the same two-stage chain as the dictionaries section: END_SETUP_MODEL
            // calls setupModelDateTime with the current-day file, and END_SETUP_MODEL_DATE_TIME
            // calls setupData(0, 25). Every other state falls to the else branch and is only
            // logged.
            wordOfTheDayViewModel.loadingState.observe(this) { state ->
                when (state) {
                    LoadingStateWordOfTheDay.END_SETUP_MODEL -> {
                        val fileNameCurrentDay = wordOfTheDayViewModel.fileNameCurrentDay
                        Log.d("WordOfTheDay", "END_SETUP_MODEL - File: $fileNameCurrentDay")
                        wordOfTheDayViewModel.setupModelDateTime(fileNameCurrentDay)
                    }
                    LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME -> {
                        Log.d("WordOfTheDay", "END_SETUP_MODEL_DATE_TIME - Setting up data")
                        wordOfTheDayViewModel.setupData(0, 25)
                    }
                    else -> {
                        Log.d("WordOfTheDay", "Unhandled state: $state")
                    }
                }
            }
            wordOfTheDayViewModel.setupModel()

            wordOfTheDayFragment = WordOfTheDayFragment()
            addFragment(wordOfTheDayFragment)

            isSetupObservationWordOfTheDay = true
        } else {
            showFragment(wordOfTheDayFragment)
        }
    }

    private fun setupObservationPicturesOfTheDay() {
        if (!isSetupPicturesOfTheDayViewModel) {
            picturesOfTheDayViewModel =
                ViewModelProvider(this).get(PicturesOfTheDayViewModel::class.java)
            Log.d("isSetupPicturesOfTheDayViewModel", "setupModel")
            // This uses the same two-stage chain, except that setupData takes no arguments here.
            // SETUP_MODEL, SETUP_MODEL_DATE_TIME, LOADING, ERROR, LOADED and REFRESH are only
            // logged.
            picturesOfTheDayViewModel.loadingState.observe(this) { state ->
                when (state) {
                    LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "END SETUP MODEL")
                        val fileNameCurrentDay = picturesOfTheDayViewModel.fileNameCurrentDay
                        picturesOfTheDayViewModel.setupModelDateTime(fileNameCurrentDay)
                    }
                    LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL_DATE_TIME -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "END_SETUP_MODEL_DATE_TIME")
                        picturesOfTheDayViewModel.setupData()
                    }
                    LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "SETUP MODEL IN PROGRESS")
                    }
                    LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL_DATE_TIME -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "SETUP MODEL DATE TIME IN PROGRESS")
                    }
                    LoadingStatePicturesOfTheDayViewModel.LOADING -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "LOADING")
                    }
                    LoadingStatePicturesOfTheDayViewModel.ERROR -> {
                        Log.e("LoadingStatePicturesOfTheDayViewModel", "ERROR")
                    }
                    LoadingStatePicturesOfTheDayViewModel.LOADED -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "LOADED")
                    }
                    LoadingStatePicturesOfTheDayViewModel.REFRESH -> {
                        Log.d("LoadingStatePicturesOfTheDayViewModel", "REFRESH")
                    }
                }
            }
            picturesOfTheDayViewModel.setupModel()
            Log.d("picturesOfTheDayViewModel", "setupModel started")

            picturesOfTheDayFragment = PicturesOfTheDayFragment()
            addFragment(picturesOfTheDayFragment)

            isSetupPicturesOfTheDayViewModel = true
        } else {
            showFragment(picturesOfTheDayFragment)
        }
    }

    private fun setupObservationTopic() {
        // Unlike the daily sections, this path does not start any loading from the activity. The
        // observer only logs LOADING and LOADED_FIRST_FIVE_MODEL, and logs any other state as
        // unhandled.
        if (!isSetupObservationTopics) {
            topicCategoriesViewModel = ViewModelProvider(this).get(TopicCategoriesViewModel::class.java)
            topicCategoriesViewModel.loadingStateTopicCategories.observe(this) { state ->
                when (state) {
                    LoadingStateTopicCategories.LOADING -> {
                        Log.d("TopicCategories", "Loading topics...")
                    }
                    LoadingStateTopicCategories.LOADED_FIRST_FIVE_MODEL -> {
                        Log.d("TopicCategories", "First five topics loaded")
                    }
                    else -> Log.d("TopicCategories", "Unhandled state: $state")
                }
            }

            topicCategoriesFragment = TopicCategoriesFragment()
            addFragment(topicCategoriesFragment)

            isSetupObservationTopics = true
        } else {
            showFragment(topicCategoriesFragment)
        }
    }

    private fun setupObservationBookCategories() {
        // Mirrors the topic section: no loading call is made here, and the observer only logs the
        // book-category states.
        if (!isSetupObservationBookCategories) {
            bookCategoriesViewModel = ViewModelProvider(this).get(BookCategoriesViewModel::class.java)
            bookCategoriesViewModel.loadingStateBookCategories.observe(this) { state ->
                when (state) {
                    LoadingStateBookCategories.LOADING -> {
                        Log.d("BookCategories", "Loading book categories...")
                    }
                    LoadingStateBookCategories.LOADED_FIRST_FIVE_MODEL -> {
                        Log.d("BookCategories", "First five book categories loaded.")
                    }
                    else -> Log.d("BookCategories", "Unhandled state: $state")
                }
            }

            bookCategoriesFragment = BookCategoriesFragment()
            addFragment(bookCategoriesFragment)

            isSetupObservationBookCategories = true
        } else {
            showFragment(bookCategoriesFragment)
        }
    }

    private fun setLearningTypeAndSetup(learningType: VocabularyConstants.LearnTypeConstants) {
        // The learning type is written to the shared VocabularyConstants field before the matching
        // section is added or shown. A learning type other than the two handled below is only
        // stored and logged.
        VocabularyConstants.learningType = learningType
        Log.d("LearningType", "Current learning type: ${VocabularyConstants.learningType}")

        when (learningType) {
            VocabularyConstants.LearnTypeConstants.LEARN_TOPICS_CATEGORIES -> {
                setupObservationTopic()
            }

            VocabularyConstants.LearnTypeConstants.LEARN_BOOKS_CATEGORIES -> {
                setupObservationBookCategories()
            }
        }
    }

    private fun setupTapLayoutForLearnOtherLanguage() {
        with(binding) {
            /** layout */
            tabsViewpager.isVisible = true
            tabLayout.isVisible = true
            containerVocabularyNavigation.isVisible = false
        }

        with(binding.tabLayout) {
            setBackgroundColor(ContextCompat.getColor(this@NavigationVocabularyActivity, android.R.color.white))
            setTabTextColors(ContextCompat.getColorStateList(this@NavigationVocabularyActivity, android.R.color.black))
            setInlineLabel(true)
        }

        // Tap Layout and Viewpager2
        val tabsAdapter = TabPagerVocabularyAdapter(
            supportFragmentManager,
            lifecycle,
            1
        )

        with(binding.tabsViewpager) {
            adapter = tabsAdapter
            isUserInputEnabled = false
        }

        TabLayoutMediator(
            binding.tabLayout,
            binding.tabsViewpager,
        ) { tab, position ->
            val (textTitle, resDrawable) = getTabInfo(position)
            tab.text = null
            tab.icon = ContextCompat.getDrawable(this, resDrawable)
        }.attach()

        with(binding.tabLayout) {
            tabGravity = TabLayout.GRAVITY_FILL
            adjustTabFonts()
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        handleTabSelection(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
            )
        }
        // Select the first tab
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))

        setLearningTypeAndSetup(VocabularyConstants.LearnTypeConstants.LEARN_TOPICS_CATEGORIES)
    }

    /**
     * setup Tap Layout for Learn Other Languages
     */
    private fun setupTapLayoutForLearnOtherLanguages() {
        // Other-languages mode hides the tab bar and pager and shows the navigation container
        // instead. It then adds a new TopicCategoriesFragment without a tag, bypassing
        // addFragment. As a result, activeFragment stays null and no learning type is written
        // here.
        with(binding) {
            /** layout */
            tabsViewpager.isVisible = false
            tabLayout.isVisible = false
            containerVocabularyNavigation.isVisible = true
        }

        val fragmentTransaction = fragmentManager.beginTransaction()
        with (fragmentTransaction) {
            setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out
            )
            add(
                R.id.container_vocabulary_navigation,
                TopicCategoriesFragment.newInstance(),
                null
            )
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved; in that case the change may not be restored later.
            commitAllowingStateLoss()
        }
    }

    override fun showInterstitialAd() {
        // An ad is loaded only when ads are not removed and the country is not in the no-ads
        // group. Both checks use values captured at construction, and every qualifying call starts
        // a fresh load.
        if (isAdsRemoved) {

        } else {
            if (isCountriesWithoutAds) {

            } else {
                initInterstitialAds()
            }
        }
    }

    private fun initInterstitialAds() {
        // MobileAds is initialised on every call. In test mode the built configuration is stored
        // in AdsSetting; otherwise it is passed to MobileAds.setRequestConfiguration.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { }
            AdsSetting.sharedInstance.requestConfigurationTestDevices = RequestConfiguration.Builder().build()
        } else {
            MobileAds.initialize(this) { }

            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The ad unit id comes from AdsSetting. The loaded ad is shown from inside the callback
        // and no reference to it is kept, so each successful load shows exactly one ad.
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@NavigationVocabularyActivity)

                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {}
                        override fun onAdShowedFullScreenContent() {}
                    }
                }

                // A failed load is only logged with its domain, code and message, and nothing
                // retries it.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "${"domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: "}${loadAdError.message}"
                    )
                }
            },
        )
    }

    private fun addFragment(fragment: Fragment) {
        // An already added fragment returns at once, leaving activeFragment unchanged. This makes
        // a repeated call for the same instance a no-op.
        if (fragment.isAdded) return

        // Hide the currently active fragment
        activeFragment?.let {
            // Hiding happens in its own transaction, ahead of the add. Both transactions use
            // commitAllowingStateLoss and are queued, so activeFragment is updated below before
            // either one has run.
            fragmentManager.beginTransaction().apply {
                hide(it)
                commitAllowingStateLoss()
            }
        }

        // The new fragment goes into the shared navigation container under its simple class name
        // as tag. Earlier fragments stay attached there, hidden, so they can be shown again.
        fragmentManager.beginTransaction().apply {
            // The slide animations are set before the add, as they apply only to the
            // operations added after them in the same transaction.
            setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out
            )
            add(
                R.id.container_vocabulary_navigation,
                fragment,
                fragment.javaClass.simpleName
            )
            commitAllowingStateLoss()
        }
        activeFragment = fragment
    }

    private fun showFragment(fragment: Fragment?) {
        // Nothing happens when the target is null or is already the active fragment. For example,
        // if Pictures of the Day is active and the built Word of the Day tab is tapped, Pictures
        // is hidden, Word of the Day is shown and becomes activeFragment.
        if (fragment != null && fragment != activeFragment) {
            fragmentManager.beginTransaction().apply {
                activeFragment?.let { hide(it) }
                show(fragment)
                // commitNow applies the hide and show before returning, so the views have switched
                // by the time activeFragment is reassigned. Like any commitNow, it throws if the
                // activity's state has already been saved.
                commitNow()

                activeFragment = fragment
                Log.d("FragmentTransaction", "Fragment switched to: ${fragment.javaClass.simpleName}")
            }
        }
    }

    /**
     * Applies the font, size and colour to all tab titles of the TabLayout
     */
    private fun adjustTabFonts() {
        // The TabLayout's first child is the strip holding one view per tab. Every TextView inside
        // each tab view gets the stored font, size and colour.
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val view = tabView.getChildAt(j)
                if (view is TextView) {
                    val customFont = ResourcesCompat.getFont(this, modelFont[fontStyle].raw)
                    view.typeface = customFont
                    // The size is the stored fontSize times 0.0003 times the screen frame size.
                    // For example, fontSize 20 with bestFrameSizeScreen 1500 gives 20 × 0.0003 ×
                    // 1500 = 9 sp.
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmaller * bestFrameSizeScreen)
                    view.setTextColor(textColor)
                }
            }
        }
    }

    override fun hide() {
        // GONE removes the bar from the layout so it takes no space. The check skips the
        // assignment and the log line when the bar is already gone.
        if (binding.tabLayout.visibility != View.GONE) {
            Log.d("TabLayoutVisibility", "Hiding TabLayout")
            binding.tabLayout.visibility = View.GONE
        }
    }

    override fun show() {
        // Restores the bar only when it is not already VISIBLE, which also covers INVISIBLE.
        if (binding.tabLayout.visibility != View.VISIBLE) {
            Log.d("TabLayoutVisibility", "Showing TabLayout")
            binding.tabLayout.visibility = View.VISIBLE
        }
    }

    private fun hideSystemBars() {
        // If no controller is returned, the bars stay as they are. With this behaviour, a swipe
        // from the screen edge brings the bars back only temporarily.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetsController?.let {
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Only logs the request and passes the word and dictionary type on to showDictionaryFragment.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        Log.d("Navigation", "Showing dictionary for word: $word with type: $dataDictionaryType")
        showDictionaryFragment(word, dataDictionaryType)
    }

    private fun showDictionaryFragment(word: String, dataDictionaryType: DataDictionaryType) {
        // The dictionary is added to its own container rather than the navigation container. It is
        // tagged and put on the back stack under the same name, so Back removes it and returns to
        // the section underneath. Each call adds a new instance, and commit only queues the
        // transaction.
        val transaction = supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            transaction.apply {
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                add(
                    R.id.container_vocabulary_navigation_for_dictionary,
                    HolderDictionaryFragment.newInstance(word, dataDictionaryType),
                    "DictionaryFragment"
                )
                addToBackStack("DictionaryFragment")
            }
            transaction.commit()
        } else {
            Log.e("showDictionaryFragment", "Context is not a FragmentActivity")
        }
    }
}
