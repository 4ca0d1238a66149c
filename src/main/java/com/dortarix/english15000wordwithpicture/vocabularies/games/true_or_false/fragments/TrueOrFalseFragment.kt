/*
 * Runs a true-or-false picture quiz. Each round shows the picture of one randomly drawn item and
 * the word of another, and the player says whether they belong together. The view is built in
 * onViewCreated, which calls initializeGame and then setupUI. A tap goes through handleAnswer,
 * which updates the score, shows feedback, and three seconds later calls setupCards on the main
 * handler to start the next round. In free mode, a worker thread ticks secondsLeft once a second
 * for the toolbar timer, and the points dialog reads the same value. The finish button opens the
 * points dialog, and its finish button opens the exit sheet.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding.BottomSheetDialogShowExitOfModuleTrueOrFalseBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding.DialogAlertGamePointOfModuleTrueOrFalseBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding.FragmentTrueFalseOfModuleTrueOrFalseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Instances come from newInstance. The view model is scoped to the host activity, so the card
 * lists and the progress bar changes are shared with that activity.
 */
class TrueOrFalseFragment : Fragment() {

    private lateinit var binding: FragmentTrueFalseOfModuleTrueOrFalseBinding
    /**
     * Both the handler and the thread are created only in free mode, by setupBackgroundHandler.
     * They must exist before startRepeatingTask runs, and onDestroy checks isInitialized before
     * stopping them.
     */
    private lateinit var backgroundHandler: Handler
    private lateinit var handlerThread: HandlerThread

    // Game data
    private lateinit var selectedData: Any
    /**
     * selectedData supplies the picture and selectedCardModel supplies the word. The round counts
     * as a match when the two compare equal with ==. Both are drawn again on every setupCards
     * call.
     */
    private lateinit var selectedCardModel: Any
    /**
     * Holds the current round's four cards, which are two copies of each of two drawn items, in
     * shuffled order.
     */
    private lateinit var vocabularyDataGameList: List<Any>
    /**
     * Pool the rounds draw from. It is set in initializeGame, which must run before the first
     * setupCards.
     */
    private lateinit var dataList: List<Any>


    // Interfaces
    private  var onRateApp: VocabulariesContracts.OnRateApp? = null

    /**
     * This field and onRateApp stay null unless the host context implements the matching
     * interface. In that case, the ?. calls in showExit do nothing.
     */
    private  var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    /**
     * Round counter shown in the instruction label. It is passed before it is incremented, so the
     * first round shows 0.
     */
    private var numberQuestionsUserDidPlay: Int = 0

    /**
     * Main-looper handler that schedules the next round. It is created at the end of
     * initializeGame, and onDestroy reads it.
     */
    private lateinit var handler: Handler

    /**
     * The score can drop below zero: a wrong first answer leaves it at -30.
     */
    private var currentPoint = 0

    private var incorrectAnswer = 0

    private var correctAnswer = 0

    private  var numberQuestionsPlay = 1

    // Time tracking
    private var secondsLeft: Long = 0
    /**
     * A right answer adds this value and a wrong one subtracts half of it. For example, 2 right
     * and 1 wrong give 60 + 60 - 30 = 90.
     */
    private var pointsPerRight = 60
    private var isAudioEnabled = true
    /**
     * While this is true, handleAnswer ignores taps, so one round can only be scored once during
     * its three-second feedback.
     */
    private var isAnswerPending = false

    // User Preferences
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    /**
     * Set in initializeGame. Reading it earlier throws IllegalStateException through
     * Delegates.notNull.
     */
    private var isPlayGameOnTopic by Delegates.notNull<Boolean>()

    // View model, font and frame size
    private val  presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    /**
     * Indexed by fontStyle here and in both dialogs, so fontStyle must be a valid index into these
     * modes.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Text sizes in sp are fontSize × factor × bestFrameSizeScreen. For example, with fontSize 20
     * and a frame size of 2000, the big factor gives 16 sp and the medium factor gives 12 sp.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    /**
     * Assigned in setupFont. showGamePoints and showExit read it, so both dialogs depend on
     * setupFont having run first.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    // Wallpaper and color
    private val imageBackground = AppPreferences.imageBackground
    /**
     * A usable colour (not null and not -1) wins over the wallpaper in setupBackground.
     */
    private val colorBackground = AppPreferences.colorBackground

    // Audio
    private lateinit var audioGameSound: AudioGameSound

