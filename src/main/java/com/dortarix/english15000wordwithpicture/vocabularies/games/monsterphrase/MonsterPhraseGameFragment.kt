/*
 * Runs a four-picture vocabulary quiz. Each round, setupData draws four distinct entries from the
 * list in the activity-scoped TopicVocabularyViewModel and marks one as the answer. It then shows
 * the answer's word or plays its audio, and the player taps the matching picture. Taps go to
 * setupGame, which scores the pick, reveals that tile's translation and, after a right pick, loads
 * the next round on mHandler. checkSuccess opens a win or lose dialog when a counter reaches its
 * limit. Background music follows the lifecycle through AudioGameSound, and unless ads are removed
 * an interstitial is shown as soon as it loads.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monsterphrase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentMonsterPhraseGameBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.dialog.dialoger.Dialoger
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulseHeart
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis.CongratulationsGif
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.properties.Delegates
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Settings from AppPreferences and AdsPreferences are read once, in property initializers. A
 * change made while the fragment lives only takes effect in a new instance.
 */
class MonsterPhraseGameFragment : Fragment() {


    //----------- AUDIO ---------------

    private var mOnRateApp: OnRateApp? = null

    /**
     * True when the quiz runs inside a topic screen. In that mode the data comes from the
     * unknown-card list, progress goes to the view model instead of the local counters, and
     * background music is never started.
     */
    private var mIsPlayGameOnTopic: Boolean = false

    /**
     * Created in onViewCreated. Used for background music and for the ding, wrong, win and lose
     * effects.
     */
    lateinit var mAudioGameSound: AudioGameSound

    //-------- VIEW BINDING --------------
    private lateinit var mBinding: FragmentMonsterPhraseGameBinding

    //------------ USER CHOOSE -----------------
    internal var mUserChooseRightQuestion: Int = 0
    /**
     * Remaining wrong picks, counted down from 10; reaching 0 in checkSuccess opens the lose
     * dialog. Both counters change only outside topic mode, and the restart button of either
     * dialog sets them back to 0 and 10.
     */
    internal var mUserChooseWrongQuestion: Int = 10

    //----------------- CODE LANGUAGE ------------
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    /**
     * Key into the translate and audio maps for the language being learned. mCodeLanguageSpeak
     * keys the language shown on each tile's sub line.
     */
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn

    //------------ AMERICAN OR BRITISH -------------------
    private val mIsAmericanAccent = AppPreferences.isAmericanAccent

    //-------- HANDLER -----------------
    private lateinit var mHandler: Handler

    //------------------- FLAG PUBLIC -----------------
    // DATA LIST
    private lateinit var mDataList: ArrayList<Any>

    /**
     * The four entries of the current round, in tile order: index 0 fills tile One, 1 fills Two, 2
     * fills Three and 3 fills Four. setupData rebuilds it on every call, and the tap handlers
     * compare against it by those same indices.
     */
    private lateinit var mVocabularyDataGameList: java.util.ArrayList<Any>

    //-------------- DATA USER SELECTED ------------------
    private lateinit var mSelectedData: Any

    //------------------ PLUGIN -------------
    // SET IMAGE VIEW
    private val mSetImageView = SetImageView.sharedInstance

    // PLAY AUDIO
    private var mPlayAudio = PlayAudio.sharedInstance

    //------------ VIEW MODEL ----------------
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    //-------------- FLAG --------------------
    private var mIsAudioEnabled: Boolean = true

    // True from a right pick until the next round is built
    private var mIsWaitingNextRound: Boolean = false

    /**
     * Denominator of the progress bar and the page label. The win test in checkSuccess compares
     * against 30 directly.
     */
    private var mTotalQuestion = 30

    //-------------------- LAYOUT SETTING ----------------
    // ARRAY CONTAIN ALL AVAILABLE FONT
    private val mModelFont: List<ModelFont> = ModelFont.modes

    // FONT STYLE
    private var mFontStyle = AppPreferences.fontStyle

    // FONT SIZE
    private var mFontSize = AppPreferences.fontSize

    // TEXT COLOR
    private var mTextColor = AppPreferences.textColor

