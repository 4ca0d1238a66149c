package com.dortarix.english15000wordwithpicture.vocabularies.games.listening.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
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
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.SpeechToTextHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulseHeart
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.databinding.BottomSheetDialogShowExitOfModuleListeningBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.databinding.FragmentListeningGameOfModuleListeningBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates

class ListeningGameFragment : Fragment() {

    // ===================== Configuration & Constants =====================
    private val TAG = "ListeningGameFragment"
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    // ===================== User Preferences =====================
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    private var isPlayGameOnTopic by Delegates.notNull<Boolean>()

    // ===================== Data =====================
    private lateinit var dataList: List<Any>

    // ===================== UI =====================
    private lateinit var binding: FragmentListeningGameOfModuleListeningBinding

    // ===================== Game Logic =====================
    private var userChooseRightQuestion: Int = 0
    /**
     * Number of correct answers needed to win. It is also the divisor of the progress percentage,
     * so it must not be zero.
     */
    private var totalQuestion: Int = 30
    /**
     * Remaining wrong answers, counted down to 0. The restart value in restartGameFromDialog must
     * be kept equal to this.
     */
    private var userChooseWrongQuestion: Int = 10
    private lateinit var selectedCardModel: Any
    private lateinit var currentVocab: String

    // ===================== Audio Recording =====================
    private var isStartRecording: Boolean = false
    private var audioFile: File? = null
    private var mediaRecorder: MediaRecorder? = null
    private var timer: Timer? = null

    // ===================== Font Handling =====================
    private val modelFont = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig: Float = 0.0006F
    private val fontMedium: Float = 0.0005F

    // ===================== Image/Color Configuration =====================
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground

    // ===================== Handlers =====================
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private lateinit var handler: Handler

    // ===================== Sound =====================
    private lateinit var player: AudioGameSound
    private lateinit var audioGameSound: AudioGameSound
    private var isBackgroundMusicPausedInOnPause: Boolean = false

