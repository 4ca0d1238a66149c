/*
 * Runs a card-matching memory game inside a fragment, in two modes set by the activity-scoped
 * PresentVocabularyViewModel. Topic mode uses a fixed 4x2 board built from the unknown cards, with
 * no options dialog, and replays automatically; free mode uses a board size the user picks from
 * all data, with a background, music and an options dialog. onViewCreated wires everything through
 * configureGameMode, which ends in setupBoard; setupBoard shuffles a subset of dataList into a
 * MemoryGame, binds it to a grid adapter and restarts a timer. Card taps flow from the adapter
 * listener through handleCardClick to processCardFlip, which updates the counters and, on a win,
 * stops the timer and either rebuilds the board or shows a celebration dialog. The timer ticks on
 * its own HandlerThread and posts each display update back to the main-thread handler, while one
 * isAudioEnabled flag is shared by the sound button, both dialog toggles, per-card pronunciation
 * and onResume.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.adapters.MemoryBoardAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding.BottomSheetDialogShowExitOfModuleMemoryGamesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding.DialogOptionMemoryGamesOfModuleMemoryGamesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding.FragmentMemoryGameOfModuleMemoryGamesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models.BoardSize
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models.MemoryGame
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

import kotlin.properties.Delegates

/**
 * Fragment hosting the game; its lifecycle callbacks pause, stop and resume the shared background
 * music and tear down the timer thread and pending main-thread work.
 */
class MemoryGameFragment : Fragment() {
    /**
     * Shared sound instance, assigned in configureGameMode before the empty-data early return, so
     * the lifecycle callbacks can use it even when no board was built.
     */
    private lateinit var audioGameSound: AudioGameSound
    private lateinit var dataList: List<Any> // word models (dictionary entries or language datasets) shown on the cards
    private lateinit var binding: FragmentMemoryGameOfModuleMemoryGamesBinding
    private lateinit var boardSize: BoardSize
    /**
     * Main-looper handler for timer display updates, the delayed topic-mode board rebuild and the
     * delayed win dialog; it stays unassigned when dataList is empty.
     */
    private lateinit var handler: Handler
    /**
     * Handler on the current timer thread's looper; it is replaced each time
     * initializeBackgroundTimer creates a new thread.
     */
    private lateinit var backgroundHandler: Handler
    private lateinit var memoryGame: MemoryGame
    private lateinit var memoryBoardAdapter: MemoryBoardAdapter
    /**
     * Both callbacks stay null unless onAttach finds the host context implementing the matching
     * interface; the exit sheet then skips them through the safe calls.
     */
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    /**
     * The thread that runs statusChecker; it is quit and replaced on each board setup, and quit on
     * a win or when the fragment is destroyed.
     */
    private var handlerThread: HandlerThread? = null
    /**
     * Elapsed game time in milliseconds, reset to 0 by startRepeatingTask and raised by 1000 per
     * tick on the main thread.
     */
    private var secondsLeft: Long = 0
    /**
     * Scoped to the activity, so the mode flag, word lists and progress seek bar are shared with
     * the host screen.
     */
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    /**
     * This and the other AppPreferences values below are read once, when the fragment is
     * constructed, so later preference changes are not seen by this instance.
     */
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private var isAmericanAccent = AppPreferences.isAmericanAccent
    private var playAudio = PlayAudio.sharedInstance
    /**
     * Throws if read before configureGameMode assigns it.
     */
    private var isPlayGameOnTopic: Boolean by Delegates.notNull()
    /**
     * One flag drives both per-card pronunciation and the music toggles; configureGameMode sets it
     * to false in topic mode and true otherwise.
     */
    private var isAudioEnabled = true
    /**
     * Held so playGameOverSound can release the previous player before it creates a new one.
     */
    private var gameOverMediaPlayer: MediaPlayer? = null
    private var invalidMoveMediaPlayer: MediaPlayer? = null

