package com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.hideKeyboard
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulseHeart
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.databinding.BottomSheetDialogShowExitOfModuleSpellingBeeBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.databinding.FragmentSpellingBeeOfModuleSpellingBeeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Gameplay fragment for the "Spelling Bee" module.
 *
 * Presents word cards sourced either from a selected topic (when launched from a topic screen) or from
 * the full user vocabulary dataset. Users validate spelling by typing an answer and confirming.
 *
 * Session flow:
 * 1) Initialize audio and background music.
 * 2) Load the dataset for the active study mode ([AppPreferences.typeOfDataTypeStudy]).
 * 3) Render one card at a time and allow repeated playback of the target pronunciation.
 * 4) On "check", compare normalized input with the expected value.
 * 5) On success, increment score, update progress, and continue. On win, show celebration + dialog.
 * 6) On failure, update wrong-hearts counter and continue; losing ends the session.
 *
 * Expected hosts:
 * - [VocabulariesContracts.OnRateApp] for "rate app" trigger
 * - [VocabulariesContracts.GoogleMobileAdsManager] for interstitial ads
 */
class SpellingBeeFragment : Fragment() {

    /** View binding for the spelling bee game layout. */
    private lateinit var binding: FragmentSpellingBeeOfModuleSpellingBeeBinding

    /** ViewModel shared with the host activity to read the selected topic context and write progress updates. */
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    /** Audio gameplay helper for sound effects and background music lifecycle. */
    private lateinit var audioGameSound: AudioGameSound

    /** Shared player for word pronunciation audio. */
    private val playAudio: PlayAudio = PlayAudio.sharedInstance

    /** Cached selected learning language code from preferences (used when selecting translation/audio fields). */
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    /** Cached language code used for the translated word row. */
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak

    /** Preference determining which accent/audio variant to use when multiple recordings exist (US vs UK). */
    private val isAmericanAccent: Boolean = AppPreferences.isAmericanAccent

    /** Shared loader for word images. */
    private val setImageView = SetImageView.sharedInstance

    /** Total number of questions in the current session (typically used for progress). */
    private var totalQuestions: Int = 30

    /** Counter for correct answers (1 point per correct answer). */
    private var userCorrectAnswers: Int = 0

    /** Counter for wrong answers; decremented on each incorrect attempt. */
    private var userWrongAnswers: Int = 10

    /** Whether background music is enabled. */
    private var isAudioEnabled: Boolean = true

    /** Whether background music was paused by [onPause] and should resume in [onResume]. */
    private var isMusicPausedByLifecycle: Boolean = false

    /** Font styles available in the app; selects typeface based on user preference. */
    private val modelFont: List<ModelFont> = ModelFont.modes

    /** User preference: preset font style. */
    private var fontStyle: Int = AppPreferences.fontStyle

    /** User preference: base font size (before screen scaling). */
    private var fontSize: Float = AppPreferences.fontSize

    /** User preference: text color. */
    private var textColor: Int = AppPreferences.textColor

    /** Logical "large" text scale multiplier used for primary word text. */
    private var fontBig = 0.0004f

    /** Logical "medium" text scale multiplier used for UI text. */
    private val fontMedium = 0.00035f

    /** Computed scale factor derived from screen width/density (see [bestFrameSizeScreen]). */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    /** Source set for this session: topic-scoped "unknown" cards vs full dataset. */
    private lateinit var dataList: List<Any>

    /** Current prompt card (either an [ObjectWordDictionaryManager] or a [LanguageDatasets]). */
    private lateinit var selectedCard: Any

    /** Flag indicating whether the session is running as a topic-based game. */
    private var isPlayGameOnTopic by Delegates.notNull<Boolean>()

    /** Optional background image used when no solid color is provided. */
    private val imageBackground: String? = AppPreferences.imageBackground

    /** Optional solid background color stored in preferences (used when valid). */
    private val colorBackground: Int? = AppPreferences.colorBackground

    /** Host callback to trigger a "rate the app" flow (invoked from the exit dialog). */
    private var onRateApp: VocabulariesContracts.OnRateApp? = null

