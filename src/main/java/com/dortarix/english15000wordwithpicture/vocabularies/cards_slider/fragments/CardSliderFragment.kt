/*
 * Shows vocabulary cards one at a time in a MotionLayout, where a swipe or the known/learn buttons
 * advance the shared activity view model and a bottom sheet confirms leaving. Card data arrives
 * through the view model's modelStreamSlider observer. Each card is rendered as either an
 * ObjectWordDictionaryManager or a LanguageDatasets, chosen by AppPreferences.typeOfDataTypeStudy.
 * Fonts, colours and background come from AppPreferences and are scaled by the screen measure
 * taken in onViewCreated, so that measure must be set before configureUI runs. Host callbacks for
 * rating, ads and games are picked up in onAttach, and each call to them is skipped when the host
 * lacks that interface.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.fragments

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.databinding.BottomSheetDialogShowExitOfModuleCardsSliderBinding
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.databinding.FragmentCardSliderOfModuleCardsSliderBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Receives each card as Any? and casts it to the model type that matches the current study mode,
 * both for rendering and for audio.
 */
class CardSliderFragment : Fragment() {

    /**
     * These stay null when the host activity does not implement the interface, and every call site
     * uses a safe call, so that feature is then skipped.
     */
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var startGameFragment: VocabulariesContracts.StartGameFragment? = null

    /**
     * Stays 0 until onViewCreated measures the screen; any font size computed before then would
     * come out as 0.
     */
    private var bestFrameSizeScreen = 0
    private lateinit var binding: FragmentCardSliderOfModuleCardsSliderBinding
    private val vocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private val playAudio = PlayAudio.sharedInstance
    private val setImageView = SetImageView.sharedInstance
    /**
     * These preference values are read once, when the fragment object is created, so later
     * preference changes apply only to a new instance.
     */
    private val isAmericanAccent = AppPreferences.isAmericanAccent
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Font scale factors multiplied by fontSize and bestFrameSizeScreen; for example 0.0006 × 20 ×
     * 1000 gives a 12 sp title, and the same inputs give 10 sp for medium text and 6 sp for small
     * text.
     */
    private val fontBig = 0.0006f
    private val fontMedium = 0.0005f
    private val fontSmall = 0.0003f

    companion object {
        fun newInstance(): CardSliderFragment = CardSliderFragment()
    }

    private fun configureButtons() {
        // The buttons only start a MotionLayout transition, and a swipe is counted later, only
        // when the listener sees an off-screen state; reaching R.id.unlike or R.id.like alone
        // triggers nothing here.
        binding.ibKnown.setOnClickListener { binding.motionLayout.transitionToState(R.id.unlike) }
        binding.ibLearn.setOnClickListener { binding.motionLayout.transitionToState(R.id.like) }
        binding.idFinish.setOnClickListener { playAudioFeedback();showExitDialog() }
        // The view model's current top card is passed untyped, and playAudio decides how to read
        // it from the study mode.
        binding.ibPlayAudio.setOnClickListener { playAudio(vocabularyViewModel.topCard) }
        binding.ibPlayAudioSlow.setOnClickListener { playAudio(vocabularyViewModel.topCard, true) }
        // The game button asks the host to start its game sequence.
        binding.ibPlayGame.setOnClickListener { startGameFragment?.startGameFragment() }
    }

