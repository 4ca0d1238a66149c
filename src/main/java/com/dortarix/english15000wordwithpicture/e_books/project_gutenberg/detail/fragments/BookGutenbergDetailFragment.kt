/*
 * Shows one Project Gutenberg book as a scrolling list of text items. It keeps the reader's
 * position in a per-book JSON file and offers a settings dialog and an exit bottom sheet. onAttach
 * picks up optional host interfaces, and onCreate restores the book and language from the
 * arguments. onViewCreated then runs a fixed chain of setup steps. The book content comes from the
 * activity-scoped BookDetailViewModel and is handed to setupViewModelCoroutine on the IO
 * dispatcher. Index updates from BookDetailIndexDataModel move the progress seek bar and start
 * observeIndexDataCoroutine. Most setup steps read libraryItem, and the dialog and font steps call
 * bookDetailAdapter, so the setup order matters.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.contracts.EbooksContracts
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelLanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.SpeakingRate
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapterVoiceType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownModelFontAdapter
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentBookDetailOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel.BookDetailViewModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters.BookDetailAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.ElementConfiguration
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.BottomSheetDialogShowExitOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBooksSettingDialogOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.BookDetailIndexDataModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.CollectionBookDataModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Create it through newInstance, or let the system recreate it from its arguments. The host
 * activity may implement OnTabLayout, DictionaryHandler and GoogleMobileAdsManager. Each one is
 * optional: a missing interface leaves its field null and the matching feature is skipped.
 */
class BookGutenbergDetailFragment : Fragment() {
    companion object {
        private const val TAG = "BookGutenbergDetailFragment"

        /**
         * The book and language are assigned straight into lateinit fields and also kept in the
         * arguments, which a fragment recreated by the system gets back in onCreate. Both must be
         * set before onViewCreated runs, because almost every setup step reads libraryItem.
         */
        fun newInstance(libraryItem: LibraryItem, bookLanguage: BookLanguage): BookGutenbergDetailFragment =
            BookGutenbergDetailFragment().also {
                it.libraryItem = libraryItem
                it.bookLanguage = bookLanguage
                it.arguments = Bundle().apply {
                    putString("libraryItem", Gson().toJson(libraryItem))
                    putString("isoCode", bookLanguage.isoCode)
                }
            }
    }

    /**
     * Stays 0 until setupFontStyles assigns it. The exit dialog multiplies its text sizes by this
     * value, but that dialog can only open from a click after onViewCreated has finished.
     */
    private var bestFrameSizeScreen = 0
    /**
     * Built in initializeFontDialog and shown by the settings button set up in setupActions. Each
     * view creation builds a new dialog.
     */
    private lateinit var mDialog: Dialog
    private lateinit var binding: FragmentBookDetailOfModuleProjectGutenbergBinding
    private lateinit var libraryItem: LibraryItem
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private lateinit var bookDetailIndexDataModel: BookDetailIndexDataModel
    /**
     * Internal so that code elsewhere in the module can reach the adapter and layout manager. Both
     * are assigned in setupAdapter.
     */
    internal lateinit var bookDetailAdapter: BookDetailAdapter
    internal lateinit var layoutManager: LinearLayoutManager

    private lateinit var bookLanguage: BookLanguage

    private lateinit var collectionBookDataModel: CollectionBookDataModel

    private var dataList: List<ExampleModel> = emptyList()

    /**
     * The percentage in observeIndexData uses its size as the total item count. While it is empty,
     * index updates are logged and ignored.
     */
    internal var valueList: List<String> = emptyList()

    /**
     * A notNull delegate, so reading it before loadConfiguration assigns it throws
     * IllegalStateException. Other code in the module can read it but only this class can change
     * it.
     */
    internal var indexSaved: Long by Delegates.notNull()
        private set
    /**
     * Reading percentage before loadConfiguration assigns it throws in the same way. setupProgress
     * copies it into the seek bar.
     */
    private var percentage: Long by Delegates.notNull()


    /**
     * The start position for a book that has no configuration file yet, and the fallback when the
     * stored index is 0.
     */
    private var DEFAULT_INDEX_SAVED = 20L

