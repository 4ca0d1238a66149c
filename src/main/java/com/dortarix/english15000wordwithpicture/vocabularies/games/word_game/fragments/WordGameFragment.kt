/*
 * Runs one word-guessing round at a time. It picks a random card from the activity's shared view
 * model, shows the card's images and definition, and loads the card's answer into a letter pad.
 * While the user drags, pad callbacks show the selected letters; when a drag ends they go through
 * handleWordCompletion and checkWord, and a matching answer leads to gameOver. gameOver plays a
 * sound and confetti, then after three seconds adds coins and opens a result dialog whose continue
 * button clears the pad and word views and calls setupData again. Background music from the shared
 * AudioGameSound follows the lifecycle callbacks and the sound toggle.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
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
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.Result
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.konfetti.Presets
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding.BottomSheetDialogShowExitOfModuleWordGameBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding.FragmentWordGameOfModuleWordGameBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding.ItemWordviewOfModuleWordGameBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding.ResultDialogOfModuleWordGameBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.GameWordView
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.PadButton
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.PadViewListener
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.TAnswer
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.TLevel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.properties.Delegates
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

/**
 * The host activity must provide a PresentVocabularyViewModel whose getAllData is not empty,
 * because each round calls random() on that list, and random() throws NoSuchElementException on an
 * empty list. OnRateApp and GoogleMobileAdsManager are optional.
 */
class WordGameFragment : Fragment() {

   companion object {
        fun newInstance(): WordGameFragment {
          return WordGameFragment()
        }
    }

    /**
     * Set in onAttach only when the host implements the interface. While it stays null, the safe
     * call in onExitClicked skips the interstitial.
     */
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    private lateinit var binding: FragmentWordGameOfModuleWordGameBinding

    /**
     * Replaced by every setupData call and read by checkWord and gameOver. onViewCreated runs
     * setupData before setupPadView registers the pad listener, so no callback can see it
     * uninitialised.
     */
    private lateinit var tLevel: TLevel
    /**
     * Its runtime type follows AppPreferences.typeOfDataTypeStudy: ObjectWordDictionaryManager for
     * LEARN_ENGLISH and LanguageDatasets for LEARN_OTHER_LANGUAGES. The casts in setupData throw
     * ClassCastException if the data does not match that setting.
     */
    private lateinit var selectedCardModel: Any
    /**
     * Loaded once in onViewCreated. Each round draws from it with replacement, so the same card
     * can come up twice in a row.
     */
    private lateinit var dataList: List<Any>
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak =  AppPreferences.codeLanguageSpeak
    private var word: String? = null
    /**
     * Held only in this fragment instance. It starts at 0 and grows by 10 for each solved round.
     */
    private var coin = 0
    private var isAudioEnabled = true
    private val setImageView = SetImageView.sharedInstance
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Text size in showExit is fontSize * fontBig * bestFrameSizeScreen. For example, fontSize 20
     * on a frame size of 2000 gives 20 * 0.0004 * 2000 = 16 sp.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    /**
     * The notNull delegate throws IllegalStateException if this is read before onViewCreated
     * assigns it. Its only reader is showExit, which can only be reached after setupView.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private lateinit var audioGameSound: AudioGameSound
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    /**
     * Kept so that the next gameOver can release the previous win sound before creating a new
     * player.
     */
    private var gameOverMediaPlayer: MediaPlayer? = null

    private fun checkWord(word: String) {
        // A solved level waits three seconds for its result dialog; a guess made meanwhile must
        // not end it again.
        if (tLevel.listAnswers.all { it.isCompleted }) return
        // Only answers that have a word view on screen can match. The answer is then looked up
        // with the same case-insensitive comparison, so a drag spelling CAT marks the answer cat
        // as completed.
        val isCompletedWord = findCompletedWord(word)
        isCompletedWord?.let {
            val answer = tLevel.listAnswers.find { it.answer.equals(word, ignoreCase = true) }
            answer?.isCompleted = true

        }
        // The level ends only when every answer is marked; a guess that matches no word view
        // leaves all flags unchanged.
        if (tLevel.listAnswers.all { it.isCompleted }) {
            gameOver()
        }
    }
    /**
     * Each child of containerWordview is the inflated item layout, not the GameWordView itself, so
     * the view is found by id inside it.
     */
    private fun findWordView(view: View): GameWordView {
        return view.findViewById(R.id.gamewordview)
    }