    // RATIO
    private var mFontBig = 0.0007f
    private val mFontMedium = 0.0004f
    private val nFontSmall = 0.00025f

    /**
     * Set from bestFrameSizeView in onViewCreated. Reading it earlier throws
     * IllegalStateException, so every text size computed from it must run after that point.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    //------------------ BACKGROUND ----------------------
    private val mImageBackground: String? = AppPreferences.imageBackground

    //------------ ADS ------------
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()

    companion object {
        /**
         * Takes no arguments. The game reads all its data from the activity-scoped view model, so
         * the host must fill that view model before adding the fragment.
         */
        fun newInstance(): MonsterPhraseGameFragment {
            return MonsterPhraseGameFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root. mBinding
        // stays in use by every later method.
        mBinding = FragmentMonsterPhraseGameBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Measured first because the title size below and the exit sheet's text sizes scale with
        // it.
        mBestFrameSizeScreen = bestFrameSizeView(view)

        // Created before the mode check so both paths, and the sound effects in setupGame, have an
        // instance. Only the non-topic path starts music with it.
        mAudioGameSound = AudioGameSound()


        // The mode decides the data list, the background and whether music runs. It is read once,
        // so a later change in the view model does not switch an open game.
        mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic
        if (mIsPlayGameOnTopic) {
            mDataList = arrayListOf()
            // In topic mode the list is arrDataUnKnownCard and the rlOuter block is hidden. Audio
            // also stays off, so setDrawableAutoPlay later shows the sound toggle dimmed.
            mDataList = mTopicVocabularyViewModel.arrDataUnKnownCard

            // SET VIEW
            mBinding.rlOuter.visibility = View.GONE

            // FLAG
            mIsAudioEnabled = false
        } else {
            mDataList = arrayListOf()
            // Outside topic mode the full list is used. setupData needs at least four entries in
            // it, because it keeps drawing until it holds four distinct indices.
            mDataList = mTopicVocabularyViewModel.arrAllData

            // SET IMAGE VIEW
            if (mImageBackground != null) {
                // A saved wallpaper wins over the built-in game backgrounds.
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    mImageBackground, mBinding.ivBackGround
                )
            } else {
                // With no saved wallpaper, one BackgroundGame resource is picked at random each
                // time the view is created.
                val resourceSelected = BackgroundGame.backgroundGameArray.random()
                mBinding.clRoot.setBackgroundResource(resourceSelected)
            }

            // AUDIO DATA
            mAudioGameSound.initMediaPlayerBackground()
            // Music is prepared and started only on this path, which matches mIsAudioEnabled
            // staying true only here.
            mAudioGameSound.playAudioBackground()
        }


        //----------------------- LAYOUT SETTING -----------------------
        // SET TITLE
        with(mBinding.tvTitle) {
            text = mTopicVocabularyViewModel.topicName
            // The size in sp is font size times ratio times frame size. For example, a font size
            // of 20 on a frame of 1080 gives 20 × 0.0007 × 1080 ≈ 15.1 sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
            // mFontStyle indexes ModelFont.modes, so it must lie within that list's bounds.
            typeface = ResourcesCompat.getFont(
                mBinding.root.context, mModelFont[mFontStyle].raw
            )
            setTextColor(mTextColor)
        }


        // HANDLER
        mHandler = Handler(Looper.getMainLooper())

        // SETUP DATA
        setupData()

        // METHOD-ACTION
        initActionMethod()

