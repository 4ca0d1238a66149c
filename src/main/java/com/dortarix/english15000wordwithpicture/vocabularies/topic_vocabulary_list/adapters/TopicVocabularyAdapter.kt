/*
 * Shows a scrolling list of vocabulary flashcards mixed with native ads, with a loading row at the
 * end. dataList holds LanguageDatasets, ObjectWordAPI, NativeAd or null entries. getItemViewType
 * maps each entry to a ConstantTopicVocabulary id, and onCreateViewHolder inflates a basic or
 * advanced card layout according to isLearnEnglishBasic. onBindViewHolder then fills in the word,
 * translation, pictures, audio buttons and learning toggles. Text size, typeface and colour are
 * copied from AppPreferences when the adapter is built and applied once in each holder's init,
 * which needs closeFrameSizeView to have been measured first in onCreateViewHolder. The learned
 * and should-learn lists live in TopicVocabularyViewModel, which the card buttons read and toggle.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.AdUnifiedBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardAdsBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardLanguageDatasetsAdvancesBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardLanguageDatasetsBasicBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardLoadingBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardsObjectApiBasicBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardsObjectApiBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselType
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.fragments.DetailFragment
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import java.net.URL
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.properties.Delegates

/**
 * The adapter keeps a reference to the caller's dataList and changes it only through addData,
 * addDataADS, addLoadingView and removeLoadingView, each of which sends the matching insert or
 * remove notice. isLearnEnglishBasic chooses between the basic and advanced card layouts for both
 * word kinds. It is read at creation and again at bind, and nothing in this class reassigns it, so
 * a holder's layout always matches the branch that binds it.
 */
