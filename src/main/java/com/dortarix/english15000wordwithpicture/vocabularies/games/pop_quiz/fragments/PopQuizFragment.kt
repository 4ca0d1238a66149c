package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.GoogleMobileAdsManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.OnRateApp
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding.BottomSheetDialogShowExitOfModulePopQuizBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding.DialogAlertGamePointOfModulePopQuizBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding.FragmentPopQuizOfModulePopQuizBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale
import java.util.Random

import kotlin.properties.Delegates

/**
 * PopQuizFragment represents a quiz game fragment in the Vocabularies module. This fragment
 * extends the Fragment class and is specifically designed to manage the functionality of
 * the "Pop Quiz" game within the Vocabularies section of the app. It handles various aspects
 * of the game, such as displaying the quiz questions, managing user interactions, updating
 * points and handling game progress.
 *
 * The fragment is responsible for:
 * - Initializing UI elements and displaying relevant content based on the user's interaction.
 * - Managing the start, progress, and end of the quiz game.
 * - Handling audio for background music and sound effects.
 * - Processing answers and displaying feedback for correct or incorrect responses.
 * - Providing options to share, rate, or open the app's store page.
 *
 * The fragment relies on multiple components like view models, audio game sound, and other
 * UI helpers for various tasks like displaying points and counting animation.
 */
class PopQuizFragment : Fragment() {  // Define the PopQuizFragment within the VocabulariesModule.

    // Companion object to provide a factory method for creating a new instance of the fragment.
    companion object {
        fun newInstance(): PopQuizFragment {
            return PopQuizFragment() // Create a new instance of PopQuizFragment and return it.
        }
    }

    private lateinit var binding : FragmentPopQuizOfModulePopQuizBinding  // View binding for accessing UI elements.
    private lateinit var audioGameSound: AudioGameSound  // Audio handler for playing sounds in the game.

    // Initialize the ViewModel using activityViewModels for sharing data across fragments.
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    private lateinit var dataList: List<Any>  // List to store the quiz data items.
    private lateinit var selectedData: Any  // Holds the data item selected for the current question.
    private lateinit var vocabularyDataGameList: List<Any>  // The four answer options picked from the dataList.
    private lateinit var handler: Handler  // Handler for managing tasks on the UI thread.
    private var isWaitingNextQuestion = false  // True while the next question is pending.

    /**
     * Set in onViewCreated; reading it earlier throws IllegalStateException.
     */
    private var isPlayGameOnTopic by Delegates.notNull<Boolean>()

    // Configuration variables used to manage quiz settings.
    private var numberQuestionsPlay = 1  // Total number of questions to play.
    private var numberQuestionsUserDidPlay = 0  // Number of questions the user has played.
    /**
     * Counts up from 0 by 1000 per timer tick despite its name.
     */
    private var secondsLeft = 0L  // Elapsed game time, in milliseconds.
    private var currentPoint = 0  // Current score of the user in the game.
    private var correctAnswer = 0  // Number of correct answers given by the user.
    private var incorrectAnswer = 0  // Number of incorrect answers given by the user.
    /**
     * A wrong answer subtracts half of this, so 60 gives +60 or -30.
     */
    private var pointsPerRight = 60  // Points awarded for each correct answer.
    private var isAudioEnabled = true  // Flag indicating whether audio is enabled.
    private var onRateApp : OnRateApp?= null
    private var googleMobileAdsManager : GoogleMobileAdsManager?=null

    // Shared preferences for language, etc.
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    // Font preferences for the UI.
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig = 0.0004f  // Font size scaling for larger text.
    private val fontMedium = 0.0003f  // Font size scaling for medium text.
    private var bestFrameSizeScreen  by Delegates.notNull<Int>()  // Variable for the best frame size for the screen.

    // Background settings from app preferences.
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground

    // Threading and handler-related variables.
    private lateinit var handlerThread: HandlerThread
    private lateinit var backgroundHandler: Handler

