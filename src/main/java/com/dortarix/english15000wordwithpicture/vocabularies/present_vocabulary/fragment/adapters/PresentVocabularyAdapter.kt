/*
 * Feeds a RecyclerView of flashcard pages from one shared mixed list, where each entry's runtime
 * class picks the row kind: ObjectWordDictionaryManager and LanguageDatasets become word cards,
 * NativeAd becomes a native ad row, and null or any other value becomes a loading row. The
 * isLearnEnglishBasic flag, fixed at construction, picks between two card layouts for dictionary
 * words, while LanguageDatasets always use the same multi-language layout. Each bind fills text,
 * images, audio buttons and the Learned/Should Learn toggles, reports toggles to the view model,
 * then applies the font, size and color read from AppPreferences when the adapter was built.
 * onCreateViewHolder must run before any bind because it sets the frame size that scales every
 * text size, and onBindViewHolder sets positionItem before the page counter reads it. Callers grow
 * and shrink the list with addData, addLoadingView and removeLoadingView, which mutate the
 * passed-in list and send the matching insert or remove notice.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.Audios
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ExtensionWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.InternetImage
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.Result
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.adapters.WordDictionariesPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.AdUnifiedOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewFlashcardAdsOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewFlashcardLoadingOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.results.ui.WordApiResultFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.results.ui.WordEnViResultFragment
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import java.net.URL
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The adapter mutates dataList in place, so the caller's list and the adapter's rows are the same
 * object. isLearnEnglishBasic only chooses layouts for ObjectWordDictionaryManager items. The
 * scope launches the dictionary tab loading for the advanced card. A null dictionaryHandler makes
 * the search label inert.
 */
