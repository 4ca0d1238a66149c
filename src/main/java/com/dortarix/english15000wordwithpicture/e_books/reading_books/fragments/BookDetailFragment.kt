/*
 * Shows one book as a vertical list of text passages, opening at the last saved position and
 * loading further passages in pages as the reader scrolls toward the end. The adapter reports
 * reading positions through BookDetailIndexDataModel, and observeIndexData turns them into a
 * seek-bar percentage and rewrites the book's JSON configuration file on the IO dispatcher.
 * onViewCreated runs a fixed chain of setup calls. loadConfiguration must set indexSaved before
 * setupAdapter scrolls and loadInitialData loads, and the adapter must exist before the settings
 * dialog pushes font, colour, speech rate, voice and dark-mode choices into it and into
 * AppPreferences. A bottom sheet confirms leaving the book, and a star button toggles it in the
 * favourites collection.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.contracts.EbooksContracts
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelLanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.SpeakingRate
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapterVoiceType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownModelFontAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters.BookDetailAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.BookContents
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.ElementConfiguration
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.Item
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.BottomSheetDialogShowExitOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookDetailOfModuleReadingBooksBinding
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
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must be created through newInstance with a non-null book. The host activity may implement
 * DictionaryHandler and GoogleMobileAdsManager, which onAttach picks up. If it does not, both stay
 * null: the handler is passed to the adapter as null, and the ad call is skipped.
 */
class BookDetailFragment : Fragment() {

    private lateinit var binding: FragmentBookDetailOfModuleReadingBooksBinding
    /**
     * Set in onAttach only when the host context implements the interface, and handed to the
     * adapter unchanged, including when it is null.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    private var googleMobileAdsManager: EbooksContracts.GoogleMobileAdsManager? = null
    private var dataList: List<ExampleModel> = emptyList()
    /**
     * Holds every passage of the book in the order of bookContents.content values, assigned on the
     * IO dispatcher by loadInitialData. Until then it is empty, so the progress observer skips its
     * work and a scroll page clamps its end to 0 and loads nothing.
     */
    private var valueList: List<String> = emptyList()
    private lateinit var bookContents: BookContents
    private lateinit var horizontalModel: HorizontalModel

    lateinit var bookDetailAdapter: BookDetailAdapter
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private lateinit var bookDetailIndexDataModel: BookDetailIndexDataModel
    private var visibleItemCount: Long by Delegates.notNull()
    private var totalItemCount: Long by Delegates.notNull()
    private var pastVisibleItems: Long by Delegates.notNull()
    /**
     * Stays 0 until setupFontStyles assigns it. setupTextStyles multiplies by it, so exit-dialog
     * text sizes rely on setupFontStyles having already run in onViewCreated.
     */
    private var bestFrameSizeScreen: Int = 0
    /**
     * Position of the passage the reader last reached, read from the configuration file.
     * loadInitialData uses it as the end of the first page, and setupAdapter uses it as the scroll
     * target.
     */
    private var indexSaved: Long by Delegates.notNull()
    private var percentage: Long by Delegates.notNull()
    /**
     * Replaces a saved index of 0. With 20, a fresh book first loads positions 0 to 21 and scrolls
     * to position 20.
     */
    private var DEFAULT_INDEX_SAVED = 20L

    private lateinit var mDialog: Dialog
    private val modelFont = ModelFont.modes
    /**
     * fontStyle, fontSize and textColor are read from AppPreferences once, when the fragment is
     * built. Later spinner changes update AppPreferences.fontStyle but not this field, so the
     * title and exit dialog keep the style the fragment started with.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Each scale is multiplied by fontSize and bestFrameSizeScreen to give a size in sp. For
     * example, fontSize 20 with a frame size of 1080 gives 10.8 sp for authors, 8.64 sp for the
     * title and 6.48 sp for the exit dialog.
     */
    private val fontBigScale = 0.0005f
    private val fontMediumScale = 0.0004f
    private val fontSmallScale = 0.0003f

