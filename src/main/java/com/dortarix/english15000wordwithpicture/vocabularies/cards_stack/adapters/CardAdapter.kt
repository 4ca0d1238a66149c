/*
 * Builds one flippable card view per list item for a card stack, filling it from either an English
 * dictionary entry or a multi-language dataset entry, as chosen by the study-type preference.
 * getView inflates a fresh binding, measures the screen frame, fills the text and image, applies
 * size, font and colour, and then wires tap listeners that flip between front and back faces. Most
 * preferences are captured once when the adapter is built, while the study type is read on every
 * call. Each card keeps its own face state in its root view's tag, but the two animator sets are
 * adapter fields that are replaced on every getView.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.adapters

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils.CardContainerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding.ItemViewCardViewOfModuleCardsStackBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager

/**
 * The items in dataList must match the current study type, because setupContent casts each one
 * without checking. mContext must be an AppCompatActivity, because getView casts it to measure the
 * frame.
 */
class CardAdapter(private val mContext: Context, private val dataList: List<Any>) :
    CardContainerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Face state of the card being flipped; each card keeps its own state in its root view's tag.
     */
    private var isFront = true
    /**
     * Stays 0 until the first getView and is recomputed on every call; applyTextSize multiplies by
     * it, so it must be set before formatting runs.
     */
    private var closeFrameSizeView = 0
    /**
     * Shared by every card; each getView loads new sets, and a flip on any card uses whichever
     * sets were loaded last.
     */
    private lateinit var frontAnimation: AnimatorSet
    private lateinit var backAnimation: AnimatorSet
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val isAmericanAccent = AppPreferences.isAmericanAccent
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private  val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Text size multipliers. With fontSize 20 and a frame size of 1000, fontBig gives 20 × 0.0007
     * × 1000 = 14 sp and fontMedium gives 10 sp.
     */
    private val fontBig = 0.00070f; private val fontMedium = 0.00050f; private val fontSmall = 0.00040f
    private val setImageView = SetImageView.sharedInstance

    override fun getCount(): Int = dataList.size
    override fun getItem(position: Int): Any = dataList[position]

    @SuppressLint("InflateParams")
    override fun getView(position: Int): View {
        val binding = ItemViewCardViewOfModuleCardsStackBinding.inflate(layoutInflater)
        // Measured here, before setupContent, so that applyCommonFormatting scales text with the
        // current frame.
        closeFrameSizeView = bestFrameSizeScreen(mContext as AppCompatActivity)
        val item = getItem(position)

        setupContent(binding, item)
        setupCardAnimations(binding)
        return binding.root
    }

    private fun setupContent(binding: ItemViewCardViewOfModuleCardsStackBinding, item: Any) {
        // For any other value no content is set and the views keep their inflated defaults, but
        // the common formatting is still applied.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val objectWord = item as ObjectWordDictionaryManager
                setupEnglishContent(binding, objectWord)
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val otherModel = item as LanguageDatasets
                setupOtherLanguagesContent(binding, otherModel)
            }
        }
        applyCommonFormatting(binding)
    }

    private fun setupEnglishContent(binding: ItemViewCardViewOfModuleCardsStackBinding,
                                    objectWord: ObjectWordDictionaryManager) {
        // When objectWordAPI is null, nothing on the card is filled in.
        objectWord.objectWordAPI?.let { apiData ->
            binding.tvWord.text = apiData.word
            apiData.extensionWord?.imageEdited?.firstOrNull()?.let { imageUrl ->
                setImageView.setImageView(imageUrl, binding.imageViewWord)
            }
            apiData.results.firstOrNull()?.let { result ->
                binding.tvPronounce.apply {
                    text = result.partOfSpeech ?: ""
                    visibility = if (result.partOfSpeech != null) View.VISIBLE else View.GONE
                }
                binding.tvDescription.apply {
                    text = result.definition ?: ""
                    toggleVisibility(arrayOf(binding.tvDescriptionTitle, this), result.definition != null)
                }
                // Each example is trimmed, stripped of HTML markup and prefixed with "- ". The
                // examples are joined by newlines, so an empty list gives "" and hides the example
                // title and body.
                val examples = result.examples.joinToString("\n") { "- ${Html.fromHtml(it.trim()
                    , Html.FROM_HTML_MODE_COMPACT)}" }
                binding.tvExample.apply {
                    text = examples
                    toggleVisibility(arrayOf(binding.tvExampleTitle, this), examples.isNotEmpty())
                }
            }
            // Replaces the part-of-speech text set above with the IPA for the chosen accent. The
            // visibility follows whether the IPA text is empty.
            binding.tvPronounce.apply {
                text = if(isAmericanAccent) apiData.extensionWord?.ipa?.enUS ?: ""
                else apiData.extensionWord?.ipa?.enGB ?: ""
                toggleVisibility(arrayOf(this), text.isNotEmpty())
            }
            // Looks up the translation by the speaking-language code. A missing map or key gives
            // "", and the view's visibility is left unchanged.
            binding.tvTranslate.text = apiData.extensionWord?.translate ?. get(codeLanguageSpeak) ?: ""
        }
    }

    private fun setupOtherLanguagesContent(binding: ItemViewCardViewOfModuleCardsStackBinding,
                                           model: LanguageDatasets) {
        // A missing key sets null, which the TextView shows as empty text.
        binding.tvWord.text = model.translate[codeLanguageLearn]
        binding.tvPronounce.apply {
            text = model.phoneticTranscription[codeLanguageLearn] ?: ""
            toggleVisibility(arrayOf(this), text.isNotEmpty())
        }
        binding.tvTranslate.apply {
            text = model.translate[codeLanguageSpeak] ?: ""
            toggleVisibility(arrayOf(this), text.isNotEmpty())
        }
        model.imageEdited.firstOrNull()?.let { imageUrl ->
            setImageView.setImageView(imageUrl, binding.imageViewWord)
        }
        // Uses the localised label when the translator returns one, and otherwise the English
        // fallback.
        binding.tvDescriptionTitle.text = Translator.getTranslator(FileNameTranslator.Definition.fileName) ?: "Definition:"
        binding.tvDescription.apply {
            text = model.definition[codeLanguageLearn] ?: ""
            toggleVisibility(arrayOf(binding.tvDescriptionTitle, this), text.isNotEmpty())
        }
        // This is null when the dataset has no examples for the learned language. The visibility
        // check below tests only for null, not for empty text.
        val examples = model.examples[codeLanguageLearn]?.joinToString("\n") { "- ${Html.fromHtml(it.trim(), Html.FROM_HTML_MODE_COMPACT)}" }
        binding.tvExample.apply {
            text = examples
            toggleVisibility(arrayOf(binding.tvExampleTitle, this), examples != null)
        }
    }

    private fun applyCommonFormatting(binding: ItemViewCardViewOfModuleCardsStackBinding) {
        applyTextSize(binding.tvWord, fontBig)
        applyTextSize(binding.tvPronounce, fontMedium)
        applyTextSize(binding.tvTranslate, fontMedium)
        applyTextSize(binding.tvDescription, fontMedium)
        applyTextSize(binding.tvDescriptionTitle, fontBig)
        applyTextSize(binding.tvExample, fontMedium)
        applyTextSize(binding.tvExampleTitle, fontBig)
        // fontStyle indexes the font list, and raw is passed to ResourcesCompat.getFont as the
        // font resource.
        val font = modelFont[fontStyle].run {
            ResourcesCompat.getFont(mContext, raw) }
        listOf(binding.tvWord, binding.tvPronounce, binding.tvTranslate, binding.tvDescription,
            binding.tvDescriptionTitle, binding.tvExample, binding.tvExampleTitle)
            .forEach { it.typeface = font }
        listOf(binding.tvWord, binding.tvPronounce, binding.tvTranslate, binding.tvDescription,
            binding.tvDescriptionTitle, binding.tvExample, binding.tvExampleTitle)
            .forEach { it.setTextColor(textColor) }
    }

    // Text size scales with the user's font setting and the measured frame size of the screen.
    private fun applyTextSize(view: TextView, multiplier: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * multiplier * closeFrameSizeView)
    }

    private fun toggleVisibility(views: Array<View>, isVisible: Boolean) {
        views.forEach { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    private fun setupCardAnimations(binding: ItemViewCardViewOfModuleCardsStackBinding) {
        // Scaling the camera distance by screen density gives the 3D rotation the same perspective
        // on every display and keeps the rotated face from being drawn too close to the viewer.
        binding.cardFront.cameraDistance = 8_000f * mContext.resources.displayMetrics.density
        binding.cardBack.cameraDistance = 8_000f * mContext.resources.displayMetrics.density
        frontAnimation = AnimatorInflater.loadAnimator(mContext, R.animator.shared_front_animator) as AnimatorSet
        backAnimation = AnimatorInflater.loadAnimator(mContext, R.animator.shared_back_animator) as AnimatorSet
        // Both buttons run the same flip; the root tag, not which button was tapped, decides the
        // direction.
        val onFrontTap = { flipCardAnimation(binding) }
        val onBackTap = { flipCardAnimation(binding) }
        binding.imbTapCardFront.setOnClickListener { onFrontTap() }
        binding.imbTapCardBack.setOnClickListener { onBackTap() }
    }

    // The face currently shown is animated out and the other face animated in.
    private fun flipCardAnimation(binding: ItemViewCardViewOfModuleCardsStackBinding) {
        // The tag is null on a card's first tap, so the card is treated as showing its front face.
        isFront = binding.root.tag as? Boolean ?: true
        if (isFront) {
            frontAnimation.setTarget(binding.cardFront)
            backAnimation.setTarget(binding.cardBack)
        } else {
            frontAnimation.setTarget(binding.cardBack)
            backAnimation.setTarget(binding.cardFront)
        }
        frontAnimation.start(); backAnimation.start()
        // The new face is stored in the tag as soon as the animations start. A second tap during a
        // flip therefore reverses the direction, targeting the faces the opposite way.
        isFront = !isFront
        binding.root.tag = isFront
    }
}