    // Open the app's page in the Google Play Store.
    private fun openStorePage(view: View) {
        view.pulse()  // Trigger a visual pulse effect when clicked.

        // Define an intent to view the app's page on Google Play.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture".toUri()
            )
        )
    }

    // Open the app's page in the Google Play Store for rating the app.
    private fun openRateAppPage(view: View) {
        view.pulse()  // Trigger a visual pulse effect when clicked.

        // Define an intent to view the app's page on Google Play.
        startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture".toUri()))
    }

    // Open the app's page in the Google Play Store from the "more apps" button.
    private fun openMoreAppsPage(view: View) {
        view.pulse()  // Trigger a visual pulse effect when clicked.

        // Define an intent to view the app's page on Google Play.
        startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture".toUri()))
    }

    // Share the app with others using an implicit intent.
    private fun shareApp(view: View) {
        view.pulse()  // Trigger a visual pulse effect when clicked.

        // Define an intent to share text (like the app's details) through other apps.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, "Hey, check out this great app!")
            type = "text/plain"
        }

        // Launch a chooser dialog to select an app to share the content with.
        startActivity(Intent.createChooser(shareIntent, "Share To:"))
    }

    // Set up the quiz data and initialize the game.
    @SuppressLint("SetTextI18n")
    private fun setupData() {
        // Generate unique random indices and create game data based on the selected research type.
        val random = Random()
        // Needs at least four items in dataList: four distinct indices are drawn, so with fewer
        // the loop below never ends, and with an empty list nextInt(0) throws
        // IllegalArgumentException.
        val randomIndices = generateUniqueRandomIndices(dataList.size, 4, random)

        vocabularyDataGameList = randomIndices.map { dataList[it] }

        // The answer is drawn from the four shown options, so one button always holds it;
        // handleButtonClick finds it by equality, not by position.
        selectedData = vocabularyDataGameList.random()

        updateUIBasedOnStudyType()

        // Set the title text dynamically using resources for translation.
        val questions  = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val lookAtThePicturesAndChooseTheCorrectWords =
            Translator.getTranslator(
                FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName
            ) ?: "Look at the picture and choose the correct words"

        binding.tvMethodToPlayLabel.text = getString(
            R.string.method_to_play_label_of_module_pop_quiz,
            questions, numberQuestionsUserDidPlay++, numberQuestionsPlay, lookAtThePicturesAndChooseTheCorrectWords
        )

        // Reset button styles to the default background color.
        for (imageView in listOf(
            binding.isCorrectImageViewA, binding.isCorrectImageViewB, binding.isCorrectImageViewC,
            binding.isCorrectImageViewD)
        ) {
            imageView.setBackgroundResource(android.R.color.transparent)
        }
    }

    /**
     * Builds a set of count distinct indices in 0 until maxSize; duplicate draws are absorbed by
     * the set, so the loop repeats until size reaches count.
     */
    private fun generateUniqueRandomIndices(maxSize: Int, count: Int, random: Random): Set<Int> {
        return mutableSetOf<Int>().apply {
            while (size < count) {
                add(random.nextInt(maxSize))
            }
        }
    }

    // Update the UI based on the current study type setting.
    private fun updateUIBasedOnStudyType() {
        // Any other study type leaves the image and button texts unchanged from the previous
        // question.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> updateUIForEnglishStudy()
            "LEARN_OTHER_LANGUAGES" -> updateUIForOtherLanguagesStudy()
        }
    }

    // Update the UI for English language study type.
    private fun updateUIForEnglishStudy() {
        // Only the first edited image is used; when there is none, the previous question's image
        // stays in the view.
        val imageEdited =
            (this.selectedData as? ObjectWordDictionaryManager)?.objectWordAPI?.extensionWord?.imageEdited?.getOrNull(0)

        if (imageEdited != null) {
            SetImageView.sharedInstance.setImageView(imageEdited, binding.imageViewData)
        }

        // Assumes every item in the list is an ObjectWordDictionaryManager in this mode; any other
        // type throws ClassCastException here.
        binding.btnA.text = (vocabularyDataGameList[0] as ObjectWordDictionaryManager).objectWordAPI?.word
        binding.btnB.text = (vocabularyDataGameList[1] as ObjectWordDictionaryManager).objectWordAPI?.word
        binding.btnC.text = (vocabularyDataGameList[2] as ObjectWordDictionaryManager).objectWordAPI?.word
        binding.btnD.text = (vocabularyDataGameList[3] as ObjectWordDictionaryManager).objectWordAPI?.word
    }

    // Update the UI for other language study types.
    private fun updateUIForOtherLanguagesStudy() {
        val imageEdited = (this.selectedData as? LanguageDatasets)?.imageEdited?.getOrNull(0)

        if (imageEdited != null) {
            SetImageView.sharedInstance.setImageView(imageEdited, binding.imageViewData)
        }

        // A missing translation for codeLanguageLearn gives a null text, which the button shows as
        // empty.
        binding.btnA.text = (vocabularyDataGameList[0] as LanguageDatasets).translate[codeLanguageLearn]
        binding.btnB.text = (vocabularyDataGameList[1] as LanguageDatasets).translate[codeLanguageLearn]
        binding.btnC.text = (vocabularyDataGameList[2] as LanguageDatasets).translate[codeLanguageLearn]
        binding.btnD.text = (vocabularyDataGameList[3] as LanguageDatasets).translate[codeLanguageLearn]
    }

    // Handle button click events and check answers.
    private fun handleButtonClick(position: Int, button: Button, imageView: ImageView) {
        val selectedItem = vocabularyDataGameList[position]
        if (isWaitingNextQuestion && selectedItem == selectedData) return

        if (selectedItem == selectedData) {
            handleCorrectAnswer(imageView)
        } else {
            handleIncorrectAnswer(imageView)
        }

        // After any tap the chosen button shows the word with its translation in brackets, e.g.
        // "apple (manzana)", whether the answer was right or wrong.
        updateButtonTranslation(position, button)
    }

    // Handle correct answer logic and feedback.
    private fun handleCorrectAnswer(imageView: ImageView) {
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
        imageView.setBackgroundResource(R.drawable.icon_correct)
        correctAnswer++
        startCountAnimation(currentPoint, currentPoint.sumMax(pointsPerRight))
        currentPoint = currentPoint.sumMax(pointsPerRight)
        // Only a correct answer moves on to a new question; after a wrong one the same four
        // options stay for another try.
        checkForSuccess()
        if (isPlayGameOnTopic) {
            // In topic mode the shared progress bar gains 2 for a right answer and loses 1 for a
            // wrong one.
            presentVocabularyViewModel.adjustProgressSeekBarGame(2)
        }
    }

    // Handle incorrect answer logic and feedback.
    private fun handleIncorrectAnswer(imageView: ImageView) {
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
        imageView.setBackgroundResource(R.drawable.icon_incorrect)
        incorrectAnswer++
        startCountAnimation(currentPoint, currentPoint.sumMax(-pointsPerRight / 2))
        currentPoint = currentPoint.sumMax(-pointsPerRight / 2)
        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(-1)
        }
    }

    // Calculate the sum but ensure it doesn't go below 0.
    private fun Int.sumMax(other: Int): Int {
        return maxOf(this + other, 0)
    }

    // Update button text based on translations or study type.
    private fun updateButtonTranslation(position: Int, button: Button) {
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val item = (vocabularyDataGameList[position] as ObjectWordDictionaryManager).objectWordAPI
                item?.let {
                    button.text = String.format(
                        Locale.getDefault(),
                        "%s (%s)",
                        it.word,
                        it.extensionWord?.translate?.get(codeLanguageSpeak) ?: ""
                    )
                }
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val item = vocabularyDataGameList[position] as LanguageDatasets
                button.text = String.format(
                    Locale.getDefault(),
                    "%s (%s)",
                    item.translate[codeLanguageLearn] ?: "",
                    item.translate[codeLanguageSpeak] ?: ""
                )
            }
        }
    }

    // Initialize listeners for UI actions.
    @SuppressLint("SetTextI18n")
    private fun initActionMethod() {
        binding.includeToolBarGame.btnFinnishGame.setOnClickListener { view ->
            view.pulse()

            showGamePoints()
        }

        binding.btnA.setOnClickListener { view ->
            view.pulse()  // Apply animation effect on button click.

            // Call handleButtonClick with the index 0 for button A and the corresponding ImageView isCorrectImageViewA.
            handleButtonClick(0, binding.btnA, binding.isCorrectImageViewA)
        }

        binding.btnB.setOnClickListener { view ->
            view.pulse()  // Apply animation effect on button click.

            // Call handleButtonClick with the index 1 for button B and the corresponding ImageView isCorrectImageViewB.
            handleButtonClick(1, binding.btnB, binding.isCorrectImageViewB)
        }

        binding.btnC.setOnClickListener { view ->
            view.pulse()  // Apply animation effect on button click.

            // Call handleButtonClick with the index 2 for button C and the corresponding ImageView isCorrectImageViewC.
            handleButtonClick(2, binding.btnC, binding.isCorrectImageViewC)
        }

        binding.btnD.setOnClickListener { view ->
            view.pulse()  // Apply animation effect on button click.

            // Call handleButtonClick with the index 3 for button D and the corresponding ImageView isCorrectImageViewD.
            handleButtonClick(3, binding.btnD, binding.isCorrectImageViewD)
        }
    }

    // Show a dialog with the user's game score and options.
    private fun showGamePoints() {
        // Create a new dialog instance with the requireContext() to ensure it's tied to the host activity.
        val wordsAlertDialog = Dialog(requireContext())

        // Inflate the custom dialog layout using view binding, which simplifies accessing views from XML.
        val dialogAlertGamePointsOfModulePopQuizBinding = DialogAlertGamePointOfModulePopQuizBinding.inflate(
            LayoutInflater.from(requireContext()) // Inflate the dialog layout into the current context.
        )

        // Convert elapsed time into minutes and seconds for display.
        val minutes = ((secondsLeft / 1000) / 60).toInt() // Get minutes as an integer.
        // Time is kept in milliseconds: 125000 ms gives 2 minutes and 5 seconds, shown as "02:05".
        val seconds = ((secondsLeft / 1000) % 60).toInt() // Get remaining seconds after minutes.

        // Format time in MM:SS format for display in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.timeNumberTextView.text = String.format(
            Locale.getDefault(), "%02d:%02d", minutes, seconds
        )

        // Display the user's current score in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.pointNumberTextView.text = String.format(
            Locale.getDefault(), "%d", currentPoint
        )

        // Display the number of correct answers in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.correctNumberTextView.text = String.format(
            Locale.getDefault(), "%d", correctAnswer
        )

        // Display the number of incorrect answers in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.inCorrectNumberTextView.text = String.format(
            Locale.getDefault(), "%d", incorrectAnswer
        )

        // Set up click listener for the share button in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.shareButton.setOnClickListener { view ->
            shareApp(view) // Call a function to share the app.
        }

        // Set up click listener for the rate button in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.rateButton.setOnClickListener { view ->
            openRateAppPage(view) // Open a page for rating the app.
        }

        // Set up click listener for the "more apps" button in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.moreAppButton.setOnClickListener { view ->
            openMoreAppsPage(view) // Open the app's store page.
        }

        // Set up click listener for the store button in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.storeButton.setOnClickListener { view ->
            openStorePage(view) // Open the app's page in the store.
        }

        // Set up click listener for the finish button in the dialog.
        dialogAlertGamePointsOfModulePopQuizBinding.finishButton.setOnClickListener { view ->
            view.pulse()
            // The score dialog closes before the exit sheet opens, so the two never stack.
            wordsAlertDialog.dismiss() // Close the dialog.
            showExit() // Trigger the exit action.
        }

        // List of TextViews used in the dialog to display various pieces of information to the user.
        val contentDialog = listOf(
            dialogAlertGamePointsOfModulePopQuizBinding.timeNumberTextView,
            dialogAlertGamePointsOfModulePopQuizBinding.pointNumberTextView,
            dialogAlertGamePointsOfModulePopQuizBinding.correctNumberTextView,
            dialogAlertGamePointsOfModulePopQuizBinding.inCorrectNumberTextView
        )

        // Set the font size for all TextViews in the dialog based on user preferences.
        val adjustedFontSize =
            fontSize * fontMedium * bestFrameSizeScreen // Calculate the adjusted font size.
        // Dialog text is scaled by the screen frame, e.g. fontSize 20 with frame 1080 gives 20 *
        // 0.0003 * 1080 = 6.48 sp.
        contentDialog.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedFontSize) // Set the calculated font size.
        }

        // Set the font type for all TextViews based on the user's selected font.
        val font = ResourcesCompat.getFont(
            requireContext(), modelFont[fontStyle].raw
        ) // Retrieve the selected font.
        contentDialog.forEach {
            it.typeface = font // Apply the selected font to each TextView.
            it.setTextColor(textColor) // Set the text color based on user preferences.
        }

        // Configure the dialog window to have a transparent background.
        wordsAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the dialog to be cancelable and display it on the screen.
        wordsAlertDialog.setCancelable(true) // Allow the dialog to be dismissed by the user.
        wordsAlertDialog.setContentView(dialogAlertGamePointsOfModulePopQuizBinding.root) // Set the dialog's content view.
        wordsAlertDialog.show() // Display the dialog.
    }

    // Display an exit confirmation sheet with options to continue or exit.
    private fun showExit() {

        val bottomSheetDialog = BottomSheetDialog(requireContext())

        val bottomSheetDialogShowExitOfModulePopQuizBinding =
            BottomSheetDialogShowExitOfModulePopQuizBinding.inflate(
                LayoutInflater.from(requireContext())
            )

        val evaluatePerformance =
            Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
                ?: getString(R.string.default_exit_title_of_module_pop_quiz)

        bottomSheetDialogShowExitOfModulePopQuizBinding.tvTitle.text = evaluatePerformance

        val continueButtonText = Translator.getTranslator(FileNameTranslator.Continue.fileName)
            ?: getString(R.string.default_continue_text_of_module_pop_quiz)

        bottomSheetDialogShowExitOfModulePopQuizBinding.btnContinue.text = continueButtonText

        bottomSheetDialogShowExitOfModulePopQuizBinding.btnContinue.setOnClickListener { view ->
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialogShowExitOfModulePopQuizBinding.btnExit.setOnClickListener { view ->


            val fragmentManager = requireActivity().supportFragmentManager
            // Remove this fragment with a slide and fade animation
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.shared_slide_out, R.anim.shared_fade_out
                )
                .remove(this@PopQuizFragment)
                .commit()

            bottomSheetDialog.dismiss()

            // Both hosts are optional: if the activity does not implement these interfaces the
            // calls are skipped.
            googleMobileAdsManager?.showInterstitialAd()

            onRateApp?.onRateApp()

        }

        val contentDialog = listOf(
            bottomSheetDialogShowExitOfModulePopQuizBinding.tvTitle,
            bottomSheetDialogShowExitOfModulePopQuizBinding.btnContinue,
            bottomSheetDialogShowExitOfModulePopQuizBinding.btnExit
        )

        contentDialog.forEach {
            // The exit sheet uses the larger factor, e.g. 20 * 0.0004 * 1080 = 8.64 sp.
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * bestFrameSizeScreen
            )
        }

        contentDialog.forEach {
            it.typeface = ResourcesCompat.getFont(
                requireContext(),
                modelFont[fontStyle].raw
            )
        }

        contentDialog.forEach {
            it.setTextColor(textColor)
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomSheetDialogShowExitOfModulePopQuizBinding.root)
        bottomSheetDialog.show()
    }


    // Animate changes to the display such as scores or levels.
    private fun startCountAnimation(start: Int, end: Int) {
        // Create a ValueAnimator to handle the animation of an integer value.
        // The animator transitions from a starting value 'start' to an ending value 'end'.
        val animator = ValueAnimator.ofInt(start, end).apply {

            // Set the duration of the animation to 5000 milliseconds (5 seconds).
            duration = 5000

            // Add an update listener to the animator, which will be called on each frame of the animation.
            // The 'animation' parameter holds the current state of the animation.
            addUpdateListener { animation ->
                // Update the text of the TextView with the current animation value.
                // animation.animatedValue returns the current value of the animated property.
                binding.includeToolBarGame.tvPointGame.text = animation.animatedValue.toString()
            }
        }

        // Start the animation when the method is called.
        // The animation will run for the duration specified above.
        animator.start()
    }

    // This function moves the quiz on to the next question after a short delay.
    private fun checkForSuccess() {
        // Delay execution for 3000ms (3 seconds) to handle transitions between questions.
        isWaitingNextQuestion = true
        handler.postDelayed({
            isWaitingNextQuestion = false
            // Advance to the next question after the delay.
            setupData()
        }, 3000)
    }

    /**
     * Each run adds one second and always reschedules itself in finally, so a failure in the UI
     * update still keeps the timer ticking.
     */
    private var statusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                // Increment the timer by 1000 milliseconds (1 second)
                secondsLeft += 1000
                val minutes = ((secondsLeft / 1000) / 60).toInt()
                val seconds = ((secondsLeft / 1000) % 60).toInt()

                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                binding.includeToolBarGame.tvTimer.post { binding.includeToolBarGame.tvTimer.text = timeFormatted }

            } finally {
                // Post the Runnable again after 1000 milliseconds (1 second)
                backgroundHandler.postDelayed(this, 1000)
            }
        }
    }

    // Start a repeating timer task in the background.
    private fun startRepeatingTask() {
        // The first tick runs at once, so the timer reads 00:01 as soon as the game starts.
        statusChecker?.run()
    }

    // Stop the background thread and the repeating timer task.
    private fun stopRepeatingTask() {
        // Quitting the thread and clearing its handler both stop further ticks from being
        // delivered.
        handlerThread.quit()
        backgroundHandler.removeCallbacksAndMessages(null)
        backgroundHandler.removeCallbacks(statusChecker!!)
    }

    private fun startBackgroundThread() {
        // A second start replaces the old thread: the old one is asked to quit before a new one is
        // created and a new handler bound to it.
        if (!::handlerThread.isInitialized) {
            handlerThread = HandlerThread("BackgroundWorker")
            handlerThread.start()
        } else {
            handlerThread.quitSafely()
            handlerThread = HandlerThread("BackgroundWorker")
            handlerThread.start()
        }

        // The handler must be created after start(), since the looper exists only once the thread
        // is running.
        backgroundHandler = Handler(handlerThread.looper)
        startRepeatingTask() // Start the background task when the thread starts
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopQuizOfModulePopQuizBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Each interface is attached independently, so an activity may implement either one,
            // both or neither; a missing one only logs.
            if (context is OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        // Safely attempt to cast context to GoogleMobileAdsManager
        try {
            if (context is GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement googleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }

    override fun onDestroy() {
        try {
            // Check if the background music is currently playing before attempting to stop it
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic() // Stop the background music
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            // Log an error message if an exception occurs while stopping the music
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        // Remove all pending callbacks and messages from the Handler to prevent memory leaks
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")
        if (::handlerThread.isInitialized) stopRepeatingTask()

        super.onDestroy() // Call the superclass onDestroy method to ensure proper cleanup
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    override fun onPause() {
        super.onPause() // Call the superclass onPause method

        try {
            // Check if background music is currently playing before pausing
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.pauseBackgroundMusic() // Pause the background music
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to pause.")
            }
        } catch (e: IllegalStateException) {
            // Log an error message if pausing the background music fails
            Log.e("AudioGameSound", "Error pausing background music: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume() // Call the superclass onResume method to ensure any necessary setup is completed

        try {
            // Check if background music is not currently playing
            if (!audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.resumeBackgroundMusic() // Resume the background music
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is already playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            // Log an error message if an exception occurs while trying to resume the music
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()

        try {
            // Check if the background music is currently playing
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                // Music is stopped, not paused, once the fragment is no longer visible.
                audioGameSound.stopBackgroundMusic() // Stop the music if it's playing
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music was not playing, nothing to stop.")
            }

        } catch (e: IllegalStateException) {
            // Log an error message if an exception occurs while stopping the music
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }
    }

    // This function is called after the view has been created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the audio handler for the game (singleton pattern).
        audioGameSound = AudioGameSound.getInstance()

        // Start playing background music when the view is created.
        audioGameSound.playBackgroundMusic()

        // Topic mode hides the toolbar, so no timer or score is shown, and plays only the unknown
        // cards; the background thread and custom background are set up only in normal mode.
        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic()

        if (isPlayGameOnTopic) {

            binding.includeToolBarGame.root.visibility = View.GONE

            isAudioEnabled = false

            dataList = presentVocabularyViewModel.getUnknownCards()

        } else {

            setupBackground()

            startBackgroundThread()

            dataList = presentVocabularyViewModel.getAllData()
        }

        // Initialize Handler for main thread tasks.
        handler = Handler(Looper.getMainLooper())

        // Order matters: the first question is filled in before listeners are attached, and fonts
        // come last because setUpFont sets bestFrameSizeScreen, which the dialogs read later.
        setupData()

        initActionMethod()

        setUpFont()
    }

    private fun setUpFont() {
        // Must be set before any dialog opens; the notNull delegate throws if it is read earlier.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // Calculate font size dynamically using fontSize, fontBig, and bestFrameSizeScreen
        val adjustedFontSize =
            fontSize * fontBig * bestFrameSizeScreen

        // Apply the calculated font size to all TextViews
        val contentLabels = listOf(
            binding.tvMethodToPlayLabel,
            binding.btnA,
            binding.btnB,
            binding.btnC,
            binding.btnD
        )
        contentLabels.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedFontSize) }

        // Retrieve and apply the selected font style to all TextViews
        val selectedFont = ResourcesCompat.getFont(
            requireContext(),
            modelFont[fontStyle].raw
        )
        contentLabels.forEach { it.typeface = selectedFont }

        // Apply the selected text color to all TextViews
        contentLabels.forEach { it.setTextColor(textColor) }
    }


    private fun resetOptionButtonBackgrounds() {
        // Reset the background of all option buttons to transparent
        binding.isCorrectImageViewA.setBackgroundResource(android.R.color.transparent)
        binding.isCorrectImageViewB.setBackgroundResource(android.R.color.transparent)
        binding.isCorrectImageViewC.setBackgroundResource(android.R.color.transparent)
        binding.isCorrectImageViewD.setBackgroundResource(android.R.color.transparent)
    }

    // Set the game screen background from the color or wallpaper preference.
    private fun setupBackground() {
        when {
            // A color wins over a wallpaper image; -1 is treated as no color chosen, and with
            // neither set the layout's own background stays.
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }
            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground,
                    binding.ivBackGround)
            }
        }
    }
}