    // Runnable for updating the timer display on background thread
     private val statusChecker = object : Runnable {
         // The first call comes straight from startRepeatingTask on the calling thread. Every
         // later call runs on the background thread, one second apart.
         override fun run() {
             secondsLeft += 1000
             val timeText = formatTime(secondsLeft)
             // The TextView is updated through post because this code may run off the main thread.
             binding.includeToolBarGame.tvTimer.post { binding.includeToolBarGame.tvTimer.text = timeText }
             // Re-posts itself, so the timer keeps ticking until the handler's queue is cleared or
             // its thread quits.
             backgroundHandler.postDelayed(this, 1000)
         }
     }

    /**
     * Calling run directly adds the first 1000 ms at once, so the timer shows 00:01 at the start.
     * backgroundHandler must already exist, which initializeGame ensures by calling
     * setupBackgroundHandler first.
     */
    private fun startRepeatingTask() {
        statusChecker.run()
    }

    private fun stopRepeatingTask() {
        // quit drops every message still queued, including the next scheduled tick.
        handlerThread.quit()
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    private fun stopBackgroundHandler() {
        // quitSafely still delivers messages that are already due and drops later ones. Clearing
        // the queue afterwards removes any pending tick.
        handlerThread.quitSafely()
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    private fun updateVocabulary() {
        // Only these two values are handled. Any other value leaves the picture and word from the
        // previous round on screen.
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy

        when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {

                val dataWordApi = (selectedData as ObjectWordDictionaryManager)
                val objectWordAPI = dataWordApi.objectWordAPI


                // The ?. chain only guards against nulls. An empty imageEdited list would throw
                // IndexOutOfBoundsException from get(0).
                objectWordAPI?.extensionWord?.imageEdited?.get(0)?.let {
                    SetImageView.sharedInstance.setImageView(
                        it,
                        binding.imageViewData
                    )
                }

                // The word shown is the card that the answer is judged against.
                val cardWordAPI = (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI
                binding.tvVocabulary.text = formatTextForDisplay(
                    cardWordAPI?.word,
                    cardWordAPI?.extensionWord?.translate?.get(codeLanguageSpeak)
                )
            }

            "LEARN_OTHER_LANGUAGES" -> {
                // The first entry of imageEdited is read without a check, so the list must not be
                // empty.
                val imageUrl = (selectedData as LanguageDatasets).imageEdited[0]
                SetImageView.sharedInstance.setImageView(imageUrl, binding.imageViewData)
                // Map lookups give null for a missing language code. formatTextForDisplay then
                // falls back to the primary text alone, or to an empty string.
                val learnLanguageText = (selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]
                val translatedText = (selectedCardModel as LanguageDatasets).translate[codeLanguageSpeak]
                binding.tvVocabulary.text = formatTextForDisplay(learnLanguageText, translatedText)
            }
        }
    }

    /**
     * A null primary text gives an empty string; a missing or empty secondary one shows the
     * primary text alone.
     */
    private fun formatTextForDisplay(primaryText: String?, secondaryText: String?): String {
        // For example, ("apple", "manzana") gives "apple (manzana)", and ("apple", "") gives
        // "apple".
        return primaryText?.let { if (secondaryText.isNullOrEmpty()) it else "$it ($secondaryText)" } ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun setupCards() {
        // Take two random data items
        val firstDataOfGame = dataList.shuffled().take(2)

        // Each of the chosen items appears twice in the card list
        val cardList = ArrayList<Any>().apply {
            addAll(firstDataOfGame)  // First copy of the chosen items
            addAll(firstDataOfGame)  // Second copy of the chosen items
        }

        // Shuffle the cardList to randomize the placement of the items
        val shuffledCardList = cardList.shuffled()
        vocabularyDataGameList = shuffledCardList

        // Select random data and model data for this round
        selectedData = shuffledCardList.random()
        // Both picks are independent draws from the four cards, and they may even hit the same
        // card. With two distinct items, a match comes up in 8 of the 16 possible pairs, which is
        // half the time.
        selectedCardModel = shuffledCardList.random()


        // Update UI with the chosen data
        updateVocabulary()

        // Retrieve and set instructions text
        val questionsText = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val lookAtThePicturesText = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName)
            ?: "Look at the picture and choose the correct words"
        // The format arguments are, in order: the questions label, the round number, the total,
        // and the instruction text. The postfix ++ shows the value from before the increment.
        binding.tvMethodToPlayLabel.text =  getString(
            R.string.method_to_play_label_of_module_true_or_false ,
            questionsText ,
            numberQuestionsUserDidPlay++,
            numberQuestionsPlay,
            lookAtThePicturesText
        )

        // Show the question mark until the user answers
        binding.imgCorrectImageView.setBackgroundResource(R.drawable.ic_question_mark)

    }

    /**
     * Example: 125000 ms is 125 s, which gives "02:05". Minutes are not wrapped, so 3600000 ms
     * gives "60:00".
     */
    private fun formatTime(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    @SuppressLint("ResourceType")
    private fun setupFont() {
        // Must run before either dialog opens, because both size their text from this value.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // Resolve the Font
        val font = modelFont[fontStyle].raw
        val typeface = ResourcesCompat.getFont(requireContext(), font)

        // Text views sharing font and color
        val tvSizes = listOf(
            binding.tvVocabulary,
            binding.tvMethodToPlayLabel
            )

        // Apply Typeface
        tvSizes.forEach { tv ->
            tv.typeface = typeface
            // The same font and colour are also applied separately in showGamePoints and showExit.
            tv.setTextColor(textColor)
        }

        // Apply sizes

        binding.tvVocabulary.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )

        // Apply the label size
        binding.tvMethodToPlayLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * bestFrameSizeScreen
        )
    }

    private fun initActionListeners() {
        // Each answer button leads to handleAnswer with the player's claim: true means "the
        // picture and the word match".
        setupListener(binding.flTrue) { onTrueClicked() }
        setupListener(binding.flFalse) { onFalseClicked() }
        setupListener(binding.includeToolBarGame.btnFinnishGame) { onFinishGameClicked() }
    }

    /**
     * The lambda receives the clicked view as its receiver.
     */
    private fun setupListener(view: View, listener: View.() -> Unit) {
        view.setOnClickListener { listener(view) }
    }

    private fun onTrueClicked() {
        val view = binding.flTrue
        view.pulse()
        handleAnswer(true)
    }

    private fun onFalseClicked() {
        val view = binding.flFalse
        view.pulse()
        handleAnswer(false)
    }

    private fun onFinishGameClicked() {
        showGamePoints()
    }


    private fun handleAnswer(isCorrectAnswer: Boolean) {
        if (isAnswerPending) return
        isAnswerPending = true
        // The answer is correct when the player said true and the two items are equal, or said
        // false and they differ. For example, tapping false on a mismatched round scores as right.
        val isCorrect = isCorrectAnswer && selectedData == selectedCardModel ||
                !isCorrectAnswer && selectedData != selectedCardModel

        if (isCorrect) {
            userChooseTrue()
        } else {
            userChooseFalse()
        }

        // Runs on the main looper 3000 ms later. It clears the pending flag before drawing the
        // next round, and onDestroy cancels it if the fragment goes away first.
        handler.postDelayed({ isAnswerPending = false; setupCards()
        }, 3000) // Delay before setupCards is called
    }

    private fun userChooseTrue() {
        updateGameState(true)
        showFeedback(R.drawable.ic_baseline_check_24, R.color.shared_green) }

    private fun userChooseFalse() {
        updateGameState(false)
        showFeedback(R.drawable.ic_baseline_close_24, R.color.shared_flat_red_1) }


    /**
     * Besides the score, each answer moves the shared progress bar: +2 for a right answer and -1
     * for a wrong one.
     */
    private fun updateGameState(isCorrect: Boolean) {
        if (isCorrect) {
            currentPoint += pointsPerRight
            correctAnswer++
            presentVocabularyViewModel.adjustProgressSeekBarGame(2)
        } else {
            currentPoint -= (pointsPerRight / 2)
            incorrectAnswer++
            presentVocabularyViewModel.adjustProgressSeekBarGame(-1)
        }
        val numberLocale = Locale.getDefault()
        // "%,d" adds locale grouping separators. In an English locale, 1200 prints as "1,200" and
        // -30 as "-30".
        binding.includeToolBarGame.tvPointGame.text = String.format(numberLocale, "%,d", currentPoint)
    }

    /**
     * MULTIPLY tints the icon with the given colour, so it shows green for a check and red for a
     * cross.
     */
    private fun showFeedback(drawableRes: Int, colorRes: Int) {
        binding.imgCorrectImageView.apply {
            setBackgroundResource(drawableRes)
            setColorFilter(ContextCompat.getColor(requireContext(), colorRes), PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * The local binding shadows the fragment's binding field, so every binding reference in this
     * method points to the dialog layout.
     */
    private fun showGamePoints() {
        val dialog = Dialog(requireContext())
        val binding = DialogAlertGamePointOfModuleTrueOrFalseBinding.inflate(LayoutInflater.from(requireContext()))

        val numberLocale = Locale.getDefault()
        // Convert milliseconds to minutes and seconds and format the time string
        val minutesNumber = ((secondsLeft / 1000) / 60).toInt()
        val secondsNumber = ((secondsLeft / 1000) % 60).toInt()
        binding.timeNumberTextView.text = String.format(numberLocale,"%02d:%02d", minutesNumber, secondsNumber)
        binding.pointNumberTextView.text = String.format(numberLocale, "%,d", currentPoint)
        binding.correctNumberTextView.text = String.format(numberLocale, "%,d", correctAnswer)
        binding.inCorrectNumberTextView.text = String.format(numberLocale, "%,d", incorrectAnswer)
        binding.shareButton.setOnClickListener { onShareClicked(it) }
        binding.rateButton.setOnClickListener { onRateClicked(it) }
        binding.moreAppButton.setOnClickListener { onMoreAppClicked(it) }
        binding.storeButton.setOnClickListener { onStoreClicked(it) }
        // Finishing this dialog leads on to the exit sheet through onGamePointsFinishClicked.
        binding.finishButton.setOnClickListener { onGamePointsFinishClicked(it, dialog) }

        binding.timeNumberTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )

        binding.pointNumberTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )

        binding.correctNumberTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )
        binding.inCorrectNumberTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )


        val font = modelFont[fontStyle].raw
        val typeface = ResourcesCompat.getFont(requireContext(), font)

        binding.timeNumberTextView.typeface = typeface
        binding.pointNumberTextView.typeface = typeface
        binding.correctNumberTextView.typeface = typeface
        binding.inCorrectNumberTextView.typeface = typeface

        binding.timeNumberTextView.setTextColor(textColor)
        binding.pointNumberTextView.setTextColor(textColor)
        binding.correctNumberTextView.setTextColor(textColor)
        binding.inCorrectNumberTextView.setTextColor(textColor)

        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Opens the store listing with an ACTION_VIEW intent, and the system picks the handling app.
     */
    private fun onRateClicked(view: View) {
        view.pulse()
        val rateUrl = "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl)))
    }

    private fun onMoreAppClicked(view: View) {
        view.pulse()
        val moreAppUrl = "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(moreAppUrl)))
    }

    private fun onShareClicked(view: View) {
        view.pulse()
        val message = "Hey Check out this Great app:"
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            // createChooser lets the user pick the target app for the plain-text message.
            startActivity(Intent.createChooser(this, "Share To:"))
        }
    }

