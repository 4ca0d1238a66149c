/*
 * Shows one vocabulary card in detail for the item handed to newInstance, which is either an
 * ObjectWordAPI (English study) or a LanguageDatasets entry (other languages). Language codes,
 * accent, font, colour and background are read from AppPreferences once, when the instance is
 * constructed. onViewCreated applies the background and fonts, fills the card according to the
 * stored study type, wires the dismiss and audio buttons, and asks the host for an interstitial
 * ad. The host activity may implement the rate-app and ads contracts, and both calls are skipped
 * when it does not.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_details.fragments

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.databinding.FragmentCardDetailOfModuleCardsDetailBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ExtensionWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

import kotlin.properties.Delegates

class CardDetailFragment : Fragment() {

    private lateinit var binding: FragmentCardDetailOfModuleCardsDetailBinding
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    /**
     * Held untyped, so its runtime class must match the study type read in updateCards, or the
     * cast there throws ClassCastException.
     */
    private lateinit var data: Any

    /**
     * These property initialisers copy the preference values once, so a preference changed while
     * this fragment exists is not seen by it.
     */
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val isAmericanAccent = AppPreferences.isAmericanAccent

    private val setImageView = SetImageView.sharedInstance
    private val playAudio = PlayAudio.sharedInstance

    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Assigned only in setFontSize; reading it before that call throws IllegalStateException from
     * the notNull delegate.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private var fontBig = 0.0005F
    private val fontMedium = 0.0004F
    private val fontSmall = 0.0003F

    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        /**
         * data is set on the instance rather than passed through arguments, so it is not kept in a
         * Bundle; a fragment recreated by the system without going through newInstance reaches
         * onViewCreated with data unset and removes itself.
         */
        fun newInstance(data: Any) = CardDetailFragment().apply {
            this.data = data
        }
    }

    /**
     * Each contract is optional: a host that does not implement one leaves its field null, and
     * every later use goes through a safe call, so nothing happens for it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }
        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement googleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardDetailOfModuleCardsDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::data.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        // setFontSize must run before anything that reads bestFrameSizeScreen, because it is the
        // only place that assigns it.
        setupBackground()
        setFontSize()
        updateCards(data)
        observeActions()
        // Runs each time a card view is created, so with a host that implements the ads contract
        // every opened card requests an interstitial.
        googleMobileAdsManager?.showInterstitialAd()
    }

    private fun observeActions() {
        binding.btnDismiss.setOnClickListener {
            it.pulse()
            // commit() is asynchronous, so onRateApp below is called before the removal and its
            // exit animation have actually run.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out,
                    R.anim.shared_fade_out
                )
                .remove(this)
                .commit()
            onRateApp?.onRateApp()
        }

        binding.ibPlayAudio.setOnClickListener {
            playAudio(getAudioFileName())
            it.startShakeAnimation()
        }

        binding.ibPlayAudioSlow.setOnClickListener {
            playAudio(getAudioFileName(), true)
            it.startShakeAnimation()
        }
    }

    /**
     * Picks the file by the runtime class of data, not by the study type. For example, an
     * ObjectWordAPI with isAmericanAccent true yields the enUS file name, while a LanguageDatasets
     * entry looks up its audio map under codeLanguageLearn. Any missing step or other class yields
     * null.
     */
    private fun getAudioFileName(): String? {
        return when (data) {
            is ObjectWordAPI -> {
                if (isAmericanAccent) {
                    (data as ObjectWordAPI).extensionWord?.audios?.enUS?.fileName
                } else {
                    (data as ObjectWordAPI).extensionWord?.audios?.enGB?.fileName
                }
            }
            is LanguageDatasets -> {
                (data as LanguageDatasets).audio[codeLanguageLearn]
            }
            else -> {
                null
            }
        }
    }

    /**
     * A null name plays nothing, though the caller still shakes the button; isSlow routes to the
     * speed-controlled player instead of the normal one.
     */
    private fun playAudio(fileName: String?, isSlow: Boolean = false) {
        fileName?.let {
            if (isSlow) {
                playAudio.playAudioSpeedControl(it)
            } else {
                playAudio.playAudio(it)
            }
        }
    }

    /**
     * Each text size in sp is fontSize times the view's base factor times the screen frame value.
     * For example, with fontSize 1, base 0.0006 and a frame value of 40000, tvWord gets 24sp.
     * tvPronounce is not in the map, so it keeps the font, colour and size from the layout.
     */
    private fun setFontSize() {
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        val fontSizeMap = mapOf(
            binding.tvWord to 0.0006F,
            binding.tvPronounceUS to 0.0005F,
            binding.tvPronounceUK to 0.0005F,
            binding.tvTranslate to 0.0005F,
            binding.tvDescription to 0.0005F,
            binding.tvTitleDescription to 0.0006F,
            binding.tvExample to 0.0005F,
            binding.tvTitleExample to 0.0006F
        )

        val scaledFont = fontSize
        val fontTypeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)

        fontSizeMap.forEach { (view, baseSize) ->
            view.setTypeface(fontTypeface)
            view.setTextColor(textColor)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledFont * baseSize * bestFrameSizeScreen)
        }
    }

    private fun setImage(image: String?){
        image?.let {
            setImageView.setImageView(it, binding.imageViewWord)
        }
    }

    private fun setupBackground() {
        // A stored colour takes priority over the wallpaper. -1 is treated as "no colour", and
        // since -1 is also opaque white as an ARGB int, a white background falls back to the
        // wallpaper path.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            // With no colour and a null or empty image name, neither background is applied and the
            // layout default stays.
            imageBackground?.takeIf { it.isNotEmpty() }?.let {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(it, binding.ivBackGround)
            }
        }
    }

    private fun View.startShakeAnimation() {
        val animShake = AnimationUtils.loadAnimation(context, R.anim.shared_shake)
        startAnimation(animShake)
    }

    /**
     * Fills only the US/UK IPA and the translation in codeLanguageSpeak, and leaves their
     * visibility alone. A null extension leaves all three views as they were.
     */
    private fun updateAudioAndTranslation(extension: ExtensionWord?) {
        if (extension != null) {
            with(binding) {
                tvPronounceUS.text = (extension.ipa?.enUS ?: "")
                tvPronounceUK.text = (extension.ipa?.enGB ?: "")
                tvTranslate.text = (extension.translate[codeLanguageSpeak] ?: "").toString()
            }
        }
    }

    /**
     * The branch follows the stored preference rather than the data's class. An unrecognised value
     * leaves the card unfilled, and a preference that disagrees with the data's class throws
     * ClassCastException.
     */
    private fun updateCards(data: Any) {
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy
        when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                updateEnglishCards(data as ObjectWordAPI)
            }
            "LEARN_OTHER_LANGUAGES" -> {
                updateLanguageCards(data as LanguageDatasets)
            }
        }
    }

    private fun updateEnglishCards(model: ObjectWordAPI) {
        with(binding) {
            tvWord.text = model.word
            // Only the first edited image is shown; a null or empty list leaves the image view
            // untouched.
            setImage(model.extensionWord?.imageEdited?.firstOrNull())
            // With an empty results list, part of speech, definition and examples keep their
            // layout text and visibility.
            model.results.firstOrNull()?.let {
                tvPronounce.text = it.partOfSpeech ?: ""
                tvDescription.text = it.definition ?: ""
                // Examples from the first result win; otherwise the extension's examples are used.
                // Each is reduced from HTML to plain text and prefixed with "- ". When neither
                // exists the value is null, the TextView shows empty text, and the view is hidden
                // below.
                val examples = when {
                    it.examples.isNotEmpty() -> it.examples.joinToString("\n") { e -> "- ${Html.fromHtml(e, Html.FROM_HTML_MODE_COMPACT)}" }
                    else -> model.extensionWord?.examples?.joinToString("\n") { e -> "- ${Html.fromHtml(e, Html.FROM_HTML_MODE_COMPACT)}" }
                }
                tvExample.text = examples
                tvPronounce.visibility = if (tvPronounce.text.isNotEmpty()) View.VISIBLE else View.GONE
                tvDescription.visibility = if (tvDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
                tvExample.visibility = if (tvExample.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        updateAudioAndTranslation(model.extensionWord)
    }

    private fun updateLanguageCards(languageDatasets: LanguageDatasets) {
        with(binding) {
            // Word, phonetics, definition and examples are all keyed by codeLanguageLearn, and
            // only the translation by codeLanguageSpeak. A missing key gives empty text, and that
            // view is then hidden.
            tvWord.text = (languageDatasets.translate[codeLanguageLearn] ?: "").toString()
            tvPronounceUS.text = (languageDatasets.phoneticTranscription[codeLanguageLearn] ?: "").toString()
            tvTranslate.text = (languageDatasets.translate[codeLanguageSpeak] ?: "").toString()
            setImage(languageDatasets.imageEdited?.firstOrNull())
            tvDescription.text = (languageDatasets.definition[codeLanguageLearn] ?: "").toString()
            // Unlike the English path, these examples are not passed through the HTML parser, so
            // any markup is shown as written.
            val examples = languageDatasets.examples[codeLanguageLearn]?.joinToString("\n") { e -> "- $e" } ?: ""
            tvExample.text = examples
            // tvPronounceUK is neither filled nor hidden on this path, so it keeps whatever the
            // layout gives it.
            tvPronounceUS.visibility = if (tvPronounceUS.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvTranslate.visibility = if (tvTranslate.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvDescription.visibility = if (tvDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvExample.visibility = if (tvExample.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