    /**
     * Returns the matching view's own word, keeping its casing, or null when no view matches. The
     * sequence stops at the first match.
     */
    private fun findCompletedWord(word: String): String? {
        return binding.containerWordview.children
            .map { findWordView(it) }
            .firstOrNull { it.word.equals(word, ignoreCase = true)
            }?.word
    }

    /**
     * Called once per solved level, because the guard at the top of checkWord rejects further
     * guesses. The sound and confetti start right away, while coins and the result dialog wait
     * three seconds.
     */
    private fun gameOver() {

        // MediaPlayer.create returns null when the resource cannot be prepared, in which case
        // apply is skipped and no sound plays. The previous win's player is released first.
        gameOverMediaPlayer?.release()
        gameOverMediaPlayer = MediaPlayer.create(requireContext(), R.raw.ethereal).apply {
            setVolume(1.0f, 1.0f)
            start()
        }
            binding.viewKonfetti.start(Presets.festive())

        // The block runs on the main thread after 3000 ms. The coin count and the dialog therefore
        // change only after the confetti has played.
        Handler(Looper.getMainLooper()).postDelayed({
            // A game left during the wait has no context to show its result in.
            if (!isAdded) return@postDelayed
            coin += 10
            binding.tvCoinsCount.text = coin.toString()
            // The level word is shown as the answer text, and the updated coin total is passed
            // along.
            resultDialog(coin, tLevel.word)
        }, 3000)

    }


    /**
     * Receives the buttons of a finished drag. An empty list, a drag that selected no letters,
     * only hides the preview and checks nothing.
     */
    private fun handleWordCompletion(result: List<PadButton>) {

        binding.txtSelectedLetters.visibility = GONE

        if (result.isNotEmpty()) {
            // Button titles are joined without separators. For example, buttons C, A and T produce
            // CAT.
            checkWord(result.joinToString("") { it.title.toString() })
        }

    }