    private fun onStoreClicked(view: View) {
        view.pulse()
        val storeUrl = "https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
    }

    /**
     * The points dialog is dismissed before the exit sheet is built, so only one of the two is on
     * screen at a time.
     */
    private fun onGamePointsFinishClicked(view: View, dialog: Dialog) {
        view.pulse()
        dialog.dismiss()
        showExit()
    }

    private fun showExit() {
        // The local binding shadows the field, just as in showGamePoints.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val binding = BottomSheetDialogShowExitOfModuleTrueOrFalseBinding.inflate(LayoutInflater.from(requireContext()))

         // Retrieve and set finish homework text
         binding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: ""

         // Continue button closes the dialog
         binding.btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }

         // Retrieve and set continue button text
         binding.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: ""

         // Exit button removes this fragment, shows an ad and asks for a rating
         binding.btnExit.setOnClickListener {

             // requireActivity throws when the fragment is detached, so the removal is attempted
             // only while an activity is present.
             if (activity != null) {
                 val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
                 fragmentManager.beginTransaction()
                     .setCustomAnimations(
                         R.anim.shared_slide_out,
                         R.anim.shared_fade_out
                     )
                     .remove(this).commit()
             }

             bottomSheetDialog.dismiss()
             // The ad and the rating prompt still run after the removal transaction is committed,
             // because they use fields already held by this instance.
             googleMobileAdsManager?.showInterstitialAd()

             onRateApp?.onRateApp()
         }



         binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
             fontSize * fontBig * bestFrameSizeScreen
        )

        binding.btnContinue.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * bestFrameSizeScreen
        )

        binding.btnExit.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * bestFrameSizeScreen
        )

        val font = modelFont[fontStyle].raw
        val typeface = ResourcesCompat.getFont(requireContext(), font)

        binding.tvTitle.typeface = typeface
        binding.btnContinue.typeface = typeface
        binding.btnExit.typeface = typeface

        binding.tvTitle.setTextColor(textColor)
        binding.btnContinue.setTextColor(textColor)
        binding.btnExit.setTextColor(textColor)


        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

     }

    /**
     * Order matters here: dataList and the background thread must be ready before setupUI draws
     * the first round and before the timer starts.
     */
    private fun initializeGame() {
        // Get the singleton instance of AudioGameSound
        audioGameSound = AudioGameSound.getInstance()

        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic()
        // Topic mode plays only the view model's unknownCards. Free mode plays allData.
        dataList = if ( isPlayGameOnTopic) presentVocabularyViewModel.unknownCards  else  presentVocabularyViewModel.allData

        // Topic mode hides the toolbar, turns audio off, skips the background and never creates
        // the timer thread.
        if (isPlayGameOnTopic) {
            binding.includeToolBarGame.root.visibility = View.GONE // Hide toolbar
            isAudioEnabled = false // Disable audio
        } else {
            setupBackground()              // Apply background color or wallpaper
            setupBackgroundHandler()         // Initialize background handler
            startRepeatingTask()             // Start the game timer
        }
        // Music starts only in free mode, since topic mode has just set isAudioEnabled to false.
        if (isAudioEnabled) audioGameSound.playBackgroundMusic()

        handler  = Handler(Looper.getMainLooper())
    }

    /**
     * A colour other than null or -1 is applied directly. Otherwise a non-empty wallpaper path is
     * loaded, and if there is neither, the layout's own background stays.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            // Set background color if one is chosen
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            if (!imageBackground.isNullOrEmpty()) {
                // Set background image if available
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    imageBackground,
                    binding.ivBackGround
                )
            }
        }
    }

    /**
     * The looper exists only after start(), so the Handler is created after the thread starts.
     */
    private fun setupBackgroundHandler() {
        handlerThread = HandlerThread("BackgroundWorker")
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)
    }

    // Set up cards, fonts and listeners
    private fun setupUI() {
        // setupCards runs before setupFont, so the first label is written before its size and
        // typeface are applied.
        setupCards()
        setupFont()
        initActionListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Initialize view binding
        binding = FragmentTrueFalseOfModuleTrueOrFalseBinding.inflate(inflater)
        // The binding is kept in a field, so every other method depends on onCreateView having run
        // first.
        return binding.root
    }
    /**
     * Each interface is kept only when the host context implements it, and a missing one is just
     * logged.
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          // initializeGame must come first, because setupCards draws from the dataList it sets.
          initializeGame()
          setupUI()
    }

    /**
     * Pauses regardless of isAudioEnabled, but only while the player reports that music is
     * playing.
     */
    override fun onPause() {
        super.onPause()
        // Pause background music when the fragment is paused
        try {
            // Pause and stop act only while the player reports playing, resume only while it does
            // not; an IllegalStateException from the player is logged, not rethrown.
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.pauseBackgroundMusic()
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to pause.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error pausing background music: ${e.message}")
        }
    }

    /**
     * Resumes only when audio is enabled, so topic mode stays silent after returning to the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        // Resume background music when the fragment is resumed
        try {
            if (isAudioEnabled && !audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is already playing or disabled, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    /**
     * Stops the music each time the fragment leaves the screen. onResume then calls
     * resumeBackgroundMusic on the next return.
     */
    override fun onStop() {
        super.onStop()
        // Stop background music when the fragment is stopped
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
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
     * Stops the music, cancels any pending next round and, in free mode, stops the timer thread,
     * all before super.onDestroy.
     */
    override fun onDestroy() {
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        // Clear pending handler callbacks and messages
        handler.removeCallbacksAndMessages(null)
        // handlerThread exists only in free mode, hence the isInitialized check.
        if (::handlerThread.isInitialized) stopBackgroundHandler()
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    companion object {
        /**
         * Takes no arguments. Everything the game needs comes from AppPreferences and the
         * activity-scoped view model.
         */
        fun newInstance(): TrueOrFalseFragment {
            return TrueOrFalseFragment()
        }
    }
 }
