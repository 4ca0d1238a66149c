/*
 * Hosts a bottom-navigation screen whose three tabs each show one lazily created fragment inside
 * R.id.fragment_container, and serves as the callback target for the contract interfaces that
 * child fragments call to open detail screens. Tab switching goes through addFragment and
 * replaceFragment and is tracked by currentFragment and per-tab "added" flags. Detail screens are
 * pushed through per-handler transactions keyed by a tag built from their input, so repeated
 * requests can reuse an existing fragment. onCreate builds the view models, opens the first tab,
 * runs a one-time caption-folder cleanup and shows an intro dialog. Interstitial ads, in-app
 * review and a database write are also handled here.
 */
package com.google.android.material.theme.hub.psenon.ui.aies

import com.google.android.gms.ads.interstitial.InterstitialAd as InterstitialAdManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdStatus
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.theme.hub.psenon.scens.feared.stu_stle_scton.StudyStyleSelectionFragment as FeaturedStudyStyleSelectionFragment
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 as FeaturedYoutubeVideosFromPlaylistDataFragment
import com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments.FeaturedPlaylistDataFragment as FeaturedYoutubePlaylistDataFragment
import com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments.FeaturedChannelsListDataFragment as FeaturedYoutubeChannelsListDataFragment
import com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts.RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA as FeaturedYoutubeLoadMoreVideosFragment
import com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments.FeaturedYoutubeListElementCategoriesFragment
import com.google.android.material.theme.hub.presentation.screens.feared.youtube_categories_list_data.fragments.FeaturedCategoriesListDataFragment as FeaturedYoutubeCategoriesListDataFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedVoiceRecorderFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubeChannelsListDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubeVideosFromPlaylistDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.GoogleMobileAdsManagerContract
import com.google.android.youtube.common.contracts.YouTubeContracts.OnRateApp
import com.google.android.youtube.common.contracts.YouTubeContracts.ShowSearchFragmentContract
import com.google.android.youtube.common.contracts.YouTubeContracts.TabLayoutContract
import com.google.android.youtube.common.contracts.YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataModel
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceDataSQLiteOpenHelper
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import com.google.android.youtube.helpers.fragments.intro.IntroInAppPurchaseDialogFragment
import com.google.android.youtube.helpers.fragments.recorder.ui.VoiceRecorderFragment
import com.google.firebase.database.FirebaseDatabase
import android.net.ConnectivityManager
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences as ConsentManager
import databinding.ActivityNavigationYoutubeBinding
import datasource.YouTubeDataSource
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.launch
import settings.LanguageSettings
import tabpager.TabPagerYoutubeVideosFromChannelsAndPlaylistFragment
import viewmodel.YouTubeDataViewModel
import viewmodel.YouTubeDataViewModelFactory
import viewmodel.YouTubeSentenceDataViewModel
import viewmodel.YouTubeSentenceDataViewModelFactory

