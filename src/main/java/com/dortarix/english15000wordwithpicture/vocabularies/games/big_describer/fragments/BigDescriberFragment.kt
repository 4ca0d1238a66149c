/*
 * Runs a vocabulary matching game: a prompt for one hidden target card is shown above a grid of
 * cards, and the player taps the card they think matches it. onViewCreated calls initializeGame,
 * which loads the word list from the shared activity view model, then runs setupUI to build the
 * adapter, fonts and buttons, then setupGame to deal the first board. Each deal goes through
 * setupData, which chooses the cards, the target, the points and the column count from the number
 * of correct answers so far. The adapter reports taps to onItemClickListener, which sends them to
 * the correct or incorrect handler; a correct tap schedules the next deal on the shared
 * main-thread handler, which onDestroy clears. Background music follows the lifecycle callbacks
 * and the audio toggle.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.adapters.BigDescriberAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding.BottomSheetDialogShowExitOfModuleBigDescriberBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding.DialogOptionBigDescriberOfModuleBigDescriberBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding.FragmentBigDescriberOfModuleBigDescriberBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding.ItemViewBigDescriberOfModuleBigDescriberBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.properties.Delegates

/**
 * Acts as the adapter's click listener, so every card tap on the grid comes back to
 * onItemClickListener.
 */
class BigDescriberFragment : Fragment(), BigDescriberAdapter.ItemClickListener {

    companion object {
        fun newInstance(): BigDescriberFragment {
            return BigDescriberFragment()
        }
    }

    /**
     * Shared with the hosting activity; it supplies the word list, the topic-mode flag and the
     * topic progress seek bar.
     */
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    /**
     * Inflated in onCreateView, which runs before onViewCreated, so every method reached from
     * initializeGame can use it.
     */
    private lateinit var binding: FragmentBigDescriberOfModuleBigDescriberBinding

    private lateinit var bigDescriberAdapter: BigDescriberAdapter

    /**
     * Assigned in initializeGame. Delayed deals and the game-over dialog are posted to it, and
     * onDestroy removes all of them.
     */
    private lateinit var handler: Handler
    private lateinit var audioGameSound: AudioGameSound

    /**
     * Set in onAttach only when the host activity implements the matching interface; otherwise it
     * stays null and the calls in handleExit are skipped.
     */
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var onRateApp: VocabulariesContracts.OnRateApp? = null

    /**
     * All items the game can deal from. In topic mode it holds only the unknown cards; otherwise
     * it holds the full data set.
     */
    private lateinit var dataList: List<Any>

    /**
     * The cards on the current board, a shuffled subset of dataList.
     */
    private lateinit var dataTemp: List<Any>

    /**
     * The target for the current board. It is always picked from dataTemp, so the right answer is
     * on the grid.
     */
    private lateinit var selectedCardModel: Any

    /**
     * A notNull delegate throws IllegalStateException if read before initializeGame sets it; the
     * same holds for the other notNull fields.
     */
    private var isPlayGameOnTopic: Boolean by Delegates.notNull()


    /**
     * Drives every difficulty tier: card count, points and column count are all worked out from
     * this number.
     */
    private var userCorrectAnswers: Int = 0

    private var totalQuestions: Int by Delegates.notNull()
    private var pointsPerRight: Int by Delegates.notNull()
    private var currentPoints: Int = 0


    /**
     * Progress toward the win, 0 upward, shown on progressBar; checkGameOver ends the game when
     * the bar reads 100.
     */
    private var currentPercent: Int = 0
    private var percentPerRight: Int by Delegates.notNull()

    private var boardSize: Int by Delegates.notNull()
    private var isReduceSizeDataButtonGameEnabled: Boolean = false
    private var isRestartButtonGameEnabled: Boolean = false

    private var isHintEnabled: Boolean = true
    private var isPowerEnabled: Boolean = true
    private var isAudioEnabled: Boolean = true


    private val isAmericanAccent = AppPreferences.isAmericanAccent

    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

    private val playAudio: PlayAudio = PlayAudio.sharedInstance

    private val modelFont = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor

