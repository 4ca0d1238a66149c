/*
 * Shows a mixed list of word flashcards, native ads and loading rows in a RecyclerView. Each row's
 * layout is chosen from the runtime class of its element in dataList: OtherLanguageData,
 * EnglishData, NativeAd, or anything else, including null. onCreateViewHolder inflates the layout
 * and records the parent's frame size in closeFrameSizeView. onBindViewHolder then dispatches to a
 * handler that fills one of the two word layouts through a parallel set of overloaded setup
 * methods, one set per binding type. Text sizes scale with that frame size. Font size, typeface
 * and colour are read once from AppPreferences when the adapter is built, so a preference change
 * applies only to an adapter built afterwards. dataList is the caller's own list, and addData,
 * addLoadingView and removeLoadingView change it in place and report each change with
 * notifyItemInserted or notifyItemRemoved.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishData
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageData
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.R
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding.ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.InternetImage
import com.google.android.gms.ads.nativead.NativeAd

import java.net.URL

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope

/**
 * dataList is used directly, not copied, so any change the caller makes to it outside the public
 * methods below also needs its own notify call. mContext is the context handed to the font modes
 * when typefaces are applied.
 */
class NotificationsOnLockFullScreenAdapter(
    private val mContext: Context,
    private val dataList: MutableList<Any?>,
    private val activity: Activity,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View Types
    object ViewType {
        /**
         * The four codes must stay distinct, because getItemViewType returns them and both
         * onCreateViewHolder and onBindViewHolder branch on the same values.
         */
        const val MULTI_LANGUAGE_DATA = 0
        const val ENGLISH_DATA = 1
        const val ADS = 2
        const val LOADING = 3
    }

    /**
     * Holds the inflated binding, but onBindViewHolder does not read this field; it builds a fresh
     * binding over the same itemView instead.
     */
    inner class ItemViewHolderMultiLanguageData(val binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolderEnglishData(val binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolderAds(val binding: ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolderLoading(val binding: ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding) :
        RecyclerView.ViewHolder(binding.root)

    //region Properties and Initialization
    private val modelFont = ModelFont.modes
    /**
     * modelFont is indexed with fontStyle in both applyTypeface methods, and both values are
     * captured once, at construction.
     */
    private val fontStyle = AppPreferences.fontStyle
    //endregion

    //region Companion Object
    companion object {
        private const val TAG = "NotificationsOnLockFullScreenAdapter"
    }
    //endregion

    //region Properties
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Written in onCreateViewHolder and read by both applyFontAndSize methods. Delegates.notNull
     * makes a read before the first holder is created throw IllegalStateException, which
     * RecyclerView's create-before-bind order avoids. Each new holder overwrites the value, so
     * later binds size text from the most recent parent measurement.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * A single player object is shared by every card, and each speaker button sends its audio to
     * it.
     */
    private val playAudio = PlayAudio.sharedInstance
    /**
     * These are tier factors for text size: fontBig is used for the word, fontMedium for the
     * translation, and fontSmall for every other text view.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    private val fontSmaller = 0.0001f
    //endregion

    //region Lifecycle Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Measured on the parent RecyclerView before inflating, so the value is already present
        // when the first bind of this holder computes text sizes.
        closeFrameSizeView = parent.bestFrameSizeView()
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.MULTI_LANGUAGE_DATA -> createMultiLanguageDataViewHolder(layoutInflater, parent)
            ViewType.ENGLISH_DATA -> createEnglishDataViewHolder(layoutInflater, parent)
            ViewType.ADS -> createAdsViewHolder(layoutInflater, parent)
            ViewType.LOADING -> createLoadingViewHolder(layoutInflater, parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Create View Holder method
    private fun createMultiLanguageDataViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves attaching to RecyclerView, which adds the item
        // view to itself when the holder is laid out.
        val binding =
            ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return ItemViewHolderMultiLanguageData(binding)
    }

    private fun createEnglishDataViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return ItemViewHolderEnglishData(binding)
    }

    private fun createAdsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return ItemViewHolderAds(binding)
    }

    private fun createLoadingViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding =
            ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return ItemViewHolderLoading(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading placeholders are stored as null, so their rows return here with no text set on
        // them.
        val item = dataList[position] ?: return // Return early if item is null
        // Branches on the holder's view type, which getItemViewType derived from this same
        // element, so the cast in each handler matches the element's class.
        when (holder.itemViewType) {
            ViewType.MULTI_LANGUAGE_DATA -> handleMultiLanguageData(holder, item)
            ViewType.ENGLISH_DATA -> handleEnglishData(holder, item)
            ViewType.ADS -> handleAds(holder, item)
            ViewType.LOADING -> handleLoading(holder)
        }
    }

    private fun handleMultiLanguageData(holder: RecyclerView.ViewHolder, item: Any) {
        val data = item as OtherLanguageData
        // bind() wraps the holder's existing views in a new binding object; it points at the same
        // views as holder.binding.
        val binding =
            ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding.bind(holder.itemView)
        bind(binding, data)
    }

    private fun handleEnglishData(holder: RecyclerView.ViewHolder, item: Any) {
        val data = item as EnglishData
        val binding =
            ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding.bind(holder.itemView)
        bind(binding, data)
    }

    private fun handleAds(holder: RecyclerView.ViewHolder, item: Any) {
        val binding =
            ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding.bind(holder.itemView)
    }

    /**
     * This is reached only for a non-null element that is none of the three known classes, because
     * null elements return earlier in onBindViewHolder.
     */
    private fun handleLoading(holder: RecyclerView.ViewHolder) {
        val binding =
            ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding.bind(holder.itemView)
        binding.loading.text = "Loading..."
    }

    override fun getItemCount(): Int {
        // The count includes ads and null placeholders, since every element of dataList is one
        // row.
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, and null or any other class falls through to LOADING. For
        // example, a NativeAd element gives 2 (ADS), and a null placeholder gives 3.
        return when (dataList[position]) {
            is OtherLanguageData -> ViewType.MULTI_LANGUAGE_DATA
            is EnglishData -> ViewType.ENGLISH_DATA
            is NativeAd -> ViewType.ADS
            else -> ViewType.LOADING
        }
    }
    //endregion

    private fun bind(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        otherLanguageData: OtherLanguageData
    ) {
        // Setup Word name
        setupWordName(binding, otherLanguageData)
        // Image carousel
        setupImageCarousel(binding, otherLanguageData)
        // Part Of Speech
        setupPronunciation(binding, binding.tvPronounce, otherLanguageData.partOfSpeech)
        // Description and Examples
        setupDefinitionAndExamples(
            binding, binding.tvDescription, binding.tvTitleDescription,
            binding.tvExample, binding.tvTitleExample, otherLanguageData
        )
        // IPA (pronunciation)
        setupPhoneticTranscription(
            binding, binding.tvIpa, otherLanguageData
        )
        // Word Translation
        otherLanguageData.translate.let {
            // Like the other setup steps, this overwrites both the text and the visibility of its
            // views, so a recycled holder keeps nothing from the word it showed before.
            setupTranslation(binding, binding.tvWordTranslate, it)
        }
        // Setup audio buttons
        setupAudioButtons(
            binding, binding.btnSpeaker, otherLanguageData
        )

        // Set index for number of words
        binding.tvPages.text = (dataList.indexOfFirst { it === otherLanguageData } + 1).toString()

        // Application of fonts and sizes
        applyFontAndSize(binding)
        // The page label set just above is the element's 1-based index, found by identity (===)
        // over the whole list, so ads and placeholders before it are counted. For example, an
        // OtherLanguageData at index 2, after an ad and another card, shows "3". The search is
        // linear, and two equal but distinct objects still get their own numbers.
        applyTypeface(binding)
        applyTextColor(binding)
    }

    private fun setupWordName(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        item: OtherLanguageData
    ) {
        binding.tvWord.text = item.word
    }

    private fun setupImageCarousel(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        item: OtherLanguageData
    ) {
        // When images is null the carousel is given an empty list, so a recycled holder does not
        // show the images from the word it was bound to before.
        val allImages = createImageList(item.images?.filterNotNull(), null)
        // filterNotNull drops null entries first, so an image list such as [a, null, b] becomes
        // two carousel items.
        initCarouselBasic(allImages, binding.carouselBasic)
    }

    private fun setupPronunciation(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        tvPronounce: TextView,
        pronounce: String?
    ) {
        tvPronounce.text = pronounce
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift between
        // cards with and without a part of speech. The text shown here is the item's partOfSpeech.
        tvPronounce.visibility =
            if (pronounce != null && pronounce.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun setupDefinitionAndExamples(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        tvDescription: TextView,
        tvTitleDescription: TextView,
        tvExample: TextView,
        tvTitleExample: TextView,
        item: OtherLanguageData
    ) {
        // Setup Description
        val description = item.description
        tvDescription.text = description
        val descriptionVisibility =
            if (!description.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        // The title takes the same visibility as the body, so a heading never shows above an empty
        // section.
        tvDescription.visibility = descriptionVisibility
        tvTitleDescription.visibility = descriptionVisibility

        // Setup Examples
        val formattedExamples = item.examples?.joinToString("\n") { example ->
            "- ${Html.fromHtml(example?.trim(), Html.FROM_HTML_MODE_COMPACT)}"
        }
        // Each example is trimmed and passed through Html.fromHtml to drop its markup. The string
        // template then turns it back into plain text, so styling such as bold is lost. Lines are
        // prefixed "- " and joined by newlines. For example, [" <b>go</b> home ", "run"] gives "-
        // go home\n- run". An empty list gives "", which hides both the text and its title.
        tvExample.text = formattedExamples
        val exampleVisibility =
            if (!formattedExamples.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        tvExample.visibility = exampleVisibility
        tvTitleExample.visibility = exampleVisibility
    }

    private fun setupPhoneticTranscription(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        tvIpa: TextView,
        item: OtherLanguageData
    ) {
        // A null ipa becomes "", and visibility is judged from the text actually set on the view.
        tvIpa.text = item.ipa ?: ""
        tvIpa.visibility = if (tvIpa.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun setupTranslation(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        tvWordTranslate: TextView,
        englishWordTranslate: String?
    ) {
        // A null translation shows the fallback text in italic. An empty string shows as empty but
        // is also italic, since isNullOrEmpty covers both cases. The view stays visible either
        // way.
        tvWordTranslate.text = englishWordTranslate ?: "No translation available"
        tvWordTranslate.setTypeface(
            null,
            if (englishWordTranslate.isNullOrEmpty()) Typeface.ITALIC else Typeface.NORMAL
        )
        tvWordTranslate.visibility = View.VISIBLE
    }

    private fun setupAudioButtons(
        binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding,
        btnSpeaker: Button,
        item: OtherLanguageData
    ) {
        // Handle audio play click
        btnSpeaker.setOnClickListener { view ->
            view.pulse()
            // The listener is replaced on each bind and captures this item, so a recycled button
            // plays the current word. When audio is null, a tap only runs the pulse animation.
            item.audio?.let { audio ->
                playAudio.playAudio(audio)
            }
        }
    }

    private fun applyFontAndSize(binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding) {
        // The size in sp is the user font size times the tier factor times the frame size. For
        // example, with fontSize 50, fontBig 0.0004 and a frame of 1000, the result is 50 * 0.0004
        // * 1000 = 20sp.
        binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        // With the same numbers as above, the translation gets 50 * 0.0003 * 1000 = 15sp, and
        // every smaller view below gets 50 * 0.0002 * 1000 = 10sp.
        binding.tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvPronounce.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvIpa.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvTitleDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvTitleExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
    }

    private fun applyTypeface(binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding) {
        // Buttons fit in a List<TextView> because Button extends TextView. tvSearch gets the
        // typeface here but is not in applyTextColor's list.
        val viewsToUpdate = listOf<TextView>(
            binding.tvWord,
            binding.tvWordTranslate,
            binding.tvPronounce,
            binding.tvIpa,
            binding.tvTitleDescription,
            binding.tvDescription,
            binding.tvTitleExample,
            binding.tvExample,
            binding.tvSearch,
            binding.btnAlreadyKnew,
            binding.btnShouldLearn,
            binding.tvPages,
        )

        // fontStyle selects one entry of the font modes, and that entry applies itself to each
        // view using the adapter's context.
        val typeface = modelFont[fontStyle]
        viewsToUpdate.forEach { view -> typeface.setTypeface(mContext, view) }
    }

    private fun applyTextColor(binding: ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding) {
        // Set text color for all views
        val viewsToUpdate = listOf(
            binding.tvWord,
            binding.tvWordTranslate,
            binding.tvPronounce,
            binding.tvIpa,
            binding.tvTitleDescription,
            binding.tvDescription,
            binding.tvTitleExample,
            binding.tvExample,
            binding.btnAlreadyKnew,
            binding.btnShouldLearn,
            binding.tvPages
        )
        // tvSearch is not in this list, so it keeps the colour it was inflated with.
        viewsToUpdate.forEach { it.setTextColor(textColor) }
    }

    private fun bind(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        item: EnglishData
    ) {
        // Setup Word name
        setupWordName(binding, item)
        // Image carousel
        setupImageCarousel(binding, item)
        // Part Of Speech
        setupPronunciation(binding, binding.tvPronounce, item.partOfSpeech)
        // Description and Examples
        setupDefinitionAndExamples(
            binding, binding.tvDescription, binding.tvTitleDescription,
            binding.tvExample, binding.tvTitleExample, item
        )
        // IPA (pronunciation)
        setupPhoneticTranscription(binding, binding.tvIpaUS, binding.tvIpaUK, item)
        // Word Translation
        item.translate.let {
            // Same order as the other-language bind, except that IPA and audio each fill a US view
            // and a UK view. The page label is computed the same way.
            setupTranslation(binding, binding.tvWordTranslate, it)
        }
        // Setup audio buttons
        setupAudioButtons(binding, binding.btnUSSpeaker, binding.btnUKSpeaker, item)

        // Set index for number of words
        binding.tvPages.text = (dataList.indexOfFirst { it === item } + 1).toString()

        // Application of fonts and sizes
        applyFontAndSize(binding)
        // Size, typeface and colour are reapplied on every bind, so each card reflects the frame
        // size from the latest onCreateViewHolder call.
        applyTypeface(binding)
        applyTextColor(binding)
    }

    private fun setupWordName(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        item: EnglishData
    ) {
        binding.tvWord.text = item.word
    }

    private fun setupImageCarousel(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        item: EnglishData
    ) {
        // As in the other layout, a null image list sets empty data, so images from an earlier
        // bind do not remain on a reused holder.
        val allImages = createImageList(item.images?.filterNotNull(), null)
        initCarouselBasic(allImages, binding.carouselBasic)
    }

    private fun setupPronunciation(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        tvPronounce: TextView,
        pronounce: String?
    ) {
        tvPronounce.text = pronounce
        tvPronounce.visibility =
            if (pronounce != null && pronounce.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun setupDefinitionAndExamples(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        tvDescription: TextView,
        tvTitleDescription: TextView,
        tvExample: TextView,
        tvTitleExample: TextView,
        item: EnglishData
    ) {
        // Setup Description
        val description = item.description
        tvDescription.text = description
        val descriptionVisibility =
            if (!description.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        tvDescription.visibility = descriptionVisibility
        tvTitleDescription.visibility = descriptionVisibility

        // Setup Examples
        val formattedExamples = item.examples?.joinToString("\n") { example ->
            "- ${Html.fromHtml(example?.trim(), Html.FROM_HTML_MODE_COMPACT)}"
        }
        tvExample.text = formattedExamples
        val exampleVisibility =
            if (!formattedExamples.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        tvExample.visibility = exampleVisibility
        tvTitleExample.visibility = exampleVisibility
    }

    private fun setupPhoneticTranscription(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        tvIpaUS: TextView,
        tvIpaUK: TextView,
        item: EnglishData
    ) {
        // The US and UK lines are hidden independently. A word with only ipaEnGb therefore shows
        // the UK line and leaves a blank space where the US line would be.
        tvIpaUS.text = item.ipaEnUs ?: ""
        tvIpaUS.visibility = if (tvIpaUS.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE

        tvIpaUK.text = item.ipaEnGb ?: ""
        tvIpaUK.visibility = if (tvIpaUK.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun setupTranslation(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        tvWordTranslate: TextView,
        englishWordTranslate: String?
    ) {
        tvWordTranslate.text = englishWordTranslate ?: "No translation available"
        tvWordTranslate.setTypeface(
            null,
            if (englishWordTranslate.isNullOrEmpty()) Typeface.ITALIC else Typeface.NORMAL
        )
        tvWordTranslate.visibility = View.VISIBLE
    }

    private fun setupAudioButtons(
        binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding,
        ivUsSpeaker: Button,
        ivUkSpeaker: Button,
        item: EnglishData
    ) {
        // US pronunciation
        ivUsSpeaker.setOnClickListener { view ->
            view.pulse()
            // Each button captures its own audio field, so a missing audioEnUs stops playback only
            // for the US button; the pulse still runs on tap.
            item.audioEnUs?.let { audio ->
                playAudio.playAudio(audio)
            }
        }
        // UK pronunciation
        ivUkSpeaker.setOnClickListener { view ->
            view.pulse()
            item.audioEnGb?.let { audio ->
                playAudio.playAudio(audio)
            }
        }
    }

    private fun applyFontAndSize(binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding) {
        // Same formula as the other-language card, with one more fontSmall line for the second IPA
        // view. For example, fontSize 40 and a frame of 900 give 40 * 0.0004 * 900 = 14.4sp for
        // the word.
        binding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvPronounce.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvIpaUK.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvTitleDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvTitleExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
        binding.tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * (fontSmall) * closeFrameSizeView)
    }

    private fun applyTypeface(binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding) {
        val viewsToUpdate = listOf<TextView>(
            binding.tvWord,
            binding.tvWordTranslate,
            binding.tvPronounce,
            binding.tvIpaUS,
            binding.tvIpaUK,
            binding.tvTitleDescription,
            binding.tvDescription,
            binding.tvTitleExample,
            binding.tvExample,
            binding.tvSearch,
            binding.btnAlreadyKnew,
            binding.btnShouldLearn,
            binding.tvPages,
        )

        val typeface = modelFont[fontStyle]
        viewsToUpdate.forEach { view -> typeface.setTypeface(mContext, view) }
    }

    private fun applyTextColor(binding: ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding) {
        // Set text color for all views
        val viewsToUpdate = listOf(
            binding.tvWord,
            binding.tvWordTranslate,
            binding.tvPronounce,
            binding.tvIpaUS,
            binding.tvIpaUK,
            binding.tvTitleDescription,
            binding.tvDescription,
            binding.tvTitleExample,
            binding.tvExample,
            binding.btnAlreadyKnew,
            binding.btnShouldLearn,
            binding.tvPages
        )
        // As in the other layout, tvSearch is styled but not recoloured.
        viewsToUpdate.forEach { it.setTextColor(textColor) }
    }

    //region Public Methods
    fun addData(data: Any?) {
        // A null argument is ignored, so nulls enter the list only through addLoadingView. New
        // data goes to the end, after any null placeholder. removeLoadingView checks only the last
        // element, so a placeholder left in front of new data stays in the list.
        data?.let {
            dataList.add(it)
            // After the add, size - 1 is the new element's index; for example, a list grown to 4
            // reports an insertion at 3.
            notifyItemInserted(dataList.size - 1)
        }
    }

    fun getItemAtPosition(position: Int): Any? {
        // Returns null both for an index outside the list and for a loading placeholder, so
        // callers cannot tell the two cases apart.
        return dataList.getOrNull(position)
    }

    fun addLoadingView() {
        // null is the placeholder marker, which getItemViewType maps to LOADING. Each call adds
        // one more placeholder, and each removeLoadingView call removes at most one.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun removeLoadingView() {
        // For example, a list of 5 that ends in null removes index 4. After the removal the size
        // is 4, which is that removed index, and that is what notifyItemRemoved receives.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }
    //endregion

    private fun createImageList(
        editedImages: List<String>?, internetImages: List<InternetImage>?,
    ): List<CarouselItem> {
        // Every edited image string is added first, then at most four internet images. Edited
        // images and internet links fill different constructor slots of CarouselItem. Both callers
        // in this adapter pass null for internetImages, so their carousels hold only the edited
        // images.
        val allImages = mutableListOf<CarouselItem>()

        editedImages?.forEach { image ->
            allImages.add(CarouselItem(null, null, null, null, image, null))
        }

        // take(4) runs before the filter, so the limit counts invalid links too. If two of the
        // first four links are invalid, only two images are added, even when later links are
        // valid.
        internetImages?.take(4)?.filter { image -> image.link.isValid() }?.forEach { image ->
            allImages.add(CarouselItem(image.link, null, null, null, null, null))
        }

        return allImages
    }

    /**
     * Returns false for null and for any string that URL cannot parse, such as one without a
     * protocol. It also returns false for a string whose toURI call fails, such as a path
     * containing a space. Exceptions are caught and never reach the caller.
     */
    private fun String?.isValid(): Boolean {
        return try {
            this?.let { URL(it).toURI() } != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reconfigures every carousel option on each bind, because holders are reused across words,
     * and then hands the carousel the image list.
     */
    private fun initCarouselBasic(
        imageList: List<CarouselItem>,
        carousel: ImageCarousel
    ) {
        // with(carousel.context) makes this@with the Context that Utils.dpToPx and spToPx convert
        // against, while apply makes the carousel the receiver for the property assignments.
        with(carousel.context) {
            carousel.apply {
                carouselPadding = Utils.dpToPx(0, this@with)
                carouselPaddingStart = Utils.dpToPx(0, this@with)
                carouselPaddingTop = Utils.dpToPx(0, this@with)
                carouselPaddingEnd = Utils.dpToPx(0, this@with)
                carouselPaddingBottom = Utils.dpToPx(0, this@with)

                // Top shadow
                showTopShadow = true
                topShadowAlpha = 0.02f
                // Sizes are given in dp or sp and converted to pixels for the current screen, so
                // the 32 dp top shadow and 64 dp bottom shadow keep their physical size across
                // densities.
                topShadowHeight = Utils.dpToPx(32, this@with)

                // Bottom shadow
                showBottomShadow = true
                bottomShadowAlpha = 0.02f
                bottomShadowHeight = Utils.dpToPx(64, this@with)

                // Caption
                showCaption = true
                captionMargin = Utils.dpToPx(0, this@with)
                captionTextSize = Utils.spToPx(14, this@with)

                // Indicator
                showIndicator = true
                indicatorMargin = Utils.dpToPx(0, this@with)

                // Navigation button
                showNavigationButtons = true

                // Image scaling and colors
                imageScaleType = ImageView.ScaleType.FIT_XY
                carouselBackground = ColorDrawable(Color.WHITE)

                // Custom layout for navigation button
                previousButtonLayout = R.layout.previous_button_layout_of_module_notifications_on_lock_fullscreen
                // Each button id is paired with the custom layout assigned on the line above, and
                // the next button uses the same pattern.
                previousButtonId = R.id.btn_previous
                previousButtonMargin = Utils.dpToPx(4, this@with)

                nextButtonLayout = R.layout.next_button_layout_of_module_notifications_on_lock_fullscreen
                nextButtonId = R.id.btn_next
                nextButtonMargin = Utils.dpToPx(4, this@with)

                // Scaling and resize
                carouselType = CarouselType.BLOCK
                scaleOnScroll = false
                // scalingFactor is set to 0.15 while scaleOnScroll is false.
                scalingFactor = 0.15f
                autoWidthFixing = true

                // Autoplay
                autoPlay = false
                autoPlayDelay = 3000
                touchToPause = true
                // infiniteCarousel and touchToPause are set alongside autoPlay = false, with a
                // 3000 ms autoPlayDelay.
                infiniteCarousel = true

                // Carousel listener
                onScrollListener = object : CarouselOnScrollListener {
                    // Both scroll callbacks have empty bodies, so scrolling triggers no work in
                    // this adapter.
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                        position: Int,
                        carouselItem: CarouselItem?
                    ) {
                        // Callback triggered when view is scrolled
                    }

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                        position: Int,
                        carouselItem: CarouselItem?
                    ) {
                        // Callback triggered when scroll state is changed
                    }
                }

                // Carousel Click listener
                carouselListener = object : CarouselListener {
                    // The click and long-click callbacks also have empty bodies, so tapping an
                    // image does nothing here.
                    override fun onClick(position: Int, carouselItem: CarouselItem) {

                    }

                    override fun onLongClick(position: Int, dataObject: CarouselItem) {

                    }
                }

                // Add data to the Carousel view
                setData(imageList)
            }
        }
    }
}