    // ===================== Lifecycle =====================
    /**
     * Called when the fragment is attached to an activity.
     *
     * @param context The context of the parent activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attach OnRateApp interface
        try {
            // Interfaces are optional. If the activity implements neither, the ad and rate
            // callbacks are skipped at exit.
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement OnRateApp interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        // Attach GoogleMobileAdsManager interface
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListeningGameOfModuleListeningBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ===================== Size Setup =====================
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity()) // Get screen frame size

        // ===================== Sound Setup =====================
        player = AudioGameSound.getInstance() // Initialize sound player
        audioGameSound = AudioGameSound.getInstance()

        // ===================== Handler Setup =====================
        handler = Handler(Looper.getMainLooper())

        // ===================== Data Setup =====================
        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic // Check if playing on topic
        // Background image and music are applied only in the all-data mode, not when playing on a
        // topic.
        dataList = if (isPlayGameOnTopic)
            presentVocabularyViewModel.unknownCards // Use unknown cards
        else {
            val allData = presentVocabularyViewModel.allData
            // Must run after binding is inflated in onCreateView, because it writes to binding
            // views.
            setupBackground() // Apply background settings
            player.playBackgroundMusic() // Play background music
            allData // Use all data
        }

        // ===================== UI Setup =====================
        setupUI() // Initialize UI components
        // Runs after setupUI so these translated labels replace any layout defaults. A missing
        // translation falls back to English text.
        setupTranslator()
    }

    override fun onPause() {
        super.onPause()
        
        // Pause background music
        try {
            // Pauses only when the player reports it is playing, so onResume never restarts a
            // stopped track.
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.pauseBackgroundMusic()
                isBackgroundMusicPausedInOnPause = true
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

        // Resume background music
        try {
            if (isBackgroundMusicPausedInOnPause) {
                isBackgroundMusicPausedInOnPause = false
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()

        // Stop background music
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

    override fun onDestroy() {

        // Stop background music
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        // Release the recorder and the visualizer timer if a recording is still running
        timer?.cancel()
        mediaRecorder?.release()
        mediaRecorder = null
        audioFile?.delete()

        // Clear Handler callbacks and messages
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        // Call super method
        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    // ===================== Setup Methods =====================
    /**
     * Applies the background color or, if none is set, the background image.
     */
    private fun setupBackground() {
        // -1 is treated as "no color set", and then the image background is used instead.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * Sets up the user interface components for the Listening Game Fragment.
     *
     * This method initializes various UI elements such as setting the title,
     * configuring click listeners for control buttons, and setting up the cards.
     */
    private fun setupUI() = with(binding) {
        tvTitle.text = presentVocabularyViewModel.topicName // Set the title of the game

        imbFinish.setOnClickListener { showExit() } // Handle finish button click
        flStartRecording.setOnClickListener { toggleRecording() }

        setupCards()
    }

    /**
     * Sets up the translator by obtaining translations for specific text elements.
     */
    private fun setupTranslator() {
        val recording = Translator.getTranslator(FileNameTranslator.Recording.fileName)
        val cantSpeakAtTheMoment = Translator.getTranslator(FileNameTranslator.CantSpeakAtTheMoment.fileName)

        // Set the text of UI elements to the retrieved translations
        binding.tvRecord.text = recording ?: "Recording"
        binding.tvSubRecord.text = cantSpeakAtTheMoment ?: "Can't speak at the moment"
    }

    /**
     * Initializes the flashcard elements for the game.
     *
     * This method is responsible for selecting a random card from the data list
     * and setting up the title and text displayed on the cards. Depending on the type
     * of data being studied, it adjusts the content displayed.
     */
    @SuppressLint("SetTextI18n")
    private fun setupCards() {
        // Throws NoSuchElementException when dataList is empty, for example a topic with no
        // unknown cards. Repeats are possible because each round draws independently of earlier
        // rounds.
        selectedCardModel = dataList.random() // Select a random card model from the data list

        // Set the title of the game to the topic name from the ViewModel
        binding.tvTitle.text = presentVocabularyViewModel.topicName

        // Check the type of data being studied
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                binding.tvSubFlGameThree.text =
                    (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI?.word // Set the word for English learning

                // Load the image associated with the word if available
                (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.imageEdited?.firstOrNull()
                    ?.let { imagePath ->
                        SetImageView.sharedInstance
                            .setImageView(imagePath, binding.imgFlGameThree) // Load image from path
                    }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                // Set the translated word for other languages
                binding.tvSubFlGameThree.text =
                    (selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]

                // Load the image associated with the translated word
                (selectedCardModel as LanguageDatasets).imageEdited.firstOrNull()
                    ?.let { imagePath ->
                        SetImageView.sharedInstance
                            .setImageView(imagePath, binding.imgFlGameThree) // Load image from path
                    }
            }
        }

        // Set visibility for the child and checked flags
        binding.rlChildFlGameThree.visibility = View.VISIBLE
        binding.flCheckedFlGameThree.visibility = View.INVISIBLE
    }

    /**
     * Sets up the game based on whether the player has made the correct choice.
     *
     * This method updates the game state based on the player's choice, including
     * updating the progress bar, providing fun effects, and updating the lottie animation
     * for visual feedback. It also utilizes a handler to delay and play the next vocab.
     *
     * @param chooseRight A boolean indicating whether the player's choice was correct.
     */
    @SuppressLint("SetTextI18n")
    private fun setupGame(chooseRight: Boolean) {
        // Update visibility of UI elements for the result of the player's choice
        binding.rlChildFlGameThree.visibility = View.INVISIBLE
        binding.flCheckedFlGameThree.visibility = View.VISIBLE

        // Set the text of the current result based on the player's choice
        binding.tvSubFlGameThree.text = when(AppPreferences.typeOfDataTypeStudy){
            "LEARN_ENGLISH"
                -> (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI?.word

            "LEARN_OTHER_LANGUAGES"
                -> (selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]

            else -> ""
        }

        // The word that was on screen when the answer was scored.
        currentVocab = binding.tvSubFlGameThree.text.toString()

        // Check if the player chose correctly or incorrectly
        if (chooseRight) {
            // Update the progress bar to reflect the number of correct choices
            userChooseRightQuestion++
            binding.progressbar.progress = (100 * userChooseRightQuestion) / totalQuestion
            binding.tvPage.text = "$userChooseRightQuestion / $totalQuestion" // Update progress text

            // Set a lottie animation for a correct answer
            binding.lottieAnimationView.setAnimation(R.raw.shared_check_done)

            // Play a sound effect to indicate a correct choice
            player.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
        } else {
            // Decrease the number of remaining wrong choices
            userChooseWrongQuestion--
            binding.tvUserChooseWrongQuestion.text = "$userChooseWrongQuestion" // Update the wrong choice text

            // Apply a pulse effect to the heart icon and wrong choice counter for feedback
            binding.imgHeart.pulseHeart()
            binding.tvUserChooseWrongQuestion.pulseHeart()

            // Set a lottie animation for an incorrect answer
            binding.lottieAnimationView.setAnimation(R.raw.shared_error)

            // Play a sound effect to indicate a wrong choice
            player.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
        }

        // Start playing the lottie animation for the result
        binding.lottieAnimationView.playAnimation()

        vibratePhone(this) // Vibrate the phone for feedback

        // Delay the next vocab
        handler.postDelayed({ advanceAfterDelay() }, 2000L)
    }

    /**
     * Advances to the next vocab and checks if the current game has succeeded.
     *
     * This method is called after a delay to set up the cards for the next vocab
     * and to evaluate the player's overall success in the game.
     */
    private fun advanceAfterDelay() {
        setupCards() // Prepare cards for the next vocab
        checkSuccess() // Check the overall success of the game
    }

    // ==================== Speech to Text ====================
    private fun toggleRecording() {
        // Play a sound effect for feedback on the button press
        player.playSoundEffect(AudioEffectFiles.SoundTick.fileName)

        // When permission is missing, this call also asks for it. The grant arrives in
        // onRequestPermissionsResult, which starts recording directly.
        if (checkPermissions()) {
            if (!isStartRecording) {
                startRecording() // Start recording if not already recording
            } else {
                stopRecording() // Stop recording if currently recording

                // Delay analysis of the recorded audio after a brief pause
                handler.postDelayed({ analyzeRecordedAudio() }, 1000L)
            }
            // Flipped only when permission is held. A denied request leaves the state as "not
            // recording".
            isStartRecording = !isStartRecording // Toggle recording state
        } else {
            // Inform the user that microphone permission is required
            Toast.makeText(requireContext(), "Allow Microphone Permission", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Analyzes the recorded audio file for transcription.
     *
     * This method checks that an audio file was recorded and then sends it to the
     * SpeechToTextHelper for transcription. It handles both successful transcription
     * results and any errors that may occur.
     */
    private fun analyzeRecordedAudio() {
        // Captured only if a recording was started. When no file exists, nothing is sent and the
        // round gets no result.
        this.audioFile?.let { flacAudioFile ->

            // Use SpeechToTextHelper to transcribe the audio file
            SpeechToTextHelper.transcribeAudioFile(
                audioFile = flacAudioFile,
                apiKey = "YOUR_GOOGLE_API_KEY", // Google Cloud API Key
                languageCode = if (AppPreferences.typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES" && codeLanguageLearn != null) codeLanguageLearn else "en-US", // Language code for transcription
                onResult = { transcript ->
                    // Handle the transcription result
                    onTranscriptionResult(transcript)
                },
                onError = { error ->
                    // Handle transcription failure
                    onTranscriptionError(error)
                }
            )
        }
    }

    /**
     * Handles the transcription result and compares it with the selected card's word.
     *
     * This method checks whether the transcript matches the selected word
     * and invokes the setupGame function based on the match. It also logs the transcription.
     *
     * @param transcript The transcribed text from the audio file.
     */
    private fun onTranscriptionResult(transcript: String) {
        // Determine the expected word based on the type of study
        val selectedWord = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" ->
                (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI?.word

            "LEARN_OTHER_LANGUAGES" ->
                (selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]

            else -> ""
        }

        // Compare what was said with the selected word (the recogniser may capitalise it)
        setupGame(transcript.trim().equals(selectedWord, ignoreCase = true))

        // Log the transcription result
        Log.d("Transcription", transcript)
    }

    /**
     * Handles errors that may occur during the transcription process.
     *
     * @param error The error message describing the transcription failure.
     */
    private fun onTranscriptionError(error: String) {
        Log.e(TAG, "STT failed: $error")
    }

    /**
     * Checks if the required permissions for audio recording are granted.
     */
    private fun checkPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                0
            )
            false
        } else {
            true
        }
    }

    // ==================== Recording Logic ====================
    private fun startRecording() {
        // Show visualizer and hide recording image view
        binding.visualizerAudioRecordView.visibility = View.VISIBLE
        binding.audioRecordImageView.visibility = View.INVISIBLE

        // Initialize a temporary audio file for recording
        audioFile?.delete()
        audioFile = File.createTempFile("audio", ".flac", requireContext().cacheDir)

        // Configure MediaRecorder for audio capturing
        val recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            // The container is MPEG-4 with AAC audio, regardless of the ".flac" suffix on the file
            // name.
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(audioFile?.absolutePath)
            // 16 kHz sampling at a 16000 bit/s encoding rate keeps uploads small for speech.
            setAudioSamplingRate(16000)
            setAudioEncodingBitRate(16000)
            // prepare() must come after all setters and before start(), as MediaRecorder requires
            // that order.
            prepare()
        }

        // Start the MediaRecorder
        recorder.start()

        // Store the recorder reference and start drawing
        mediaRecorder = recorder
        startDrawing()
    }

    private fun stopRecording() {
        // Hide visualizer and show recording image view
        binding.visualizerAudioRecordView.visibility = View.INVISIBLE
        binding.audioRecordImageView.visibility = View.VISIBLE

        // Stop the MediaRecorder
        mediaRecorder?.apply {
            // stop() throws IllegalStateException if the recorder never received valid audio data.
            try {
                stop() // Stop recording
            } catch (e: RuntimeException) {
                Log.e(TAG, "Recorder stop failed: ${e.message}")
            }
            // The field is cleared afterwards. The timer is cancelled just after, so it stops
            // polling it.
            release() // Release resources
        }
        mediaRecorder = null

        // Stop the drawing animation
        stopDrawing()
    }

    // ==================== Drawing Logic ====================
    private fun startDrawing() {
        // Initialize a timer to update the visualizer at regular intervals
        timer = Timer().apply {
            // First tick is immediate, then one every 100 ms, which is ten amplitude samples per
            // second.
            schedule(object : TimerTask() {
                override fun run() {
                    try {
                        // Runs on the Timer thread, not the main thread. Falls back to 0 when no
                        // recorder is set.
                        val maxAmplitude = mediaRecorder?.maxAmplitude ?: 0
                        binding.visualizerAudioRecordView.update(maxAmplitude) // Update the waveform view
                    } catch (e: Exception) {
                        Log.d(TAG, e.toString()) // Log any exceptions
                    }
                }
            }, 0, 100) // Update every 100 milliseconds
        }
    }

    private fun stopDrawing() {
        // A cancelled Timer cannot be reused, so startDrawing creates a new one each time.
        timer?.cancel() // Cancel the timer to stop updates
        binding.visualizerAudioRecordView.recreate() // Clear the visualizer view
    }

    // ==================== Game Check ====================
    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkSuccess() {
        when {
            // Check if the player has achieved the required number of correct questions
            userChooseRightQuestion == totalQuestion -> {
                showDialog("Congratulations", "You earn rewards :)", CongratulationsGif.iconCongratulationsGifArray.random())
                player.playSoundEffect(AudioEffectFiles.SoundWin.fileName) // Play a sound effect for winning
            }
            // Check if the player has run out of allowed wrong answers
            userChooseWrongQuestion == 0 -> {
                showDialog("You Lose", "Wanna try again? :D", R.drawable.gif_try_again )
                player.playSoundEffect(AudioEffectFiles.SoundLose.fileName) // Play a sound effect for losing
            }
        }
    }

    // ==================== UI Dialog ====================
    /**
     * Displays a dialog to the user with the given title, description, and a GIF.
     *
     * This method creates and shows a dialog with a specified title, description,
     * and a GIF to visually represent the outcome of the game (win or lose).
     * The user can choose to restart the game or exit the fragment.
     *
     * @param title The title of the dialog.
     * @param description The description text within the dialog.
     * @param gifDrawable The resource ID of the GIF to display in the dialog.
     */
    private fun showDialog(title: String, description: String, gifDrawable: Int) {
        // The second argument is passed as 0. Its meaning depends on Dialoger.
        Dialoger(requireContext(), 0).apply {
            setTitle(title)
            setDescription(description)
            setGifDrawable(gifDrawable)  // GIF shown in the dialog

            setButtonQuickOnClickListener {
                closeFragment()  // Leave the game
            }

            setButtonRestartOnClickListener {
                restartGameFromDialog()  // Call the method to restart the game
            }

            show()  // Display the dialog
        }
    }

    /**
     * Removes this fragment from the activity with an animation.
     */
    private fun closeFragment() {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
            ?.remove(this)
            ?.commit()
    }

    /**
     * Resets the score counters and shows a new card.
     */
    private fun restartGameFromDialog() {
        // The progress bar, page text and hearts label are reset together with the counters.
        userChooseRightQuestion = 0
        // Must match the initial value of userChooseWrongQuestion, or a restarted game allows a
        // different number of mistakes.
        userChooseWrongQuestion = 10
        binding.progressbar.progress = 0
        binding.tvPage.text = "$userChooseRightQuestion / $totalQuestion"
        binding.tvUserChooseWrongQuestion.text = "$userChooseWrongQuestion"
        setupCards()
    }

    // ===================== Dialog Handling =====================
    /**
     * Displays a bottom sheet dialog for exiting the quiz.
     * Sets up the dialog UI, including text, buttons, and their click listeners.
     */
    private fun showExit() {

        // Create a BottomSheetDialog instance using the current context.
        val dialog = BottomSheetDialog(requireContext())

        // Inflate the layout for the bottom sheet dialog using View Binding.
        val binding = BottomSheetDialogShowExitOfModuleListeningBinding.inflate(LayoutInflater.from(requireContext()))

        // Set the title text for the exit dialog.
        val finishYourHomeWork = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
        binding.tvTitle.text = finishYourHomeWork ?: ""

        // Configure the "Continue" button to dismiss the dialog.
        binding.btnContinue.setOnClickListener { dismissExitDialog(dialog) }
        val `continue` = Translator.getTranslator(FileNameTranslator.Continue.fileName)
        binding.btnContinue.text = `continue` ?: ""

        // Configure the "Exit" button to exit the game.
        binding.btnExit.setOnClickListener { exitGame(dialog) }

        // Adjust text sizes based on the font size and screen dimensions.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)

        // Set the font style from the model and apply it to the UI elements.
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.tvTitle.typeface = font
        binding.btnContinue.typeface = font
        binding.btnExit.typeface = font

        // Set the text color based on user preferences.
        binding.tvTitle.setTextColor(textColor)
        binding.btnContinue.setTextColor(textColor)
        binding.btnExit.setTextColor(textColor)

        // Set the dialog as cancelable and show it.
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Dismisses the bottom sheet dialog without any action.
     *
     * @param dialog The BottomSheetDialog instance that is being dismissed.
     */
    private fun dismissExitDialog(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }

    /**
     * Exits the game by removing the fragment and dismissing the dialog.
     *
     * Additionally, it shows an interstitial ad if available and triggers
     * the app rating callback if one is attached.
     *
     * @param dialog The BottomSheetDialog instance to dismiss before exiting.
     */
    private fun exitGame(dialog: BottomSheetDialog) {
        // Remove the current fragment from the activity with animation
        if (activity != null) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out,
                    R.anim.shared_fade_out
                )
                .remove(this)
                .commit()
        }
        dialog.dismiss()
        // Runs after the remove is committed. Both callbacks are null when the activity does not
        // implement the interfaces.
        googleMobileAdsManager?.showInterstitialAd()
        onRateApp?.onRateApp()
    }

    // ==================== Permission Handling ====================
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Check if all permissions have been granted
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Starts recording without setting isStartRecording. The next button press will
            // therefore call startRecording again instead of stopping.
            startRecording() // Start recording if permission granted
        }
    }

    // ==================== Vibration Feedback ====================
    /**
     * Vibrates the phone to indicate a notification or action.
     *
     * @param fragment The fragment from which this method is called.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun vibratePhone(fragment: Fragment) {
        // Get the vibrator system service
        val vibrator = fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // One 100 ms pulse at the device's default strength.
        val vibrationEffect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.vibrate(vibrationEffect)
    }

    companion object {
        /**
         * This function creates a new instance of the `ListeningGameFragment` class.
         * @return A new instance of `ListeningGameFragment`.
         */
        fun newInstance(): ListeningGameFragment {
            return ListeningGameFragment()
        }
    }
}
