/*
 * Hosts a Project Gutenberg book browser behind a bottom navigation bar with home, categories and
 * library tabs. Each tab's view model and fragment are built on first selection, guarded by a
 * flag, and added to the tab container. Later selections only swap fragments through hide/show
 * transactions tracked in activeFragment. Book description, book detail and dictionary screens go
 * into a second container on the back stack, so back returns to the tab underneath. Fragments call
 * back through the implemented contracts to route language choices to the home or categories view
 * model and to toggle the bottom bar.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.BookAPI
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.fragments.BookCategoriesFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.viewmodel.CategorisedBooksViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.viewmodel.CategorisedBooksViewModelFactory
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.LanguageSelectionContext
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.ProjectGutenbergDatabase
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.description.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments.BookGutenbergDetailFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel.BookDetailViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel.LoadingStateBookDetailViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.PreferenceUtil
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book.BookDownloader
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.fragments.HomeFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.HomeViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.HomeViewModelFactory
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.UserAction
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.fragments.LibraryFragment
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.viewmodel.LibraryViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.viewmodel.LibraryViewModelFactory
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import java.io.File
import kotlin.properties.Delegates

/**
 * Implements four callback contracts so hosted fragments can open the dictionary, change the book
 * language, toggle the bottom bar and open book screens. These callbacks read fields such as
 * bookAPI, preferenceUtil and bookLanguage, which onCreate assigns.
 */