    /**
     * Multipliers applied to fontSize times bestFrameSizeScreen, so text scales with the screen
     * frame.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f

    private var bestFrameSizeScreen: Int by Delegates.notNull()

    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground


    private fun applyFont(textView: TextView, typeface: Typeface?, size: Float, color: Int) {
        textView.apply {
            this.typeface = typeface // Set the font of the TextView
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size) // Set the size of the TextView
            setTextColor(color) // Set the color of the TextView
        }
    }


    /**
     * Gives the grid's column count. For example, 5 correct answers gives 2 columns, 15 gives 3,
     * and 23 or more gives 4.
     */
    private fun calculateBoardSize(gameCompleteCount: Int): Int {
        return when (gameCompleteCount) {
            in 0..10 -> 2
            in 11..22 -> 3
            else -> 4
        }
    }

    /**
     * Gives how many cards to deal. take in setupData deals fewer when dataList is shorter, so 10
     * cards needs at least 10 items.
     */
    private fun calculateCards(gameCompleteCount: Int): Int {
        return when (gameCompleteCount) {
            in 0..2 -> 2
            in 3..10 -> 4
            in 11..16 -> 6
            in 17..22 -> 8
            else -> 10
        }
    }

    /**
     * Gives the points for a right answer at this tier. A wrong answer costs half of it, so 90
     * points here means a 45-point loss.
     */
    private fun calculatePoints(gameCompleteCount: Int): Int {
        return when (gameCompleteCount) {
            in 0..2 -> 60
            in 3..10 -> 90
            in 11..16 -> 120
            in 17..22 -> 150
            else -> 180
        }
    }

    /**
     * Reads the bar, not currentPercent, so updateProgress must run first. The game only ends
     * outside topic mode; the percent resets at once while the confetti plays, and the dialog and
     * win sound follow 3 seconds later.
     */
    private fun checkGameOver() {
        if (binding.progressBar.progress == 100 && !isPlayGameOnTopic) {
            currentPercent = 0
            binding.progressBar.progress = currentPercent
            binding.viewKonfetti.start(Presets.festive())
            handler.postDelayed({
                showGameOverDialog()
                audioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)
        }
    }


    /**
     * Reveals the answer after a correct tap. ObjectWordAPI shows the word and its translation in
     * the speaking language, or the word again when no translation exists; LanguageDatasets shows
     * its learning and speaking translations. The prompt is hidden, and the word's audio plays.
     */
    private fun displayCardDetails() {
        binding.tvVocab.text = when (selectedCardModel) {
            is ObjectWordAPI -> {
                "${(selectedCardModel as ObjectWordAPI).word} : ${
                    (selectedCardModel as ObjectWordAPI).extensionWord?.translate?.get(
                        codeLanguageSpeak
                    ) ?: (selectedCardModel as ObjectWordAPI).word
                }"
            }

            is LanguageDatasets -> {
                "${(selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]} : ${(selectedCardModel as LanguageDatasets).translate[codeLanguageSpeak]}"
            }
            else -> ""
        }
        binding.tvDescription.visibility = View.GONE
        binding.tvVocab.visibility = View.VISIBLE
        playAudio()
    }

    /**
     * The parameter is the tapped item's binding and shadows the fragment binding. Percent and
     * points go up, floored at 0 by sumMax, and the counter animates. The next board is dealt 2
     * seconds later, using the new correct count to pick its tier.
     */
    private fun handleCorrectAnswer(binding: ItemViewBigDescriberOfModuleBigDescriberBinding) {
        userCorrectAnswers++
        currentPercent = sumMax(currentPercent, percentPerRight)
        updateProgress()

        currentPoints = sumMax(currentPoints, pointsPerRight)
        startCountAnimation()
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)

        binding.imgCheck.apply {
            setImageResource(R.drawable.ic_like)
            visibility = View.VISIBLE
        }
        binding.llOuterVocab.isVisible = true
        displayCardDetails()

