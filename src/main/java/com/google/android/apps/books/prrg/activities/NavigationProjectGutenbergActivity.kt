/*
 * Hosts a Project Gutenberg book browser in a full-screen window. onCreate hides the system bars
 * and applies the theme background. It then builds the shared BookAPI, PreferenceUtil and
 * ViewHolderBinder, restores the saved book language, sets up the bottom navigation and finally
 * shows the home fragment in llFrameHome. Hosted fragments call back through the implemented
 * interfaces. Those callbacks open description, detail or dictionary screens in llFrameMain on the
 * back stack, apply a newly chosen language to the home or load-more view model, and hide or show
 * the bottom bar. bookLanguage is the state these paths share.
 */
package com.google.android.apps.books.prrg.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import booklist.BooksViewModelFactory
import booklist.CategorisedBooksViewModel
import bookshelf.BookshelfHelper
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.DictionaryHandler
import com.google.android.apps.books.prrg.api.BookAPI
import com.google.android.apps.books.prrg.categories.viewmodel.CategorisedBooksState
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.BookDetailViewModelSetupListener
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.LanguageSelectionContext
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.OnLanguageSelectedListener
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.OnTabLayout
import com.google.android.apps.books.prrg.database.ProjectGutenbergDatabase
import com.google.android.apps.books.prrg.database.library.LibraryItem
import com.google.android.apps.books.prrg.detail.viewmodel.EBooksContents
import com.google.android.apps.books.prrg.detail.viewmodel.LoadingStateBookDetailViewModel
import com.google.android.apps.books.prrg.helpers.book.BookLanguage
import com.google.android.apps.books.prrg.home.fragments.HomeFragment
import com.google.android.apps.books.prrg.home.viewmodel.UserAction.LanguageItemClicked
import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.gms.internal.mlkit_common.FrameSize
import coroutines.LoadCategoriesCoroutine
import databinding.ActivityYouTubeCaptionBinding
import delegates.CloseFrameSizeDelegate
import descriptionfragment.BookDescriptionFragment
import detailfragment.BookDetailFragment
import detailviewmodel.BookDetailViewModel
import dictionary.DictionaryFragment
import downloader.ViewHolderBinder
import home.HomeViewModel
import imageloader.ImageLoader
import navigation.NavigationItemSelectedListener
import preferences.PreferenceUtil
import theme.AppTheme
import java.io.File

/**
 * Callbacks read binding, bookAPI, preferenceUtil, bookDownloader, bookLanguage and homeViewModel,
 * which are all assigned during onCreate. Any callback that runs before onCreate finishes throws
 * UninitializedPropertyAccessException.
 */