    /**
     * imageBackground and colorBackground are read once. setupBackground gives the colour priority
     * over the image.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    /**
     * Mirrors the favourite state. It is read from the view model in setupObservation and
     * afterwards only flipped locally by toggleBookmark.
     */
    private var isSaved: Boolean = false
    private lateinit var collectionBookDataModel: CollectionBookDataModel
    /**
     * Set first by newInstance, which is what initTitle shows. setupObservation then replaces it
     * with one rebuilt from horizontalModel.
     */
    private lateinit var item: Item

    private val TAG = "BookDetailFragment"

    companion object {
        /**
         * The values are stored in fields rather than in an arguments Bundle, so they are not
         * restored when the system recreates the fragment.
         */
        fun newInstance(
            bookContents: BookContents?,
            itemBook: HorizontalModel,
            item: Item
        ): BookDetailFragment {
            val fragment = BookDetailFragment()
            // The book, its model and its item are assigned only when bookContents is non-null.
            // With null, all three lateinit fields stay unset, and onViewCreated removes the
            // fragment, as it does one that the system recreates.
            bookContents?.let {
                fragment.bookContents = it
                fragment.horizontalModel = itemBook
                fragment.item = item
            }
            return fragment
        }
    }
    /**
     * Clearing FLAG_LAYOUT_NO_LIMITS on the activity window makes the page lay out inside the
     * normal window bounds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity().window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any method that touches it must run after this point.
        binding = FragmentBookDetailOfModuleReadingBooksBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the system recreates has no book and is removed, as the exit button does.
        if (!::horizontalModel.isInitialized) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            return
        }

        // initTitle runs before setupObservation, so the title and authors come from the item
        // passed to newInstance.
        initTitle()
        setupBackground()
        createDocumentDirectory()
        loadConfiguration()
        setupProgress()
        // The view models must exist before setupAdapter, which passes them into the adapter. The
        // adapter in turn must exist before initializeFontDialog, whose spinners and dark-mode
        // toggle call into it.
        initializeViewModels()
        setupObservation()
        observeIndexData()
        setupAdapter()
        loadInitialData()
        setupActions()
        initializeFontDialog()
        setupFontStyles()
        setupAds()
    }
    /**
     * Reads the item supplied to newInstance, before setupObservation replaces it.
     */
    private fun initTitle(){
        binding.tvTitle.text = item.title
        binding.tvAuthors.text = item.authors
    }
    /**
     * Builds a per-book folder under the device data directory, keyed by
     * horizontalModel.identification, which is the same value given to the adapter as its
     * rootDirectory. mkdirs also creates missing parents, and its boolean result is not checked.
     */
    private fun createDocumentDirectory(){
        val rootDir = Environment.getDataDirectory()
        val rootDirectory =
           "$rootDir/data/com.dortarix.english15000wordwithpicture/data_e_book/audio/${horizontalModel.identification}"
        val subDirectory = File(rootDirectory)
        if (!subDirectory.exists()) {
            subDirectory.mkdirs()
        }
    }
    /**
     * A colour that is set and not -1 wins, and a non-empty image path comes second. With neither,
     * the layout's own background is left as it is.
     */
    private fun setupBackground() {
        when {
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }
            !imageBackground.isNullOrEmpty() -> {
                val iv = SetImageViewWallpaper.sharedInstance
                iv.setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
            else -> {}
        }
    }
    /**
     * Reads the JSON file named by horizontalModel.config in element_configuration_books.
     * setConfigurationBooks later overwrites this same file.
     */
    private fun loadConfiguration() {
        val rootDir = Environment.getDataDirectory()
        val rootDirConfigureDir =
           "$rootDir/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books"
        val fileName = horizontalModel.config
        val myFile = File(rootDirConfigureDir, fileName)
        // indexSaved and percentage use Delegates.notNull, so they must be assigned here before
        // any read. They start at 0, so when the file is missing or fails to parse, only a log
        // line is written and the default index below applies.
        indexSaved = 0L
        percentage = 0L
        if(myFile.exists()){
            val elementConfiguration = ElementConfiguration.fromJson(myFile)
            elementConfiguration?.let {
                indexSaved = it.savedIndex
                percentage = it.completedPercentage
            } ?: run {
                Log.e(TAG, "Failed to parse configuration file")
            }
        }else{
            Log.e(TAG, "Configuration file not found: ${myFile.absolutePath}")
        }

        // A saved index of 0 cannot be told apart from one never written, so it is moved to the
        // default. For example, a stored savedIndex of 0 becomes 20.
        if(indexSaved.toInt() == 0){
            indexSaved = DEFAULT_INDEX_SAVED
        }
    }
    private fun setupProgress() {
        // Shows the percentage stored in the file until the observer posts a new value.
        binding.seekBar.progress = percentage.toInt()
    }
    private fun initializeViewModels() {
        // Both view models are scoped to this fragment, so the adapter and observeIndexData share
        // the same BookDetailIndexDataModel instance.
        spannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]
        bookDetailIndexDataModel = ViewModelProvider(this)[BookDetailIndexDataModel::class.java]
    }
    private fun observeIndexData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The index
        // values come from the adapter, which holds the same view model.
        bookDetailIndexDataModel.getBookDetailIndexDataModel
            .observe(viewLifecycleOwner) { index ->
                if (valueList.isNotEmpty()) {
                    // Progress is index / valueList.size * 100, rounded. For example, index 36 of
                    // 200 gives 18, which is shown and saved. Index 37 gives 18.5, which rounds to
                    // 19 and is skipped. Only even percentages are written, so a file write
                    // happens at most once per two percent.
                    val currentSize = index.toDouble()
                    val totalSize = valueList.size.toDouble()
                    val computedPercentage = (currentSize / totalSize * 100).roundToInt()
                    if (computedPercentage >= 0 && computedPercentage % 2 == 0) {
                        binding.seekBar.progress = computedPercentage
                        // The write runs off the main thread. Each even percentage that arrives
                        // starts its own write, even when it repeats the previous value.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            setConfigurationBooks(index.toLong(), computedPercentage.toLong())
                        }
                    }
                } else {
                    Log.e("BookDetailFragment", "DataList size is zero, skipping computation.")
                }
            }
    }
    /**
     * The adapter starts empty, with an empty link list and a null argument. loadInitialData fills
     * it later from a coroutine, and the fragment's lifecycleScope is handed in, not the view's.
     */
    private fun setupAdapter() {
        val context = requireContext()
        val rootDirectory =horizontalModel.identification
        val link = ArrayList<ExampleModel?>()
        val dictionaryHandler = dictionaryHandler
        val lifecycleScope = lifecycleScope

        bookDetailAdapter = BookDetailAdapter(
            context, spannableStringDataModel, bookDetailIndexDataModel,
            rootDirectory, link, dictionaryHandler, null, lifecycleScope
        )

        // This field is the one the scroll listener and scrollToPositionWithOffset read, so it
        // must be assigned before both.
        layoutManager = WrapContentLinearLayoutManager(this@BookDetailFragment.context, LinearLayoutManager.VERTICAL, false)

        binding.rvBookDetail.apply {
            layoutManager = this@BookDetailFragment.layoutManager
            adapter = bookDetailAdapter
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                R.anim.shared_layout_animation_fall_bottom
            )
            addOnScrollListener(createScrollListener())
        }
        // Puts the saved passage at the top of the list with no offset.
        layoutManager.scrollToPositionWithOffset(indexSaved.toInt(), 0)
    }
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        // Pages only on downward scrolls. isLoading belongs to this listener and blocks a second
        // page while one is pending.
        return object : RecyclerView.OnScrollListener() {
            private var isLoading = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !isLoading) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // Fires when the last child reaches the end of the list. For example, 5
                    // visible children with the first at position 17 and a total of 22 gives 22 ≥
                    // 22, so loading starts.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        isLoading = true
                        // The next page starts at the adapter's count before the loading row is added.
                        val start = bookDetailAdapter.itemCount
                        bookDetailAdapter.addLoadingView()
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            // Load next items in the background
                            // The next page ends at no more than the list size. loadItems treats end as inclusive, so a
                            // page holds up to 17 items: start 21 and end 37 give positions 21 to
                            // 37.
                            val end = min(start + 16, valueList.size)
                            val items = loadItems(start, end, valueList.filterNotNull())

                            withContext(Dispatchers.Main) {
                                // Remove the loading view and add the items to the adapter
                                Handler(Looper.getMainLooper()).postDelayed({
                                    isLoading = false
                                    bookDetailAdapter.removeLoadingView()
                                    bookDetailAdapter.addData(items)
                                }, 3000)
                            }
                        }
                    }
                }
            }
        }
    }
    private fun loadInitialData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // valueList is written here on the IO dispatcher and later read on the main thread by
            // the observer and the scroll listener.
            valueList = bookContents.content.values.toList()
            // The end is inclusive, so indexSaved 20 loads positions 0 to 21, or 22 items: the
            // saved passage plus one more.
            val items = loadItems(0, indexSaved.toInt() + 1, valueList.filterNotNull())

            withContext(Dispatchers.Main) {
                bookDetailAdapter.addData(items)
            }
        }
    }
    /**
     * Both ends of the range are included. getOrNull drops positions past the list, so an end
     * beyond its size is harmless, and start greater than end yields an empty list. Each string is
     * wrapped in an ExampleModel whose other two fields are null.
     */
    fun loadItems(start: Int, end: Int, dataList: List<String>): List<ExampleModel> {
        val items: MutableList<String> = ArrayList()
        for (i in start..end) {
            val item = dataList.getOrNull(i)
            item?.let {
                items.add(it)
            }
        }
        return items.map { ExampleModel(it, null, null) }
    }
    private fun setupAds() {
        // Does nothing when the host does not implement GoogleMobileAdsManager.
        googleMobileAdsManager?.showInterstitialAd()
    }
    private fun initializeFontDialog() {
        // One dialog is built per view creation and shown by the settings button. The local
        // binding here shadows the fragment's binding, so each setup call wires the dialog's
        // views. The voice spinner is filled before the language spinner, whose changes rebuild
        // it.
        mDialog = Dialog(requireContext())
        val binding = FragmentBooksSettingDialogOfModuleReadingBooksBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        setupSeekBar(binding)
        setupFontSizeControls(binding)
        setupColorButtons(binding)
        setupFontSpinner(binding)
        setupVoiceTypeSpinner(binding)
        setupLanguageSpinner(binding)
        setupSpeakingRateSpinner(binding)
        setupDarkModeToggle(binding)
        // Get the root view
        val dialogView = binding.root
        setupDialogProperties(dialogView)
    }
    /**
     * Anchors the window 100 px from the top-left corner and sizes it to the screen width and
     * height returned by the helper functions.
     */
    private fun setupDialogProperties(dialogView: View) {
        mDialog.apply {
            setCancelable(true)
            setContentView(dialogView) // Set the root view of the binding
            window?.apply {
                val params = attributes
                params.gravity = Gravity.TOP or Gravity.LEFT
                params.x = 100
                params.y = 100
                attributes = params
                val screenWidth = getScreenWidth(requireActivity())
                val screenHeight = getScreenHeight(requireActivity())
                setLayout(screenWidth, screenHeight)
            }
        }
    }
    private fun setupSeekBar(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only releasing the thumb acts. Moving it changes nothing until then.
            override fun onStopTrackingTouch(seek: SeekBar) {
                Toast.makeText(requireContext(), "Brightness: " + seek.progress + "%", Toast.LENGTH_SHORT).show()
                // The slider value is written to the system brightness setting unchanged. Writing
                // system settings needs the WRITE_SETTINGS grant, and Settings.System.putInt
                // throws SecurityException without it, which is logged and the setting left as is.
                try {
                    Settings.System.putInt(
                        requireContext().contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS, seek.progress
                    )
                } catch (e: SecurityException) {
                    Log.e(TAG, "Cannot write brightness setting: ${e.message}")
                }
            }
        })
    }
    private fun setupFontSizeControls(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        binding.imgDecreaseFontSize.setOnClickListener { bookDetailAdapter.decreaseFont() }
        binding.imgIncreaseFontSize.setOnClickListener { bookDetailAdapter.increaseFont() }
    }
    private fun setupColorButtons(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        // Button i uses colors[i], so both lists must keep the same length and order. The colour
        // goes to the adapter only and is not stored in AppPreferences here.
        val colors = listOf("#FFFFFFFF", "#FF263238", "#FFFF9800", "#FF7B1FA2")
        val buttons = listOf(
            binding.btnWhile,
            binding.btnGrey,
            binding.btnYellow,
            binding.btnViolet
        )

        buttons.forEachIndexed { index, button ->
            button.setOnClickListener {
                bookDetailAdapter.setTextColor(colors[index])
            }
        }
    }
    private fun setupFontSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        // AppPreferences.fontStyle is used directly as an index into ModelFont.modes, so a stored
        // value outside the list throws.
        val modelFontList = ModelFont.modes
        val adapterFont = CustomDropDownModelFontAdapter(requireContext(), modelFontList)
        binding.spSpinnerFont.adapter = adapterFont

        // Set the initial font and selection
        binding.spSpinnerFont.setSelection(AppPreferences.fontStyle)

        // Set the initial font for the adapter
        ResourcesCompat.getFont(
            requireContext(),
            modelFontList[AppPreferences.fontStyle].raw
        )?.let {
            bookDetailAdapter.setFontStyle(it)
        }

        binding.spSpinnerFont.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                AppPreferences.fontStyle = position
                ResourcesCompat.getFont(
                    requireContext(),
                    modelFontList[position].raw
                )?.let {
                    bookDetailAdapter.setFontStyle(it)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    private fun setupLanguageSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        // The spinner lists only the four filtered codes, while the preference stores an index
        // into the full ModelLanguageVoice.modes. Both directions convert through the code: if
        // en-GB sat at index 7 of modes and position 3 of the spinner, picking position 3 would
        // store 7.
        val languagePrefix = listOf("en-AU", "en-IN", "en-US", "en-GB")
        val languageModels = ModelLanguageVoice.modes
            .filter { languagePrefix.contains(it.code) }
        val adapterLanguage = CustomDropDownAdapter(requireContext(), languageModels.map { it.name })
        binding.spSpinnerLanguage.adapter = adapterLanguage
        val initialLanguageCode = ModelLanguageVoice.modes.getOrNull(AppPreferences.languageModelVoiceIdBook)?.code
        // A stored language missing from the filtered list, or a stored index out of range, falls
        // back to the first entry shown.
        val initialIndex = languageModels.indexOfFirst { it.code == initialLanguageCode }.coerceAtLeast(0)
        binding.spSpinnerLanguage.setSelection(initialIndex)

        binding.spSpinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedCode = languageModels.getOrNull(position)?.code
                val selectedIndex = ModelLanguageVoice.modes.indexOfFirst { it.code == selectedCode }
                // Picking the language already stored changes nothing. A different language resets
                // the voice index to 0 and rebuilds the voice spinner for the new code.
                if (selectedIndex != -1 && selectedIndex != AppPreferences.languageModelVoiceIdBook) {
                    AppPreferences.languageModelVoiceIdBook = selectedIndex
                    AppPreferences.languageModelTextToSpeechConfigIdBook = 0
                    setupVoiceTypeSpinner(binding)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                AppPreferences.languageModelVoiceIdBook = 0
                AppPreferences.languageModelTextToSpeechConfigIdBook = 0
                setupVoiceTypeSpinner(binding)
            }
        }
    }
    private fun setupSpeakingRateSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        // AppPreferences.speakingRateIdBook indexes this list directly, both to pick the initial
        // rate for the adapter and to restore the spinner selection.
        val speakingRateList = SpeakingRate.getConfig()
        val adapterVoiceSpeed = CustomDropDownAdapter(requireContext(), speakingRateList.map { it.setName })
        binding.spSpinnerSpeakingRate.adapter = adapterVoiceSpeed
        binding.spSpinnerSpeakingRate.setSelection(AppPreferences.speakingRateIdBook)

        // Initialize adapter with saved rate
        bookDetailAdapter.setSpeechRate(speakingRateList[AppPreferences.speakingRateIdBook].rate)
        binding.spSpinnerSpeakingRate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                AppPreferences.speakingRateIdBook = position
                bookDetailAdapter.setSpeechRate(speakingRateList[position].rate)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    /**
     * Runs at dialog creation and again after each language change, replacing both the spinner
     * adapter and its listener each time. An empty list clears the spinner and sends a null voice
     * to the adapter.
     */
    fun setupVoiceTypeSpinner(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val voiceConfigs = fetchVoiceConfigs()

        if (voiceConfigs.isEmpty()) {
            binding.spSpinnerVoiceType.adapter = null
            bookDetailAdapter.setVoiceType(null)
            return
        }

        val adapterVoiceType = CustomDropDownAdapterVoiceType(requireContext(), voiceConfigs)
        binding.spSpinnerVoiceType.adapter = adapterVoiceType

        // Restore selection safely
        var selectedId = AppPreferences.languageModelTextToSpeechConfigIdBook
        // Clamps a stale index left by another language. For example, a stored 5 with 3 voices
        // becomes 0.
        if (selectedId < 0 || selectedId >= voiceConfigs.size) {
            selectedId = 0
        }

        binding.spSpinnerVoiceType.setSelection(selectedId)
        bookDetailAdapter.setVoiceType(voiceConfigs[selectedId])

        binding.spSpinnerVoiceType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                AppPreferences.languageModelTextToSpeechConfigIdBook = position
                bookDetailAdapter.setVoiceType(voiceConfigs[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                AppPreferences.languageModelTextToSpeechConfigIdBook = 0
            }
        }
    }
    /**
     * Maps the stored language index to its code and then to that language's voice list. The index
     * goes straight into modes, so an out-of-range value throws, while any code other than the
     * four listed gives an empty list.
     */
    private fun fetchVoiceConfigs(): List<ModelTextToSpeechConfig> {
        val languageModelName = ModelLanguageVoice.modes[AppPreferences.languageModelVoiceIdBook].code
        return when (languageModelName) {
            "en-AU" -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishAustralia)
            "en-IN" -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishIndia)
            "en-US" -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS)
            "en-GB" -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUK)
            else -> emptyList() // Handle unsupported language codes
        }
    }
    /**
     * Applies the stored mode as soon as the dialog is built, so the page follows the preference
     * before the dialog is ever opened.
     */
    private fun setupDarkModeToggle(binding: FragmentBooksSettingDialogOfModuleReadingBooksBinding) {
        val darkModeEnabled = AppPreferences.darkModeIdBook
        updateDarkMode(darkModeEnabled)
        binding.swNightMode.isChecked = darkModeEnabled
        binding.swNightMode.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.darkModeIdBook = isChecked
            updateDarkMode(isChecked)
        }
    }
    /**
     * Title, authors, outer background and adapter are switched together, so the header and the
     * passages always share one mode.
     */
    private fun updateDarkMode(isDarkMode: Boolean) {
        val textColor = Color.parseColor(if (isDarkMode) "#FFFAFAFA" else "#FF212121")
        val backgroundColor = Color.parseColor(if (!isDarkMode) "#F0F8FF" else "#FF212121")
        binding.tvAuthors.setTextColor(textColor)
        binding.tvTitle.setTextColor(textColor)
        binding.bgOuter.setBackgroundColor(backgroundColor)
        bookDetailAdapter.setDarkMode(isDarkMode)
    }
    /**
     * pulse runs on the tapped view before each action.
     */
    private fun setupActions() {
        binding.btnDismiss.setOnClickListener { view ->
          pulse(view)
            showExitDialog()
        }

        binding.imbSettingBook.setOnClickListener { view ->
            pulse(view)
            mDialog.show()
        }

        binding.ibBookMark.setOnClickListener { view ->
            pulse(view)
            toggleBookmark()
        }
    }

    private fun showExitDialog() {
        // A fresh bottom sheet and binding are built on every tap of the dismiss button.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetDialogShowExitOfModuleReadingBooksBinding.inflate(LayoutInflater.from(requireContext())) // Use ViewBinding

        setupTextContent(bottomSheetBinding)
        setupButtons(bottomSheetBinding, bottomSheetDialog)
        setupTextStyles(bottomSheetBinding)

        bottomSheetDialog.apply {
            setCancelable(true)
            setContentView(bottomSheetBinding.root)
            show()
        }
    }
    private fun setupTextContent(binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding) {
        // Each text falls back to a string resource when the translator returns null.
        binding.tvTitle.text =
            Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: getString(R.string.default_exit_title_of_module_reading_books)
        binding.btnContinue.text =
            Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: getString(R.string.default_continue_text_of_module_reading_books)
    }
    private fun setupButtons(
        binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding,
        dialog: BottomSheetDialog
    ) {
        binding.btnContinue.setOnClickListener { dialog.dismiss() }

        // Leaving removes this fragment with the slide and fade animations, then closes the sheet.
        binding.btnExit.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                .remove(this)
                .commit()
            dialog.dismiss()
        }
    }
    private fun setupTextStyles(binding: BottomSheetDialogShowExitOfModuleReadingBooksBinding) {
        // Uses the style, size and colour read when the fragment was built, and the
        // bestFrameSizeScreen set by setupFontStyles.
        val textSize = fontSize * fontSmallScale * bestFrameSizeScreen
        val typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.apply {
            listOf(tvTitle, btnContinue, btnExit).forEach { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                textView.typeface = typeface
            }
            tvTitle.setTextColor(textColor)
            btnContinue.setTextColor(textColor)
            btnExit.setTextColor(textColor)
        }
    }
    private fun setupFontStyles() {
        // This is where bestFrameSizeScreen is set. Authors get the larger scale and the title the
        // medium one.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        val textSizeAuthors = fontSize * fontBigScale * bestFrameSizeScreen
        val textSizeTitle = fontSize * fontMediumScale * bestFrameSizeScreen
        binding.tvAuthors.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeAuthors)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTitle)
        val typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        listOf(binding.tvAuthors, binding.tvTitle).forEach { it.typeface = typeface }
    }
    private fun setupObservation() {
        // The item is rebuilt from horizontalModel, so the favourite check and later toggles use
        // the model's fields rather than the item passed to newInstance.
        item = Item(
            horizontalModel.identification,
            horizontalModel.title,
            horizontalModel.authors,
            horizontalModel.icon,
            horizontalModel.json,
            horizontalModel.config,
        )
        // Check favorite status
        collectionBookDataModel =
            ViewModelProvider(this)[CollectionBookDataModel::class.java]
        // The favourite state is read synchronously on the main thread while the view is being set
        // up.
        isSaved = collectionBookDataModel.isFavorite(item)
        binding.ibBookMark.setImageResource(if (isSaved) R.drawable.ic_star_yellow else R.drawable.ic_star_grey)

    }
    /**
     * Flips the local flag and the icon first, then asks the view model to toggle the stored
     * entry. The flag is not read back from the store afterwards.
     */
    private fun toggleBookmark() {
        isSaved = !isSaved
        binding.ibBookMark.setImageResource(if (isSaved) R.drawable.ic_star_yellow else R.drawable.ic_star_grey)
        collectionBookDataModel.toggleFavoriteBook(item)
    }

    /**
     * Each interface is checked separately, so a host may provide either one, both or neither. A
     * missing one is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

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

        // Attach GoogleMobileAdsManager
        try {
            if (context is EbooksContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement GoogleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching GoogleMobileAdsManager interface: ${e.message}")
        }
    }
    /**
     * Runs on the IO dispatcher from observeIndexData. It overwrites the whole file with the
     * identification, index and percentage, but only when the file already exists; it never
     * creates one, so a book with no configuration file never has its progress saved.
     */
    fun setConfigurationBooks(savedIndex: Long, completedPercentage: Long) {
        val rootDir = Environment.getDataDirectory()
        val rootDirConfigureDir =
           "$rootDir/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books"
        val fileName = horizontalModel.config
        val myFile = File(rootDirConfigureDir, fileName)
        if (myFile.exists()) {
            val elementConfiguration = ElementConfiguration(
                identification = horizontalModel.identification,
                savedIndex = savedIndex,
                completedPercentage = completedPercentage
            )
            // Write updated JSON to file
            myFile.writeText(elementConfiguration.toJson())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