        // SETUP ADS
        if (!mIsAdsRemove) {
            // Requested only when ads are not removed. The ad is shown over the game as soon as it
            // loads.
            initInterstitialAds()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the rate-app callback only if it implements OnRateApp.
        // Otherwise mOnRateApp stays null and the exit button skips the rating prompt.
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    override fun onDestroy() {
        // Music is released outside topic mode, the only mode that started it.
        if (!mIsPlayGameOnTopic) {
            // RELEASED OBJECT
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }

        // HANDLER remove CallBacks And Messages
        mHandler.removeCallbacksAndMessages(null)

        // Removing callbacks first drops any pending round load or win dialog posted on mHandler,
        // so none of them runs after the fragment is destroyed.
        super.onDestroy()
    }

    // RESUME AUDIO BACKGROUND
    override fun onResume() {
        // CHECK FLAG
        if (mIsAudioEnabled) {
            // Resumes only if sound is on; onPause mirrors this check.
            mAudioGameSound.resumeAudioBackground()
        }

        super.onResume()
    }

    // PAUSE AUDIO BACKGROUND
    override fun onPause() {
        // CHECK FLAG
        if (mIsAudioEnabled) {
            mAudioGameSound.pauseAudioBackground()
        }

        super.onPause()
    }


    /**
     * Plays the US recording only when every link of the chain down to fileName is present; a
     * missing link plays nothing. playAudioUK does the same with the enGB recording.
     */
    private fun playAudioUS(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enUS?.fileName?.let { audio ->
            mPlayAudio.playAudio(audio)
        }
    }

    private fun playAudioUK(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enGB?.fileName?.let { audio ->
            mPlayAudio.playAudio(audio)
        }
    }

    /**
     * Builds one round: four distinct entries, one answer, and the answer shown as text or played
     * as audio. It then fills the four tiles with image and words and clears the result overlays.
     * mDataList must hold at least four entries. With fewer, the drawing loop cannot finish, and
     * an empty list makes nextInt throw.
     */
    internal fun setupData() {
        mIsWaitingNextRound = false
        mVocabularyDataGameList = arrayListOf()
        val randomNumberList: ArrayList<Int> = arrayListOf()
        val randomGenerator = java.util.Random()
        // PICK 4 DIFFERENT ITEMS
        while (randomNumberList.size < 4) {
            // nextInt(size) gives 0 to size − 1. For example, with 50 entries a draw of 17 is kept
            // unless 17 is already in randomNumberList; if it is, the loop draws again.
            val nextInt: Int = randomGenerator.nextInt(mDataList.size)
            // Check correct
            if (!randomNumberList.contains(nextInt)) {
                randomNumberList.add(nextInt)
                mVocabularyDataGameList.add(mDataList[nextInt])
            }
        }

        // ------------------ SETTING SUB TEXT -------------------
        mSelectedData = mVocabularyDataGameList.random()

        // A coin flip per round. True shows the learned word as text and hides the speaker. False
        // hides the text, plays the answer's audio and shows the speaker for replays.
        val isTextImage = randomGenerator.nextBoolean()
        if (isTextImage) {
            mBinding.tvSubFlGameTwo.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the speaker's space in the layout.
            mBinding.btnSpeakerFlGameTwo.visibility = View.INVISIBLE
            // Only the two study types are handled; any other value leaves the sub text as it was.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    // The cast assumes the list holds ObjectWordAPI in this mode; a mismatch
                    // throws ClassCastException.
                    val wordAPI: ObjectWordAPI = mSelectedData as ObjectWordAPI
                    mBinding.tvSubFlGameTwo.text = wordAPI.word
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    val languageDatasets: LanguageDatasets = mSelectedData as LanguageDatasets
                    // Shows the entry's word in the learned language. A missing key yields null,
                    // which the TextView shows as empty text.
                    mBinding.tvSubFlGameTwo.text = languageDatasets.translate[mCodeLanguageLearn]
                }
            }

        } else {
            mBinding.tvSubFlGameTwo.visibility = View.INVISIBLE
            mBinding.btnSpeakerFlGameTwo.visibility = View.VISIBLE
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val wordAPI: ObjectWordAPI = mSelectedData as ObjectWordAPI
                    // PLAY AUDIO
                    if (mIsAmericanAccent) {
                        playAudioUS(wordAPI)
                    } else {
                        playAudioUK(wordAPI)
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    val languageDatasets: LanguageDatasets = mSelectedData as LanguageDatasets
                    // PLAY AUDIO
                    if (languageDatasets.audio[mCodeLanguageLearn] != null) {
                        mPlayAudio.playAudio(languageDatasets.audio[mCodeLanguageLearn]!!)
                    }
                }
            }
            // The same shake runs again on each tap of the speaker.
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            mBinding.btnSpeakerFlGameTwo.startAnimation(animation)

        }

        // CHECK CONDITION
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                // CALL DATA
                val wordAPI = mVocabularyDataGameList[0] as ObjectWordAPI

                // SET IMAGE
                wordAPI.extensionWord?.let { extensionWord ->
                    extensionWord.imageEdited?.let { image ->
                        mSetImageView.setImageView(
                            image[0], mBinding.imgOneFlGameTwo
                        )
                    }

                    // SET TEXT

                    extensionWord.translate?.let { translate ->
                        mBinding.llViewOneFlGameTwo.visibility = View.GONE
                        // The title gets the learned-language word and the sub line the
                        // speak-language word. The block holding them was just hidden, and
                        // setupGame shows it only after this tile is tapped. If translate is null,
                        // the block keeps its visibility and text from the previous round.
                        mBinding.tvTitleOneFlGameTwo.text =
                            translate[mCodeLanguageLearn]
                        mBinding.tvSubOneFlGameTwo.text =
                            translate[mCodeLanguageSpeak]
                    }
                }


                // CALL DATA
                val wordAPITwo = mVocabularyDataGameList[1] as ObjectWordAPI

                // SET IMAGE
                wordAPITwo.extensionWord?.let { extensionWord ->
                    extensionWord.imageEdited?.let { image ->
                        mSetImageView.setImageView(
                            image[0], mBinding.imgTwoFlGameTwo
                        )
                    }

                    // SET TEXT
                    extensionWord.translate?.let { translate ->
                        mBinding.llViewTwoFlGameTwo.visibility = View.GONE
                        // Tiles Two to Four repeat tile One with indices 1 to 3. Keep these blocks
                        // in step with the tap handlers, which check the same index for each tile.
                        mBinding.tvTitleTwoFlGameTwo.text =
                            translate[mCodeLanguageLearn]
                        mBinding.tvSubTwoFlGameTwo.text =
                            translate[mCodeLanguageSpeak]
                    }
                }


                // CALL DATA
                val wordAPIThree = mVocabularyDataGameList[2] as ObjectWordAPI

                // SET IMAGE
                wordAPIThree.extensionWord?.let { extensionWord ->
                    extensionWord.imageEdited?.let { image ->
                        mSetImageView.setImageView(
                            image[0], mBinding.imgThreeFlGameTwo
                        )
                    }

                    // SET TEXT
                    extensionWord.translate?.let { translate ->
                        mBinding.llViewThreeFlGameTwo.visibility = View.GONE
                        mBinding.tvTitleThreeFlGameTwo.text =
                            translate[mCodeLanguageLearn]
                        mBinding.tvSubThreeFlGameTwo.text =
                            translate[mCodeLanguageSpeak]
                    }
                }


                // CALL DATA
                val wordAPIFour = mVocabularyDataGameList[3] as ObjectWordAPI

                // SET IMAGE
                wordAPIFour.extensionWord?.let { extensionWord ->
                    extensionWord.imageEdited?.let { image ->
                        mSetImageView.setImageView(
                            image[0], mBinding.imgFourFlGameTwo
                        )
                    }


                    // SET TEXT

                    extensionWord.translate?.let { translate ->
                        mBinding.llViewFourFlGameTwo.visibility = View.GONE
                        mBinding.tvTitleFourFlGameTwo.text =
                            translate[mCodeLanguageLearn]
                        mBinding.tvSubFourFlGameTwo.text =
                            translate[mCodeLanguageSpeak]
                    }
                }

            }
            "LEARN_OTHER_LANGUAGES" -> {
                // CALL DATA
                val languageDatasets =
                    mVocabularyDataGameList[0] as LanguageDatasets

                // SET IMAGE
                languageDatasets.imageEdited?.get(0)?.let { image ->
                    mSetImageView.setImageView(
                        image, mBinding.imgOneFlGameTwo
                    )
                }

                // SET TEXT
                mBinding.llViewOneFlGameTwo.visibility = View.GONE
                // Here the image is set only when imageEdited and its first item exist. The text
                // block is hidden without any null check on translate.
                mBinding.tvTitleOneFlGameTwo.text =
                    languageDatasets.translate[mCodeLanguageLearn]
                mBinding.tvSubOneFlGameTwo.text =
                    languageDatasets.translate[mCodeLanguageSpeak]


                // CALL DATA
                val languageDatasetsTwo =
                    mVocabularyDataGameList[1] as LanguageDatasets

                // SET IMAGE
                languageDatasetsTwo.imageEdited?.get(0)?.let { image ->
                    mSetImageView.setImageView(
                        image, mBinding.imgTwoFlGameTwo
                    )
                }

                // SET TEXT
                mBinding.llViewTwoFlGameTwo.visibility = View.GONE
                mBinding.tvTitleTwoFlGameTwo.text =
                    languageDatasetsTwo.translate[mCodeLanguageLearn]
                mBinding.tvSubTwoFlGameTwo.text =
                    languageDatasetsTwo.translate[mCodeLanguageSpeak]


                // CALL DATA
                val languageDatasetsThree =
                    mVocabularyDataGameList[2] as LanguageDatasets

                // SET IMAGE
                languageDatasetsThree.imageEdited?.get(0)?.let { image ->
                    mSetImageView.setImageView(
                        image, mBinding.imgThreeFlGameTwo
                    )
                }

                // SET TEXT
                mBinding.llViewThreeFlGameTwo.visibility = View.GONE
                mBinding.tvTitleThreeFlGameTwo.text =
                    languageDatasetsThree.translate[mCodeLanguageLearn]
                mBinding.tvSubThreeFlGameTwo.text =
                    languageDatasetsThree.translate[mCodeLanguageSpeak]


                // CALL DATA
                val languageDatasetsFour =
                    mVocabularyDataGameList[3] as LanguageDatasets

                // SET IMAGE
                languageDatasetsFour.imageEdited?.get(0)?.let { image ->
                    mSetImageView.setImageView(
                        image, mBinding.imgFourFlGameTwo
                    )
                }

                // SET TEXT
                mBinding.llViewFourFlGameTwo.visibility = View.GONE
                mBinding.tvTitleFourFlGameTwo.text =
                    languageDatasetsFour.translate[mCodeLanguageLearn]
                mBinding.tvSubFourFlGameTwo.text =
                    languageDatasetsFour.translate[mCodeLanguageSpeak]

            }
        }

        // SET IMAGE
        mBinding.lottieAnimationViewOneFlGameTwo.setImageResource(android.R.color.transparent)
        // All four result overlays are reset, clearing any check or error mark left from the last
        // round.
        mBinding.lottieAnimationViewTwoFlGameTwo.setImageResource(android.R.color.transparent)
        mBinding.lottieAnimationViewThreeFlGameTwo.setImageResource(android.R.color.transparent)
        mBinding.lottieAnimationViewFourFlGameTwo.setImageResource(android.R.color.transparent)
    }

    //-============================== SET IMAGE VIEW DRAWABLE ============================- -
    private fun setDrawableAutoPlay(isAutoPlay: Boolean) {
        // Full opacity with the off overlay hidden means sound on; 0.4 alpha with the overlay
        // shown means sound off.
        if (isAutoPlay) {
            mBinding.imbSound.alpha = 1.0f
            mBinding.imbTurnOffSound.visibility = View.GONE
        } else {
            mBinding.imbSound.alpha = 0.4f
            mBinding.imbTurnOffSound.visibility = View.VISIBLE
        }
    }

    //-============================= ACTION METHOD ===================================- -
    private fun initActionMethod() {
        // Opens the exit sheet rather than leaving at once.
        mBinding.imbFinish.setOnClickListener {
            // Method Animation
            it.pulse()

            // SHOW BOTTOM SHEET DIALOG EXIT
            showExit()
        }

        // SET IMAGE VIEW SOUND
        setDrawableAutoPlay(mIsAudioEnabled)

        // Flips the same flag that gates onResume, onPause and onDestroy, so those lifecycle calls
        // follow the user's choice.
        mBinding.flSound.setOnClickListener {
            // REVERSE FLAG
            mIsAudioEnabled = !mIsAudioEnabled

            // SET SOUND
            setDrawableAutoPlay(mIsAudioEnabled)

            if (mIsAudioEnabled) {
                // RESUME AUDIO BACKGROUND
                mAudioGameSound.resumeAudioBackground()
            } else {
                // PAUSE AUDIO BACKGROUND
                mAudioGameSound.pauseAudioBackground()
            }
        }

        // Replays the answer of the current round, since it reads mSelectedData as set by the
        // latest setupData call.
        mBinding.btnSpeakerFlGameTwo.setOnClickListener {
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val wordAPI: ObjectWordAPI = mSelectedData as ObjectWordAPI
                    // PLAY AUDIO
                    if (mIsAmericanAccent) {
                        playAudioUS(wordAPI)
                    } else {
                        playAudioUK(wordAPI)
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    val languageDatasets: LanguageDatasets = mSelectedData as LanguageDatasets
                    // PLAY AUDIO
                    if (languageDatasets.audio[mCodeLanguageLearn] != null) {
                        mPlayAudio.playAudio(languageDatasets.audio[mCodeLanguageLearn]!!)
                    }
                }
            }
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            mBinding.btnSpeakerFlGameTwo.startAnimation(animation)
        }

        // Each tile compares its own round entry with the answer using equals. Tile One uses index
        // 0, where setupData placed its image.
        mBinding.imgOneFlGameTwo.setOnClickListener {
            // CHEK CONDITION
            if (mVocabularyDataGameList[0] == mSelectedData) {
                // The tile's own overlay and text block are passed, so setupGame marks and reveals
                // only the tapped tile.
                setupGame(true, mBinding.lottieAnimationViewOneFlGameTwo, mBinding.llViewOneFlGameTwo)
            } else {
                setupGame(false, mBinding.lottieAnimationViewOneFlGameTwo, mBinding.llViewOneFlGameTwo)
            }
        }

        mBinding.imgTwoFlGameTwo.setOnClickListener {
            // CHEK CONDITION
            if (mVocabularyDataGameList[1] == mSelectedData) {
                setupGame(true, mBinding.lottieAnimationViewTwoFlGameTwo, mBinding.llViewTwoFlGameTwo)

            } else {
                setupGame(false, mBinding.lottieAnimationViewTwoFlGameTwo, mBinding.llViewTwoFlGameTwo)
            }
        }

        mBinding.imgThreeFlGameTwo.setOnClickListener {
            // CHEK CONDITION
            if (mVocabularyDataGameList[2] == mSelectedData) {
                setupGame(true, mBinding.lottieAnimationViewThreeFlGameTwo, mBinding.llViewThreeFlGameTwo)
            } else {
                setupGame(false, mBinding.lottieAnimationViewThreeFlGameTwo, mBinding.llViewThreeFlGameTwo)
            }
        }

        mBinding.imgFourFlGameTwo.setOnClickListener {
            // CHEK CONDITION
            if (mVocabularyDataGameList[3] == mSelectedData) {
                setupGame(true, mBinding.lottieAnimationViewFourFlGameTwo, mBinding.llViewFourFlGameTwo)
            } else {
                setupGame(false, mBinding.lottieAnimationViewFourFlGameTwo, mBinding.llViewFourFlGameTwo)
            }
        }
    }


    // SETUP SUCCESS OR WRONG GAME
    private fun setupGame(chooseRight: Boolean, lottieAnimationView: LottieAnimationView, llView: LinearLayout) {
        if (mIsWaitingNextRound || mUserChooseRightQuestion == 30) return
        // CHECK CONDITION
        if (chooseRight) {
            // CHECK CONDITION
            if (mIsPlayGameOnTopic) {
                // VIEW MODEL
                mTopicVocabularyViewModel.increaseProgressSeekBarGame(2)
            } else {
                // COUNT
                mUserChooseRightQuestion += 1
                // Outside topic mode, a right pick adds one and sets the bar as an integer
                // percentage; for example, 7 right of 30 gives 700 / 30 = 23. In topic mode only
                // the view model moves, by +2 here and −1 on a wrong pick. The local counters then
                // stay at 0 and 10, so checkSuccess never ends a topic game.
                mBinding.progressbar.progress =
                    ((mUserChooseRightQuestion * 100) / mTotalQuestion)
                // Reads, for example, "7 / 30".
                mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
            }

            // VIEW
            lottieAnimationView.setAnimation(R.raw.check_done)
            // After a right pick, mHandler builds a new round after 2000 ms, and setupData blanks
            // this overlay again.
            lottieAnimationView.playAnimation()

            // Passes this fragment so the vibrator is taken from its context.
            vibratePhone(this)

            // PLAY SOUND DING
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)

            mIsWaitingNextRound = true
            // HANDLER
            mHandler.postDelayed({
                // GET NEW DATA
                setupData()
            }, 2000)

        } else {
            // CHECK CONDITION
            if (mIsPlayGameOnTopic) {
                // VIEW MODEL
                mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1)
            } else {
                // COUNT
                mUserChooseWrongQuestion -= 1
                // A wrong pick loads no new round. The same four tiles stay, and each further miss
                // takes one more from the counter shown here.
                mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()

                // METHOD-ANIMATION
                mBinding.imgHeart.pulseHeart()
                // Heart and counter pulse together on each miss.
                mBinding.tvUserChooseWrongQuestion.pulseHeart()
            }

            // VIEW
            lottieAnimationView.setAnimation(R.raw.error)
            // The tapped tile still has its text revealed below, so the player sees what the wrong
            // picture stands for.
            lottieAnimationView.playAnimation()

            // PLAY SOUND WRONG
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)

        }
        // VISIBLE
        llView.visibility = View.VISIBLE

        // CHECK
        checkSuccess()
    }

    // CHECK SUCCESS-
    private fun checkSuccess() {
        // CHECK CONDITION
        if (mUserChooseRightQuestion == 30) {
            // VIEW
            val partySystem: ParticleSystem = mBinding.viewKonfetti.build().apply {
                // Confetti in three colours, fired in every direction from 0 to 359 degrees at
                // speeds 1 to 5. Each particle fades out over 1500 ms.
                addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
                setDirection(0.0, 359.0)
                setSpeed(1f, 5f)
                setFadeOutEnabled(true)
                setTimeToLive(1500L)
                addShapes(Shape.Square, Shape.Circle)
                addSizes(Size(12))
                setPosition(-50f, mBinding.viewKonfetti.width + 50f, -50f, -50f)
                // Streams 300 particles per second for 1500 ms.
                streamFor(300, 1500L)
            }

            // The win dialog appears 3000 ms after the winning tap, once the confetti has played.
            // Removing the callbacks in onDestroy drops it if the fragment is destroyed in
            // between.
            mHandler.postDelayed({
                // context!! requires the fragment to still be attached when this delayed block
                // runs.
                Dialoger(context!!, 0).setTitle("Congratulations").setDescription("You earn rewards :)")
                    .setButtonText("Next level")
                    .setGifDrawable(CongratulationsGif.iconCongratulationsGifArray.random())
                    .setButtonQuickOnClickListener {
                        // Removing this fragment with the slide-out and fade-out animations ends
                        // the game. The activity check skips the transaction when the fragment is
                        // detached.
                        if (activity != null) {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.slide_out, R.anim.fade_out
                                ).remove(this).commit()
                        }

                        //Released MediaPlayer BackGround Music
                        mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                    }.setButtonRestartOnClickListener {
                        // RESET VALUES
                        mUserChooseRightQuestion = 0
                        // Restart resets both counters and builds a new round within the same
                        // fragment.
                        mUserChooseWrongQuestion = 10
                        mBinding.progressbar.progress = ((mUserChooseRightQuestion * 100) / mTotalQuestion)
                        mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                        mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()

                        // SETUP DATA
                        setupData()
                    }.show()

                // The win sound plays together with the dialog, not at the tap.
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)
        } else if (mUserChooseWrongQuestion == 0) {
            // The lose path opens its dialog at once, with no confetti and no delay. The win test
            // runs first, so the lose dialog appears only when the right count is not 30.
            Dialoger(context!!, 0).setTitle("You Lose").setDescription("wanna try again? :D")
                .setGifDrawable(R.drawable.gif_try_again).setButtonQuickOnClickListener {
                    if (activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.slide_out, R.anim.fade_out
                        ).remove(this).commit()
                    }
                    // Released Object
                    mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                }.setButtonRestartOnClickListener {
                    // RESET VALUES
                    mUserChooseRightQuestion = 0
                    mUserChooseWrongQuestion = 10
                    mBinding.progressbar.progress = ((mUserChooseRightQuestion * 100) / mTotalQuestion)
                    mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                    mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()

                    // SETUP DATA
                    setupData()
                }.show()

            // PLAY AUDIO LOSE
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundLose.fileName)
        }
    }


    /**
     * One 100 ms vibration at default strength. VibrationEffect needs API 26 or higher, and the
     * cast needs the fragment to be attached.
     */
    private fun vibratePhone(fragment: Fragment) {
        val vibrator = fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    //-============================= DIALOG EXIT ======================================
    private fun showExit() {
        // CREATE DIALOG
        val dialog = BottomSheetDialog(requireContext())

        // BINDING
        val binding = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        // SET TITLE
        Translator.getTranslator(
            FileNameTranslator.FinishYourHomeWork.fileName
        )?.let { title ->
            binding.tvTitle.text = title
        }

        // CONTINUE
        binding.btnContinue.setOnClickListener {
            // Continue only closes the sheet; the round goes on unchanged.
            dialog.dismiss()
        }

        // A translated label replaces the layout's text only when Translator returns one; null
        // keeps the default.
        Translator.getTranslator(
            FileNameTranslator.Continue.fileName
        )?.let { title ->
            binding.btnContinue.text = title
        }

        // EXIT
        binding.btnExit.setOnClickListener {
            // Exit removes this fragment and closes the sheet. It releases music outside topic
            // mode, the only mode that started it, and then asks the host registered in onAttach
            // to show the rating prompt.
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this).commit()
            }

            // DISMISS
            dialog.dismiss()

            //Released Object
            if (!mIsPlayGameOnTopic) {
                mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }

            // SHOW RATE APP
            mOnRateApp?.onRateApp()
        }
        // TEXT STYLE
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        // Uses the same size rule as the title in onViewCreated, so the sheet matches the game's
        // text scale.
        binding.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        binding.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        // The font index and text colour come from the values read at construction.
        val rawFont = mModelFont[mFontStyle].raw
        val font = ResourcesCompat.getFont(requireContext(), rawFont)
        binding.tvTitle.setTypeface(font)
        binding.btnContinue.setTypeface(font)
        binding.btnExit.setTypeface(font)
        binding.tvTitle.setTextColor(mTextColor)
        binding.btnContinue.setTextColor(mTextColor)
        binding.btnExit.setTextColor(mTextColor)

        // BEHAVIOR
        dialog.setCancelable(true)

        // SET CONTENT VIEW
        dialog.setContentView(binding.root)

        /// SHOW DIALOG
        dialog.show()
    }

    //--------------------- ADS INTERSTITIAL --------------------
    private fun initInterstitialAds() {
        // In test mode the configured test device IDs are registered with MobileAds. Otherwise a
        // default request configuration is set.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireContext()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // One plain ad request with no extra parameters.
        val adLoader = AdRequest.Builder().build()

        // Loads the interstitial unit for this game type. The result arrives asynchronously
        // through the callback below.
        InterstitialAd.load(requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adLoader,
            object : InterstitialAdLoadCallback() {
                // A failed load is only logged with its domain, code and message; the game carries
                // on without an ad.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + error.domain + ", code: " + error.code + ", message: " + error.message
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Shown as soon as it loads, if the fragment is still attached by the time
                    // loading finishes.
                    val hostActivity = activity ?: return
                    interstitialAd.show(hostActivity)
                    // Set after show, with handlers that do nothing, so closing the ad triggers
                    // nothing in the game.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {}
                        override fun onAdShowedFullScreenContent() {}
                    }
                }
            }
        )
    }
}