class PresentVocabularyAdapter(
    private val mContext: Context,
    private val activity: FragmentActivity,
    private val dataList: MutableList<Any?>,
    private val viewModel: PresentVocabularyViewModel,
    private val isLearnEnglishBasic: Boolean = false,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by fontStyle in every applyTypeface variant. The preference values in these fields
     * are read once at construction, so a later preference change reaches the cards only through a
     * new adapter.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Multipliers for text size: size in sp = fontSize * multiplier * closeFrameSizeView. For
     * example, fontSize 50 and a frame size of 1000 give 50 * 0.0004 * 1000 = 20 sp for the word
     * and 50 * 0.0002 * 1000 = 10 sp for small text.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    private val fontSmaller = 0.0001f
    /**
     * Set by onCreateViewHolder from bestFrameSizeView(parent) and overwritten on every creation.
     * Reading it before the first creation throws IllegalStateException, which the RecyclerView
     * order (create before bind) prevents.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * One shared player for all cards, so a new clip is started through the same instance
     * whichever card's button was pressed.
     */
    private val playAudio = PlayAudio.sharedInstance

    /**
     * Page counter shared by every card. Each bind sets it to the bound position, and the card's
     * counter shows it plus one, so scrolling back or rebinding a recycled view keeps the number.
     */
    private var positionItem: Int = 0
    /**
     * Language codes used as map keys: codeLanguageLearn selects the studied text, definition,
     * examples, IPA and audio, and codeLanguageSpeak selects the translation shown beneath the
     * word.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn


    /**
     * Row kinds returned by getItemViewType. The basic or advanced layout is not a separate kind;
     * it is chosen inside creation and binding from isLearnEnglishBasic.
     */
    object ViewType {
        const val LANGUAGE_DATASETS = 0
        const val OBJECT_WORD_DICTIONARY_MANAGER = 1
        const val ADS = 2
        const val LOADING = 3
    }

    /**
     * Dispatch is by the runtime class of the entry. A null placeholder from addLoadingView, and
     * any object of another class, both map to LOADING.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is ObjectWordDictionaryManager -> ViewType.OBJECT_WORD_DICTIONARY_MANAGER
            is LanguageDatasets -> ViewType.LANGUAGE_DATASETS
            is NativeAd -> ViewType.ADS
            else -> ViewType.LOADING
        }
    }

    /**
     * Every creation recomputes closeFrameSizeView from the parent, so all cards bound afterwards
     * share the latest value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        Log.d("onCreateViewHolder", "onCreateViewHolder")
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.LANGUAGE_DATASETS -> createLanguageDatasetsViewHolder(inflater, parent)
            ViewType.OBJECT_WORD_DICTIONARY_MANAGER -> createObjectWordDictionaryManagerViewHolder(inflater, parent)
            ViewType.ADS -> {
                val binding = ItemViewFlashcardAdsOfModulePresentVocabularyBinding.inflate(inflater, parent, false)
                AdsViewHolder(binding)
            }

            else -> {
                val binding = ItemViewFlashcardLoadingOfModulePresentVocabularyBinding.inflate(inflater, parent, false)
                LoadingViewHolder(binding)
            }
        }
    }

    /**
     * A null entry returns before the switch, so a loading row made for a null placeholder keeps
     * the text from its layout; handleLoading runs only for a non-null item of an unmatched class.
     * positionItem is set here so the page counter of the card being bound starts from its own
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position] ?: return
        positionItem = position

        when (holder.itemViewType) {
            ViewType.OBJECT_WORD_DICTIONARY_MANAGER -> handleObjectWordDictionaryManager(holder, item)
            ViewType.LANGUAGE_DATASETS -> handleLanguageDatasets(holder, item)
            ViewType.ADS -> handleAds(holder, item)
            ViewType.LOADING -> handleLoading(holder)
        }
    }

    /**
     * isLearnEnglishBasic true inflates the basic layout, which has definitions, examples and a
     * search label; false inflates the advanced layout with dictionary tabs.
     */
    private fun createObjectWordDictionaryManagerViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return if (isLearnEnglishBasic) {
            val binding =
                ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding.inflate(inflater, parent, false)
            ItemViewHolderObjectWordDictionaryManagerBasic(binding)
        } else {
            val binding =
                ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.inflate(inflater, parent, false)
            ItemViewHolderObjectWordDictionaryManagerAdvances(binding)
        }
    }

    /**
     * Holds the binding it was made from, though the handlers below bind the item view again
     * instead of reading this field.
     */
    inner class ItemViewHolderObjectWordDictionaryManagerBasic(
        val binding: ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same as the basic holder but for the advanced layout, whose binding has the tab layout and
     * view pager used by the dictionary tabs.
     */
    inner class ItemViewHolderObjectWordDictionaryManagerAdvances(
        val binding: ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The cast holds because getItemViewType gave this holder the OBJECT_WORD_DICTIONARY_MANAGER
     * kind only for this class. The layout is picked by the same flag used at creation, so bind
     * always matches the inflated view.
     */
    private fun handleObjectWordDictionaryManager(holder: RecyclerView.ViewHolder, item: Any?) {
        val objectWordDictionaryManager = item as ObjectWordDictionaryManager
        Log.d("handleObjectWordAPI", objectWordDictionaryManager.toString())
        if (isLearnEnglishBasic) {
            val binding = ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding.bind(holder.itemView)
            setupBasicUI(binding, objectWordDictionaryManager)
        } else {
            val binding = ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.bind(holder.itemView)
            setupAdvancedUI(binding, objectWordDictionaryManager)
        }
    }

    /**
     * Word, images, IPA, translation, audio, counter and learning buttons are filled only when
     * objectWordAPI is present; the tab loading and the styling run either way.
     */
    private fun setupAdvancedUI(
        binding: ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding,
        objectWordDictionaryManager: ObjectWordDictionaryManager
    ) {
        objectWordDictionaryManager.objectWordAPI?.let { objectWordAPI ->
            binding.apply {
                // Word text
                tvWord.text = objectWordAPI.word

                // Images
                setupImages(
                    carouselBasic, imbAutoImageSlider, objectWordAPI.extensionWord?.imageEdited, null
                )

                // Pronunciation/IPA
                setupPronunciation(tvIpaUS, tvIpaEnGb, null, objectWordAPI.extensionWord)

                // Translation
                setupWordTranslation(tvWordTranslate, objectWordAPI.extensionWord?.translate)

                // Audio
                setupAudioButtons(imbAudioEnUs, imbAudioEnGb, objectWordAPI.extensionWord?.audios)

                // Page counter
                updatePageCounter(tvPages)

                // Buttons
                setupLearningButtons(btnAlreadyKnew, btnShouldLearn, objectWordAPI)
            }

        }
        // Each bind starts its own load. The fragments may come from the EnVi entry alone when
        // objectWordAPI is null, so tabs can appear on a card with no word text.
        lifecycleScope.launch {
            binding.loadTabContentObjectWordDictionaryManager(objectWordDictionaryManager)
        }
        // Styling runs after the content is set, so text sizes, typefaces and colors override the
        // values from the layout every time a view is rebound.
        binding.applyFontAndSize()
        binding.applyTypeface()
        binding.applyTextColor()
    }

    /**
     * Unlike the advanced card, this passes internet images to the carousel and fills definitions,
     * examples and the search label. Nothing on the card is filled or styled when objectWordAPI is
     * null.
     */
    private fun setupBasicUI(
        binding: ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding,
        objectWordDictionaryManager: ObjectWordDictionaryManager
    ) {
        objectWordDictionaryManager.objectWordAPI?.let { objectWordAPI ->
            binding.apply {
                // Word text
                tvWord.text = objectWordAPI.word

                // Images
                setupImages(
                    carouselBasic,
                    imbAutoImageSlider,
                    objectWordAPI.extensionWord?.imageEdited,
                    objectWordAPI.extensionWord?.internetImages
                )

                // Definitions and examples
                setupDefinitionsAndExamples(
                    tvDescription, tvTitleDescription, tvExample, tvTitleExample, objectWordAPI.results, objectWordAPI.extensionWord
                )

                // Pronunciation/IPA
                setupPronunciation(tvIpaUS, tvIpaUK, null, objectWordAPI.extensionWord)

                // Translation
                setupWordTranslation(tvWordTranslate, objectWordAPI.extensionWord?.translate)

                // Audio
                setupAudioButtons(btnUSSpeaker, btnUKSpeaker, objectWordAPI.extensionWord?.audios)

                // Opens the English-English dictionary for this word through dictionaryHandler;
                // with no handler the click does nothing.
                handleSearchDictionaryClick(tvSearch, objectWordAPI)

                // Buttons
                setupLearningButtons(btnAlreadyKnew, btnShouldLearn, objectWordAPI)

                // Page counter
                updatePageCounter(tvPages)
            }
            // Inside the let, so a card without objectWordAPI keeps its layout's fonts and colors.
            binding.applyFontAndSize()
            binding.applyTypeface()
            binding.applyTextColor()
        }
    }

    /**
     * Only tvWord uses fontBig and only tvWordTranslate uses fontMedium; every other label and
     * both buttons use fontSmall.
     */
    private fun ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding.applyFontAndSize() {
        tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        tvPronounce.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvIpaUK.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvTitleDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvTitleExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)

        btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }

    /**
     * Buttons get their typeface directly from the font resource id in raw, while text views go
     * through TypefaceApplier with the whole font model.
     */
    private fun ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding.applyTypeface() {
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWord)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWordTranslate)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvPronounce)

        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaUS)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaUK)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvTitleDescription)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvDescription)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvTitleExample)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvExample)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvSearch)

        btnAlreadyKnew.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        btnShouldLearn.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvPages)
    }

    /**
     * tvSearch is not recolored here and keeps the color from its layout.
     */
    private fun ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding.applyTextColor() {
        tvWord.setTextColor(textColor)
        tvWordTranslate.setTextColor(textColor)
        tvPronounce.setTextColor(textColor)
        tvIpaUS.setTextColor(textColor)
        tvIpaUK.setTextColor(textColor)
        tvTitleDescription.setTextColor(textColor)
        tvDescription.setTextColor(textColor)
        tvTitleExample.setTextColor(textColor)
        tvExample.setTextColor(textColor)
        btnAlreadyKnew.setTextColor(textColor)
        btnShouldLearn.setTextColor(textColor)
        tvPages.setTextColor(textColor)
    }

    /**
     * Covers only the seven views this layout shares with the basic card; the tab labels are
     * styled separately in setupTabLayoutObjectWordDictionaryManager.
     */
    private fun ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.applyFontAndSize() {
        tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvIpaEnGb.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }

    /**
     * The same font model is applied to every view, so one fontStyle preference sets the typeface
     * for the whole card.
     */
    private fun ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.applyTypeface() {
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWord)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWordTranslate)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaUS)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaEnGb)
        btnAlreadyKnew.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        btnShouldLearn.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvPages)
    }

    /**
     * The tabs keep the orange text color set in setupTabLayoutObjectWordDictionaryManager and are
     * not covered by textColor.
     */
    private fun ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.applyTextColor() {
        tvWord.setTextColor(textColor)
        tvWordTranslate.setTextColor(textColor)
        tvIpaUS.setTextColor(textColor)
        tvIpaEnGb.setTextColor(textColor)
        btnAlreadyKnew.setTextColor(textColor)
        btnShouldLearn.setTextColor(textColor)
        tvPages.setTextColor(textColor)
    }

    /**
     * Both branches inflate the same multi-language layout and differ only in the holder class, so
     * the flag does not change how these cards look.
     */
    private fun createLanguageDatasetsViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        Log.d("createLanguageDatasetsViewHolder", "createLanguageDatasetsViewHolder")
        return if (isLearnEnglishBasic) {
            val binding = ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.inflate(
                inflater, parent, false
            )
            ItemViewHolderLanguageDatasetsBasic(binding)
        } else {
            val binding = ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.inflate(
                inflater,
                parent,
                false
            )
            ItemViewHolderLanguageDatasetsAdvances(binding)
        }
    }

    /**
     * Holder for the multi-language layout when isLearnEnglishBasic is true.
     */
    inner class ItemViewHolderLanguageDatasetsBasic(
        val binding: ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the same multi-language layout when isLearnEnglishBasic is false.
     */
    inner class ItemViewHolderLanguageDatasetsAdvances(
        val binding: ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both branches call setupBasicDatasetUI with the same binding, so LanguageDatasets render
     * identically whatever the flag.
     */
    private fun handleLanguageDatasets(holder: RecyclerView.ViewHolder, item: Any?) {
        val languageDatasets = item as LanguageDatasets
        if (isLearnEnglishBasic) {
            val binding = ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.bind(holder.itemView)
            setupBasicDatasetUI(binding, languageDatasets)
        } else {
            val binding = ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.bind(holder.itemView)
            setupBasicDatasetUI(binding, languageDatasets)
        }
    }

    /**
     * Every field is read from per-language maps keyed by codeLanguageLearn, except the
     * translation, which uses codeLanguageSpeak. A missing key leaves that view hidden or, for the
     * translation, shows the fallback text.
     */
    private fun setupBasicDatasetUI(
        binding: ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding,
        languageDatasets: LanguageDatasets
    ) {
        binding.apply {
            tvWord.text = languageDatasets.translate[codeLanguageLearn]
            setupImages(
                carouselBasic, imbAutoImageSlider, languageDatasets.imageEdited, null
            )
            setupPronunciation(
                tvPronounce, languageDatasets.partOfSpeech[codeLanguageLearn]
            )
            setupDefinitionAndExamples(
                tvDescription,
                tvTitleDescription,
                tvExample,
                tvTitleExample,
                languageDatasets
            )
            setupPhoneticTranscription(
                tvIpaUS, languageDatasets.phoneticTranscription[codeLanguageLearn]
            )
            setupTranslation(
                tvWordTranslate, languageDatasets.translate[codeLanguageSpeak]
            )
            // Pre-increment, so the card at position 0 shows "1/total". Unlike updatePageCounter,
            // this has no end-of-list or zero-total case. With a total of 0 it shows "1/0".
            val position = ++positionItem
            tvPages.text = "$position/${viewModel.getTotalElementWordCount()}"
            // This layout has only one audio button and one IPA line in use, so the UK
            // pronunciation row is always hidden.
            llPronounUK.isVisible = false
            setupAudioButton(btnUSSpeaker, languageDatasets.audio[codeLanguageLearn])
            setupLearningButtons(btnAlreadyKnew, btnShouldLearn, languageDatasets)
        }
        binding.applyFontAndSize()
        binding.applyTypeface()
        binding.applyTextColor()
    }

    /**
     * Same scale rules as the basic English card: fontBig for the word, fontMedium for the
     * translation, fontSmall for the rest.
     */
    private fun ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.applyFontAndSize() {
        tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        tvWordTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        tvPronounce.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvIpaUS.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvIpaUK.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvTitleDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvTitleExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)

        btnAlreadyKnew.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        btnShouldLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        tvPages.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }

    /**
     * Applied after setupTranslation, so the typeface set here follows the italic or normal style
     * chosen there.
     */
    private fun ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.applyTypeface() {
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWord)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvWordTranslate)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvPronounce)

        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaUS)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvIpaUK)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvTitleDescription)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvDescription)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvTitleExample)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvExample)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvSearch)

        btnAlreadyKnew.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        btnShouldLearn.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        TypefaceApplier.applyTypefaceFromModel(modelFont[fontStyle], mContext, tvPages)
    }

    /**
     * tvSearch is left with its layout color, as on the basic English card.
     */
    private fun ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding.applyTextColor() {
        tvWord.setTextColor(textColor)
        tvWordTranslate.setTextColor(textColor)
        tvPronounce.setTextColor(textColor)
        tvIpaUS.setTextColor(textColor)
        tvIpaUK.setTextColor(textColor)
        tvTitleDescription.setTextColor(textColor)
        tvDescription.setTextColor(textColor)
        tvTitleExample.setTextColor(textColor)
        tvExample.setTextColor(textColor)
        btnAlreadyKnew.setTextColor(textColor)
        btnShouldLearn.setTextColor(textColor)
        tvPages.setTextColor(textColor)
    }

    /**
     * Only reached for a non-null entry whose class matched none of the card or ad kinds.
     */
    private fun handleLoading(holder: RecyclerView.ViewHolder) {
        val binding = ItemViewFlashcardLoadingOfModulePresentVocabularyBinding.bind(holder.itemView)
        binding.loading.text = "Loading..."
    }

    /**
     * The ad row's layout wraps the native ad binding in ads, which is what populateNativeAdView
     * fills.
     */
    private fun handleAds(holder: RecyclerView.ViewHolder, item: Any?) {
        val nativeAd = item as NativeAd
        val adUnifiedOfModulePresentVocabularyBinding =
            ItemViewFlashcardAdsOfModulePresentVocabularyBinding.bind(holder.itemView)
        adUnifiedOfModulePresentVocabularyBinding.apply {
            populateNativeAdView(nativeAd, ads)
        }
    }

    /**
     * Asset views are registered on the NativeAdView first, then filled, and setNativeAd is called
     * last, after the content is in place.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        unifiedAdBinding: AdUnifiedOfModulePresentVocabularyBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.adMedia
        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.bodyView = unifiedAdBinding.adBody
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adAppIcon
        nativeAdView.priceView = unifiedAdBinding.adPrice
        nativeAdView.starRatingView = unifiedAdBinding.adStars
        nativeAdView.storeView = unifiedAdBinding.adStore
        nativeAdView.advertiserView = unifiedAdBinding.adAdvertiser

        unifiedAdBinding.adHeadline.text = nativeAd.headline
        nativeAd.mediaContent?.let { unifiedAdBinding.adMedia.setMediaContent(it) }

        // A missing body, call-to-action, price, store, rating or advertiser makes its view
        // INVISIBLE, so the ad keeps its shape; only a missing icon uses GONE and frees its space.
        unifiedAdBinding.adBody.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adBody.text = nativeAd.body
        unifiedAdBinding.adCallToAction.visibility =
            if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        unifiedAdBinding.adAppIcon.visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        unifiedAdBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        unifiedAdBinding.adPrice.visibility = if (nativeAd.price == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adPrice.text = nativeAd.price
        unifiedAdBinding.adStore.visibility = if (nativeAd.store == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adStore.text = nativeAd.store
        unifiedAdBinding.adStars.visibility = if (nativeAd.starRating == null) View.INVISIBLE else View.VISIBLE
        // With no rating the bar is hidden and its value reset to 0, so a recycled row does not
        // show the stars of an earlier ad.
        unifiedAdBinding.adStars.rating = nativeAd.starRating?.toFloat() ?: 0f
        unifiedAdBinding.adAdvertiser.visibility =
            if (nativeAd.advertiser != null) View.VISIBLE else View.INVISIBLE
        unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser

        nativeAdView.setNativeAd(nativeAd)

        // Only ads whose media holds a video get lifecycle callbacks, and the callbacks given here
        // override nothing.
        nativeAd.mediaContent?.let { mediaContent ->
            val videoController = mediaContent.videoController
            if (videoController != null && videoController.hasVideoContent()) {
                videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
            }
        }
    }

    /**
     * Sets only a listener and the data, with none of the padding, shadow, button or autoplay
     * settings that initCarouselBasic applies.
     */
    private fun initCarousel(imageList: List<CarouselItem>, carousel: ImageCarousel) {
        val context = carousel.context

        carousel.apply {
            carouselListener = object : CarouselListener {}

            setData(imageList)
        }
    }

    /**
     * Builds the image list, configures the carousel and wires the repeat button. The repeat flag
     * lives in this closure, so each bind starts with repeat off and a fresh listener replaces the
     * one from the previous item.
     */
    private fun setupImages(
        carousel: ImageCarousel,
        autoImageButton: ImageButton,
        editedImages: List<String>?,
        internetImages: List<InternetImage>?
    ) {
        val imageList = createImageList(editedImages, internetImages)
        initCarouselBasic(imageList, carousel)

        // Starts false to match autoPlay = false in initCarouselBasic, so the icon and the
        // carousel agree until the first tap.
        var repeat = false
        setDrawableRepeat(repeat, autoImageButton)
        autoImageButton.setOnClickListener {
            repeat = !repeat
            setDrawableRepeat(repeat, autoImageButton)
            // Toggling on calls start to begin automatic scrolling and toggling off calls stop;
            // the icon is updated before either call.
            if (repeat) {
                carousel.start()
            } else {
                carousel.stop()
            }
        }
    }

    /**
     * The file name is looked up at click time; when audios or the US/GB entry or its fileName is
     * null the button only pulses.
     */
    private fun setupAudioButtons(
        usSpeaker: Button, ukSpeaker: Button, audios: Audios?
    ) {
        usSpeaker.setOnClickListener { view ->
            view.pulse()
            audios?.enUS?.fileName?.let { playAudio.playAudio(it) }
        }
        ukSpeaker.setOnClickListener { view ->
            view.pulse()
            audios?.enGB?.fileName?.let { playAudio.playAudio(it) }
        }
    }

    /**
     * The button is labeled with the learning language code rather than a word, and a null
     * audioFile leaves it pulsing without sound.
     */
    private fun setupAudioButton(
        audioButton: Button, audioFile: String?
    ) {
        audioButton.text = codeLanguageLearn
        audioButton.setOnClickListener { view ->
            view.pulse()
            if (audioFile != null) {
                playAudio.playAudio(audioFile)
            }
        }
    }

    /**
     * Builds the ElementWord that the view model keys both lists by. The file name comes from
     * getValidFileName, so two spellings that sanitize to the same name share one state.
     */
    private fun setupLearningButtons(
        alreadyKnewButton: Button, shouldLearnButton: Button, model: Any
    ) {
        val elementWord = when (model) {
            is ObjectWordAPI -> ElementWord(
                word = model.word, fileName = getValidFileName(model.word)
            )

            is LanguageDatasets -> {
                // Requires an "en" or "en-US" entry in translate; if both are missing the !!
                // throws NullPointerException during binding.
                val word = model.translate["en"] ?: model.translate["en-US"]!!
                ElementWord(
                    word = word, fileName = getValidFileName(word)
                )
            }

            else -> throw IllegalArgumentException("Unsupported model type")
        }

        // Local copies seeded from the view model at bind time; each tap flips the copy and calls
        // the view model's add-or-remove, which assumes the two stay in step.
        var shouldLearn = viewModel.isShouldLearn(elementWord)
        var alreadyKnew = viewModel.isAlreadyKnew(elementWord)

        // A missing translation for the label falls back to the English text.
        alreadyKnewButton.text = Translator.getTranslator(
            FileNameTranslator.Learned.fileName
        ) ?: "Learned"
        shouldLearnButton.text = Translator.getTranslator(
            FileNameTranslator.ShouldLearn.fileName
        ) ?: "Should Learn"

        setDrawableShouldLearn(shouldLearn, shouldLearnButton)
        setDrawableAlreadyKnew(alreadyKnew, alreadyKnewButton)

        // Example: a word already in the Learned list. Tapping Should Learn sets shouldLearn true
        // and adds it to that list, then, since alreadyKnew was true, removes it from Learned,
        // toggles it in the saved review words and clears the Learned check.
        shouldLearnButton.setOnClickListener { view ->
            view.pulse()
            shouldLearn = !shouldLearn
            viewModel.addOrRemoveShouldLearn(elementWord)
            setDrawableShouldLearn(shouldLearn, shouldLearnButton)
            // A word marked to learn can no longer be marked as already known
            if (shouldLearn && alreadyKnew) {
                alreadyKnew = false
                viewModel.addOrRemoveAlreadyKnew(elementWord)
                viewModel.addOrRemoveSavedVocabularyReviewElementWords(elementWord)
                setDrawableAlreadyKnew(alreadyKnew, alreadyKnewButton)
            }
        }
        // Turning Learned on clears Should Learn the same way, but unlike the other button this
        // path does not touch the saved review words.
        alreadyKnewButton.setOnClickListener { view ->
            view.pulse()
            alreadyKnew = !alreadyKnew
            viewModel.addOrRemoveAlreadyKnew(elementWord)
            setDrawableAlreadyKnew(alreadyKnew, alreadyKnewButton)
            // A word marked as already known is no longer marked to learn
            if (alreadyKnew && shouldLearn) {
                shouldLearn = false
                viewModel.addOrRemoveShouldLearn(elementWord)
                setDrawableShouldLearn(shouldLearn, shouldLearnButton)
            }
        }
    }

    /**
     * Passing 0 for a position means no drawable, so the check sits at the start of the Learned
     * button and every other position is cleared.
     */
    private fun setDrawableAlreadyKnew(isAlreadyKnew: Boolean, btn: Button) {
        val drawableStart =
            if (isAlreadyKnew) PresentVocabularyResources.drawable.ic_check else 0
        btn.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
    }

    /**
     * The Should Learn check sits at the end of its button; false removes it by passing 0.
     */
    private fun setDrawableShouldLearn(isShouldLearn: Boolean, btn: Button) {
        val drawableEnd =
            if (isShouldLearn) PresentVocabularyResources.drawable.ic_check else 0
        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
    }

    /**
     * The repeat icon is set as the button background, swapping between the on and off images.
     */
    private fun setDrawableRepeat(repeat: Boolean, btn: ImageButton) {
        val drawable =
            if (repeat) PresentVocabularyResources.drawable.ic_repeat else PresentVocabularyResources.drawable.ic_repeat_off
        btn.setBackgroundResource(drawable)
    }

    /**
     * Hides with INVISIBLE, so the part-of-speech line keeps its space when empty.
     */
    private fun setupPronunciation(pronounceView: TextView, partOfSpeech: String?) {
        pronounceView.apply {
            text = partOfSpeech
            visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Missing IPA uses GONE, which collapses the line. ipaUKView may be null for callers without a
     * UK line.
     */
    private fun setupPronunciation(
        ipaUSView: TextView,
        ipaUKView: TextView?,
        ipaCustomView: TextView?,
        extensionWord: ExtensionWord?
    ) {
        ipaUSView.apply {
            text = extensionWord?.ipa?.enUS ?: ""
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The text and the visibility of the UK view are set in two steps, each with its own null
        // check, and the visibility reads the text just set.
        if (ipaUKView != null) {
            ipaUKView.apply {
                text =
                    extensionWord?.ipa?.enGB ?: ""
            }
        }
        if (ipaUKView != null) {
            ipaUKView.apply {
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * A link is accepted only if both URL parsing and URI conversion succeed. For example, a value
     * with no protocol fails the URL constructor, and one with a space in the path passes URL but
     * fails toURI, so both return false.
     */
    private fun isValid(url: String): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Definition and examples are hidden with INVISIBLE when missing, and each title copies its
     * content view's visibility so a heading never shows without text.
     */
    private fun setupDefinitionAndExamples(
        descriptionView: TextView, titleDescriptionView: TextView, exampleView: TextView,
        titleExampleView: TextView, model: LanguageDatasets
    ) {
        val definition = model.definition[codeLanguageLearn]
        descriptionView.text = definition
        descriptionView.visibility = if (!definition.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        titleDescriptionView.visibility = descriptionView.visibility

        // Each example is trimmed, parsed as HTML and prefixed with "- ". The string template
        // turns the parsed text into plain text, so tags are removed and their styling is not
        // kept. For example, ["<b>Hi</b> there ", "Bye"] becomes "- Hi there\n- Bye".
        val examples = model.examples[codeLanguageLearn]?.joinToString(separator = "\n") {
            "- ${Html.fromHtml(it.trim(), Html.FROM_HTML_MODE_COMPACT)}"
        }
        exampleView.text = examples
        exampleView.visibility = if (!examples.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        titleExampleView.visibility = exampleView.visibility
    }

    /**
     * Only the first result that has a definition is used. When none exists, all four views are
     * hidden with GONE, including the examples from extensionWord.
     */
    private fun setupDefinitionsAndExamples(
        descriptionView: TextView, titleDescriptionView: TextView, exampleView: TextView,
        titleExampleView: TextView, results: List<Result>?, extensionWord: ExtensionWord?
    ) {
        // firstOrNull returns null for a null list, an empty list, or a list where every
        // definition is null, and all three lead to the hidden branch below.
        val result = results?.firstOrNull { it.definition != null }
        if (result != null) {
            descriptionView.text = result.definition
            titleDescriptionView.text = Translator.getTranslator(FileNameTranslator.Definition.fileName)
            titleDescriptionView.visibility = View.VISIBLE
            descriptionView.visibility = View.VISIBLE

            // Examples of the result first, otherwise those of the extension word
            val examples = if (result.examples.isNotEmpty()) {
                // The result's own examples win; extensionWord examples are used only when the
                // result has none. Unlike the dataset version, these examples are not trimmed
                // before parsing.
                result.examples.joinToString(separator = "\n") { formatExampleHtml(it) }
            } else {
                extensionWord?.examples?.joinToString(separator = "\n") { formatExampleHtml(it) }
            }

            // Example views collapse with GONE when the joined text is null or blank, and the
            // title follows the example view.
            exampleView.text = examples ?: ""
            titleExampleView.text = Translator.getTranslator(FileNameTranslator.Example.fileName)
            titleExampleView.visibility = if (!examples.isNullOrBlank()) View.VISIBLE else View.GONE
            exampleView.visibility = titleExampleView.visibility
            return
        }

        titleDescriptionView.visibility = View.GONE
        descriptionView.visibility = View.GONE
        titleExampleView.visibility = View.GONE
        exampleView.visibility = View.GONE
    }

    /**
     * Same "- " prefix and HTML-to-plain-text conversion as in setupDefinitionAndExamples, without
     * trimming.
     */
    private fun formatExampleHtml(example: String): CharSequence = "- ${
        Html.fromHtml(
            example, Html.FROM_HTML_MODE_COMPACT
        )
    }"

    /**
     * A null transcription becomes empty text and the view turns INVISIBLE, keeping its place on
     * the card.
     */
    private fun setupPhoneticTranscription(
        ipaView: TextView,
        transcription: String?,
    ) {
        ipaView.apply {
            text = transcription ?: ""
            visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * The translation view is always visible: an empty or missing translation shows a fixed
     * English notice in italics instead of hiding.
     */
    private fun setupTranslation(
        translateView: TextView,
        translation: String?
    ) {
        translateView.apply {
            if (!translation.isNullOrEmpty()) {
                text = translation
                setTypeface(null, Typeface.NORMAL)
            } else {
                text = "No translation available"
                setTypeface(null, Typeface.ITALIC)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * A null map, a missing codeLanguageSpeak key and an empty value all yield empty text, which
     * hides the view with GONE.
     */
    private fun setupWordTranslation(translateView: TextView, translations: Map<String, String>?) {
        translateView.apply {
            text = translations.orEmpty()[codeLanguageSpeak].orEmpty()
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Adds one to the position set by onBindViewHolder. For position 4 of 10 it shows "5/10"; for
     * position 10 of 10 the result 11 exceeds the total and shows "End of list". With a total of 0
     * the counter is not incremented and shows "Loading...".
     */
    private fun updatePageCounter(pageView: TextView) {
        val totalItems = viewModel.getTotalElementWordCount()
        if (totalItems > 0) {
            positionItem++
            if (positionItem <= totalItems) {
                pageView.text = "$positionItem/$totalItems"
            } else {
                pageView.text = "End of list"
            }
        } else {
            pageView.text = "Loading..."
        }
    }

    /**
     * Adds data to the adapter.
     *
     * @param data The data to add.
     */
    fun addData(data: Any?) {
        // A null argument is ignored, so placeholders can only come from addLoadingView.
        Log.d("add data", "add data: $data")
        data?.let {
            dataList.add(it)
            // The item goes to the end of the list; if a loading placeholder is last, the new item
            // lands after it.
            notifyItemInserted(dataList.size - 1)
        }
    }

    /**
     * Adds a loading view to the adapter.
     */
    fun addLoadingView() {
        // The null entry is what getItemViewType turns into a loading row.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the loading view from the adapter.
     */
    fun removeLoadingView() {
        // Removes only a null at the very end. After removal the size equals the old last index,
        // so that index is the one reported; for 5 entries with null at index 4, the list shrinks
        // to 4 and position 4 is notified.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Get the item at a specific position.
     *
     * @param position The position of the item.
     * @return The item at the specified position, may be null.
     */
    fun getItemAtPosition(position: Int): Any? {
        // Returns null both for an out-of-range position and for a loading placeholder, so callers
        // cannot tell these apart from the result.
        return dataList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        // Logs on every call; RecyclerView may call this often during layout.
        Log.d("getItemCount", "getItemCount: ${dataList.size}")
        return dataList.size
    }

    inner class LoadingViewHolder(private val binding: ItemViewFlashcardLoadingOfModulePresentVocabularyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the same fixed text as handleLoading.
         */
        fun bind() {
            binding.apply {
                loading.text = "Loading..."
            }
        }
    }

    inner class AdsViewHolder(private val binding: ItemViewFlashcardAdsOfModulePresentVocabularyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the nested ad binding the same way as handleAds.
         */
        fun bind(nativeAd: NativeAd) {
            binding.apply {
                populateNativeAdView(nativeAd, ads)
            }
        }
    }

    /**
     * Runs in the scope passed to the adapter. The fragment list is built on that scope's
     * dispatcher, then the tab setup switches to the main thread because it touches views.
     */
    private suspend fun ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding.loadTabContentObjectWordDictionaryManager(
        model: ObjectWordDictionaryManager
    ) {
        val listFragment = generateTabContentObjectWordDictionaryManager(model)
        withContext(Dispatchers.Main) {
            setupTabLayoutObjectWordDictionaryManager(this@loadTabContentObjectWordDictionaryManager, listFragment)
        }
    }

    /**
     * Colors and inline labels are set on the tab layout before the pager adapter and mediator are
     * replaced.
     */
    private fun setupTabLayoutObjectWordDictionaryManager(
        binding: ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding, listFragment: List<Fragment>
    ) {
        binding.apply {
            tabLayout.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        mContext, PresentVocabularyResources.color.shared_lineColor
                    )
                )
                setTabTextColors(
                    ContextCompat.getColorStateList(
                        mContext,
                        PresentVocabularyResources.color.shared_material_orange800
                    )
                )
                isInlineLabel = true
            }

            (tabLayout.tag as? TabLayoutMediator)?.detach()
            // The previous mediator, kept in the tab layout's tag, is detached before the new
            // adapter is set, so a recycled card does not keep a mediator tied to the last word's
            // fragments.
            vpResults.adapter = WordDictionariesPagerAdapter(activity, listFragment)
            // The new mediator is stored in the tag so the next bind of this view can detach it.
            // Tab titles come from each fragment's class, in list order.
            tabLayout.tag = TabLayoutMediator(tabLayout, vpResults) { tab, position ->
                tab.text = when (listFragment[position]) {
                    is WordEnViResultFragment -> "English-Vietnamese"
                    is WordApiResultFragment -> "English-English"
                    else -> "Unknown"
                }
            }.also { it.attach() }
        }
    }

    /**
     * Produces zero, one or two fragments: the English-Vietnamese result first when objectWordEnVi
     * is present, then the English-English result when objectWordAPI is present.
     */
    private fun generateTabContentObjectWordDictionaryManager(model: ObjectWordDictionaryManager): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()

        // Thêm WordEnViResultFragment
        model.objectWordEnVi?.let { objectWordEnVi ->
            fragments.add(WordEnViResultFragment.newInstance(objectWordEnVi))
        }

        // Thêm WordApiResultFragment
        model.objectWordAPI?.let { objectWordAPI ->
            fragments.add(WordApiResultFragment.newInstance(objectWordAPI))
        }

        // An empty list is returned when both entries are null, leaving the pager with no pages.
        return fragments
    }

    private fun handleSearchDictionaryClick(tvSearch: TextView, model: ObjectWordAPI) {
        // The word is captured when the listener is set, so a rebind with a new word replaces it
        // with a fresh listener.
        tvSearch.setOnClickListener {
            dictionaryHandler?.showDictionary(model.word, DataDictionaryType.EN_EN)
        }
    }

    /**
     * Format a string to be a valid file name by removing any invalid characters.
     *
     * @param fileName The name of the file.
     * @return The sanitized and normalized file name, valid for file system usage.
     */
    private fun getValidFileName(fileName: String): String {
        // Example: " Ice Cream! " becomes "Ice_Cream!", then "Ice_Cream", then "ice_cream.json".
        // Lowercasing uses the root locale, so the result is the same on every device locale.
        return fileName.trim().replace(" ", "_").replace("[^A-Za-z0-9_.;,]".toRegex(), "")
            .lowercase(Locale.ROOT) + ".json"
    }
    /**
     * Each model is added only if its key exists for codeLanguageLearn, giving up to three models
     * in the order definition, examples, phonetic transcription; the transcription is stored as a
     * Result like the definition.
     */
    private fun createFragmentPagerModels(model: LanguageDatasets): List<WordResultsFragmentPagerModel> {
        val models = mutableListOf<WordResultsFragmentPagerModel>()

        // Tạo mô hình với definition
        model.definition[codeLanguageLearn]?.let { definition ->
            models.add(WordResultsFragmentPagerModel().apply {
                results = Result(definition)
            })
        }

        // Tạo mô hình với examples
        model.examples[codeLanguageLearn]?.let { examples ->
            models.add(WordResultsFragmentPagerModel().apply {
                this.examples = examples
            })
        }

        // Tạo mô hình với phoneticTranscription
        model.phoneticTranscription[codeLanguageLearn]?.let { phonetic ->
            models.add(WordResultsFragmentPagerModel().apply {
                results = Result(phonetic)
            })
        }

        return models
    }

    /**
     * Create a list of CarouselItem objects from edited images and internet images.
     *
     * @param editedImages The list of edited images.
     * @param internetImages The list of internet images.
     * @return A list of CarouselItem objects representing the images.
     */
    private fun createImageList(
        editedImages: List<String>?, internetImages: List<InternetImage>?
    ): List<CarouselItem> {
        // Edited images come first and are passed in the fifth slot of CarouselItem; internet
        // images follow with their link in the first slot.
        val imageList = mutableListOf<CarouselItem>()
        // Add edited images to the list
        editedImages?.forEach { image ->
            imageList.add(
                CarouselItem(null, null, null, null, image, null)
            )
        }
        // Add up to four valid internet images to the list
        internetImages?.take(4)?.filter { isValid(it.link ?: "") }?.forEach { image ->
            imageList.add(
                CarouselItem(image.link, null, null, null, null, null)
            )
        }
        // take(4) runs before the validity filter, so only the first four links are checked. For
        // six links where the second is invalid, three are added and the last two are never
        // considered.
        return imageList
    }

    /**
     * Initialize carousel with the list of CarouselItem objects.
     *
     * @param imageList The list of CarouselItem objects to display.
     * @param carousel The carousel view to set up.
     */
    private fun initCarouselBasic(imageList: List<CarouselItem>, carousel: ImageCarousel) {
        // Every padding and the caption and indicator margins are zero, so images fill the
        // carousel edge to edge.
        val context = carousel.context

        carousel.apply {
            carouselPadding = Utils.dpToPx(0, context)
            carouselPaddingStart = Utils.dpToPx(0, context)
            carouselPaddingTop = Utils.dpToPx(0, context)
            carouselPaddingEnd = Utils.dpToPx(0, context)
            carouselPaddingBottom = Utils.dpToPx(0, context)

            showTopShadow = true // Set to true to apply shadow
            topShadowAlpha = 0.02f // alpha of gradient shadow
            topShadowHeight = Utils.dpToPx(32, context) // dp, height of gradient shadow

            showBottomShadow = true // Set to true to apply shadow
            bottomShadowAlpha = 0.02f // alpha of gradient shadow
            bottomShadowHeight = Utils.dpToPx(64, context) // dp, height of gradient shadow

            showCaption = true // Set true to show caption
            captionMargin = Utils.dpToPx(0, context) // dp, set margin of the caption
            captionTextSize = Utils.spToPx(14, context) // sp, set text size of the caption

            showIndicator = true // Set true to show indicator
            indicatorMargin = Utils.dpToPx(0, context) // dp, set margin indicator

            showNavigationButtons = true

            imageScaleType = ImageView.ScaleType.FIT_XY

            carouselBackground = ColorDrawable(Color.WHITE)

            previousButtonLayout = PresentVocabularyResources.layout.previous_button_layout_of_module_present_vocabulary
            previousButtonId = PresentVocabularyResources.id.btn_previous // set Previous button id
            previousButtonMargin = Utils.dpToPx(4, context) // dp, set Margin

            nextButtonLayout = PresentVocabularyResources.layout.next_button_layout_of_module_present_vocabulary
            nextButtonId = PresentVocabularyResources.id.btn_next // set Next button id
            nextButtonMargin = Utils.dpToPx(4, context) // dp, set Margin

            carouselType = CarouselType.BLOCK // set type of the carousel
            scaleOnScroll = false
            scalingFactor = 0.15f // 0 to 1
            autoWidthFixing = true
            // Automatic scrolling is off at setup; only the repeat button in setupImages starts
            // it.
            autoPlay = false
            autoPlayDelay = 3000 // delay between auto scrolls in milliseconds
            touchToPause = true
            // With infiniteCarousel true the navigation wraps from the last image back to the
            // first.
            infiniteCarousel = true

            // To observe the scroll action of the carousel.
            onScrollListener = object : CarouselOnScrollListener {}
            // To observe user clicks on the carousel.
            carouselListener = object : CarouselListener {}

            // The data is set after all options, and both listeners are empty objects that handle
            // no events.
            setData(imageList) // List<CarouselItem>
        }
    }
}
