/*
 * Runs one hangman word-guessing round at a time in two modes chosen by the shared activity view
 * model. Topic mode plays words from the unknown-card list with no start dialog, music or timer,
 * and free mode plays from the full list with background music, a wallpaper, a start dialog and an
 * elapsed-time counter. Each tapped letter view passes its first character to the GameManager, and
 * the returned GameState drives updateUI, which branches to showGameLost or showGameWon. Those end
 * screens either queue the next round on the main-thread handler after three seconds or stop the
 * timer and show a congratulation dialog. startNewGame must run after mDataList is filled and
 * before any letter is tapped, because mGameManager is created there.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentHangManBinding
import com.dortarix.english15000wordwithpicture.databinding.ItemCustomFixedSizeLayout1Binding
import com.dortarix.english15000wordwithpicture.databinding.LayoutStartHangManGameBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models.GameManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models.GameState
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.Locale

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class HangManFragment : Fragment() {
    /**
     * Shared with the host activity, this view model supplies the mode flag and both word lists,
     * and receives the progress bar changes made at the end of each round.
     */
    private val mPresentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private lateinit var mBinding: FragmentHangManBinding
    /**
     * Replaced on every startNewGame. Letter listeners read this field when tapped, so they always
     * play into the current round.
     */
    private lateinit var mGameManager: GameManager
    private lateinit var mGameWon: MediaPlayer
    private var mGameLost: MediaPlayer? = null
    private lateinit var mButtonPressed: MediaPlayer
    private lateinit var mDataList: ArrayList<Any>
    /**
     * Starts true. Topic mode sets it to false at the end of onViewCreated, so the lifecycle hooks
     * never touch music that was never initialized in that mode.
     */
    private var mIsAudioEnabled = true
    private var mIsPlayGameOnTopic = false
    /**
     * Read once when the fragment is constructed. A null value makes onViewCreated fall back to a
     * random bundled background.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private lateinit var mHandler: Handler
    /**
     * Reset to 0 by startNewGame before the first state is shown, then raised by one for each
     * Running state that updateUI receives.
     */
    private var mNumberMoves = 0
    /**
     * Set only when the host activity implements OnRateApp. It is called after the player confirms
     * exit.
     */
    private var mOnRateApp : OnRateApp? = null
    private lateinit var mAudioGameSound: AudioGameSound
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mBackgroundHandler: Handler
    /**
     * Holds elapsed milliseconds, counting up by 1000 per timer tick from 0.
     */
    private var mSecondsLeft = 0L
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()

    companion object {
        fun newInstance(): HangManFragment {
            return HangManFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    /**
     * Pending delayed restarts on mHandler are cleared so startNewGame cannot run after
     * destruction. The timer is stopped only in free mode, because only free mode creates the
     * HandlerThread.
     */
    override fun onDestroy() {
        if (!mIsPlayGameOnTopic) {
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }

        mHandler.removeCallbacksAndMessages(null)

        if (!mIsPlayGameOnTopic && ::mHandlerThread.isInitialized) {
            stopRepeatingTask()
        }

        super.onDestroy()
    }

    /**
     * Music resumes only while sound is enabled. In topic mode the flag is false, so nothing
     * happens.
     */
    override fun onResume() {
        if (mIsAudioEnabled) {
            mAudioGameSound.resumeAudioBackground()
        }

        super.onResume()
    }

    override fun onPause() {
        if (mIsAudioEnabled) {
            mAudioGameSound.pauseAudioBackground()
        }

        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Later methods reach every view through this binding, so it must be set before
        // onViewCreated runs.
        mBinding = FragmentHangManBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the mode branch because the free-mode branch, the sound toggle and the
        // lifecycle hooks all use it.
        mAudioGameSound = AudioGameSound()

        mIsPlayGameOnTopic = mPresentVocabularyViewModel.isPlayGameOnTopic()

        if (mIsPlayGameOnTopic) {
            mDataList = arrayListOf()
            // This replaces the empty list from the line above. Rounds in topic mode draw only
            // from unknown cards.
            mDataList = mPresentVocabularyViewModel.getUnknownCards()
            mBinding.rlOuter.visibility = View.GONE


            // Topic mode starts at once. The listeners are attached afterwards because
            // startNewGame only resets letter visibility and never binds clicks.
            startNewGame()
            // Each letter plays its first character and then hides itself, so a letter can be used
            // once per round. startNewGame makes every letter visible again.
            mBinding.lettersLayout.children.forEach { textView ->
                if (textView is TextView) {
                    textView.setOnClickListener {
                        updateUI(mGameManager.play(textView.text[0]))
                        textView.visibility = View.GONE
                    }
                }
            }

            mIsAudioEnabled = false
        } else {
            mDataList = arrayListOf()
            mDataList = mPresentVocabularyViewModel.getAllData()

            // A saved background is drawn into ivBackGround. Otherwise the root layout gets a
            // random resource from BackgroundGame.
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                mBinding.clRoot.setBackgroundResource(BackgroundGame.backgroundGameArray.random())
            }


            // The player is initialized before playback starts.
            mAudioGameSound.initMediaPlayerBackground()
            mAudioGameSound.playAudioBackground()

            // Free mode waits for the start dialog, whose button starts the first round and binds
            // the letter listeners.
            showDialogStartGame()
        }


        // Delayed restarts posted through this handler run on the main thread.
        mHandler = Handler(Looper.getMainLooper())

        mBinding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }

        // Starts a fresh round at once. In free mode this also starts another HandlerThread and
        // restarts the timer from 0.
        mBinding.flRestartGame.setOnClickListener {
            startNewGame()
        }

        // Shows the initial sound state. In topic mode the flag is already false, so the muted
        // overlay is visible.
        setDrawableAutoPlay(mIsAudioEnabled)

        mBinding.flSound.setOnClickListener {
            mIsAudioEnabled = !mIsAudioEnabled
            setDrawableAutoPlay(mIsAudioEnabled)

            if (mIsAudioEnabled) {
                mAudioGameSound.resumeAudioBackground()
            } else {
                mAudioGameSound.pauseAudioBackground()
            }
        }
    }

    /**
     * A fresh MediaPlayer is created for the sound on every call. Each branch then updates the
     * views for that state.
     */
    private fun updateUI(gameState: GameState) {
        when (gameState) {
            is GameState.Lost -> {
                mGameWon = MediaPlayer.create(requireContext(), R.raw.game_won)
                mGameWon.setVolume(
                    1.0f, 1.0f
                )
                mGameWon.setOnCompletionListener { it.release() }
                mGameWon.start()

                showGameLost(gameState.wordToGuess)
                if (mIsPlayGameOnTopic) {
                    // A loss lowers the topic progress bar by 1, while a win in showGameWon raises
                    // it by 2.
                    mPresentVocabularyViewModel.adjustProgressSeekBarGame(-1)
                    // After 3000 ms a new round starts, so the revealed word stays visible for
                    // three seconds.
                    mHandler.postDelayed({
                        startNewGame()
                    }, 3000)
                }
            }

            is GameState.Running -> {
                mButtonPressed = MediaPlayer.create(requireContext(), R.raw.button_pressed)
                mButtonPressed.setVolume(
                    1.0f, 1.0f
                )
                mButtonPressed.setOnCompletionListener { it.release() }
                mButtonPressed.start()

                mBinding.wordTextView.text = gameState.underscoreWord
                // lettersUsed is shown as the GameManager formats it.
                mBinding.lettersUsedTextView.text = "Letters used: ${gameState.lettersUsed}"
                mNumberMoves++
                mBinding.tvNumMoves.text = mNumberMoves.toString()
                // The state's drawable selects which hangman picture is shown for the current
                // number of misses.
                mBinding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!, gameState.drawable
                    )
                )
            }

            is GameState.Won -> {
                // On a win, the win screen and its follow-up are handled by showGameWon.
                mGameWon = MediaPlayer.create(requireContext(), R.raw.game_won)
                mGameWon.setVolume(
                    1.0f, 1.0f
                )
                mGameWon.setOnCompletionListener { it.release() }
                mGameWon.start()

                showGameWon(gameState.wordToGuess)
            }
        }
    }

    /**
     * Reveals the whole word and shows the final hangman10 picture. Hiding the letters blocks any
     * further taps until startNewGame.
     */
    private fun showGameLost(wordToGuess: String) {
        mBinding.wordTextView.text = wordToGuess
        mBinding.gameLostTextView.visibility = View.VISIBLE
        mBinding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                context!!, R.drawable.hangman10
            )
        )
        mBinding.lettersLayout.visibility = View.GONE

        // Only free mode runs the timer, so only free mode stops it here.
        if (!mIsPlayGameOnTopic) {
            stopRepeatingTask()
        }
    }

    private fun showGameWon(wordToGuess: String) {
        (mBinding.viewKonfetti.build())
            .addColors(
                Color.YELLOW, Color.BLUE, Color.MAGENTA
            )
            .setDirection(0.0, 359.0)
            .setSpeed(
                1f, 5f
            )
            .setFadeOutEnabled(true)
            .setTimeToLive(
                1500L
            )
            .addShapes(
                Shape.Square, Shape.Circle
            )
            .addSizes(
                Size(
                    12
                )
            )
            .setPosition(

                -50f, mBinding.viewKonfetti.width + 50f, -50f, -50f
            )
            .streamFor(
                300, 1500L
            )



        mBinding.wordTextView.text = wordToGuess
        mBinding.gameWonTextView.visibility = View.VISIBLE
        mBinding.lettersLayout.visibility = View.GONE

        // Topic mode adds 2 to progress, starts the next round after three seconds and plays the
        // win effect straight away.
        if (mIsPlayGameOnTopic) {
            mPresentVocabularyViewModel.adjustProgressSeekBarGame(2)
            mHandler.postDelayed({
                startNewGame()
            }, 3000)

            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
        } else {
            // Free mode waits three seconds, then shows the dialog. Next level removes this
            // fragment and releases the music, and the restart button begins another round.
            mHandler.postDelayed({

                Dialoger(context!!, 0).setTitle("Congratulations").setDescription("You earn rewards :)")
                    .setButtonText("Next level").setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
                    .setButtonQuickOnClickListener {
                        if (activity != null) {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this).commit()
                        }

                        mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                    }.setButtonRestartOnClickListener {
                        startNewGame()
                    }.show()

                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)

            // The timer stops at the moment of the win, three seconds before the dialog appears.
            stopRepeatingTask()
        }
    }

    /**
     * Hides both end labels, resets the move count and builds a GameManager from a random item. An
     * empty mDataList makes random() throw.
     */
    fun startNewGame() {
        mBinding.gameLostTextView.visibility = View.GONE
        mBinding.gameWonTextView.visibility = View.GONE

        mNumberMoves = 0

        val dataSet = mDataList.random()
        mGameManager = GameManager(dataSet)
        val gameState = mGameManager.startNewGame()
        mBinding.lettersLayout.visibility = View.VISIBLE

        // Every child is made visible again, including letters hidden by earlier taps.
        mBinding.lettersLayout.children.forEach { textView ->
            textView.visibility = View.VISIBLE
        }

        // A null image list hides the slider. Otherwise every URL becomes a CarouselItem for the
        // carousel.
        val imageList = mGameManager.image
        if (imageList != null) {
            mBinding.rlImageSlider.visibility = View.VISIBLE
            val liveImageList = arrayListOf<CarouselItem>()

            imageList.forEach { imageURL ->
                liveImageList.add(
                    CarouselItem(
                        imageFireBaseURL = imageURL
                    )
                )
            }

            initCarousel(liveImageList, mBinding.carousel)
            // The previous and next buttons are rebound each round to the same carousel.
            mBinding.btnGotoPrevious.setOnClickListener {
                mBinding.carousel.previous()
            }

            mBinding.btnGotoNext.setOnClickListener {
                mBinding.carousel.next()
            }
        } else {
            mBinding.rlImageSlider.visibility = View.GONE
        }


        // The first state goes through updateUI like any later one.
        updateUI(gameState)

        // Free mode creates and starts a new HandlerThread for every round, and its looper backs
        // mBackgroundHandler for the timer.
        if (!mIsPlayGameOnTopic) {
            if (::mHandlerThread.isInitialized) {
                stopRepeatingTask()
            }

            mHandlerThread = HandlerThread("BackgroundWorker")

            mHandlerThread.start()

            val looper: Looper = mHandlerThread.looper
            mBackgroundHandler = Handler(looper)


            startRepeatingTask()
        }
    }

    /**
     * When sound is off, the sound icon is dimmed to 40% opacity and the muted overlay is shown on
     * top of it.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            mBinding.imbSound.alpha = 1.0f
            mBinding.imbTurnOffSound.visibility = View.GONE
        } else {
            mBinding.imbSound.alpha = 0.4f
            mBinding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog cannot be cancelled, so Start is the only way forward. Start creates the first
     * round before binding the letters, so taps never reach an uninitialized mGameManager.
     */
    private fun showDialogStartGame() {
        val dialog = Dialog(requireContext())
        val binding = LayoutStartHangManGameBinding.inflate(LayoutInflater.from(requireContext()))

        binding.btnStart.setOnClickListener {
            startNewGame()

            mBinding.lettersLayout.children.forEach { textView ->
                if (textView is TextView) {
                    textView.setOnClickListener {
                        updateUI(mGameManager.play(textView.text[0]))
                        textView.visibility = View.GONE
                    }
                }
            }

            dialog.dismiss()
        }


        dialog.setCancelable(false)
        dialog.setContentView(
            binding.root
        )
        dialog.show()
    }

    /**
     * Runs the lambda with the context as receiver only while the fragment is added and has a
     * context. Otherwise it does nothing.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Offers continue or exit in a bottom sheet. Translated texts replace the layout defaults only
     * when the Translator returns a value.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(
            requireContext()
        )
        val dialogBinding = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            dialogBinding.tvTitle.text = it
        }

        dialogBinding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }

        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            dialogBinding.btnContinue.text = it
        }

        // Exit releases music only in free mode, removes this fragment when an activity is
        // present, closes the sheet and then asks the host to show its rate prompt.
        dialogBinding.btnExit.setOnClickListener {
            if (!mIsPlayGameOnTopic) {
                mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }

            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this).commit()
            }

            dialog.dismiss()

            mOnRateApp?.onRateApp()
        }

        dialog.setCancelable(true)
        dialog.setContentView(
            dialogBinding.root
        )
        dialog.show()
    }

    // Counts elapsed play time and shows it as mm:ss every second
    private var mStatusChecker: Runnable? = object : Runnable {
        // Each tick adds one second and formats the total as mm:ss. For example, 75000 ms gives 1
        // minute and 15 seconds, shown as "01:15". The finally block reposts the tick even if
        // updating the text throws, so the loop keeps going until stopRepeatingTask.
        override fun run() {
            try {
                mSecondsLeft += 1000
                val minutes = (mSecondsLeft / 1000 / 60).toInt()
                val seconds = (mSecondsLeft / 1000 % 60).toInt()
                val timerText: String = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                mBinding.tvTimer.post { mBinding.tvTimer.text = timerText }
            } finally {
                mBackgroundHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The first tick runs on the calling thread, so the display shows 00:01 at once. Later ticks
     * run on the background looper every 1000 ms.
     */
    private fun startRepeatingTask() {
        mSecondsLeft = 0L
        mStatusChecker?.run()
    }

    /**
     * Quits the looper of the current HandlerThread, then drops every queued tick from
     * mBackgroundHandler.
     */
    private fun stopRepeatingTask() {
        mHandlerThread.quit()
        mBackgroundHandler.removeCallbacksAndMessages(null)
        mBackgroundHandler.removeCallbacks(
            mStatusChecker!!
        )
    }

    /**
     * Every page inflates the fixed-size item layout and is cropped to fill it.
     */
    private fun initCarousel(imageList: ArrayList<CarouselItem>, carousel: ImageCarousel) {
        carousel.setCarouselListener(object : CarouselListener {

            override fun onCreateViewHolder(
                layoutInflater: LayoutInflater, parent: ViewGroup
            ): ViewBinding {
                val binding = ItemCustomFixedSizeLayout1Binding.inflate(
                    layoutInflater, parent, false
                )
                return binding
            }

            override fun onBindViewHolder(
                binding: ViewBinding, item: CarouselItem, position: Int
            ) {
                // This cast holds because onCreateViewHolder always returns this binding type.
                val itemBinding = binding as ItemCustomFixedSizeLayout1Binding
                itemBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The placeholder is set first, then the image behind imageFireBaseURL is loaded
                // over it when that URL is present.
                Utils.setImage(
                    itemBinding.imageView, item, R.drawable.carousel_default_placeholder
                )

                item.imageFireBaseURL?.let {
                    SetImageView.sharedInstance.setImageView(it, itemBinding.imageView)
                }
            }
        })

        carousel.setData(imageList)
    }

    /**
     * Initializes the ads SDK, using the configured test device IDs when test ads are on. It then
     * loads an interstitial and shows it as soon as it loads. A load failure is only logged with
     * its domain, code and message.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(
                AdsSetting.sharedInstance.listTestId
            ).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is shown before the content callback is attached, and both callback
                    // methods are empty.
                    interstitialAd.show(activity ?: return)

                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("onAdFailedToLoad", "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
                }
            })
    }

}