    /**
     * Adds one word view per answer. Width 0 with weight 1 splits the row equally among them, and
     * setMargins takes pixels.
     */
    private fun populateWordView(tLevel: TLevel) {
        tLevel.listAnswers.forEach {
            val itemBinding = ItemWordviewOfModuleWordGameBinding.inflate(LayoutInflater.from(requireContext()))
            val view = itemBinding.containerWordview
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            params.setMargins(10, 10, 10, 10)
            view.layoutParams = params
            itemBinding.gamewordview.word = it.answer
            binding.containerWordview.addView(view)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resultDialog(coin: Int, answers: String) {
        // The dialog cannot be cancelled, so its continue button is the only way to start the next
        // round.
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        val resultDialogBinding = ResultDialogOfModuleWordGameBinding.inflate(LayoutInflater.from(requireContext()))
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        resultDialogBinding.answers.text = answers
        resultDialogBinding.coinsCount.text = coin.toString()
        // The order matters here. populateWordView only adds views, so the old word views must be
        // removed before setupData. Otherwise findCompletedWord could still match last round's
        // word.
        resultDialogBinding.continueGame.setOnClickListener {
            binding.padview.onReset()
            binding.containerWordview.removeAllViews()
            setupData()
            alertDialog.cancel()
        }
        alertDialog.setView(resultDialogBinding.root)
        alertDialog.show()
    }

    /**
     * When sound is off, the sound button is dimmed to 0.4 alpha and the turn-off overlay is
     * shown.
     */
    private fun setDrawableAutoPlay(isEnabled: Boolean) {
        binding.imbSound.alpha = if (isEnabled) 1.0f else 0.4f
        binding.imbTurnOffSound.visibility = if (isEnabled) GONE else VISIBLE
    }

    /**
     * A stored colour takes priority over a wallpaper image, and -1 counts as no colour. If
     * neither is set, the layout's own background stays.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * Picks a fresh card and rebuilds the level for it. Each branch adds at most one answer, and
     * answerList.random() throws NoSuchElementException when none was added. This happens, for
     * example, when objectWordAPI is null or the study type matches neither branch.
     */
    private fun setupData() {

        selectedCardModel = dataList.random()

        val answerList = mutableListOf<TAnswer>()
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val card = selectedCardModel as ObjectWordDictionaryManager
                card.objectWordAPI?.let {
                    answerList.add(TAnswer(it.word, false))
                    setupImages(it.extensionWord?.imageEdited)
                    setupDefinitionWordApi(it.results)
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val card = selectedCardModel as LanguageDatasets
                val translatedText = card.translate[codeLanguageLearn]
                answerList.add(TAnswer(translatedText ?: "", false))
                setupImages(card.imageEdited)
                setupDefinitionLanguageDatasets(card.definition[codeLanguageLearn])
            }
        }

        // The list holds a single answer, so the level word and its only TAnswer are always the
        // same string.
        val words = answerList.random()

        // New TAnswer objects start uncompleted, which lets the guard in checkWord pass again for
        // the next round.
        tLevel = TLevel(words.answer, answerList)

        binding.padview.setWordList(tLevel)

        populateWordView(tLevel)
    }

    /**
     * A null definition leaves the previous round's text in place.
     */
    private fun setupDefinitionLanguageDatasets(definition: String?) {
        definition?.let { binding.tvDescription.text = it }
    }

    private fun setupDefinitionWordApi(definitions: List<Result>?) {
        // Shows the first result that has a non-null definition. If no result has one, the text is
        // left unchanged.
        definitions?.firstOrNull { it.definition != null }?.also { binding.tvDescription.text = it.definition }
    }

    /**
     * A null URL makes the view INVISIBLE, which keeps its space in the layout. A loaded image
     * opens the full-size overlay when tapped.
     */
    private fun setupImageView(imageView: ImageView, imageUrl: String?) {
        imageUrl?.let {
            setImageView.setImageView(it, imageView)
            imageView.visibility = VISIBLE
            imageView.setOnClickListener {
                showFullImage(imageUrl)
            }
        } ?: run { imageView.visibility = INVISIBLE }
    }

    /**
     * Shows the overlay and hides the image card. hideFullImage reverses both changes.
     */
    private fun showFullImage(imageUrl: String) {

        binding.full.visibility = VISIBLE
        setImageView.setImageView(imageUrl, binding.fullImage)
        binding.cvImage.visibility = INVISIBLE
    }

    private fun hideFullImage() {
        binding.full.visibility = INVISIBLE
        binding.cvImage.visibility = VISIBLE
    }

    /**
     * Only the first four URLs get an image slot. Index 4 and beyond map to null and are skipped,
     * and a null list changes nothing.
     */
    private fun setupImages(images: List<String>?) {
        images?.let {
            it.forEachIndexed { index, imageUrl ->
                val imageView = when (index) {
                    // The !! asserts that the slot exists in the inflated layout; a layout without
                    // that view throws NullPointerException here.
                    0 -> binding.imageOneS!!
                    1 -> binding.imageTwoS!!
                    2 -> binding.imageThreeS!!
                    3 -> binding.imageFourS!!
                    else -> null
                }
                imageView?.let { setupImageView(it, imageUrl) }
            }
            // Tapping the full-size image closes the overlay.
            binding.fullImage.setOnClickListener { hideFullImage() }
        }
    }

    /**
     * Registers the pad listener once, in onViewCreated. Later rounds reuse it through setWordList
     * and onReset.
     */
    private fun setupPadView() {
        binding.padview.addListener(object : PadViewListener {
            // selected is the whole current selection, not just the new letter, so the preview is
            // rebuilt from scratch on each addition.
            override fun onLetterAdded(item: PadButton, selected: List<PadButton>?) {
                updateSelectedLetters(selected)
            }

            override fun onDragCompleted(list: List<PadButton>) {
                handleWordCompletion(list)
            }
        })
        binding.imgShuffle.setOnClickListener {
            binding.padview.shuffleLetters()
        }
    }

    private fun setupView() {
        binding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }
        // isAudioEnabled starts as true, so the first round shows the sound button at full
        // opacity.
        setDrawableAutoPlay(isAudioEnabled)
        binding.flSound.setOnClickListener { toggleAudio() }
    }

