/*
 * Runs a four-choice vocabulary quiz. Each round picks four distinct words from the list in the
 * shared activity view model and hides one of them as the answer. The round either shows the
 * answer's picture or plays its audio, and the player taps the button that names it. onViewCreated
 * chooses the word list and background music by mode, then calls setupData to build a round,
 * initActionMethod to wire the buttons and setupFont to style the text, and may load an
 * interstitial ad. A tap goes to setupGame, which reveals the translation, updates the counters
 * and the view model's progress, queues the next setupData on mHandler two seconds later and calls
 * checkSuccess to end the game at thirty right answers or zero lives. Words are held as Any and
 * cast to ObjectWordAPI or LanguageDatasets by the study type string in AppPreferences, so every
 * branch must agree with that setting.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.reveal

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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentGameRevealBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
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

import java.util.Random

import kotlin.properties.Delegates

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Keeps all quiz state in its own fields; the words come from TopicVocabularyViewModel, which is
 * shared with the activity and also receives the progress changes.
 */
class RevealGameFragment : Fragment() {
    private lateinit var mBinding: FragmentGameRevealBinding
    /**
     * Source pool for the rounds: in topic mode it is the view model's unknown-card list,
     * otherwise its full list.
     */
    private lateinit var mDataList: ArrayList<Any>
    /**
     * Answer of the current round, always one of the four entries of mVocabularyDataGameList; it
     * is cast by the study type before use.
     */
    private lateinit var mSelectedData: Any
    /**
     * The four choices of the current round in button order: index 0 feeds btnOneFlGameOne and
     * index 3 feeds btnOneFlGameFour.
     */
    private lateinit var mVocabularyDataGameList: ArrayList<Any>
    /**
     * Language codes read once at creation: the speak code picks the learner's own translation,
     * and the learn code picks the studied word's text, audio and translation.
     */
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * Chooses between the enUS and enGB audio files for English words.
     */
    private val mIsAmericanAccent = AppPreferences.isAmericanAccent
    /**
     * True when the game is launched from a topic; then the background music is never started and
     * the outer layout is hidden.
     */
    private var mIsPlayGameOnTopic = false
    private val mSetImageView: SetImageView = SetImageView.sharedInstance
    private var mPlayAudio: PlayAudio = PlayAudio.sharedInstance

    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    /**
     * Correct answers so far; checkSuccess ends the game when this reaches 30.
     */
    var mUserChooseRightQuestion = 0
    /**
     * Denominator for the progress bar and the page text; the win check in checkSuccess compares
     * against the literal 30 instead.
     */
    private var mTotalQuestion = 30
    /**
     * Remaining lives, starting at 10 and reduced by one for each wrong answer; the lose dialog
     * appears when this reaches 0.
     */
    var mUserChooseWrongQuestion = 10
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Created in onViewCreated; the lifecycle callbacks touch its background player only while
     * mIsAudioEnabled is true.
     */
    lateinit var mAudioGameSound: AudioGameSound
    /**
     * Main-thread handler for the delayed next round and the delayed win dialog; onDestroy clears
     * every pending callback so none runs after destruction.
     */
    private lateinit var mHandler: Handler
    /**
     * Scale factors multiplied by the font size preference and the screen frame size to give sizes
     * in sp; the bigger one styles the labels and the smaller one the four answer buttons.
     */
    private var mFontBig = 0.0004f
    private val mFontMedium = 0.0003f

