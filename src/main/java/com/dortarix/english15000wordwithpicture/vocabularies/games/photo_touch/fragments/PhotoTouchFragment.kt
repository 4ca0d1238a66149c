/*
 * Runs a picture-choice vocabulary round: four random entries from the view model's pool fill four
 * image slots, one of them becomes the target, and the player either reads its word or hears its
 * audio and then taps the matching picture. onViewCreated picks the pool and mode, starts
 * background music and, in free play, a timer thread; setupData then deals each round. Tap
 * listeners reveal the tapped word and pass its slot index to handleAnswerSelection, which scores
 * the tap, marks it, moves the shared progress bar and, after a correct tap, deals the next round
 * one second later. Score, counters and elapsed time are fields shared by the handlers and the
 * results dialog, which leads to an exit sheet that removes the fragment. Entries are untyped and
 * are cast according to the study type stored in preferences.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import android.widget.TextView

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
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.databinding.BottomSheetDialogShowExitOfModulePhotoTouchBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.databinding.DialogAlertGamePointOfModulePhotoTouchBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.databinding.FragmentPhotoTouchOfModulePhotoTouchBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale
import java.util.Random

import kotlin.math.max
import kotlin.properties.Delegates

/**
 * All game state lives in plain fields, and none of the shown lifecycle methods write it to a
 * bundle, so a new instance starts with score, counters and timer at zero.
 */
class PhotoTouchFragment : Fragment() {

    private lateinit var binding: FragmentPhotoTouchOfModulePhotoTouchBinding
    /**
     * Pool that rounds draw from: the view model's unknown cards in topic play, otherwise all of
     * its data. Each round indexes four slots, so the pool needs at least four entries.
     */
    private lateinit var dataList: List<Any>
    /**
     * Target of the current round, always picked from vocabularyDataGameList; taps are judged by
     * equality against it.
     */
    private lateinit var selectedData: Any
    /**
     * Options for the current round, where index 0..3 maps to slots A..D in every listener and
     * helper.
     */
    private lateinit var vocabularyDataGameList: List<Any>
    private lateinit var handler: Handler // Create a Handler object
    /**
     * These two counters are only read by the results dialog.
     */
    private var correctAnswer = 0
    private var incorrectAnswer = 0
    /**
     * Every change goes through sumMax, so the score never drops below zero.
     */
    private var currentPoint = 0
    /**
     * The label renders these as "played : total"; setupData increments the played counter before
     * the label is built, so the first round reads 1.
     */
    private var numberQuestionsPlay = 1
    private var numberQuestionsUserDidPlay = 0
    /**
     * A correct tap adds 60 and a wrong tap subtracts half of that, 30.
     */
    private val pointsPerRight = 60
    private var isAudioEnabled = true
    /**
     * Set only when onPause actually paused the music, so onResume resumes only what it paused.
     */
    private var isBackgroundMusicPaused = false

    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var onRateApp: VocabulariesContracts.OnRateApp? = null

    private val playAudio = PlayAudio.sharedInstance
    /**
     * Both codes are read once, when the fragment is constructed, and are used as map keys for
     * words, translations and audio.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    /**
     * Chooses whether the label includes ": total"; nothing in this class changes it from true.
     */
    private var isChallengeQuestion = true
    /**
     * Assigned in onViewCreated from the view model; Delegates.notNull throws
     * IllegalStateException if it is read before then.
     */
    private var isPlayGameOnTopic by Delegates.notNull<Boolean>()

    private lateinit var audioGameSound: AudioGameSound

    // present vocabulary viewmodel
    private val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    // set up font
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Text size in sp is fontSize × factor × bestFrameSizeScreen; for example, fontSize 50 on a
     * frame of 1080 gives 21.6 sp with fontBig and 16.2 sp with fontMedium.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    /**
     * Set in setUpFont. showExit and showGamePoints read it later, which works because
     * onViewCreated always calls setUpFont first.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    // set up background
    private val imageBackground = AppPreferences.imageBackground
    /**
     * A value of -1 is treated like null, meaning no background colour, and setupBackground falls
     * back to the wallpaper image.
     */
    private val colorBackground = AppPreferences.colorBackground

