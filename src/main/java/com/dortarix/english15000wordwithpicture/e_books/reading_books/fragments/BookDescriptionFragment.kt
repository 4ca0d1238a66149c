/*
 * Shows one book's description screen: its cover, authors, title, description and difficulty
 * level, styled with the font, text size, text colour and background held in AppPreferences.
 * onViewCreated gets horizontalModel back if needed, hides the tab layout and measures the screen.
 * It then applies the background, starts loading the book's JSON file on the IO dispatcher,
 * applies fonts and reads the favourite state. Only after the Book is parsed do setupTextView and
 * setupActions run on the main thread, so the buttons get listeners only once a book has loaded.
 * Reading opens BookDetailFragment on top; finishing removes this fragment and shows the tab
 * layout again.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.e_books.common.contracts.EbooksContracts
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.Book
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.Item
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookDescriptionOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.CollectionBookDataModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookDescriptionFragment() : Fragment() {

    private lateinit var binding: FragmentBookDescriptionOfModuleReadingBooksBinding

    private lateinit var book: Book
    private lateinit var horizontalModel: HorizontalModel
    private lateinit var item: Item
    private lateinit var collectionBookDataModel: CollectionBookDataModel

    private var onTabLayout: EbooksContracts.OnTabLayout? = null
    private var onRateApp: EbooksContracts.OnRateApp? = null

    /**
     * Both delegates throw IllegalStateException if read before onViewCreated assigns them.
     */
    private var screenWidth: Int by Delegates.notNull()
    private var bestFrameSizeScreen: Int by Delegates.notNull()

    /**
     * fontStyle, fontSize and textColor are read from AppPreferences once, when the fragment
     * object is built, so later preference changes reach only new instances.
     */
    private val fontSettings = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * For example, with fontSize 40 and bestFrameSizeScreen 1000, authors get 40 × 0.0005 × 1000 =
     * 20sp and the other labels 40 × 0.0004 × 1000 = 16sp.
     */
    private val fontBigScale = 0.0005f
    private val fontMediumScale = 0.0004f

    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Assigned in setupObservation and flipped on each bookmark tap.
     */
    private var isSaved by Delegates.notNull<Boolean>()

    companion object {
        // horizontalModel is assigned here, and kept as JSON in the arguments, from which a
        // fragment recreated by the system takes it back; initData and setupObservation read it
        // in onViewCreated.
        fun newInstance(itemBook: HorizontalModel): BookDescriptionFragment {
            val fragment = BookDescriptionFragment()
            fragment.horizontalModel = itemBook
            fragment.arguments = Bundle().apply { putString("horizontalModel", itemBook.toJson()) }
            return fragment
        }
    }

    /**
     * Marks the item as recently read, then adds BookDetailFragment over this one with the loaded
     * book's contents. Because it uses add and no back stack entry, this fragment stays
     * underneath.
     */
    private fun onReadBookClicked(view: View) {

        collectionBookDataModel.toggleRecentlyBook(
            item
        )
        val genresModel = BookDetailFragment.newInstance(
            book.bookContents,
            horizontalModel,
            item
        )
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.shared_slide_in,
            R.anim.shared_fade_out
        ).add(
            R.id.container_book_description_fragment, genresModel
        ).commit()
    }

    /**
     * The star icon follows the local flag after flipping, not a fresh read from the view model.
     */
    private fun onBookmarkClicked(view: View) {
        view.pulse()
        isSaved = !isSaved
        val iconResId = if (isSaved) R.drawable.ic_star_yellow else R.drawable.ic_star_grey
        binding.ibBookMark.setImageResource(iconResId)
        collectionBookDataModel.toggleFavoriteBook(item)
    }

    /**
     * onDestroy also calls show, so the tab layout is shown again whether or not the fragment
     * leaves through this button.
     */
    private fun onFinishClicked(view: View) {
        onTabLayout?.show()
        onRateApp?.onRateApp()
        view.pulse()
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.shared_slide_out,
            R.anim.shared_fade_out
        ).remove(this@BookDescriptionFragment).commit()
    }


    private fun initData() {
        // The JSON file name comes from horizontalModel.json. If the file is absent, no coroutine
        // starts, so the text views stay empty and no click listeners are set.
        val directory =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_e_book/json"
        val file = File(directory, horizontalModel.json)
        if (file.exists()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Runs off the main thread; a null result from fromJson ends the coroutine here,
                // and book stays uninitialised.
                book = Book.fromJson(file) ?: return@launch
                withContext(Dispatchers.Main) {
                    setupTextView()
                    setupActions()
                }
            }
        }
    }

    /**
     * fontStyle indexes ModelFont.modes, so a value outside that list's range throws. Authors use
     * the larger scale; the other four labels share the medium one.
     */
    private fun setupFont() {
        val fontFamily = ResourcesCompat.getFont(
            requireContext(),
            fontSettings[fontStyle].raw
        )
        listOf(
            binding.tvAuthors,
            binding.tvTitle,
            binding.tvDescription,
            binding.tvTitleLevel,
            binding.tvDifficultyLevel
        ).forEach {
            it.typeface = fontFamily
            it.setTextColor(textColor)
        }
        binding.tvAuthors.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBigScale * bestFrameSizeScreen
        )
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMediumScale * bestFrameSizeScreen
        )
        binding.tvDescription.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMediumScale * bestFrameSizeScreen
        )
        binding.tvTitleLevel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMediumScale * bestFrameSizeScreen
        )
        binding.tvDifficultyLevel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMediumScale * bestFrameSizeScreen
        )

    }

    private fun setupBackground() {
        // A colour other than white takes priority. A null or white colour falls back to the saved
        // wallpaper image, and if that is null or empty the layout keeps its own background.
        if (colorBackground == null || colorBackground == Color.WHITE) {
            if (!imageBackground.isNullOrEmpty()) {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        } else {
            binding.clRoot.setBackgroundColor(colorBackground)
        }
    }

    private fun setupObservation() {
        // This Item is the key passed to the view model for the favourite and recently-read lists.
        item = Item(
            horizontalModel.identification,
            horizontalModel.title,
            horizontalModel.authors,
            horizontalModel.icon,
            horizontalModel.json,
            horizontalModel.config
        )
        // ViewModelProvider(this) scopes the view model to this fragment instance, not to the
        // activity.
        collectionBookDataModel = ViewModelProvider(
            this
        ).get(
            CollectionBookDataModel::class.java
        )
        // Read synchronously here so the star shows the stored state before any tap can flip it.
        isSaved = collectionBookDataModel.isFavorite(item)
        val iconResId = if (isSaved) R.drawable.ic_star_yellow else R.drawable.ic_star_grey
        binding.ibBookMark.setImageResource(iconResId)
    }

    internal fun setupActions() {
        binding.ibFinish.setOnClickListener { onFinishClicked(it) }
        binding.ibBookMark.setOnClickListener { onBookmarkClicked(it) }
        binding.frReadBook.setOnClickListener { onReadBookClicked(it) }
    }

    @SuppressLint("SetTextI18n")
    internal fun setupTextView() {

        // One Animation object is started on all five views in turn.
        val fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.shared_fade_out)

        SetImageViewBooksGenres.sharedInstance
            .setImageViewBooksGenres(book.volumeInfo.imageLinks.smallThumbnail, binding.ivBook)

        binding.ivBook.startAnimation(fadeOut)

        // Several authors are shown one per line; null authors give an empty label.
        binding.tvAuthors.text = book.volumeInfo.authors?.joinToString(separator = "\n") ?: ""
        binding.tvAuthors.startAnimation(fadeOut)

        binding.tvTitle.text = book.volumeInfo.title
        binding.tvTitle.startAnimation(fadeOut)

        binding.tvDescription.text = book.volumeInfo.description ?: "to be continued..."
        binding.tvDescription.startAnimation(fadeOut)

        binding.tvDifficultyLevel.text = book.volumeInfo.difficultyLevel
        binding.tvDifficultyLevel.startAnimation(fadeOut)
    }

    /**
     * Each host contract is optional. If the context does not implement one, its field stays null
     * and the safe calls elsewhere skip it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            if (context is EbooksContracts.OnTabLayout) {
                this.onTabLayout = context
                Log.d("FragmentLifecycle", "OnTabLayout interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnTabLayout interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnTabLayout interface: ${e.message}")
        }

        try {
            if (context is EbooksContracts.OnRateApp) {
                this.onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }
    }

    /**
     * Restores the tab layout even when the fragment is destroyed by other means than the finish
     * button.
     */
    override fun onDestroy() {
        super.onDestroy()
        onTabLayout?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentBookDescriptionOfModuleReadingBooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After newInstance the field is already set. After recreation by the system it is rebuilt
        // from the saved JSON, and the double-bang calls throw if the argument is missing or does
        // not parse.
        if (!::horizontalModel.isInitialized)
            horizontalModel = HorizontalModel.fromJson(requireArguments().getString("horizontalModel")!!)!!
        onTabLayout?.hide()
        screenWidth = requireActivity().getScreenWidth()
        // Must be assigned before setupFont, which multiplies every text size by it.
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()
        setupBackground()
        // The loaded results are posted to the main dispatcher, so they run only after
        // onViewCreated returns. That means setupObservation has already set item, the view model
        // and isSaved before the click listeners exist.
        initData()
        setupFont()
        setupObservation()
    }

}