class TopicVocabularyAdapter(
    val mContext: Context,
    internal val mActivity: FragmentActivity,
    private val dataList: ArrayList<Any?>,
    private val viewModel : TopicVocabularyViewModel,
    private var isLearnEnglishBasic:Boolean=false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for a word-API entry in basic mode. Its init runs once when the holder is created,
     * not on every bind, so the sizes, typeface and colour set here stay with the view through
     * recycling; onBindViewHolder only changes content and visibility. Every size is fontSize
     * times a per-role multiplier times closeFrameSizeView, which onCreateViewHolder sets just
     * before this constructor runs.
     */
    inner class ItemViewHolderObjectWordAPIBasic(val binding: ItemFlashcardsObjectApiBasicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Worked example: with fontSize 40 and closeFrameSizeView 1080, the headword gets 40 ×
            // 0.0004 × 1080 = 17.28 sp, the medium texts get 12.96 sp and the small and smaller
            // ones get 8.64 sp.
            binding.tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvPronounce.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUK.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvTitleDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvTitleExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            // In this holder the two learning buttons use fontSmall, while the basic dataset
            // holder sizes the same buttons with fontMedium.
            binding.btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmaller * closeFrameSizeView
            )
            // fontStyle is used as an index into ModelFont.modes, so a stored style outside that
            // list's range throws IndexOutOfBoundsException as soon as the first holder is
            // created. One typeface is loaded and shared by every styled view in the card.
            val id = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, id)
            binding.tvWord.typeface = font
            binding.tvWordTranslate.typeface = font
            binding.tvPronounce.typeface = font
            binding.tvIpaUS.typeface = font
            binding.tvIpaUK.typeface = font
            binding.tvTitleDescription.typeface = font
            binding.tvDescription.typeface = font
            binding.tvTitleExample.typeface = font
            binding.tvExample.typeface = font
            binding.tvSearch.typeface = font
            binding.btnAlreadyKnew.typeface = font
            binding.btnShouldLearn.typeface = font
            binding.tvPages.typeface = font
            // The speaker buttons get the typeface but no size or colour here, so they keep
            // whatever their layout defines.
            binding.btnUSSpeaker.typeface = font
            binding.btnUKSpeaker.typeface = font
            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvPronounce.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaUK.setTextColor(textColor)
            binding.tvTitleDescription.setTextColor(textColor)
            binding.tvDescription.setTextColor(textColor)
            binding.tvTitleExample.setTextColor(textColor)
            binding.tvExample.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
        }
    }
    /**
     * Holder for a dataset entry in basic mode. It styles the same views as the basic word-API
     * holder, but it also sizes and colours the US and UK speaker buttons, and its learning
     * buttons use the medium multiplier instead of the small one.
     */
    inner class ItemViewHolderLanguageDatasetsBasic(val binding: ItemFlashcardLanguageDatasetsBasicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvPronounce.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUK.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvTitleDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvTitleExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvExample.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmaller * closeFrameSizeView
            )
            binding.btnUSSpeaker.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.btnUKSpeaker.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            val id = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, id)
            binding.tvWord.typeface = font
            binding.tvWordTranslate.typeface = font
            binding.tvPronounce.typeface = font
            binding.tvIpaUS.typeface = font
            binding.tvIpaUK.typeface = font
            binding.tvTitleDescription.typeface = font
            binding.tvDescription.typeface = font
            binding.tvTitleExample.typeface = font
            binding.tvExample.typeface = font
            binding.tvSearch.typeface = font
            binding.btnAlreadyKnew.typeface = font
            binding.btnShouldLearn.typeface = font
            binding.tvPages.typeface = font
            binding.btnUSSpeaker.typeface = font
            binding.btnUKSpeaker.typeface = font
            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvPronounce.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaUK.setTextColor(textColor)
            binding.tvTitleDescription.setTextColor(textColor)
            binding.tvDescription.setTextColor(textColor)
            binding.tvTitleExample.setTextColor(textColor)
            binding.tvExample.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
            binding.btnUSSpeaker.setTextColor(textColor)
            binding.btnUKSpeaker.setTextColor(textColor)
        }
    }
    /**
     * Holder for a word-API entry in advanced mode. Only the headword, translation, the US and GB
     * phonetic lines, the page label, the two learning buttons and the search label are styled.
     * The description and example views in this layout are filled later through
     * LayoutDescriptionRecycleView calls in onBindViewHolder and get no size or colour here.
     */
    inner class ItemViewHolderObjectWordAPI(val binding: ItemFlashcardsObjectApiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaEnGb.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmaller * closeFrameSizeView
            )
            binding.btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            val id = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, id)
            binding.tvWord.typeface = font
            binding.tvWordTranslate.typeface = font
            binding.tvIpaUS.typeface = font
            binding.tvIpaEnGb.typeface = font
            binding.tvPages.typeface = font
            binding.btnAlreadyKnew.typeface = font
            binding.btnShouldLearn.typeface = font
            binding.tvSearch.typeface = font

            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvIpaEnGb.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
        }
    }
    /**
     * Holder for a dataset entry in advanced mode; it applies the same styling as the advanced
     * word-API holder without the GB phonetic line, which this card does not use.
     */
    inner class ItemViewHolderLanguageDatasetsAdvances(val binding: ItemFlashcardLanguageDatasetsAdvancesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvWord.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvWordTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvIpaUS.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvPages.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmaller * closeFrameSizeView
            )
            binding.btnAlreadyKnew.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.btnShouldLearn.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            binding.tvSearch.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontSmall * closeFrameSizeView
            )
            val id = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, id)
            binding.tvWord.typeface = font
            binding.tvWordTranslate.typeface = font
            binding.tvIpaUS.typeface = font
            binding.tvPages.typeface = font
            binding.btnAlreadyKnew.typeface = font
            binding.btnShouldLearn.typeface = font
            binding.tvSearch.typeface = font
            binding.tvWord.setTextColor(textColor)
            binding.tvWordTranslate.setTextColor(textColor)
            binding.tvIpaUS.setTextColor(textColor)
            binding.tvPages.setTextColor(textColor)
            binding.btnAlreadyKnew.setTextColor(textColor)
            binding.btnShouldLearn.setTextColor(textColor)
            binding.tvSearch.setTextColor(textColor)
        }
    }
    /**
     * Ad and loading rows need no fields or styling in an init; onBindViewHolder reaches their
     * views by calling bind on itemView each time.
     */
    class AdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Appends one entry of any supported kind and announces it at the new last index: if the list
     * held 5 entries, the call notifies position 5. The entry's runtime type alone decides its
     * view type later.
     */
    fun addData(arrData: Any?) {
        dataList.add(arrData)
        notifyItemInserted(dataList.size - 1)
    }
    /**
     * Does exactly what addData does; a NativeAd entry is recognised by its type in
     * getItemViewType, not by which method added it.
     */
    fun addDataADS(element: Any?) {
        dataList.add(element)
        notifyItemInserted(dataList.size - 1)
    }
    /**
     * null marks the loading row: getItemViewType sends null to its else branch, which returns
     * VIEW_TYPE_LOADING.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry whatever it holds, so it relies on the loading placeholder having
     * been added last. After removal dataList.size equals the old last index: with 6 entries,
     * index 5 is removed and notifyItemRemoved(5) is sent. On an empty list nothing happens.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * There is no bounds check, so a position outside 0 until itemCount throws
     * IndexOutOfBoundsException, and the result is null for the loading row.
     */
    fun getItemAtPosition(position: Int): Any? {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type comes only from the entry's class. null, and any object that is not one of the
     * three listed types, falls into else and is treated as a loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is LanguageDatasets -> ConstantTopicVocabulary.VIEW_TYPE_ITEM_LANGUAGE_DATASETS
            is ObjectWordAPI -> ConstantTopicVocabulary.VIEW_TYPE_ITEM_OBJECT_WORD_API
            is NativeAd -> ConstantTopicVocabulary.VIEW_TYPE_ADS
            else -> ConstantTopicVocabulary.VIEW_TYPE_LOADING
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // closeFrameSizeView is a notNull delegate and every holder init reads it, so it must be
        // assigned here before any holder is constructed; reading it earlier throws
        // IllegalStateException. It is measured again from the parent on every creation, and the
        // latest value applies to all holders created after it.
        closeFrameSizeView = parent.bestFrameSizeView()
        return when (viewType) {
            // Both word kinds choose their layout from isLearnEnglishBasic, so one view type id
            // maps to two possible layouts; onBindViewHolder tests the same flag to pick the
            // matching binding class.
            ConstantTopicVocabulary.VIEW_TYPE_ITEM_LANGUAGE_DATASETS -> {
                if (isLearnEnglishBasic) {
                    val binding =
                        ItemFlashcardLanguageDatasetsBasicBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ItemViewHolderLanguageDatasetsBasic(binding)
                } else {
                    val binding =
                        ItemFlashcardLanguageDatasetsAdvancesBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ItemViewHolderLanguageDatasetsAdvances(binding)
                }
            }
            ConstantTopicVocabulary.VIEW_TYPE_ITEM_OBJECT_WORD_API -> {
                if (isLearnEnglishBasic) {
                    val binding =
                        ItemFlashcardsObjectApiBasicBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ItemViewHolderObjectWordAPIBasic(binding)
                } else {
                    val binding =
                        ItemFlashcardsObjectApiBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ItemViewHolderObjectWordAPI(binding)
                }
            }

            // The explicit return leaves the function directly, while the word branches return
            // through the value of the when expression; both have the same effect.
            ConstantTopicVocabulary.VIEW_TYPE_ADS -> {
                return AdsViewHolder(
                    ItemFlashcardAdsBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    ).root
                )
            }
            else -> {
                // Covers VIEW_TYPE_LOADING and any id not listed above.
                return LoadingViewHolder(
                    ItemFlashcardLoadingBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    ).root
                )
            }
        }
    }
    /**
     * Number of the word card being bound, counted from the adapter position over the word
     * entries (ads and the loading row left out); it is the first number of its page label.
     */
    private var positionItem = 0

    /** Counts the word entries of dataList up to [position], ads and the loading row left out. */
    private fun wordNumberAt(position: Int) = dataList.take(position + 1).count { it != null && it !is NativeAd }
    /**
     * Measured by bestFrameSizeView in onCreateViewHolder; code outside can read it, but only this
     * class can set it.
     */
    var closeFrameSizeView by Delegates.notNull<Int>()
        private set
    internal val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * These preference values are copied once when the adapter is built, so changing
     * AppPreferences afterwards does not affect this adapter or its holders.
     */
    internal var fontStyle:Int= AppPreferences.fontStyle
    internal var fontSize: Float = AppPreferences.fontSize
    internal var textColor: Int = AppPreferences.textColor
    /**
     * Per-role size multipliers that the holder inits combine with fontSize and
     * closeFrameSizeView. fontSmall and fontSmaller are equal, so views using either one get the
     * same size.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    internal val fontSmaller = 0.0002f
    /**
     * Dispatches on holder.itemViewType, the type the holder was created for. Each word branch
     * assigns new click listeners on every bind, replacing those from the previous item, so the
     * lambdas always capture the entry now shown and the learning flags read for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //LANGUAGE_DATASETS,OBJECT_WORD_API,ADS,LOADING,
        when (holder.itemViewType) {
            ConstantTopicVocabulary.VIEW_TYPE_ITEM_LANGUAGE_DATASETS -> {
                holder.itemView.apply {
                    if (isLearnEnglishBasic) {
                        // bind wraps the holder's existing view instead of inflating a new one;
                        // fonts and colours were already applied in the holder's init.
                        val binding = ItemFlashcardLanguageDatasetsBasicBinding.bind(this)
                        if (dataList[position] != null) {
                            val languageDataSets = dataList[position] as LanguageDatasets
                            // A missing translation in the learn language gives null, which leaves
                            // the headword empty.
                            val elementWord =
                                languageDataSets.translate[codeLanguageLearn]
                            binding.tvWord.text = elementWord
                            val imageList = ArrayList<CarouselItem>()
                            // With no edited images the list stays empty and the carousel receives
                            // an empty list.
                            languageDataSets.imageEdited.let { arr ->
                                arr?.forEach { imageList.add(CarouselItem(imageUrl = it)) }
                            }
                            initCarouselBasic(imageList,binding.carouselBasic)
                            // The repeat flag is local to this bind and starts as false, so a
                            // recycled card always opens with sliding stopped. Each tap flips the
                            // flag, swaps the icon and calls start or stop on the carousel.
                            var isAutoRepeatImage =false
                            binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                            binding.imbAutoImageSlider.setOnClickListener {
                                isAutoRepeatImage =!isAutoRepeatImage
                                binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                                if (isAutoRepeatImage){
                                    binding.carouselBasic.start()
                                }else{
                                    binding.carouselBasic.stop()
                                }
                            }

                            // Optional fields use INVISIBLE rather than GONE, so their space is
                            // kept and the card layout does not shift from word to word.
                            if (languageDataSets.partOfSpeech[codeLanguageLearn] != null) {
                                binding.tvPronounce.text =
                                    languageDataSets.partOfSpeech[codeLanguageLearn]
                                binding.tvPronounce.visibility = View.VISIBLE
                            } else binding.tvPronounce.visibility = View.INVISIBLE

                            if (languageDataSets.definition[codeLanguageLearn] != null) {

                                binding.tvDescription.text =
                                    languageDataSets.definition[codeLanguageLearn]
                                binding.tvDescription.visibility = View.VISIBLE
                                binding.tvTitleDescription.text =
                                    Translator.getTranslator(FileNameTranslator.Definition.fileName)
                                binding.tvTitleDescription.visibility = View.VISIBLE
                                binding.tvDescription.visibility = View.VISIBLE

                            } else {
                                binding.tvTitleDescription.visibility = View.INVISIBLE
                                binding.tvDescription.visibility = View.INVISIBLE
                            }
                            // The examples value for the learn language is cast to
                            // ArrayList<String>; any other stored type throws ClassCastException
                            // here.
                            if (languageDataSets.examples[codeLanguageLearn] != null) {

                                val arrExamples =
                                    languageDataSets.examples[codeLanguageLearn] as ArrayList<String>
                                var exampleContent = ""
                                // Each example is trimmed, parsed as HTML and joined as plain
                                // text, because adding a Spanned to a String keeps only its text.
                                // For [" <b>go</b> home "] the result is "- go home \n".
                                arrExamples.forEach {
                                    exampleContent += "- " + Html.fromHtml(
                                        it.trim(),
                                        Html.FROM_HTML_MODE_COMPACT
                                    ) + " \n"
                                }
                                binding.tvExample.text = exampleContent
                                binding.tvTitleExample.text =
                                    Translator.getTranslator(FileNameTranslator.Example.fileName)
                                binding.tvTitleExample.visibility = View.VISIBLE
                                binding.tvExample.visibility = View.VISIBLE
                            } else {
                                binding.tvTitleExample.visibility = View.INVISIBLE
                                binding.tvExample.visibility = View.INVISIBLE
                            }

                            if (languageDataSets.phoneticTranscription[codeLanguageLearn] != null) {
                                binding.tvIpaUS.text =
                                    languageDataSets.phoneticTranscription[codeLanguageLearn]
                                binding.tvIpaUS.visibility = View.VISIBLE
                            } else {
                                binding.tvIpaUS.visibility = View.INVISIBLE
                            }

                            if (languageDataSets.translate[codeLanguageSpeak] != null) {
                                binding.tvWordTranslate.text =
                                    languageDataSets.translate[codeLanguageSpeak]
                                binding.tvWordTranslate.visibility = View.VISIBLE
                            } else {
                                binding.tvWordTranslate.visibility = View.INVISIBLE
                            }
                            // Example: when this is the third word card in the list and the view
                            // model reports 120 words, the label reads "3/120".
                            positionItem = wordNumberAt(position)
                            binding.tvPages.text =
                                "$positionItem/${viewModel.getTotalElementWordCount()}"

                            // The single speaker button is labelled with the learn language code
                            // and plays the audio file stored under that code; when no file is
                            // stored, the tap only pulses the button.
                            binding.btnUSSpeaker.text=codeLanguageLearn
                            binding.btnUSSpeaker.setOnClickListener { view ->
                                view.pulse()
                                val fileName: String? = languageDataSets.audio[codeLanguageLearn]
                                fileName?.let {
                                    playAudio.playAudio(
                                        fileName
                                    )
                                }
                            }
                            // Datasets carry one audio entry per language, so the UK pronunciation
                            // row is hidden for them.
                            binding.llPronounUK.visibility = View.GONE
                            // Every dataset bound here must have an "en" translation, or the !!
                            // throws NullPointerException. The learning lists identify a word by
                            // that English form and the file name built from it.
                            val englishWord = languageDataSets.translate["en"]!!
                            val fileName = getValidFileName(englishWord)
                            val elementWordObj =
                                ElementWord(languageDataSets.translate["en"]!!, fileName)
                            // The starting states are read from the view model on each bind; after
                            // that, these local vars track the toggles for this card until it is
                            // bound again.
                            var isShouldLearn = viewModel.isShouldLearn(elementWordObj)
                            var isAlreadyKnew = viewModel.isAlreadyKnew(elementWordObj)
                            // Translator may return null, in which case the English labels are
                            // used.
                            val translateAlreadyKnew =
                                Translator.getTranslator(FileNameTranslator.Learned.fileName)
                                    ?: "Learned"
                            val translateShouldLearn =
                                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                                    ?: "Should Learn"
                            binding.btnAlreadyKnew.text = translateAlreadyKnew
                            binding.btnShouldLearn.text = translateShouldLearn
                            binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                            // The two learning marks are kept exclusive: turning should-learn on
                            // while already-knew is on also switches already-knew off through the
                            // view model. Trace: both false; a tap on should-learn makes
                            // should-learn true and leaves already-knew false; a tap on
                            // already-knew then makes already-knew true and switches should-learn
                            // back to false. Turning a mark off never touches the other one.
                            binding.btnShouldLearn.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                isShouldLearn = !isShouldLearn
                                binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                if (isShouldLearn && isAlreadyKnew) {
                                    viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                    isAlreadyKnew = !isAlreadyKnew
                                    binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                }
                            }
                            binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                            // Mirror of the should-learn handler with the two roles swapped.
                            binding.btnAlreadyKnew.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                isAlreadyKnew = !isAlreadyKnew
                                binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                if (isAlreadyKnew && isShouldLearn) {
                                    viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                    isShouldLearn = !isShouldLearn
                                    binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                }
                            }
                            // Dataset cards offer no search, so the label is hidden and given a
                            // listener that does nothing.
                            binding.tvSearch.visibility = View.INVISIBLE
                            binding.tvSearch.setOnClickListener {  }
                        }
                    }else{
                        // Advanced dataset card: pictures with manual previous and next buttons
                        // instead of auto repeat, and description and example blocks built through
                        // LayoutDescriptionRecycleView.
                        val binding = ItemFlashcardLanguageDatasetsAdvancesBinding.bind(this)
                        if (dataList[position] != null) {
                            val languageDataSets = dataList[position] as LanguageDatasets
                            val elementWord =
                                languageDataSets.translate[codeLanguageLearn]
                            binding.tvWord.text = elementWord
                            val imageList = ArrayList<CarouselItem>()
                            languageDataSets.imageEdited.let { arr ->
                                arr?.forEach { imageList.add(CarouselItem(imageUrl = it)) }
                            }
                            Log.d("imageList", imageList.toString())
                            initCarousel(imageList, binding.carousel)
                            // These listeners only step the carousel back or forward; initCarousel
                            // sets nothing on it but its data and listener.
                            binding.btnGotoPrevious.setOnClickListener {
                                binding.carousel.previous( )
                            }
                            binding.btnGotoNext.setOnClickListener {
                                binding.carousel.next()
                            }
                            // tvIpaUS is written again by the phonetic transcription block below,
                            // and that later write decides its final text and visibility.
                            if (languageDataSets.partOfSpeech[codeLanguageLearn] != null) {
                                binding.tvIpaUS.text =
                                    languageDataSets.partOfSpeech[codeLanguageLearn]
                                binding.tvIpaUS.visibility = View.VISIBLE
                            } else binding.tvIpaUS.visibility = View.INVISIBLE

                            // The job builds the helper and gathers the text on Dispatchers.IO,
                            // then applies it on Dispatchers.Main, because views may only be
                            // changed on the main thread. It is launched in GlobalScope, so its
                            // lifetime is not bound to this holder.
                            GlobalScope.launch(Dispatchers.IO) {
                                val mClickLayoutWord = LayoutDescriptionRecycleView(mContext)

                                val textViewDescriptionShow =
                                    languageDataSets.definition[codeLanguageLearn]
                                val textViewDescriptionShowTranslate =
                                    languageDataSets.definition[codeLanguageSpeak]
                                val textViewDescriptionShowTitle =
                                    Translator.getTranslator(FileNameTranslator.Description.fileName)
                                        ?: "Description"

                                val textViewExampleShow =
                                    languageDataSets.examples[codeLanguageLearn]
                                val textViewExampleShowTranslate =
                                    languageDataSets.examples[codeLanguageSpeak]
                                val textViewExampleShowTitle =
                                    Translator.getTranslator(FileNameTranslator.Example.fileName)
                                        ?: "Example"
                                // When both the description and the example give content,
                                // setLayout is applied to the container. Otherwise any null
                                // content becomes an empty string, so the calls below always get
                                // non-null text.
                                withContext(Dispatchers.Main) {
                                    // A holder bound to another entry meanwhile keeps that entry.
                                    if (holder.bindingAdapterPosition != position) return@withContext
                                    var descriptionContent: String? =
                                        textViewDescriptionShow.getContentValue()
                                    var exampleContent = textViewExampleShow.getContentValue()
                                    if (descriptionContent != null && exampleContent != null) {
                                        mClickLayoutWord.setLayout(
                                            binding.llDescriptionContainerItem,
                                            mContext
                                        )
                                    } else {
                                        descriptionContent = descriptionContent ?: ""
                                        exampleContent = exampleContent ?: ""
                                    }
                                    // The audio view is set up only when there is an audio entry
                                    // for the learn language.
                                    val objectWord = languageDataSets.translate[codeLanguageLearn]
                                    val nameAudioDialog = languageDataSets.audio[codeLanguageLearn]
                                    if (nameAudioDialog != null) {
                                        mClickLayoutWord.setImageView(
                                            binding.imbAudioEnUs,
                                            objectWord,
                                            nameAudioDialog, mContext
                                        )
                                    }
                                    // The definitions in both languages, the translated title and
                                    // the mode values are passed through unchanged; this class
                                    // never reads the modes itself.
                                    mClickLayoutWord.setTextView(
                                        binding.tvDescription,
                                        textViewDescriptionShow,
                                        textViewDescriptionShowTranslate,
                                        textViewDescriptionShowTitle,
                                        descriptionContent,
                                        modeTextView,
                                        modeShowDefinition,
                                        modeShowTranslateDefinition
                                    )

                                    mClickLayoutWord.setEditText(
                                        binding.tvExample,
                                        textViewExampleShow,
                                        textViewExampleShowTranslate,
                                        textViewExampleShowTitle,
                                        exampleContent!!,
                                        modeTextView,
                                        modeShowExample,
                                        modeShowTranslateExample
                                    )
                                }
                            }
                            // Last write to tvIpaUS: it shows the phonetic transcription when
                            // there is one and hides the view otherwise, whatever the
                            // part-of-speech block set above.
                            if (languageDataSets.phoneticTranscription[codeLanguageLearn] != null) {
                                binding.tvIpaUS.text =
                                    languageDataSets.phoneticTranscription[codeLanguageLearn]
                                binding.tvIpaUS.visibility = View.VISIBLE
                            } else {
                                binding.tvIpaUS.visibility = View.INVISIBLE
                            }

                            if (languageDataSets.translate[codeLanguageSpeak] != null) {
                                binding.tvWordTranslate.text =
                                    languageDataSets.translate[codeLanguageSpeak]
                                binding.tvWordTranslate.visibility = View.VISIBLE
                            } else {
                                binding.tvWordTranslate.visibility = View.INVISIBLE
                            }
                            positionItem = wordNumberAt(position)
                            binding.tvPages.text =
                                "$positionItem/${viewModel.getTotalElementWordCount()}"
                            // Plays the learn-language audio file; when no file name is stored,
                            // the tap does nothing beyond the pulse.
                            binding.imbAudioEnUs.setOnClickListener { view ->
                                view.pulse()
                                val fileName: String? = languageDataSets.audio[codeLanguageLearn]
                                fileName?.let {
                                    playAudio.playAudio(
                                        fileName
                                    )
                                }
                            }
                            // Uses the same English-keyed identity and the same exclusive learning
                            // toggles as the basic dataset card.
                            val englishWord = languageDataSets.translate["en"]!!
                            val fileName = getValidFileName(englishWord)
                            val elementWordObj =
                                ElementWord(languageDataSets.translate["en"]!!, fileName)
                            var isShouldLearn = viewModel.isShouldLearn(elementWordObj)
                            var isAlreadyKnew = viewModel.isAlreadyKnew(elementWordObj)
                            val translateAlreadyKnew =
                                Translator.getTranslator(FileNameTranslator.Learned.fileName)
                                    ?: "Learned"
                            val translateShouldLearn =
                                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                                    ?: "Should Learn"
                            binding.btnAlreadyKnew.text = translateAlreadyKnew
                            binding.btnShouldLearn.text = translateShouldLearn
                            binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                            binding.btnShouldLearn.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                isShouldLearn = !isShouldLearn
                                binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                if (isShouldLearn && isAlreadyKnew) {
                                    viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                    isAlreadyKnew = !isAlreadyKnew
                                    binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                }
                            }
                            binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                            binding.btnAlreadyKnew.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                isAlreadyKnew = !isAlreadyKnew
                                binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                if (isAlreadyKnew && isShouldLearn) {
                                    viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                    isShouldLearn = !isShouldLearn
                                    binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                }
                            }
                            binding.tvSearch.visibility = View.INVISIBLE
                            binding.tvSearch.setOnClickListener {  }

                        }
                    }
                }
            }
            // Word-API card in basic mode. Pictures, definition and examples are filled only when
            // results is non-empty; phonetics, translation, audio, learning buttons and search are
            // set for every word.
            ConstantTopicVocabulary.VIEW_TYPE_ITEM_OBJECT_WORD_API -> {
                holder.itemView.apply {
                    if (isLearnEnglishBasic){
                        val binding = ItemFlashcardsObjectApiBasicBinding.bind(this)
                        if (dataList[position] != null) {
                            val objectWord = dataList[position] as ObjectWordAPI
                            binding.tvWord.text = objectWord.word
                            if (!objectWord.results.isNullOrEmpty()) {
                                val extensionWord = objectWord.extensionWord
                                val images = extensionWord?.imageEdited
                                // Edited images come first; internet image links are used only
                                // when there are no edited images.
                                if (images !=null){
                                    val imageList = ArrayList<CarouselItem>()
                                    images.let { arr ->
                                        arr.forEach { imageList.add(CarouselItem(imageUrl = it)) }
                                    }
                                    initCarouselBasic(imageList,binding.carouselBasic)
                                    var isAutoRepeatImage =false
                                    binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                                    binding.imbAutoImageSlider.setOnClickListener {
                                        isAutoRepeatImage =!isAutoRepeatImage
                                        binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                                        if (isAutoRepeatImage){
                                            binding.carouselBasic.start()
                                        }else{
                                            binding.carouselBasic.stop()
                                        }
                                    }
                                }else {
                                    val linkImages =extensionWord?.internetImages
                                    if (linkImages!=null){
                                        // The links are checked off the main thread, and the
                                        // carousel is set up on Main only if at least one link
                                        // passes.
                                        GlobalScope.launch(Dispatchers.IO) {
                                            val arrLinkImagesValid = arrayListOf<String>()
                                            linkImages.forEach {
                                                // isValid only checks that the text parses as a URL
                                                // and a URI; it makes no request.
                                                val link = it.link
                                                if (link != null && isValid(link)){
                                                    arrLinkImagesValid.add(link)
                                                }
                                            }
                                            if (arrLinkImagesValid.isNotEmpty()){
                                                val imageList = ArrayList<CarouselItem>()
                                                arrLinkImagesValid.forEach { imageList.add(CarouselItem(imageUrl = it)) }
                                                withContext(Dispatchers.Main) {
                                                    // Checks that the holder still shows this word
                                                    // before touching the card, because the check ran in
                                                    // the background.
                                                    if (holder.bindingAdapterPosition == position && dataList[position] === objectWord) {
                                                        initCarouselBasic(imageList,binding.carouselBasic)
                                                        // Only this path makes the carousel visible; the
                                                        // edited-image path leaves its visibility as the
                                                        // layout or a previous bind set it.
                                                        binding.carouselBasic.visibility=View.VISIBLE
                                                        var isAutoRepeatImage =false
                                                        binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                                                        binding.imbAutoImageSlider.setOnClickListener {
                                                            isAutoRepeatImage =!isAutoRepeatImage
                                                            binding.imbAutoImageSlider.setDrawableRepeat(isAutoRepeatImage)
                                                            if (isAutoRepeatImage){
                                                                binding.carouselBasic.start()
                                                            }else{
                                                                binding.carouselBasic.stop()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                                // Only the first result that has a definition is shown
                                for (wordDetail in objectWord.results!!) {
                                    // Results without a definition hide the description block and
                                    // the loop moves on. If no result has one, the loop ends with
                                    // the description hidden and the example views left as they
                                    // were.
                                    if (wordDetail.definition == null)
                                    {
                                        binding.tvTitleDescription.visibility = View.GONE
                                        binding.tvDescription.visibility = View.GONE
                                        continue
                                    }
                                    // Here missing fields use GONE, so the card closes up around
                                    // them, unlike the INVISIBLE used on dataset cards.
                                    if (wordDetail.partOfSpeech != null) {
                                        binding.tvPronounce.text = wordDetail.partOfSpeech
                                        binding.tvPronounce.visibility = View.VISIBLE
                                    } else binding.tvPronounce.visibility = View.GONE
                                    binding.tvDescription.text = wordDetail.definition
                                    binding.tvTitleDescription.text =
                                        Translator.getTranslator(FileNameTranslator.Definition.fileName)
                                    binding.tvTitleDescription.visibility = View.VISIBLE
                                    binding.tvDescription.visibility = View.VISIBLE
                                    // Examples are hidden first and shown again only when one of
                                    // the two sources below has a list.
                                    binding.tvTitleExample.visibility = View.GONE
                                    binding.tvExample.visibility = View.GONE
                                    if (wordDetail.examples!=null) {
                                        var exampleContent = ""
                                        wordDetail.examples!!.forEach {
                                            exampleContent += "- " + Html.fromHtml(
                                                it.trim(),
                                                Html.FROM_HTML_MODE_COMPACT
                                            ) + " \n"
                                        }
                                        binding.tvExample.text = exampleContent
                                        binding.tvTitleExample.text =
                                            Translator.getTranslator(FileNameTranslator.Example.fileName)
                                        binding.tvTitleExample.visibility = View.VISIBLE
                                        binding.tvExample.visibility = View.VISIBLE
                                    }else if (objectWord.extensionWord!=null&&objectWord.extensionWord!!.examples!=null){

                                        var exampleContent = ""
                                        objectWord.extensionWord!!.examples!!.forEach {
                                            exampleContent += "- " + Html.fromHtml(
                                                it.trim(),
                                                Html.FROM_HTML_MODE_COMPACT
                                            ) + " \n"
                                        }
                                        binding.tvExample.text = exampleContent
                                        binding.tvTitleExample.text =
                                            Translator.getTranslator(FileNameTranslator.Example.fileName)
                                        binding.tvTitleExample.visibility = View.VISIBLE
                                        binding.tvExample.visibility = View.VISIBLE

                                    }
                                    break
                                }
                            } else {
                                initCarouselBasic(ArrayList(), binding.carouselBasic)
                                binding.tvPronounce.visibility = View.GONE
                                binding.tvTitleDescription.visibility = View.GONE
                                binding.tvDescription.visibility = View.GONE
                                binding.tvTitleExample.visibility = View.GONE
                                binding.tvExample.visibility = View.GONE
                            }

                            // When ipa itself is null, both phonetic views are hidden.
                            if (objectWord.extensionWord?.ipa!=null){
                                if (objectWord.extensionWord?.ipa!!.enUS!=null) {
                                    binding.tvIpaUS.text =objectWord.extensionWord?.ipa!!.enUS
                                    binding.tvIpaUS.visibility = View.VISIBLE
                                }else{
                                    binding.tvIpaUS.visibility = View.GONE
                                }
                            } else {
                                binding.tvIpaUS.visibility = View.GONE
                            }
                            if (objectWord.extensionWord?.ipa!=null){
                                if (objectWord.extensionWord?.ipa!!.enGB!=null) {
                                    binding.tvIpaUK.text =objectWord.extensionWord?.ipa!!.enGB
                                    binding.tvIpaUK.visibility = View.VISIBLE
                                }else{
                                    binding.tvIpaUK.visibility = View.GONE
                                }
                            } else {
                                binding.tvIpaUK.visibility = View.GONE
                            }
                            // The translation is looked up under the speak language; with no entry
                            // for it, the view is removed from the layout.
                            if (objectWord.extensionWord?.translate!=null) {
                                val translate = objectWord.extensionWord?.translate
                                if (translate!![codeLanguageSpeak]!=null){
                                    binding.tvWordTranslate.text = translate[codeLanguageSpeak]
                                    binding.tvWordTranslate.visibility = View.VISIBLE
                                }else{
                                    binding.tvWordTranslate.visibility = View.GONE
                                }
                            }
                            positionItem = wordNumberAt(position)
                            binding.tvPages.text =
                                "${positionItem}/${viewModel.getTotalElementWordCount()}"
                            // Plays the US or UK file name taken from extensionWord; any missing
                            // link in that chain gives null, and the tap only pulses the button.
                            binding.btnUSSpeaker.setOnClickListener { view ->
                                view.pulse()
                                objectWord.extensionWord?.audios?.enUS?.fileName.let {
                                    if (it != null) {
                                        playAudio.playAudio(it)
                                    }
                                }

                            }
                            binding.btnUKSpeaker.setOnClickListener { view ->
                                view.pulse()
                                objectWord.extensionWord?.audios?.enGB?.fileName.let {
                                    if (it != null) {
                                        playAudio.playAudio(it)
                                    }
                                }
                            }
                            // A word-API entry is identified by its own word and the file name
                            // built from it, rather than by a translation map.
                            val fileName = getValidFileName(objectWord.word)
                            val elementWordObj =
                                ElementWord( objectWord.word, fileName)
                            var isShouldLearn = viewModel.isShouldLearn(elementWordObj)
                            var isAlreadyKnew = viewModel.isAlreadyKnew(elementWordObj)
                            val translateAlreadyKnew =
                                Translator.getTranslator(FileNameTranslator.Learned.fileName)
                                    ?: "Learned"
                            val translateShouldLearn =
                                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                                    ?: "Should Learn"
                            binding.btnAlreadyKnew.text = translateAlreadyKnew
                            binding.btnShouldLearn.text = translateShouldLearn
                            binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                            binding.btnShouldLearn.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                isShouldLearn = !isShouldLearn
                                binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                if (isShouldLearn && isAlreadyKnew) {
                                    viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                    isAlreadyKnew = !isAlreadyKnew
                                    binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                }
                                // Turning should-learn on also opens HolderDictionaryFragment for
                                // the word in R.id.container_topic_vocabulary. The cast needs
                                // mContext to be a FragmentActivity. Each tap that turns the mark
                                // on adds a new fragment, while turning it off opens nothing.
                                if (isShouldLearn){
                                    Log.d("elementWord.word",elementWordObj.word)
                                    val fragTransactionAddWord = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                                    fragTransactionAddWord.setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_in,
                                    )
                                    fragTransactionAddWord.add(
                                        R.id.container_topic_vocabulary,
                                        HolderDictionaryFragment.newInstance(elementWordObj.word),
                                        "SettingsFragment"
                                    )
                                    fragTransactionAddWord.commit()
                                }

                            }
                            binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                            binding.btnAlreadyKnew.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                isAlreadyKnew = !isAlreadyKnew
                                binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                if (isAlreadyKnew && isShouldLearn) {
                                    viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                    isShouldLearn = !isShouldLearn
                                    binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                }
                            }
                            // Opens DetailFragment for the whole word entry in the same container,
                            // with the slide-in and fade-in animations.
                            binding.tvSearch.setOnClickListener {
                                it.pulse()
                                (mContext as FragmentActivity).apply {
                                    val fragTransactionAddWord =
                                        mContext.supportFragmentManager.beginTransaction()
                                    fragTransactionAddWord.setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_in,
                                    )

                                    fragTransactionAddWord.add(
                                        R.id.container_topic_vocabulary,
                                        DetailFragment.newInstance(objectWord, null),
                                        "SettingsFragment"
                                    )
                                    fragTransactionAddWord.commit()
                                }
                            }
                        }
                    }else {
                        // Word-API card in advanced mode: description and examples go through
                        // LayoutDescriptionRecycleView, and the two IPA lines and audio buttons
                        // come from extensionWord.
                        val binding = ItemFlashcardsObjectApiBinding.bind(this)
                        if (dataList[position] != null) {
                            val objectWord = dataList[position] as ObjectWordAPI
                            binding.tvWord.text = objectWord.word
                            // Uses the same IO-then-Main pattern as the advanced dataset card; the
                            // definitions are read from extensionWord by language code.
                            GlobalScope.launch(Dispatchers.IO) {
                                val mClickLayoutWord = LayoutDescriptionRecycleView(mContext)

                                val textViewDescriptionShow =
                                    objectWord.extensionWord?.definition?.get(codeLanguageLearn)
                                val textViewDescriptionShowTranslate =
                                    objectWord.extensionWord?.definition?.get(codeLanguageSpeak)
                                val textViewDescriptionShowTitle =
                                    Translator.getTranslator(FileNameTranslator.Description.fileName)
                                        ?: "Description"

                                val textViewExampleShow =
                                    objectWord.extensionWord?.examples
                                // Examples on a word-API entry have no translated counterpart, so
                                // null is passed as their translation.
                                val textViewExampleShowTranslate = null
                                val textViewExampleShowTitle =
                                    Translator.getTranslator(FileNameTranslator.Example.fileName)
                                        ?: "Example"
                                withContext(Dispatchers.Main) {
                                    // A holder bound to another entry meanwhile keeps that entry.
                                    if (holder.bindingAdapterPosition != position) return@withContext
                                    var descriptionContent: String? =
                                        textViewDescriptionShow.getContentValue()
                                    var exampleContent = textViewExampleShow.getContentValue()
                                    if (descriptionContent != null && exampleContent != null) {
                                        mClickLayoutWord.setLayout(
                                            binding.llDescriptionContainerItem,
                                            mContext
                                        )
                                    } else {
                                        descriptionContent = descriptionContent ?: ""
                                        exampleContent = exampleContent ?: ""
                                    }
                                    // The word takes the name objectWord inside this block; its
                                    // lowercase form is passed as the audio name, so "Apple"
                                    // becomes "apple".
                                    val objectWord = objectWord.word
                                    val nameAudioDialog = objectWord!!.lowercase()
                                    mClickLayoutWord.setImageView(
                                        binding.imbAudioEnUs,
                                        objectWord,
                                        nameAudioDialog, mContext
                                    )
                                    mClickLayoutWord.setTextView(
                                        binding.tvDescription,
                                        textViewDescriptionShow,
                                        textViewDescriptionShowTranslate,
                                        textViewDescriptionShowTitle,
                                        descriptionContent,
                                        modeTextView,
                                        modeShowDefinition,
                                        modeShowTranslateDefinition
                                    )

                                    mClickLayoutWord.setEditText(
                                        binding.tvExample,
                                        textViewExampleShow,
                                        textViewExampleShowTranslate,
                                        textViewExampleShowTitle,
                                        exampleContent!!,
                                        modeTextView,
                                        modeShowExample,
                                        modeShowTranslateExample
                                    )
                                }
                            }
                            // A missing US form clears the text but leaves visibility alone; when
                            // extensionWord or ipa is null, the view is not touched at all.
                            if (objectWord.extensionWord != null) {
                                val extensionWord = objectWord.extensionWord
                                if (extensionWord?.ipa != null) {
                                    if (extensionWord.ipa!!.enUS != null) {
                                        binding.tvIpaUS.text = extensionWord.ipa!!.enUS
                                    } else {
                                        binding.tvIpaUS.text = ""
                                    }
                                }
                            }

                            if (objectWord.extensionWord != null) {
                                val extensionWord = objectWord.extensionWord
                                if (extensionWord?.ipa != null) {
                                    if (extensionWord.ipa!!.enGB != null) {
                                        binding.tvIpaEnGb.text = extensionWord.ipa!!.enGB
                                    } else {
                                        binding.tvIpaEnGb.text = ""
                                    }
                                }
                            }

                            // A missing translation sets the view to GONE, and a present one
                            // makes it visible again.
                            if (objectWord.extensionWord != null) {
                                val extensionWord = objectWord.extensionWord
                                if (extensionWord?.translate != null) {
                                    if (extensionWord.translate!![codeLanguageSpeak] != null) {
                                        binding.tvWordTranslate.text =
                                            extensionWord.translate!![codeLanguageSpeak]
                                        binding.tvWordTranslate.visibility = View.VISIBLE
                                    } else {
                                        binding.tvWordTranslate.visibility = View.GONE
                                    }
                                }
                            }
                            positionItem = wordNumberAt(position)
                            binding.tvPages.text =
                                "${positionItem}/${viewModel.getTotalElementWordCount()}"
                            // Same audio lookup as on the basic card, wired to this layout's image
                            // buttons.
                            binding.imbAudioEnUs.setOnClickListener { view ->
                                view.pulse()
                                objectWord.extensionWord?.audios?.enUS?.fileName.let {
                                    if (it != null) {
                                        playAudio.playAudio(it)
                                    }
                                }

                            }
                            binding.imbAudioEnGb.setOnClickListener { view ->
                                view.pulse()
                                objectWord.extensionWord?.audios?.enGB?.fileName.let {
                                    if (it != null) {
                                        playAudio.playAudio(it)
                                    }
                                }
                            }
                            val fileName = getValidFileName(objectWord.word)
                            val elementWordObj =
                                ElementWord(objectWord.word, fileName)
                            var isShouldLearn = viewModel.isShouldLearn(elementWordObj)
                            var isAlreadyKnew = viewModel.isAlreadyKnew(elementWordObj)
                            val translateAlreadyKnew =
                                Translator.getTranslator(FileNameTranslator.Learned.fileName)
                                    ?: "Learned"
                            val translateShouldLearn =
                                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)
                                    ?: "Should Learn"
                            binding.btnAlreadyKnew.text = translateAlreadyKnew
                            binding.btnShouldLearn.text = translateShouldLearn
                            binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                            // Same exclusive toggling, and the same HolderDictionaryFragment
                            // opening when should-learn turns on, as on the basic word-API card.
                            binding.btnShouldLearn.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                isShouldLearn = !isShouldLearn
                                binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                if (isShouldLearn && isAlreadyKnew) {
                                    viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                    isAlreadyKnew = !isAlreadyKnew
                                    binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                }
                                if (isShouldLearn) {
                                    val fragTransactionAddWord =
                                        (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                                    fragTransactionAddWord.setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_in,
                                    )
                                    fragTransactionAddWord.add(
                                        R.id.container_topic_vocabulary,
                                        HolderDictionaryFragment.newInstance(elementWordObj.word),
                                        "SettingsFragment"
                                    )
                                    fragTransactionAddWord.commit()
                                }
                            }
                            binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                            binding.btnAlreadyKnew.setOnClickListener { view ->
                                view.pulse()
                                viewModel.addOrRemoveAlreadyKnew(elementWordObj)
                                isAlreadyKnew = !isAlreadyKnew
                                binding.btnAlreadyKnew.setDrawableAlreadyKnew(isAlreadyKnew)
                                if (isAlreadyKnew && isShouldLearn) {
                                    viewModel.addOrRemoveArrShouldLearn(elementWordObj)
                                    isShouldLearn = !isShouldLearn
                                    binding.btnShouldLearn.setDrawableShouldLearn(isShouldLearn)
                                }
                            }

                            binding.tvSearch.setOnClickListener {
                                it.pulse()
                                (mContext as FragmentActivity).apply {
                                    val fragTransactionAddWord =
                                        mContext.supportFragmentManager.beginTransaction()
                                    fragTransactionAddWord.setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_in,
                                    )

                                    fragTransactionAddWord.add(
                                        R.id.container_topic_vocabulary,
                                        DetailFragment.newInstance(objectWord, null),
                                        "SettingsFragment"
                                    )
                                    fragTransactionAddWord.commit()
                                }
                            }
                        }
                    }

                }
            }
            ConstantTopicVocabulary.VIEW_TYPE_ADS -> {
                holder.itemView.apply {
                    // getItemViewType gives VIEW_TYPE_ADS only to NativeAd entries, so this cast
                    // matches the entry; the ad's assets are then copied into the included ad
                    // layout.
                    val nativeAd = dataList[position] as NativeAd
                    val ads = ItemFlashcardAdsBinding.bind(this).ads
                    populateNativeAdView(nativeAd, ads)
                }
            }
            else -> {
                // Loading row: shows a fixed label that does not go through Translator.
                holder.itemView.apply {
                    val loadingViewHolder = ItemFlashcardLoadingBinding.bind(this)
                    loadingViewHolder.loading.text = "loading..."
                }
            }
        }
    }
    /**
     * One shared player, taken from getSharedInstance, serves every audio button in the list.
     */
    private var playAudio: PlayAudio = PlayAudio.sharedInstance
    /**
     * Builds the file name that, together with the word, identifies an ElementWord. Trace for "
     * Ice Cream! ": trimming gives "Ice Cream!", the space becomes "Ice_Cream!", dropping
     * disallowed characters gives "Ice_Cream", and lowercasing with ".json" appended gives
     * "ice_cream.json". A blank input, or one with no allowed characters, gives ".json".
     */
    private fun getValidFileName(fileName: String): String {
        var fileName = fileName
        fileName = fileName.trim()
        fileName = fileName.replace(" ", "_")
        // Keeps ASCII letters, digits, underscore, dot, semicolon and comma; accented and
        // non-Latin letters are dropped, so such words can shrink to very short names.
        fileName = fileName.replace("[^A-Za-z0-9_.;,]".toRegex(), "")
        fileName = fileName.lowercase(Locale.ROOT) + ".json"
        return fileName
    }
    /**
     * The language codes are copied at construction. The learn code picks the headword, audio,
     * definitions and examples; the speak code picks the translation shown under the word.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    internal val codeLanguageLearn = AppPreferences.codeLanguageLearn
    internal var TAG = "TopicVocabularyAdapter"
    /**
     * The check mark goes in the left slot, and passing 0 for all four slots removes any compound
     * drawable.
     */
    private fun Button.setDrawableAlreadyKnew(isAlreadyKnew: Boolean) {
        if (isAlreadyKnew) {
            this.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check,
                0,
                0,
                0
            )
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }
    /**
     * Same as setDrawableAlreadyKnew, except that the check mark sits in the right slot, so the
     * two buttons look different when marked.
     */
    private fun Button.setDrawableShouldLearn(isShouldLearn: Boolean) {
        if (isShouldLearn) {
            this.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }
    /**
     * The icon is set as the button background, so it is stretched to the button's size.
     */
    internal fun ImageButton.setDrawableRepeat(isRepeat: Boolean) {
        if (isRepeat) {
            this.setBackgroundResource(R.drawable.ic_repeat)
        } else {
            this.setBackgroundResource(R.drawable.ic_repeat_off)
        }
    }
    // The split-out carousel loader calls it with the button as an argument.
    internal fun setDrawableRepeat(isRepeat: Boolean, btn: ImageButton) = btn.setDrawableRepeat(isRepeat)

    // A missing link (null) is not valid.
    internal fun isValid(url: String?): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Sets up the basic-mode carousel from scratch on every bind and assigns its data last.
     * Auto-play is off here, so sliding begins only through the repeat toggle's start call.
     */
    internal fun initCarouselBasic(imageList: ArrayList<CarouselItem>, carousel: ImageCarousel) {

        // Every padding is zero, so the pictures reach the carousel's edges.
        carousel.carouselPadding = Utils.dpToPx(0, mContext)
        carousel.carouselPaddingStart = Utils.dpToPx(0, mContext)
        carousel.carouselPaddingTop = Utils.dpToPx(0, mContext)
        carousel.carouselPaddingEnd = Utils.dpToPx(0, mContext)
        carousel.carouselPaddingBottom = Utils.dpToPx(0, mContext)

        carousel.showTopShadow = true
        carousel.topShadowAlpha = 0.02f
        carousel.topShadowHeight = Utils.dpToPx(32, mContext)

        carousel.showBottomShadow = true
        carousel.bottomShadowAlpha = 0.02f
        carousel.bottomShadowHeight = Utils.dpToPx(64, mContext)

        carousel.showCaption = true
        carousel.captionMargin = Utils.dpToPx(0, mContext)
        carousel.captionTextSize = Utils.spToPx(14, mContext)

        carousel.showIndicator = true
        carousel.indicatorMargin = Utils.dpToPx(0, mContext)
        carousel.showNavigationButtons = true
        // FIT_XY stretches each picture to fill the frame, so the picture's aspect ratio is not
        // kept.
        carousel.imageScaleType = ImageView.ScaleType.FIT_XY
        carousel.carouselBackground = ColorDrawable(Color.WHITE)

        carousel.previousButtonLayout = R.layout.previous_button_layout
        carousel.previousButtonId = R.id.btn_previous
        carousel.previousButtonMargin = Utils.dpToPx(4, mContext)

        carousel.nextButtonLayout = R.layout.next_button_layout
        carousel.nextButtonId = R.id.btn_next
        carousel.nextButtonMargin = Utils.dpToPx(4, mContext)

        carousel.carouselType = CarouselType.BLOCK
        carousel.setScaleOnScroll(false)
        carousel.scalingFactor = .15f
        carousel.setAutoWidthFixing(true)
        carousel.autoPlay = false
        carousel.autoPlayDelay = 3000
        carousel.touchToPause = true
        carousel.infiniteCarousel = true
        // Empty object expressions compile here because neither listener interface has members
        // without defaults, so the carousel gets listeners that override nothing.
        carousel.setOnScrollListener(object : CarouselOnScrollListener {})
        carousel.carouselListener = object : CarouselListener {}
        carousel.data = imageList

    }
    /**
     * Advanced-mode setup sets only the listener and data; every other carousel property stays as
     * it already is on the view.
     */
    internal fun initCarousel(imageList: ArrayList<CarouselItem>, carousel: ImageCarousel) {
        carousel.carouselListener = object : CarouselListener {}
        carousel.data = imageList
    }
    /**
     * Registers each asset view with the NativeAdView, fills the views from the ad, and calls
     * setNativeAd last, because the Google Mobile Ads native API needs the asset views registered
     * before the ad is attached.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedBinding) {

        val adView: NativeAdView = unifiedAdBinding.root.parent as NativeAdView
        adView.mediaView = unifiedAdBinding.adMedia
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.bodyView = unifiedAdBinding.adBody
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adAppIcon
        adView.priceView = unifiedAdBinding.adPrice
        adView.starRatingView = unifiedAdBinding.adStars
        adView.storeView = unifiedAdBinding.adStore
        adView.advertiserView = unifiedAdBinding.adAdvertiser
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        val mediaContent = nativeAd.mediaContent
        // Media content is assigned only when the ad provides some; otherwise the media view keeps
        // what it already holds.
        if (mediaContent != null) {
            unifiedAdBinding.adMedia.mediaContent = mediaContent
        }
        // Missing text assets use INVISIBLE, so the ad layout keeps its shape; only a missing icon
        // uses GONE.
        if (nativeAd.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            unifiedAdBinding.adAppIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.adAppIcon.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            unifiedAdBinding.adPrice.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adPrice.visibility = View.VISIBLE
            unifiedAdBinding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            unifiedAdBinding.adStore.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adStore.visibility = View.VISIBLE
            unifiedAdBinding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            unifiedAdBinding.adStars.visibility = View.INVISIBLE
        } else {
            // starRating is a Double, converted to Float for the rating bar.
            unifiedAdBinding.adStars.rating = nativeAd.starRating!!.toFloat()
            unifiedAdBinding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        // Video callbacks are attached only when the media has video content, and both callbacks
        // just call the parent implementation.
        val videoController = nativeAd.mediaContent?.videoController
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoStart() {
                    super.onVideoStart()
                }
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }
    /**
     * Uses the position itself as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * The four ids returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * the same values.
     */
    object ConstantTopicVocabulary {
        const val VIEW_TYPE_ITEM_LANGUAGE_DATASETS = 0
        const val VIEW_TYPE_ITEM_OBJECT_WORD_API = 1
        const val VIEW_TYPE_ADS = 2
        const val VIEW_TYPE_LOADING = 3
    }

}