    // count time
    private lateinit var handlerThread: HandlerThread
    private lateinit var backgroundHandler: Handler
    /**
     * Despite its name, this holds elapsed milliseconds and counts up by 1000 per tick; the
     * results dialog reads it for the time shown.
     */
    private var secondsLeft: Long = 0
    /**
     * The first run happens synchronously on the main thread through startRepeatingTask, so the
     * timer already shows 00:01 when it starts; later runs execute on the background looper.
     */
    private var statusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                secondsLeft += 1000 // Advance elapsed time by one second, in milliseconds

                // Convert milliseconds to minutes and seconds
                val minutes = ((secondsLeft / 1000) / 60).toInt()
                // For example, 75000 ms gives 75 s, which is 1 minute and 15 seconds and is shown
                // as "01:15".
                val seconds = ((secondsLeft / 1000) % 60).toInt()

                // Format minutes and seconds as "minutes:seconds"
                val timerText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

                // Update text view with new timer text
                binding.includeToolBarGame.tvTimer.post {
                    binding.includeToolBarGame.tvTimer.text = timerText
                }

            } finally {
                // Schedule the next update after 1 second
                backgroundHandler.postDelayed(this, 1000)
            }
        }
    }

    companion object {
        fun newInstance(): PhotoTouchFragment {
            return PhotoTouchFragment()
        }
    }

    /**
     * Both host interfaces are optional. When the context implements neither, the fields stay null
     * and the exit button's ad and rate calls are skipped through the safe calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attach the OnRateApp interface
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context  // Store reference to the context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement OnRateApp interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching OnRateApp interface: " + e.message
            ) // Detailed log with the exception message
        }

        // Attach the GoogleMobileAdsManager interface
        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context  // Store reference to the context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement googleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e(
                "FragmentLifecycle",
                "Error attaching googleMobileAdsManager interface: " + e.message
            ) // Detailed log with the exception message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoTouchOfModulePhotoTouchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The timer thread exists only in free play, which is why handlerThread is checked before
     * stopping it.
     */
    override fun onDestroy() {
        // Stop the music only if it's playing
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.stopBackgroundMusic()
                Log.d("AudioGameSound", "Background music stopped successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, no need to stop.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error stopping background music: " + e.message)
        }

        // Stop the timer thread when free play started it
        if (::handlerThread.isInitialized) {
            stopRepeatingTask()
        }

        // Remove any callbacks to avoid memory leaks
        handler.removeCallbacksAndMessages(null)
        Log.d("AudioGameSound", "Handler callbacks and messages removed.")

        super.onDestroy()
        Log.d("AudioGameSound", "onDestroy() called, resources cleaned up.")
    }

    /**
     * onPause runs before onStop, so music playing at that point is paused here and the flag is
     * recorded for onResume.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (audioGameSound.isMediaPlayerBackgroundPlaying) {
                audioGameSound.pauseBackgroundMusic()
                isBackgroundMusicPaused = true
                Log.d("AudioGameSound", "Background music paused successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not playing, nothing to pause.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error pausing background music: " + e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isBackgroundMusicPaused) {
                audioGameSound.resumeBackgroundMusic()
                isBackgroundMusicPaused = false
                Log.d("AudioGameSound", "Background music resumed successfully.")
            } else {
                Log.d("AudioGameSound", "Background music is not paused, nothing to resume.")
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioGameSound", "Error resuming background music: " + e.message)
        }
    }

    /**
     * Stops the music outright when the fragment is no longer visible; onDestroy repeats the check
     * in case it is still playing.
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
            Log.e("AudioGameSound", "Error stopping background music: " + e.message)
        }
    }

    /**
     * Order matters: the pool and mode come first, then the handler is created before any tap can
     * reach checkForSuccess, and setUpFont sets bestFrameSizeScreen, which the dialogs read later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the audio game sound instance
        audioGameSound = AudioGameSound.getInstance()

        // Start background music
        audioGameSound.playBackgroundMusic()

        isPlayGameOnTopic = presentVocabularyViewModel.isPlayGameOnTopic

        // Topic play hides the game toolbar, which holds the timer, score and finish button, and
        // starts no timer thread.
        if (isPlayGameOnTopic) {
            dataList = presentVocabularyViewModel.unknownCards

            // hide game tool bar
            binding.includeToolBarGame.root.visibility = View.GONE
            isAudioEnabled = false

        } else {
            dataList = presentVocabularyViewModel.allData

            // set up background
            setupBackground()

            // create and start count time
            initializeBackgroundThread() // Initialize the background thread and handler
            startRepeatingTask()  // Starts the repeating task
        }
        // Main-looper handler that only delays the next round; onDestroy clears it.
        handler = Handler(Looper.getMainLooper())

        setupData()
        initActionMethod()
        setUpFont()
    }

    /**
     * The one-second delay keeps the correct mark visible before setupData resets the slots.
     */
    private fun checkForSuccess() {
        handler.postDelayed({
            setupData()
        }, 1000)
    }

    /**
     * Index is the tapped slot, 0..3. Example: with a score of 20, a wrong tap gives max(20 - 30,
     * 0) = 0, and a correct tap afterwards gives 60.
     */
    private fun handleAnswerSelection(index: Int) {
        // Compared with equals, so any option equal to the target counts as correct, not only the
        // same object.
        val isCorrectAnswer = vocabularyDataGameList[index] == selectedData
        val targetImageView = when (index) {
            0 -> binding.imgCheckboxA
            1 -> binding.imgCheckboxB
            2 -> binding.imgCheckboxC
            3 -> binding.imgCheckboxD
            else -> throw IllegalArgumentException("Invalid index")
        }

        if (isCorrectAnswer) {
            audioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
            targetImageView.setBackgroundResource(R.drawable.icon_correct)
            // A correct tap locks all four pictures during the one-second wait; a wrong tap locks
            // only the tapped picture (done in the listener), so the player can keep trying.
            listOf(binding.imgA, binding.imgB, binding.imgC, binding.imgD).forEach { it.isEnabled = false }
            correctAnswer++
            val newPoint = sumMax(currentPoint,pointsPerRight)
            startCountAnimation(currentPoint,newPoint)
            currentPoint = newPoint

            checkForSuccess()

            // get progress value
            val progressValue: Long = 2

            // set seekbar game my value
            presentVocabularyViewModel.adjustProgressSeekBarGame(progressValue)
        } else {
            audioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
            targetImageView.setBackgroundResource(R.drawable.icon_incorrect)
            incorrectAnswer++
            val newPoint = sumMax(currentPoint,-pointsPerRight / 2)
            startCountAnimation(currentPoint,newPoint)
            currentPoint = newPoint

            // get progress value
            val progressValue: Long = -1

            // set seekbar game my value
            presentVocabularyViewModel.adjustProgressSeekBarGame(progressValue)
        }
    }

    /**
     * Wires the finish button, the four picture slots and the speaker button; it is called once
     * per view, after the first round has been dealt.
     */
    private fun initActionMethod() {
        binding.includeToolBarGame.btnFinnishGame.setOnClickListener {

            it.pulse()
            // show dialog result
            showGamePoints()
        }

        val imageViewActions = listOf(
            Pair(binding.imgA, binding.linearLayoutA),
            Pair(binding.imgB, binding.linearLayoutB),
            Pair(binding.imgC, binding.linearLayoutC),
            Pair(binding.imgD, binding.linearLayoutD)
        )

        // Destructuring keeps each picture paired with its reveal layout, and the list position is
        // the slot index used by handleAnswerSelection.
        imageViewActions.forEachIndexed { index, (imageView, layout) ->
            imageView.setOnClickListener {
                it.pulse()

                // disable image view
                imageView.isEnabled = false

                // player can see result
                layout.visibility = View.VISIBLE

                // Determine the correct data retrieval based on type
                val data = vocabularyDataGameList[index]

                // Read at tap time. Each entry is cast to the class for that study type; any other
                // value skips the reveal but still scores the tap.
                val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy
                when (typeOfDataTypeStudy) {
                    "LEARN_ENGLISH" -> {
                        (data as ObjectWordDictionaryManager).objectWordAPI?.let { objectWordAPI ->
                            val translation = objectWordAPI.extensionWord?.translate?.get(
                                codeLanguageSpeak
                            ) ?: ""
                            updateVocabularyUI(index, objectWordAPI.word, translation)
                        }
                    }

                    "LEARN_OTHER_LANGUAGES" -> {
                        // Word and translation are the same entry's translate map read with the
                        // learn and speak codes; missing keys give null text.
                        val word = (data as LanguageDatasets).translate[codeLanguageLearn]
                        val translation =
                            (data as LanguageDatasets).translate[codeLanguageSpeak]
                        updateVocabularyUI(index, word, translation)
                    }
                }

                // handle result choice
                handleAnswerSelection(index)
            }

        }

        // speaker button
        binding.btnSpeaker.setOnClickListener {
            it.pulse()

            // play audio
            playSelectedDataAudio()
        }
    }

    /**
     * Gives the timer its own looper. It must run before startRepeatingTask, because the first
     * tick posts to backgroundHandler.
     */
    private fun initializeBackgroundThread() {
        handlerThread = HandlerThread("BackgroundWorker")
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)
    }

    /**
     * Replays the target word for the speaker button. The accent preference picks the US or GB
     * file, and a missing file name or URL plays nothing.
     */
    private fun playSelectedDataAudio() {
        val typeStudy = AppPreferences.typeOfDataTypeStudy

        when (typeStudy) {
            "LEARN_ENGLISH" -> {
                val style = AppPreferences.isAmericanAccent
                val fileName = if (style) {
                    (selectedData as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.audios?.enUS?.fileName
                } else {
                    (selectedData as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.audios?.enGB?.fileName
                }

                fileName?.let {
                    playAudio.playAudio(it)
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val audioUrl = (selectedData as LanguageDatasets).audio[codeLanguageLearn]
                audioUrl?.let {
                    playAudio.playAudio(it)
                }
            }

        }
    }

    /**
     * Writes each option's word under its slot, in list order; userReadTextThenPlay clears these
     * again afterwards.
     */
    private fun populateVocabularyTexts() {
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy

        when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val vocabularyViews = listOf(
                    binding.tvVocabularyA,
                    binding.tvVocabularyB,
                    binding.tvVocabularyC,
                    binding.tvVocabularyD
                )

                vocabularyViews.forEachIndexed { index, textView ->
                    textView.text =
                        (vocabularyDataGameList[index] as ObjectWordDictionaryManager).objectWordAPI?.word
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val vocabularyViews = listOf(
                    binding.tvVocabularyA,
                    binding.tvVocabularyB,
                    binding.tvVocabularyC,
                    binding.tvVocabularyD
                )

                vocabularyViews.forEachIndexed { index, textView ->
                    textView.text =
                        (vocabularyDataGameList[index] as LanguageDatasets).translate[codeLanguageLearn]
                }
            }
        }
    }

    /**
     * setImageResource(0) and setBackgroundResource(0) clear the previous pictures and marks, and
     * INVISIBLE hides the reveal rows while keeping their space.
     */
    private fun resetGameUI() {
        listOf(binding.imgA, binding.imgB, binding.imgC, binding.imgD).forEach {
            it.setImageResource(0)
            it.isEnabled = true
        }
        listOf(
            binding.imgCheckboxA,
            binding.imgCheckboxB,
            binding.imgCheckboxC,
            binding.imgCheckboxD
        ).forEach { it.setBackgroundResource(0) }
        listOf(
            binding.linearLayoutA,
            binding.linearLayoutB,
            binding.linearLayoutC,
            binding.linearLayoutD
        ).forEach { it.visibility = View.INVISIBLE }
    }

    /**
     * Applies the big text size, the chosen font and the text colour to every text view of the
     * game screen.
     */
    private fun setUpFont() {
        // Get the best frame size for the screen
        val requireActivity = requireActivity()
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity)

        val allTextViews = listOf(
            binding.tvMethodToPlayLabel, binding.tvVocabularySelectedData,
            binding.tvVocabularyA, binding.tvTranslateA, binding.tvVocabularyB, binding.tvTranslateB,
            binding.tvVocabularyC, binding.tvTranslateC, binding.tvVocabularyD, binding.tvTranslateD
        )

        allTextViews.forEach { textView ->
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen
            )
            // fontStyle indexes ModelFont.modes, so it must be a valid position in that list.
            applyFont(modelFont[fontStyle], requireContext(), textView)
            textView.setTextColor(textColor)
        }
    }

    // Applies the typeface of the chosen font model to a text view
    private fun applyFont(font: ModelFont, context: Context, textView: TextView) {
        textView.typeface = ResourcesCompat.getFont(context, font.raw)
    }

    /**
     * Deals one round: choose options, choose target, clear, fill words and images, count the
     * round, then pick the mode.
     */
    private fun setupData() {
        // shuffled returns a new list, so the pool keeps its order; take(4) uses four distinct
        // positions, or fewer if the pool is smaller.
        val getRandomData = dataList.shuffled().take(4)

        vocabularyDataGameList = getRandomData
        // The target is chosen uniformly among the four options, so its slot changes from round to
        // round.
        selectedData = vocabularyDataGameList.random()

        // delete old value
        resetGameUI()

        // set up vocabulary texts
        populateVocabularyTexts()

        // set up vocabulary images
        setVocabularyImages()

        // count number question user did play
        numberQuestionsUserDidPlay++

        if (Random().nextBoolean()) {
            userReadTextThenPlay()
        } else {
            userListenThenPlay()
        }
    }

    /**
     * Loads the first edited image of each option into its slot; an option with no image leaves
     * the slot blank, since resetGameUI already cleared it.
     */
    private fun setVocabularyImages() {
        val typeStudy = AppPreferences.typeOfDataTypeStudy
        when (typeStudy) {
            "LEARN_ENGLISH" -> {
                val vocabularyDataListView = listOf(
                    binding.imgA, binding.imgB, binding.imgC, binding.imgD
                )

                vocabularyDataListView.forEachIndexed { index, imageView ->
                    val imageLink =
                        (vocabularyDataGameList[index] as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.imageEdited?.firstOrNull()

                    imageLink?.let { link ->
                        SetImageView.sharedInstance.setImageView(link, imageView)
                    }
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val vocabularyDataListView = listOf(
                    binding.imgA, binding.imgB, binding.imgC, binding.imgD
                )

                vocabularyDataListView.forEachIndexed { index, imageView ->
                    val imageLink =
                        (vocabularyDataGameList[index] as LanguageDatasets).imageEdited.firstOrNull()

                    imageLink?.let { link ->
                        SetImageView.sharedInstance.setImageView(link, imageView)
                    }
                }
            }
        }
    }

    /**
     * A colour takes priority over the wallpaper. If there is no colour and the image string is
     * null or empty, the layout background is left as it is.
     */
    private fun setupBackground() {

        // get color background
        if (colorBackground != null && colorBackground != -1) {

            binding.clRoot.setBackgroundColor(colorBackground)
            return
        }

        if (imageBackground.isNullOrEmpty()) {
            return
        }

        SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
            imageBackground, binding.ivBackGround
        )

    }

    /**
     * Bottom sheet that either dismisses to continue the game or removes this fragment; its texts
     * come from the translator, falling back to string resources.
     */
    private fun showExit() {
        // Create a new BottomSheetDialog instance
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val binding: BottomSheetDialogShowExitOfModulePhotoTouchBinding =
            BottomSheetDialogShowExitOfModulePhotoTouchBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )

        binding.apply {
            tvTitle.text =
                Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
                    ?: getString(R.string.default_exit_title_of_module_photo_touch)

            btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }
            btnContinue.text =
                Translator.getTranslator(FileNameTranslator.Continue.fileName)
                    ?: getString(
                        R.string.default_continue_text_of_module_photo_touch
                    )

            // Removes the fragment with exit animations, dismisses the sheet, and then calls the
            // ad and rate hooks, each only if the host provided it.
            btnExit.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.shared_slide_out, R.anim.shared_fade_out
                    )
                    ?.remove(this@PhotoTouchFragment)
                    ?.commit()
                bottomSheetDialog.dismiss()

                googleMobileAdsManager?.showInterstitialAd()
                onRateApp?.onRateApp()
            }
        }

        // Uses the same big factor as the game text.
        val fontSizeParam = fontSize * fontBig * bestFrameSizeScreen
        listOf(
            binding.tvTitle, binding.btnContinue, binding.btnExit
        ).forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeParam)
            applyFont(modelFont[fontStyle], requireContext(), view)
            view.setTextColor(textColor)
        }

        // Configure the dialog properties
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(binding.root)

        // Show the BottomSheetDialog
        bottomSheetDialog.show()
    }

    /**
     * Results dialog showing elapsed time, score and the two answer counters. Sharing and store
     * buttons start external activities, and finish leads on to the exit sheet.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showGamePoints() {
        val dialog = Dialog(requireContext())
        val dialogBinding =
            DialogAlertGamePointOfModulePhotoTouchBinding.inflate(LayoutInflater.from(requireContext()))

        // A snapshot of the timer, which keeps ticking while the dialog is open; in topic play it
        // was never started, so it reads 00:00.
        val minutes = (secondsLeft / 1000) / 60
        val seconds = (secondsLeft / 1000) % 60
        val timeText = String.format(Locale.getDefault(), "%02d:%02d", minutes.toInt(), seconds.toInt())
        dialogBinding.timeNumberTextView.text = timeText

        dialogBinding.pointNumberTextView.text = String.format(Locale.getDefault(), "%d", currentPoint)
        dialogBinding.correctNumberTextView.text = String.format(Locale.getDefault(), "%d", correctAnswer)
        dialogBinding.inCorrectNumberTextView.text = String.format(Locale.getDefault(), "%d", incorrectAnswer)

        dialogBinding.shareButton.setOnClickListener {
            it.pulse()
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "Share To:"))
        }

        dialogBinding.rateButton.setOnClickListener {
            it.pulse()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        dialogBinding.moreAppButton.setOnClickListener {
            it.pulse()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        dialogBinding.storeButton.setOnClickListener {
            it.pulse()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // Cancelling the dialog returns to the game; only finish moves on to the exit choice.
        dialogBinding.finishButton.setOnClickListener {
            it.pulse()
            dialog.dismiss()
            showExit()
        }

        // Update appearance
        val fontSizeParam = fontSize * fontMedium * bestFrameSizeScreen
        val allTextViews = listOf(
            dialogBinding.timeNumberTextView,
            dialogBinding.pointNumberTextView,
            dialogBinding.correctNumberTextView,
            dialogBinding.inCorrectNumberTextView
        )

        allTextViews.forEach { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeParam)
            applyFont(modelFont[fontStyle], requireContext(), textView)
            textView.setTextColor(textColor)
        }

        // Show dialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }



    /**
     * Animates the toolbar score through every intermediate integer over 500 ms. The field has
     * already been updated, so a tap during the animation starts from the new value.
     */
    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        val animator = ValueAnimator.ofInt(minValue, maxValue).apply {
            duration = 500 // Duration in milliseconds
            addUpdateListener { valueAnimator ->
                binding.includeToolBarGame.tvPointGame.text = valueAnimator.animatedValue.toString()
            }
        }
        animator.start()
    }

    /**
     * Runs the first tick immediately; that tick schedules the rest on backgroundHandler.
     */
    private fun startRepeatingTask() {
        statusChecker?.run()
    }

    /**
     * quit stops the looper, and the removals discard any tick still queued.
     */
    private fun stopRepeatingTask() {
        handlerThread.quit() // Clean up the handler thread
        backgroundHandler.removeCallbacksAndMessages(null)

        statusChecker?.let { backgroundHandler.removeCallbacks(it) }
    }

    /**
     * Adds and floors at zero, for example (20, -30) gives 0 and (0, 60) gives 60.
     */
    private fun sumMax(value1: Int, value2: Int): Int {
        return max(value1 + value2, 0)
    }

    /**
     * Fills the word and translation under one slot; an index outside 0..3 changes nothing.
     */
    private fun updateVocabularyUI(index: Int, word: String?, translation: String?) {
        when (index) {
            0 -> {
                binding.tvVocabularyA.text = word
                binding.tvTranslateA.text = translation
            }

            1 -> {
                binding.tvVocabularyB.text = word
                binding.tvTranslateB.text = translation
            }

            2 -> {
                binding.tvVocabularyC.text = word
                binding.tvTranslateC.text = translation
            }

            3 -> {
                binding.tvVocabularyD.text = word
                binding.tvTranslateD.text = translation
            }
        }
    }




    /**
     * Listen mode hides the written target, shows the speaker, and plays the target's audio once
     * automatically. The words under the pictures stay as populateVocabularyTexts set them.
     */
    @SuppressLint("SetTextI18n")
    private fun userListenThenPlay() {
        // Reset button and text view visibility
        binding.btnSpeaker.visibility = View.VISIBLE
        binding.tvVocabularySelectedData.visibility = View.INVISIBLE

        // Play audio based on the type of study
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val isAmericanAccent = AppPreferences.isAmericanAccent
                val fileName = if (isAmericanAccent) {
                    (selectedData as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.audios?.enUS?.fileName
                } else {
                    (selectedData as ObjectWordDictionaryManager).objectWordAPI?.extensionWord?.audios?.enGB?.fileName
                }
                fileName?.let { playAudio.playAudio(it) }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val audioUrl = (selectedData as LanguageDatasets).audio[codeLanguageLearn]
                audioUrl?.let { playAudio.playAudio(it) }
            }
        }

        // Set method play label using translated texts


        // Define translation keys and their fallback default values
        val questionTranslation = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val selectCorrectVocabularyTranslation = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"


        // Set the method play label text
        binding.tvMethodToPlayLabel.text =
            if (isChallengeQuestion)
                "$questionTranslation $numberQuestionsUserDidPlay : $numberQuestionsPlay".plus(" ").plus(selectCorrectVocabularyTranslation)
            else
                "$questionTranslation $numberQuestionsUserDidPlay".plus(" ").plus(selectCorrectVocabularyTranslation)

    }


    /**
     * Read mode shows the target word and hides the speaker. It clears the words under the
     * pictures so they cannot be matched as text; a tap then reveals them through
     * updateVocabularyUI.
     */
    @SuppressLint("SetTextI18n")
    private fun userReadTextThenPlay() {
        // Reset button and text view visibility
        binding.btnSpeaker.visibility = View.INVISIBLE
        binding.tvVocabularySelectedData.visibility = View.VISIBLE


        // Any study type other than the two known ones shows an empty target.
        binding.tvVocabularySelectedData.text = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> (selectedData as ObjectWordDictionaryManager).objectWordAPI?.word
            "LEARN_OTHER_LANGUAGES" -> (selectedData as LanguageDatasets).translate[codeLanguageLearn]
            else -> ""
        }

        // Define the translation keys and default values
        val defaultQuestions = "Questions"
        val defaultLookAtThePicturesAndChooseTheCorrectWords = "Look at the picture and choose the correct words"

        // Fetch translations or use defaults
        val questionsText = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: defaultQuestions
        val lookAtThePicturesAndChooseTheCorrectWordsText = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: defaultLookAtThePicturesAndChooseTheCorrectWords

        // Concatenate the strings safely

        binding.tvMethodToPlayLabel.text =
            if (isChallengeQuestion) {
                "$questionsText $numberQuestionsUserDidPlay : $numberQuestionsPlay"  +" "+ lookAtThePicturesAndChooseTheCorrectWordsText
            } else {
                "$questionsText $numberQuestionsUserDidPlay"  +" "+ lookAtThePicturesAndChooseTheCorrectWordsText
            }

        // Reset TextViews
        listOf(binding.tvVocabularyA, binding.tvVocabularyB, binding.tvVocabularyC, binding.tvVocabularyD)
            .forEach { it.text = "" }
    }
}