class NavigationProjectGutenbergActivity :
    AppCompatActivity(), VocabulariesContracts.DictionaryHandler,
    ProjectGutenbergContracts.OnLanguageSelectedListener,
    ProjectGutenbergContracts.OnTabLayout,
    ProjectGutenbergContracts.BookDetailViewModelSetupListener {

    /**
     * Shared by the home and categories view model factories and passed to each description
     * fragment.
     */
    private lateinit var bookAPI: BookAPI
    private lateinit var homeFragment: HomeFragment
    private lateinit var binding: ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding
    /**
     * Null until the first showFragment call, so that first call has no fragment to hide.
     */
    private var activeFragment: Fragment? = null //Quản lý fragment hiện tại
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var categorisedBooksViewModel: CategorisedBooksViewModel
    /**
     * Captured when the activity object is constructed and reused for every tab transaction below.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * These three flags make each tab's view model and fragment be created once per activity
     * instance; after that, selecting the tab only shows the existing fragment.
     */
    private var isSetupCategorisedBooksViewModel = false
    private var isSetupHomeViewModel = false
    private var isSetupLibraryViewModel = false
    private lateinit var categoriesFragment: BookCategoriesFragment
    private lateinit var libraryFragment: LibraryFragment
    private lateinit var bookDownloader: BookDownloader
    private lateinit var bookLanguage: BookLanguage
    private lateinit var libraryViewModel: LibraryViewModel
    private lateinit var bookDetailViewModel: BookDetailViewModel

    //Hỗ trợ tùy chỉnh phông chữ
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig = 0.0005f
    private val fontMedium = 0.0004f
    private val fontSmaller = 0.0003f

    /**
     * The notNull delegate throws if this is read before onCreate assigns it.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    /**
     * Read once when the activity is constructed, so a later change to these preferences takes
     * effect only in a new activity instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    //Config
    private lateinit var preferenceUtil: PreferenceUtil

    /**
     * The order matters: binding must exist before setupBackground, and preferenceUtil before
     * getPreferredLanguage. bookAPI and preferenceUtil must both exist before
     * setupBottomNavigationView, whose home factory uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Thay đổi window dimensions
        window?.let { window ->
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        hideSystemBars()
        // The screen stays on while this window is visible, for reading.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding =
            ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned only after setContentView, when the window and its views exist.
        bestFrameSizeScreen = bestFrameSizeScreen()
        /*Setup Background*/
        setupBackground()
        bookAPI = BookAPI(this)
        preferenceUtil = PreferenceUtil(this)
        bookDownloader = BookDownloader(this)
        bookLanguage = getPreferredLanguage()
        /*Setup BottomNavigationView*/
        setupBottomNavigationView()
    }

    /**
     * Returns without changing anything when no insets controller is available for the decor view.
     * Otherwise both bars are hidden and a swipe shows them only transiently.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Looks up the stored ISO code under "preferred_book_language", defaulting to English's code.
     * A stored code that matches no entry of getAllLanguages also falls back to English.
     */
    private fun getPreferredLanguage(): BookLanguage {
        val preferredCode = preferenceUtil.getString("preferred_book_language", BookLanguage.English.isoCode)
        return BookLanguage.getAllLanguages().find { it.isoCode == preferredCode }
            ?: BookLanguage.English
    }

    /**
     * Returning true lets the bar mark the item as selected. Any id other than the three tab ids
     * throws.
     */
    private fun onBottomNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.id_home_of_module_project_gutenberg -> setupObservationHomeViewModel()
            R.id.id_categories_of_module_project_gutenberg -> setupObservationCategorisedBooksViewModel()
            R.id.id_library_of_module_project_gutenberg -> onSetupLibraryFragmentAndShowFragment()
            else -> throw IllegalStateException("Invalid menu item selected")
        }
        return true
    }

    /**
     * On first selection, the library view model is built from the database's libraryDao and
     * preferenceUtil, and the fragment is added and shown. Later selections only show the stored
     * fragment.
     */
    private fun onSetupLibraryFragmentAndShowFragment() {
        if (isSetupLibraryViewModel.not()) {
            val viewModelFactory = LibraryViewModelFactory(
                ProjectGutenbergDatabase.getInstance(this).libraryDao,
                preferenceUtil
            )
            libraryViewModel =
                ViewModelProvider(this, viewModelFactory)[LibraryViewModel::class.java]
            libraryFragment = LibraryFragment()
            addFragment(libraryFragment)
            showFragment(libraryFragment)
            isSetupLibraryViewModel = true
        } else {
            showFragment(libraryFragment)
        }
    }


    /**
     * A colour of null or -1 counts as unset, and only then is the wallpaper image tried. Example:
     * colour -1 with a non-empty image name loads that image into ivBackGround. Colour -1 with a
     * null or empty name leaves both views untouched.
     */
    private fun setupBackground() {
        val colorBackground = this.colorBackground
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            val imageBackgroundRead = imageBackground
            if (!(imageBackgroundRead.isNullOrEmpty())) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    imageName = imageBackgroundRead,
                    imageView = binding.ivBackGround
                )
            }
        }
    }

    /**
     * A null tint list keeps the menu icons' own colours. Titles come from Translator, and the
     * safe calls skip any item missing from the menu.
     */
    private fun setupBottomNavigationView() {
        binding.idBottomNavigation.itemIconTintList = null
        val menu = binding.idBottomNavigation.menu
        menu.findItem(R.id.id_home_of_module_project_gutenberg)?.title =
            Translator.getTranslator(FileNameTranslator.Topic.fileName)
        menu.findItem(R.id.id_categories_of_module_project_gutenberg)?.title =
            Translator.getTranslator(FileNameTranslator.Conversation.fileName)
        menu.findItem(R.id.id_library_of_module_project_gutenberg)?.title =
            Translator.getTranslator(FileNameTranslator.Conversation.fileName)
        binding.idBottomNavigation.setOnItemSelectedListener(::onBottomNavigationItemSelected)
        // Shows the home tab at startup directly, without waiting for a selection event. This also
        // initialises homeViewModel before any language callback can use it.
        setupObservationHomeViewModel()
    }
    //Home------------------------------------------------------------------------------------------------------------------------------------------------->

    private fun setupObservationHomeViewModel() {
        // The activity-scoped ViewModelProvider uses the factory only when no HomeViewModel is
        // stored yet; otherwise it returns the stored one.
        if (isSetupHomeViewModel.not()) {
            val viewModelFactory = HomeViewModelFactory(bookAPI, preferenceUtil)
            //Khởi tạo ViewModel
            homeViewModel =
                ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
            homeFragment = HomeFragment()
            addFragment(homeFragment)
            showFragment(homeFragment)
            isSetupHomeViewModel = true
        } else {
            showFragment(homeFragment)
        }
    }

    //Load More------------------------------------------------------------------------------------------------------------------------------------------------->
    private fun setupObservationCategorisedBooksViewModel() {
        // categorisedBooksViewModel is created here; a LOAD_MORE_FRAGMENT language callback takes
        // the same activity-scoped instance itself, as after a recreation this has not run again.
        if (isSetupCategorisedBooksViewModel.not()) {
            // The factory takes the same bookAPI and preferenceUtil as the home tab but builds the
            // categories view model.
            val viewModelFactory = CategorisedBooksViewModelFactory(bookAPI, preferenceUtil)
            //Khởi tạo ViewModel
            categorisedBooksViewModel =
                ViewModelProvider(this, viewModelFactory)[CategorisedBooksViewModel::class.java]
            categoriesFragment = BookCategoriesFragment()
            addFragment(categoriesFragment)
            showFragment(categoriesFragment)
            isSetupCategorisedBooksViewModel = true
        } else {
            showFragment(categoriesFragment)
        }
    }

    //Fun------------------------------------------------------------------------------------------------------------------------------------------------->
    private fun addFragment(fragment: Fragment) {
        // The tag is the class's simple name, for example "HomeFragment". The isAdded check keeps
        // a second add of the same instance from being attempted. After the add, the new fragment
        // is visible until showFragment hides the previous one.
        if (!fragment.isAdded) {
            val transition = fragmentManager.beginTransaction()
            transition.add(
                R.id.container_navigation_project_gutenberg_activity,
                fragment,
                fragment::class.java.simpleName
            )
            transition.commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing for null or for the fragment already active, so reselecting the current tab
     * commits nothing. Example: with home active, the first categories selection adds categories,
     * then this transaction hides home, shows categories and makes categories active.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment != null && fragment != activeFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Thiết lập hiệu ứng chuyển đổi nếu cần
            fragmentTransaction.setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in, // Animation khi fragment xuất hiện
                R.anim.design_bottom_sheet_slide_out // Animation khi fragment biến mất
            )
            // Ẩn fragment hiện tại nếu có
            activeFragment?.let {
                fragmentTransaction.hide(it)
            }
            // Hiển thị fragment được yêu cầu
            fragmentTransaction.show(fragment)
            // Thực hiện giao dịch
            fragmentTransaction.commitAllowingStateLoss() //commit nó lại
            activeFragment = fragment //Theo dõi fragment thực tế đang hiển thị
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first. If that finishes the activity, every fragment the
        // manager still holds is removed. Each removal is its own committed transaction.
        super.onBackPressed()
        if (isFinishing) {
            val currentFragments = supportFragmentManager.fragments
            for (fragment in currentFragments) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }

    /**
     * The field is updated before dispatch, so a description fragment opened later receives the
     * language chosen here.
     */
    override fun onLanguageSelected(
        selectedLanguage: BookLanguage,
        context: LanguageSelectionContext
    ) {
        bookLanguage = selectedLanguage

        when (context) {
            LanguageSelectionContext.HOME_FRAGMENT -> {
                onLanguageSelectedOnHomeFragment(selectedLanguage)
            }
            LanguageSelectionContext.LOAD_MORE_FRAGMENT -> {
                onLanguageSelectedOnLoadMoreFragment(selectedLanguage)
            }
        }
    }

    // Xử lý khi ngôn ngữ được chọn trên HomeFragment
    private fun onLanguageSelectedOnHomeFragment(selectedLanguage: BookLanguage) {
        // homeViewModel is always assigned in onCreate through setupBottomNavigationView, so it is
        // initialised before this runs.
        homeViewModel.onAction(UserAction.LanguageItemClicked(selectedLanguage))
    }

    // Xử lý khi ngôn ngữ được chọn trên LoadMoreFragment
    private fun onLanguageSelectedOnLoadMoreFragment(selectedLanguage: BookLanguage) {
        // The factory is used only if no CategorisedBooksViewModel exists in the activity's store;
        // otherwise the existing instance gets the language change.
        categorisedBooksViewModel =
            ViewModelProvider(this, CategorisedBooksViewModelFactory(bookAPI, preferenceUtil))[CategorisedBooksViewModel::class.java]
        categorisedBooksViewModel.changeLanguage(selectedLanguage)
    }

    /**
     * Opens a description screen for bookId with the current bookLanguage, the library DAO,
     * bookAPI, preferenceUtil and bookDownloader.
     */
    override fun onSetupBookDescriptionViewModelAndShowFragment(bookId: String) {
        val db = ProjectGutenbergDatabase.getInstance(this)
        val libraryDao = db.libraryDao
        Log.d(TAG, "onSetupBookDescriptionViewModelAndShowFragment: $bookLanguage")
        val detailFragment = BookDescriptionFragment.newInstance(
            bookId,
            bookLanguage,
            libraryDao,
            bookAPI,
            preferenceUtil, bookDownloader
        )
        // Replaces whatever is in the detail container, not the tab container, and adds the step
        // to the back stack, so back pops it and the tab below stays intact.
        fragmentManager
            .beginTransaction()
            .replace(
                R.id.container_navigation_project_gutenberg_activity_for_detail_fragment,
                detailFragment
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onSetupBookDetailViewModelAndShowFragment(libraryItem: LibraryItem) {
        // Uses the default factory, so one activity-scoped instance is reused for every opened
        // book, and initData is called again with each item's file.
        bookDetailViewModel = ViewModelProvider(this)[BookDetailViewModel::class.java]
        bookDetailViewModel.initData(File(libraryItem.filePath))
        // Earlier observers with this activity as owner are removed before a new one is added, so
        // each state change is logged once.
        bookDetailViewModel.loadingStateBookDetailViewModel.removeObservers(this)
        bookDetailViewModel.loadingStateBookDetailViewModel.observe(this) { loadingState ->
            logLoadingState(loadingState)
        }
        // Local value that shadows the field: the detail screen uses the language stored with the
        // library item, not the user's current selection.
        val bookLanguage = BookLanguage.fromIsoCode(libraryItem.isoCode)
        Log.d("BookDetailViewModel", "isoCode: ${libraryItem.isoCode}")
        Log.d("BookDetailViewModel", "BookLanguage: $bookLanguage")
        val detailFragment = BookGutenbergDetailFragment.newInstance(libraryItem, bookLanguage)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container_navigation_project_gutenberg_activity_for_detail_fragment,
                detailFragment
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val TAG = "NavigationProjectGutenbergActivity"
        /**
         * Only logs each state under the "BookDetailViewModel" tag. A null state throws
         * NoWhenBranchMatchedException.
         */
        private fun logLoadingState(loadingState: LoadingStateBookDetailViewModel?) {
            when (loadingState) {
                LoadingStateBookDetailViewModel.LOADING -> {
                    Log.d("BookDetailViewModel", "Loading...")
                }

                LoadingStateBookDetailViewModel.ERROR -> {
                    Log.d("BookDetailViewModel", "Error loading book content.")
                }

                LoadingStateBookDetailViewModel.LOADED -> {
                    Log.d("BookDetailViewModel", "Book content loaded successfully.")
                }

                null -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * GONE removes the bottom bar from layout as well as hiding it. show below restores it with
     * VISIBLE.
     */
    override fun hide() {
        binding.idBottomNavigation.visibility = View.GONE
    }

    override fun show() {
        binding.idBottomNavigation.visibility = View.VISIBLE
    }

    //Xử lý Dictionary ----------------------------------------------------------------------------------------------------------------------------------------------->
    //Phương thức Của Interface
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        showDictionaryFragment(word,dataDictionaryType)
    }

    /**
     * Goes into the detail container like the book screens.
     */
    private fun showDictionaryFragment(word: String, dataDictionaryType: DataDictionaryType) {
        val supportFragmentManager = this.supportFragmentManager
        if (supportFragmentManager != null) {
            val transaction = supportFragmentManager.beginTransaction()
            if (transaction != null) {
                transaction.setCustomAnimations(
                    R.anim.shared_slide_in, // Animation khi fragment xuất hiện
                    R.anim.shared_fade_out // Animation khi fragment biến mất
                )
                // Uses add rather than replace, so the fragment already in the detail container
                // stays beneath the dictionary.
                transaction.add(
                    R.id.container_navigation_project_gutenberg_activity_for_detail_fragment,
                    HolderDictionaryFragment.newInstance(word, dataDictionaryType),
                    "DictionaryFragment"
                )
                // Named entry so the dictionary step can be popped by the name
                // "DictionaryFragment"; back removes it and reveals the screen underneath.
                transaction.addToBackStack("DictionaryFragment")
                transaction.commit()
                return
            }
        }
        Log.e("showDictionaryFragment", "Context is not a FragmentActivity")
    }
}
