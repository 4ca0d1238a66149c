/*
 * Runs a word-search game screen that fills a letter grid from vocabulary data, shows the words
 * still to find and reacts to the presenter's callbacks for selection, timer, win and loss.
 * BoardPresenter owns the game state and calls back through BoardListener. The fragment builds a
 * BoardAdapter, binds it with linkBoard, then calls reset, which builds the board off the main
 * thread and returns to the UI thread in updateBoard. In topic mode it uses the view model's
 * unknown cards on easy with no music or end dialogs, and each win adds progress and starts a new
 * round. In free play it uses all data, plays background music, asks for a difficulty first and
 * shows a win or lose dialog.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.araujojordan.ktlist.KtList
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.DialogDifficultyChooserBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentWordFinderBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.BoardCharacter
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.WordAvailable
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.presenter.board.BoardListener
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.presenter.board.BoardPresenter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import kotlin.properties.Delegates

@Suppress("SameParameterValue")
class WordFinderFragment : Fragment(), BoardListener {
    companion object {
        fun newInstance(): WordFinderFragment {
            return WordFinderFragment()
        }
    }

    /**
     * Read from the view model in onViewCreated; it decides the data source, whether music is used
     * and what a win or loss does.
     */
    private var mIsPlayGameOnTopic by Delegates.notNull<Boolean>()
    /**
     * Holds "easy", "medium" or "hard"; passed to both BoardPresenter.reset and startCounter, so
     * the grid and the timer use the same level.
     */
    private lateinit var mGetDifficulty: String
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    /**
     * Vocabulary source for each new board: unknown cards in topic mode, all data otherwise.
     */
    private lateinit var mDataList: java.util.ArrayList<Any>

    /**
     * Set only when the host activity implements OnRateApp; stays null otherwise, and the exit
     * path calls it with a safe call.
     */
    private var mOnRateApp: OnRateApp? = null
    private lateinit var mBinding: FragmentWordFinderBinding

    /**
     * Built with this fragment as its listener at construction, so its callbacks can arrive
     * whenever the presenter runs.
     */
    private var mBoardPresenter: BoardPresenter = BoardPresenter(this)

    /**
     * Created on the main looper in onViewCreated; carries the delayed reset after a topic-mode
     * win and is cleared in onDestroy.
     */
    private lateinit var mHandler: Handler
    private var mBoardAdapter: BoardAdapter? = null

    private lateinit var mAudioGameSound: AudioGameSound
    /**
     * Gates every call on the background music; switched off in topic mode, where the music player
     * is never set up.
     */
    private var mIsAudioEnabled = true

    /**
     * Built lazily on first access, which is when linkBoard sets it on the word grid, so its first
     * list is whatever the presenter holds then; updateBoard and updateWordList replace it later.
     */
    private val mWordsAvailableAdapter: KtList<WordAvailable> by lazy {
        KtList(
            list = mBoardPresenter.getAllWords(),
            layoutResId = R.layout.item_words,
            viewHolder = { item: WordAvailable, viewItem: View ->
                val itemText = viewItem.findViewById<TextView>(R.id.itemText)
                val itemTranslateText = viewItem.findViewById<TextView>(R.id.tvVocabTranslate)
                val cvStrikethough = viewItem.findViewById<AppCompatImageView>(R.id.itemStrikethough)
                val imgCard: ShapeableImageView = viewItem.findViewById(R.id.imgCard)

                item.image?.let {
                    // The picture loads only when the word has an image; without one the card
                    // keeps what it already shows.
                    SetImageView.sharedInstance.setImageView(it, imgCard)
                }

                itemText.text = item.word
                itemText.contentDescription = item.word

                itemTranslateText.text = item.wordTranslate

                if (item.strikethrough) {

                    // didAnimation is stored on the item, so the strike line animates once when
                    // the word is found and not again each time the view is rebound.
                    if (!item.didAnimation) {
                        // Scales X from 0 to 1 with Y fixed at 1, pivot at the left edge and the
                        // vertical middle, so the line grows from left to right over 1000 ms.
                        val scaleAnimation =
                            ScaleAnimation(
                                0f, 1f, 1f, 1f,
                                ScaleAnimation.RELATIVE_TO_SELF, 0f,
                                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                            )
                        scaleAnimation.duration = 1000
                        cvStrikethough.startAnimation(scaleAnimation)
                        item.didAnimation = true
                    }

                    // Found words show the line and fade the whole card to half opacity; the else
                    // branch undoes both, since views are reused.
                    cvStrikethough.alpha = 1f
                    viewItem.alpha = .5f
                } else {
                    cvStrikethough.alpha = 0f
                    viewItem.alpha = 1f
                }
            },
        )
    }

    /**
     * Read once when the fragment instance is created; null means a random built-in background is
     * used.
     */
    private val mImageBackground = AppPreferences.imageBackground

    /**
     * Read once at construction; when true, interstitial ads are never loaded from this screen.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()

    /**
     * Music is released only in free play, which keeps topic mode from touching a player it never
     * set up.
     */
    override fun onDestroy() {
        if (!mIsPlayGameOnTopic) {
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }

        // Drops a pending delayed reset so it cannot run after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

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

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnRateApp) {
            this.mOnRateApp = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept for all later view work.
        mBinding = FragmentWordFinderBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAudioGameSound = AudioGameSound()

        // Must be read before anything else here, as every later branch depends on it.
        this.mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic()

        if (mIsPlayGameOnTopic) {

            this.mDataList = arrayListOf()
            this.mDataList = this.mTopicVocabularyViewModel.getArrDataUnKnownCard()

            mBinding.rlOuter.visibility = View.GONE

            // Topic mode skips the difficulty dialog and always plays on easy, building the board
            // right away.
            mGetDifficulty = "easy"
            mBoardAdapter = BoardAdapter(requireContext(), mBoardPresenter, 0, false)
            linkBoard()
            reset()

            // Set after the board is started so lifecycle callbacks never use the music in topic
            // mode.
            mIsAudioEnabled = false
        } else {

            this.mDataList = arrayListOf()
            this.mDataList = this.mTopicVocabularyViewModel.getArrAllData()

            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                val initRandomBackGround = BackgroundGame.backgroundGameArray.random()
                mBinding.apply {
                    clRoot.setBackgroundResource(initRandomBackGround)
                }
            }

            this.mAudioGameSound.initMediaPlayerBackground()
            this.mAudioGameSound.playAudioBackground()

            // The dialog cannot be cancelled, so no board is built and mGetDifficulty stays unset
            // until a level is picked.
            showOptionDifficulty()
        }

        // Created after the topic branch has already called reset; the delayed reset only uses it
        // later, after a win.
        mHandler = Handler(Looper.getMainLooper())

        mBinding.apply {
            // Syncs the sound icon with the mode: full opacity when on, dimmed with the off
            // overlay in topic mode.
            setDrawableAutoPlay(mIsAudioEnabled)

            // Toggles music and icon together; the new flag also controls what onResume and
            // onPause do.
            this.flSound.setOnClickListener {
                mIsAudioEnabled = !mIsAudioEnabled
                setDrawableAutoPlay(mIsAudioEnabled)

                if (mIsAudioEnabled) {
                    this@WordFinderFragment.mAudioGameSound.resumeAudioBackground()

                } else {
                    this@WordFinderFragment.mAudioGameSound.pauseAudioBackground()

                }
            }

            // The exit sheet and an interstitial load both start from one tap when ads are not
            // removed.
            imbFinish.setOnClickListener {

                it.pulse()
                this@WordFinderFragment.showExit()

                if (!mIsAdsRemove) {
                    initInterstitialAds()
                }
            }

            // An ad is also requested once when the screen opens.
            if (!mIsAdsRemove) {
                initInterstitialAds()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the presenter stop its work when the view goes away, before callbacks could reach a
        // dead binding.
        mBoardPresenter.onDestroy()
    }

    /**
     * Shows the letters being dragged across the grid, or plays a fade-out when the presenter
     * accepts a word.
     */
    override fun updateSelectedWord(selectingWord: ArrayList<BoardCharacter>?, acceptedWord: Boolean) {
        @Suppress("UNNECESSARY_SAFE_CALL", "KotlinConstantConditions")
        if (selectingWord?.size ?: 20 > 10) {
            mBinding.activityBoardSelectedWord.text = ""
            return
        }
        if (acceptedWord) {

            // Grows the label to twice its size while fading it out, then the end action clears it
            // and restores scale and alpha so the next selection is visible.
            mBinding.activityBoardSelectedWord
                .animate()
                .setInterpolator(DecelerateInterpolator())
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0f)
                .withEndAction {
                    mBinding.activityBoardSelectedWord.text = ""
                    mBinding.activityBoardSelectedWord.alpha = 1f
                    mBinding.activityBoardSelectedWord.scaleX = 1f
                    mBinding.activityBoardSelectedWord.scaleY = 1f
                }
                .start()
        } else {
            var selectedText = ""

            selectingWord?.forEach {
                selectedText += it.char
            }

            mBinding.activityBoardSelectedWord.text = selectedText
        }
    }

    /**
     * Confetti starts in every mode; then a topic-mode win moves on automatically and a free-play
     * win shows the dialog.
     */
    override fun onVictory() {

        mBinding.viewKonfetti
            .build()
            .addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1500L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .setPosition(
                -50f, mBinding.viewKonfetti.width + 50f, -50f, -50f
            )
            .streamFor(300, 1500L)

        if (mIsPlayGameOnTopic) {
            // Adds progress for the finished board, then a new board is built 3000 ms later
            // through mHandler.
            this.mTopicVocabularyViewModel.increaseProgressSeekBarGame(repeat = 2)

            mHandler.postDelayed(
                {
                    reset()
                },
                3000
            )
        } else {
            showDialog(true)
        }
    }

    /**
     * In topic mode a loss shows nothing; the game stays on screen.
     */
    override fun onLose() {
        if (!mIsPlayGameOnTopic) {
            showDialog(false)
        }

    }

    /**
     * Called by the presenter with a ready-formatted time string.
     */
    override fun updateClockTime(clock: String) {
        mBinding.tvTimer.text = clock
    }

    /**
     * Shows the loading view, then builds the new board on a plain background thread so the UI
     * stays responsive; requires mGetDifficulty and mDataList to be set.
     */
    fun reset() {
        mBinding.boardLoading.visibility = View.VISIBLE
        Thread {
            mBoardPresenter.reset(mGetDifficulty, mDataList)
            updateBoard()
        }.start()
    }

    /**
     * Runs on the UI thread after the background build; when the fragment has no activity the
     * update is skipped and the loading view stays up.
     */
    private fun updateBoard() {
        activity?.runOnUiThread {
            mWordsAvailableAdapter.setList(mBoardPresenter.getAllWords())

            mBoardAdapter?.updateGrid(mBoardPresenter.getBoard())

            // The timer starts only after the new grid and word list are shown, so time is not
            // spent while the board loads.
            mBoardPresenter.startCounter(mGetDifficulty)

            mBinding.boardLoading.visibility = View.GONE
            mBinding.activityBoardAvailableWordsGrid.visibility = View.VISIBLE
        }
    }

    /**
     * The off overlay shows only while sound is disabled.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            mBinding.imbSound.alpha = 1f
            mBinding.imbTurnOffSound.visibility = View.GONE
        } else {
            mBinding.imbSound.alpha = 0.4f
            mBinding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    /**
     * Each level button creates a fresh BoardAdapter, rebinds it with linkBoard, builds the board
     * with reset and then closes the dialog.
     */
    private fun showOptionDifficulty() {
        val dialog = Dialog(requireContext())

        val bindingLayout =
            DialogDifficultyChooserBinding.inflate(LayoutInflater.from(requireContext()))

        bindingLayout.goBackButton.setOnClickListener {
        }

        bindingLayout.apply {
            menuDifficultyEasy.setOnClickListener {
                mGetDifficulty = "easy"

                mBoardAdapter = BoardAdapter(requireContext(), mBoardPresenter, 0, false)
                linkBoard()
                reset()

                dialog.dismiss()
            }

            menuDifficultyMedium.setOnClickListener {
                mGetDifficulty = "medium"

                mBoardAdapter = BoardAdapter(requireContext(), mBoardPresenter, 0, false)
                linkBoard()
                reset()

                dialog.dismiss()
            }

            menuDifficultyHard.setOnClickListener {
                mGetDifficulty = "hard"

                mBoardAdapter = BoardAdapter(requireContext(), mBoardPresenter, 0, false)
                linkBoard()
                reset()

                dialog.dismiss()
            }

        }

        dialog.apply {
            // Not cancellable, so back or an outside tap cannot close it before a level is chosen.
            setCancelable(false)
            setContentView(bindingLayout.root)
            show()
        }
    }

    /**
     * Called by the presenter with the updated word list, usually after a word is found; plays the
     * level-up sound and refreshes the list so the strike animation runs.
     */
    override fun updateWordList(words: java.util.ArrayList<WordAvailable>) {
        val mediaPlayer = MediaPlayer.create(context, R.raw.levelup)
        mediaPlayer.setOnCompletionListener { player -> player.release() }

        // MediaPlayer.create returns the player already prepared, so the sound starts at once.
        mediaPlayer.setVolume(1f, 1f)
        mediaPlayer.start()

        mWordsAvailableAdapter.setList(words)
    }

    @Suppress("SENSELESS_COMPARISON")
    private fun linkBoard(localPresenter: BoardPresenter? = null) {
        mBinding.activityBoardGrid.adapter = mBoardAdapter
        (localPresenter ?: mBoardPresenter).setBoard(mBoardPresenter.buildEmptyBoard())
        mBoardAdapter?.updateGrid((localPresenter ?: mBoardPresenter).getBoard())

        mBinding.activityBoardAvailableWordsGrid.adapter = mWordsAvailableAdapter

        // The restart button spins one full turn, resets its rotation for the next tap and starts
        // a new board at the current difficulty.
        mBinding.flRestartGame.setOnClickListener {

            it.animate()
                .rotation(360f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { it.rotation = 0f }.start()
            reset()

        }

        mBinding.activityBoardAvailableWordsGrid.adapter?.notifyDataSetChanged()
        mBinding.activityBoardGrid.adapter?.notifyDataSetChanged()

    }

    /**
     * Reattaches adapters and shows an empty board after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBoardPresenter = mBoardPresenter
        linkBoard()
    }

    /**
     * Shows a bottom sheet where the player can continue or leave the game.
     */
    private fun showExit() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bindingBottomSheet = BottomSheetDialogShowExitBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )

        // Translated texts replace the layout defaults only when a translation is found.
        val titleFinishYourHomeWork = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
        if (titleFinishYourHomeWork != null) {
            bindingBottomSheet.tvTitle.text = titleFinishYourHomeWork
        }

        bindingBottomSheet.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val my_continue_button_show_exit = Translator.getTranslator(FileNameTranslator.Continue.fileName)
        if (my_continue_button_show_exit != null) {
            bindingBottomSheet.btnContinue.text = my_continue_button_show_exit
        }

        bindingBottomSheet.btnExit.setOnClickListener {

            // In topic mode the music was never started, so it is released only in free play.
            if (!mIsPlayGameOnTopic) {
                this.mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }

            // Removal is skipped when the fragment is already detached, since requireActivity
            // would throw.
            if (activity != null) {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this)
                    .commit()
            }

            bottomSheetDialog.dismiss()
            // Asks the host activity to show its rate prompt after leaving, when it implements
            // OnRateApp.
            mOnRateApp?.onRateApp()
        }

        bottomSheetDialog.apply {
            setCancelable(true)
            setContentView(bindingBottomSheet.root)
            show()
        }
    }

    /**
     * Shows the end-of-game dialog; both outcomes offer quit, which removes the fragment and
     * releases music, and restart, which calls reset at the same difficulty.
     */
    private fun showDialog(victory: Boolean, msg: String? = null) {

        if (victory) {

            Dialoger(requireContext(), 0)
                .setTitle("Congratulations")
                .setDescription("You earn rewards :)")
                .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
                .setButtonQuickOnClickListener {
                    if (activity != null) {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                            .remove(this@WordFinderFragment)
                            .commit()
                    }

                    this@WordFinderFragment.mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                }
                .setButtonRestartOnClickListener {
                    reset()
                }
                .show()

        } else {
            Dialoger(requireContext(), 0)
                .setTitle("You Lose")
                .setDescription("wanna try again? :D")
                .setGifDrawable(R.drawable.gif_try_again)
                .setButtonQuickOnClickListener {
                    if (activity != null) {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                            .remove(this@WordFinderFragment)
                            .commit()
                    }
                    this@WordFinderFragment.mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                }
                .setButtonRestartOnClickListener {
                    reset()
                }
                .show()

        }
    }

    /**
     * Sets up the Mobile Ads SDK and loads an interstitial, showing it as soon as it loads.
     */
    private fun initInterstitialAds() {
        // Test ads register the configured test devices.
        if (AdsSetting.sharedInstance.isTestAds) {
            // In test mode the configured test device IDs are registered before loading; otherwise
            // a default configuration is used.
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load is logged only; the game goes on without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("onAdFailedToLoad", "domain: ${adError.domain}, code: ${adError.code}, " + "message: ${adError.message}")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Shown at once on load, over whatever is on screen at that moment.
                    val hostActivity = activity ?: return
                    interstitialAd.show(hostActivity)

                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {

                            }


                            override fun onAdShowedFullScreenContent() {

                            }
                        }

                }

            })
    }

}
