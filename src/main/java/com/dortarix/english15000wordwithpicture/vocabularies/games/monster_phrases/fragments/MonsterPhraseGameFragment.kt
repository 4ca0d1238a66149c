package com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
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
import com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.databinding.BottomSheetDialogShowExitOfModuleMonsterPhrasesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.databinding.FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Random
import kotlin.properties.Delegates

class MonsterPhraseGameFragment : Fragment() {
    private lateinit var binding: FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding
    /**
     * These preferences are read once, when the fragment is constructed. Changes made later are
     * not picked up by this instance.
     */
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    /**
     * Items are ObjectWordDictionaryManager for "LEARN_ENGLISH" and LanguageDatasets for
     * "LEARN_OTHER_LANGUAGES". The casts below depend on AppPreferences.typeOfDataTypeStudy
     * matching the data loaded.
     */
    private lateinit var dataList: List<Any>
    private lateinit var selectedData: Any
    private lateinit var vocabularyDataGameList: List<Any>
    private lateinit var handler: Handler
    private val isAmericanAccent = AppPreferences.isAmericanAccent
    private val setImageView = SetImageView.sharedInstance
    private val playAudio = PlayAudio.sharedInstance
    private lateinit var audioGameSound: AudioGameSound
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private var isPlayGameOnTopic: Boolean = false
    private var isAudioEnabled: Boolean = true
    private var isWaitingForNextQuestion: Boolean = false

    private var onRateApp: VocabulariesContracts.OnRateApp? = null // Reference to the listener for rate app
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var userChooseRightQuestion: Int = 0
    /**
     * Remaining allowed wrong answers. It counts down from 10 and the game is lost at 0.
     * resetGameState must restore the same starting value.
     */
    private var userChooseWrongQuestion: Int = 10

    /**
     * Correct answers needed to win. It is also the divisor for the progress bar: 15 right gives
     * 15 * 100 / 30 = 50 percent.
     */
    private var totalQuestion: Int = 30

    private val modelFont = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * Text size is fontSize * factor * bestFrameSizeScreen in sp. For example, a frame size of
     * 1000 and a fontSize of 50 give 50 * 0.0004 * 1000 = 20sp for the title.
     */
    private var fontBig: Float = 0.00040f
    private val fontMedium: Float = 0.00030f
    private var bestFrameSizeScreen: Int by Delegates.notNull()

    private val imageBackground =
        AppPreferences.imageBackground // null or empty if no background image
    private val colorBackground = AppPreferences.colorBackground // null if no background color

    companion object {
        fun newInstance() = MonsterPhraseGameFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. bestFrameSizeScreen and dataList are set here before setupTitle and
        // setupData read them. Reading a lateinit or notNull property earlier would throw.
        initializeGameSettings(view) // Initialize settings like components and data list
        setupUI() // Setup UI (background, title, etc.)
        configureGameLogic() // Setup data and actions
    }

