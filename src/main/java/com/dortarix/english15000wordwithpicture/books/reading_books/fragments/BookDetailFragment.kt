/*
 * Shows one book as a scrolling list of text passages, with reading progress saved between
 * sessions. It restores the saved index and percentage from a per-book JSON config file, then
 * loads the passages up to just past that index on an IO coroutine and scrolls to the saved
 * position. As the adapter reports the current index through BookDetailIndexDataModel, the
 * fragment updates the seek bar and rewrites the config file on a background thread. A settings
 * dialog is built once in initDialogFont and pushes font, colour, voice, speaking rate and dark
 * mode choices straight into the adapter. newInstance must supply the book data, because
 * onViewCreated reads it right away.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.books.reading_books.adapters.BookDetailAdapter
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.BookContents
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.ElementConfigurationBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.Item
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelLanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.SpeakingRate
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownAdapterVoiceType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.spinner.CustomDropDownModelFontAdapter
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.BookDetailIndexDataModel
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.CollectionBookDataModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.BottomSheetDialogShowExitOfModuleReadingBooksBinding as BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookDetailOfModuleReadingBooksBinding as FragmentBookDetailBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBooksSettingDialogOfModuleReadingBooksBinding as FragmentBooksSettingDialogBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.SpannableStringDataModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.cloud.NoCredentials
import com.google.api.gax.core.NoCredentialsProvider
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import java.io.IOException

import java.io.File
import java.io.FileWriter

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callers create this fragment through newInstance, which fills the book fields, and the setup
 * steps in onViewCreated run in a fixed order because later steps read state that earlier ones
 * set.
 */
class BookDetailFragment : Fragment() {
    private lateinit var mBinding: FragmentBookDetailBinding
    lateinit var mBookDetailAdapter: BookDetailAdapter
    private lateinit var mSpannableStringDataModel: SpannableStringDataModel
    private lateinit var mBookDetailIndexDataModel: BookDetailIndexDataModel
    private lateinit var mBookContents: BookContents
    private lateinit var mHorizontalModelBooksGenres: HorizontalModelBooksGenres
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mCollectionBookDataModel: CollectionBookDataModel
    private lateinit var mItem: Item
    /**
     * Tracks whether the current book is a favourite; it is set from the view model in
     * setUpObservation and toggled by the bookmark button.
     */
    private var mIsSaved: Boolean by Delegates.notNull()
    private lateinit var mDialog: Dialog

    /**
     * Holds every passage of the book in map-value order; the progress percentage and the paged
     * loads are both computed against its size.
     */
    private var mValueList: ArrayList<String> = arrayListOf()
    private var mVisibleItemCount: Int by Delegates.notNull()
    private var mTotalItemCount: Int by Delegates.notNull()
    private var mPastVisibleItems: Int by Delegates.notNull()
    /**
     * Both are notNull delegates filled from the config file, so reading them before onViewCreated
     * assigns them throws IllegalStateException.
     */
    private var mIndexSaved: Int by Delegates.notNull()
    private var mPercentage: Int by Delegates.notNull()

    private val mModelFont: List<ModelFont> = ModelFont.modes

    /**
     * Font, size and colour are read from AppPreferences once, when the fragment is constructed,
     * so later preference changes don't reach the header or the exit sheet.
     */
    private var mFontStyle: Int = AppPreferences.fontStyle
    private var mFontSize: Float = AppPreferences.fontSize
    /**
     * Scale factors that turn the stored font size and the screen frame size into sp, for example
     * 40 × 0.0005 × 1000 gives 20sp for the authors and 40 × 0.0004 × 1000 gives 16sp for the
     * title.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    private var mTextColor: Int = AppPreferences.textColor

    private var mBestFrameSizeScreen: Int by Delegates.notNull()
    private val imageBackground = AppPreferences.imageBackground

    /**
     * Both clients are lazy, and passing them to the BookDetailAdapter constructor in setAdapter
     * forces their creation at that point.
     */
    // The clients use the app's downloaded service-account file; without it they are built with no
    // credentials, so the reader opens and their calls fail on the callers' error paths.
    private val speechClient: TextToSpeechClient by lazy {
        try { createSpeechClient() } catch (e: IOException) {
            TextToSpeechClient.create(TextToSpeechSettings.newHttpJsonBuilder().setCredentialsProvider(NoCredentialsProvider.create()).build())
        }
    }
    private val translateClient: Translate by lazy {
        try { createTranslateClient() } catch (e: IOException) {
            TranslateOptions.newBuilder().setCredentials(NoCredentials.getInstance()).build().service
        }
    }

