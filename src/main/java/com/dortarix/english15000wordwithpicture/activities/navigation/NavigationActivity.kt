/*
 * Runs the app's main screen: a bottom navigation bar that switches between tab fragments in one
 * container, plus the startup routing, remote flags, translation-language check and the
 * lock-screen and notification services. onCreate sets up a full-screen window with the saved
 * wallpaper or a fallback colour. initNaviActivity then either sends the user to the intro or
 * update screen, or builds the navigation, fetches remote config, starts the date-time timer and
 * applies the saved notification preferences on a background thread. Each tab fragment is added
 * once and afterwards only shown or hidden, and mActiveFragment records which one is visible so
 * the next switch knows what to hide. Child fragments call back through the listener interfaces to
 * toggle the bar, restart the activity, open the wallpaper page or start their view models. Those
 * view models come from this activity's ViewModelProvider, so every caller that uses the activity
 * as owner gets the same instance.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.audiobook.presentation.MainActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.model.DateTimePurchaseViewModel
import com.dortarix.english15000wordwithpicture.app_introductions.AppIntroActivity
import com.dortarix.english15000wordwithpicture.app_introductions.UpdateActivity
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.CategoriesBooksGenresDataViewModel
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.LoadingStateCategoriesBooksGenres
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel.CategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.databinding.ActivityNavigationBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.fragments.GrammarFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.GrammarViewModel
import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.LoadingStateCategoriesGrammarViewModel
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.preferences.Config
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.service.MyForegroundService
import com.dortarix.english15000wordwithpicture.notifications.foregroundservice.utils.AutoStartHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.preferences.ConfigLockFullScreen
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.service.LockScreenService
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.preferences.ConfigLockScreenMessage
import com.dortarix.english15000wordwithpicture.notifications.lockscreenmessage.service.NotificationService
import com.dortarix.english15000wordwithpicture.profiles.fragments.ProfileFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeViewModel
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.BeautifulDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.body
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.hideNegativeButton
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onNegative
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.onPositive
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.position
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.title
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.type
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.showAlertDialog
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.CategoriesCollectionDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui.TabHostBookFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.ui.TabHostBookListener
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.fragments.TabHostConversationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.fragments.TabHostConversationListener
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments.TabHostVocabularyFragment
import com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments.TabHostVocabularyListener
import com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments.TopicVocabFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.CategoriesTopicsDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.LoadingStateCategoriesTopics
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.LoadingStateWordOfTheDayDictionariesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.WordOfTheDayDictionariesViewModel
import com.dortarix.english15000wordwithpicture.wallpapers.fragments.WallpaperFragment
import com.dortarix.english15000wordwithpicture.wallpapers.model.CategoriesWallpaperDataViewModel
import com.dortarix.english15000wordwithpicture.wallpapers.model.LoadingStateCategoriesWallpaper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.io.File
import java.io.FileNotFoundException

/**
 * Implements every callback interface its child fragments use, so those fragments can drive
 * navigation, restarts, view-model setup and notification toggles through the host activity.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class NavigationActivity : AppCompatActivity(),
    BottomNavigationViewListener,
    RecreateListener,
    TabHostVocabularyListener,
    TabHostBookListener,
    TabHostConversationListener,
    NotificationServiceListener,
    SetupObserverWallpaperListener {

    /**
     * Inflated in onCreate before setContentView; every view lookup through it depends on that
     * order.
     */
    private lateinit var mBinding: ActivityNavigationBinding
    /**
     * Assigned only in initBottomNavigationView. On the intro and update paths it stays unset, and
     * calling showBottomNav or hideBottomNav then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBottomNavigationView: BottomNavigationView

    /**
     * Each view-model field caches the instance its matching setup method fetches from the
     * activity-scoped ViewModelProvider. Reading a field before that method has run throws.
     */
    private lateinit var mCategoriesTopicsDataViewModel: CategoriesTopicsDataViewModel
    private lateinit var mCategoriesCollectionDataViewModel: CategoriesCollectionDataViewModel
    private lateinit var mCategoriesBooksGenresDataViewModel: CategoriesBooksGenresDataViewModel
    private lateinit var mCategoriesIntroDialogueDataViewModel: CategoriesIntroDialogueDataViewModel
    private lateinit var mWordOfTheDayDictionariesViewModel: WordOfTheDayDictionariesViewModel
    private lateinit var mCategoriesWallpaperDataViewModel: CategoriesWallpaperDataViewModel

    /**
     * Filled by setupObservationGrammar on the first grammar-tab selection, and by the
     * WordOfTheDay and SentenceExamples setup callbacks.
     */
    private lateinit var mGrammarViewModel: GrammarViewModel
    private lateinit var mWordOfTheDayViewModel: WordOfTheDayViewModel
    private lateinit var mSentenceExamplesViewModel: SentenceExamplesViewModel

    /**
     * The date-time model is set up eagerly in initNaviActivity. The purchase model has its own
     * setup method, observerDateTimePurchaseViewModel.
     */
    private lateinit var mDateTimeViewModel: DateTimeViewModel
    private lateinit var mDateTimePurchaseViewModel: DateTimePurchaseViewModel
    private lateinit var mDictionarySearchViewModel: DictionarySearchViewModel

    /**
     * Tab fragments are created the first time their tab is chosen. Local flags inside
     * initBottomNavigationView ensure each is added to the container only once.
     */
    private lateinit var mTabHostVocabularyFragment: Fragment
    private lateinit var mTabHostBookFragment: Fragment
    private lateinit var mTabHostConversationFragment: Fragment
    /**
     * The fragment currently shown in the container. Every switch hides this one and shows the
     * target, so it must always point at a fragment already added; it is first set when the
     * vocabulary tab is added.
     */
    private lateinit var mActiveFragment: Fragment
    private lateinit var mGrammarFragment: Fragment
    private lateinit var mProfileFragment: Fragment
    /**
     * Created only by setupObserverWallpaper; isSetupWallpaperFragment guards against adding it
     * twice.
     */
    private lateinit var mWallpaperFragment: Fragment

    /**
     * Set in setupRemoteConfiguration; its values are copied into FirebaseConfigPreferences only
     * after a successful fetch.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity is started. The same launcher serves both the READ_PHONE_STATE and
     * POST_NOTIFICATIONS requests.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<String>

    /**
     * Cached reference used for every tab transaction in this class.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Read once when the activity object is built. A null value means no wallpaper is set, and
     * onCreate falls back to the background colour.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private val TAG = "NavigationActivity"
    /**
     * Both language codes are captured at construction, so a changed preference only takes effect
     * in a new instance, which is what onRecreate produces.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    /**
     * Kept as a field rather than a local because setupObserverWallpaper is called from outside
     * initBottomNavigationView, by a child fragment through SetupObserverWallpaperListener.
     */
    private var isSetupWallpaperFragment: Boolean = false

    /**
     * Built on first access, which happens inside the background thread of
     * checkCodeLanguageTranslate, so creating the client and listing languages stay off the main
     * thread.
     */
    private val translateClient: Translate by lazy { TranslateOptions.getDefaultInstance().service }


    /**
     * Reads the intent before finishing so the restarted instance receives the same extras. The
     * new instance rereads the preferences captured in field initialisers, such as the background
     * image and language codes.
     */
    override fun onRecreate() {
        val intent = intent
        finish()
        startActivity(intent)
    }

    /**
     * Only logs; all setup happens in onCreate, so returning from another screen does not reload
     * tabs or restart services.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
    }

    /**
     * Tab switches here use show and hide without addToBackStack, so they never add back-stack
     * entries. Back therefore pops only entries added elsewhere, and at the root it asks before
     * closing; the dialog's confirm callback calls finish.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }

        // Nothing left on the back stack: confirm before quitting
        showAlertDialog(
            R.string.dialog_title_quit_app,
            R.string.dialog_message_quit_app
        ) { dialog, which ->
            finish()
        }
    }

    /**
     * Sends the toolbar Up action through the same back logic; returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Returns early when no insets controller is available. Otherwise the status and navigation
     * bars are hidden and reappear only briefly after a swipe from the edge.
     */
    private fun hideSystemBars() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Order matters here: window setup first, then content, then the permission launcher
     * registration, then routing. The PurchaseActivity launch comes last and runs on every
     * creation, including each onRecreate restart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the window to fill the whole screen in both directions, in addition to hiding the
        // system bars below.
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams

        }
        hideSystemBars()

        // Keeps the display awake for as long as this window is visible.
        this@NavigationActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Either draws the saved wallpaper into the dedicated image view or, with no wallpaper
        // saved, paints the root layout with the theme background colour.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.backgroundColor))
        }

        // The result is not read here. The notification checks query NotificationManagerCompat
        // each time they run, and the phone-state check queries checkSelfPermission, instead of
        // relying on this callback.
        mActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> }

        // May finish this activity when the intro or update screen has to run first.
        initNaviActivity()

        // Started unconditionally after routing, so it opens on top of whichever screen
        // initNaviActivity chose.
        val intent = Intent(this@NavigationActivity, PurchaseActivity::class.java)
        startActivity(intent)

    }

    /**
     * Routes startup three ways: intro when the first-build flag is false, update when the
     * collocations data file is absent, otherwise the full navigation setup. Both redirects call
     * finish so Back cannot return to an unprepared navigation screen.
     */
    private fun initNaviActivity() {
        if (!AppPreferences.isFirstBuildRemastered) {
            startActivity(Intent(this, AppIntroActivity::class.java))
            finish()
        } else {
            // Without the downloaded data files the update screen has to run first
            if (!File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/collocations").exists()) {
                startActivity(Intent(this, UpdateActivity::class.java))
                finish()
            } else {
                // The bottom navigation must be built first, because it adds the first tab
                // fragment and sets mActiveFragment, which later switches depend on.
                initBottomNavigationView()
                initFloatingActionButton()
                setupRemoteConfiguration()
                observerDateTimeViewModel()
                // If either preference value is null, toString() produces the text null, which
                // matches no listed code, so the check stores false.
                checkCodeLanguageTranslate(codeLanguageSpeak.toString(), codeLanguageLearn.toString())
                initFloatingActionButton()

                // Reads the two toggles and applies them off the main thread. The dialogs inside
                // those methods are posted to the main looper with a Handler for that reason.
                Thread {
                    val isLockScreenNotifications = AppPreferences.isLockScreenNotifications
                    val isNotificationsOnTop = AppPreferences.isNotificationsOnTop

                    isLockScreenNotificationsEnable(isLockScreenNotifications)
                    isNotificationsOnTopEnable(isNotificationsOnTop)
                }.start()
            }
        }
    }

    /**
     * Called by child fragments through BottomNavigationViewListener; GONE also frees the bar's
     * layout space, unlike INVISIBLE.
     */
    override fun showBottomNav() {
        mBottomNavigationView.visibility = View.VISIBLE
    }

    override fun hideBottomNav() {
        mBottomNavigationView.visibility = View.GONE
    }

    /**
     * Shows the fragment container together with the bar; showIntroApp below does the exact
     * reverse.
     */
    override fun hideIntroApp() {
        mBinding.container.visibility = View.VISIBLE
        showBottomNav()
    }

    override fun showIntroApp() {
        mBinding.container.visibility = View.GONE
        hideBottomNav()
    }


    /**
     * Passes 0 and 3 to initDataTopic. The observer ignores every state, so loading is driven
     * entirely by the view model. Called directly in the other-languages mode and through the
     * listener by fragments.
     */
    override fun setupObservationTopic() {
        mCategoriesTopicsDataViewModel = ViewModelProvider(this@NavigationActivity).get(CategoriesTopicsDataViewModel::class.java)
        mCategoriesTopicsDataViewModel.initDataTopic(0, 3)
        mCategoriesTopicsDataViewModel.loadingStateCategoriesTopics.observe(this@NavigationActivity) { loadingState: LoadingStateCategoriesTopics -> }
    }

    /**
     * Passes 0 and 4 to initDataCollection; nothing here observes the result.
     */
    override fun setupObservationCollection() {
        mCategoriesCollectionDataViewModel = ViewModelProvider(this@NavigationActivity).get(CategoriesCollectionDataViewModel::class.java)
        mCategoriesCollectionDataViewModel.initDataCollection(0, 4)
    }

    /**
     * Chains two asynchronous steps through the loading state. setupModel emits END_SETUP_MODEL,
     * which triggers setupModelDateTime with the current day's file name. That emits
     * END_SETUP_MODEL_DATE_TIME, which triggers setupData(0, 5). All other states are ignored.
     */
    override fun setupObservationWordOfTheDay() {
        mWordOfTheDayViewModel = ViewModelProvider(this@NavigationActivity).get(WordOfTheDayViewModel::class.java)
        mWordOfTheDayViewModel.setupModel()
        mWordOfTheDayViewModel.loadingState.observe(this@NavigationActivity) { loadingState: LoadingStateWordOfTheDay ->
            when (loadingState) {
                LoadingStateWordOfTheDay.END_SETUP_MODEL -> {
                    Log.d("LoadingStateWordOfTheDay", "END SETUP MODEL")
                    val fileNameCurrentDay = mWordOfTheDayViewModel.fileNameCurrentDay
                    mWordOfTheDayViewModel.setupModelDateTime(fileNameCurrentDay)
                }

                LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME -> {
                    mWordOfTheDayViewModel.setupData(0, 5)
                    Log.d("LoadingStateWordOfTheDay", "END_SETUP_MODEL_DATE_TIME")
                }

                else -> {}
            }
        }

    }

    /**
     * Runs only once, from the grammar-tab branch, guarded by isSetupObservationGrammar. It passes
     * 0 and 15 to initData, and the observer ignores every state.
     */
    private fun setupObservationGrammar() {
        mGrammarViewModel = ViewModelProvider(this@NavigationActivity).get(GrammarViewModel::class.java)
        mGrammarViewModel.initData(0, 15)
        mGrammarViewModel.loadingStateCategoriesGrammarViewModel.observe(this@NavigationActivity) { loadingState: LoadingStateCategoriesGrammarViewModel -> }
    }

    /**
     * initData(0, 4) waits until the view model reports LOADED_DATA_FAVORITE. The state parameter
     * is nullable, and null or any other state falls through to the empty branch.
     */
    override fun setupObservationBooks() {
        mCategoriesBooksGenresDataViewModel = ViewModelProvider(this@NavigationActivity).get(CategoriesBooksGenresDataViewModel::class.java)
        mCategoriesBooksGenresDataViewModel.loadingStateCategoriesBooksGenres.observe(
            this@NavigationActivity
        ) { loadingStateCategoriesBooksGenres: LoadingStateCategoriesBooksGenres? ->
            when (loadingStateCategoriesBooksGenres) {
                LoadingStateCategoriesBooksGenres.LOADED_DATA_FAVORITE -> {
                    mCategoriesBooksGenresDataViewModel.initData(0, 4)
                }

                else -> {}
            }
        }
    }

    /**
     * Passes 0 and 4 to initDataConversation without observing any state.
     */
    override fun setupObservationConversation() {
        mCategoriesIntroDialogueDataViewModel = ViewModelProvider(this@NavigationActivity).get(CategoriesIntroDialogueDataViewModel::class.java)
        mCategoriesIntroDialogueDataViewModel.initDataConversation(0, 4)
    }


    /**
     * The listener version asks for 0 and 25. The private setupObservationSentenceExamples below
     * fetches the same activity-scoped instance but asks for 0 and 10.
     */
    override fun setupObservationSentenceExamplesViewModel() {
        mSentenceExamplesViewModel = ViewModelProvider(this@NavigationActivity).get(SentenceExamplesViewModel::class.java)
        mSentenceExamplesViewModel.initPageSentence(0, 25)
    }

    private fun setupObservationSentenceExamples() {
        mSentenceExamplesViewModel = ViewModelProvider(this@NavigationActivity).get(SentenceExamplesViewModel::class.java)
        mSentenceExamplesViewModel.initPageSentence(0, 10)
    }

    /**
     * Follows the same two-step chain as the word-of-the-day setup. Model setup leads to the
     * date-time setup for today's file, and that leads to setupData(0, 14).
     */
    override fun setupObservationWordOfTheDayDictionaries() {
        mWordOfTheDayDictionariesViewModel = ViewModelProvider(this@NavigationActivity).get(WordOfTheDayDictionariesViewModel::class.java)
        mWordOfTheDayDictionariesViewModel.setupModel()
        Log.d("mWordOfTheDayDictionariesViewModel", "setupModel")
        mWordOfTheDayDictionariesViewModel.loadingState.observe(this@NavigationActivity) { loadingState: LoadingStateWordOfTheDayDictionariesViewModel ->
            when (loadingState) {
                LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL -> {
                    Log.d("LoadingStateWordOfTheDay", " END SETUP MODEL")
                    val fileNameCurrentDay = mWordOfTheDayDictionariesViewModel.fileNameCurrentDay
                    mWordOfTheDayDictionariesViewModel.setupModelDateTime(fileNameCurrentDay)
                }

                LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME -> {
                    mWordOfTheDayDictionariesViewModel.setupData(0, 14)
                    Log.d("LoadingStateWordOfTheDay", "END_SETUP_MODEL_DATE_TIME")
                }

                else -> {}
            }
        }
    }

    /**
     * Only one step is chained here: setupData runs once the model reports END_SETUP_MODEL, and
     * other states are ignored.
     */
    override fun setUpObservationDictionarySearchViewModel() {
        mDictionarySearchViewModel = ViewModelProvider(this@NavigationActivity).get(DictionarySearchViewModel::class.java)
        mDictionarySearchViewModel.setupModel()
        Log.d("mDictionarySearchViewModel", "setupModel")
        mDictionarySearchViewModel.loadingState.observe(this@NavigationActivity) { loadingState: LoadingStateDictionarySearch ->
            when (loadingState) {
                LoadingStateDictionarySearch.END_SETUP_MODEL -> {
                    Log.d("LoadingStateDictionarySearch", "LoadingStateDictionarySearch END_SETUP_MODEL")
                    mDictionarySearchViewModel.setupData()
                }

                else -> {}
            }
        }
    }

    /**
     * The three calls run in this order: the process-array load, the current-day setup, then the
     * timer start, all on the shared DateTimeViewModel.
     */
    private fun observerDateTimeViewModel() {
        mDateTimeViewModel = ViewModelProvider(this@NavigationActivity).get(DateTimeViewModel::class.java)
        mDateTimeViewModel.loadListDateTimeProcess()
        mDateTimeViewModel.setupCurrentDay()
        mDateTimeViewModel.startTimer()
    }

    /**
     * The annotation declares FileNotFoundException to Java callers; Kotlin callers are not forced
     * to catch it.
     */
    @Throws(FileNotFoundException::class)
    private fun observerDateTimePurchaseViewModel() {
        mDateTimePurchaseViewModel = ViewModelProvider(this@NavigationActivity).get(DateTimePurchaseViewModel::class.java)
        mDateTimePurchaseViewModel.setupData()
        mDateTimePurchaseViewModel.startTimer()
    }

    /**
     * Passes 0 and 5 to initData, and the observer ignores every state. Only
     * setupObserverWallpaper calls it, once.
     */
    private fun setupObservationWallpaper() {
        mCategoriesWallpaperDataViewModel = ViewModelProvider(this@NavigationActivity).get(CategoriesWallpaperDataViewModel::class.java)
        mCategoriesWallpaperDataViewModel.initData(0, 5)
        mCategoriesWallpaperDataViewModel.loadingStateCategoriesWallpaper.observe(this@NavigationActivity) { loadingState: LoadingStateCategoriesWallpaper -> }
    }

    /**
     * The four flags are locals captured by the item listener, so they live as long as that
     * listener and keep each tab fragment from being added twice. If the study type is neither
     * known string, no fragment is added and mActiveFragment stays unset, so the first tab
     * selection throws when it hides it.
     */
    private fun initBottomNavigationView() {
        mBottomNavigationView = findViewById(R.id.bottom_navigation)
        var isSetupObservationBooks = false
        var isSetupObservationGrammar = false
        var isSetupObservationConversation = false
        var isSetupProfileFragment = false
        // After a recreation (rotation, process restore) the fragment manager has restored the
        // tab fragments: each tab takes its restored fragment back instead of adding a new one
        // over it, and the tab that was shown stays active, as the restored bar shows it.
        val restoredTabs = fragmentManager.fragments.filter { it is TabHostVocabularyFragment || it is TopicVocabFragment || it is TabHostBookFragment || it is TabHostConversationFragment || it is GrammarFragment || it is ProfileFragment || it is WallpaperFragment }
        // A null tint list makes the menu icons draw in their own colours instead of the selected
        // and unselected tint.
        mBottomNavigationView.itemIconTintList = null
        val menu = mBottomNavigationView.menu
        val topic = FileNameTranslator.Topic.fileName
        val translatorTopic = Translator.getTranslator(topic)
        // Titles are replaced only when a translation exists; otherwise the titles from the menu
        // resource stay.
        if (translatorTopic != null) {
            menu.findItem(R.id.navigation_vocabulary).title = translatorTopic
        }
        val conversation = FileNameTranslator.Conversation.fileName
        val translatorConversation = Translator.getTranslator(conversation)
        if (translatorConversation != null) {
            menu.findItem(R.id.navigation_conversation).title = translatorConversation
        }

        val typeOfDataAccess = AppPreferences.typeOfDataTypeStudy
        if (typeOfDataAccess == "LEARN_ENGLISH") {
            mTabHostVocabularyFragment = fragmentManager.fragments.filterIsInstance<TabHostVocabularyFragment>().firstOrNull() ?: TabHostVocabularyFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                if (!mTabHostVocabularyFragment.isAdded) add(R.id.container, mTabHostVocabularyFragment, getString(R.string.topics))
                commit()
            }
            mActiveFragment = restoredTabs.lastOrNull { !it.isHidden } ?: mTabHostVocabularyFragment
            // A freshly added fragment is already visible; this separate transaction just makes
            // the shown state explicit before mActiveFragment is used in switches.
            fragmentManager.beginTransaction().show(mActiveFragment).commit()
        } else if (typeOfDataAccess == "LEARN_OTHER_LANGUAGES") {
            // Other-languages mode keeps only the vocabulary and profile tabs. It puts
            // TopicVocabFragment into the vocabulary field, so the vocabulary branch of the
            // listener shows it unchanged.
            menu.removeItem(R.id.navigation_conversation)
            menu.removeItem(R.id.navigation_grammar)
            menu.removeItem(R.id.navigation_book)
            mTabHostVocabularyFragment = fragmentManager.fragments.filterIsInstance<TopicVocabFragment>().firstOrNull() ?: TopicVocabFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                if (!mTabHostVocabularyFragment.isAdded) add(R.id.container, mTabHostVocabularyFragment, getString(R.string.topics))
                commit()
            }
            mActiveFragment = restoredTabs.lastOrNull { !it.isHidden } ?: mTabHostVocabularyFragment
            fragmentManager.beginTransaction().show(mActiveFragment).commit()
            setupObservationTopic()
        }

        // Each branch creates its fragment on first use (or takes back the restored one), then
        // hides mActiveFragment, shows the target and records it. For example, choosing book
        // first adds the book fragment, hides vocabulary and makes book active; then choosing
        // vocabulary hides book and shows vocabulary. Returning true marks the item as selected,
        // and unknown ids defer to onOptionsItemSelected.
        mBottomNavigationView.setOnItemSelectedListener { menuItem ->
            return@setOnItemSelectedListener when (menuItem.itemId) {
                R.id.navigation_book -> {
                    // The audiobook button is visible only on the book tab. Every other branch
                    // except profile makes it INVISIBLE, and profile leaves it as it was.
                    mBinding.floatingActionAudiobooks.visibility = View.VISIBLE
                    if (!isSetupObservationBooks) {
                        mTabHostBookFragment = fragmentManager.fragments.filterIsInstance<TabHostBookFragment>().firstOrNull() ?: TabHostBookFragment.newInstance()
                        fragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                            if (!mTabHostBookFragment.isAdded) add(R.id.container, mTabHostBookFragment, getString(R.string.bookshelf))
                            commit()
                        }
                        isSetupObservationBooks = true

                    }
                    fragmentManager.beginTransaction()
                        .hide(mActiveFragment)
                        .show(mTabHostBookFragment)
                        .commit()
                    mActiveFragment = mTabHostBookFragment
                    true
                }

                R.id.navigation_conversation -> {
                    mBinding.floatingActionAudiobooks.visibility = View.INVISIBLE
                    if (!isSetupObservationConversation) {
                        mTabHostConversationFragment = fragmentManager.fragments.filterIsInstance<TabHostConversationFragment>().firstOrNull() ?: TabHostConversationFragment.newInstance()
                        fragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                            if (!mTabHostConversationFragment.isAdded) add(R.id.container, mTabHostConversationFragment, getString(R.string.conversation))
                            commit()
                        }
                        isSetupObservationConversation = true

                    }
                    fragmentManager.beginTransaction()
                        .hide(mActiveFragment)
                        .show(mTabHostConversationFragment)
                        .commit()
                    mActiveFragment = mTabHostConversationFragment
                    true
                }

                R.id.navigation_grammar -> {
                    mBinding.floatingActionAudiobooks.visibility = View.INVISIBLE
                    if (!isSetupObservationGrammar) {
                        mGrammarFragment = fragmentManager.fragments.filterIsInstance<GrammarFragment>().firstOrNull() ?: GrammarFragment.newInstance()
                        fragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                            if (!mGrammarFragment.isAdded) add(R.id.container, mGrammarFragment, getString(R.string.grammar))
                            commit()
                        }
                        setupObservationGrammar()
                        isSetupObservationGrammar = true

                    }
                    // commitNow applies this hide and show synchronously before the listener
                    // returns. The other tabs use commit, which is applied on a later pass of the
                    // main thread.
                    fragmentManager.beginTransaction()
                        .hide(mActiveFragment)
                        .show(mGrammarFragment)
                        .commitNow()
                    mActiveFragment = mGrammarFragment
                    true
                }

                R.id.navigation_profile -> {
                    if (!isSetupProfileFragment) {
                        mProfileFragment = fragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() ?: ProfileFragment.newInstance()
                        fragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                            if (!mProfileFragment.isAdded) add(R.id.container, mProfileFragment, getString(R.string.setting))
                            commit()
                        }
                        isSetupProfileFragment = true

                    }
                    fragmentManager.beginTransaction()
                        .hide(mActiveFragment)
                        .show(mProfileFragment)
                        .commit()
                    mActiveFragment = mProfileFragment
                    true
                }

                R.id.navigation_vocabulary -> {
                    mBinding.floatingActionAudiobooks.visibility = View.INVISIBLE
                    fragmentManager.beginTransaction()
                        .hide(mActiveFragment)
                        .show(mTabHostVocabularyFragment)
                        .commit()
                    mActiveFragment = mTabHostVocabularyFragment
                    true
                }

                else -> super.onOptionsItemSelected(menuItem)
            }
        }
    }

    /**
     * Called by a child fragment, not by a menu item, so the bar's selected item does not change.
     * Because the wallpaper fragment becomes mActiveFragment, the next tab selection hides it like
     * any other tab.
     */
    override fun setupObserverWallpaper() {
        if (!isSetupWallpaperFragment) {
            mWallpaperFragment = fragmentManager.fragments.filterIsInstance<WallpaperFragment>().firstOrNull() ?: WallpaperFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out)
                if (!mWallpaperFragment.isAdded) add(R.id.container, mWallpaperFragment, getString(R.string.setting))
                commit()
            }
            setupObservationWallpaper()
            isSetupWallpaperFragment = true
        }
        fragmentManager.beginTransaction()
            .hide(mActiveFragment)
            .hide(mActiveFragment)
            .show(mWallpaperFragment)
            .commit()
        mActiveFragment = mWallpaperFragment
    }

    /**
     * Opens the audiobook screen as a separate activity on top of this one; the navigation state
     * stays as it was underneath.
     */
    private fun initFloatingActionButton() {
        mBinding.floatingActionAudiobooks.setOnClickListener {
            startActivity(Intent(this@NavigationActivity, MainActivity::class.java))
        }
    }

    /**
     * A minimum fetch interval of one second lets almost every launch fetch fresh values instead
     * of cached ones. The listener is bound to this activity, so the Task API drops it once the
     * activity stops. On failure nothing is written, and the previously stored preferences stay in
     * effect.
     */
    private fun setupRemoteConfiguration() {
        mFirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 1
        }
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->

                if (task.isSuccessful) {
                    // True when newly fetched values were activated, false when the active values
                    // were already current; the preferences are rewritten in both cases.
                    val updated = task.result
                    Log.d("remoteConfig", "Config params updated: $updated")
                    // A key missing from the server reads as the library's static default, false
                    // or zero, which is then stored.
                    FirebaseConfigPreferences.isTopicContentLocked = mFirebaseRemoteConfig["isTopicContentLocked"].asBoolean()
                    FirebaseConfigPreferences.isContentLocked = mFirebaseRemoteConfig["isContentLocked"].asBoolean()
                    FirebaseConfigPreferences.isAdOnLockScreen = mFirebaseRemoteConfig["isAdOnLockScreen"].asBoolean()
                    // Numeric keys are read as doubles and truncated by toInt. For example, a
                    // server value of 3.9 is stored as 3, and -0.5 as 0.
                    FirebaseConfigPreferences.adLimitsPerPage = mFirebaseRemoteConfig["adLimitsPerPage"].asDouble().toInt()
                    FirebaseConfigPreferences.adTimerShowAd = mFirebaseRemoteConfig["adTimerShowAd"].asDouble().toInt()
                    FirebaseConfigPreferences.indexPathRowTopicContentLocked = mFirebaseRemoteConfig["indexPathRowTopicContentLocked"].asDouble().toInt()
                    FirebaseConfigPreferences.indexPathRowGeneralContentLocked = mFirebaseRemoteConfig["indexPathRowGeneralContentLocked"].asDouble().toInt()
                    FirebaseConfigPreferences.isRandomTopic = mFirebaseRemoteConfig["isRandomTopic"].asBoolean()
                }
            }
    }

    /**
     * Notifications count as enabled only when they are allowed app-wide and no channel is set to
     * IMPORTANCE_NONE. For example, channels at DEFAULT and NONE make firstOrNull find one, which
     * gives false; with no channels at all it finds null, which gives true.
     */
    private fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        return if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notificationChannels.firstOrNull {
                it.importance == NotificationManagerCompat.IMPORTANCE_NONE
            } == null
        } else false
    }

    /**
     * The texts are looked up on the calling thread, which may be the background thread from
     * initNaviActivity. The dialog is then posted to the main looper. Any missing translation
     * falls back to the built-in English text.
     */
    private fun checkNotificationsEnabled() {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        if (!areNotificationsEnabled(notificationManager)) {
            val confirm = FileNameTranslator.Confirm.fileName
            val translateConfirm = Translator.getTranslator(confirm)

            val cancel = FileNameTranslator.Cancel.fileName
            val translateCancel = Translator.getTranslator(cancel)

            val reminderNotificationsHaveBeenTurnedOff =
                FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName
            val translateNotificationsHaveBeenTurnedOff =
                Translator.getTranslator(reminderNotificationsHaveBeenTurnedOff)

            val pleaseEnableThisFunction =
                FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName
            val translatePleaseEnableThisFunction =
                Translator.getTranslator(pleaseEnableThisFunction)

            // The confirm action opens this app's system details page. FLAG_ACTIVITY_NEW_TASK lets
            // that settings screen start in its own task.
            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this@NavigationActivity)
                    .title(
                        title = translateNotificationsHaveBeenTurnedOff
                            ?: "Reminder notifications have been turned off",
                        titleColor = R.color.black
                    )
                    .body(
                        body = translatePleaseEnableThisFunction
                            ?: "Please enable this function to get more vocabulary",
                        bodyColor = R.color.black
                    )
                    .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        positive = translateConfirm ?: "Confirm",
                        confirmExpand = {
                            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            settingsIntent.data = Uri.fromParts("package", packageName, null)
                            startActivity(settingsIntent)
                        }
                    )
                    .onNegative(
                        positive = translateCancel ?: "Cancel",
                        confirmExpand = {}
                    )
                    .hideNegativeButton(false)
            }
        }
    }

    /**
     * Acts only while READ_PHONE_STATE is denied. Confirming hands the request to
     * mActivityResultLauncher, so the system prompt appears only after the user agrees in this
     * dialog. The log line is written as soon as the dialog is posted, before the user responds.
     */
    private fun checkPermissionReadPhoneState() {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                READ_PHONE_STATE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            val confirm = FileNameTranslator.Confirm.fileName
            val translateConfirm = Translator.getTranslator(confirm)

            val cancel = FileNameTranslator.Cancel.fileName
            val translateCancel = Translator.getTranslator(cancel)

            val phoneCall =
                FileNameTranslator.PhoneCall.fileName
            val translatePhoneCall =
                Translator.getTranslator(phoneCall)

            val stopAppServices =
                FileNameTranslator.StopAppServices.fileName
            val translateStopAppServices =
                Translator.getTranslator(stopAppServices)

            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this@NavigationActivity)
                    .title(
                        title = translatePhoneCall
                            ?: "Phone call.",
                        titleColor = R.color.black
                    )
                    .body(
                        body = translateStopAppServices
                            ?: "Stop app services when making and receiving a phone call.",
                        bodyColor = R.color.black
                    )
                    .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        positive = translateConfirm ?: "Confirm",
                        confirmExpand = {
                            mActivityResultLauncher.launch(READ_PHONE_STATE)
                        }
                    )
                    .onNegative(
                        positive = translateCancel ?: "Cancel",
                        confirmExpand = {}
                    )
                    .hideNegativeButton(false)
            }
            Log.d("checkPermissionReadPhoneState", "PERMISSION_DENIED")

        }
    }

    /**
     * Canceling the dialog leaves the overlay permission off without any further prompt. The
     * dialog reuses the reminder-notification title and body texts.
     */
    private fun checkPermissionDrawOverOtherApps() {
        if (!drawOverOtherAppsEnabled(this@NavigationActivity)) {
            val confirm = FileNameTranslator.Confirm.fileName
            val translateConfirm = Translator.getTranslator(confirm)

            val cancel = FileNameTranslator.Cancel.fileName
            val translateCancel = Translator.getTranslator(cancel)

            val reminderNotificationsHaveBeenTurnedOff =
                FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName
            val translateNotificationsHaveBeenTurnedOff =
                Translator.getTranslator(reminderNotificationsHaveBeenTurnedOff)

            val pleaseEnableThisFunction =
                FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName
            val translatePleaseEnableThisFunction =
                Translator.getTranslator(pleaseEnableThisFunction)

            Handler(Looper.getMainLooper()).post {
                BeautifulDialog.build(this@NavigationActivity)
                    .title(
                        title = translateNotificationsHaveBeenTurnedOff
                            ?: "Reminder notifications have been turned off",
                        titleColor = R.color.black
                    )
                    .body(
                        body = translatePleaseEnableThisFunction
                            ?: "Please enable this function to get more vocabulary",
                        bodyColor = R.color.black
                    )
                    .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                    .position(BeautifulDialog.POSITIONS.CENTER)
                    .onPositive(
                        positive = translateConfirm ?: "Confirm",
                        confirmExpand = {
                            startPermissionActivity(this@NavigationActivity)
                        }
                    )
                    .onNegative(
                        positive = translateCancel ?: "Cancel",
                        confirmExpand = {}
                    )
                    .hideNegativeButton(false)
            }
        }
    }

    /**
     * Settings.canDrawOverlays reports whether this app may draw over other apps.
     */
    private fun drawOverOtherAppsEnabled(context: Context) =
        Settings.canDrawOverlays(context)

    /**
     * The package URI makes the overlay settings screen open on this app's own entry rather than
     * the full list.
     */
    internal fun startPermissionActivity(context: Context) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.packageName)
        )
        context.startActivity(intent)
    }

    /**
     * Stores true only when both the learned and the spoken code appear in the list returned by
     * the Translate service. Any exception, such as no network or missing credentials, stores
     * false. For example, learn en-GB and speak fr map to en and fr; if both are listed, the flag
     * becomes true.
     */
    private fun checkCodeLanguageTranslate(codeLanguageSpeak: String, codeLanguageLearn: String) {
        Thread {
            try {
                val codeList = ArrayList<String>()
                for (languageCode in translateClient.listSupportedLanguages()) {
                    Log.d("language", languageCode.code)
                    codeList.add(languageCode.code)
                }
                // Google Translate only knows plain "en" for the English variants
                val speakLanguageCode: String =
                    if (codeLanguageLearn == "en-US" || codeLanguageLearn == "en-GB") "en" else codeLanguageLearn


                if (codeList.contains(speakLanguageCode) && codeList.contains(codeLanguageSpeak)) {
                    AppPreferences.checkGoogleTranslateContainLanguageCode = true
                } else {
                    AppPreferences.checkGoogleTranslateContainLanguageCode = false
                }
            } catch (e: Exception) {
                AppPreferences.checkGoogleTranslateContainLanguageCode = false
            }
        }.start()
    }


    /**
     * Called through NotificationServiceListener when the lock-screen toggle changes; it uses the
     * same logic as at startup.
     */
    override fun onLockScreenNotificationsEnable(isEnabled: Boolean) {
        isLockScreenNotificationsEnable(isEnabled)
    }

    override fun onNotificationsOnTopEnable(isEnabled: Boolean) {
        isNotificationsOnTopEnable(isEnabled)
    }

    /**
     * Enabling first shows the overlay and phone-state dialogs. On API level 33 and above the
     * services start whenever the stored preference is on; if notifications are off, the reminder
     * dialog and a POST_NOTIFICATIONS request follow. Below 33, checkNotificationsEnabled also
     * checks channels before starting. Disabling stops only when the stored preference is already
     * false, so the caller must save it first.
     */
    private fun isLockScreenNotificationsEnable(isLockScreenNotificationsEnable: Boolean) {
        if (isLockScreenNotificationsEnable) {
            checkPermissionDrawOverOtherApps()
            checkPermissionReadPhoneState()
            if (Build.VERSION.SDK_INT >= 33) {
                val notificationManager: NotificationManagerCompat =
                    NotificationManagerCompat.from(this@NavigationActivity)
                if (notificationManager.areNotificationsEnabled()) {
                    if (AppPreferences.isLockScreenNotifications) {
                        // Sets boot loading for both the full-screen lock service and the shared
                        // foreground service, starts both, and then asks the helper about
                        // auto-start permission.
                        ConfigLockFullScreen.setLoadOnBootEnabled(true)
                        LockScreenService.start(this@NavigationActivity)
                        Config.setLoadOnBootEnabled(true)
                        MyForegroundService.start(this@NavigationActivity)
                        AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                    }
                } else {
                    if (AppPreferences.isLockScreenNotifications) {
                        ConfigLockFullScreen.setLoadOnBootEnabled(true)
                        LockScreenService.start(this@NavigationActivity)
                        Config.setLoadOnBootEnabled(true)
                        MyForegroundService.start(this@NavigationActivity)
                        AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                    }
                    val confirm = FileNameTranslator.Confirm.fileName
                    val translateConfirm = Translator.getTranslator(confirm)

                    val cancel = FileNameTranslator.Cancel.fileName
                    val translateCancel = Translator.getTranslator(cancel)

                    val reminderNotificationsHaveBeenTurnedOff =
                        FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName
                    val translateNotificationsHaveBeenTurnedOff =
                        Translator.getTranslator(reminderNotificationsHaveBeenTurnedOff)

                    val pleaseEnableThisFunction =
                        FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName
                    val translatePleaseEnableThisFunction =
                        Translator.getTranslator(pleaseEnableThisFunction)

                    Handler(Looper.getMainLooper()).post {
                        BeautifulDialog.build(this@NavigationActivity)
                            .title(
                                title = translateNotificationsHaveBeenTurnedOff
                                    ?: "Reminder notifications have been turned off",
                                titleColor = R.color.black
                            )
                            .body(
                                body = translatePleaseEnableThisFunction
                                    ?: "Please enable this function to get more vocabulary",
                                bodyColor = R.color.black
                            )
                            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                            .position(BeautifulDialog.POSITIONS.CENTER)
                            .onPositive(
                                positive = translateConfirm ?: "Confirm",
                                confirmExpand = {
                                    val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    settingsIntent.data = Uri.fromParts("package", packageName, null)
                                    startActivity(settingsIntent)
                                }
                            )
                            .onNegative(
                                positive = translateCancel ?: "Cancel",
                                confirmExpand = {}
                            )
                            .hideNegativeButton(false)
                    }
                    // Runs right after the reminder dialog is posted, so the system permission
                    // prompt can appear alongside the in-app dialog.
                    mActivityResultLauncher.launch(POST_NOTIFICATIONS)

                }
            } else {
                checkNotificationsEnabled()
                if (AppPreferences.isLockScreenNotifications) {
                    ConfigLockFullScreen.setLoadOnBootEnabled(true)
                    LockScreenService.start(this@NavigationActivity)
                    Config.setLoadOnBootEnabled(true)
                    MyForegroundService.start(this@NavigationActivity)
                    AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                }
            }
        } else {
            // The stop path also calls getAutoStartPermission, just like the start paths.
            if (!AppPreferences.isLockScreenNotifications) {
                ConfigLockFullScreen.setLoadOnBootEnabled(false)
                LockScreenService.stop(this@NavigationActivity)
                Config.setLoadOnBootEnabled(false)
                MyForegroundService.stop(this@NavigationActivity)
                AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
            }
        }
    }

    /**
     * Mirrors the lock-screen method for the on-top message service. Config and
     * MyForegroundService are shared with that feature, so both toggles start and stop the same
     * foreground service. Unlike the lock-screen method, it shows no overlay or phone-state
     * dialogs before starting.
     */
    private fun isNotificationsOnTopEnable(isNotificationsOnTopEnable: Boolean) {
        if (isNotificationsOnTopEnable) {
            if (Build.VERSION.SDK_INT >= 33) {
                val notificationManager: NotificationManagerCompat =
                    NotificationManagerCompat.from(this@NavigationActivity)
                if (notificationManager.areNotificationsEnabled()) {
                    if (AppPreferences.isNotificationsOnTop) {
                        ConfigLockScreenMessage.setLoadOnBootEnabled(true)
                        NotificationService.start(this@NavigationActivity)
                        Config.setLoadOnBootEnabled(true)
                        MyForegroundService.start(this@NavigationActivity)
                        AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                    }
                } else {
                    if (AppPreferences.isNotificationsOnTop) {
                        ConfigLockScreenMessage.setLoadOnBootEnabled(true)
                        NotificationService.start(this@NavigationActivity)
                        Config.setLoadOnBootEnabled(true)
                        MyForegroundService.start(this@NavigationActivity)
                        AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                    }
                    val confirm = FileNameTranslator.Confirm.fileName
                    val translateConfirm = Translator.getTranslator(confirm)

                    val cancel = FileNameTranslator.Cancel.fileName
                    val translateCancel = Translator.getTranslator(cancel)

                    val reminderNotificationsHaveBeenTurnedOff =
                        FileNameTranslator.ReminderNotificationsHaveBeenTurnedOff.fileName
                    val translateNotificationsHaveBeenTurnedOff =
                        Translator.getTranslator(reminderNotificationsHaveBeenTurnedOff)

                    val pleaseEnableThisFunction =
                        FileNameTranslator.PleaseEnableThisFunctionToGetMoreVocabulary.fileName
                    val translatePleaseEnableThisFunction =
                        Translator.getTranslator(pleaseEnableThisFunction)


                    // This reminder dialog is posted to the main looper, as in the lock-screen method,
                    // because this method also runs on initNaviActivity's background thread; its text
                    // falls back to English as in the other dialogs.
                    Handler(Looper.getMainLooper()).post {
                        BeautifulDialog.build(this@NavigationActivity)
                            .title(
                                title = translateNotificationsHaveBeenTurnedOff
                                    ?: "Reminder notifications have been turned off",
                                titleColor = R.color.black
                            )
                            .body(
                                body = translatePleaseEnableThisFunction
                                    ?: "Please enable this function to get more vocabulary",
                                bodyColor = R.color.black
                            )
                            .type(BeautifulDialog.TYPE.NOTIFICATION_PERMISSION)
                            .position(BeautifulDialog.POSITIONS.CENTER)
                            .onPositive(
                                positive = translateConfirm ?: "Confirm",
                                confirmExpand = {
                                    val silentIntent = Intent()
                                    silentIntent.action =
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    silentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val uri = Uri.fromParts("package", packageName, null)
                                    silentIntent.data = uri
                                    startActivity(silentIntent)
                                }
                            )
                            .onNegative(
                                positive = translateCancel ?: "Cancel",
                                confirmExpand = {}
                            )
                            .hideNegativeButton(false)
                    }

                }
                // Runs on API level 33 and above whenever the feature is being enabled, whether or
                // not notifications are already allowed.
                mActivityResultLauncher.launch(POST_NOTIFICATIONS)

            } else {
                // Below API level 33 there is no runtime notification permission, so only the
                // settings-page dialog from checkNotificationsEnabled is offered.
                checkNotificationsEnabled()
                if (AppPreferences.isNotificationsOnTop) {
                    ConfigLockScreenMessage.setLoadOnBootEnabled(true)
                    NotificationService.start(this@NavigationActivity)
                    Config.setLoadOnBootEnabled(true)
                    MyForegroundService.start(this@NavigationActivity)
                    AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
                }
            }
        } else {
            // As with the lock-screen toggle, the services stop only when the stored preference
            // already reads false.
            if (!AppPreferences.isNotificationsOnTop) {
                ConfigLockScreenMessage.setLoadOnBootEnabled(false)
                NotificationService.stop(this@NavigationActivity)
                Config.setLoadOnBootEnabled(false)
                MyForegroundService.stop(this@NavigationActivity)
                AutoStartHelper.shareInstance.getAutoStartPermission(this@NavigationActivity)
            }
        }
    }
}