    /**
     * Assigned in setupFont; the notNull delegate throws IllegalStateException if it is read
     * earlier, so showExit relies on setupFont having run.
     */
    private var mBestFrameSizeScreen: Int by Delegates.notNull()
    private val mImageBackground = AppPreferences.imageBackground
    /**
     * Whether background music is wanted: it starts true, is forced false in topic mode and is
     * flipped by the sound button.
     */
    private var mIsAudioEnabled = true
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    /**
     * Host activity used as the rating callback, or null when it does not implement OnRateApp; it
     * is called only after the player exits.
     */
    private var mOnRateApp: OnRateApp? = null
    /**
     * True once the current round has been answered, until setupData deals the next one.
     */
    private var mIsAnswered = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    /**
     * Releases the background music whenever it was started, that is outside topic mode, even if
     * it is muted, then cancels any queued rounds and dialogs.
     */
    override fun onDestroy() {
        if (!mIsPlayGameOnTopic) {
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Music resumes only if the player has it on, so a muted game stays silent after returning to
     * the screen.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGameRevealBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Order matters here: mHandler must exist before a tap can post the next round, and setupFont
     * must run before showExit reads mBestFrameSizeScreen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAudioGameSound = AudioGameSound()
        mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic
        // Topic mode plays on the unknown cards with the music off and the outer frame gone; the
        // normal mode uses all the data and starts the music.
        if (mIsPlayGameOnTopic) {
            mDataList = ArrayList()
            mDataList = mTopicVocabularyViewModel.arrDataUnKnownCard
            mBinding.rlOuter.visibility = View.GONE
            mIsAudioEnabled = false
        } else {
            mDataList = ArrayList()
            mDataList = mTopicVocabularyViewModel.arrAllData

            //set background
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                val intValue = BackgroundGame.backgroundGameArray.random()
                mBinding.clRoot.setBackgroundResource(intValue)
            }
            mAudioGameSound.initMediaPlayerBackground()
            mAudioGameSound.playAudioBackground()
        }
        mHandler = Handler(Looper.getMainLooper())
        mBinding.tvTitle.text = mTopicVocabularyViewModel.getTopicName()
        setupData()
        initActionMethod()
        setupFont()
        // Ads are requested only when the user has not removed them.
        if (!mIsAdsRemove) {
            initInterstitialAds()
        }
    }

    /**
     * Plays the American recording only if every link down to the file name is present, otherwise
     * nothing plays; playAudioUK does the same with the British file.
     */
    private fun playAudioUS(word: ObjectWordAPI) {
        word.extensionWord?.audios?.enUS?.fileName?.let {
            mPlayAudio.playAudio(fileName = it)
        }
    }

    private fun playAudioUK(word: ObjectWordAPI) {
        word.extensionWord?.audios?.enGB?.fileName?.let {
            mPlayAudio.playAudio(it)
        }
    }