    companion object {
        /**
         * Both fields are assigned only when bookContents is non-null, and onViewCreated removes a
         * fragment that has neither (as one the system recreates), so callers must pass real book
         * contents.
         */
        fun newInstance(bookContents: BookContents?, itemBook: HorizontalModelBooksGenres): BookDetailFragment {
            val fragment = BookDetailFragment()
            if (bookContents != null) {
                fragment.mBookContents = bookContents
                fragment.mHorizontalModelBooksGenres = itemBook
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentBookDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the no-limits layout flag so this screen is laid out within the system bars.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment the system recreates has no book and is removed, as the exit button does.
        if (!::mHorizontalModelBooksGenres.isInitialized) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        if (imageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, mBinding.ivBackGround)
        } else
            mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroundColor))

        // Each book gets its own audio folder named by its identification; mkdir creates only the
        // last path segment, so the parent audio directory has to exist already.
        val mFile = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/book_data/audio/" + mHorizontalModelBooksGenres.identification)
        if (!mFile.exists())
            mFile.mkdir()

        val dir = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books"
        // The config file named by the genre item holds the last saved index and completion
        // percentage; if it is missing or fails to parse, both start at zero.
        val elementConfigurationBooks: ElementConfigurationBooksGenres? = try {
            ElementConfigurationBooksGenres.fromJson(File(dir, mHorizontalModelBooksGenres.config))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        elementConfigurationBooks?.let {
            mIndexSaved = it.savedIndex
            mPercentage = it.completedPercentage
        }
        if (elementConfigurationBooks == null) {
            mIndexSaved = 0
            mPercentage = 0
        }

        // The seek bar starts at the stored percentage before any new progress event comes in.
        mBinding.seekBar.progress = mPercentage
        mSpannableStringDataModel = ViewModelProvider(this)[SpannableStringDataModel::class.java]
        mBookDetailIndexDataModel = ViewModelProvider(this)[BookDetailIndexDataModel::class.java]
        mBookDetailIndexDataModel.getBookDetailIndexDataModel.observe(viewLifecycleOwner, { s ->
            val percentage = (s.toDouble() / mValueList.size.toDouble() * 100).roundToInt()
            // Only even percentages move the seek bar and trigger a write, so 15 (index 30 of 200)
            // is skipped and the config file is rewritten at most on every other percent step.
            if (percentage % 2 == 0) {
                mBinding.seekBar.progress = percentage
                // The file write runs on its own thread so disk I/O stays off the main thread.
                Thread { setConfigurationBooks(s, percentage) }.start()
            }
        })

        // The adapter and layout manager must exist before the first batch of passages is handed
        // to them below.
        setAdapter()

        GlobalScope.launch(Dispatchers.IO) {
            mValueList = ArrayList(mBookContents.content.values)
            // The first batch runs from index 0 through mIndexSaved + 15, so the saved position is
            // already loaded when the list scrolls to it; with a saved index of 40 that is up to
            // 56 passages.
            val dataDocument = setItemsDataLoad(0, mIndexSaved + 15)
            // The adapter may be touched only on the main thread, so the loaded batch is handed
            // over there.
            launch(Dispatchers.Main) { addItemsCells(dataDocument) }
        }

        // setUpObservation must run before setupAction, because the bookmark handler uses mItem
        // and mCollectionBookDataModel; setupFont sets mBestFrameSizeScreen, which showExit reads
        // later.
        setUpObservation()
        setupAction()
        initDialogFont()
        setupFont()
    }

    private fun setupAction() {
        mBinding.btnDismiss.setOnClickListener {
            it.pulse()
            showExit()
        }

        mBinding.imbSettingBook.setOnClickListener {
            it.pulse()
            mDialog.show()
        }

        mBinding.ibBookMark.setOnClickListener {
            it.pulse()
            // The icon follows the flipped local flag, and the same Item is passed to the view
            // model whichever state it now has.
            mIsSaved = !mIsSaved
            if (mIsSaved) mBinding.ibBookMark.setImageResource(R.drawable.ic_star_yellow)
            else mBinding.ibBookMark.setImageResource(R.drawable.ic_star_grey)

            mCollectionBookDataModel.setFavoriteBookDataItemsViewModel(mItem)
        }
    }