    private val TAG = "MemoryGameFragment"

    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Text-size factors that are multiplied by fontSize and bestFrameSizeScreen: fontBig for the
     * pair and move counters and the exit sheet, fontMedium for the timer.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    /**
     * Screen-based scale assigned in setUpFont; reading it before that throws.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    // Handle repeat timer game and display time
    private val statusChecker = object : Runnable {
        // Runs on the background looper and hands the display update to the main handler, since
        // views may be touched only on the main thread. It then reschedules itself one second
        // later, so the loop runs until its thread quits or its callbacks are removed.
        override fun run() {
            handler.post { updateTimerDisplay() }
            backgroundHandler.postDelayed(this, TIMER_INTERVAL_MS)
        }
    }

    // Restarts the game timer on a fresh background thread
    private fun initializeBackgroundTimer() {
        // The previous thread is quit inside apply, before the field is overwritten, which ends
        // the earlier tick loop; quitSafely drops its delayed reposts, so rebuilding the board
        // does not leave two timers adding to secondsLeft.
        val handlerThread = HandlerThread("BackgroundWorker").apply {
            this@MemoryGameFragment.handlerThread?.quitSafely()
            start()
            this@MemoryGameFragment.handlerThread = this
        }
        // The handler is bound to the new thread's looper, which is available only after start().
        backgroundHandler = Handler(handlerThread.looper)
        // Resets the elapsed time to zero and posts the first tick at once.
        startRepeatingTask()
    }

    /**
     * Chooses the game mode, word list and board from the ViewModel and builds the first board; it
     * runs first in onViewCreated, so setupUI and the font setup see the mode and audio flag it
     * sets.
     */
    private fun configureGameMode() {
        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic
        audioGameSound = AudioGameSound.instance
        // Topic mode starts with pronunciation off; free mode starts with it on.
        isAudioEnabled = !isPlayGameOnTopic
        dataList = (if (isPlayGameOnTopic) presentVocabularyViewModel.unknownCards else presentVocabularyViewModel.allData)

        // Exit early if dataList is not properly initialized
        if (dataList.isEmpty()) {
            Log.e("MemoryGame", "Error: dataList is not initialized or is empty.")
            return // Exit the method if dataList is not properly set up
        }

        // Initialize the main thread handler for UI tasks
        handler = Handler(Looper.getMainLooper())

        // Choose the board size
        if (isPlayGameOnTopic) {
            // Topic mode hides the rlOuter container and uses a fixed board, with no options
            // dialog, background image or music.
            binding.rlOuter.isVisible = false
            boardSize = BoardSize.SIZE4X2
        } else {
            setupBackground()
            audioGameSound.playBackgroundMusic()
            // The options dialog opens over the 5x4 board built just below; picking a size there
            // calls setupBoard again with the new size.
            showOptionMenu()
            boardSize = BoardSize.SIZE5X4
        }
        setupBoard()
    }

    private fun celebrateWithConfetti() {
        binding.viewKonfetti.start(Presets.festive())
    }

    private fun handleGameWin() {
        // The timer stops first, so the shown time freezes at the winning move.
        stopRepeatingTask()

        if (isPlayGameOnTopic) {
            celebrateWithConfetti()
            // After 1.5 seconds a new board of the same size is shuffled from the same list, so
            // topic mode replays without user input; the seek bar moves forward by 4 for each won
            // round.
            handler.postDelayed({ setupBoard() }, 1500)
            presentVocabularyViewModel.adjustProgressSeekBarGame(4)
        } else {
            showSnackBar("You won! Congratulations.")
            playGameOverSound()
            // Free mode ends with the celebration dialog, which appears 3 seconds after the
            // confetti.
            gameOverSelectAction()
        }
    }