    /**
     * Builds one round and needs at least four entries in mDataList to fill the four choices.
     * Example: with 50 words, the random positions 7, 31, 7, 12 and 44 give choices at 7, 31, 12
     * and 44, because the repeated 7 is skipped.
     */
    fun setupData() {
        // Hides the result panel that setupGame showed for the previous answer.
        mBinding.flCheckedFlGameOne.visibility = View.INVISIBLE
        mIsAnswered = false
        mVocabularyDataGameList = ArrayList()
        val arrPosition = ArrayList<Int>()
        val random = Random()
        while (arrPosition.size < 4) {
            val number = random.nextInt(mDataList.size)
            if (!arrPosition.contains(number)) {
                arrPosition.add(number)
                mVocabularyDataGameList.add(mDataList[number])
            }
        }
        // The answer is drawn from the four choices, so exactly one button position holds it.
        mSelectedData =
            mVocabularyDataGameList.random()
        // A coin flip picks the round type: true shows the picture and hides the speaker, false
        // hides the picture and plays the word's audio.
        if (random.nextBoolean()) {
            // drawable
            mBinding.imgFlGameOne.visibility = View.VISIBLE
            mBinding.btnSpeakerFlGameOne.visibility = View.INVISIBLE
            // Uses the translated prompt when Translator has one and the English text otherwise.
            mBinding.tvFlGameOne.text =
                Translator.getTranslator(FileNameTranslator.WhatDoYouSeeInThePicture.fileName)
                    ?: "What do you see in the picture?"
            // A study type other than the two named ones leaves the image unchanged.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val word = mSelectedData as ObjectWordAPI
                    // Only the first edited image is shown.
                    word.extensionWord?.imageEdited?.get(0)?.let {
                        mSetImageView.setImageView(it, mBinding.imgFlGameOne)
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    val word = mSelectedData as LanguageDatasets
                    word.imageEdited?.get(0)?.let {
                        mSetImageView.setImageView(it, mBinding.imgFlGameOne)
                    }
                }
            }
        } else {
            mBinding.imgFlGameOne.visibility = View.INVISIBLE
            mBinding.btnSpeakerFlGameOne.visibility = View.VISIBLE
            mBinding.tvFlGameOne.text =
                Translator.getTranslator(FileNameTranslator.WhatDoYouHear.fileName) ?: "What do you hear?"

            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val word = mSelectedData as ObjectWordAPI
                    if (mIsAmericanAccent) {
                        playAudioUS(word)
                    } else {
                        playAudioUK(word)
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    val word = mSelectedData as LanguageDatasets
                    // Audio is looked up by the learn code; a missing entry plays nothing.
                    word.audio[mCodeLanguageLearn]?.let {
                        mPlayAudio.playAudio(it)
                    }
                }

            }
            // Shakes the speaker button as the audio starts; the speaker click handler does the
            // same on each replay.
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            mBinding.btnSpeakerFlGameOne.startAnimation(animation)
        }
        // Button labels follow the choice order, so a tap on button n is judged against choice n.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                mBinding.btnOneFlGameOne.text = (mVocabularyDataGameList[0] as ObjectWordAPI).word
                mBinding.btnOneFlGameTwo.text = (mVocabularyDataGameList[1] as ObjectWordAPI).word
                mBinding.btnOneFlGameThree.text = (mVocabularyDataGameList[2] as ObjectWordAPI).word
                mBinding.btnOneFlGameFour.text = (mVocabularyDataGameList[3] as ObjectWordAPI).word
            }

            "LEARN_OTHER_LANGUAGES" -> {
                // Non-English items show their text in the learn language; a missing code gives a
                // null label.
                mBinding.btnOneFlGameOne.text = (mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnOneFlGameTwo.text = (mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnOneFlGameThree.text = (mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnOneFlGameFour.text = (mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageLearn]
            }
        }
    }

    /**
     * Sound button look: full opacity when the music is on, dimmed to 0.4 with the off overlay
     * shown when muted.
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

    private fun initActionMethod() {
        mBinding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }
        // Draws the starting sound state, which is muted from the start in topic mode.
        setDrawableAutoPlay(mIsAudioEnabled)
        // Toggling only pauses or resumes the player; it does not create one.
        mBinding.flSound.setOnClickListener {
            mIsAudioEnabled = !mIsAudioEnabled
            setDrawableAutoPlay(mIsAudioEnabled)
            if (mIsAudioEnabled) {
                mAudioGameSound.resumeAudioBackground()
            } else {
                mAudioGameSound.pauseAudioBackground()
            }
        }
        // Each answer button compares its choice with the answer by equals, so an item equal to
        // the answer also counts as right.
        mBinding.btnOneFlGameOne.setOnClickListener {
            if (mVocabularyDataGameList[0] == mSelectedData) {
                setupGame(true)
            } else {
                setupGame(false)
            }
        }
        mBinding.btnOneFlGameTwo.setOnClickListener {
            if (mVocabularyDataGameList[1] == mSelectedData) {
                setupGame(true)
            } else {
                setupGame(false)
            }
        }
        mBinding.btnOneFlGameThree.setOnClickListener {
            if (mVocabularyDataGameList[2] == mSelectedData) {
                setupGame(true)
            } else {
                setupGame(false)
            }
        }
        mBinding.btnOneFlGameFour.setOnClickListener {
            if (mVocabularyDataGameList[3] == mSelectedData) {
                setupGame(true)
            } else {
                setupGame(false)
            }
        }

        // Replays the answer's audio on demand, using the same accent and language rules as
        // setupData.
        mBinding.btnSpeakerFlGameOne.setOnClickListener {
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val word = mSelectedData as ObjectWordAPI
                    if (mIsAmericanAccent) {
                        playAudioUS(word)
                    } else {
                        playAudioUK(word)
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    val word = mSelectedData as LanguageDatasets
                    word.audio[mCodeLanguageLearn]?.let {
                        mPlayAudio.playAudio(it)
                    }
                }
            }

            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            mBinding.btnSpeakerFlGameOne.startAnimation(animation)
        }
    }

    /**
     * Shows the result of one tap: it reveals the answer's two translations and updates the
     * counters, the view model progress, the animation and the sound, then queues the next round
     * and checks for the end of the game.
     */
    private fun setupGame(chooseRight: Boolean) {
        if (mIsAnswered) return
        mIsAnswered = true
        mBinding.flCheckedFlGameOne.visibility = View.VISIBLE
        // English words take their translations from extensionWord; without it, the previous texts
        // stay.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val word = mSelectedData as ObjectWordAPI
                word.extensionWord?.translate?.let {
                    mBinding.tvTitleSubFlGameOne.text = it[mCodeLanguageLearn]
                    mBinding.tvSubFlGameOne.text = it[mCodeLanguageSpeak]
                }
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val word = mSelectedData as LanguageDatasets
                mBinding.tvTitleSubFlGameOne.text = word.translate[mCodeLanguageLearn]
                mBinding.tvSubFlGameOne.text = word.translate[mCodeLanguageSpeak]
            }
        }

        // Example: the 7th right answer sets the progress to 7 * 100 / 30 = 23 by integer
        // division, and the page text to 7 / 30.
        if (chooseRight) {
            mUserChooseRightQuestion++
            mBinding.progressbar.progress = (mUserChooseRightQuestion * 100 / mTotalQuestion)
            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
            // A right answer adds 2 to the view model's game progress, and a wrong one removes 1.
            mTopicVocabularyViewModel.increaseProgressSeekBarGame(2)
            mBinding.lottieAnimationView.setAnimation(R.raw.check_done)
            mBinding.lottieAnimationView.playAnimation()
            vibratePhone()
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
        } else {
            mUserChooseWrongQuestion--
            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
            mBinding.imgHeart.pulseHeart()
            mBinding.tvUserChooseWrongQuestion.pulseHeart()

            mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1)
            mBinding.lottieAnimationView.setAnimation(R.raw.error)
            mBinding.lottieAnimationView.playAnimation()
            // A wrong answer loads the answer's first picture into imgFlGameOne.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val word = mSelectedData as ObjectWordAPI
                    word.extensionWord?.imageEdited?.get(0)?.let {
                        mSetImageView.setImageView(it, mBinding.imgFlGameOne)
                    }
                }

                "LEARN_OTHER_LANGUAGES" -> {
                    val word = mSelectedData as LanguageDatasets
                    word.imageEdited?.get(0)?.let {
                        mSetImageView.setImageView(it, mBinding.imgFlGameOne)
                    }
                }
            }
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
        }
        // The next round is built 2000 ms later on the main thread, whatever checkSuccess decides.
        mHandler.postDelayed({
            setupData()
        }, 2000)
        checkSuccess()
    }

    /**
     * Ends the game on the counts that setupGame has just updated: exactly 30 right answers wins,
     * otherwise exactly 0 lives loses; both dialogs offer to restart or quit.
     */
    private fun checkSuccess() {
        if (mUserChooseRightQuestion == 30) {
            // Confetti in three colours from an emitter that reaches 50 px past each side of the
            // view and sits 50 px above it, streaming 300 particles per second for 1500 ms.
            val party = mBinding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA).setDirection(0.0, 359.0)
                .setSpeed(1f, 5f).setFadeOutEnabled(true).setTimeToLive(1500L)
                .addShapes(Shape.Square, Shape.Circle).addSizes(Size(12))
                .setPosition(-50f, mBinding.viewKonfetti.width + 50f, -50f, -50f)
            party.streamFor(300, 1500L)
            // The win dialog and sound come 3000 ms later, after the 1500 ms confetti stream has
            // ended.
            mHandler.postDelayed({
                Dialoger(context!!, 0).setTitle("Congratulations").setDescription("You earn rewards :)")
                    .setButtonText("Next level").setGifDrawable(
                        CongratulationsGif.iconCongratulationsGifArray.random()
                    ).setButtonQuickOnClickListener {
                        // Quitting removes this fragment from the activity's fragment manager with
                        // slide and fade animations, then releases the background music.
                        if (activity != null) {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this)
                                .commit()
                        }
                        mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                    }.setButtonRestartOnClickListener {
                        // Restart puts both counters back to their starting values of 0 right
                        // answers and 10 lives, and deals a fresh round.
                        mUserChooseRightQuestion = 0
                        mUserChooseWrongQuestion = 10
                        mBinding.progressbar.progress = 0
                        mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                        mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
                        setupData()
                    }.show()
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
            }, 3000)
        } else if (mUserChooseWrongQuestion == 0) {
            // The lose dialog appears at once, without confetti or delay.
            Dialoger(context!!, 0).setTitle("You Lose").setDescription("wanna try again? :D")
                .setGifDrawable(R.drawable.gif_try_again).setButtonQuickOnClickListener {
                    if (activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this)
                            .commit()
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

    /**
     * Vibrates once for 100 ms at the default amplitude; the cast expects the vibrator service to
     * be present.
     */
    private fun Fragment.vibratePhone() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * Size formula: font size preference × factor × frame size. Example: with a preference of 20
     * and a frame size of 1000, labels get 20 × 0.0004 × 1000 = 8 sp and buttons get 20 × 0.0003 ×
     * 1000 = 6 sp.
     */
    private fun setupFont() {
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        mBinding.tvFlGameOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.tvTitleSubFlGameOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.tvSubFlGameOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.tvPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.tvUserChooseWrongQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontBig * mBestFrameSizeScreen))
        mBinding.btnOneFlGameOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontMedium * mBestFrameSizeScreen))
        mBinding.btnOneFlGameTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontMedium * mBestFrameSizeScreen))
        mBinding.btnOneFlGameThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontMedium * mBestFrameSizeScreen))
        mBinding.btnOneFlGameFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFontSize * mFontMedium * mBestFrameSizeScreen))

        // mFontStyle indexes the list from ModelFont.modes; its raw resource id is loaded as
        // the typeface shared by all the styled views.
        val typefaceFont = mModelFont[mFontStyle].raw
        val typeface = ResourcesCompat.getFont(requireContext(), typefaceFont)
        mBinding.tvFlGameOne.typeface = typeface
        mBinding.tvTitleSubFlGameOne.typeface = typeface
        mBinding.tvSubFlGameOne.typeface = typeface
        mBinding.tvPage.typeface = typeface
        mBinding.tvUserChooseWrongQuestion.typeface = typeface
        mBinding.btnOneFlGameOne.typeface = typeface
        mBinding.btnOneFlGameTwo.typeface = typeface
        mBinding.btnOneFlGameThree.typeface = typeface
        mBinding.btnOneFlGameFour.typeface = typeface

        // One text colour preference applies to every label and button.
        mBinding.tvFlGameOne.setTextColor(mTextColor)
        mBinding.tvTitleSubFlGameOne.setTextColor(mTextColor)
        mBinding.tvSubFlGameOne.setTextColor(mTextColor)
        mBinding.tvPage.setTextColor(mTextColor)
        mBinding.tvUserChooseWrongQuestion.setTextColor(mTextColor)
        mBinding.btnOneFlGameOne.setTextColor(mTextColor)
        mBinding.btnOneFlGameTwo.setTextColor(mTextColor)
        mBinding.btnOneFlGameThree.setTextColor(mTextColor)
        mBinding.btnOneFlGameFour.setTextColor(mTextColor)
    }

    /**
     * Bottom sheet to confirm an exit: Continue only closes it, while Exit removes the fragment,
     * releases the music and asks the host to offer a rating.
     */
    private fun showExit() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogExitBinding = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        // The title and button texts are replaced only when a translation exists; otherwise the
        // layout's own texts remain.
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            dialogExitBinding.tvTitle.text = it
        }
        dialogExitBinding.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            dialogExitBinding.btnContinue.text = it
        }
        dialogExitBinding.btnExit.setOnClickListener {
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this).commit()
            }
            bottomSheetDialog.dismiss()
            // Music is started only outside topic mode, so only then is it released here.
            if (!mIsPlayGameOnTopic) {
                mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }
            mOnRateApp?.onRateApp()
        }
        //font
        dialogExitBinding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (mFontSize * mFontBig * mBestFrameSizeScreen)
        )
        dialogExitBinding.btnContinue.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (mFontSize * mFontBig * mBestFrameSizeScreen)
        )
        dialogExitBinding.btnExit.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (mFontSize * mFontBig * mBestFrameSizeScreen)
        )

        // Applies the same typeface and colour rules as setupFont, so the sheet matches the game
        // screen.
        val typefaceFont = mModelFont[mFontStyle].raw
        val typeface = ResourcesCompat.getFont(requireContext(), typefaceFont)
        dialogExitBinding.tvTitle.typeface = typeface
        dialogExitBinding.btnContinue.typeface = typeface
        dialogExitBinding.btnExit.typeface = typeface

        dialogExitBinding.tvTitle.setTextColor(mTextColor)
        dialogExitBinding.btnContinue.setTextColor(mTextColor)
        dialogExitBinding.btnExit.setTextColor(mTextColor)

        // Being cancelable lets a back press or a tap outside close the sheet, just as Continue
        // does.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(dialogExitBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Initialises Mobile Ads with the test device ids from AdsSetting in test mode and with an
     * empty configuration otherwise, then loads one interstitial.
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

        val adRequest =
            AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load is only logged with its domain, code and message, and the game
                // goes on without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is shown the moment loading ends if the fragment is still attached,
                    // and the full-screen callback set after it takes no action.
                    if (!isAdded) return
                    interstitialAd.show(requireActivity())
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                        }

                        override fun onAdShowedFullScreenContent() {

                        }
                    }
                }
            },
        )
    }

    companion object {
        /**
         * Creates the fragment without arguments; all its data comes from the activity-scoped view
         * model and AppPreferences.
         */
        fun newInstance(): RevealGameFragment {
            return RevealGameFragment()
        }
    }
}