    private fun setupFont() {
        // Both header text sizes are the product of the stored size, a scale factor and the frame
        // size for this screen.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        mBinding.tvAuthors.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontMedium * mBestFrameSizeScreen))

        // The stored font style is an index into ModelFont.modes and must lie inside that list.
        val typeface = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        mBinding.tvAuthors.typeface = typeface
        mBinding.tvTitle.typeface = typeface
    }

    private fun setUpObservation() {
        // The Item is built from the genre model so the favourite lookup and toggle work on the
        // same book record.
        mItem = Item(
                mHorizontalModelBooksGenres.identification,
                mHorizontalModelBooksGenres.title,
                mHorizontalModelBooksGenres.authors,
                mHorizontalModelBooksGenres.icon,
                mHorizontalModelBooksGenres.json,
                mHorizontalModelBooksGenres.config
        )

        mCollectionBookDataModel = ViewModelProvider(this)[CollectionBookDataModel::class.java]
        // The bookmark icon starts from the favourite state the view model reports for this item.
        mIsSaved = mCollectionBookDataModel.isSavedFavorite(mItem)
        if (mIsSaved) mBinding.ibBookMark.setImageResource(R.drawable.ic_star_yellow)
        else mBinding.ibBookMark.setImageResource(R.drawable.ic_star_grey)
        val animFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)

        if (mItem.authors != null) {
            // Authors are shown vertically, one character per line
            val authors = StringBuilder()
            // Iterating a String yields its characters, so "Ann" becomes "A\nn\nn\n", with a
            // trailing line break.
            for (author in mItem.authors!!) {
                authors.append(author).append('\n')
            }
            mBinding.tvAuthors.text = authors
            mBinding.tvAuthors.startAnimation(animFadeOut)
        }

