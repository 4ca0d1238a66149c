/*
 * Runs a timed picture-matching game: each round shows a word, plays its audio and lays out a grid
 * of candidate cards, and the player taps the card that matches. onViewCreated sets up in a fixed
 * order: initVariables picks the data source, setupUI wires the buttons and fonts, and loadData
 * deals the first round. Each tap goes through onItemClickListener into handleCorrectAnswer or
 * handleWrongAnswer and then checkGameStatus. A correct answer posts the next round on the shared
 * main-thread handler, and showWinDialog and onDestroy clear that handler's queue. correctAnswers
 * drives the grid size, the card count and the background changes.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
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
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulseHeart
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.ResourceIds
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.adapters.ImageSelectorAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding.BottomSheetDialogShowExitOfModuleImageSelectorBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding.FragmentImageSelectorGameOfModuleImageSelectorBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding.ItemViewImageSelectorOfModuleImageSelectorBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import kotlin.properties.Delegates

class ImageSelectorFragment : Fragment(), ImageSelectorAdapter.ItemClickListener {

    /**
     * Both host callbacks are filled only in onAttach, and only when the attaching context
     * implements the interface; otherwise they stay null and the exit path skips them.
     */
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    /**
     * Preference values are read once, when the fragment object is built, so changes made while
     * the game is open are not picked up here.
     */
    private val isAmericanAccent = AppPreferences.isAmericanAccent
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val playAudio = PlayAudio.sharedInstance

    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Fractions of the screen frame size used as text sizes: big text is fontSize * 0.0004 *
     * bestFrameSizeScreen. For example, fontSize 100 and a frame of 1000 give 40 sp big and 30 sp
     * medium.
     */
    private var fontBig = 0.04f / 100
    private val fontMedium = 0.03f / 100
    /**
     * Set in setupFont. Reading it earlier, for example from showExitDialog before setupUI has
     * run, throws IllegalStateException because of the notNull delegate.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Win target: the game is won when correctAnswers reaches this number.
     */
    private var totalQuestions = 30
    /**
     * Remaining lives rather than a count of mistakes. It starts at 10, drops on each wrong tap,
     * and the game is lost at 0.
     */
    private var wrongAnswers = 10
    private var correctAnswers = 0
    private var pointsPerRight = 60
    private var boardSize = 2

    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()


    /**
     * Cards dealt for the current round: a shuffled slice of dataList whose size comes from
     * calculateCards.
     */
    private lateinit var dataTemp: List<Any>
    /**
     * Full pool of cards for the session. It holds the view model's unknown cards in topic mode
     * and all of its data otherwise.
     */
    private lateinit var dataList: List<Any>
    private var isPlayGameOnTopic = false
    /**
     * The card the player must find. Its word is shown and its audio played, and taps are compared
     * to it with ==.
     */
    private lateinit var selectedCardModel: Any
    private lateinit var imageSelectorAdapter: ImageSelectorAdapter
    private lateinit var binding: FragmentImageSelectorGameOfModuleImageSelectorBinding
    /**
     * Runs the delayed round changes, audio replays and win dialog on the main thread, so all game
     * state is touched from one thread.
     */
    private lateinit var handler: Handler
    private lateinit var audioGameSound: AudioGameSound
    /**
     * Whether the player has background music switched on. It is toggled by flSound and checked in
     * onResume.
     */
    private var isAudioEnabled = true

    companion object {
        fun newInstance(): ImageSelectorFragment {
            return ImageSelectorFragment()
        }
    }


    /**
     * Grid column count. Up to 10 correct answers gives 2 columns, 11 to 22 gives 3, and more
     * gives 4.
     */
    private fun calculateBoardSize(correctAnswers: Int): Int {
        return when (correctAnswers) {
            in 0..10 -> 2
            in 11..22 -> 3
            else -> 4
        }
    }

    /**
     * Number of cards dealt per round, growing with progress. For example, 12 correct answers give
     * 6 cards, which calculateBoardSize lays out as 2 rows of 3.
     */
    private fun calculateCards(correctAnswers: Int): Int {
        return when (correctAnswers) {
            in 0..2 -> 2
            in 3..10 -> 4
            in 11..16 -> 6
            in 17..22 -> 8
            else -> 10
        }
    }

    /**
     * Points per correct answer at each stage, using the same bands as calculateCards. For
     * example, 5 correct answers give 90.
     */
    private fun calculatePoints(correctAnswers: Int): Int {
        return when (correctAnswers) {
            in 0..2 -> 60
            in 3..10 -> 90
            in 11..16 -> 120
            in 17..22 -> 150
            else -> 180
        }
    }

    /**
     * Runs after every tap. Win is tested first, so a tap can never trigger both dialogs.
     */
    private fun checkGameStatus() {
        when {
            correctAnswers == totalQuestions -> showWinDialog()
            wrongAnswers == 0 -> showLoseDialog()
        }
    }


    /**
     * Marks the tapped card as correct, advances progress and deals a new round after 2 seconds.
     * The player sees the result on the current board until then.
     */
    private fun handleCorrectAnswer(itemBinding: ItemViewImageSelectorOfModuleImageSelectorBinding) {
        correctAnswers++
        updateProgress()
        itemBinding.let { bs ->
            updateUIForAnswer(
                bs.imgCheck,
                bs.llOuterVocab,
                bs.tvVocab,
                bs.tvVocabTranslate,
                ResourceIds.drawable.ic_like,
                ResourceIds.color.shared_material_lightblue300
            )
        }
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
        // In topic mode a correct answer moves the shared seek bar by +2, while a wrong one moves
        // it by -1.
        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(2)
        }
        // The lambda reads correctAnswers when it runs, not when it is posted. showWinDialog
        // clears this pending round when the last question is answered.
        handler.postDelayed({ updateDataForNextRound(correctAnswers) }, 2000L)
    }

    /**
     * A wrong tap uses up a life and colours the card, but it keeps the same board and target, so
     * the player can try again on it.
     */
    private fun handleWrongAnswer(itemBinding: ItemViewImageSelectorOfModuleImageSelectorBinding) {
        wrongAnswers--
        binding.tvUserChooseWrongQuestion.text = String.format(Locale.getDefault(), "%d", wrongAnswers)
        binding.imgHeart.pulseHeart()
        binding.tvUserChooseWrongQuestion.pulseHeart()

        itemBinding.let { bs ->
            updateUIForAnswer(
                bs.imgCheck,
                bs.llOuterVocab,
                bs.tvVocab,
                bs.tvVocabTranslate,
                ResourceIds.drawable.ic_fail,
                ResourceIds.color.shared_material_deeporange400
            )
        }
        audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
        if (isPlayGameOnTopic) {
            presentVocabularyViewModel.adjustProgressSeekBarGame(-1)
        }
    }

	/**
	 * Must run before setupUI and loadData, because both use audioGameSound and handler, and
	 * loadData needs dataList.
	 */
	private fun initVariables() {
		audioGameSound = AudioGameSound.instance
		handler = Handler(Looper.getMainLooper())

		// Topic mode draws only from the unknown cards, skips the custom background and music, and
		// reports progress to the shared seek bar.
		isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic()

		if (isPlayGameOnTopic) {
			dataList = presentVocabularyViewModel.getUnknownCards()
		} else {
			dataList = presentVocabularyViewModel.getAllData()
		}

		if (!isPlayGameOnTopic) {
			setBackground()
            audioGameSound.playBackgroundMusic()
		}

		handler = Handler(Looper.getMainLooper())
	}



	/**
	 * Starts a fresh game at full lives. Unlike resetGame, it does not redraw the lives label or
	 * the progress bar.
	 */
	private fun loadData() {
        correctAnswers = 0
        wrongAnswers = 10
        updateDataForNextRound(correctAnswers)
    }

    /**
     * Half-second delay before the target's audio plays, both on a new round and when the speaker
     * button is tapped.
     */
    private fun playAudioForSelectedCard() {
        handler.postDelayed({ playSelectedCardSound() }, 500L)
    }

    /**
     * Chooses the audio by card type. ObjectWordAPI uses the US or UK recording depending on
     * isAmericanAccent, and LanguageDatasets looks up the learned language code. A missing file,
     * or any other card type, plays nothing.
     */
    private fun playSelectedCardSound() {
        when (val card = selectedCardModel) {
            is ObjectWordAPI -> {
                val audioFile = if (isAmericanAccent) {
                    card.extensionWord?.audios?.enUS?.fileName
                } else {
                    card.extensionWord?.audios?.enGB?.fileName
                }
                audioFile?.let { playAudio.playAudio(it) }
            }
            is LanguageDatasets -> {
                card.audio[codeLanguageLearn]?.let { playAudio.playAudio(it) }
            }
        }
    }



    /**
     * Restarts with full lives and zero progress at the smallest board. The progress bar and the
     * lives label are redrawn at once.
     */
    private fun resetGame() {
        correctAnswers = 0
        wrongAnswers = 10
        binding.tvUserChooseWrongQuestion.text = String.format(Locale.getDefault(), "%d", wrongAnswers)
        updateProgress()
        updateDataForNextRound(correctAnswers)
    }

    /**
     * Reapplies the background only on multiples of 5 correct answers (0, 5, 10, and so on) and
     * never in topic mode. A set colour wins over an image, and null or -1 means no colour is set.
     */
    private fun setBackground() {
        if (correctAnswers % 5 == 0 && !isPlayGameOnTopic) {
            when {
                colorBackground != null && colorBackground != -1 -> {
                    binding.clRoot.setBackgroundColor(colorBackground)
                }
                !imageBackground.isNullOrEmpty() -> {
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                        imageBackground,
                        binding.ivBackGround
                    )
                }
            }
        }
    }

    /**
     * Shows the target's text: the word for ObjectWordAPI, or the translation in the learned
     * language for LanguageDatasets.
     */
    private fun setDetails() {
        when (val card = selectedCardModel) {
            is ObjectWordAPI -> {
                binding.tvVocab.text = card.word
            }
            is LanguageDatasets -> {
                binding.tvVocab.text = card.translate[codeLanguageLearn]
            }
        }
    }

    /**
     * Dims the sound button to 40% and shows the muted icon when music is off.
     */
    private fun setDrawableAutoPlay(isEnabled: Boolean) {
        binding.imbSound.alpha = if (isEnabled) 1f else 0.4f
        binding.imbTurnOffSound.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Scales the page, title and word text to the screen frame. Medium size is used for the page
     * label and big size for the other two. The typeface comes from the font preference index into
     * ModelFont.modes.
     */
    private fun setupFont() {
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        with(binding) {
            tvPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * bestFrameSizeScreen)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
            tvVocab.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)

            val fontRaw = modelFont[fontStyle].raw
            val typeface = ResourcesCompat.getFont(requireContext(), fontRaw)
            tvPage.typeface = typeface
            tvTitle.typeface = typeface
            tvVocab.typeface = typeface

            tvPage.setTextColor(textColor)
            tvVocab.setTextColor(textColor)
            tvTitle.setTextColor(textColor)
        }
    }

    /**
     * Builds a new adapter and grid on every round, so the column count follows boardSize and the
     * fall-in layout animation plays again.
     */
    private fun setupRecyclerView() {
        imageSelectorAdapter = ImageSelectorAdapter(requireContext(), this).apply {
            setBoardSize(boardSize)
            // The adapter takes an ArrayList, so dataTemp is copied into one.
            updateCards(ArrayList(dataTemp))
        }

        val layoutManager = GridLayoutManager(context, boardSize, GridLayoutManager.VERTICAL, false)
        // The grid is only attached while the fragment has a context. Change animations are turned
        // off, which means the default item animator does not cross-fade updated cards.
        context?.let { fragmentContext ->
            with(binding.recyclerView) {
                setLayoutManager(layoutManager)
                (getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
                val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
                    fragmentContext, ResourceIds.anim.shared_layout_animation_fall_bottom)
                setLayoutAnimation(controller)
                setHasFixedSize(true)
                setAdapter(imageSelectorAdapter)
            }
        }
    }

    /**
     * Needs initVariables to have run first, because the sound toggle calls into audioGameSound.
     * setupFont at the end sets bestFrameSizeScreen for later dialogs.
     */
    private fun setupUI() {
        with(binding) {
            tvTitle.text = presentVocabularyViewModel.getTopicName()

            imbFinish.setOnClickListener { showExitDialog() }

            imbSoundVocab.setOnClickListener {
                it.pulse()
                playAudioForSelectedCard()
            }

            // Reflect the current background-music state on the sound button
            setDrawableAutoPlay(isAudioEnabled)

            // Pauses or resumes the background music to match the toggle. The new state is also
            // what onResume checks.
            flSound.setOnClickListener {
                isAudioEnabled = !isAudioEnabled
                setDrawableAutoPlay(isAudioEnabled)

                if (isAudioEnabled) {
                    audioGameSound.resumeBackgroundMusic()
                } else {
                    audioGameSound.pauseBackgroundMusic()
                }
            }

            setupFont()
        }
    }


    /**
     * Bottom sheet asking whether to leave. Continue only closes the sheet. Exit removes this
     * fragment, then shows an interstitial ad and the rate prompt if the host provides them.
     */
    private fun showExitDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogBinding = BottomSheetDialogShowExitOfModuleImageSelectorBinding.inflate(layoutInflater)

        // Uses the translated text when the translator returns one, and the module's string
        // resource otherwise.
        dialogBinding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: getString(ResourceIds.string.default_exit_title_of_module_image_selector)
        dialogBinding.btnContinue.apply {
            setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            text = Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: getString(ResourceIds.string.default_continue_text_of_module_image_selector)
        }

        dialogBinding.btnExit.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    ResourceIds.anim.shared_slide_out,
                    ResourceIds.anim.shared_fade_out
                )
                ?.remove(this@ImageSelectorFragment)
                ?.commit()
            bottomSheetDialog.dismiss()
            googleMobileAdsManager?.showInterstitialAd()
            onRateApp?.onRateApp()
        }

        // The sheet's texts use the same big size, typeface and colour as the game screen.
        dialogBinding.let { binding ->

            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
            binding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
            binding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)

            val loadedFont = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
            binding.tvTitle.typeface = loadedFont
            binding.btnContinue.typeface = loadedFont
            binding.btnExit.typeface = loadedFont

            binding.tvTitle.setTextColor(textColor)
            binding.btnContinue.setTextColor(textColor)
            binding.btnExit.setTextColor(textColor)
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Shown when lives reach 0. The quick button removes the fragment with the slide and fade
     * animations, and restart calls resetGame.
     */
    private fun showLoseDialog() {
        Dialoger(requireContext(), 0)
            .setTitle("You Lose").setDescription("wanna try again? :D").setGifDrawable(
                ResourceIds.drawable.gif_try_again)
            .setButtonQuickOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        ResourceIds.anim.shared_slide_out,
                        ResourceIds.anim.shared_fade_out
                    )
                    ?.remove(this@ImageSelectorFragment)?.commit()
            }
            .setButtonRestartOnClickListener {
                resetGame()
            }.show()
    }


    /**
     * Starts the confetti at once and shows the dialog 3 seconds later. Clearing the handler first
     * drops the next round that handleCorrectAnswer has just posted, along with any pending audio.
     */
    private fun showWinDialog() {
        binding.viewKonfetti.start(Presets.festive())
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ showWinDialogContent() }, 3000L)

    }

    /**
     * Win dialog with a random congratulations GIF. Its buttons leave or restart in the same way
     * as the lose dialog.
     */
    private fun showWinDialogContent() {
        Dialoger(requireContext(), 0)
            .setTitle("Congratulations").setDescription("You earn rewards :)").setButtonText(
                "Next level")
                .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
            .setButtonQuickOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        ResourceIds.anim.shared_slide_out,
                        ResourceIds.anim.shared_fade_out
                    )
                    ?.remove(this@ImageSelectorFragment)?.commit()
            }
            .setButtonRestartOnClickListener {
                resetGame()
            }
            .show()
    }

    /**
     * Deals one round: the card count, points and columns all come from the passed count. If
     * dataList holds fewer cards than desiredItems, take returns all of them. If dataList is
     * empty, random() throws NoSuchElementException.
     */
    private fun updateDataForNextRound(correctAnswers: Int) {
        val desiredItems = calculateCards(correctAnswers)

        dataTemp = dataList.shuffled().take(desiredItems)
        // The target is always one of the dealt cards, so every board has a right answer.
        selectedCardModel = dataTemp.random()

        pointsPerRight = calculatePoints(correctAnswers)
        boardSize = calculateBoardSize(correctAnswers)

        setBackground()
        setDetails()
        setupRecyclerView()

        playAudioForSelectedCard()
    }

    /**
     * Integer percentage, truncated. For example, 7 of 30 gives 700 / 30 = 23.
     */
    private fun updateProgress() {
        binding.progressbar.progress = correctAnswers.times(100).div(totalQuestions)
        binding.tvPage.text = getString(ResourceIds.string.progress_text_of_module_image_selector, correctAnswers, totalQuestions)
    }

    /**
     * Shows the result icon and the word panel on the tapped card and tints its two text views,
     * light blue for right and deep orange for wrong.
     */
    private fun updateUIForAnswer(
        imageView: ImageView,
        llOuterVocab: LinearLayout,
        tvVocab: TextView,
        tvVocabTranslate: TextView,
        imageRes: Int,
        colorRes: Int
    ) {
        imageView.setImageResource(imageRes)
        llOuterVocab.visibility = View.VISIBLE
        tvVocab.setBackgroundResource(colorRes)
        tvVocabTranslate.setBackgroundResource(colorRes)
    }

	/**
	 * Each interface is checked with is before it is assigned, so a host that lacks one only logs
	 * an error and leaves that callback null.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageSelectorGameOfModuleImageSelectorBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Clearing the handler keeps delayed rounds, audio replays and the win dialog from running
     * after the fragment is gone.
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
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")
        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    /**
     * Adapter callback for a tapped card. The guard ignores taps once the win count is reached,
     * while the confetti and dialog are pending.
     */
    override fun onItemClickListener(
        item: Any,
        position: Int,
        binding: ItemViewImageSelectorOfModuleImageSelectorBinding
    ) {
        if (correctAnswers >= totalQuestions) return
        if (item == selectedCardModel) {
            handleCorrectAnswer(binding)
        } else {
            handleWrongAnswer(binding)
        }
        checkGameStatus()
    }

    /**
     * Music is paused when the fragment pauses and fully stopped in onStop. The player's
     * isAudioEnabled choice is left unchanged.
     */
    override fun onPause() {
        super.onPause()
        try {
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
     * Resume is skipped in topic mode, where initVariables never starts the music.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Resume is attempted when music is switched on, outside topic mode, and not already playing.
            if (isAudioEnabled && !isPlayGameOnTopic && !audioGameSound.isMediaPlayerBackgroundPlaying()) {
                audioGameSound.resumeBackgroundMusic()
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is off or already playing, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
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
	 * Setup order matters: initVariables creates the handler and audio objects and loads the card
	 * pool, setupUI then wires the controls, and loadData deals the first round into the view.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initVariables()
		setupUI()
		loadData()
	}

}
