/*
 * Runs a picture-guessing vocabulary game in which the player taps the word card that matches a
 * shown image. Words come from the shared TopicVocabularyViewModel: the unknown cards of a topic
 * when the game is launched from a topic, or all data otherwise. Each round, setupData draws
 * distinct random cards, picks one as the target and hands the cards to MonsterVocabGameAdapter.
 * The adapter reports taps back through onItemClickListener, which scores the tap and then calls
 * checkSuccess. All delayed work runs on one main-thread Handler that is cleared in onDestroy, and
 * background music is driven through AudioGameSound across the lifecycle callbacks.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab

import android.content.Context
import android.graphics.Color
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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentMonstervocabGameBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.TButton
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
import com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab.adapters.MonsterVocabGameAdapter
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
 * Hosts the game screen and receives card taps from MonsterVocabGameAdapter. The two counters, the
 * current card lists and the target card are shared by setupData, onItemClickListener and
 * checkSuccess, and only those three methods change them.
 */
class MonsterVocabGameFragment : Fragment(), MonsterVocabGameAdapter.ItemClickListener {
    private lateinit var mBinding: FragmentMonstervocabGameBinding
    /**
     * Pool of words for the whole game, filled once in onViewCreated. Items are typed as Any and
     * are later cast to ObjectWordAPI or LanguageDatasets depending on the study type in
     * AppPreferences.
     */
    private lateinit var mDataList: ArrayList<Any>
    /**
     * Cards shown in the current round, rebuilt from scratch on every setupData call and passed to
     * the adapter.
     */
    private lateinit var mDataTempList: ArrayList<Any>
    internal lateinit var mAudioGameSound: AudioGameSound
    private lateinit var mHandler: Handler
    private lateinit var mMonsterVocabGameAdapter: MonsterVocabGameAdapter
    /**
     * Count of correct taps so far. It picks the card-count tier in setupData, drives the progress
     * bar, and reaching 30 triggers the win dialog.
     */
    internal var mUserChooseRightQuestion = 0
    /**
     * Chooses the game mode for the fragment's lifetime: topic games use the topic's unknown
     * cards, update the topic seek bar and run without background music or wallpaper.
     */
    private var mIsPlayGameOnTopic by Delegates.notNull<Boolean>()
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    /**
     * Denominator for the progress bar and the page label. The win check in checkSuccess compares
     * against the literal 30, not this field.
     */
    private var mTotalQuestion = 30
    /**
     * Remaining lives. Each wrong tap takes one, the lose dialog appears when it hits 0, and a
     * restart sets it back to 10.
     */
    internal var mUserChooseWrongQuestion = 10
    /**
     * Whether background music should play. It starts false in topic mode and is flipped by the
     * sound button in setupView, and the lifecycle callbacks only touch the media player while it
     * is true.
     */
    private var mIsAudioEnabled = true
    /**
     * The card whose image is on screen this round. A tapped item counts as right only if it
     * equals this object.
     */
    private lateinit var mSelectedCardModel: Any
    //string localization
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factor used with the saved font size and the screen frame size to get every text size
     * in this screen.
     */
    private var mFontBig = 0.0006f
    private val mFontMedium = 0.0005f
    /**
     * Set in setupFont and read again in showExit, so setupFont must run before the exit sheet is
     * opened.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    //set image background
    private val mImageBackground = AppPreferences.imageBackground
    //OnRateApp
    private var mOnRateApp:OnRateApp? = null
    //Ads
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()

    /**
     * Keeps the host activity as the rate-app callback only when it implements OnRateApp;
     * otherwise the field stays null and the exit button skips the rate request.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    /**
     * Releases the background player only in free-play mode, so a player that was never
     * started in topic mode is not released here.
     */
    override fun onDestroy() {
        if (!mIsPlayGameOnTopic) {
            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
        }
        // Passing null drops every pending callback, so a queued setupData or win dialog cannot
        // run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Restarts the background track when the fragment returns to the foreground, but only if the
     * user has not muted it.
     */
    override fun onResume() {
        if (mIsAudioEnabled) {
            mAudioGameSound.resumeAudioBackground()
        }
        super.onResume()
    }

    /**
     * Pauses the background track when the fragment leaves the foreground, mirroring onResume.
     */
    override fun onPause() {
        if (mIsAudioEnabled) {
            mAudioGameSound.pauseAudioBackground()
        }
        super.onPause()
    }

    companion object {
        fun newInstance(): MonsterVocabGameFragment {
            return MonsterVocabGameFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMonstervocabGameBinding.inflate(inflater)
        // Inflate the layout for this fragment
        return mBinding.root
    }

    /**
     * Wires the game in a fixed order: the mode and data first, then the handler, the adapter, the
     * views and the first round. setupView needs the adapter, and setupData needs both the data
     * list and the handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set data
        mAudioGameSound = AudioGameSound()
        // The mode comes from the activity-scoped view model, so it reflects whatever the
        // launching screen stored there.
        mIsPlayGameOnTopic = mTopicVocabularyViewModel.isPlayGameOnTopic()
        if (mIsPlayGameOnTopic) {
            mDataList = ArrayList()
            // Topic mode replaces the empty list with the topic's unknown cards and hides rlOuter.
            mDataList = mTopicVocabularyViewModel.getArrDataUnKnownCard()
            mBinding.rlOuter.visibility = View.GONE
            // Topic games never start background music, so audio is marked off and the lifecycle
            // callbacks leave the player alone.
            mIsAudioEnabled = false
        } else {
            mDataList = ArrayList()
            // Free-play mode uses all data and then sets the wallpaper and starts the music.
            mDataList = mTopicVocabularyViewModel.getArrAllData()
            //set background
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            } else {
                // Without a saved wallpaper, one of the built-in game backgrounds is chosen at
                // random.
                val randomVocabularyBackGround = BackgroundGame.backgroundGameArray.random()
                mBinding.clRoot.setBackgroundResource(randomVocabularyBackGround)
            }
            //set audio
            mAudioGameSound.initMediaPlayerBackground()
            mAudioGameSound.playAudioBackground()
        }
        val mainLooper = Looper.getMainLooper()
        // Bound to the main looper so delayed rounds and dialogs run on the UI thread.
        mHandler = Handler(mainLooper)

        //setup adapter
        mMonsterVocabGameAdapter = MonsterVocabGameAdapter(requireContext(), this)

        //setup view
        setupView()

        //setup data
        setupData()

        //setup font
        setupFont()

        //init Ads
        if (!mIsAdsRemove){
            // Load an ad into the AdMob banner view.
            initBannerAds()

            //init Interstitial
            initInterstitialAds()
        }

    }


    /**
     * Scores one tap. A right tap adds a point, updates the progress and page label, shows the
     * translation, colours the button blue and queues the next round after 2 seconds. A wrong tap
     * takes a life, pulses the heart and colours the button orange. Both paths end in
     * checkSuccess.
     */
    override fun onItemClickListener(item: Any, position: Int, view: TButton) {
        // The check uses ==, which calls equals, so any card equal to the target counts as right,
        // not only the same instance.
        if (mSelectedCardModel == item) {
            //done
            mUserChooseRightQuestion += 1
            // Integer percentage: after 7 right answers of 30, 7 * 100 / 30 = 700 / 30 = 23.
            mBinding.progressbar.progress = mUserChooseRightQuestion * 100 / mTotalQuestion

            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"

            // The item's type follows the study type, so casting it to the wrong class for the
            // current study type would throw ClassCastException.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val wordCollection = item as ObjectWordAPI

                    // The translation for the user's speaking language is shown only when the map
                    // has an entry for that code; otherwise the view is hidden.
                    wordCollection.extensionWord?.translate?.get(mCodeLanguageSpeak)?.let {
                        mBinding.tvVocabTranslate.visibility = View.VISIBLE
                        mBinding.tvVocabTranslate.text =
                            wordCollection.extensionWord?.translate?.get(mCodeLanguageSpeak)

                    } ?: kotlin.run {
                        mBinding.tvVocabTranslate.visibility = View.GONE
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    val wordCollection = item as LanguageDatasets

                    wordCollection.translate.get(mCodeLanguageSpeak)?.let {
                        mBinding.tvVocabTranslate.text = wordCollection.translate.get(mCodeLanguageSpeak)
                        mBinding.tvVocabTranslate.visibility = View.VISIBLE
                    } ?: kotlin.run {
                        mBinding.tvVocabTranslate.visibility = View.GONE
                    }
                }
            }
            // Marks the tapped button blue to confirm the right answer until setupData replaces
            // the cards.
            view.setTextColor(resources.getColor(R.color.white))
            view.setButtonColor(resources.getColor(R.color.material_blueA200))
            view.setShadowColor(resources.getColor(R.color.material_blueA700))
            //show data card
            mHandler.postDelayed({
                setupData()
            }, 2000)
            //play sound
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundDing.fileName)

            // In topic mode a right answer moves the topic seek bar up by 2 and a wrong one moves
            // it down by 1.
            if (mIsPlayGameOnTopic) {
                mTopicVocabularyViewModel.increaseProgressSeekBarGame(2)
            }

        } else {
            //wrong
            mUserChooseWrongQuestion -= 1
            // Shows the remaining lives next to the heart icon.
            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()

            mBinding.imgHeart.pulseHeart()
            mBinding.tvUserChooseWrongQuestion.pulseHeart()
            view.setTextColor(resources.getColor(R.color.white))
            view.setButtonColor(resources.getColor(R.color.fbutton_color_pumpkin))
            view.setShadowColor(resources.getColor(R.color.fbutton_color_pomegranate))
            //play sound
            mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWrong.fileName)

            if (mIsPlayGameOnTopic) {
                mTopicVocabularyViewModel.decreaseProgressSeekBarGame(1)
            }

        }

