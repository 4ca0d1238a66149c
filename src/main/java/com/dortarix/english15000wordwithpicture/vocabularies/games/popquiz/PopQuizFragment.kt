/*
 * Runs a picture quiz: four random vocabulary entries become the answer buttons, and one of them,
 * chosen at random, supplies the image the player must match. The activity-scoped
 * TopicVocabularyViewModel supplies the data, and AppPreferences.typeOfDataTypeStudy decides
 * whether entries are cast to ObjectWordAPI or LanguageDatasets and which text they show.
 * onViewCreated sets things up in a fixed order: audio, mode selection, a per-second timer on a
 * background HandlerThread (free play only), setupData, click handlers, fonts, then ads. Each
 * click updates the counters and a score that cannot go below zero, and a right answer schedules
 * the next round on the main handler after three seconds. The finish button opens a results dialog
 * that leads to an exit sheet, which removes the fragment and asks the host to show its rating
 * prompt.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.popquiz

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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentAlertGamePointBinding
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding.FragmentPopQuizOfModulePopQuizBinding as FragmentPopQuizBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background.BackgroundGame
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
import java.util.Locale
import kotlin.math.max
import kotlin.properties.Delegates

/**
 * Built through newInstance with no arguments, so every input comes from the shared view model and
 * from preference values read when the fragment is constructed.
 */
class PopQuizFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements OnRateApp; while it stays null, the
     * exit button's rating request is skipped.
     */
    private var mOnRateApp: OnRateApp? = null
    private lateinit var mBinding: FragmentPopQuizBinding

    /**
     * Main-thread handler that delays the next round after a right answer; onDestroy clears
     * everything still pending on it.
     */
    private lateinit var mHandler: Handler
    /**
     * Runs mStatusChecker on mHandlerThread and is created only in free play, so topic mode must
     * never touch it or the thread, both lateinit.
     */
    private lateinit var mBackgroundHandler: Handler
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mAudioGameSound: AudioGameSound

    /**
     * Pool each round draws from: the unknown cards in topic mode, all data otherwise. Its
     * elements are ObjectWordAPI or LanguageDatasets, matching the study type, and it needs at
     * least four entries.
     */
    private lateinit var mDataList: ArrayList<Any>
    /**
     * The current round's four options; index 0 to 3 maps to buttons A to D and to mark views A to
     * D.
     */
    private lateinit var mVocabularyDataGameList: ArrayList<Any>
    /**
     * The entry whose image is shown; a click is right when that button's entry equals this one.
     */
    private lateinit var mSelectedData: Any

    /**
     * Holds elapsed milliseconds, not seconds: each tick adds 1000, and showGamePoints converts it
     * back to minutes and seconds.
     */
    private var mSecondsLeft = 0L
    /**
     * A right answer adds this amount; a wrong one subtracts half of it, 30, by integer division.
     */
    private var mPointsPerRight = 60
    /**
     * Running score. Every change passes through sumMax, so it never drops below zero.
     */
    private var mCurrentPoint = 0
    private var mCorrectAnswer = 0
    private var mInCorrectAnswer = 0
    private var mNumberQuestionsUserDidPlay = 0
    private var mNumberQuestionsPlay = 1
    private var mIsNextRoundPending = false

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onViewCreated assigns
     * it.
     */
    private var mIsPlayGameOnTopic by Delegates.notNull<Boolean>()
    /**
     * Set to false in topic mode; it decides whether resume, pause and release touch the
     * background music.
     */
    private var mIsAudioEnabled = true
    /**
     * activityViewModels scopes this to the hosting activity, so the activity and any fragment
     * requesting it the same way share the data lists and game progress.
     */
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    /**
     * Both codes are read once at construction. mCodeLanguageLearn picks the text shown on the
     * buttons, and mCodeLanguageSpeak picks the translation revealed in parentheses after a click.
     */
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn

    private val mModelFont = ModelFont.modes
    private val mFontStyle = AppPreferences.fontStyle
    private val mFontSize = AppPreferences.fontSize
    private val mTextColor = AppPreferences.textColor

    /**
     * Text size in sp is mFontSize times this factor times mBestFrameSizeScreen. For example, 50 ×
     * 0.0004 × 1000 gives 20 sp, and the same inputs with mFontMedium give 15 sp.
     */
    private val mFontBig = 0.0004f
    private val mFontMedium = 0.0003f
    /**
     * Assigned in setUpFont. Both dialogs read it later, so neither may open before setUpFont has
     * run.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    /**
     * When non-null, this stored wallpaper replaces the random background from BackgroundGame in
     * free play.
     */
    private val mImageBackground = AppPreferences.imageBackground

    /**
     * Read once at construction; when true, neither banner nor interstitial is requested.
     */
    private val mIsAdsRemove = AdsPreferences.isAdsRemove()

    // Counts elapsed play time once per second and shows it in the toolbar
    private var mStatusChecker: Runnable? = object : Runnable {
        @SuppressLint("DefaultLocale", "SetTextI18n")
        override fun run() {
            // The finally block re-posts the tick even if formatting or setting the text throws,
            // so the clock keeps running until stopRepeatingTask removes the callbacks.
            try {
                mSecondsLeft += 1000
                // For example, after 125 ticks mSecondsLeft is 125000, which gives 2 minutes and 5
                // seconds and shows as 02:05.
                val minutes = (mSecondsLeft / 1000) / 60
                val seconds = ((mSecondsLeft / 1000) % 60).toInt()

                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                mBinding.includeToolBarGame.tvTimer.post { mBinding.includeToolBarGame.tvTimer.text = timeFormatted }
            } finally {
                mBackgroundHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The timer is stopped only in free play, because only that mode created the thread and
     * background handler. The music is released only when the audio flag is still set.
     */
    override fun onDestroy() {
        if (!mIsPlayGameOnTopic) {
            stopRepeatingTask()
        }
        if (mIsAudioEnabled) {
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }
        // Dropping every pending main-handler message cancels a next round still waiting, so
        // setupData cannot run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The background music follows the fragment's visibility, resuming here and pausing in
     * onPause, but only while audio is enabled.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent and kept in mBinding; every method that touches
        // views uses it afterwards.
        mBinding = FragmentPopQuizBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Music is created and started before the mode check; after that, mIsAudioEnabled decides
        // whether the lifecycle callbacks touch it.
        mAudioGameSound = AudioGameSound()
        mAudioGameSound.initMediaPlayerBackground()
        mAudioGameSound.playAudioBackground()

        mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic
        // Topic mode quizzes only the unknown cards, hides the toolbar with timer, score and
        // finish button, and turns off audio handling. Free play uses all data, sets a background
        // and starts the clock.
        if (mIsPlayGameOnTopic) {
            mDataList = ArrayList()
            mDataList = mTopicVocabularyViewModel.arrDataUnKnownCard
            mBinding.includeToolBarGame.root.visibility = View.GONE
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            mIsAudioEnabled = false
        } else {
            mDataList = ArrayList()
            mDataList = mTopicVocabularyViewModel.arrAllData
            // A stored wallpaper takes priority; otherwise a random resource from
            // BackgroundGame.backgroundGameArray colors the root layout.
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                mBinding.clRoot.setBackgroundResource(BackgroundGame.backgroundGameArray.random())
            }
            // The thread must be started before the Handler is built, because its looper exists
            // only after start.
            mHandlerThread = HandlerThread("BackgroundWorker")
            mHandlerThread.start()
            mBackgroundHandler = Handler(mHandlerThread.looper)
            startRepeatingTask()
        }
        // This handler must exist before any click can reach checkForSuccess, which posts to it.
        mHandler = Handler(Looper.getMainLooper())

        // The order matters. setupData fills the lists the click listeners read, and setUpFont
        // assigns mBestFrameSizeScreen, which the dialogs need later.
        setupData()
        initActionMethod()
        setUpFont()

        if (!mIsAdsRemove) {
            initBannerAds()
            initInterstitialAds()
        }
    }

    /**
     * Builds one round: it draws four distinct indexes from mDataList, keeps their entries in draw
     * order as options A to D, picks one as the answer, then sets the image, the button labels and
     * the instruction, and clears the marks. The draw loop ends only once four distinct indexes
     * have been found.
     */
    private fun setupData() {
        mVocabularyDataGameList = ArrayList()
        mIsNextRoundPending = false

        // Indexes already drawn are rejected, so the same entry never appears on two buttons in
        // one round.
        val set = mutableListOf<Int>()
        val random = java.util.Random()
        while (set.size < 4) {
            val randomIndex = random.nextInt(mDataList.size)
            if (!set.contains(randomIndex)) {
                set.add(randomIndex)
                mVocabularyDataGameList.add(mDataList[randomIndex])
            }
        }

        // The answer is always taken from the four options, so at least one button matches it.
        mSelectedData = mVocabularyDataGameList.random()

        // Each translated label falls back to English text when the translator returns null.
        val questions = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val lookAtThePicturesAndChooseTheCorrectWords = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"
        // The study type decides how entries are cast and what they display. Any other value
        // leaves the previous image and button labels in place.
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                // Only the first edited image is used. When it is null, the image view keeps
                // whatever it showed before.
                val image = (mSelectedData as ObjectWordAPI).extensionWord?.imageEdited?.get(0)
                image?.let {
                    SetImageView.sharedInstance.setImageView(it, mBinding.imageViewData)
                }

                mBinding.btnA.text = (mVocabularyDataGameList[0] as ObjectWordAPI).word
                mBinding.btnB.text = (mVocabularyDataGameList[1] as ObjectWordAPI).word
                mBinding.btnC.text = (mVocabularyDataGameList[2] as ObjectWordAPI).word
                mBinding.btnD.text = (mVocabularyDataGameList[3] as ObjectWordAPI).word
            }
            "LEARN_OTHER_LANGUAGES" -> {
                val image = (mSelectedData as LanguageDatasets).imageEdited?.get(0)
                image?.let {
                    SetImageView.sharedInstance.setImageView(it, mBinding.imageViewData)
                }

                // Each button shows the translation under the learning-language code; a missing
                // key yields null, which sets the label to null.
                mBinding.btnA.text = (mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnB.text = (mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnC.text = (mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageLearn]
                mBinding.btnD.text = (mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageLearn]

            }
        }

        mBinding.tvMethodToPlayLabel.text =
            "$questions $mNumberQuestionsUserDidPlay : $mNumberQuestionsPlay $lookAtThePicturesAndChooseTheCorrectWords"

        // Clears the right and wrong marks left by the previous round's clicks.
        mBinding.isCorrectImageViewA.setBackgroundResource(android.R.color.transparent)
        mBinding.isCorrectImageViewB.setBackgroundResource(android.R.color.transparent)
        mBinding.isCorrectImageViewC.setBackgroundResource(android.R.color.transparent)
        mBinding.isCorrectImageViewD.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Applies the preferred size (big factor), font style and text color to the toolbar score, the
     * instruction label and the four answer buttons.
     */
    private fun setUpFont() {
        // Stored in a field so showGamePoints and showExit can reuse it.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        mBinding.includeToolBarGame.tvPointGame.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        mBinding.tvMethodToPlayLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        mBinding.btnA.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.btnB.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.btnC.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.btnD.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        // mFontStyle indexes the list returned by ModelFont.modes, and that entry's raw
        // resource id is loaded as the typeface.
        val typeface = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        mBinding.tvMethodToPlayLabel.typeface = typeface

        mBinding.btnA.typeface = typeface
        mBinding.btnB.typeface = typeface
        mBinding.btnC.typeface = typeface
        mBinding.btnD.typeface = typeface

        mBinding.includeToolBarGame.tvPointGame.typeface = typeface

        mBinding.tvMethodToPlayLabel.setTextColor(mTextColor)

        mBinding.btnA.setTextColor(mTextColor)
        mBinding.btnB.setTextColor(mTextColor)
        mBinding.btnC.setTextColor(mTextColor)
        mBinding.btnD.setTextColor(mTextColor)

        mBinding.includeToolBarGame.tvPointGame.setTextColor(mTextColor)
    }

    /**
     * Counts the toolbar score text from minValue to maxValue over five seconds; for example, 60
     * to 120 passes through the integers in between as frames update.
     */
    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        val animator = ValueAnimator.ofInt(minValue, maxValue)
        animator.duration = 5000
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue.toString()
            mBinding.includeToolBarGame.tvPointGame.text = value
        }
        animator.start()
    }

    /**
     * The first tick runs directly on the calling thread, so the clock shows 00:01 at once; each
     * tick then re-posts itself on mBackgroundHandler one second later.
     */
    private fun startRepeatingTask() {
        mStatusChecker?.run()
    }

    /**
     * Quits the looper and drops pending ticks. It depends on the thread and handler that only
     * free play creates.
     */
    private fun stopRepeatingTask() {
        mHandlerThread.quit()
        mBackgroundHandler.removeCallbacksAndMessages(null)
        mBackgroundHandler.removeCallbacks(mStatusChecker!!)
    }

    /**
     * Adds a change to the score and clamps at zero: sumMax(60, 60) is 120, and sumMax(20, -30) is
     * 0 rather than -10.
     */
    private fun sumMax(a: Int, b: Int): Int {
        return max((a + b), 0)
    }

    /**
     * Starts the next round three seconds after a right answer, which leaves time to see the mark
     * and the revealed translation.
     */
    private fun checkForSuccess() {
        mIsNextRoundPending = true
        mHandler.postDelayed({ setupData() }, 3000L)
    }

    /**
     * Wires the finish button and the four answer buttons. Each answer listener follows the same
     * steps for its index: compare its entry with mSelectedData, play a sound and set the mark,
     * update counters and score, adjust topic progress, then reveal the translation on that
     * button.
     */
    private fun initActionMethod() {
        mBinding.includeToolBarGame.btnFinnishGame.setOnClickListener {
            it.pulse()
            showGamePoints()
        }

        // Button A checks option index 0 and mark view A; buttons B, C and D repeat this body for
        // indexes 1, 2 and 3.
        mBinding.btnA.setOnClickListener {
            it.pulse()
            if (mIsNextRoundPending && mVocabularyDataGameList[0] == mSelectedData) return@setOnClickListener

            if (mVocabularyDataGameList[0] == mSelectedData) {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
                mBinding.isCorrectImageViewA.setBackgroundResource(R.drawable.icon_correct)

                mCorrectAnswer += 1

                // The animation starts from the old score, so it must run before mCurrentPoint is
                // overwritten on the next line.
                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, mPointsPerRight))
                mCurrentPoint = sumMax(mCurrentPoint, mPointsPerRight)
                checkForSuccess()

                if (mIsPlayGameOnTopic) {
                    // In topic mode a right answer raises the shared game progress by 2, and a
                    // wrong one lowers it by 1.
                    mTopicVocabularyViewModel.increaseProgressSeekBarGame(2L)
                }

            } else {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
                mBinding.isCorrectImageViewA.setBackgroundResource(R.drawable.icon_incorrect)

                mInCorrectAnswer += 1

                // A wrong answer costs half the reward: from 50 points, sumMax(50, -30) leaves 20.
                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, -mPointsPerRight / 2))
                mCurrentPoint = sumMax(mCurrentPoint, -mPointsPerRight / 2)

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1L)
                }
            }
            // After any click, right or wrong, the label gains the speak-language translation in
            // parentheses when the entry has a translation under the learning code, and a missing
            // speak translation leaves empty parentheses. setupData restores plain labels in the
            // next round.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    if ((mVocabularyDataGameList[0] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageLearn) != null) {
                        mBinding.btnA.text = StringBuilder()
                            .append((mVocabularyDataGameList[0] as ObjectWordAPI).word)
                            .append(" (")
                            .append((mVocabularyDataGameList[0] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageSpeak) ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnA.text = (mVocabularyDataGameList[0] as ObjectWordAPI).word
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    // For LanguageDatasets, the extended label is the learning-language text
                    // followed by the speak-language text in parentheses.
                    if ((mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageLearn] != null) {
                        mBinding.btnA.text = StringBuilder()
                            .append((mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageLearn])
                            .append(" (")
                            .append((mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageSpeak] ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnA.text = (mVocabularyDataGameList[0] as LanguageDatasets).translate[mCodeLanguageLearn]
                    }
                }
            }
        }

        // Same flow as button A, using option index 1 and mark view B.
        mBinding.btnB.setOnClickListener {
            it.pulse()
            if (mIsNextRoundPending && mVocabularyDataGameList[1] == mSelectedData) return@setOnClickListener

            if (mVocabularyDataGameList[1] == mSelectedData) {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
                mBinding.isCorrectImageViewB.setBackgroundResource(R.drawable.icon_correct)

                mCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, mPointsPerRight))
                mCurrentPoint = sumMax(mCurrentPoint, mPointsPerRight)
                checkForSuccess()

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.increaseProgressSeekBarGame(2L)
                }
            } else {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
                mBinding.isCorrectImageViewB.setBackgroundResource(R.drawable.icon_incorrect)

                mInCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, -mPointsPerRight / 2))
                mCurrentPoint = sumMax(mCurrentPoint, -mPointsPerRight / 2)

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1L)
                }
            }
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    if ((mVocabularyDataGameList[1] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageLearn) != null) {
                        mBinding.btnB.text = StringBuilder()
                            .append((mVocabularyDataGameList[1] as ObjectWordAPI).word)
                            .append(" (")
                            .append((mVocabularyDataGameList[1] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageSpeak) ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnB.text = (mVocabularyDataGameList[1] as ObjectWordAPI).word
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    if ((mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageLearn] != null) {
                        mBinding.btnB.text = StringBuilder()
                            .append((mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageLearn])
                            .append(" (")
                            .append((mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageSpeak] ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnB.text = (mVocabularyDataGameList[1] as LanguageDatasets).translate[mCodeLanguageLearn]
                    }
                }
            }
        }

        // Same flow as button A, using option index 2 and mark view C.
        mBinding.btnC.setOnClickListener {
            it.pulse()
            if (mIsNextRoundPending && mVocabularyDataGameList[2] == mSelectedData) return@setOnClickListener

            if (mVocabularyDataGameList[2] == mSelectedData) {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
                mBinding.isCorrectImageViewC.setBackgroundResource(R.drawable.icon_correct)

                mCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, mPointsPerRight))
                mCurrentPoint = sumMax(mCurrentPoint, mPointsPerRight)
                checkForSuccess()

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.increaseProgressSeekBarGame(2L)
                }
            } else {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
                mBinding.isCorrectImageViewC.setBackgroundResource(R.drawable.icon_incorrect)

                mInCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, -mPointsPerRight / 2))
                mCurrentPoint = sumMax(mCurrentPoint, -mPointsPerRight / 2)

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1L)
                }
            }
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    if ((mVocabularyDataGameList[2] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageLearn) != null) {
                        mBinding.btnC.text = StringBuilder()
                            .append((mVocabularyDataGameList[2] as ObjectWordAPI).word)
                            .append(" (")
                            .append((mVocabularyDataGameList[2] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageSpeak) ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnC.text = (mVocabularyDataGameList[2] as ObjectWordAPI).word
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    if ((mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageLearn] != null) {
                        mBinding.btnC.text = StringBuilder()
                            .append((mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageLearn])
                            .append(" (")
                            .append((mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageSpeak] ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnC.text = (mVocabularyDataGameList[2] as LanguageDatasets).translate[mCodeLanguageLearn]
                    }
                }

            }
        }

        // Same flow as button A, using option index 3 and mark view D.
        mBinding.btnD.setOnClickListener {
            it.pulse()
            if (mIsNextRoundPending && mVocabularyDataGameList[3] == mSelectedData) return@setOnClickListener

            if (mVocabularyDataGameList[3] == mSelectedData) {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)
                mBinding.isCorrectImageViewD.setBackgroundResource(R.drawable.icon_correct)

                mCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, mPointsPerRight))
                mCurrentPoint = sumMax(mCurrentPoint, mPointsPerRight)
                checkForSuccess()

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.increaseProgressSeekBarGame(2L)
                }
            } else {
                mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)
                mBinding.isCorrectImageViewD.setBackgroundResource(R.drawable.icon_incorrect)

                mInCorrectAnswer += 1

                startCountAnimation(mCurrentPoint, sumMax(mCurrentPoint, -mPointsPerRight / 2))
                mCurrentPoint = sumMax(mCurrentPoint, -mPointsPerRight / 2)

                if (mIsPlayGameOnTopic) {
                    mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1L)
                }
            }
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    if ((mVocabularyDataGameList[3] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageLearn) != null) {
                        mBinding.btnD.text = StringBuilder()
                            .append((mVocabularyDataGameList[3] as ObjectWordAPI).word)
                            .append(" (")
                            .append((mVocabularyDataGameList[3] as ObjectWordAPI).extensionWord?.translate?.get(mCodeLanguageSpeak) ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnD.text = (mVocabularyDataGameList[3] as ObjectWordAPI).word
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    if ((mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageLearn] != null) {
                        mBinding.btnD.text = StringBuilder()
                            .append((mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageLearn])
                            .append(" (")
                            .append((mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageSpeak] ?: "")
                            .append(")")
                            .toString()
                    } else {
                        mBinding.btnD.text = (mVocabularyDataGameList[3] as LanguageDatasets).translate[mCodeLanguageLearn]
                    }
                }
            }
        }
    }

    /**
     * Shows the results: elapsed time, score, and right and wrong counts, sized with the medium
     * factor and styled like the game text. Every call builds a new Dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun showGamePoints() {
        val dialog = Dialog(requireContext())
        val view = FragmentAlertGamePointBinding.inflate(LayoutInflater.from(requireContext()))

        // Uses the same mm:ss conversion as the timer tick, reading the milliseconds stored in
        // mSecondsLeft.
        val minutes = ((mSecondsLeft / 1000) / 60).toInt()
        val seconds = ((mSecondsLeft / 1000) % 60).toInt()
        val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        view.timeNumberTextView.text = timeFormatted
        view.pointNumberTextView.text = mCurrentPoint.toString()

        view.correctNumberTextView.text = mCorrectAnswer.toString()
        view.inCorrectNumberTextView.text = mInCorrectAnswer.toString()

        // Share opens a chooser for a plain-text send intent; the rate, more-apps and store
        // buttons each open the same store page with ACTION_VIEW.
        view.shareButton.setOnClickListener {
            it.pulse()
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "Share To:"))
        }

        view.rateButton.setOnClickListener {
            it.pulse()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")))
        }

        view.moreAppButton.setOnClickListener {
            it.pulse()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")))
        }

        view.storeButton.setOnClickListener {
            it.pulse()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")))
        }

        // Finish closes this dialog before opening the exit sheet, so only one of the two is on
        // screen.
        view.finishButton.setOnClickListener {
            it.pulse()
            dialog.dismiss()
            showExit()
        }

        view.timeNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        view.pointNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        view.correctNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        view.inCorrectNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)

        val typeface = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        view.timeNumberTextView.typeface = typeface
        view.pointNumberTextView.typeface = typeface
        view.correctNumberTextView.typeface = typeface
        view.inCorrectNumberTextView.typeface = typeface

        view.timeNumberTextView.setTextColor(mTextColor)
        view.pointNumberTextView.setTextColor(mTextColor)
        view.correctNumberTextView.setTextColor(mTextColor)
        view.inCorrectNumberTextView.setTextColor(mTextColor)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(view.root)
        dialog.show()
    }

    /**
     * Bottom sheet offering to continue or exit. Its title and continue text use translations when
     * the translator returns one, and the layout's own text otherwise.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(requireContext())
        val view = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            view.tvTitle.text = it
        }

        // Continue only closes the sheet; the game and its timer keep running.
        view.btnContinue.setOnClickListener { dialog.dismiss() }
        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            view.btnContinue.text = it
        }

        view.btnExit.setOnClickListener {
            // The fragment is removed only while it is attached to an activity. The sheet is
            // dismissed afterwards, and the rating prompt is requested only if onAttach stored a
            // listener.
            activity?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this).commit()
            }
            dialog.dismiss()

            //Open rate dialog
            mOnRateApp?.onRateApp()

        }

        // The sheet text uses the big factor, like the game screen.
        view.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        view.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        view.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        val typeface = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        view.tvTitle.typeface = typeface
        view.btnContinue.typeface = typeface
        view.btnExit.typeface = typeface

        view.tvTitle.setTextColor(mTextColor)
        view.btnContinue.setTextColor(mTextColor)
        view.btnExit.setTextColor(mTextColor)

        dialog.setCancelable(true)
        dialog.setContentView(view.root)
        dialog.show()
    }

    //Ads Banner
    private fun initBannerAds() {
        // Both branches initialize MobileAds first; test mode also registers the test device ids
        // from AdsSetting in the request configuration. initInterstitialAds repeats the same
        // setup.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The banner view is built in code and appended to llContentAds before it loads; the empty
        // listener adds no behavior.
        val adView = AdView(requireActivity())
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()

        mBinding.llContentAds.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {}
    }

    //Ads Interstitial
    private fun initInterstitialAds() {
        // Same initialization and request configuration as the banner.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The interstitial is shown as soon as it finishes loading, so it can appear during play.
        // A load failure is only logged with its domain, code and message.
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    //Show Interstitial Ads
                    activity?.let { interstitialAd.show(it) }
                    // The full-screen callback is attached after show and overrides nothing.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {}
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("onAdFailedToLoad", "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}")
                }
            })
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its data comes from the activity's
         * TopicVocabularyViewModel once the view is created.
         */
        fun newInstance(): PopQuizFragment = PopQuizFragment()
    }
}