    /**
     * Initialize game settings including components and game data.
     */
    private fun initializeGameSettings(view: View) {
        // Calculate the best font size based on the screen size
        bestFrameSizeScreen = bestFrameSizeView(view)
        // Get an instance of AudioGameSound
        audioGameSound = AudioGameSound.getInstance()
        // Initialize game data based on whether it's the game on the current topic
        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic()
        dataList = selectData()
    }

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
                Log.d(
                    "FragmentLifecycle",
                    "googleMobileAdsManager interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement googleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching googleMobileAdsManager interface: ${e.message}"
            )
        }
    }

    private fun setupUI() {
        // In topic mode neither a custom background nor background music is applied here.
        if (isPlayGameOnTopic.not()) {
            setupBackground()
            audioGameSound.playBackgroundMusic() // Play background music
        }
        setupTitle() // Setup the title of the game
        // The handler is created in onViewCreated. onDestroy uses it unconditionally, and the
        // delayed tasks in handleCorrectChoice and handleGameWin post through it.
        handler = Handler(Looper.getMainLooper()) // Initialize the handler for UI updates
    }

    private fun setupBackground() {
        // A color of -1 is treated the same as no color, so an image background is used instead.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground, binding.ivBackGround
            )
        }
    }

    private fun setupTitle() {
        binding.tvTitle.apply {
            text = presentVocabularyViewModel.getTopicName()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
            typeface = ResourcesCompat.getFont(
                binding.root.context,
                modelFont[fontStyle].raw
            )
            setTextColor(textColor)
        }
    }

    /**
     * Configure the game logic including data and action buttons.
     */
    private fun configureGameLogic() {
        setupData() // Setup the data after the UI is configured
        setupActions() // Setup action buttons (exit, sound, speaker, answer images)
    }

    /**
     * Topic mode plays only the unknown cards of the topic; otherwise the whole data set is used.
     */
    private fun selectData() = if (isPlayGameOnTopic) {
        presentVocabularyViewModel.getUnknownCards()
    } else {
        presentVocabularyViewModel.getAllData()
    }

    /**
     * Loads the appropriate data and updates the UI with the current question and options.
     * The method randomly selects a question or phrase based on the context of learning and
     * updates the relevant UI components like text views and images.
     *
     */
    private fun setupData() {
        // The four slots are filled from a fresh shuffle each round, so the options change every
        // question. With fewer than four items, only that many slots get new content. An empty
        // list makes random() on the next line throw NoSuchElementException.
        vocabularyDataGameList = dataList.shuffled().take(4)
        isWaitingForNextQuestion = false
        // The answer is always drawn from the four shown options, so one slot matches it. The
        // match uses equals(), so two equal items in the list would make both slots count as
        // correct.
        selectedData = vocabularyDataGameList.random()

        // Randomly decide whether to display the translation text only or a speaker
        if (Random().nextBoolean()) {
            binding.tvSubFlGameTwo.visibility = View.VISIBLE
            binding.btnSpeakerFlGameTwo.visibility = View.INVISIBLE
            // Display the translation text based on the type of data in context
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    // If learning English, set the text view to show the English word
                    val data = (selectedData as ObjectWordDictionaryManager).objectWordAPI
                    // When objectWordAPI is null, the text from the previous round stays.
                    data?.let {
                        binding.tvSubFlGameTwo.text = it.word
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    // If learning another language, set the text view to show the translation for the target language
                    binding.tvSubFlGameTwo.text =
                        (selectedData as LanguageDatasets).translate[codeLanguageLearn]
                }
            }
        } else {
            // If not displaying translation text, show the speaker button for audio playback
            binding.tvSubFlGameTwo.visibility = View.INVISIBLE
            // In audio mode the word is played at once; the button can replay it.
            binding.btnSpeakerFlGameTwo.visibility = View.VISIBLE

            // Play the audio for the selected data
            playAudioForSelectedData()

            // Apply a shake animation to the speaker button to emphasize the audio
            binding.btnSpeakerFlGameTwo.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.shared_shake
                )
            )
        }

        // Set up images and translations for the different options based on the learning type
        setupImagesAndTranslations()

        // Reset lottie animation views after data setup
        resetLottieAnimationViews()
    }

    /**
     * Plays the audio for the selected data based on the current learning context.
     * It either plays British (UK) or American (US) accent audio based on the user's preference.
     */
    private fun playAudioForSelectedData() {
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                // If the learning context is English, get the selected word from the dictionary
                val wordAPI = (selectedData as ObjectWordDictionaryManager).objectWordAPI
                wordAPI?.let {
                    // Depending on the user's accent preference, play either UK or US audio
                    if (isAmericanAccent) {
                        playAudioUS(it) // Play US audio
                    } else {
                        playAudioUK(it) // Play UK audio
                    }
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                // If learning other languages, get the audio for the selected language
                (selectedData as LanguageDatasets).audio[codeLanguageLearn]?.let {
                    // Play the audio for the target language
                    playAudio.playAudio(it)
                }
            }
        }
    }

    /**
     * Plays the British (UK) pronunciation of the word.
     *
     * @param wordAPI The word API object containing the audio data for UK.
     */
    private fun playAudioUK(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enGB?.fileName?.let { fileName ->
            playAudio.playAudio(fileName)
        }
    }

    /**
     * Plays the American (US) pronunciation of the word.
     *
     * @param wordAPI The word API object containing the audio data for US.
     */
    private fun playAudioUS(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enUS?.fileName?.let { fileName ->
            playAudio.playAudio(fileName)
        }
    }

    /**
     * Sets up images and translation texts for the selected data based on the learning context
     * (English or other languages). It hides the answer layouts and updates the text views
     * with the translation of the selected items.
     */
    private fun setupImagesAndTranslations() {
        with(binding) {
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> setupEnglishData()

                // Set up images and translations for other languages
                "LEARN_OTHER_LANGUAGES" -> setupOtherLanguagesData()
            }
        }
    }


    /**
     * Sets up the images and translations for the English vocabulary data.
     * This method updates the UI with appropriate images and translations based on the user's
     * learning context. It retrieves the necessary data from the vocabulary list and binds
     * it to the respective views.
     */
    private fun setupEnglishData() {
        // Each option: image, answer layout and the title/subtitle texts
        val optionViews = listOf(
            Triple(
                binding.imgOneFlGameTwo,
                binding.llViewOneFlGameTwo,
                Pair(binding.tvTitleOneFlGameTwo, binding.tvSubOneFlGameTwo)
            ),
            Triple(
                binding.imgTwoFlGameTwo,
                binding.llViewTwoFlGameTwo,
                Pair(binding.tvTitleTwoFlGameTwo, binding.tvSubTwoFlGameTwo)
            ),
            Triple(
                binding.imgThreeFlGameTwo,
                binding.llViewThreeFlGameTwo,
                Pair(binding.tvTitleThreeFlGameTwo, binding.tvSubThreeFlGameTwo)
            ),
            Triple(
                binding.imgFourFlGameTwo,
                binding.llViewFourFlGameTwo,
                Pair(binding.tvTitleFourFlGameTwo, binding.tvSubFourFlGameTwo)
            )
        )

        // Iterate through the vocabularyDataGameList to set up the views.
        vocabularyDataGameList.forEachIndexed { index, any ->
            (any as? ObjectWordDictionaryManager)?.objectWordAPI?.let { objectWordAPI ->
                val (ivNewMember, llView, titleText) = optionViews[index]
                val (title, sub) = titleText  // Access TextViews for title and subtitle

                // Set the images if available
                objectWordAPI.extensionWord?.imageEdited?.firstOrNull()?.let { imageUrl ->
                    setImageView.setImageView(imageUrl, ivNewMember)
                }

                // Set the titles and translations regardless of whether there are images
                objectWordAPI.extensionWord?.translate?.let { translations ->
                    // Hide the layout until an answer is chosen
                    llView.visibility = View.GONE
                    // Set the title text based on the learning context or default to empty string
                    title.text = translations[codeLanguageLearn] ?: ""
                    // Set the subtitle based on the speaking code or default to empty string
                    sub.text = translations[codeLanguageSpeak] ?: ""
                }
            }
        }
    }

    private fun setupOtherLanguagesData() {
        // Each option: image, answer layout and the title/subtitle texts
        val optionViews = listOf(
            Triple(
                binding.imgOneFlGameTwo,
                binding.llViewOneFlGameTwo,
                Pair(binding.tvTitleOneFlGameTwo, binding.tvSubOneFlGameTwo)
            ),
            Triple(
                binding.imgTwoFlGameTwo,
                binding.llViewTwoFlGameTwo,
                Pair(binding.tvTitleTwoFlGameTwo, binding.tvSubTwoFlGameTwo)
            ),
            Triple(
                binding.imgThreeFlGameTwo,
                binding.llViewThreeFlGameTwo,
                Pair(binding.tvTitleThreeFlGameTwo, binding.tvSubThreeFlGameTwo)
            ),
            Triple(
                binding.imgFourFlGameTwo,
                binding.llViewFourFlGameTwo,
                Pair(binding.tvTitleFourFlGameTwo, binding.tvSubFourFlGameTwo)
            )
        )

        // Unlike the English branch, the answer layout is hidden even when the translation for a
        // language code is missing.
        vocabularyDataGameList.forEachIndexed { index, any ->
            // Use let to avoid multiple null checks
            (any as? LanguageDatasets)?.let { languageDatasets ->
                val (imageView, llView, titleText) = optionViews[index]
                val (title, sub) = titleText  // Access TextViews for title and subtitle
                // Set the image view if the image is not null
                languageDatasets.imageEdited.firstOrNull()?.let { url ->
                    setImageView.setImageView(url, imageView)
                }
                // Hide the layout until an answer is chosen
                llView.visibility = View.GONE
                // Set the title text based on the learning context
                title.text = languageDatasets.translate[codeLanguageLearn]
                // Set the subtitle based on the speaking code
                sub.text = languageDatasets.translate[codeLanguageSpeak]
            }
        }
    }

    private fun setupImageClicks() {
        val imageViewTriples = listOf(
            Triple(
                binding.imgOneFlGameTwo,
                binding.lottieAnimationViewOneFlGameTwo,
                binding.llViewOneFlGameTwo,
            ),
            Triple(
                binding.imgTwoFlGameTwo,
                binding.lottieAnimationViewTwoFlGameTwo,
                binding.llViewTwoFlGameTwo,
            ),
            Triple(
                binding.imgThreeFlGameTwo,
                binding.lottieAnimationViewThreeFlGameTwo,
                binding.llViewThreeFlGameTwo,
            ),
            Triple(
                binding.imgFourFlGameTwo,
                binding.lottieAnimationViewFourFlGameTwo,
                binding.llViewFourFlGameTwo,
            )
        )

        // The index ties each image to the same position in vocabularyDataGameList.
        imageViewTriples.forEachIndexed { index, (imageView, lottieAnimationView, llView) ->
            imageView.setOnClickListener {
                handleImageClick(index, lottieAnimationView, llView)
            }
        }
    }

    // Reset Lottie animation views to their default state (transparent)
    private fun resetLottieAnimationViews() {
        // Results from the previous round are cleared, so no check or cross mark shows on the new
        // options.
        binding.lottieAnimationViewOneFlGameTwo.setImageResource(android.R.color.transparent)
        binding.lottieAnimationViewTwoFlGameTwo.setImageResource(android.R.color.transparent)
        binding.lottieAnimationViewThreeFlGameTwo.setImageResource(android.R.color.transparent)
        binding.lottieAnimationViewFourFlGameTwo.setImageResource(android.R.color.transparent)
    }

    private fun setupActions() {
        // Setup click listener for exit button: pulse and ask for confirmation
        binding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }
        // The sound button state is shown from isAudioEnabled, which starts as true.
        setDrawableAutoPlay(isAudioEnabled)

        // Toggle audio on/off
        binding.flSound.setOnClickListener { toggleAudio() }

        // Replay the audio of the selected data and shake the speaker button
        binding.btnSpeakerFlGameTwo.setOnClickListener {
            playAudioForSelectedData()
            binding.btnSpeakerFlGameTwo.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.shared_shake)
            )
        }

        setupImageClicks()
    }

    private fun handleImageClick(index: Int, lottieAnimationView: LottieAnimationView, llView: LinearLayout) {
        // The clicked slot index is looked up in the current vocabularyDataGameList at click time.
        // The listeners set once in setupImageClicks therefore follow each new round without being
        // registered again.
        if (isWaitingForNextQuestion) return
        val data = vocabularyDataGameList.getOrNull(index) ?: return
        setupGame(
            data == selectedData,
            lottieAnimationView,
            llView
        )
    }

    /**
     * Builds and displays a modal dialog to confirm and exit the test.
     */
    private fun showExit() {
        // Create a new BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        // Inflate the custom layout using the new ViewBinding class
        val binding = BottomSheetDialogShowExitOfModuleMonsterPhrasesBinding.inflate(LayoutInflater.from(requireContext()))

        // Exit dialog title text
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            binding.tvTitle.text = it
        }

        // Set click listener for CONTINUE button to dismiss the dialog
        binding.btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }

        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            binding.btnContinue.text = it
        }

        // Set click listener for EXIT button to close the game
        binding.btnExit.setOnClickListener {
            // Removal is skipped once the fragment is detached, but the dialog is still dismissed
            // and the callbacks still run.
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                    .remove(this).commit()
            }
            // Dismiss the dialog
            bottomSheetDialog.dismiss()
            // The interstitial is requested before the rate prompt. Both are optional and are
            // skipped when the host activity does not implement the contract.
            googleMobileAdsManager?.showInterstitialAd()
            onRateApp?.onRateApp()
        }

        // Set content view for the bottom sheet dialog
        bottomSheetDialog.apply {
            // A canceled dialog acts like Continue and leaves the game running.
            setCancelable(true) // Allow canceling by tapping outside or pressing back

            // Set the content view for the dialog
            setContentView(binding.root)

            // Show the dialog
            show()
        }
    }

    /**
     * Handles the audio button (FloatingActionButton) click.
     * Toggles audio on or off, updating the button icon and controlling background music.
     */
    private fun toggleAudio() {
        // Only background music is affected. Word audio and sound effects still play.
        isAudioEnabled = !isAudioEnabled // Toggle the on/off state

        setDrawableAutoPlay(isAudioEnabled)

        // Play or stop the audio based on the on/off state
        if (isAudioEnabled) {
            // Resuming and pausing keep the playback position, unlike the stop used in
            // navigateToNextLevel.
            audioGameSound.resumeBackgroundMusic()
        } else {
            audioGameSound.pauseBackgroundMusic()
        }
    }

    /**
     * Set Drawable for ImbSound based on audio state
     */
    private fun setDrawableAutoPlay(isOn: Boolean) {
        if (isOn) {
            // Full opacity and no "off" marker when sound is enabled
            binding.imbSound.alpha = 1.0f
            binding.imbTurnOffSound.visibility = View.GONE
        } else {
            // Dimmed button with the "off" marker when sound is disabled
            binding.imbSound.alpha = 0.4f
            binding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the game logic when a user selects an option.
     * This function processes the user's answer (correct or wrong), updates the UI accordingly,
     * plays a sound effect, and handles the end of the game conditions (win or lose).
     */
    private fun setupGame(
        value: Boolean,
        lottieAnimationView: LottieAnimationView,
        llView: LinearLayout
    ) {
        // Check if the user selected the correct answer
        if (value) {
            // The answer layout is shown for both right and wrong answers, so the user sees the
            // translation either way.
            handleCorrectChoice(lottieAnimationView)
        } else {
            handleIncorrectChoice(lottieAnimationView)
        }

        // Show the view when something is selected
        llView.visibility = View.VISIBLE

        // Check if the number of right and wrong answers meets the win/lose condition
        checkSuccess()
    }

    /**
     * Handle the scenario where the user selects the correct answer.
     */
    private fun handleCorrectChoice(lottieAnimationView: LottieAnimationView) {
        if (isPlayGameOnTopic) {
            // In topic mode the score goes to the shared view model: plus 2 for a correct answer
            // here, minus 1 for a wrong one. The local counters and progress UI are left
            // untouched.
            presentVocabularyViewModel.adjustProgressSeekBarGame(2L)
        } else {
            userChooseRightQuestion++
            updateProgressUI()  // Update the progress UI
        }

        // The chosen slot's Lottie view shows the result until resetLottieAnimationViews clears it
        // in the next round.
        lottieAnimationView.setAnimation(R.raw.shared_check_done)
        lottieAnimationView.playAnimation()
        vibratePhone() // Vibrate for feedback
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)

        // Automatically set up data for the next question after a delay
        isWaitingForNextQuestion = true
        handler.postDelayed({ setupData() }, 2000)
    }

    /**
     * Handle the scenario where the user selects an incorrect answer.
     */
    private fun handleIncorrectChoice(lottieAnimationView: LottieAnimationView) {
        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(-1L)
        } else {
            userChooseWrongQuestion--
            updateFailureUI()  // Update the UI for the lose condition
        }
        lottieAnimationView.setAnimation(R.raw.shared_error)
        lottieAnimationView.playAnimation()

        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
    }

    /**
     * Sets the progress for the progress bar.
     */
    private fun updateProgressUI() {
        // Integer division rounds down; 1 right answer gives 1 * 100 / 30 = 3 percent.
        binding.progressbar.progress = (userChooseRightQuestion * 100 / totalQuestion)
        binding.tvPage.text = "$userChooseRightQuestion / $totalQuestion"
    }

    /**
     * Shows the remaining number of allowed wrong answers and pulses the heart indicator.
     */
    private fun updateFailureUI() {
        // The number shown is the number of wrong answers still allowed.
        binding.tvUserChooseWrongQuestion.text = userChooseWrongQuestion.toString()
        binding.imgHeart.pulseHeart()
        binding.tvUserChooseWrongQuestion.pulseHeart()
    }

    /**
     * Triggers vibration on the device to give haptic feedback to the user.
     * The method uses the vibrator service to produce a short vibration effect
     * with a duration of 100 milliseconds and the default amplitude.
     */
    private fun vibratePhone() {
        // Get the vibrator service from the context
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Create a one-shot vibration effect with a duration of 100 milliseconds
        val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)

        // Trigger the vibration with the specified effect
        vibrator.vibrate(effect)
    }

    /**
     * Handles the end conditions of the game.
     * If the user answered the total required questions correctly, the win screen is shown.
     * If the user has no wrong answers left, the lose screen is shown.
     */
    private fun checkSuccess() {
        // Exact equality is used. Counters are changed by one per click, so each limit is reached
        // exactly.
        when {
            // A win is checked before a loss. In topic mode neither counter changes, so this never
            // ends the game there.
            userChooseRightQuestion == totalQuestion -> handleGameWin()  // User wins the game.
            userChooseWrongQuestion == 0 -> handleGameLoss()              // User loses the game.
        }
    }


    private fun handleGameLoss() {
        // After a loss, Restart resets the counters and loads a new question. Quick leaves the
        // game.
        Dialoger(requireContext(), 0)
            .setTitle("You Lose")
            .setDescription("Wanna try again? :D")
            .setGifDrawable(R.drawable.gif_try_again)
            .setButtonQuickOnClickListener {
                navigateToNextLevel()
            }
            .setButtonRestartOnClickListener {
                // The counters must be reset before setupData so the new round starts from 0 right
                // answers and 10 allowed wrong answers.
                resetGameState()
                setupData()
            }
            .show()
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundLose.fileName)
    }

    private fun handleGameWin() {
        // Start confetti animation
        binding.viewKonfetti.start(Presets.festive())

        // After 3 seconds, show the win dialog.
        handler.postDelayed(
            {
                Dialoger(requireContext(), 0)
                    .setTitle("Congratulations")
                    .setDescription("You earn rewards :)")
                    .setButtonText("Next level")
                    .setGifDrawable(
                        CongratulationsGif
                            .iconCongratulationsGifArray
                            .random()
                    )
                    .setButtonQuickOnClickListener {
                        navigateToNextLevel()
                    } // Click button for quick mode
                    .setButtonRestartOnClickListener {
                        // A restart after a win starts again at the same level with fresh
                        // counters.
                        resetGameState()
                        setupData()
                    } // Restart button click
                    .show()

                audioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            },
            3000 // Delay time of 3000 milliseconds (3 seconds)
        )
    }

    /**
     * Resets the game state and restarts the game at the current level.
     */
    private fun resetGameState() {
        // These must match the starting values of the fields above.
        userChooseRightQuestion = 0
        userChooseWrongQuestion = 10
        updateProgressUI()
        binding.tvUserChooseWrongQuestion.text = userChooseWrongQuestion.toString()
    }

    /**
     * Navigates to the next level or returns to the level list.
     */
    private fun navigateToNextLevel() {
        // Navigate back to the previous menu or level selection
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
            ?.remove(this)
            ?.commit()

        // Music is stopped, not paused, because the game is being removed.
        audioGameSound.stopBackgroundMusic()
    }

    /**
     * Release resources and clean up when the fragment is destroyed.
     *
     * This method stops any background music that is currently playing, and removes
     * any pending messages or callbacks in the handler to prevent memory leaks. It ensures
     * that no lingering tasks affect the lifecycle of the fragment.
     */
    override fun onDestroy() {
        // IllegalStateException from the media player is caught and logged, so cleanup of the
        // handler below still runs.
        try {
            // Check if the background music is playing before stopping it
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic() // Stop the background music
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d(
                    "AudioGameSound",
                    "Background music is not playing, no need to stop."
                )
            }
        } catch (e: IllegalStateException) {
            // Log the error if there is a problem stopping the music
            Log.e(
                "AudioGameSound",
                "Error stopping background music: ${e.message}"
            )
        }

        // Remove any callbacks or messages from the handler to avoid memory leaks
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        // Call the superclass method to ensure proper cleanup
        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    /**
     * Handle pause events in the fragment.
     *
     * This method is called when the fragment is partially or completely hidden.
     * It ensures that the background music is paused to avoid playing music when the
     * app is in the background.
     */
    override fun onPause() {
        super.onPause()

        try {
            // Check if the background music is playing before pausing it
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.pauseBackgroundMusic() // Pause the background music
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d(
                    "AudioGameSound",
                    "Background music is not playing, nothing to pause."
                )
            }
        } catch (e: IllegalStateException) {
            // Log an error if pausing the music fails
            Log.e(
                "AudioGameSound",
                "Error pausing background music: ${e.message}"
            )
        }
    }

    /**
     * Handle resume events in the fragment.
     *
     * This method is called when the fragment becomes visible again.
     * It resumes the background music if it is enabled and not already playing.
     */
    override fun onResume() {
        super.onResume()

        try {
            // Resume background music if it's enabled and not currently playing
            if (isAudioEnabled && isPlayGameOnTopic.not() && !audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.resumeBackgroundMusic() // Resume the background music
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d(
                    "AudioGameSound",
                    "Background music is not playing, nothing to resume."
                )
            }
        } catch (e: IllegalStateException) {
            // Log an error if resuming the music fails
            Log.e(
                "AudioGameSound",
                "Error resuming background music: ${e.message}"
            )
        }
    }

    /**
     * Handle stop events in the fragment.
     *
     * This method is called when the fragment is no longer visible, either because
     * the user has navigated away or the activity is being stopped. It ensures that
     * background music is paused to avoid playing music when the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()

        try {
            // Stop the background music only if it's playing
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                // Music is paused when the fragment is no longer visible. onResume resumes it
                // when it is enabled.
                audioGameSound.pauseBackgroundMusic() // Pause the background music
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d(
                    "AudioGameSound",
                    "Background music was not playing, nothing to stop."
                )
            }
        } catch (e: IllegalStateException) {
            // Log an error if stopping the background music fails
            Log.e(
                "AudioGameSound",
                "Error stopping background music: ${e.message}"
            )
        }
    }
}