    /**
     * A tap is rejected when the game is already won or the card is face up; otherwise the flip is
     * applied and the whole grid is redrawn, even when flipCard returned false.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateGameWithFlip(position: Int) {
        if (memoryGame.haveWonGame()) {
            showSnackBar("You already won! Use the menu to play again.")
            return
        }
        if (memoryGame.isCardFaceUp(position)) {
            showSnackBar("Invalid move!")
            playInvalidMoveSound()
            return
        }
        processCardFlip(position)
        memoryBoardAdapter.notifyDataSetChanged()
    }

    private fun handleCardClick(position: Int, data: Any) {
        // Pronunciation plays after every flip attempt while audio is on, including for rejected
        // taps.
        updateGameWithFlip(position)
        if (isAudioEnabled) {
            playAudio(data)
        }
    }

    /**
     * Only a flip that MemoryGame accepts updates the counters, checks for a win and plays the
     * ding; the ding comes after the win handling, so a winning flip triggers both.
     */
    private fun processCardFlip(position: Int) {
        if (memoryGame.flipCard(position)) {
            updateGameStats()

            if (memoryGame.haveWonGame()) {
                handleGameWin()
            }
            playCardFlipSound()
        }
    }

    private fun initializeMemoryGame() {
        // Shuffling before take picks a new random set of boardSize.numPairs entries each round;
        // for example, with 25 entries and numPairs 10, ten random distinct entries are used, and
        // a list shorter than numPairs yields all of its entries.
        val subDataList = dataList.shuffled().take(boardSize.numPairs)
        memoryGame = MemoryGame(boardSize, subDataList)

        // The adapter gets the game's cards and reports each tap back with the tapped position and
        // that card's data item.
        memoryBoardAdapter = MemoryBoardAdapter(
            requireContext(),
            boardSize,
            memoryGame.cards,
            object : MemoryBoardAdapter.CardClickListener {
                override fun onCardClicked(position: Int, data: Any) {
                    handleCardClick(position, data)
                }
            })
    }


    /**
     * Gets the audio file name according to AppPreferences.typeOfDataTypeStudy, which is read on
     * each call, unlike the other preferences; an unknown type or a missing name plays nothing.
     */
    private fun playAudio(data: Any) {
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy

        // Determine the appropriate audio file name based on the study data type
        val audioFileName = when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> getEnglishAudioFileName(data)
            "LEARN_OTHER_LANGUAGES" -> getOtherLanguageAudioFileName(data)
            else -> null // Default case to handle unknown types
        }