        // Runs after every tap, so the win and lose checks see the counters just updated above.
        checkSuccess()
    }

    /**
     * Applies the user's saved size, font and colour to the title, translation, page and lives
     * labels. It also stores the frame size that showExit reuses.
     */
    private fun setupFont() {
        // Screen-dependent multiplier used for all text sizes here.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        mBinding.tvTitle.apply {
            this.text = mTopicVocabularyViewModel.getTopicName()

            // Size in sp = font size * 0.0006 * frame size; for example, a font size of 20 and a
            // frame size of 1080 give 20 * 0.0006 * 1080 = 12.96 sp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
            )
            // The saved font style is an index into the ModelFont list, and its raw resource is
            // loaded as the typeface.
            this.typeface =
                ResourcesCompat.getFont(mBinding.root.context, mModelFont[mFontStyle].raw)
            setTextColor(mTextColor)
        }

        mBinding.tvVocabTranslate.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
            )
            this.typeface =
                ResourcesCompat.getFont(mBinding.root.context, mModelFont[mFontStyle].raw)
            setTextColor(mTextColor)
        }

        mBinding.tvPage.apply {

            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
            )
            this.typeface =
                ResourcesCompat.getFont(mBinding.root.context, mModelFont[mFontStyle].raw)
            setTextColor(mTextColor)
        }

        mBinding.tvUserChooseWrongQuestion.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
            )
            this.typeface =
                ResourcesCompat.getFont(mBinding.root.context, mModelFont[mFontStyle].raw)
            setTextColor(mTextColor)
        }


    }

    /**
     * Starts a round. It draws distinct random cards from mDataList (more as the score rises), may
     * refresh the background, picks the target card, loads its image, hides the translation and
     * hands the cards to the adapter with a fall-in layout animation.
     */
    fun setupData() {
        mDataTempList = ArrayList()
        // Card count grows with the score: 0–2 right gives 2 cards, 3–10 gives 4, 11–16 gives 6,
        // 17–22 gives 8, 23–27 gives 10, 28–32 gives 12 and 33–1151 gives 14. A score of 12, for
        // example, gives 6 cards.
        when (mUserChooseRightQuestion) {
            in 0..2 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Keeps drawing until the tier's card count is reached; repeated indices are
                // skipped, so the loop may take more tries than cards.
                while (mDataTempList.size < 2) {
                    // mDataList must not be empty, because random() on the empty range 0 until 0
                    // throws.
                    val randomIndex = (0 until mDataList.size).random()

                    // Tracking the used indices keeps the same pool entry from appearing twice in
                    // one round.
                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            // Stops early when every word in the pool is already on screen; with
                            // only 3 words, a 4-card tier shows 3 cards instead of looping
                            // forever.
                            break
                        }
                    }
                }
            }
            in 3..10 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw as above, for up to 4 cards.
                while (mDataTempList.size < 4) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }

            }
            in 11..16 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw, for up to 6 cards.
                while (mDataTempList.size < 6) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }
            }
            in 17..22 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw, for up to 8 cards.
                while (mDataTempList.size < 8) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }
            }
            in 23..27 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw, for up to 10 cards.
                while (mDataTempList.size < 10) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }
            }
            in 28..32 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw, for up to 12 cards.
                while (mDataTempList.size < 12) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }
            }
            in 33..1151 -> {
                val arrRandomIndex = arrayListOf<Int>()
                // Same distinct draw, for up to 14 cards, the largest round.
                while (mDataTempList.size < 14) {
                    val randomIndex = (0 until mDataList.size).random()

                    if (!arrRandomIndex.contains(randomIndex)) {
                        //not contain
                        arrRandomIndex.add(randomIndex)
                        mDataTempList.add(mDataList[randomIndex])

                        //if mDataTempList == mDataList ==> break;
                        if (mDataTempList.size == mDataList.size) {
                            break
                        }
                    }
                }
            }
        }

        //set bg
        if (mUserChooseRightQuestion % 5 == 0){
            // The background refreshes when the score is a multiple of 5, including 0 at the start
            // and after a restart, and only in free-play mode. For example, the random background
            // changes at 5, 10, 15 and so on.
            if (! mIsPlayGameOnTopic){
                //set background
                if (mImageBackground != null){
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground,mBinding.ivBackGround)
                }else{
                    val randomVocabularyBackGround = BackgroundGame.backgroundGameArray.random()
                    mBinding.clRoot.setBackgroundResource(randomVocabularyBackGround)
                }
            }
        }

        // The target is always one of the cards on screen, so every round has exactly one right
        // answer unless the pool holds equal items.
        mSelectedCardModel = mDataTempList.random()

        //set data
        when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                // LEARN_ENGLISH words show the first entry of extensionWord.imageEdited; a null
                // list leaves the previous image in place.
                val wordCollection = mSelectedCardModel as ObjectWordAPI
                wordCollection.extensionWord?.imageEdited?.let { listImages ->
                    val url = listImages[0]
                    SetImageView.sharedInstance.setImageView(url, mBinding.ivVocab)
                }

            }
            "LEARN_OTHER_LANGUAGES" -> {
                // For other languages the first edited image is shown when present; null-safe
                // calls skip the load otherwise.
                val wordCollection = mSelectedCardModel as LanguageDatasets
                wordCollection.imageEdited?.get(0)?.let { image ->
                    SetImageView.sharedInstance.setImageView(image, mBinding.ivVocab)
                }
            }
        }


        //set data - translate
        mBinding.tvVocabTranslate.visibility = View.INVISIBLE

        //set adapter
        mMonsterVocabGameAdapter.updateCards(mDataTempList)

        //Animation
        context?.let {
            (mBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            // The layout animation is set again each round so the new cards fall in from the
            // bottom when the adapter updates.
            val controller: LayoutAnimationController =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom)
            mBinding.recyclerView.layoutAnimation = controller
        }

    }

    /**
     * Ends the game on a win at exactly 30 right answers or a loss at 0 lives. Both dialogs offer
     * leaving, which removes this fragment and releases the music, or restarting, which resets
     * both counters and starts a new round.
     */
    private fun checkSuccess() {

        when (mUserChooseRightQuestion) {
            // The win branch fires only on the tap that makes the score 30, so the confetti and
            // dialog appear once per game.
            30 -> {
                //anim done
                mBinding.viewKonfetti.build()
                    .addColors(Color.YELLOW, Color.BLUE, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(1500L)
                    .addShapes(Shape.Square, Shape.Circle)
                    .addSizes(Size(12))
                    .setPosition(
                        -50f,
                        mBinding.viewKonfetti.width + 50f,
                        -50f,
                        -50f
                    )
                    .streamFor(300, 1500L)
                // Waits 3 seconds so the confetti can play out before the dialog covers the
                // screen; the handler clear in onDestroy cancels this if the fragment goes away
                // first.
                mHandler.postDelayed({
                    //show dialog
                    Dialoger(context!!, 0)
                        .setTitle("Congratulations")
                        .setDescription("You earn rewards :)")
                        .setButtonText("Next level")
                        .setGifDrawable(
                            CongratulationsGif.iconCongratulationsGifArray.random()
                        )
                        .setButtonQuickOnClickListener {
                            // The removal is skipped when the fragment is no longer attached to an
                            // activity.
                            activity?.let {
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_out,
                                        R.anim.fade_out
                                    )
                                    .remove(this)
                                    .commit()
                            }
                            //stop audio
                            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                        }
                        .setButtonRestartOnClickListener {
                            // Restart clears the score and restores 10 lives, then deals a fresh
                            // 2-card round, since setupData reads the reset score.
                            mUserChooseRightQuestion = 0
                            mUserChooseWrongQuestion = 10
                            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
                            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                            mBinding.progressbar.progress = 0
                            setupData()

                        }
                        .show()

                    //play sound
                    mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundWin.fileName)
                }, 3000)


            }
            else -> {
                // Reached only when the score is not 30, so a game cannot both win and lose on the
                // same tap.
                if (mUserChooseWrongQuestion == 0) {
                    Dialoger(context!!, 0)
                        .setTitle("You Lose")
                        .setDescription("wanna try again? :D")
                        .setGifDrawable(R.drawable.gif_try_again)
                        .setButtonQuickOnClickListener {
                            activity?.let {
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_out,
                                        R.anim.fade_out
                                    )
                                    .remove(this)
                                    .commit()
                            }
                            //stop audio
                            mAudioGameSound.releasedMediaPlayerBackGroundMusic()
                        }
                        .setButtonRestartOnClickListener {
                            mUserChooseRightQuestion = 0
                            mUserChooseWrongQuestion = 10
                            mBinding.tvUserChooseWrongQuestion.text = mUserChooseWrongQuestion.toString()
                            mBinding.tvPage.text = "$mUserChooseRightQuestion / $mTotalQuestion"
                            mBinding.progressbar.progress = 0
                            setupData()
                        }
                        .show()
                    //play sound
                    mAudioGameSound.playSoundEffect(AudioEffectFiles.SoundLose.fileName)
                }
            }
        }
    }


    /**
     * Hooks up the finish button, the sound toggle and a two-column vertical grid for the cards.
     * It must run after the adapter is created, because it attaches that adapter to the
     * RecyclerView.
     */
    private fun setupView() {
        mBinding.imbFinish.setOnClickListener {
            it.pulse()
            showExit()
        }

        //setup button sound
        setDrawableAutoPlay(mIsAudioEnabled)
        // Flips the audio flag and the icon together, then resumes or pauses the background track
        // to match.
        mBinding.flSound.setOnClickListener {
            mIsAudioEnabled = !mIsAudioEnabled
            setDrawableAutoPlay(mIsAudioEnabled)

            if (mIsAudioEnabled) {
                //resume
                mAudioGameSound.resumeAudioBackground()
            } else {
                //pause
                mAudioGameSound.pauseAudioBackground()
            }

        }

        //RecyclerView
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        (mBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom)
        mBinding.recyclerView.layoutAnimation = controller
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so it can skip re-measuring on updates.
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mMonsterVocabGameAdapter
    }


    /**
     * Dims the sound icon to 40% opacity and shows the muted overlay when audio is off, and
     * restores them when it is on.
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
     * Shows a bottom sheet asking whether to leave. Continue just closes it; Exit removes the
     * fragment and asks the host to prompt for a rating. Text sizes reuse mBestFrameSizeScreen, so
     * setupFont must have run first.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetDialogShowExitBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // When no translation is found, the title keeps the text from its layout.
        val titleExitWord = Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)
        titleExitWord?.let { bottomSheetBinding.tvTitle.text = titleExitWord }

        //button continue
        bottomSheetBinding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }
        val btnContinueWord = Translator.getTranslator(FileNameTranslator.Continue.fileName)
        btnContinueWord?.let { bottomSheetBinding.btnContinue.text = btnContinueWord }

        //button exit
        bottomSheetBinding.btnExit.setOnClickListener {
            // The music is released only in free-play mode, because topic games never started it.
            if (! mIsPlayGameOnTopic){
                mAudioGameSound.releasedMediaPlayerBackGroundMusic()
            }
            // The fragment is removed only while it is still attached to an activity.
            activity?.let {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this)
                    .commit()
            }
            // The sheet is dismissed after the removal is committed, and the rate callback runs
            // only if the host implements OnRateApp.
            dialog.dismiss()
            //Rate App
            mOnRateApp?.onRateApp()
        }

        //set font size
        bottomSheetBinding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
        )
        bottomSheetBinding.btnContinue.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
        )
        bottomSheetBinding.btnExit.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen
        )
        //set font style
        val typeface = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)
        bottomSheetBinding.tvTitle.typeface = typeface
        bottomSheetBinding.btnContinue.typeface = typeface
        bottomSheetBinding.btnExit.typeface = typeface

        //set text color
        bottomSheetBinding.tvTitle.setTextColor(mTextColor)
        bottomSheetBinding.btnContinue.setTextColor(mTextColor)
        bottomSheetBinding.btnExit.setTextColor(mTextColor)

        //show dialog
        dialog.setCancelable(true)
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }


    /**
     * Initializes Mobile Ads, with test device IDs when test mode is on, then adds a standard
     * banner to llContentAds and requests an ad for it. The listener callbacks do nothing.
     */
    private fun initBannerAds(){
        // Test mode differs only in the request configuration, which registers the listed devices
        // as test devices.
        if (AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(requireActivity()) {}
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        }else{
            MobileAds.initialize(requireActivity()) {}
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adView =  AdView(requireActivity())
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()

        // The banner is added before loading, so it appears in the layout as soon as an ad
        // arrives.
        mBinding.llContentAds.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
    }

    /**
     * Loads an interstitial with the same test or production configuration as the banner and shows
     * it as soon as it loads. A load failure is only logged, and the game continues without an ad.
     */
    private fun initInterstitialAds(){
        if (AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(requireContext()) {}
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        }else{
            MobileAds.initialize(requireContext()) {}
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()

        // The ad unit ID comes from AdsSetting, and the callback object handles both load
        // outcomes.
        InterstitialAd.load(requireActivity(), AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error
                Log.d(
                    "onAdFailedToLoad",
                    "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                )
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is shown on the activity as soon as loading finishes, with no user action
                // needed.
                activity?.let { interstitialAd.show(it) }
                interstitialAd.fullScreenContentCallback = object  : FullScreenContentCallback(){
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                }
            }
        })
    }

}
