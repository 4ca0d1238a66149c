/*
 * Runs a picture quiz: each round deals a random board of vocabulary cards, shows and speaks one
 * target word, and scores the player's tap on an image. Words come from the activity-scoped
 * TopicVocabularyViewModel, either the unknown cards of a topic or the whole data set. setupData
 * builds the board and picks the target, and onItemClickListener scores a tap and calls
 * checkSuccess. A right answer re-deals after a delay, and each answer can end the game through a
 * win or lose dialog. One main-thread Handler runs all delayed steps, and the lifecycle callbacks
 * pause, resume and release the background music.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentSelectorGameBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulseHeart
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector.adapters.ImageSelectorAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.properties.Delegates

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Acts as the adapter's click listener, so every card tap comes back to onItemClickListener with
 * the tapped card's views to restyle.
 */
class ImageSelectorFragment : Fragment(), ImageSelectorAdapter.ItemClickListener {

    /**
     * Holds the host activity only when it implements OnRateApp; otherwise it stays null and the
     * exit button skips the rate prompt.
     */
    private var mOnRateApp: OnRateApp? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    /**
     * Clears every pending Handler task, so no delayed re-deal, word playback or win dialog runs
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        mAudioGameSound.releasedMediaPlayerBackGroundMusic()

        mHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * Resumes the music only while the sound toggle is on, so a player who muted the game stays
     * muted after returning.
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

    companion object {
        fun newInstance(): ImageSelectorFragment {
            return ImageSelectorFragment()
        }
    }

    /**
     * The board dealt for the current round is held in mDataTemp, the full source list in
     * mDataList, and the target card, always one of mDataTemp, in mSelectedCardModel.
     */
    private lateinit var mBinding: FragmentSelectorGameBinding
    private lateinit var mDataTemp: ArrayList<Any>
    private lateinit var mDataList: ArrayList<Any>
    private lateinit var mSelectedCardModel: Any
    private lateinit var mImageSelectorAdapter: ImageSelectorAdapter

    /**
     * Counts right answers. It selects the board tier in setupData and ends the game with a win at
     * 30.
     */
    var mUserChooseRightQuestion = 0
    private var mIsRoundSolved = false
    /**
     * Both fields are set only by setupData, and mBoardSize doubles as the grid's column count.
     */
    private var mPointsPerRight by Delegates.notNull<Int>()
    private var mBoardSize by Delegates.notNull<Int>()

    /**
     * The denominator for the progress bar and the page counter.
     */
    private var mTotalQuestion = 30
    /**
     * Counts remaining lives rather than mistakes: it starts at 10, drops by one on each wrong
     * tap, and the game is lost at 0.
     */
    var mUserChooseWrongQuestion = 10
    private lateinit var mHandler: Handler

    /**
     * These preferences are read once, when the fragment is constructed, so a change made while a
     * game is running is not picked up.
     */
    private var mIsAmericanAccent = AppPreferences.isAmericanAccent
    lateinit var mAudioGameSound: AudioGameSound
    private var mPlayAudio = PlayAudio.sharedInstance
    private var mCodeLanguageLearn = AppPreferences.codeLanguageLearn
    private var mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    /**
     * True when the game was opened from a topic list. Topic games use no wallpaper or music and
     * update the view model's progress bar.
     */
    private var mIsPlayGameOnTopic by Delegates.notNull<Boolean>()
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    /**
     * Toggled by the sound button. It decides whether the lifecycle callbacks touch the background
     * music.
     */
    private var mIsAudioEnabled = true
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factors for text size. The final sp value is mFontSize times the factor times the
     * screen frame size; for example, with a font size of 50 and a frame of 1080, big text is
     * 32.4sp and medium text is 16.2sp.
     */
    private var mFontBig: Float = 0.0006F
    private val mFontMedium: Float = 0.0003F
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    private val mImageBackground = AppPreferences.imageBackground
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSelectorGameBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The view model must already hold the word list and topic name. setupView has to run before
     * setupData, and setUpFont before any call to showExit, because showExit reads
     * mBestFrameSizeScreen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAudioGameSound = AudioGameSound()
        // Nhận biết người chơi đang chơi game từ topic từ vựng hay đang học game
        mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic()