    /**
     * Read from preferences once, when the fragment is constructed. Changing the preference later
     * does not change these values for this instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val modelFont = ModelFont.modes

    /**
     * Read once at construction. The title, the authors and the exit dialog use these copies,
     * while the settings dialog writes the preferences and updates the adapter directly.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor


    /**
     * Text size in sp is fontSize times the scale times bestFrameSizeScreen. For example, fontSize
     * 40 with a frame size of 1000 gives 20sp at 0.0005, 16sp at 0.0004 and 12sp at 0.0003.
     */
    private val fontBigScale = 0.0005f
    private val fontMediumScale = 0.0004f
    private val fontSmallScale = 0.0003f

    private val tag = TAG


    /**
     * Null unless the host implements the interface; it is passed to BookDetailAdapter as it is.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null

    /**
     * Scoped to the activity, so its content outlives a recreated fragment. That is why onCreate
     * loads the book only when bookContent has no value yet.
     */
    private val bookDetailViewModel: BookDetailViewModel by activityViewModels()


    /**
     * Both are set in onAttach only when the context implements the interface. Every call goes
     * through ?. so a host without the interface simply skips the ad or the tab toggle.
     */
    private var googleMobileAdsManager: EbooksContracts.GoogleMobileAdsManager? =
        null
    private var onTabLayout: ProjectGutenbergContracts.OnTabLayout? =
        null