    /**
     * The local binding shadows the fragment's binding inside this method. A missing translation
     * falls back to empty text.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(requireContext())
        val binding = BottomSheetDialogShowExitOfModuleWordGameBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvTitle.text = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: ""
        binding.btnContinue.setOnClickListener { dialog.dismiss() }
        binding.btnContinue.text = Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: ""
        binding.btnExit.setOnClickListener { onExitClicked(dialog) }
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        val mode = modelFont[fontStyle]
        val type: Typeface? = ResourcesCompat.getFont(requireContext(), mode.raw)
        binding.tvTitle.typeface = type
        binding.btnContinue.typeface = type
        binding.btnExit.typeface = type
        binding.tvTitle.setTextColor(textColor)
        binding.btnContinue.setTextColor(textColor)
        binding.btnExit.setTextColor(textColor)
        // Cancellable, so tapping outside the sheet or pressing back acts like Continue.
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Removes this fragment with the shared animations, dismisses the sheet, and then asks the
     * host for an interstitial and a rating prompt, when the host provides them.
     */
    private fun onExitClicked(dialog: BottomSheetDialog) {
        // Avoids requireActivity, which throws IllegalStateException when the fragment is no
        // longer attached.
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

        googleMobileAdsManager?.showInterstitialAd()

    
        onRateApp?.let {
            it.onRateApp()
        }
    }

    /**
     * Flips the flag first, so that setDrawableAutoPlay and the music call both see the new state.
     */
    private fun toggleAudio() {
        isAudioEnabled = !isAudioEnabled
        setDrawableAutoPlay(isAudioEnabled)
        if (isAudioEnabled) {
            audioGameSound.resumeBackgroundMusic()
        } else {
            audioGameSound.pauseBackgroundMusic()
        }
    }

    /**
     * A null or empty selection produces empty text and hides the preview.
     */
    private fun updateSelectedLetters(result: List<PadButton>?) {
        val selectedLettersText = result?.joinToString("") { it.title.toString() } ?: ""
        binding.txtSelectedLetters.visibility = if (selectedLettersText.isNotEmpty()) VISIBLE else GONE
        binding.txtSelectedLetters.text = selectedLettersText
    }

    /**
     * Each host interface is checked separately. A host that implements only one of them still
     * gets that one, and a missing one is logged and left null.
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

    /**
     * Assigns the lateinit binding. Every other method reads it, so none of them may run before
     * this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWordGameOfModuleWordGameBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The order matters: the frame size and dataList must be set before setupData and showExit use
     * them, and setupData must run before the pad listener is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        audioGameSound = AudioGameSound.instance
        // Music starts here without checking isAudioEnabled, which is true for a new fragment.
        audioGameSound.playBackgroundMusic()
        dataList = presentVocabularyViewModel.getAllData()
        setupBackground()
        setupData()
        setupPadView()
        setupView()
    }

    /**
     * Also runs after every pause, so the music comes back only when the user has not turned it
     * off.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Music is resumed when it is enabled and not already playing; IllegalStateException
            // from a player in a bad state is logged rather than thrown.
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
     * Pauses only when the music is playing, which leaves an already-paused player untouched.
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
     * Stops rather than pauses, and only when the music is playing.
     */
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
     * Stops the music again in case it is still playing at this point, before the superclass
     * destroy.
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

        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }
}