        // Topic mode hides rlOuter and skips the wallpaper and music. Free play shows either the
        // user's saved wallpaper or a random built-in background, then starts the music.
        if (mIsPlayGameOnTopic) {
            mDataList = arrayListOf()
            mDataList = mTopicVocabularyViewModel.getArrDataUnKnownCard()
            mBinding.rlOuter.visibility = View.GONE
        } else {
            mDataList = arrayListOf()
            mDataList = mTopicVocabularyViewModel.getArrAllData()

            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                val randomBackground = BackgroundGame.backgroundGameArray.random()
                mBinding.clRoot.setBackgroundResource(randomBackground)
            }
            mAudioGameSound.initMediaPlayerBackground()
            mAudioGameSound.playAudioBackground()
        }

        mBinding.tvTitle.text = mTopicVocabularyViewModel.getTopicName()

        // The adapter and Handler must exist before setupData, which fills the adapter and posts
        // the delayed word playback.
        mImageSelectorAdapter = ImageSelectorAdapter(requireContext(), this)
        mHandler = Handler(Looper.getMainLooper())

        setupView()
        setupData()
        setUpFont()

        if (!mIsAdsRemove) {
            initBannerAds()
            initInterstitialAds()
        }
    }

    private fun setUpFont() {
        // Stores the frame size in a field because showExit sizes the exit dialog's text with the
        // same formula.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        mBinding.tvPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.tvVocab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        // mFontStyle is used as an index into the list of available fonts.
        val myFont: Typeface? = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)
        mBinding.tvPage.typeface = myFont
        mBinding.tvTitle.typeface = myFont
        mBinding.tvVocab.typeface = myFont

        mBinding.tvPage.setTextColor(mTextColor)
        mBinding.tvVocab.setTextColor(mTextColor)
        mBinding.tvTitle.setTextColor(mTextColor)
    }

    /**
     * The tapped card counts as right when it equals the current target. Both texts of the tapped
     * card are shown either way, so the player always sees its word and translation. Taps after
     * the winning answer are ignored until a restart.
     */
    override fun onItemClickListener(
        item: Any,
        position: Int,
        imageView: ImageView,
        tvVocab: TextView,
        tvVocabTranslate: TextView
    ) {
        if (mUserChooseRightQuestion >= mTotalQuestion) return
        tvVocab.visibility = View.VISIBLE
        tvVocabTranslate.visibility = View.VISIBLE

        // The progress uses integer percent; for example, 7 right out of 30 gives 7*100/30 = 23.
        if (mSelectedCardModel == item) {
            if (mIsRoundSolved) return
            mIsRoundSolved = true
            mUserChooseRightQuestion++
            mBinding.progressbar.progress = mUserChooseRightQuestion * 100 / mTotalQuestion
            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
            imageView.setImageResource(R.drawable.ic_checked)
            tvVocab.setBackgroundResource(R.color.material_lightblue300)
            tvVocabTranslate.setBackgroundResource(R.color.material_lightblue300)

            // The new board is dealt after 2 seconds, so the check mark and the blue highlight
            // stay visible until then.
            mHandler.postDelayed(
                {
                    setupData()
                }, 2000
            )

            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
            if (mIsPlayGameOnTopic) {
                // In topic mode, a right answer raises the view model's progress by 2 and a wrong
                // one lowers it by 1.
                mTopicVocabularyViewModel.increaseProgressSeekBarGame(2L)
            }
        } else {
            // A wrong tap does not re-deal the board, so the player keeps guessing on the same
            // cards until one is right or the lives run out.
            mUserChooseWrongQuestion--

            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
            mBinding.imgHeart.pulseHeart()
            mBinding.tvUserChooseWrongQuestion.pulseHeart()

            imageView.setImageResource(R.drawable.ic_fail)
            tvVocab.setBackgroundResource(R.color.material_deeporange400)
            tvVocabTranslate.setBackgroundResource(R.color.material_deeporange400)

            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
            if (mIsPlayGameOnTopic) {
                mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1L)
            }
        }
        // Runs after every tap, right or wrong, so a win or a loss is detected on the answer that
        // causes it.
        checkSuccess()
    }

    // The more right answers, the more cards are shown on the board.
    fun setupData() {
        // The target board size grows with the number of right answers. 0–2 right gives 2 cards in
        // 2 columns, 3–10 gives 4 cards in 2 columns, 11–16 gives 6 in 3, 17–22 gives 8 in 3,
        // 23–27 gives 10 in 3, 28–32 gives 12 in 4, and 33 or more gives 14 in 4.
        mDataTemp = arrayListOf()
        mIsRoundSolved = false
        // Chosen indices are tracked so that no list position lands on the board twice.
        val selectedIndices = mutableListOf<Int>()
        if (mUserChooseRightQuestion in 0..2) {
            while (mDataTemp.size < 2) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                // nếu không trùng thì add vào 2 list 1 lưu lại để lọc trùng.
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                // When the source list is smaller than the target, the loop stops once every word
                // is used; for example, a topic with 3 words yields a 3-card board at the 4-card
                // tier.
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 60
            mBoardSize = 2

        } else if (mUserChooseRightQuestion in 3..<11) {
            while (mDataTemp.size < 4) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 90
            mBoardSize = 2

        } else if (mUserChooseRightQuestion in 11..<17) {
            while (mDataTemp.size < 6) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 120
            mBoardSize = 3

        } else if (mUserChooseRightQuestion in 17..<23) {
            while (mDataTemp.size < 8) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 150
            mBoardSize = 3

        } else if (mUserChooseRightQuestion in 23..<28) {
            while (mDataTemp.size < 10) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 180
            mBoardSize = 3

        } else if (mUserChooseRightQuestion in 28..<33) {
            while (mDataTemp.size < 12) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 210
            mBoardSize = 4
        } else if (mUserChooseRightQuestion in 33..<1152) {
            while (mDataTemp.size < 14) {
                val randomIndex = mDataList.indices.random()
                if (selectedIndices.contains(randomIndex)) {
                    continue  // bỏ qua lặp lại
                }
                selectedIndices.add(randomIndex)
                mDataTemp.add(mDataList[randomIndex])
                if (mDataTemp.size == mDataList.size) {
                    break
                }
            }
            mPointsPerRight = 210
            mBoardSize = 4
        }

        // Changes the background at every multiple of 5 right answers, free play only. Zero counts
        // as a multiple, so the first deal also sets it.
        if (mUserChooseRightQuestion % 5 == 0 && !mIsPlayGameOnTopic) {
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    mImageBackground,
                    mBinding.ivBackGround
                )
            } else {
                val randomBackground = BackgroundGame.backgroundGameArray.random()
                mBinding.clRoot.setBackgroundResource(randomBackground)
            }
        }

        // The target is picked from the dealt board, so exactly one of the shown positions holds
        // it.
        mSelectedCardModel = mDataTemp.random()

        // The column count is passed to the adapter before the cards, so the adapter has the board
        // size when it receives the new cards.
        mImageSelectorAdapter.setBoardSize(mBoardSize)
        mImageSelectorAdapter.updateCards(mDataTemp)

        // A new grid layout is built every round, so the span count follows the current tier.
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(context, mBoardSize, GridLayoutManager.VERTICAL, false)
        // Skips the RecyclerView setup when the fragment has no context, for example when a
        // delayed re-deal fires after it detached.
        context?.let {
            mBinding.recyclerView.layoutManager = layoutManager
            val itemAnimator = mBinding.recyclerView.itemAnimator as DefaultItemAnimator
            // Turning off change animations keeps updated cards from cross-fading when the board
            // is refilled.
            itemAnimator.supportsChangeAnimations = false
            val controller: LayoutAnimationController =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom)
            // Assigning the layout animation and the adapter each round makes the new cards fall
            // in again.
            mBinding.recyclerView.layoutAnimation = controller
            mBinding.recyclerView.setHasFixedSize(true)
            mBinding.recyclerView.adapter = mImageSelectorAdapter
        }

        // The target word is shown and spoken half a second after the board is dealt. The study
        // type decides which model class the card is cast to. Any other value leaves tvVocab
        // unchanged and plays nothing.
        mHandler.postDelayed(
            {
                when (AppPreferences.typeOfDataTypeStudy) {
                    "LEARN_ENGLISH" -> {
                        mBinding.tvVocab.text = (mSelectedCardModel as ObjectWordAPI).word
                        // English words play the US or British recording according to the accent
                        // preference. A missing recording plays nothing.
                        if (mIsAmericanAccent) {
                            val link =
                                (mSelectedCardModel as ObjectWordAPI).extensionWord?.audios?.enUS?.fileName
                            if (link != null) {
                                mPlayAudio.playAudio(link)
                            }
                        } else {
                            val link =
                                (mSelectedCardModel as ObjectWordAPI).extensionWord?.audios?.enGB?.fileName
                            if (link != null) {
                                mPlayAudio.playAudio(link)
                            }
                        }
                    }

                    "LEARN_OTHER_LANGUAGES" -> {
                        // For other languages, the text and the audio are both looked up by the
                        // language code being learned. A missing audio entry plays nothing.
                        mBinding.tvVocab.text =
                            (mSelectedCardModel as LanguageDatasets).translate[mCodeLanguageLearn]
                        val link = (mSelectedCardModel as LanguageDatasets).audio[mCodeLanguageLearn]
                        if (link != null) {
                            mPlayAudio.playAudio(link)
                        }
                    }
                }
            }, 500L
        )
    }

    private fun checkSuccess() {
        // The win check uses 30, the same value as mTotalQuestion. On a win, about 1.5 seconds of
        // confetti streams from just above the top edge across the full width.
        if (mUserChooseRightQuestion == 30) {
            mBinding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(1500L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(
                    -50f, mBinding.viewKonfetti.width + 50f,
                    -50f, -50f
                )
                .streamFor(300, 1500L)

            // The win dialog opens after 3 seconds. The 2-second re-deal posted by the last right
            // answer is dropped, so the solved board stays behind the dialog.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(
                { // cho nó delay 3s rồi bắn Popup
                    Dialoger(context!!, 0)
                        .setTitle("Congratulations")
                        .setDescription("You earn rewards :)")
                        .setButtonText("Next level")
                        .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
                        .setButtonQuickOnClickListener {
                            // The quit button removes this fragment, only when it is still
                            // attached, and then releases the background music.
                            if (activity != null) {
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_out,
                                        R.anim.fade_out
                                    )
                                    .remove(this).commit()
                            }
                            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                        }.setButtonRestartOnClickListener {
                            // Restart resets both counters to their starting values and deals a
                            // new first-tier board.
                            mUserChooseRightQuestion = 0
                            mUserChooseWrongQuestion = 10
                            mBinding.progressbar.progress = 0
                            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
                            setupData()
                        }.show()

                    mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)

                }, 3000L
            )

        } else if (mUserChooseWrongQuestion == 0) {
            // The loss dialog opens at once when the lives reach 0, and its buttons work the same
            // way as the win dialog's.
            Dialoger(context!!, 0)
                .setTitle("You Lose")
                .setDescription("wanna try again? :D")
                .setGifDrawable(R.drawable.gif_try_again)
                .setButtonQuickOnClickListener {
                    if (activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_out,
                                R.anim.fade_out
                            )
                            .remove(this).commit()
                    }
                    mAudioGameSound.releasedMediaPlayerBackGroundMusic()

                }.setButtonRestartOnClickListener {
                    mUserChooseRightQuestion = 0
                    mUserChooseWrongQuestion = 10
                    mBinding.progressbar.progress = 0
                    mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                    mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
                    setupData()
                }.show()
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundLose.fileName)
        }
    }

    private fun setupView() {
        // The finish button plays a pulse animation and asks for confirmation through showExit.
        mBinding.imbFinish.setOnClickListener { view ->
            view.pulse()
            showExit()
        }

        // Replays the current target's audio. It uses the same accent and language rules as
        // setupData, and each branch checks the model type before casting. The button shakes on
        // every tap, even when no audio is found.
        mBinding.imbSoundVocab.setOnClickListener {
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    if (mIsAmericanAccent) {
                        if (mSelectedCardModel is ObjectWordAPI) {
                            val link =
                                (mSelectedCardModel as ObjectWordAPI).extensionWord?.audios?.enUS?.fileName

                            if (link != null) {
                                mPlayAudio.playAudio(link)
                            }
                        }
                    } else {
                        if (mSelectedCardModel is ObjectWordAPI) {
                            val link =
                                (mSelectedCardModel as ObjectWordAPI).extensionWord?.audios?.enGB?.fileName

                            if (link != null) {
                                mPlayAudio.playAudio(link)
                            }
                        }
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    if (mSelectedCardModel is LanguageDatasets) {
                        val link = (mSelectedCardModel as LanguageDatasets).audio[mCodeLanguageLearn]

                        if (link != null) {
                            mPlayAudio.playAudio(link)
                        }
                    }
                }
            }
            val startAnimation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

            mBinding.imbSoundVocab.startAnimation(startAnimation)
        }

        // Draws the initial sound-toggle state. Each tap then flips mIsAudioEnabled and pauses or
        // resumes the music to match.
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
     * When sound is off, the sound icon is dimmed and the crossed-out overlay is shown.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            mBinding.imbSound.alpha = 1.0F
            mBinding.imbTurnOffSound.visibility = View.GONE
        } else {
            mBinding.imbSound.alpha = 0.4F
            mBinding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    /**
     * A bottom-sheet prompt to continue or leave. Translated labels replace the layout's default
     * text only when the Translator returns one.
     */
    private fun showExit() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogBinding =
            BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        run {
            val resultContinue =
                Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)

            if (resultContinue != null) {
                dialogBinding.tvTitle.text = resultContinue
            }
        }

        // Continue
        dialogBinding.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        run {
            val resultContinue =
                Translator.getTranslator(FileNameTranslator.Continue.fileName)

            if (resultContinue != null) {
                dialogBinding.btnContinue.text = resultContinue
            }
        }

        // Releases the music only outside topic mode, since only free play started it. The
        // fragment is then removed, the sheet dismissed and the host asked to prompt for a rating.
        dialogBinding.btnExit.setOnClickListener {
            if (!mIsPlayGameOnTopic) {
                mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }

            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_out,
                        R.anim.fade_out
                    )
                    .remove(this).commit()
            }
            bottomSheetDialog.dismiss()

            mOnRateApp?.onRateApp()
        }

        // Uses the same big-text formula as setUpFont, so the dialog's text matches the game
        // title.
        dialogBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        dialogBinding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        dialogBinding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        val myFont: Typeface? = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)
        dialogBinding.tvTitle.typeface = myFont
        dialogBinding.btnContinue.typeface = myFont
        dialogBinding.btnExit.typeface = myFont

        dialogBinding.tvTitle.setTextColor(mTextColor)
        dialogBinding.btnContinue.setTextColor(mTextColor)
        dialogBinding.btnExit.setTextColor(mTextColor)

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }

    // Load ảnh quảng cáo
    private fun initBannerAds() {
        // In test mode, the configured device ids are registered so these devices receive test
        // ads. Otherwise, a default configuration is applied.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // Creates a standard banner, adds it to the ads container and starts loading it. The
        // listener callbacks take no action.
        val mAdView = AdView(requireActivity())
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        mBinding.llContentAds.addView(mAdView)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
                // Mã code sẽ thực hiện khi một quảng cáo được nhấn chuột.
            }

            override fun onAdClosed() {
            }
        }
    }

    /**
     * Runs only when ads have not been removed. It uses the same test and live configuration as
     * the banner, then loads a full-screen ad for the game.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireContext()) {}

            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()

            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireContext()) {}

            val configuration = RequestConfiguration.Builder()
                .build()

            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}"
                    )
                }

                // The interstitial is shown as soon as it loads, so it can appear over the board
                // at any moment after the game opens. Failures are only logged.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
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
            }
        )
    }
}