    /**
     * Makes the per-book audio folder, named by the book id, under the data directory. mkdirs runs
     * only when the path is missing and its result is not checked.
     */
    private fun createDocumentDirectory() {
        val documentsDirectory = Environment.getDataDirectory()
        val name = libraryItem.id.toString()
        val subDirectory = "$documentsDirectory/data/com.dortarix.english15000wordwithpicture/data_e_book/audio/$name"

        val file = File(subDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Returns a new listener bound to this fragment; setupAdapter registers it once per view.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return ScrollListener(this)
    }

    /**
     * Turns the stored language index into a language code, then returns the voice configs for the
     * LanguageVoice with that code. A code that matches no branch gives an empty list.
     */
    private fun fetchVoiceConfigs(): List<ModelTextToSpeechConfig> {
        val selectedLanguageCode = ModelLanguageVoice.modes[AppPreferences.languageModelVoiceIdBook].code
        return when (selectedLanguageCode) {
            LanguageVoice.EnglishUS.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS)
            LanguageVoice.EnglishUK.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUK)
            LanguageVoice.EnglishAustralia.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishAustralia)
            LanguageVoice.EnglishIndia.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishIndia)
            LanguageVoice.Spanish.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Spanish)
            LanguageVoice.Korean.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Korean)
            LanguageVoice.German.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.German)
            LanguageVoice.Dutch.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Dutch)
            LanguageVoice.Russian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Russian)
            LanguageVoice.Polish.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Polish)
            LanguageVoice.MandarinChineseSimplified.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.MandarinChineseSimplified)
            LanguageVoice.MandarinChineseSimplifiedTraditional.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.MandarinChineseSimplifiedTraditional)
            LanguageVoice.Afrikaans.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Afrikaans)
            LanguageVoice.Arabic.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Arabic)
            LanguageVoice.Bengali.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Bengali)
            LanguageVoice.Czech.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Czech)
            LanguageVoice.Danish.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Danish)
            LanguageVoice.French.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.French)
            LanguageVoice.Portuguese.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Portuguese)
            LanguageVoice.Gujarati.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Gujarati)
            LanguageVoice.Hindi.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Hindi)
            LanguageVoice.Indonesian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Indonesian)
            LanguageVoice.Italian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Italian)
            LanguageVoice.Japanese.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Japanese)
            LanguageVoice.Swedish.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Swedish)
            LanguageVoice.Kannada.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Kannada)
            LanguageVoice.Malayalam.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Malayalam)
            LanguageVoice.Malay.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Malay)
            LanguageVoice.Norwegian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Norwegian)
            LanguageVoice.Romanian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Romanian)
            LanguageVoice.Turkish.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Turkish)
            LanguageVoice.Slovak.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Slovak)
            LanguageVoice.Serbian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Serbian)
            LanguageVoice.Tamil.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Tamil)
            LanguageVoice.Telugu.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Telugu)
            LanguageVoice.Thai.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Thai)
            LanguageVoice.Ukrainian.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Ukrainian)
            LanguageVoice.Vietnamese.code -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Vietnamese)
            else -> emptyList()
        }
    }

    /**
     * Stores the reading position under the book id. It overwrites the file only when it already
     * exists, and loadConfiguration creates it the first time the book opens.
     */
    internal fun setConfigurationBooks(savedIndex: Long, completedPercentage: Long) {
        val subDirectory = Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books"

        val configurationFile = File(subDirectory, "${libraryItem.id}.json")


        if (configurationFile.exists()) {

            val configuration = ElementConfiguration(
                libraryItem.id.toString(),
                savedIndex,
                completedPercentage
            )

            configurationFile.writeText(configuration.toJson())
        }
    }

    /**
     * Reads the saved index and completion percentage for this book, or creates the file with
     * defaults. It must run before setupProgress and setupAdapter, because both read the notNull
     * delegates it assigns.
     */
    private fun loadConfiguration() {
        val subDirectory = Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books"


        val configurationFile = File(subDirectory, "${libraryItem.id}.json")

        // Defaults are assigned first so both delegates hold a value on every path, including a
        // file that fails to parse and an IOException while creating one.
        indexSaved = DEFAULT_INDEX_SAVED
        percentage = 0L

        if (configurationFile.exists()) {
            val configuration = ElementConfiguration.fromJson(configurationFile)

            if (configuration != null) {

                indexSaved = configuration.savedIndex
                percentage = configuration.completedPercentage


            } else {
                Log.e(tag, "Failed to parse configuration file")
            }
        } else {
            // No file yet: create the folders and the file, write a configuration with the default
            // index and 0 percent, and take its values.
            Log.e(tag, "⚠️ Configuration file not found. Creating new one: ${configurationFile.absolutePath}")


            try {
                configurationFile.parentFile?.mkdirs()
                configurationFile.createNewFile()
                val configuration = ElementConfiguration(
                    libraryItem.id.toString(),
                    DEFAULT_INDEX_SAVED,
                    0L,
                    null
                )
                configurationFile.writeText(configuration.toJson())

                indexSaved = configuration.savedIndex
                percentage = configuration.completedPercentage
            } catch (e: IOException) {
                Log.e(tag, "❌ Failed to create configuration file", e)
            }

            Log.e(tag, "Configuration file not found: ${configurationFile.absolutePath}")
        }

        // A stored index of 0 is treated as unset. For example, a file holding savedIndex 0 opens
        // the book at item 20.
        if (indexSaved.toInt() == 0) indexSaved = DEFAULT_INDEX_SAVED
    }

    /**
     * Each index change is turned into a percentage of valueList. Only even percentages move the
     * seek bar and start the IO work. With 200 items, index 50 gives 25 and is skipped, while
     * index 52 gives 26 and is applied. Odd results change nothing.
     */
    private fun observeIndexData() {
        bookDetailIndexDataModel.getBookDetailIndexDataModel.observe(viewLifecycleOwner) { index ->
            if (valueList.isNotEmpty()) {
                val newPercentage = ((index.toDouble() / valueList.size.toDouble()) * 100).roundToInt()

                if (newPercentage >= 0) {
                    if (newPercentage % 2 == 0) {
                        binding.seekBar.progress = newPercentage


                        // Runs in the view lifecycle scope, so the work is cancelled when the view
                        // is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            observeIndexDataCoroutine(this@BookGutenbergDetailFragment, index, newPercentage)
                        }
                    }
                }
            } else {
                Log.e(tag, "DataList size is zero, skipping computation.")
            }
        }
    }

    private fun initTitle() {
        binding.tvTitle.text = libraryItem.title
        binding.tvAuthors.text = libraryItem.authors
    }

    /**
     * The local binding shadows the fragment's binding, so every setup call below works on the
     * dialog's own views. The content view is attached last in setupDialogProperties. All the
     * spinner and toggle steps call bookDetailAdapter, so setupAdapter must run first.
     */
    private fun initializeFontDialog() {
        mDialog = Dialog(requireContext())
        with(mDialog) {
            val binding = FragmentBooksSettingDialogOfModuleReadingBooksBinding.inflate(LayoutInflater.from(requireContext()))


            setupSeekBar(binding)
            setupFontSizeControls(binding)
            setupColorButtons(binding)
            setupFontSpinner(binding)
            setupVoiceTypeSpinner(binding)
            setupLanguageSpinner(binding)
            setupSpeakingRateSpinner(binding)
            setupDarkModeToggle(binding)

            setupDialogProperties(binding.root)
        }
    }

    /**
     * Unlike bookDetailViewModel, these two are scoped to this fragment. They must exist before
     * observeIndexData and setupAdapter, which both use them.
     */
    private fun initializeViewModels() {
        spannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]
        bookDetailIndexDataModel = ViewModelProvider(this)[BookDetailIndexDataModel::class.java]
    }

    /**
     * Both buttons pulse first. The dismiss button asks for confirmation through the exit sheet
     * rather than leaving at once.
     */
    private fun setupActions() {
        binding.btnDismiss.setOnClickListener { button ->
            button.pulse()
            showExitDialog()
        }
        binding.imbSettingBook.setOnClickListener { button ->
            button.pulse()
            mDialog.show()
        }
    }

    /**
     * The adapter starts with an empty mutable list and receives the two fragment-scoped models,
     * the optional dictionary handler, the book language and the fragment's lifecycleScope.
     */
    private fun setupAdapter() {
        bookDetailAdapter = BookDetailAdapter(
            requireContext(),
            spannableStringDataModel,
            bookDetailIndexDataModel,
            libraryItem.id.toString(),
            mutableListOf(),
            dictionaryHandler,
            bookLanguage,
            lifecycleScope,
        )

        layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Configure RecyclerView
        with(binding.rvBookDetail) {
            // The qualified this assigns the fragment's layout manager; inside with, a bare
            // layoutManager would refer to the RecyclerView's own property.
            layoutManager = this@BookGutenbergDetailFragment.layoutManager
            adapter = bookDetailAdapter
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context!!,
                R.anim.shared_layout_animation_fall_bottom
            )
            addOnScrollListener(createScrollListener())
        }
        // Places the saved item at the top with no offset. For example, indexSaved 20 puts item 20
        // at the top edge.
        layoutManager.scrollToPositionWithOffset(indexSaved.toInt(), 0)
    }

    /**
     * Asks the host to show an interstitial each time the view is created. Nothing happens if the
     * host lacks the interface.
     */
    private fun setupAds() {
        googleMobileAdsManager?.showInterstitialAd()
    }

    /**
     * A stored color other than -1 takes precedence. Otherwise a non-empty image path is loaded
     * into the background image view, and with neither the layout keeps its own background.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (imageBackground != null && imageBackground.isNotEmpty()) {
            val imageUrl = imageBackground
            val imageView = binding.ivBackGround

            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageUrl, imageView)
        }
    }

    /**
     * Continue only closes the sheet. Exit removes this fragment from the activity's support
     * fragment manager with slide and fade animations, which in turn leads to onDestroy showing
     * the tab layout again.
     */
    private fun setupButtons(
        binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding,
        dialog: BottomSheetDialog
    ) {
        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnExit.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                .remove(this)
                .commit()
            dialog.dismiss()
        }
    }

    /**
     * Buttons and colors are matched by position, so both lists must keep the same order and
     * length. The second button, for example, sends the second color string to the adapter.
     */
    private fun setupColorButtons(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val colors = listOf("#FFFFFFFF", "#FF263238", "#FFFF9800", "#FF7B1FA2")
        val buttons = listOf(binding.btnWhile, binding.btnGrey, binding.btnYellow, binding.btnViolet)

        buttons.forEachIndexed { index, button ->
            button.setOnClickListener {
                bookDetailAdapter.setTextColor(colors[index])
            }
        }
    }

    /**
     * The stored mode is applied before the dialog is ever shown, so the page opens in the right
     * colors. Each later switch change is saved and applied at once.
     */
    private fun setupDarkModeToggle(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val isNightModeEnabled = AppPreferences.darkModeIdBook
        updateDarkMode(isNightModeEnabled)
        binding.swNightMode.isChecked = isNightModeEnabled
        binding.swNightMode.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.darkModeIdBook = isChecked
            updateDarkMode(isChecked)
        }
    }

    /**
     * Anchors the dialog at the top left, shifted 100 by 100, and sizes it to the activity's full
     * screen width and height.
     */
    private fun setupDialogProperties(dialogView: View) {
        mDialog.setCancelable(true)
        mDialog.setContentView(dialogView)
        mDialog.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.TOP or Gravity.LEFT
                x = 100
                y = 100
            }
            setLayout(
                requireActivity().getScreenWidth(),
                requireActivity().getScreenHeight()
            )
        }
    }

    /**
     * Both buttons leave the size change to the adapter; nothing is stored here.
     */
    private fun setupFontSizeControls(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        binding.imgDecreaseFontSize.setOnClickListener {
            bookDetailAdapter.decreaseFont()
        }
        binding.imgIncreaseFontSize.setOnClickListener {
            bookDetailAdapter.increaseFont()
        }
    }

    /**
     * The stored font index picks both the spinner position and the font given to the adapter
     * right away, so the text has its font before any selection callback arrives.
     */
    private fun setupFontSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val modelFontList = ModelFont.modes
        val adapter = CustomDropDownModelFontAdapter(requireContext(), modelFontList)
        binding.spSpinnerFont.adapter = adapter
        // gán vị trí đã lưu
        binding.spSpinnerFont.setSelection(AppPreferences.fontStyle)
        // Cập nhật font hiện tại cho adapter
        val initialFont = ResourcesCompat.getFont(requireContext(), modelFontList[AppPreferences.fontStyle].raw)
        initialFont?.let { bookDetailAdapter.setFontStyle(it) }
        binding.spSpinnerFont.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Lưu index mới
                AppPreferences.fontStyle = pos
                // Lấy ModelFont mới và update adapter
                val newFont = ResourcesCompat.getFont(requireContext(), modelFontList[pos].raw)
                newFont?.let { bookDetailAdapter.setFontStyle(it) }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */ }
        }
    }

    /**
     * Assigns bestFrameSizeScreen, which the exit dialog's text sizes also rely on. The authors
     * line uses the larger scale and the title the medium one, as in the example at the scale
     * fields.
     */
    private fun setupFontStyles() {
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()

        with(binding) {
            tvAuthors.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBigScale * bestFrameSizeScreen
            )
            tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMediumScale * bestFrameSizeScreen
            )


            with(listOf(tvTitle, tvAuthors)) {
                forEach {
                    // Uses the fontStyle read at construction, not the value the font spinner may
                    // have stored since then.
                    val selectedFont = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
                    it.typeface = selectedFont
                }
            }
        }
    }

    /**
     * Lists every voice language by name and selects the stored index. An index outside the list
     * falls back to position 0.
     */
    private fun setupLanguageSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val modes = ModelLanguageVoice.modes
        val items = modes.map(ModelLanguageVoice::name)
        val adapter = CustomDropDownAdapter(requireContext(), items)
        binding.spSpinnerLanguage.adapter = adapter
        val saved = AppPreferences.languageModelVoiceIdBook
        val safeIndex = if (saved in modes.indices) saved else 0
        binding.spSpinnerLanguage.setSelection(safeIndex)
        binding.spSpinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The spinner reports its first selection, set above, as a selection too. Matching
                // the stored index leaves the voice choice untouched. A real change stores the new
                // language, resets the voice index to 0 and rebuilds the voice spinner for that
                // language.
                if (position != AppPreferences.languageModelVoiceIdBook) {
                    AppPreferences.languageModelVoiceIdBook = position
                    AppPreferences.languageModelTextToSpeechConfigIdBook = 0
                    setupVoiceTypeSpinner(binding)
                }
            }

            // With no selection, both the language and the voice fall back to index 0 and the
            // voice list is rebuilt.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                AppPreferences.languageModelVoiceIdBook = 0
                AppPreferences.languageModelTextToSpeechConfigIdBook = 0
                setupVoiceTypeSpinner(binding)
            }
        }
    }

    /**
     * Copies the stored completion percentage into the page seek bar; observeIndexData moves it on
     * later.
     */
    private fun setupProgress() {
        binding.seekBar.progress = percentage.toInt()
    }

    /**
     * The settings dialog's seek bar acts only when the user releases it. It shows a toast and
     * writes the progress value as the system screen brightness. The write needs permission to
     * modify system settings, and without it the SecurityException is caught and logged.
     */
    private fun setupSeekBar(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Set the brightness based on the SeekBar's progress
                Toast.makeText(requireContext(), "Brightness: ${seekBar.progress}%", Toast.LENGTH_SHORT).show()
                try {
                    Settings.System.putInt(
                        requireContext().contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        seekBar.progress
                    )
                } catch (e: SecurityException) {
                    Log.e(tag, "Unable to write screen brightness", e)
                }
            }
        })
    }

    /**
     * Selects the stored speaking rate index and passes its rate to the adapter right away, before
     * any callback arrives. Each later selection stores the position and updates the adapter.
     */
    private fun setupSpeakingRateSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val speakingRates = SpeakingRate.getConfig()
        val adapter = CustomDropDownAdapter(requireContext(), speakingRates.map { it.setName })
        binding.spSpinnerSpeakingRate.adapter = adapter
        binding.spSpinnerSpeakingRate.setSelection(AppPreferences.speakingRateIdBook)
        val currentRate = speakingRates[AppPreferences.speakingRateIdBook].rate

        bookDetailAdapter.setSpeechRate(currentRate)

        binding.spSpinnerSpeakingRate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                AppPreferences.speakingRateIdBook = position
                val selectedSpeakingRate = speakingRates[position]
                bookDetailAdapter.setSpeechRate(selectedSpeakingRate.rate)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Each text comes from the Translator for its file name, falling back to a string resource
     * when the lookup returns null.
     */
    private fun setupTextContent(binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding) {
        binding.tvTitle.text =
            Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
                ?: getString(R.string.default_exit_title_of_module_reading_books)
        binding.btnContinue.text =
            Translator.getTranslator(FileNameTranslator.Continue.fileName)
                ?: getString(R.string.default_continue_text_of_module_reading_books)
    }

    /**
     * Uses the small scale, giving 12sp in the scale fields' example, plus the font and text color
     * read when the fragment was constructed.
     */
    private fun setupTextStyles(binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding) {
        val adjustedFontSize = fontSize * fontSmallScale * bestFrameSizeScreen

        with(binding) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedFontSize)
            btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedFontSize)
            btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedFontSize)

            val views = listOf(tvTitle, btnContinue, btnExit)
            views.forEach {
                val selectedFont = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
                it.typeface = selectedFont
            }

            tvTitle.setTextColor(textColor)
            btnContinue.setTextColor(textColor)
            btnExit.setTextColor(textColor)
        }
    }

    /**
     * Every emission of the shared book content starts a new IO coroutine in the view lifecycle
     * scope, which passes this fragment and the content to setupViewModelCoroutine.
     */
    private fun setupViewModel() {
        val selectBookDataModel = bookDetailViewModel.bookContent

        selectBookDataModel.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                setupViewModelCoroutine(this@BookGutenbergDetailFragment, it)
            }
        }
    }

    /**
     * Rebuilt whenever the language changes. A stored voice index outside the new list falls back
     * to 0, and that voice is passed to the adapter before any selection callback arrives.
     */
    private fun setupVoiceTypeSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val availableVoiceConfigs = fetchVoiceConfigs()
        val adapter = CustomDropDownAdapterVoiceType(requireContext(), availableVoiceConfigs)
        binding.spSpinnerVoiceType.adapter = adapter

        val savedPosition = AppPreferences.languageModelTextToSpeechConfigIdBook
        val safeBtsPos = if (savedPosition in availableVoiceConfigs.indices) savedPosition else 0
        binding.spSpinnerVoiceType.setSelection(safeBtsPos)
        bookDetailAdapter.setVoiceType(availableVoiceConfigs[safeBtsPos])
        binding.spSpinnerVoiceType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    AppPreferences.languageModelTextToSpeechConfigIdBook = position
                    val selectedModeConfig = availableVoiceConfigs[position]
                    bookDetailAdapter.setVoiceType(selectedModeConfig)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    AppPreferences.languageModelTextToSpeechConfigIdBook = 0
                }
            }
    }

    /**
     * Creates a new bottom sheet on each press. Text, buttons and styles are set up before the
     * sheet gets its content and is shown.
     */
    private fun showExitDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val binding = BottomSheetDialogShowExitOfModuleReadingBooksBinding.inflate(LayoutInflater.from(requireContext()))


        with(binding) {
            setupTextContent(this)
            setupButtons(this, dialog)
            setupTextStyles(this)
        }
        dialog.apply {
            setCancelable(true)
            setContentView(binding.root)
            show()
        }

    }

    /**
     * The local textColor shadows the field and is used only for the title, the authors and the
     * outer background. The adapter gets only the boolean and applies its own styling for the
     * mode.
     */
    private fun updateDarkMode(isNightMode: Boolean) {
        // Determine the new text color based on night mode
        val textColor = if (isNightMode) {
            Color.parseColor("#FFFAFAFA") // Text color for night mode
        } else {
            Color.parseColor("#FF212121") // Text color for day mode
        }

        // Determine the new background color based on night mode
        val backgroundColor = if (isNightMode) {
            Color.parseColor("#FF212121") // Background color for night mode
        } else {
            Color.parseColor("#F0F8FF") // Background color for day mode
        }

        // Apply the new text and background colors
        with(binding) {
            tvAuthors.setTextColor(textColor)
            tvTitle.setTextColor(textColor)
            bgOuter.setBackgroundColor(backgroundColor)
        }

        // Update the adapter with the new night mode setting
        bookDetailAdapter.setDarkMode(isNightMode)
    }

    /**
     * Takes the inclusive range start..end and silently drops indexes outside dataList. For
     * example, start 3 and end 6 over 5 strings yields items 3 and 4, and start greater than end
     * yields an empty list. Each string becomes an ExampleModel with both other fields null.
     */
    fun loadItems(start: Int, end: Int, dataList: List<String>): List<ExampleModel> {
        return (start..end).mapNotNull { dataList.getOrNull(it) }
            .map { ExampleModel(it, null, null) }
    }

    /**
     * Each host interface is looked up on its own and failures are only logged, so the fragment
     * still works with a host that implements none of them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null instead of throwing, and the run block logs that case.
        onTabLayout = context as? ProjectGutenbergContracts.OnTabLayout
            ?: run {
                Log.e(tag, "Context does not implement OnTabLayout interface.")
                null
            }
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "DictionaryHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement DictionaryHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching DictionaryHandler interface: ${e.message}")
        }

        try {
            if (context is EbooksContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d(
                    "FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement GoogleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching GoogleMobileAdsManager interface: ${e.message}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system takes its book and language back from its arguments,
        // and after a process restart reads the book again, as the host does when it opens one.
        if (!::libraryItem.isInitialized) {
            libraryItem = Gson().fromJson(requireArguments().getString("libraryItem"), LibraryItem::class.java)
            bookLanguage = BookLanguage.fromIsoCode(requireArguments().getString("isoCode")!!)
            if (bookDetailViewModel.bookContent.value == null) bookDetailViewModel.initData(File(libraryItem.filePath))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field that almost every setup method reads.
        binding = FragmentBookDetailOfModuleProjectGutenbergBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Undoes the hide done in onViewCreated, so the host's tabs come back when the fragment is
     * finally destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        onTabLayout?.show()
    }

    /**
     * The order matters. initializeViewModels must precede observeIndexData and setupAdapter.
     * loadConfiguration must precede setupProgress and setupAdapter. setupAdapter must precede
     * initializeFontDialog, whose setup calls go straight to the adapter. The exit and settings
     * buttons work only after the dialog and bestFrameSizeScreen exist, which holds because clicks
     * come after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onTabLayout?.hide()
        initTitle()
        initializeViewModels()
        setupBackground()
        createDocumentDirectory()
        loadConfiguration()
        setupProgress()
        observeIndexData()
        setupAdapter()
        setupActions()
        initializeFontDialog()
        setupFontStyles()
        setupViewModel()
        setupAds()
    }

}