        // Play the audio if an audio file name was successfully retrieved
        if (audioFileName != null) {
            playAudio.playAudio(audioFileName)
        }
    }

    // Function to retrieve the audio file name for English words from an ObjectWordDictionaryManager instance
    private fun getEnglishAudioFileName(data: Any): String? {
        // A safe cast, so a LanguageDatasets item or any other type gives null instead of
        // throwing.
        val objectWordDictionaryManager = data as? ObjectWordDictionaryManager
        // isAmericanAccent picks the enUS or the enGB file, and a null at any link in the chain
        // yields null.
        return objectWordDictionaryManager?.objectWordAPI?.let { objectWordAPI ->
            if (isAmericanAccent) {
                objectWordAPI.extensionWord?.audios?.enUS?.fileName
            } else {
                objectWordAPI.extensionWord?.audios?.enGB?.fileName
            }
        }
    }

    // Function to retrieve the audio file name for other languages from a LanguageDatasets instance
    private fun getOtherLanguageAudioFileName(data: Any): String? {
        // Looks up the audio map by the code of the language being learned; no entry for that code
        // gives null.
        val languageDatasets = data as? LanguageDatasets
        return languageDatasets?.audio?.get(codeLanguageLearn)
    }


    private fun updateTimerDisplay() {
        // Each tick adds 1000 ms and formats whole minutes and seconds; for example, 75000 ms
        // gives 1 minute 15 seconds, shown as "01:15". Because the first tick runs without delay,
        // a new game shows "00:01" right away.
        secondsLeft += 1000
        val minutes = (secondsLeft / 1000) / 60
        val seconds = (secondsLeft / 1000) % 60
        binding.tvTimer.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    private fun startRepeatingTask() {
        // Reset before posting, so a rebuilt board starts counting from zero.
        secondsLeft = 0
        backgroundHandler.post(statusChecker)
    }

    private fun stopRepeatingTask() {
        // Quitting the looper ends the tick loop, and removing callbacks also clears anything
        // still queued on the handler.
        handlerThread?.quitSafely()
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    // Update game stats
    private fun updateGameStats() {
        // The pairs text is formatted with numPairsFound and boardSize.numPairs, and the moves
        // text with numMoves, after each accepted flip.
        binding.tvNumPairs.text =
            resources.getString(R.string.pairs_found_of_module_memory_games, memoryGame.numPairsFound, boardSize.numPairs)
        binding.tvNumMoves.text = resources.getString(R.string.num_moves_of_module_memory_games, memoryGame.numMoves)
    }

    // Set up the game board
    private fun setupBoard() {
        // The adapter is created in initializeMemoryGame before setupRecyclerView attaches it, and
        // the timer restarts last, so it counts from the new board.
        initializeMemoryGame()
        setupRecyclerView()
        initializeBackgroundTimer()
    }

    /**
     * Wires the toolbar buttons; it relies on audioGameSound and isAudioEnabled having been set by
     * configureGameMode.
     */
    private fun setupUI() {
        binding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }

        binding.flSetting.setOnClickListener {
            showOptionMenu()
        }

        // Initialize sound button appearance
        setDrawableAutoPlay(isAudioEnabled)
        binding.flSound.setOnClickListener {
            // The sound button flips the shared flag, so it mutes per-card pronunciation as well
            // as pausing the music.
            isAudioEnabled = !isAudioEnabled  // Toggle the audio state
            setDrawableAutoPlay(isAudioEnabled)
            if (isAudioEnabled) {
                audioGameSound.resumeBackgroundMusic()
            } else {
                audioGameSound.pauseBackgroundMusic()
            }
        }
    }

    /**
     * Sound on shows the icon at full opacity and hides imbTurnOffSound; sound off dims the icon
     * to 0.4 and shows imbTurnOffSound.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            binding.imbSound.alpha = 1.0f
            binding.imbTurnOffSound.visibility = View.GONE
        } else {
            binding.imbSound.alpha = 0.4f
            binding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    // Function to update the visual opacity of layouts
    private fun setDrawableOption(isEnabled: Boolean, onLayout: RelativeLayout, offLayout: RelativeLayout) {
        binding.apply {
            // The chosen side is shown at full opacity and the other side at 0.3.
            onLayout.alpha = if (isEnabled) 1.0f else 0.3f
            offLayout.alpha = if (isEnabled) 0.3f else 1.0f
        }
    }

    private fun showSnackBar(message: String) {
        // Anchored to the root layout and shown for the long duration.
        Snackbar.make(binding.clRoot, message, Snackbar.LENGTH_LONG).show()
    }

    private fun setupRecyclerView() {
        binding.rvBoard.apply {
            adapter = memoryBoardAdapter
            // The grid has boardSize.width columns.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, boardSize.width)
        }
    }

// MARK _ DIALOG EXIT GAME FINISH

    private fun showExit() {
        // Continue reopens the options dialog; Exit removes this fragment and then lets the host
        // show an interstitial ad and a rating prompt.
        BottomSheetDialog(requireContext()).apply {
            // Inflate the binding for the dialog view
            val sheetBinding = BottomSheetDialogShowExitOfModuleMemoryGamesBinding.inflate(LayoutInflater.from(requireContext()))

            // Set the translations or defaults for titles and buttons
            sheetBinding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
                ?: getString(R.string.default_exit_title_of_module_memory_games)
            sheetBinding.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName)
                ?: getString(R.string.default_continue_text_of_module_memory_games)

            // Set up button click listeners
            sheetBinding.btnContinue.setOnClickListener {
                showOptionMenu()
                dismiss()
            }

            sheetBinding.btnExit.setOnClickListener {
                // Pop the fragment from the stack and animate transition
                activity?.let {
                    // The transaction removes only this fragment and leaves the host activity in
                    // place.
                    it.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
                        .remove(this@MemoryGameFragment)
                        .commit()
                }
                dismiss()
                // These run after the sheet is dismissed, and only when onAttach found that the
                // host implements the interfaces.
                googleMobileAdsManager?.showInterstitialAd()
                onRateApp?.onRateApp()
            }

            // Apply styles to all TextViews in the dialog
            val textViews = listOf(sheetBinding.tvTitle, sheetBinding.btnContinue, sheetBinding.btnExit)
            // Uses the same fontBig scale as the counters; bestFrameSizeScreen is already set,
            // since setUpFont runs in onViewCreated before any button can open this sheet.
            textViews.forEach { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
                // modelFont is indexed by fontStyle, so fontStyle must be a valid index into
                // ModelFont.modes.
                textView.typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
                textView.setTextColor(textColor)
            }

            // Configure and display the dialog
            setCancelable(true)
            setContentView(sheetBinding.root)
            show()
        }
    }

    private fun showOptionMenu() {
        // The options dialog opens at the start of free mode, from the settings button, from the
        // exit sheet's Continue button and from the celebration dialog.
        Dialog(requireContext()).apply {
            val bindingDialog = DialogOptionMemoryGamesOfModuleMemoryGamesBinding.inflate(LayoutInflater.from(requireContext()))

            // Manage Auto Play audio toggle
            setDrawableOption(isAudioEnabled, bindingDialog.flAudioTrue, bindingDialog.flAudioFalse)

            // Both toggle pairs read and write the same isAudioEnabled flag, but each click
            // redraws only its own pair and the toolbar sound icon; this pair changes the flag
            // without touching the music.
            bindingDialog.flAudioTrue.setOnClickListener {
                isAudioEnabled = true
                setDrawableOption(true, bindingDialog.flAudioTrue, bindingDialog.flAudioFalse)
                setDrawableAutoPlay(true)
            }

            bindingDialog.flAudioFalse.setOnClickListener {
                isAudioEnabled = false
                setDrawableOption(false, bindingDialog.flAudioTrue, bindingDialog.flAudioFalse)
                setDrawableAutoPlay(false)
            }

            // Manage background music toggle
            setDrawableOption(isAudioEnabled, bindingDialog.flBackGroundMusicOn, bindingDialog.flBackGroundMusicOff)
            bindingDialog.flBackGroundMusicOn.setOnClickListener {
                isAudioEnabled = true
                setDrawableOption(true, bindingDialog.flBackGroundMusicOn, bindingDialog.flBackGroundMusicOff)
                setDrawableAutoPlay(isAudioEnabled)
                // isAudioEnabled was just set to true, so this handler always resumes the music
                // and the Off handler always pauses it.
                if (isAudioEnabled) {
                    audioGameSound.resumeBackgroundMusic()
                } else {
                    audioGameSound.pauseBackgroundMusic()
                }
            }
            bindingDialog.flBackGroundMusicOff.setOnClickListener {
                isAudioEnabled = false
                setDrawableOption(false, bindingDialog.flBackGroundMusicOn, bindingDialog.flBackGroundMusicOff)
                setDrawableAutoPlay(isAudioEnabled)
                if (isAudioEnabled) {
                    audioGameSound.resumeBackgroundMusic()
                } else {
                    audioGameSound.pauseBackgroundMusic()
                }
            }

            // Setup board size selection
            setupBoardSizeOptions(bindingDialog, this)

            // Exit button to dismiss dialog
            bindingDialog.flExit.setOnClickListener { dismiss() }

            // Not cancelable, so back or an outside tap cannot close it; only flExit or choosing a
            // size does.
            setCancelable(false)
            setContentView(bindingDialog.root)
            show()
        }
    }

    // Function to update board size options based on available data
    private fun setupBoardSizeOptions(bindingDialog: DialogOptionMemoryGamesOfModuleMemoryGamesBinding, dialog: Dialog) {
        // Rebuilds the board at once, with a fresh shuffle and a restarted timer, then closes the
        // dialog.
        fun setBoardSize(size: BoardSize) {
            boardSize = size
            setupBoard()
            dialog.dismiss() // Dismiss dialog after selecting size
        }

        // Check and set board sizes based on data availability
        if (dataList.size >= 6) {
            // The thresholds 6, 12, 20, 30, 42 and 56 equal the products in the option names, 3x2
            // up to 8x7; for example, with 25 entries only 3x2, 4x3 and 5x4 are shown. Options
            // below their threshold keep the visibility the layout gives them.
            bindingDialog.llCard3x2.isVisible = true
            bindingDialog.llCard3x2.setOnClickListener { setBoardSize(BoardSize.SIZE3X2) }
        }

        if (dataList.size >= 12) {
            bindingDialog.llCard4x3.isVisible = true
            bindingDialog.llCard4x3.setOnClickListener { setBoardSize(BoardSize.SIZE4X3) }
        }

        if (dataList.size >= 20) {
            bindingDialog.llCard5x4.isVisible = true
            bindingDialog.llCard5x4.setOnClickListener { setBoardSize(BoardSize.SIZE5X4) }
        }

        if (dataList.size >= 30) {
            bindingDialog.llCard6x5.isVisible = true
            bindingDialog.llCard6x5.setOnClickListener { setBoardSize(BoardSize.SIZE6X5) }
        }

        if (dataList.size >= 42) {
            bindingDialog.llCard7X6.isVisible = true
            bindingDialog.llCard7X6.setOnClickListener { setBoardSize(BoardSize.SIZE7X6) }
        }

        if (dataList.size >= 56) {
            bindingDialog.llCard8X7.isVisible = true
            bindingDialog.llCard8X7.setOnClickListener { setBoardSize(BoardSize.SIZE8X7) }
        }
    }

    /**
     * Confetti starts at once, and the dialog follows CELEBRATION_DELAY_MS later on the main
     * handler, whose pending messages onDestroy clears.
     */
    private fun displayCelebrationDialog() {
        // Start confetti animation
        binding.viewKonfetti.start(Presets.festive())

        // Show dialog after a delay (3000 milliseconds or 3 seconds)
        handler.postDelayed({
            // The quick-button listener opens the options dialog to pick the next board; the
            // restart listener opens the exit sheet.
            Dialoger(requireContext(), 0).apply {
                setDrawable(R.color.shared_material_lightblue50)
                setTitle("Congratulations")
                setDescription("You earn rewards :)")
                setGifDrawable(R.drawable.gif_congratulation)
                setButtonText("Next level")
                setButtonQuickOnClickListener { showOptionMenu() }
                setButtonRestartOnClickListener { showExit() }
                show()
            }
        }, CELEBRATION_DELAY_MS)
    }

    private fun gameOverSelectAction() {
        displayCelebrationDialog()
    }


    private fun playCardFlipSound() {
        // Play the card flip sound effect
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
    }

    private fun playGameOverSound() {
        // Play the game over sound
        gameOverMediaPlayer?.release()
        // The previous game-over player is released first, so at most one is held at a time.
        gameOverMediaPlayer = MediaPlayer.create(requireContext(), R.raw.ethereal).apply {
            setVolume(1f, 1f)  // Set volume to maximum for both channels
            start()
        }
    }

    private fun playInvalidMoveSound() {
        // Creates a new player for each invalid move, which releases itself on completion; if
        // create returns null, the failure is logged and nothing plays.
        val player = MediaPlayer.create(requireContext(), R.raw.failure)
        if (player != null) {
            player.setVolume(1f, 1f)
            player.setOnCompletionListener { it.release() }
            player.start()
        } else {
            Log.e("MemoryGame", "Failed to create MediaPlayer for invalid move sound.")
        }
    }

    // Inflate the view using ViewBinding for MemoryGameFragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using ViewBinding
        binding = FragmentMemoryGameOfModuleMemoryGamesBinding.inflate(inflater)
        return binding.root
    }

    private fun setupBackground() {
        // A stored color other than -1 takes precedence over the image; with neither, the layout
        // default stays. Only free mode calls this.
        if (colorBackground != null && colorBackground != -1) {
            // Set the background color of the root view
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            // Load the background image if available
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    private fun applyFontSettings() {
        setUpFont()
    }

    // Setup Font size, style and color
    private fun setUpFont() {
        // Computed once per view. The timer uses fontMedium and the counters use fontBig; for
        // example, fontSize 40 and a scale of 1000 give 12 sp for the timer and 16 sp for the
        // counters.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        binding.tvTimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * bestFrameSizeScreen)
        binding.tvNumPairs.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.tvNumMoves.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw).let { fontFamily ->
            binding.tvTimer.typeface = fontFamily
            binding.tvNumPairs.typeface = fontFamily
            binding.tvNumMoves.typeface = fontFamily
        }
        binding.tvTimer.setTextColor(textColor)
        binding.tvNumPairs.setTextColor(textColor)
        binding.tvNumMoves.setTextColor(textColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: configureGameMode sets audioGameSound and isAudioEnabled, which setupUI
        // reads, and builds the board before the fonts are applied.
        configureGameMode()
        setupUI()
        applyFontSettings()
    }

    override fun onDestroy() {
        // Ensure the background music stops if it's playing
        try {
            // The catch covers IllegalStateException, which MediaPlayer raises when it is called
            // in the wrong state.
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }

        // Remove any pending tasks from the main thread handler to prevent memory leaks
        if (this::handler.isInitialized) {
            // handler is unassigned when configureGameMode returned early on empty data; clearing
            // it drops a pending board rebuild or celebration dialog.
            handler.removeCallbacksAndMessages(null)
        }
        // Ends the timer thread when the game was left without a win.
        handlerThread?.quitSafely()
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        // Call the superclass implementation to complete the cleanup
        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    override fun onPause() {
        super.onPause()
        // Music pauses whenever the fragment leaves the foreground, and onStop then stops it if it
        // is still playing.
        try {
            // Check if the background music is currently playing
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                // Pause the background music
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
     * This resumes music paused in onPause while sound is on; it never starts new music by itself.
     */
    override fun onResume() {
        super.onResume()

        // In topic mode isAudioEnabled starts false, so no music resumes unless the user turns
        // sound on.
        try {
            // Resume the background music when sound is on and it is not already playing
            if (isAudioEnabled && !audioGameSound.isMediaPlayerBackgroundPlaying()) {
                // Resume the background music
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                // No attempt to start new background music
                Log.d("AudioGameSound", "Background music is off or already playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            // Handle the exception if MediaPlayer is not in the correct state for resuming
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the music only while it is still playing, and catches the same state error as
        // onPause.
        try {
            // Check if the background music is currently playing and stop it
            if (audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music was not playing, nothing to stop.")
            }
        } catch (e: IllegalStateException) {
            // Handle the exception if MediaPlayer is not in the correct state for stopping
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }
    }

    companion object {
        /**
         * The delay before the win dialog and the timer tick period, both in milliseconds.
         */
        private const val CELEBRATION_DELAY_MS = 3000L
        private const val TIMER_INTERVAL_MS = 1000L

        /**
         * Takes no arguments, because the game mode and the words come from the shared ViewModel.
         */
        fun newInstance(): MemoryGameFragment {
            return MemoryGameFragment()
        }
    }


    // Attach the rate-app and ads callbacks implemented by the host context
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Try to attach the OnRateApp interface from the context if it's implemented
        try {
            // Each interface is checked separately, so a host may provide either one, both or
            // neither.
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context // Successfully attached the interface
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
        }

        // Try to attach the GoogleMobileAdsManager interface from the context if it's implemented
        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context // Successfully attached the interface
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement googleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }
}