    /** Host callback for showing interstitial ads (invoked on exit). */
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    /**
     * Single-threaded posting of delayed UI transitions (e.g., win dialog shown after confetti).
     * Always cleared in [onDestroy] to prevent leaking callbacks past view destruction.
     */
    private lateinit var handler: Handler

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Bind optional host callback for rating prompts.
        try {
            // Each host callback is optional. If the context does not implement it, the field
            // stays null and every call site uses ?. to skip it.
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        // Bind optional ad-hosting callback used for interstitials on exit.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpellingBeeOfModuleSpellingBeeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeGame()
        setupUI()
    }

    /**
     * Initializes the game session.
     */
    private fun initializeGame() {
        audioGameSound = AudioGameSound.getInstance()
        // isPlayGameOnTopic is read once here and must be set before onExitConfirmClick, because
        // the notNull delegate throws if it is unset.
        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic
        // Topic mode uses only the topic's unknown cards, while other sessions use the full
        // dataset.
        dataList = if (isPlayGameOnTopic) presentVocabularyViewModel.getUnknownCards() else presentVocabularyViewModel.getAllData()

        if (!isPlayGameOnTopic) {
            // Topic-mode keeps the screen visually neutral and skips background music.
            setupBackground()
            audioGameSound.playBackgroundMusic()
        }

        // Delayed UI work is posted to the main looper, so the callbacks run on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Renders gameplay UI (font scaling + initial card + listeners).
     */
    private fun setupUI() {
        binding.tvTitle.text = presentVocabularyViewModel.getTopicName()
        initView()
        setFontSize()
        initActionListeners()
    }

    /**
     * Creates a new prompt, resets input/confirm state, updates content and plays the word audio.
     */
    private fun initView() {
        // The list is reshuffled into a new mutable copy on every card, and random() then picks
        // from it, so the same card can come up again in later rounds. An empty dataList makes
        // random() throw NoSuchElementException.
        dataList = dataList.toMutableList().apply { shuffle() }
        selectedCard = dataList.random()
        binding.scvChild.visibility = View.INVISIBLE
        binding.btnCheck.visibility = View.VISIBLE
        binding.edtGame.setText(null)

        // The cast below depends on typeOfDataTypeStudy matching the element type that the view
        // model returned. "LEARN_ENGLISH" expects ObjectWordDictionaryManager and
        // "LEARN_OTHER_LANGUAGES" expects LanguageDatasets. Any other value leaves the previous
        // card's content on screen.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val selectedWord = (selectedCard as ObjectWordDictionaryManager).objectWordAPI
                // A null objectWordAPI skips updateCards entirely, so the word, image and audio
                // from the previous card remain visible.
                selectedWord?.let { updateCards(it) }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val selectedWord = selectedCard as LanguageDatasets
                updateCards(selectedWord)
            }
        }
        // Labels are re-applied on every new card, not only once during setup.
        setupTranslator()
    }

    /**
     * Populates the UI from a dictionary entry ([ObjectWordAPI]) and plays the appropriate audio.
     *
     * Field selection strategy:
     * - Uses the first definition entry that contains a non-null definition (`results.find { it.definition != null }`).
     * - Example field uses definition examples when present, otherwise falls back to top-level examples.
     */
    private fun updateCards(wordItem: ObjectWordAPI) {
        binding.tvWord.text = wordItem.word
        binding.tvWordTranslate.text = wordItem.extensionWord?.translate?.get(codeLanguageSpeak)
        // The translated row is hidden (GONE) when the speak-language entry is missing.
        binding.tvWordTranslate.visibility = if (wordItem.extensionWord?.translate?.get(codeLanguageSpeak) != null) View.VISIBLE else View.GONE
        wordItem.extensionWord?.imageEdited?.firstOrNull()?.let { setImageView.setImageView(it, binding.imageViewWord) }

        val definition = wordItem.results.find { it.definition != null }
        if (definition != null) {
            binding.tvPronounce.text = definition.partOfSpeech
            binding.tvPronounce.visibility = if (definition.partOfSpeech != null) View.VISIBLE else View.GONE

            binding.tvDescription.text = definition.definition
            binding.tvDescription.visibility = View.VISIBLE
            // The title falls back to fixed English when no translation is found.
            binding.tvDescriptionTitle.text = Translator.getTranslator(FileNameTranslator.Definition.fileName) ?: "Definition:"
            binding.tvDescriptionTitle.visibility = View.VISIBLE

            val examplesText = if (definition.examples.isNotEmpty()) {
                definition.examples.joinToString(separator = "\n") {
                    "- ${Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)}"
                }
            } else {
                // Fallback to top-level examples if definition-level examples are absent.
                wordItem.extensionWord?.examples?.joinToString(separator = "\n") {
                    "- ${Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)}"
                }
            }

            binding.tvExample.text = examplesText
            binding.tvExampleTitle.text = Translator.getTranslator(FileNameTranslator.Example.fileName) ?: "Example:"
            binding.tvExampleTitle.visibility = if (!examplesText.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvExample.visibility = binding.tvExampleTitle.visibility
        } else {
            binding.tvPronounce.visibility = View.GONE
            binding.tvDescriptionTitle.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.tvExampleTitle.visibility = View.GONE
            binding.tvExample.visibility = View.GONE
        }

        val audioFileName = if (isAmericanAccent) {
            wordItem.extensionWord?.audios?.enUS?.fileName
        } else {
            wordItem.extensionWord?.audios?.enGB?.fileName
        }

        // No audio plays when the chosen accent has no recording. The other accent is not tried.
        audioFileName?.let { playAudio.playAudio(it) }
    }

    /**
     * Populates the UI from the local dataset ([LanguageDatasets]) and plays the audio for the learn language.
     *
     * In local mode:
     * - `translate` map + `codeLanguageLearn` drives the prompt word text
     * - `translate` map + `codeLanguageSpeak` drives the translated word row
     * - part-of-speech + definition + examples are looked up by language code
     * - audio is selected by language code key
     */
    private fun updateCards(wordItem: LanguageDatasets) {
        binding.tvWord.text = wordItem.translate[codeLanguageLearn]
        binding.tvWordTranslate.text = wordItem.translate[codeLanguageSpeak]
        // In this mode a missing value keeps its layout space (INVISIBLE), unlike the GONE used
        // for dictionary cards.
        binding.tvWordTranslate.visibility = if (wordItem.translate[codeLanguageSpeak] != null) View.VISIBLE else View.INVISIBLE
        wordItem.imageEdited?.firstOrNull()?.let { setImageView.setImageView(it, binding.imageViewWord) }

        binding.tvPronounce.text = wordItem.partOfSpeech[codeLanguageLearn]
        binding.tvPronounce.visibility = if (wordItem.partOfSpeech[codeLanguageLearn] != null) View.VISIBLE else View.INVISIBLE
        binding.tvDescription.text = wordItem.definition[codeLanguageLearn]
        binding.tvDescription.visibility = if (wordItem.definition[codeLanguageLearn] != null) View.VISIBLE else View.INVISIBLE

        // Each example is trimmed and prefixed with "- ". The visibility check below is on the
        // list itself, so an empty list still shows an empty example view.
        val examples = wordItem.examples[codeLanguageLearn]?.joinToString(separator = "\n", transform = { "- ${it.trim()}" })
        binding.tvExample.text = examples
        binding.tvExample.visibility = if (wordItem.examples[codeLanguageLearn] != null) View.VISIBLE else View.INVISIBLE

        wordItem.audio[codeLanguageLearn]?.let { playAudio.playAudio(it) }
    }

    private fun initActionListeners() {
        binding.imbFinish.setOnClickListener { onExitClick() }
        setDrawableAutoPlay(isAudioEnabled)
        binding.flSound.setOnClickListener { onSoundToggleClick() }
        binding.ibPlayAudio.setOnClickListener { playSelectedAudio() }
        binding.ibPlayAudioSlow.setOnClickListener { playSelectedAudioSlow() }
        binding.btnCheck.setOnClickListener { onCheckClick() }
        // Continue draws a fresh card, which hides the feedback panel and shows the check button
        // again.
        binding.btnContinue.setOnClickListener { initView() }
    }

    /**
     * Validates user input and publishes rewards on success.
     */
    private fun checkUserAnswer() {
        // Both sides are trimmed and lowercased, so " Apple " matches "apple". Inner spacing and
        // accents must still match exactly.
        val userInput = binding.edtGame.text.toString().trim().lowercase()

        // Resolve the expected answer depending on the active study mode.
        val correctAnswer = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val word = selectedCard as ObjectWordDictionaryManager
                // orEmpty() turns a missing expected word into "". The typed input can never equal
                // "" because onCheckClick returns early on empty text.
                word.objectWordAPI?.word?.trim()?.lowercase().orEmpty()
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val word = selectedCard as LanguageDatasets
                word.translate[codeLanguageLearn]?.trim()?.lowercase().orEmpty()
            }
            else -> {
                ""
            }
        }

        // Hide the check button and show the feedback panel.
        binding.btnCheck.visibility = View.INVISIBLE
        // The feedback panel stays visible until Continue draws the next card.
        binding.scvChild.visibility = View.VISIBLE

        // Each submission changes exactly one counter. A correct answer adds one point, and a
        // wrong answer removes one of the 10 hearts.
        if (userInput == correctAnswer) {
            userCorrectAnswers++
            updateProgress(userCorrectAnswers, totalQuestions)
            binding.scvChild.setBackgroundColor(resources.getColor(R.color.shared_material_green300))
            vibratePhone()

            // The shared progress bar moves asymmetrically: +2 for a correct answer, -1 for a
            // wrong one.
            presentVocabularyViewModel.adjustProgressSeekBarGame(2L)
            audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
        } else {
            userWrongAnswers--
            binding.tvUserChooseWrongQuestion.text = String.format(Locale.getDefault(), "%d", userWrongAnswers)

            binding.imgHeart.pulseHeart()
            binding.tvUserChooseWrongQuestion.pulseHeart()
            binding.scvChild.setBackgroundColor(resources.getColor(R.color.shared_material_red300))

            presentVocabularyViewModel.adjustProgressSeekBarGame(-1L)
            audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
        }

        // This must run after the counters change, so the answer that reaches 30 correct or 0
        // hearts triggers the end-of-game dialog.
        checkSuccess()
    }

    private fun playSelectedAudio() {
        val audioFileName = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val word = selectedCard as ObjectWordDictionaryManager
                word.objectWordAPI?.let { objectWord ->
                    if (isAmericanAccent) {
                        objectWord.extensionWord?.audios?.enUS?.fileName
                    } else {
                        objectWord.extensionWord?.audios?.enGB?.fileName
                    }
                }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val word = selectedCard as LanguageDatasets
                word.audio[codeLanguageLearn]
            }
            else -> null
        }

        audioFileName?.let { playAudio.playAudio(it) }
    }

    private fun playSelectedAudioSlow() {
        val audioFileName = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val word = selectedCard as ObjectWordDictionaryManager
                word.objectWordAPI?.let { objectWord ->
                    if (isAmericanAccent) {
                        objectWord.extensionWord?.audios?.enUS?.fileName
                    } else {
                        objectWord.extensionWord?.audios?.enGB?.fileName
                    }
                }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val word = selectedCard as LanguageDatasets
                word.audio[codeLanguageLearn]
            }
            else -> null
        }

        // This is the same file as the normal-speed playback, played through the speed-controlled
        // player.
        audioFileName?.let { playAudio.playAudioSpeedControl(it) }
    }

    /**
     * Updates the progress bar and the "correct / total" label.
     */
    private fun updateProgress(correctAnswers: Int, totalQuestions: Int) {
        // This is integer division, so the result is truncated. For example, 7 * 100 / 30 = 23,
        // and 30 correct gives exactly 100. totalQuestions must not be 0.
        val progress = correctAnswers * 100 / totalQuestions
        binding.progressbar.progress = progress
        binding.tvPage.text = "$correctAnswers / $totalQuestions"
    }

    /**
     * Evaluates win/lose transitions after every answer submission.
     */
    private fun checkSuccess() {
        if (hasUserWon()) {
            handleWinScenario()
        } else if (hasUserLost()) {
            handleLoseScenario()
        }
    }

    /**
     * Win condition: reached the exact target count configured for the session.
     */
    private fun hasUserWon(): Boolean = userCorrectAnswers == totalQuestions

    /**
     * Lose condition: hearts depleted.
     */
    private fun hasUserLost(): Boolean = userWrongAnswers == 0

    /**
     * Applies font style/size/color to the provided view lists.
     *
     * Scaling:
     * - `fontSize` is an app preference value
     * - `sizeMultiplier` is a logical multiplier (`fontMedium` / `fontBig`)
     * - `bestFrameSizeScreen` normalizes for screen size/density
     */
    private fun applyFontSize(views: List<View>, sizeMultiplier: Float) {
        views.forEach { view ->
            when (view) {
                is TextView -> view.textSize = fontSize * sizeMultiplier * bestFrameSizeScreen
                is Button   -> view.textSize = fontSize * sizeMultiplier * bestFrameSizeScreen
            }
        }
    }

    /**
     * Sets the typeface for the provided view list based on the selected [ModelFont] index.
     */
    private fun applyFontStyle(views: List<View>) {
        // fontStyle is used as a direct index into ModelFont.modes. A stored value outside that
        // list throws IndexOutOfBoundsException.
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        views.forEach { view ->
            when (view) {
                is TextView -> view.typeface = font
                is Button   -> view.typeface = font
            }
        }
    }

    /**
     * Applies the configured text color to the provided view list.
     */
    private fun applyTextColor(views: List<View>) {
        views.forEach { view ->
            when (view) {
                is TextView -> view.setTextColor(textColor)
                is Button   -> view.setTextColor(textColor)
            }
        }
    }

    /**
     * Applies font scaling + style + color to the core gameplay UI.
     */
    private fun setFontSize() {
        // This must be assigned before any applyFontSize call and before showExit. Reading the
        // notNull delegate while it is unset throws IllegalStateException.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        val textViews: List<View> = listOf(
            binding.tvTitleGame,
            binding.tvTitle,
            binding.tvWord,
            binding.tvPronounce,
            binding.tvWordTranslate,
            binding.tvDescription,
            binding.tvDescriptionTitle,
            binding.tvExample,
            binding.tvExampleTitle,
            binding.tvUserChooseWrongQuestion,
            binding.edtGame
        )

        val buttons: List<View> = listOf(
            binding.btnCheck,
            binding.btnContinue
        )

        // Medium scaling used for general UI text
        applyFontSize(textViews, fontMedium)

        // Larger scaling for primary word text to improve legibility
        applyFontSize(listOf(binding.tvWord), fontBig)

        // Buttons reuse the medium scale
        applyFontSize(buttons, fontMedium)

        // Style and color are applied to the combined list, so text views and buttons share one
        // typeface and one color.
        val allViews = textViews + buttons
        applyFontStyle(allViews)
        applyTextColor(allViews)
    }

    /**
     * Applies the solid background color when set, otherwise the background image if any.
     */
    private fun setupBackground() {
        // A solid color takes priority over the image. The value -1 is treated as "no color", so
        // only other values are applied.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * Shows the exit confirmation bottom sheet.
     *
     * - "Continue" dismisses the sheet and resumes gameplay
     * - "Exit" dismisses the sheet, removes the fragment, shows an interstitial ad and triggers the rate prompt
     */
    private fun showExit() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        // This local binding shadows the fragment's binding property inside this method.
        val binding = BottomSheetDialogShowExitOfModuleSpellingBeeBinding.inflate(LayoutInflater.from(requireContext()))

        binding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
            ?: getString(R.string.default_exit_title_of_module_spelling_bee)
        binding.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName)
            ?: getString(R.string.default_continue_text_of_module_spelling_bee)

        binding.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        binding.btnExit.setOnClickListener {
            onExitConfirmClick(bottomSheetDialog)
        }

        // Sheet-specific scaling
        binding.tvTitle.textSize = fontSize * fontMedium * bestFrameSizeScreen
        binding.btnContinue.textSize = fontSize * fontBig * bestFrameSizeScreen
        binding.btnExit.textSize = fontSize * fontBig * bestFrameSizeScreen

        val selectedFont = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.tvTitle.typeface = selectedFont
        binding.btnContinue.typeface = selectedFont
        binding.btnExit.typeface = selectedFont

        binding.tvTitle.setTextColor(textColor)
        binding.btnContinue.setTextColor(textColor)
        binding.btnExit.setTextColor(textColor)

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }

    /**
     * Toggles background music on/off and updates the sound icon.
     */
    private fun toggleAudio() {
        isAudioEnabled = !isAudioEnabled
        setDrawableAutoPlay(isAudioEnabled)
        // This only pauses and resumes, so the playback position is kept. When background music
        // was never started, as in topic mode, only the icon changes.
        if (isAudioEnabled) audioGameSound.resumeBackgroundMusic() else audioGameSound.pauseBackgroundMusic()
    }

    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            // Enabled sound shows the icon at full opacity with the off overlay hidden. Disabled
            // sound dims the icon to 0.4 and shows the overlay.
            binding.imbSound.alpha = 1f
            binding.imbTurnOffSound.visibility = View.GONE
        } else {
            binding.imbSound.alpha = 0.4f
            binding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    /**
     * Updates localized labels/hints for gameplay UI elements.
     */
    private fun setupTranslator() {
        binding.tvTitleGame.text = getTranslatedText(FileNameTranslator.ListenAndWrite.fileName)
        binding.edtGame.hint = getTranslatedText(FileNameTranslator.TypingWhatYouHear.fileName)
        binding.btnCheck.text = getTranslatedText(FileNameTranslator.Check.fileName)
        binding.btnContinue.text = getTranslatedText(FileNameTranslator.Continue.fileName)
    }

    /**
     * Confirms exit from the spelling bee session.
     */
    private fun onExitConfirmClick(bottomSheetDialog: BottomSheetDialog) {
        // Background music is started only outside topic mode, so it is stopped only there.
        if (!isPlayGameOnTopic){
            audioGameSound.stopBackgroundMusic()
        }

        // The activity is checked first because requireActivity() throws once the fragment is
        // detached.
        if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                .remove(this)
                .commit()
        }
        // The sheet is dismissed after the removal is committed. The ad and the rate prompt are
        // invoked only when their host callbacks were bound in onAttach.
        bottomSheetDialog.dismiss()
        googleMobileAdsManager?.showInterstitialAd()
        onRateApp?.onRateApp()
    }

    private fun resetGame() {
        userCorrectAnswers = 0
        // The hearts reset to the same starting value of 10 that is used in the field initializer.
        userWrongAnswers = 10
        // The progress bar and the hearts label are refreshed to match the reset counters.
        updateProgress(userCorrectAnswers, totalQuestions)
        binding.tvUserChooseWrongQuestion.text = String.format(Locale.getDefault(), "%d", userWrongAnswers)
        initView()
    }

    /**
     * Win scenario: triggers confetti, waits a short delay, then shows a congratulatory dialog with a random GIF.
     * The delay gives the celebration animation time to be noticed before showing the modal.
     */
    private fun handleWinScenario() {
        binding.viewKonfetti.start(Presets.festive())
        // The dialog appears DELAY_BEFORE_DIALOG (3000 ms) after the confetti starts. onDestroy
        // clears this posted callback.
        handler.postDelayed({ showWinDialog() }, DELAY_BEFORE_DIALOG)
    }

    /**
     * Shows the "you win" dialog and plays a win sound.
     */
    private fun showWinDialog() {
        showDialog(
            title = "Congratulations",
            description = "You earn rewards :)",
            confirmButtonText = "Next level",
            gifResourceId = CongratulationsGif.iconCongratulationsGifArray.random(),
            result = true // Navigate to the next level
        )
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
    }

    /**                 Lose                       **/
    private fun handleLoseScenario() {
        showDialog(
            title = "You Lose",
            description = "Wanna try again? :D",
            confirmButtonText = "Try again",
            gifResourceId = R.drawable.gif_try_again,
            result = false
        )
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundLose.fileName)
        // After a loss, focus returns to the input so typing can resume right away.
        binding.edtGame.requestFocus()
    }

    /**
     * Shown Alert Dialog
     *
     * This method displays a dialog with the specified title, description, button text, and GIF.
     *
     * @param title The title of the dialog.
     * @param description The description to be displayed.
     * @param confirmButtonText The text for the button.
     * @param gifResourceId The resource ID of the GIF to display.
     * @param result A boolean indicating if the dialog is shown for a win (`true`) or loss (`false`).
     */
    private fun showDialog(
        title: String,
        description: String,
        confirmButtonText: String,
        gifResourceId: Int,
        result: Boolean
    ) {
        // The quick button routes through handleDialogButtonClick with result. The restart button
        // always calls resetGame, whether the game was won or lost.
        Dialoger(requireContext(), 0)
            .setTitle(title)
            .setDescription(description)
            .setButtonText(confirmButtonText)
            .setGifDrawable(gifResourceId)
            .setButtonQuickOnClickListener { handleDialogButtonClick(result) }
            .setButtonRestartOnClickListener { resetGame() }
            .show()
    }

    /**
     * Label translation helper backed by app localization assets.
     *
     * Falls back to an empty string if a translation is missing.
     */
    private fun getTranslatedText(fileName: String): String {
        // A missing translation yields an empty label or hint.
        return Translator.getTranslator(fileName).orEmpty()
    }

    private fun onCheckClick(){
        // Empty input is ignored without using a heart. Whitespace-only input passes this check
        // and is then compared as "" after trimming.
        if (binding.edtGame.text.toString() == "")return
        // The keyboard is hidden before checking so the feedback panel is not covered.
        hideKeyboard()
        checkUserAnswer()
    }

    private fun onSoundToggleClick() {
        toggleAudio()
    }

    private fun onExitClick() {
        showExit()
    }

    private fun handleDialogButtonClick(isWin: Boolean) {
        if (isWin) {
            // On a win, the fragment is removed and music is stopped. On a loss, the counters are
            // reset and a new card is drawn.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                .remove(this)
                .commit()
            audioGameSound.stopBackgroundMusic()
        } else {
            resetGame()
        }
    }

    override fun onDestroy() {
        try {
            // These calls are guarded because stop and pause can throw IllegalStateException
            // depending on the player's state. The exception is logged rather than propagated.
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound","Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        // Passing null removes every pending callback and message, including a delayed win dialog
        // that would otherwise run after destroy.
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")
        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }


    override fun onPause() {
        super.onPause()
        try {
            // Music is paused only if it is currently playing.
            if (audioGameSound.isMediaPlayerBackgroundPlaying ) {
                audioGameSound.pauseBackgroundMusic()
                isMusicPausedByLifecycle = true
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to pause.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error pausing background music: ${e.message}")
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            // This resumes only if onPause paused the music.
            if (isMusicPausedByLifecycle) {
                isMusicPausedByLifecycle = false
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    /**
     * onStop stops music only if it still plays; music that onPause paused is restarted by
     * onResume.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music was not playing, nothing to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }
    }

    /**
     * Short haptic feedback for a correct answer.
     */
    private fun Fragment.vibratePhone() {
        // The as-cast is non-null, so a detached fragment (null context) throws here. The
        // vibration is a one-shot 100 ms pulse at the default amplitude.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    companion object {
        /**
         * Creates a new instance of [SpellingBeeFragment].
         *
         * @return A new instance of [SpellingBeeFragment].
         */
        fun newInstance(): SpellingBeeFragment = SpellingBeeFragment()

        /**
         * The delay is in milliseconds and is used between the confetti and the win dialog.
         */
        const val DELAY_BEFORE_DIALOG = 3000L
    }
}