        mBinding.tvTitle.text = mItem.title
        mBinding.tvTitle.startAnimation(animFadeOut)
    }

    /**
     * Gathers passages for an inclusive index range. Indices past the end of mValueList are
     * skipped and null entries are dropped, so (0, 55) on a 30-passage book returns 30 items, and
     * a start larger than the end returns an empty list.
     */
    fun setItemsDataLoad(startElement: Int, endElement: Int): ArrayList<String> {
        val dataDocument = arrayListOf<String>()
        for (i in startElement..endElement) {
            if (i < mValueList.size) {
                mValueList[i]?.let { dataDocument.add(it) }
            }
        }
        return dataDocument
    }

    private fun setAdapter() {
        mBookDetailAdapter = BookDetailAdapter(requireContext(), mSpannableStringDataModel, mBookDetailIndexDataModel, speechClient, translateClient, mHorizontalModelBooksGenres.identification)
        // Vertical list without reverse layout, using the wrap-content variant of the linear
        // layout manager.
        mLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mBinding.rvBookDetail.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom)
            setHasFixedSize(true)
            layoutManager = mLayoutManager

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls are checked; the end counts as reached when the
                    // visible items plus the first visible position reach the item total, for
                    // example 6 + 50 >= 56.
                    if (dy > 0) {
                        mVisibleItemCount = mLayoutManager.childCount
                        mTotalItemCount = mLayoutManager.itemCount
                        mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

                        if (mVisibleItemCount + mPastVisibleItems >= mTotalItemCount) {
                            GlobalScope.launch(Dispatchers.IO) {
                                // Loading the next batch runs on an IO coroutine, so the scroll
                                // callback returns at once.
                                loadMoreItems(this)
                            }
                        }
                    }
                }
            })
            adapter = mBookDetailAdapter
        }
        // Puts the saved passage at the top of the list with no offset.
        mLayoutManager.scrollToPositionWithOffset(mIndexSaved, 0)
    }

    /**
     * Stores the reading position for this book. It writes only when the config file already
     * exists, and FileWriter truncates it, so the new JSON replaces the old contents completely.
     */
    @Synchronized
    private fun setConfigurationBooks(savedIndex: Int, completedPercentage: Int) {
        val saveConfig = File(Environment.getDataDirectory().toString()
                + "/data/com.dortarix.english15000wordwithpicture/data_root_book/element_configuration_books", mHorizontalModelBooksGenres.config)

        if (saveConfig.exists()) {
            val writer = FileWriter(saveConfig)
            try {
                val elementConfigurationBooks = ElementConfigurationBooksGenres(
                        identification = mHorizontalModelBooksGenres.identification,
                        savedIndex = savedIndex,
                        completedPercentage = completedPercentage
                )
                val elementFromJson = elementConfigurationBooks.toJson()
                writer.write(elementFromJson)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // The finally block flushes and closes the writer even when building or writing
                // the JSON throws.
                writer.flush()
                writer.close()
            }
        }
    }

    private fun initDialogFont() {
        // The settings dialog is built once here and only shown later, so every control writes its
        // change straight into mBookDetailAdapter, which setAdapter must have created first.
        mDialog = Dialog(requireContext())
        val dialogBinding: FragmentBooksSettingDialogBinding = FragmentBooksSettingDialogBinding.inflate(LayoutInflater.from(requireContext()))

        dialogBinding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seek: SeekBar) {

                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    Toast.makeText(context, "Progress is: " + seek.progress + "%", Toast.LENGTH_SHORT).show()
                    // Writing the system brightness setting needs the WRITE_SETTINGS permission
                    // granted by the user, otherwise Settings.System.putInt throws a
                    // SecurityException.
                    try {
                        Settings.System.putInt(context!!.contentResolver, Settings.System.SCREEN_BRIGHTNESS, seek.progress)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        )

        dialogBinding.imgDecreaseFontSize.setOnClickListener {
            // Font size steps are kept and applied by the adapter, not by this fragment.
            mBookDetailAdapter.decreaseFont()
        }

        dialogBinding.imgIncreaseFontSize.setOnClickListener {
            mBookDetailAdapter.increaseFont()
        }

        dialogBinding.btnWhile.setOnClickListener {
            // Each colour button passes a fixed ARGB hex string to the adapter.
            mBookDetailAdapter.setTextColor("#ffffffff")
        }

        dialogBinding.btnGrey.setOnClickListener {
            mBookDetailAdapter.setTextColor("#ff263238")
        }

        dialogBinding.btnYellow.setOnClickListener {
            mBookDetailAdapter.setTextColor("#ffff9800")
        }

        dialogBinding.btnViolet.setOnClickListener {
            mBookDetailAdapter.setTextColor("#ff7b1fa2")
        }

        //font
        val fontStyles = ModelFont.modes
        val adapter = CustomDropDownModelFontAdapter(requireContext(), fontStyles)
        dialogBinding.spSpinnerFont.adapter = adapter

        // The stored style selects the spinner entry, and its typeface is applied to the adapter
        // directly so the text matches before any spinner callback.
        var idFont = AppPreferences.fontStyle
        dialogBinding.spSpinnerFont.setSelection(idFont)
        var typeface = ResourcesCompat.getFont(requireContext(), fontStyles[idFont].raw)
        typeface?.let { mBookDetailAdapter.setFontStyle(it) }

        dialogBinding.spSpinnerFont.onItemSelectedListener = FontItemSelectedListener(fontStyles, this)

        //voice
        val fullVoiceList: ArrayList<ModelTextToSpeechConfig> = arrayListOf()
        val idLanguageModelVoiceBook = AppPreferences.languageModelVoiceIdBook
        val languageVoiceModes = ModelLanguageVoice.modes
        // The voice list is filled from the code of the stored language; a code outside these four
        // cases leaves the list empty.
        when (languageVoiceModes[idLanguageModelVoiceBook].code) {
            "en-AU" -> fullVoiceList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishAustralia))
            "en-GB" -> fullVoiceList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUK))
            "en-IN" -> fullVoiceList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishIndia))
            "en-US" -> fullVoiceList.addAll(ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS))
        }

        dialogBinding.spSpinnerVoiceType.adapter = CustomDropDownAdapterVoiceType(requireContext(), fullVoiceList)
        val idVoice = AppPreferences.languageModelTextToSpeechConfigIdBook
        dialogBinding.spSpinnerVoiceType.setSelection(idVoice)
        // The stored voice id is used as an index into fullVoiceList, so it must be valid for the
        // list chosen above.
        mBookDetailAdapter.setVoiceType(fullVoiceList.get(idVoice))
        dialogBinding.spSpinnerVoiceType.onItemSelectedListener = VoiceTypeItemSelectedListener(fullVoiceList, this)

        //language

        val languages: ArrayList<String> = arrayListOf()
        for (language in languageVoiceModes) {
            languages.add(language.name)
        }

        val languageAdapter = CustomDropDownAdapter(requireContext(), languages)
        dialogBinding.spSpinnerLanguage.adapter = languageAdapter

        val idLanguage = AppPreferences.languageModelVoiceIdBook
        dialogBinding.spSpinnerLanguage.setSelection(idLanguage)
        // The language listener gets the same fullVoiceList instance that backs the voice
        // spinner's adapter and listener.
        dialogBinding.spSpinnerLanguage.onItemSelectedListener = LanguageVoiceItemSelectedListener(fullVoiceList, languageVoiceModes)

        //spinnerSpeakRate
        val speakingRates = SpeakingRate.getConfig()
        val speakingRateNames: ArrayList<String> = arrayListOf()
        for (rate in speakingRates) {
            speakingRateNames.add(rate.setName)
        }

        val speakingRateAdapter = CustomDropDownAdapter(requireContext(), speakingRateNames)
        dialogBinding.spSpinnerSpeakingRate.adapter = speakingRateAdapter

        val idSpeakingRateBook: Int = AppPreferences.speakingRateIdBook
        // The stored rate id indexes SpeakingRate.config, and that rate is pushed to the adapter
        // at once so speech uses it before any spinner change.
        val rate = speakingRates[idSpeakingRateBook].rate
        mBookDetailAdapter.setSpeech(rate)

        dialogBinding.spSpinnerSpeakingRate.setSelection(idSpeakingRateBook)
        dialogBinding.spSpinnerSpeakingRate.onItemSelectedListener = SpeakingRateItemSelectedListener(speakingRates, this)

        val isDarkModeBook = AppPreferences.darkModeIdBook

        // Dark mode sets the header colours, the outer background and the adapter flag together,
        // so the list and the header stay in the same theme.
        if (isDarkModeBook) {
            mBinding.tvAuthors.setTextColor(Color.parseColor("#fffafafa"))
            mBinding.tvTitle.setTextColor(Color.parseColor("#fffafafa"))
            mBinding.bgOuter.setBackgroundColor(Color.parseColor("#ff212121"))
            mBookDetailAdapter.setDarkMode(true)
        } else {
            mBinding.tvAuthors.setTextColor(Color.parseColor("#ff212121"))
            mBinding.tvTitle.setTextColor(Color.parseColor("#ff212121"))
            mBinding.bgOuter.setBackgroundColor(Color.parseColor("#F0F8FF"))
            mBookDetailAdapter.setDarkMode(false)
        }
        dialogBinding.swNightMode.isChecked = isDarkModeBook

        dialogBinding.swNightMode.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.darkModeIdBook = isChecked
            if (isChecked) {
                mBinding.tvAuthors.setTextColor(Color.parseColor("#fffafafa"))
                mBinding.tvTitle.setTextColor(Color.parseColor("#fffafafa"))
                mBinding.bgOuter.setBackgroundColor(Color.parseColor("#ff212121"))
                mBookDetailAdapter.setDarkMode(true)
            } else {
                mBinding.tvAuthors.setTextColor(Color.parseColor("#ff212121"))
                mBinding.tvTitle.setTextColor(Color.parseColor("#ff212121"))
                mBinding.bgOuter.setBackgroundColor(Color.parseColor("#F0F8FF"))
                mBookDetailAdapter.setDarkMode(false)
            }
        }

        mDialog.setCancelable(true)
        mDialog.setContentView(dialogBinding.root)
        // The dialog window exists once setContentView has run; it is anchored at the top left
        // with a 100-pixel offset, then sized to the full screen width and height.
        val mLayoutParams = mDialog.window!!.attributes
        mLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
        mLayoutParams.x = 100
        mLayoutParams.y = 100
        mDialog.window!!.attributes = mLayoutParams
        mDialog.window!!.setLayout(getScreenWidth(requireActivity()), getScreenHeight(requireActivity()))
    }

    private fun showExit() {
        // Asks whether to leave the book. Continue only closes the sheet, and Exit also removes
        // this fragment.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogBinding = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        // Translated labels replace the layout text only when the translator returns a value;
        // otherwise the layout defaults stay.
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let { dialogBinding.tvTitle.text = it }
        dialogBinding.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let { dialogBinding.btnContinue.text = it }

        dialogBinding.btnExit.setOnClickListener {
            // The removal is skipped when the fragment is no longer attached, but the sheet is
            // dismissed in both cases.
            if(activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this)
                    .commit()
            }
            bottomSheetDialog.dismiss()
        }

        // Sizes use mBestFrameSizeScreen from setupFont, and the colour comes from the preference
        // read when the fragment was constructed.
        dialogBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        dialogBinding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        dialogBinding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))

        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        dialogBinding.tvTitle.typeface = typeface
        dialogBinding.btnContinue.typeface = typeface
        dialogBinding.btnExit.typeface = typeface

        dialogBinding.tvTitle.setTextColor(mTextColor)
        dialogBinding.btnContinue.setTextColor(mTextColor)
        dialogBinding.btnExit.setTextColor(mTextColor)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }
}