        // In topic mode each right answer moves the activity's seek bar up by 2; a wrong one moves
        // it down by 1.
        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(2)
        }

        handler.postDelayed({
            setupData(userCorrectAnswers)
        }, 2000)
        // Runs right after the next deal is scheduled, so on a win the new board appears at 2
        // seconds and the dialog at 3 seconds.
        checkGameOver()
    }


    /**
     * Removes this fragment with the slide-out animation, then asks the host to show an
     * interstitial ad and a rate prompt.
     */
    private fun handleExit() {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_out,
                R.anim.shared_fade_out,
            )
            .remove(this)
            .commit()
        googleMobileAdsManager?.showInterstitialAd()
        onRateApp?.onRateApp()
    }

    /**
     * Costs half the right-answer points, rounded down, and one step of percent, with both floored
     * at 0. No new board is dealt, so the player can keep tapping the same grid.
     */
    private fun handleIncorrectAnswer(binding: ItemViewBigDescriberOfModuleBigDescriberBinding) {
        currentPoints = maxOf(0, currentPoints - (pointsPerRight / 2))
        startCountAnimation()
        currentPercent = maxOf(0, currentPercent - percentPerRight)
        // The shadowing parameter is the item binding, so the fragment's progress bar has to be
        // reached through this.
        this.binding.progressBar.progress = currentPercent
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)

        binding.imgCheck.apply {
            setImageResource(R.drawable.ic_thumbs_down)
            visibility = View.VISIBLE
        }
        binding.llOuterVocab.isVisible = true

        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(-1)
        }
    }

    /**
     * The order matters: handler and the audio instance must exist before setupGame deals, and
     * setupUI must run before setupGame because the deal uses the adapter and the font sizes.
     */
    private fun initializeGame() {
        audioGameSound = AudioGameSound.getInstance()
        handler =
            Handler(
                Looper.getMainLooper()
            )

        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic

        dataList = if (isPlayGameOnTopic) {
            presentVocabularyViewModel.getUnknownCards()
        } else {
            presentVocabularyViewModel.getAllData()
        }


        totalQuestions = dataList.size
        // The integer percent for one right answer. For example, 20 items gives 5, so 20 right
        // answers reach 100; 30 items gives 3, which needs 34 right answers to pass 100. An empty
        // list gives Infinity, which toInt turns into Int.MAX_VALUE.
        percentPerRight = (100.0f / totalQuestions).toInt()

        // Topic mode keeps the host's background, hides rlOuter and starts with audio off, so
        // onResume never starts the music in that mode.
        if (!isPlayGameOnTopic) {
            setupBackground()
            audioGameSound.playBackgroundMusic()
        } else {
            binding.rlOuter.isVisible = false
            isAudioEnabled = false
        }

        setupUI()
        setupGame()
    }

    /**
     * For ObjectWordAPI the accent preference chooses the US or British file. LanguageDatasets
     * uses the audio for the learning language. Nothing plays when the path is null.
     */
    private fun playAudio() {
        when (selectedCardModel) {
            is ObjectWordAPI -> {
                val wordModel =
                    (selectedCardModel as ObjectWordAPI).extensionWord
                val audioPath = if (isAmericanAccent) {
                    wordModel?.audios?.enUS?.fileName
                } else {
                    wordModel?.audios?.enGB?.fileName
                }
                audioPath?.let(playAudio::playAudio)
            }

            is LanguageDatasets -> {
                (selectedCardModel as LanguageDatasets).audio[codeLanguageLearn]?.let(
                    playAudio::playAudio
                )
            }
        }
    }

    /**
     * Costs 30 percent and deals from the tier for half the correct count. For example, 12 correct
     * normally gives 6 cards in 3 columns, but here it deals the tier for 6: 4 cards in 2 columns
     * at 90 points.
     */
    private fun reduceDataSize() {
        currentPercent = maxOf(0, currentPercent - 30)
        binding.progressBar.progress = currentPercent
        setupData(userCorrectAnswers / 2)
    }

    /**
     * Costs 30 percent and reshuffles a new board at the same tier, with a new target.
     */
    private fun restartGame() {
        currentPercent = maxOf(0, currentPercent - 30)
        binding.progressBar.progress = currentPercent
        setupData(userCorrectAnswers)
    }

    private fun setBackground() {
        // 0 % 5 == 0, so the first round also changes the background. A stored colour is kept, a
        // stored image wins next, and otherwise a random game background is used.
        if (userCorrectAnswers % 5 == 0 && !isPlayGameOnTopic && (colorBackground == null || colorBackground == -1)) {
            imageBackground?.let { imagePath ->
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imagePath, binding.ivBackGround)
            } ?: run {
                val backgroundRes = BackgroundGame.backgroundGameArray.random()
                binding.clRoot.setBackgroundResource(backgroundRes)
            }
        }
    }


    /**
     * Shows the prompt for the target. For ObjectWordDictionaryManager it shows the first result
     * that has a definition and hides the prompt when there is none; a null objectWordAPI, or any
     * other card type, leaves the previous round's text showing.
     */
    private fun setDetails() {
        binding.apply {
            tvVocab.visibility = View.GONE
            tvDescription.visibility = View.VISIBLE
        }

        when(selectedCardModel) {
            is ObjectWordDictionaryManager -> {
                val apiResponse = (selectedCardModel as ObjectWordDictionaryManager).objectWordAPI
                if (apiResponse != null) {
                    val firstValidResult = apiResponse.results.firstOrNull { it.definition != null }

                    if (firstValidResult != null) {
                        binding.apply {
                            tvDescription.text = firstValidResult.definition
                        }
                    } else {
                        binding.tvDescription.visibility = View.GONE
                    }
                }
            }
            is LanguageDatasets -> {
                binding.tvDescription.text =
                    (selectedCardModel as LanguageDatasets).translate[codeLanguageLearn]
            }
        }
    }

    /**
     * A dimmed icon plus the visible mute overlay marks audio as off.
     */
    private fun setDrawableAutoPlay(isActive: Boolean) {
        binding.imbSound.alpha = if (isActive) 1f else 0.4f
        binding.imbTurnOffSound.visibility = if (isActive) View.GONE else View.VISIBLE
    }


    /**
     * Sizes are in sp and grow with the screen. For example, fontSize 20 on a frame of 1080 gives
     * 20 × 0.0003 × 1080 = 6.48 for the page label and 8.64 for the word and prompt.
     * bestFrameSizeScreen must already be set, or the notNull delegate throws.
     */
    private fun setFontStyles() {

        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        val fontSpan = fontSize * fontMedium * bestFrameSizeScreen
        val fontBig = fontSize * this.fontBig * bestFrameSizeScreen

        applyFont(binding.tvPage, font, fontSpan, textColor)
        applyFont(binding.tvVocab, font, fontBig , textColor)
        applyFont(binding.tvDescription, font, fontBig , textColor)
    }

    private fun setupAds() {}

    /**
     * A stored colour wins over a stored image; -1 or null counts as no colour. With neither set,
     * the layout's own background is kept.
     */
    private fun setupBackground() {
        when {
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }
            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        }
    }


    /**
     * The order of steps matters: the target comes from dataTemp, and boardSize must be set before
     * setupRecyclerView builds the grid. random() throws on an empty list, so a deal needs at
     * least one item.
     */
    private fun setupData(correctCnt: Int) {
        dataTemp = dataList.shuffled().take(calculateCards(correctCnt))
        selectedCardModel = dataTemp.random()
        pointsPerRight = calculatePoints(correctCnt)
        boardSize = calculateBoardSize(correctCnt)

        // The button flags are refreshed only here, when a board is dealt, so a wrong answer that
        // drops the percent leaves them as they were until the next deal.
        updateUIButtons()

        setBackground()
        setDetails()
        setupRecyclerView()
    }

    private fun setupGame() {
        setupData(userCorrectAnswers)
        updateProgress()
    }

    /**
     * A new GridLayoutManager is built on each deal because the span count, boardSize, changes
     * with the tier.
     */
    private fun setupRecyclerView() {
        bigDescriberAdapter.setBoardSize(boardSize)
        bigDescriberAdapter.updateCards(dataTemp)

        val gridLayoutManager = GridLayoutManager(context, boardSize, GridLayoutManager.VERTICAL, false)

        context?.let {
            binding.apply {
                rvBigDescriber.layoutManager = gridLayoutManager

                (rvBigDescriber.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                    false
                val mLayoutAnim = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.shared_layout_animation_fall_bottom
                )
                rvBigDescriber.layoutAnimation = mLayoutAnim
                rvBigDescriber.setHasFixedSize(true)
                rvBigDescriber.adapter = bigDescriberAdapter
            }
        }
    }

    private fun setupUI() {

        binding.apply {

            imbFinish.setOnClickListener { showExit() }
            flSetting.setOnClickListener { showOptionMenu() }


            setDrawableAutoPlay(isAudioEnabled)
            flSound.setOnClickListener { toggleAudio() }

            // The buttons stay clickable, but a tap does nothing until updateUIButtons has enabled
            // the matching flag.
            flReduceSizeData.setOnClickListener { if (isReduceSizeDataButtonGameEnabled) reduceDataSize() }
            flRestartGame.setOnClickListener { if (isRestartButtonGameEnabled) restartGame() }
        }


        bigDescriberAdapter = BigDescriberAdapter(requireContext(), this)
        binding.rvBigDescriber.adapter = bigDescriberAdapter



        // Must be set before setFontStyles and showExit, which both read it through a notNull
        // delegate.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        setFontStyles()

    }


    /**
     * Shows an exit sheet. The title and the Continue label use translated text, falling back to
     * string resources, and all three views share the big font size. Exit removes the fragment and
     * then dismisses the sheet.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding =
            BottomSheetDialogShowExitOfModuleBigDescriberBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )

        dialogBinding.tvTitle.text =
            Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
                ?: getString(R.string.default_exit_title_of_module_big_describer)

        dialogBinding.btnContinue.text =
            Translator.getTranslator(FileNameTranslator.Continue.fileName)
                ?: getString(R.string.default_continue_text_of_module_big_describer)


        dialogBinding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnExit.setOnClickListener {
            handleExit()
            dialog.dismiss()
        }

        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        val fontTitleSize = fontSize * fontBig * bestFrameSizeScreen


        listOf(
            dialogBinding.tvTitle,
            dialogBinding.btnContinue,
            dialogBinding.btnExit,
        ).forEach {
            applyFont(it, font, fontTitleSize, textColor)
        }

        dialog.apply {
            setCancelable(true)
            setContentView(dialogBinding.root)
            show()
        }
    }


    /**
     * Next level removes this fragment. Restart stays in this fragment and deals a new board.
     */
    private fun showGameOverDialog() {
        Dialoger(requireContext(), 0)
            .setTitle("Congratulations")
            .setDescription("You earn rewards :)")
            .setButtonText("Next level")
            .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
            .setButtonQuickOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.shared_slide_out,
                        R.anim.shared_fade_out,
                        )
                    ?.remove(this)
                    ?.commit()
            }
            .setButtonRestartOnClickListener {
                // Restart deals a board at the easiest tier. The score and correct count carry
                // over, and the percent starts again from zero.
                setupData(0)
            }
            .show()
    }

    /**
     * Each option's current value comes from a field, so reopening the dialog shows what was last
     * chosen. Hiding the power bar only hides it: checkGameOver still reads its progress.
     */
    private fun showOptionMenu() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DialogOptionBigDescriberOfModuleBigDescriberBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        setupOption(isHintEnabled, dialogBinding.flHintsTrue, dialogBinding.flHintsFalse,
            {
                isHintEnabled = true
                binding.flOption.visibility = View.VISIBLE
            },
            {
                isHintEnabled = false
                binding.flOption.visibility = View.GONE
            }
        )

        setupOption(isAudioEnabled, dialogBinding.flAudioTrue, dialogBinding.flAudioFalse,
            {
                isAudioEnabled = true
                updateAudioState(true)
            },
            {
                isAudioEnabled = false
                updateAudioState(false)
            }
        )

        setupOption(isPowerEnabled, dialogBinding.flPowerTrue, dialogBinding.flPowerFalse,
            {
                isPowerEnabled = true
                binding.progressBar.visibility = View.VISIBLE
            },
            {
                isPowerEnabled = false
                binding.progressBar.visibility = View.GONE
            }
        )

        dialogBinding.flExit.setOnClickListener { dialog.dismiss() }

        dialog.apply {
            setCancelable(true)
            setContentView(dialogBinding.root)
            show()
        }
    }

    /**
     * Sets the two choices' starting alphas, then wires each choice to mark itself active and run
     * its callback.
     */
    private fun setupOption(
        isEnabled: Boolean,
        trueOption: View,
        falseOption: View,
        onTrue: () -> Unit,
        onFalse: () -> Unit
    ) {
        updateDrawableOption(isEnabled, trueOption, falseOption)
        trueOption.setOnClickListener {
            updateDrawableOption(true, trueOption, falseOption)
            onTrue()
        }
        falseOption.setOnClickListener {
            updateDrawableOption(false, trueOption, falseOption)
            onFalse()
        }
    }

    /**
     * Counts from 0 up to the new total over one second, not from the previous score.
     */
    private fun startCountAnimation() {
        ValueAnimator.ofInt(0, currentPoints).apply {
            duration = 1000
            addUpdateListener { animation -> binding.tvPointGame.text = animation.animatedValue.toString() }
            start()
        }
    }

    /**
     * Adds and floors at 0. For example, sumMax(10, -20) gives 0.
     */
    private fun sumMax(global: Int, value: Int): Int = maxOf(global + value, 0)

    /**
     * Has the same effect as updateAudioState, but flips the flag itself instead of taking a
     * value.
     */
    private fun toggleAudio() {
        isAudioEnabled = !isAudioEnabled
        binding.imbSound.alpha = if (isAudioEnabled) 1f else 0.4f
        binding.imbTurnOffSound.isVisible = !isAudioEnabled

        if (isAudioEnabled) {
            // Nếu âm thanh được bật, phát nhạc nền
            audioGameSound.resumeBackgroundMusic()
        } else {
            // Nếu âm thanh bị tắt, pause nhạc nền.
            audioGameSound.pauseBackgroundMusic()
        }
    }

    private fun updateAudioState(isEnabled: Boolean) {
        setDrawableAutoPlay(isEnabled)

        if (isEnabled) {
            // Nếu âm thanh được bật, phát nhạc nền
            audioGameSound.resumeBackgroundMusic()
        } else {
            // Nếu âm thanh bị tắt, pause nhạc nền.
            audioGameSound.pauseBackgroundMusic()
        }
    }

    /**
     * The selected choice is fully opaque and the other is dimmed to 0.3.
     */
    private fun updateDrawableOption(
        isActive: Boolean,
        imgOn: View,
        imgOff: View
    ) {
        imgOn.alpha = if (isActive) 1f else 0.3f
        imgOff.alpha = if (isActive) 0.3f else 1f
    }

    /**
     * Shows "correct of total" through the string resource and pushes currentPercent to the bar.
     */
    private fun updateProgress() {
        binding.apply {
            tvPage.text =
                getString(R.string.page_info_of_module_big_describer, userCorrectAnswers, totalQuestions)
            progressBar.progress = currentPercent
        }
    }

    /**
     * The thresholds are strict: a percent of exactly 30 keeps reduce disabled, and exactly 50
     * keeps restart disabled. Reduce costs 30, so using it at 31 leaves 1.
     */
    private fun updateUIButtons() {
        if (currentPercent > 30) {
            isReduceSizeDataButtonGameEnabled = true
            binding.flReduceSizeData.alpha = 1f
        } else {
            isReduceSizeDataButtonGameEnabled = false
            binding.flReduceSizeData.alpha = 0.5f
        }
        if (currentPercent > 50) {
            isRestartButtonGameEnabled = true
            binding.flRestartGame.alpha = 1f
        } else {
            isRestartButtonGameEnabled = false
            binding.flRestartGame.alpha = 0.5f
        }
    }


    /**
     * The host activity is the context here. Each interface is kept only if the activity
     * implements it; the is checks come before any assignment, so the catch blocks only log.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context // Gán listener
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
                    "FragmentLifecycle", "googleMobileAdsManager interface successfully attached."
                )
            } else {
                Log.e(
                    "FragmentLifecycle", "Context does not implement googleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}"
            )
        }
    }


    /**
     * Inflates without a parent, so the root's layout params come from the container the fragment
     * manager places it in.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBigDescriberOfModuleBigDescriberBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Removing every callback stops a pending deal or game-over dialog from running after the
     * fragment is destroyed. This relies on initializeGame having set the handler and the audio
     * instance.
     */
    override fun onDestroy() {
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
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }


    override fun onItemClickListener(
        item: Any,
        position: Int,
        binding: ItemViewBigDescriberOfModuleBigDescriberBinding
    ) {
        // Uses equals, so a duplicate item equal to the target also counts as correct.
        if (selectedCardModel == item) {
            handleCorrectAnswer(binding)
        } else {
            handleIncorrectAnswer(binding)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Kiểm tra trạng thái nhạc nền có đang phát không
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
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
     * Resumes only when the music is not already playing and audio is on, which also keeps topic
     * mode silent.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Kiểm tra nhạc nền có đang phát không
            if (!audioGameSound.isMediaPlayerBackgroundPlaying && isAudioEnabled) {
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is already playing or muted, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    /**
     * Stops, rather than pauses, the music when the fragment is no longer visible; onResume later
     * calls resumeBackgroundMusic to bring it back.
     */
    override fun onStop() {
        super.onStop()
        try {
            // Kiểm tra trạng thái phát nhạc nền
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                // Chỉ dừng phát nhạc nếu đang phát
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music was not playing, nothing to stop.")
            }
        } catch (e: IllegalStateException) {
            // Log chi tiết lỗi xảy ra trong quá trình dừng
            Log.e("AudioGameSound", "Error stopping background music: ${e.message}")
        }
    }

    /**
     * Runs after onCreateView, so binding exists when initializeGame starts using it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeGame()
    }
}