@Suppress("DEPRECATION")
class NavigationProjectGutenbergActivity : AppCompatActivity(), DictionaryHandler,
    OnLanguageSelectedListener, OnTabLayout, BookDetailViewModelSetupListener {

    private lateinit var binding: ActivityYouTubeCaptionBinding
    private lateinit var homeFragment: HomeFragment
    /**
     * Guards the one-time creation of homeViewModel and homeFragment. Once it is true,
     * initHomeFragment reuses the same fragment instance.
     */
    private var homeInitialised = false
    private lateinit var bookshelfHelper: BookshelfHelper
    private lateinit var dialogHelper: LoadCategoriesCoroutine
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var categorisedBooksViewModel: CategorisedBooksViewModel
    private lateinit var bookDetailViewModel: BookDetailViewModel
    private lateinit var bookAPI: BookAPI
    private lateinit var preferenceUtil: PreferenceUtil
    private lateinit var bookDownloader: ViewHolderBinder
    /**
     * The fragment that showFragment last put on screen. It is updated as soon as the transaction
     * is requested, not when it executes.
     */
    private var currentFragment: Fragment? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    private var isFirstResume = false
    private var isFinishing = false
    private lateinit var bookLanguage: BookLanguage
    /**
     * These theme values are captured once at construction, so this instance keeps them even if
     * AppTheme later returns different ones.
     */
    private val fontList = ModelFont.getFontList()
    private val primaryColor = AppTheme.primaryColor
    private val secondaryColor = AppTheme.secondaryColor
    private val textColor = AppTheme.textColor

    private var bestFrameSizeScreen: Int by CloseFrameSizeDelegate()
    private val backgroundImageUrl: String? = AppTheme.backgroundImageUrl
    private val backgroundColor: Int? = AppTheme.backgroundColor

    /**
     * Adds the fragment to llFrameHome, tagged with its simple class name. The isAdded check skips
     * fragments already attached, since adding one twice makes FragmentManager throw.
     * commitAllowingStateLoss lets this run after the state has been saved instead of throwing.
     */
    fun addFragment(fragment: Fragment) {
        if (!fragment.isAdded) {
            fragmentManager.beginTransaction()
                .add(
                    R.id.llFrameHome, fragment,
                    fragment.javaClass.simpleName,
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * The first call creates the view model and fragment. Later calls re-add the kept fragment,
     * which showFragment may have removed, and show it again. bookAPI and preferenceUtil must
     * already be set.
     */
    fun initHomeFragment() {
        if (!homeInitialised) {

            val factory = BooksViewModelFactory(bookAPI, preferenceUtil, 1)
            // The provider is scoped to this activity, so the same HomeViewModel instance comes
            // back for the activity's lifetime and across configuration changes.
            homeViewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]

            homeFragment = HomeFragment()
            addFragment(homeFragment)
            showFragment(homeFragment)
            homeInitialised = true
        } else {
            addFragment(homeFragment)
            showFragment(homeFragment)
        }
    }

    /**
     * Does nothing for null or for the fragment already current, so repeated taps on the same item
     * start no transaction.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null && fragment != currentFragment) {
            fragmentManager.beginTransaction().setCustomAnimations(
                R.anim.translate_fade_in,
                R.anim.translate_fade_out,
                0,
                0,
            )
                .run {
                    // The previous fragment is removed rather than hidden, so it must be added
                    // again before it can be shown. addFragment does that for the home fragment.
                    currentFragment?.let {
                        remove(it)
                    }
                    show(fragment)
                    commitAllowingStateLoss()
                }
            currentFragment = fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to fill the screen in both directions before the content view is
        // set.
        val window = window
        if (window != null) {
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        // Hide the system bars; a swipe shows them again for a moment
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller?.hide(WindowInsetsCompat.Type.systemBars())
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Inflate the layout using ViewBinding
        binding = ActivityYouTubeCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bestFrameSizeScreen = FrameSize.ofScreen(this)

        // A colour wins over an image, and -1 counts as no colour. With a null colour and an empty
        // URL, no background is applied.
        if (backgroundColor != null && backgroundColor != -1) {
            binding.main.setBackgroundColor(backgroundColor)
        } else if (!backgroundImageUrl.isNullOrEmpty()) {
            ImageLoader.instance.loadImage(backgroundImageUrl, binding.imageBackground)
        }

        bookAPI = BookAPI(this)
        // sharedPreferences must be assigned before the language is read on the next statement,
        // which goes through this PreferenceUtil.
        preferenceUtil = PreferenceUtil().apply {
            sharedPreferences = getSharedPreferences("project_gutenberg_settings", MODE_PRIVATE)
        }
        bookDownloader = ViewHolderBinder(this)

        val savedLanguageIsoCode = preferenceUtil.getPreferredBookLanguage(BookLanguage.English.isoCode)
        // If the stored code is null, English is used. A code that fromIsoCode rejects with
        // IllegalArgumentException also falls back to English.
        bookLanguage = try {
            BookLanguage.fromIsoCode(savedLanguageIsoCode ?: BookLanguage.English.isoCode)
        } catch (e: IllegalArgumentException) {
            BookLanguage.English
        }
        binding.bottomNavigation.run {
            // Clearing the tint list lets menu icons show their own colours instead of the
            // navigation view's tint.
            itemIconTintList = null
            menu.also {
                it.findItem(R.id.navigationModule)?.title =
                    TranslatedText.of(FileNameTranslator.Topic.fileName)
                it.findItem(R.id.navigationDictionary)?.title =
                    TranslatedText.of(FileNameTranslator.Conversation.fileName)
                it.findItem(R.id.navigationSetting)?.title =
                    TranslatedText.of(FileNameTranslator.Conversation.fileName)
            }
            setOnItemSelectedListener(
                NavigationItemSelectedListener(
                    5,
                    this@NavigationProjectGutenbergActivity,
                ),
            )
        }

        // Runs last because the home view model factory needs bookAPI and preferenceUtil, both
        // created above.
        initHomeFragment()
    }


    /**
     * Builds the description fragment from the book id and the activity's current language, DAO,
     * API, preferences and downloader. Replacing llFrameMain and adding the step to the back stack
     * lets Back return to the previous screen. Plain commit throws if the activity state is
     * already saved.
     */
    override fun onSetupBookDescriptionViewModelAndShowFragment(bookId: String) {


        val bookDetailDao = ProjectGutenbergDatabase.getInstance(this).libraryDao()
        val tag = bookLanguage.toString()
        val bookLanguage = bookLanguage
        val bookAPI = bookAPI
        val preferenceUtil = preferenceUtil
        val bookDownloader = bookDownloader

        val jpFragment =
            BookDescriptionFragment.newInstance(bookId, bookLanguage, bookDetailDao, bookAPI, preferenceUtil, bookDownloader)
        supportFragmentManager.beginTransaction()
            .replace(R.id.llFrameMain, jpFragment)
            .addToBackStack(null)
            .commit()
    }


    /**
     * Loads a saved book's text into the activity-scoped BookDetailViewModel, then opens
     * BookDetailFragment for that item.
     */
    override fun onSetupBookDetailViewModelAndShowFragment(libraryItem: LibraryItem) {
        bookDetailViewModel = ViewModelProvider(this).get(BookDetailViewModel::class.java)
        val bookDescriptionFile = File(libraryItem.filePath)

        if (bookDescriptionFile.exists()) {
            bookDetailViewModel.loadingState.postValue(LoadingStateBookDetailViewModel.LOADING)
            // The whole file is read on the calling thread. "Hello world. Bye." splits into "Hello
            // world", " Bye" and "". After trimming and dropping blanks, this gives {0: "Hello
            // world.", 1: "Bye."}.
            val bookDescription = bookDescriptionFile.readText()
            // Split the text into sentences, keyed by their position
            bookDetailViewModel.bookContents.value = EBooksContents(
                bookDescription.split(".").map { it.trim() }.filter { it.isNotBlank() }
                    .mapIndexed { index, s ->
                        index to "$s."
                    }.toMap(),
            )
            bookDetailViewModel.loadingState.postValue(LoadingStateBookDetailViewModel.LOADED)
        } else {
            // A missing file posts ERROR and clears the contents to an empty map, so the detail
            // screen still opens.
            bookDetailViewModel.loadingState.postValue(LoadingStateBookDetailViewModel.ERROR)
            bookDetailViewModel.bookContents.value = EBooksContents(emptyMap())
        }

        // The observer is tied to this activity's lifecycle, and each call to this method
        // registers another one.
        bookDetailViewModel.loadingState.observe(this) {
            when (it) {
                LoadingStateBookDetailViewModel.LOADING -> {
                }

                LoadingStateBookDetailViewModel.LOADED -> {
                }

                LoadingStateBookDetailViewModel.ERROR -> {
                }

            }
        }

        // The run block returns the new fragment, built from the item and the language parsed from
        // its ISO code. The toString() result is discarded.
        val lang = BookLanguage.fromIsoCode(libraryItem.isoCode).run {
            toString()
            BookDetailFragment.newInstance(
                libraryItem,
                this
            )
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.llFrameMain, lang)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Adds, rather than replaces, the dictionary on top of llFrameMain's content. Back removes it
     * through the "DictionaryFragment" back-stack entry. Each call creates a new instance.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.main_activity_dictionary_fragment_open,
                R.anim.main_activity_dictionary_fragment_close, 0, 0,
            )
            .run {
                val fragment = DictionaryFragment.getInstance(word, dataDictionaryType)
                add(R.id.llFrameMain, fragment, "DictionaryFragment")
                addToBackStack("DictionaryFragment")
                commit()
            }
    }


    override fun onLanguageSelected(
        selectedLanguage: BookLanguage,
        context: LanguageSelectionContext
    ) {
        bookLanguage = selectedLanguage // Cập nhật ngôn ngữ được chọn

        when (context) {
            LanguageSelectionContext.HOME_FRAGMENT -> {
                // On this path the choice is only forwarded to the home view model; nothing here
                // saves it to preferences.
                homeViewModel.onUserAction(LanguageItemClicked(selectedLanguage))
            }

            LanguageSelectionContext.LOAD_MORE_FRAGMENT -> {
                // Xử lý cho LoadMoreBooksFragment
                // The load-more screen's own view model: it takes it from this activity's store
                // (activityViewModels), and nothing else here assigns the field.
                categorisedBooksViewModel = ViewModelProvider(this)[CategorisedBooksViewModel::class.java]
                categorisedBooksViewModel.apply {
                    currentLanguage.value = selectedLanguage
                    // Persists the choice, so the next onCreate restores it as bookLanguage.
                    preferenceUtil.setPreferredBookLanguage(selectedLanguage.isoCode)
                    //reset pagination
                    pagination.also {
                        // The pagination is reset before loadBooks runs, so the load sees the
                        // initial page with the end-reached and loading flags cleared.
                        it.currentPage = it.initialPage as Int
                        it.endReached = false
                        it.isLoading = false
                    }
                    // Replaces the book list state with a fresh CategorisedBooksState, dropping
                    // the previous language's state.
                    booksState.value = CategorisedBooksState()

                    loadBooks()
                }

            }
        }
    }

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    override fun hide() {
        binding.bottomNavigation.visibility = View.GONE
    }

    override fun show() {
        binding.bottomNavigation.visibility = View.VISIBLE

    }
}