    private fun configureMotionLayout() {
        binding.motionLayout.setTransitionListener(object : TransitionAdapter() {
            // Only completion at the two off-screen states advances the deck; every other state,
            // including a card dragged back, is ignored.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                when (currentId) {
                    R.id.offScreenUnlike -> handleSwipeLeft()
                    R.id.offScreenLike -> handleSwipeRight()
                }
            }
        })
    }

    private fun configureUI() {
        setFontSize()
        configureMotionLayout()
        configureButtons()
    }

    /**
     * The layout is reset to its start transition before the view model advances, so the next card
     * appears unswiped. Left counts as swipeLeft (the "unlike" side), right as swipeRight.
     */
    private fun handleSwipeLeft() {
        resetMotionLayout()
        vocabularyViewModel.swipeLeft()
        vibratePhone()
    }

    private fun handleSwipeRight() {
        resetMotionLayout()
        vocabularyViewModel.swipeRight()
        vibratePhone()
    }

    /**
     * In English mode the clip is the US or GB file name, chosen by the accent preference; in
     * other-language mode it is the audio entry keyed by the learn-language code. A null at any
     * step, or any other study mode, plays nothing. When slow is true, playback goes through
     * playAudioSpeedControl instead of playAudio.
     */
    private fun playAudio(cardModel: Any?, slow: Boolean = false) {
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy
        if (typeOfDataTypeStudy == "LEARN_ENGLISH") {
            // The unchecked cast requires the card to be an ObjectWordDictionaryManager whenever
            // the mode is LEARN_ENGLISH.
            val objectWordDictionaryManager = cardModel as ObjectWordDictionaryManager
            objectWordDictionaryManager.objectWordAPI?.let { word ->
                word.extensionWord?.let { extensionWord ->
                    val audioUrl = if (isAmericanAccent) extensionWord.audios?.enUS?.fileName else extensionWord.audios?.enGB?.fileName
                    audioUrl?.let {
                        if (slow) playAudio.playAudioSpeedControl(it) else playAudio.playAudio(it)
                    }
                }
            }
        } else if (typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES") {
            val languageDatasetsManager = cardModel as LanguageDatasets
            languageDatasetsManager.audio[codeLanguageLearn]?.let {
                if (slow) playAudio.playAudioSpeedControl(it) else playAudio.playAudio(it)
            }
        }
    }

    /**
     * Plays the tick effect and then the notification effect, used as feedback when the finish
     * button is pressed.
     */
    private fun playAudioFeedback() {
        AudioGameSound.getInstance().apply {
            playSoundEffect(AudioEffectFiles.SoundTick.fileName)
            playSoundEffect(AudioEffectFiles.SoundNotification.fileName)
        }
    }

    private fun resetMotionLayout() {
        binding.motionLayout.apply {
            // Progress is cleared first, and then the start→detail transition is set again,
            // because the swipe left the layout on an off-screen transition.
            progress = 0f
            setTransition(R.id.start, R.id.detail)
        }
    }

    /**
     * A null definition hides both the title and the text, but an empty string still shows them.
     */
    private fun setDefinitionDetails(definition: String?) {
        binding.tvDescription.text = definition
        binding.tvDescriptionTitle.visibility = if (definition != null) View.VISIBLE else View.GONE
        binding.tvDescription.visibility = if (definition != null) View.VISIBLE else View.GONE
    }

    private fun setExampleDetails(examples: List<String>?) {
        // Examples ["a", "b"] become "- a" and "- b" on separate lines; a null or empty list hides
        // both the example title and the text.
        binding.tvExample.text = examples?.joinToString(separator = "\n") { "- $it" }
        val visibility = if (!examples.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvExampleTitle.visibility = visibility
        binding.tvExample.visibility = visibility
    }

    /**
     * Applies three size tiers, all treated as sp, with one typeface and one text colour: the big
     * tier for the word and the section titles, the medium tier for the pronunciation,
     * translation, definition and examples, and the small tier for the labels and buttons.
     */
    private fun setFontSize() {
        val titleFontSize = fontBig * fontSize * bestFrameSizeScreen
        val descriptionFontSize = fontMedium * fontSize * bestFrameSizeScreen
        val smallFontSize = fontSize * fontSmall * bestFrameSizeScreen

        val typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)

        listOf(binding.tvWord, binding.tvDescriptionTitle, binding.tvExampleTitle).forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize)
            view.setTypeface(typeface)
            view.setTextColor(textColor)
        }

        listOf(binding.tvPronounce, binding.tvTranslate, binding.tvDescription, binding.tvExample).forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, descriptionFontSize)
            view.setTypeface(typeface)
            view.setTextColor(textColor)
        }

        listOf(binding.tvLearned, binding.tvUnKnown, binding.detailButton, binding.tvTitle).forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallFontSize)
            view.setTypeface(typeface)
            view.setTextColor(textColor)
        }
    }

    /**
     * Like the other detail setters, a null value hides the view, so fields missing from the card
     * take no space.
     */
    private fun setPhoneticDetails(phonetic: String?) {
        binding.tvPronounce.text = phonetic
        binding.tvPronounce.visibility = if (phonetic != null) View.VISIBLE else View.GONE
    }

    private fun setTranslationDetails(translation: String?) {
        binding.tvTranslate.text = translation
        binding.tvTranslate.visibility = if (translation != null) View.VISIBLE else View.GONE
    }

    /**
     * A background colour wins over an image, and -1 or null counts as no colour. The wallpaper
     * image is used only when no colour is set, and with neither the layout keeps its own
     * background.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.motionLayout.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * updateCards is asked for first, and the observer is then bound to the view lifecycle so that
     * it stops with the view and not with the fragment.
     */
    private fun setupObservers() {
        vocabularyViewModel.apply {
            updateCards()
            modelStreamSlider.observe(viewLifecycleOwner) { updateCardDetails(it) }
        }
    }

    /**
     * Builds a new bottom sheet on each call. The title uses the translated string when the
     * Translator returns one, or else the module's default string resource. Exit removes this
     * fragment with the slide/fade animation, closes the sheet and then asks the host to show its
     * rate prompt. Continue only closes the sheet.
     */
    private fun showExitDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding = BottomSheetDialogShowExitOfModuleCardsSliderBinding.inflate(layoutInflater)

        dialogBinding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: getString(R.string.default_exit_title_of_module_cards_slider)

        dialogBinding.btnContinue.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnExit.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                .remove(this)
                .commit()
            dialog.dismiss()
            onRateApp?.onRateApp()
        }

        // Uses the same small tier as the card labels, so the dialog text matches them.
        val scaledFontSize = fontSize * fontSmall * bestFrameSizeScreen
        dialogBinding.apply {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledFontSize)
            btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledFontSize)
            btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledFontSize)

            val typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
            tvTitle.typeface = typeface
            btnContinue.typeface = typeface
            btnExit.typeface = typeface

            tvTitle.setTextColor(textColor)
            btnContinue.setTextColor(textColor)
            btnExit.setTextColor(textColor)
        }

        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /**
     * Any study mode other than the two handled here leaves the card views unchanged.
     */
    internal fun updateCardDetails(cardModel: Any?) {
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> updateEnglishCardDetails(cardModel as ObjectWordDictionaryManager)
            "LEARN_OTHER_LANGUAGES" -> updateLanguageCardDetails(cardModel as LanguageDatasets)
        }
    }

    /**
     * Nothing is updated when objectWordAPI is null. Only the first image and the first result are
     * used, and when results is empty the definition and example views keep whatever the previous
     * card set.
     */
    private fun updateEnglishCardDetails(objectWordDictionaryManager: ObjectWordDictionaryManager) {
        val objectWordAPI = objectWordDictionaryManager.objectWordAPI
        objectWordAPI?.let {
            binding.tvWord.text = it.word
            it.extensionWord?.imageEdited?.firstOrNull()?.let { image ->
                setImageView.setImageView(image, binding.imageViewWord)
            }
            val phonetic = if (isAmericanAccent) it.extensionWord?.ipa?.enUS else it.extensionWord?.ipa?.enGB
            setPhoneticDetails(phonetic)
            // The translation is looked up by the speak-language code, while the word itself stays
            // in English.
            val translation = it.extensionWord?.translate?.get(codeLanguageSpeak)
            setTranslationDetails(translation)
            it.results.firstOrNull()?.let { result ->
                setDefinitionDetails(result.definition)
                setExampleDetails(result.examples)
            }
        }
    }

    /**
     * The word, phonetics, definition and examples are keyed by the learn-language code, while the
     * translation uses the speak-language code. The image is only replaced when the card has one.
     */
    private fun updateLanguageCardDetails(model: LanguageDatasets) {
        binding.tvWord.text = model.translate[codeLanguageLearn]
        setPhoneticDetails(model.phoneticTranscription[codeLanguageLearn])
        setTranslationDetails(model.translate[codeLanguageSpeak])

        val imageUrl = model.imageEdited.firstOrNull()
        imageUrl?.let {
            setImageView.setImageView(it, binding.imageViewWord)
        }

        setDefinitionDetails(model.definition[codeLanguageLearn])
        setExampleDetails(model.examples[codeLanguageLearn])
    }

    /**
     * Gives a 100 ms one-shot pulse at default strength; nothing happens once the fragment is
     * detached or when the device has no vibrator.
     */
    private fun vibratePhone() {
        (context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * The host interfaces are optional, and a missing one only gets logged. An is-check cannot
     * throw ClassCastException, so the catch blocks never run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the other two interfaces, a host without StartGameFragment is not logged, and the
        // game button then does nothing.
        if (context is VocabulariesContracts.StartGameFragment) startGameFragment = context
        try {
            // Attempt to cast the context to the OnRateApp interface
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
            // Attempt to cast the context to the googleMobileAdsManager interface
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment exists Back opens the exit sheet instead of popping it.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here; any use of binding before onCreateView throws, because it
        // is lateinit.
        binding = FragmentCardSliderOfModuleCardsSliderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen measure must be stored before configureUI, because setFontSize multiplies by
        // it.
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()
        setupObservers()
        configureUI()
        setupBackground()
        // Asks the host for an interstitial ad each time the fragment's view is created.
        googleMobileAdsManager?.showInterstitialAd()
    }
}