class NavigationYouTubeActivity : AppCompatActivity(),
    OnRateApp,
    GoogleMobileAdsManagerContract,
    TabLayoutContract,
    TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler,
    ShowSearchFragmentContract,
    FeaturedStudyStyleSelectionHandler,
    FeaturedYoutubePlaylistDataFragmentHandler,
    FeaturedYoutubeVideosFromPlaylistDataFragmentHandler,
    FeaturedYoutubeChannelsListDataFragmentHandler,
    FeaturedYoutubeLoadMoreVideosDataFragmentHandler,
    FeaturedVoiceRecorderFragmentHandler {

    /**
     * Captured when the activity is constructed and used only by addFragment and replaceFragment;
     * the handler methods read supportFragmentManager directly instead.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    private val fontList = ModelFont.modes

    /**
     * Runs during construction, before onCreate, so these ConfigDefaults calls are evaluated ahead
     * of any lifecycle code; their return values are not stored.
     */
    init {
        FirebaseConfigPreferences.adTimerShowAd
        RateApp.isRateApp()
    }

    /**
     * Both flags are read once at construction, so later changes are not seen by this instance;
     * showInterstitialAd loads an ad only when both are false.
     */
    private val isAdsFree = AdStatus.isAdFree()
    private val isAdsDisabled = AdsPreferences.isAdsRemoved()

    /**
     * Assigned in onCreate; calling hide or show before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNavigationYoutubeBinding
    /**
     * The tab fragment last passed to replaceFragment; null until the first tab is shown, and
     * never set by the detail-screen handlers.
     */
    private var currentFragment: Fragment? = null

    /**
     * The visibility check skips the setter when navView is already GONE, so repeated calls from
     * child fragments make no extra change.
     */
    override fun hide() {
        if (binding.navView.visibility != View.GONE) {
            binding.navView.visibility = View.GONE
        }
    }

    override fun show() {
        if (binding.navView.visibility != View.VISIBLE) {
            binding.navView.visibility = View.VISIBLE
        }
    }

    /**
     * The tag is the fragment's simple class name, so each tab type gets one fixed tag; a fragment
     * already added is skipped, and the transaction allows state loss, so it can be committed
     * after state is saved.
     */
    private fun addFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        if (!fragment.isAdded) {
            fragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, fragment, tag)
            }
        }
    }

    /**
     * The tab fragment that the fragment manager restored under its class name after a
     * recreation, or a new one made by make.
     */
    private inline fun <reified T : Fragment> restoredOrNew(make: () -> T): T =
        fragmentManager.findFragmentByTag(T::class.java.simpleName) as? T ?: make()

    /**
     * Switches tabs by hiding the previously current fragment and showing the given one in a
     * single transaction. It does not add, so a new fragment must be added first through
     * addFragment. A null argument, or the fragment that is already current, leaves everything
     * unchanged. Example: with categories current, passing the channels fragment hides
     * categories, shows channels and sets currentFragment to channels.
     */
    private fun replaceFragment(fragment: Fragment?) {
        val transaction = fragmentManager.beginTransaction()
        if (fragment != null) {
            if (fragment != currentFragment) {
                // Only enter and exit get fade animations; the pop animations are 0 because this
                // transaction is never placed on the back stack.
                transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    0,
                    0
                )
                currentFragment?.let {
                    transaction.hide(it)
                }
                transaction.show(fragment)
                transaction.commitAllowingStateLoss()
                currentFragment = fragment
            }
        }
    }

    /**
     * Guards the lateinit field below: the field is read only after this flag is true, so reading
     * it never hits an uninitialized property.
     */
    private var categoriesFragmentAdded = false
    private lateinit var featuredListElementCategoriesFragment: FeaturedYoutubeListElementCategoriesFragment

    /**
     * The first call creates the fragment (or takes back the one the fragment manager restored
     * after a recreation), adds it if new and makes it current; later calls only switch back to
     * the same instance. The navigation_featured branch in onCreate follows the same steps and
     * sets the same flag.
     */
    private fun showCategoriesFragment() {
        if (!categoriesFragmentAdded) {
            featuredListElementCategoriesFragment = restoredOrNew { FeaturedYoutubeListElementCategoriesFragment() }
            addFragment(featuredListElementCategoriesFragment)
            replaceFragment(featuredListElementCategoriesFragment)
            categoriesFragmentAdded = true
        } else {
            replaceFragment(featuredListElementCategoriesFragment)
        }
    }

    /**
     * Each tab keeps a lateinit fragment plus an "added" flag, following the same create-once
     * pattern as the categories tab.
     */
    private lateinit var featuredChannelsListFragment: FeaturedYoutubeChannelsListDataFragment
    private var channelsListFragmentAdded = false

    private lateinit var featuredCategoriesListFragment: FeaturedYoutubeCategoriesListDataFragment
    private var categoriesListFragmentAdded = false

    /**
     * Opens a channels-list detail screen keyed by coverImageFileName. If a fragment with that tag
     * already exists it is only shown again, and no new back stack entry is made. Otherwise a new
     * fragment is filled from the arguments and added and pushed under that tag, so the back
     * button removes it. Example: coverImageFileName "music" gives the tag
     * "showFeaturedYoutubeChannelsListDataFragmentHandler_music", and a null name gives a tag
     * ending in "_null".
     */
    override fun showFeaturedYoutubeChannelsListDataFragmentHandler(
        channelsList: List<YoutubeChannelsElement>,
        coverImageFileName: String?,
        isFromPickImage: Boolean,
        overrideSavedData: Boolean
    ) {

        channelsList.toString()

        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        val voiceRecorderFragmentTag = "showFeaturedYoutubeChannelsListDataFragmentHandler_${coverImageFileName}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = FeaturedYoutubeChannelsListDataFragment().apply {
                // toMutableList makes a new list, so the fragment's list is separate from the
                // caller's list object.
                channels = ArrayList(channelsList)
                this.title = coverImageFileName
                this.hasTabs = isFromPickImage
                this@apply.isFirstLoad = overrideSavedData
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)

        } else {
            transaction.show(existingFragment)
        }
        if (existingFragment == null) {
            transaction.addToBackStack(voiceRecorderFragmentTag)
        }
        transaction.commit()
    }

    /**
     * Same reuse-or-add pattern as the channels-list handler, keyed by coverImageFileName. Here
     * the list is assigned without copying, so the fragment holds the caller's list object.
     */
    override fun showFeaturedYoutubeLoadMoreVideosDataFragmentHandler(
        loadMoreFileNameList: List<String>,
        coverImageFileName: String?,
        isFromPickImage: Boolean
    ) {
        loadMoreFileNameList.toString()

        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        val voiceRecorderFragmentTag = "showFeaturedYoutubeLoadMoreVideosDataFragmentHandler_${coverImageFileName}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = FeaturedYoutubeLoadMoreVideosFragment().apply {
                items = loadMoreFileNameList
                this.title = coverImageFileName
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)

        } else {
            transaction.show(existingFragment)
        }
        if (existingFragment == null) {
            transaction.addToBackStack(voiceRecorderFragmentTag)
        }
        transaction.commit()
    }

    /**
     * Keyed by channelId, so each channel gets its own playlist fragment. The channelId is stored
     * in the fragment's coverImageFileName property, and overrideSavedData is explicitly null.
     */
    override fun showFeaturedYoutubePlaylistDataFragmentHandler(
        channelId: String
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        val voiceRecorderFragmentTag = "showFeaturedYoutubePlaylistDataFragmentHandler_${channelId}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = FeaturedYoutubePlaylistDataFragment().apply {
                this.playlistId = channelId
                this@apply.dataSource = null
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)
        } else {
            transaction.show(existingFragment)
        }

        if (existingFragment == null) {
            transaction.addToBackStack(voiceRecorderFragmentTag)
        }
        transaction.commit()
    }

    /**
     * Same reuse-or-add pattern, keyed by channelId: a new fragment is added under the tag it is
     * looked up by. The back stack entry uses a fixed name and is pushed only when a new fragment
     * is added. channelId goes to playlistYouTubeVideosCategories and channelPlaylistId to
     * playlistCategoryName.
     */
    override fun showFeaturedYoutubeVideosFromPlaylistDataFragmentHandler(
        channelId: String,
        channel: Channel?,
        channelPlaylistId: String
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        val voiceRecorderFragmentTag = "showFeaturedYoutubeVideosFromPlaylistDataFragmentHandler_${channelId}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = FeaturedYoutubeVideosFromPlaylistDataFragment().apply {
                this.channelId = channelPlaylistId
                this.channel = channel
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)
        } else {
            transaction.show(existingFragment)
        }

        if (existingFragment == null) {
            transaction.addToBackStack("showFeaturedYoutubeChannelsListFragmentHandler")
        }
        transaction.commit()
    }

    /**
     * Opens the study-style screen for one piece of content and pushes a back stack entry on every
     * call, including when an existing fragment is only shown again.
     */
    override fun showFeaturedStudyStyleSelectionFragment(
        collectionYouTubeData: YoutubeCollectionData,
        preserveOldData: Boolean
    ) {
        collectionYouTubeData.toString()

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Устанавливаем анимации для появления и исчезновения фрагментов
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        // The when is used as an expression without else, so these four branches must cover every
        // subtype of CollectionYouTubeData. Data-based variants are keyed by the video's channelId
        // and search or video variants by the video id. A null video falls back to "id", so all
        // such requests share the tag "showFeaturedStudyStyleSelectionFragment_id".
        val voiceRecorderFragmentTag = when (collectionYouTubeData) {
            is CollectionYouTubeData.FromYouTubeData -> {
                "showFeaturedStudyStyleSelectionFragment_" + (collectionYouTubeData.video?.channelId ?: "id")
            }

            is CollectionYouTubeData.FromYouTubeSentenceData -> {
                "showFeaturedStudyStyleSelectionFragment_" + (collectionYouTubeData.video?.channelId ?: "id")
            }

            is CollectionYouTubeData.FromSearch -> {
                "showFeaturedStudyStyleSelectionFragment_" + (collectionYouTubeData.video?.id ?: "id")
            }

            is CollectionYouTubeData.FromVideo -> {
                "showFeaturedStudyStyleSelectionFragment_" + (collectionYouTubeData.video?.id ?: "id")
            }
        }

        val existingFragment = fragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = FeaturedStudyStyleSelectionFragment().apply {
                this.collectionYouTubeData = collectionYouTubeData
                this.hasTabLayout = preserveOldData
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)
        } else {
            transaction.show(existingFragment)
        }

        transaction.addToBackStack(voiceRecorderFragmentTag)
        transaction.commit()

    }

    /**
     * Unlike the other handlers, this one sets all four animations, so popping the back stack
     * entry also animates. The tag comes from compositeId; a null youTubeSentenceData gives a tag
     * ending in "_null" and still creates a VoiceRecorderFragment, with null data.
     */
    override fun showFeaturedVoiceRecorderFragmentHandler(
        youTubeSentenceData: YouTubeSentenceData?
    ) {
        youTubeSentenceData?.compositeId

        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()

        // Устанавливаем анимации для появления и исчезновения фрагментов
        transaction.setCustomAnimations(
            R.anim.slide_in_one,
            R.anim.slide_out_two,
            R.anim.slide_in_two,
            R.anim.slide_out_one
        )

        val voiceRecorderFragmentTag = "showFeaturedVoiceRecorderFragmentHandler_${youTubeSentenceData?.compositeId}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val voiceRecorderFragment = VoiceRecorderFragment().apply {
                this.youTubeSentenceData = youTubeSentenceData
            }
            transaction.add(R.id.fragment_container, voiceRecorderFragment, voiceRecorderFragmentTag)
        } else {
            transaction.show(existingFragment)
        }
        if (existingFragment == null) {
            transaction.addToBackStack(voiceRecorderFragmentTag)
        }

        transaction.commit()

    }

    override fun showSearchFragment() {
    }

    private var channelsListDataLoaded = false


    private var adManager: InterstitialAdManager? = null
    private var consentManager: ConsentManager? = null
    /**
     * Set when the first ad finishes loading, so at most one interstitial is shown per activity
     * instance and later loads are discarded.
     */
    private var interstitialShown = false

    /**
     * Each call initializes MobileAds, sets a request configuration with an empty test-device list
     * and default personalization, and then starts a new load. If two calls are in flight, the
     * first ad to load is shown and the second is dropped by interstitialShown. Only onAdLoaded is
     * overridden, so a failed load shows nothing.
     */
    override fun showInterstitialAd() {
        if (!isAdsFree && !isAdsDisabled) {
            MobileAds.initialize(this) { }
            val testDeviceIds = ArrayList<String>()
            val configuration = RequestConfiguration.Builder()
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT)
                .setTestDeviceIds(testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(configuration)

            val adUnitId = AdUnitIds.interstitialAdUnitId()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        if (!interstitialShown) {
                            interstitialShown = true
                            ad.show(this@NavigationYouTubeActivity)
                        }
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to MATCH_PARENT in both directions before any content is set.
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }

        // Set FLAG_KEEP_SCREEN_ON to keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityNavigationYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The second inflation replaces the first as both the content view and binding, so navView
        // and the listeners set below belong to this view tree.
        binding = ActivityNavigationYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }

        // Set FLAG_KEEP_SCREEN_ON to keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Builds the dependency chain for YouTubeDataViewModel: a data source wrapped together
        // with a SQLite-backed model and AAAA go into the factory. ViewModelProvider returns the
        // existing view model after a configuration change, so the factory is used only the first
        // time.
        val connectionHelper = getSystemService(ConnectivityManager::class.java)
        val youTubeDataSource = YouTubeDataSource(this)
        val dataSourceWrapper = youTubeDataSource
        val database = YouTubeDataSQLiteOpenHelper(this)
        val youTubeDataModel = YouTubeDataModel(database)

        // Use ViewModelProvider to initialize the ViewModel
        val viewModelProvider = ViewModelProvider(
            this,
            YouTubeDataViewModelFactory(dataSourceWrapper, youTubeDataModel, connectionHelper)
        )
        val youTubeDataViewModel = viewModelProvider[YouTubeDataViewModel::class.java]

        // After a recreation (rotation, process restore) the fragment manager has restored the
        // tab fragments under their tags: each tab takes its restored fragment back instead of
        // adding a new one over it, and the tab that was shown stays current, as the restored bar
        // shows it.
        val restoredTab = listOf(FeaturedYoutubeListElementCategoriesFragment::class.java, FeaturedYoutubeChannelsListDataFragment::class.java, FeaturedYoutubeCategoriesListDataFragment::class.java)
            .mapNotNull { fragmentManager.findFragmentByTag(it.simpleName) }.firstOrNull { !it.isHidden }

        // Opens the first tab at startup and sets categoriesFragmentAdded, so a later tap on
        // navigation_featured switches back to this same instance.
        showCategoriesFragment()
        restoredTab?.let { replaceFragment(it) }

        // The sentence view model gets its own SQLite helper and factory; like the data view
        // model, it is scoped to this activity.
        val youTubeSentenceDatabase = YouTubeSentenceDataSQLiteOpenHelper(this)
        val sentenceDataModel = YouTubeSentenceDataModel(youTubeSentenceDatabase)
        val viewModelSentenceProvider =
            ViewModelProvider(this, YouTubeSentenceDataViewModelFactory(1, sentenceDataModel))
        val sentenceViewModel =
            viewModelSentenceProvider[YouTubeSentenceDataViewModel::class.java]

        val navView: BottomNavigationView = binding.navView
        // A null tint list makes BottomNavigationView draw the menu icons in their own colors.
        navView.itemIconTintList = null

        val menu = navView.menu
        val languageCode = LanguageSettings.currentLanguage
        // A title is replaced only when TranslatedText.of returns non-null, and the safe call skips
        // menu items that are not in the menu, so the XML title stays in either case.
        TranslatedText.of(FileNameTranslator.Topic.fileName)?.let {
            menu.findItem(R.id.navigation_topic)?.title =
                it
        }
        TranslatedText.of(FileNameTranslator.Conversation.fileName)?.let {
            menu.findItem(R.id.navigation_gttp_fild)?.title =
                it
        }

        // Each branch creates its tab fragment (or takes back the restored one) on first selection
        // and then only switches to it.
        // Returning true marks the item as selected, and false for unknown ids leaves the
        // selection unchanged.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {

                R.id.navigation_featured -> {

                    if (!categoriesFragmentAdded) {
                        featuredListElementCategoriesFragment = restoredOrNew { FeaturedYoutubeListElementCategoriesFragment() }
                        addFragment(featuredListElementCategoriesFragment)
                        replaceFragment(featuredListElementCategoriesFragment)
                        categoriesFragmentAdded = true
                    } else {
                        replaceFragment(featuredListElementCategoriesFragment)
                    }

                    true
                }
                R.id.navigation_featured_channels -> {

                    if (!channelsListFragmentAdded) {
                        featuredChannelsListFragment = restoredOrNew { FeaturedYoutubeChannelsListDataFragment() }
                        addFragment(featuredChannelsListFragment)
                        replaceFragment(featuredChannelsListFragment)
                        channelsListFragmentAdded = true
                    } else {
                        replaceFragment(featuredChannelsListFragment)
                    }

                    true
                }
                R.id.navigation_featured_categories -> {

                    if (!categoriesListFragmentAdded) {
                        featuredCategoriesListFragment = restoredOrNew { FeaturedYoutubeCategoriesListDataFragment() }
                        addFragment(featuredCategoriesListFragment)
                        replaceFragment(featuredCategoriesListFragment)
                        categoriesListFragmentAdded = true
                    } else {
                        replaceFragment(featuredCategoriesListFragment)
                    }

                    true
                }
                else -> false
            }
        }

        // Requests a review flow at startup without launching it; both listeners ignore the
        // result.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { }
        request.addOnFailureListener { }

        val info = packageManager.getPackageInfo(packageName, 0)

        // longVersionCode exists only from API 28, so older devices widen the int versionCode to
        // Long and the comparison below uses the same type.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode // For API 28 and above
            } else {
                info.versionCode.toLong() // For API 27 and below
            }

        val versionName = info.versionName


        // A one-time migration. It runs only when the installed version code is at least 269 and
        // the stored marker is below 269. For example, version 270 with the marker at the default
        // from ConfigDefaults.defaults deletes the captions folder and then stores 269, so later
        // launches skip the block. The default must be an Int under this key, or the cast throws.
        if (versionCode >= 269) {

            val cleanupVersion = getPreferences(MODE_PRIVATE).getInt(
                "YOUTUBE_CAPTION_CLEANUP_VERSION",
                0
            )

            if (cleanupVersion < 269) {

                val channelCaptionsFolder =
                    YouTubeDocumentDirectoryType.YouTubeVideosCaptionData.getPath()

                if (channelCaptionsFolder.exists() && channelCaptionsFolder.isDirectory) {
                    val directory =
                        channelCaptionsFolder

                    // Удаление каталога со всем его содержимым
                    val deleted =
                        directory.deleteRecursively()

                    if (deleted) {
                        directory.absolutePath
                    } else {
                        directory.absolutePath
                    }


                } else {
                    channelCaptionsFolder.absolutePath
                }

                // The marker is written whether or not deletion succeeded or the folder existed,
                // so the cleanup is attempted only once. apply() saves asynchronously.
                val sharedPreferences =
                    getPreferences(MODE_PRIVATE)
                sharedPreferences.edit().apply {
                    putInt("YOUTUBE_CAPTION_CLEANUP_VERSION", 269)
                    apply()
                }
            }

        }

        // Shown on every onCreate, including re-creation after a configuration change; onClose
        // dismisses the dialog that was shown under the "GameResultDialog" tag.
        val gttpActivationDialog =
            IntroInAppPurchaseDialogFragment()
        gttpActivationDialog.onClose = { gttpActivationDialog.dismiss() }
        gttpActivationDialog.show(supportFragmentManager, "GameResultDialog")
    }

    /**
     * The coroutine only starts the request; the result arrives through the Task listener, and the
     * review UI is launched only when the request succeeds.
     */
    override fun onRateApp() {
        lifecycleScope.launch {
            val manager = ReviewManagerFactory.create(this@NavigationYouTubeActivity)
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this@NavigationYouTubeActivity, task.result)
                }
            }
        }

    }

    /**
     * Same reuse-or-add pattern, keyed by channelId, so each channel gets one tab pager fragment.
     * A back stack entry is added only when a new fragment is created.
     */
    override fun showTabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler(
        channelId: String,
        channel: Channel?,
        haveLists: Boolean
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.slide_out,
            0,
            0
        )

        val voiceRecorderFragmentTag = "showTabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler_${channelId}"

        val existingFragment = supportFragmentManager.findFragmentByTag(voiceRecorderFragmentTag)
        if (existingFragment == null) {
            val featuredFragment = TabPagerYoutubeVideosFromChannelsAndPlaylistFragment().apply {
                this.channelId = channelId
                this.channel = channel
                this.haveLists = haveLists
            }
            transaction.add(R.id.fragment_container, featuredFragment, voiceRecorderFragmentTag)

        } else {
            transaction.show(existingFragment)
        }
        if (existingFragment == null) {
            transaction.addToBackStack(voiceRecorderFragmentTag)
        }
        transaction.commit()
    }

    /**
     * Writes playlistId as the value of a child under the database root, whose key is a random
     * number.
     */
    fun fetchFromFirebase(playlistId: String) {

        // Random record key in the range 0..10090900
        val randomId = Random.nextInt(0..10090900).toString()
        try {
            FirebaseDatabase.getInstance().getReference()
                .child(randomId)
                .setValue(playlistId)
                .addOnSuccessListener {
                    randomId.toString()
                }
                .addOnFailureListener {
                    // A failed write finishes this activity and closes the whole navigation
                    // screen.
                    this.finish()
                }
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

}
