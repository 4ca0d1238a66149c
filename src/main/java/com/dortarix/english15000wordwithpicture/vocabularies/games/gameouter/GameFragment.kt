/*
 * Runs a sequence of vocabulary mini-games in one container and switches to the next game as a
 * shared progress value rises. It opens the monster-phrase game first, then observes the
 * activity-scoped view model's progressSeekBarGame. Each value moves the seek bar and, using the
 * band table for the study mode saved in preferences, may open the game for that band, play a
 * success sound and set a one-shot flag. A value above 99 replaces the whole activity container
 * with the win screen. The back button and the finish button both open a bottom-sheet exit dialog,
 * whose exit button resets the view model, asks the host to rate and removes this fragment.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.gameouter

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentGameBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator.Continue
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator.FinishYourHomeWork
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.fragments.BigDescriberFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.fragments.HangManFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles.SoundNotification
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles.SoundSuccessEffect
import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioEffectFiles.SoundTick
import com.dortarix.english15000wordwithpicture.vocabularies.games.helper.AudioGameSound
import com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector.ImageSelectorFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.fragments.MemoryGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.monsterphrase.MonsterPhraseGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.monstervocab.MonsterVocabGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.fragments.PhotoTouchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.popquiz.PopQuizFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.reveal.RevealGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments.SpellingBeeFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments.TrueOrFalseFragment as TrueFalseFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.win.WinGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board.WordFinderFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.properties.Delegates

class GameFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the game fragments in the same activity share
     * one instance, and progress changed there reaches the observer set up in onViewCreated.
     */
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    // The vocabulary module's games in the sequence read their words from this one and count their
    // progress there.
    private val mPresentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    private lateinit var mBinding: FragmentGameBinding
    private lateinit var mAudioGameSound: AudioGameSound

    /**
     * Set in onAttach only when the host implements OnRateApp; while it is null, the exit button
     * skips the rate prompt.
     */
    private var mOnRateApp: OnRateApp? = null

    /**
     * One-shot flags that stop a game from reopening when the progress value is emitted again
     * inside the same band. They are numbered by band order, not by game, so in the
     * other-languages table mIsGameTwo guards BigDescriber while in the English table it guards
     * the word finder.
     */
    private var mIsGameOne = false
    private var mIsGameTwo = false
    private var mIsGameThree = false
    private var mIsGameFour = false
    private var mIsGameFive = false
    private var mIsGameSix = false
    private var mIsGameSeven = false
    private var mIsGameEight = false
    private var mIsGameNine = false
    private var mIsGameTen = false
    private var mIsGameEleven = false
    private var mIsGameTwelve = false

    // Font
    private val mModelFont = ModelFont.modes
    /**
     * Read from preferences once, when the fragment is constructed, so a setting changed later
     * takes effect only in a new instance.
     */
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factor for dialog text: size in sp = mFontSize * mFontBig * mBestFrameSizeScreen, so a
     * font size of 50 on a frame size of 1000 gives 50 * 0.0004 * 1000 = 20 sp.
     */
    private var mFontBig = 0.0004f
    private val mFontMedium = 0.0003f
    /**
     * Assigned in onCreateView; reading it before then throws IllegalStateException because of
     * Delegates.notNull.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is stored only if it implements the interface, and no cast error can occur.
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started. Because it is created enabled, back never pops anything directly
        // and always shows the exit dialog.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = showExit()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View {

        // Computed before inflating because showExit uses it to size its text.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        mBinding =  FragmentGameBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new sound helper is created each time the view is created; both the click handlers and
        // the observer below depend on it.
        mAudioGameSound = AudioGameSound()

        mBinding.idFinish.setOnClickListener {
            showExit()
            mAudioGameSound.playSoundEffect(SoundNotification.fileName)
        }
        // Opens the first game each time the view is created, before any progress value arrives.
        openFragment(MonsterPhraseGameFragment.newInstance())

        // Hands the topic's words to the vocabulary module's games, and moves this bar by each of
        // their progress steps.
        mPresentVocabularyViewModel.takeWordsOf(mTopicVocabularyViewModel)
        var presentProgress = mPresentVocabularyViewModel.progressSeekBarGame.value ?: 0L
        mPresentVocabularyViewModel.progressSeekBarGame.observe(viewLifecycleOwner) {
            if (it > presentProgress) mTopicVocabularyViewModel.increaseProgressSeekBarGame(it - presentProgress)
            else mTopicVocabularyViewModel.decreaseProgressSeekBarGame(presentProgress - it)
            presentProgress = it
        }

        // To control seekBar
        mTopicVocabularyViewModel.progressSeekBarGame.observe(viewLifecycleOwner) {

            // The seek bar mirrors the shared value; toInt converts it for the progress property.
            mBinding.seekBarGame.progress = it.toInt()

            // The mode string selects the band table. Any other value only moves the seek bar and
            // never opens a game or the win screen.
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    // Bands are checked in order, and the first one that matches and is unplayed
                    // wins. Values in the gaps (for example 18, 19, 22, 23) open nothing. Example:
                    // 12 with mIsGameOne false opens Reveal; a later 15 is blocked by the flag.
                    if (it in 10..17 && !mIsGameOne) {
                        openFragment(RevealGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameOne = true
                    } else if (it > 19 && it < 22 && !mIsGameTwo) {
                        // Finds the longest word among the unknown cards. An empty list leaves it
                        // at 0, so the word finder opens; an element that is not an ObjectWordAPI
                        // makes the cast throw.
                        var maxWordLength = 0
                        for (word in mTopicVocabularyViewModel.arrDataUnKnownCard) {
                            val api = word as ObjectWordAPI
                            if (api.word.length > maxWordLength)
                                maxWordLength = api.word.length
                        }
                        // A word of 10 or more letters skips the word finder. Progress is advanced
                        // by 5 and the flag is left unset, so this branch can run again if the
                        // value stays in 20..21.
                        if (maxWordLength < 10) {
                            openFragment(WordFinderFragment.newInstance())
                            mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                            mIsGameTwo = true
                        } else {
                            mTopicVocabularyViewModel.increaseProgressSeekBarGame(5)
                        }
                    } else if (it > 23 && it < 26 && !mIsGameThree) {
                        openFragment(HangManFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameThree = true
                    } else if (it > 27 && it < 38 && !mIsGameFour) {
                        openFragment(BigDescriberFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameFour = true
                    } else if (it > 39 && it < 46 && !mIsGameFive) {
                        openFragment(MemoryGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameFive = true
                    } else if (it > 47 && it < 54 && !mIsGameSix) {
                        openFragment(PhotoTouchFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameSix = true
                    } else if (it > 55 && it < 62 && !mIsGameSeven) {
                        openFragment(PopQuizFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameSeven = true
                    } else if (it > 63 && it < 70 && !mIsGameEight) {
                        openFragment(TrueFalseFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameEight = true
                    } else if (it > 71 && it < 78 && !mIsGameNine) {
                        openFragment(SpellingBeeFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameNine = true
                    } else if (it > 79 && it < 86 && !mIsGameTen) {
                        openFragment(ImageSelectorFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameTen = true
                    } else if (it > 86 && it < 99 && !mIsGameEleven) {
                        openFragment(MonsterVocabGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameEleven = true
                    } else if (it > 99 && activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_out
                            )
                            .replace(
                                R.id.container_topic_vocabulary_activity,
                                WinGameFragment()
                            )
                            .apply { requireActivity().supportFragmentManager.findFragmentById(R.id.view_container_game)?.let { remove(it) } }
                            .commit()
                    }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    // The other-languages table has no word finder or hangman: nine games in bands
                    // about ten wide, for example 21..28 for BigDescriber.
                    if (it in 11..18 && !mIsGameOne) {
                        openFragment(RevealGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameOne = true
                    } else if (it > 20 && it < 29 && !mIsGameTwo) {
                        openFragment(BigDescriberFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameTwo = true
                    } else if (it > 30 && it < 39 && !mIsGameThree) {
                        openFragment(MemoryGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameThree = true
                    } else if (it > 40 && it < 49 && !mIsGameFour) {
                        openFragment(PhotoTouchFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameFour = true
                    } else if (it > 50 && it < 59 && !mIsGameFive) {
                        openFragment(PopQuizFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameFive = true
                    } else if (it > 60 && it < 69 && !mIsGameSix) {
                        openFragment(TrueFalseFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameSix = true
                    } else if (it > 70 && it < 79 && !mIsGameSeven) {
                        openFragment(SpellingBeeFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameSeven = true
                    } else if (it > 80 && it < 89 && !mIsGameEight) {
                        openFragment(ImageSelectorFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameEight = true
                    } else if (it > 90 && it < 99 && !mIsGameNine) {
                        openFragment(MonsterVocabGameFragment.newInstance())
                        mAudioGameSound.playSoundEffect(SoundSuccessEffect.fileName)
                        mIsGameNine = true
                    } else if (it > 99 && activity != null) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                            .replace(R.id.container_topic_vocabulary_activity, WinGameFragment())
                            .apply { requireActivity().supportFragmentManager.findFragmentById(R.id.view_container_game)?.let { remove(it) } }
                            .commit()
                    }
                }
            }
        }
    }

    // To open a game in the game container
    private fun openFragment(fragment: Fragment) {
        // The observer or a click can run while the fragment is detached, and requireActivity
        // would then throw, so the transaction is skipped.
        if (activity != null) {
            // replace keeps only one game in view_container_game at a time. With no back stack
            // entry, earlier games cannot be returned to.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                .replace(R.id.view_container_game, fragment).commit()
        }
    }

    // To show exit from game
    private fun showExit() {
        // A fresh dialog and binding are built on every call, and the font and colour settings are
        // applied to them before showing.
        val dialog = BottomSheetDialog(requireContext())
        val view = BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        // Translation
        Translator.getTranslator(FinishYourHomeWork.fileName)?.let {
            view.tvTitle.text = it
        }
        view.btnContinue.setOnClickListener {
            mAudioGameSound.playSoundEffect(SoundTick.fileName)
            dialog.dismiss()
        }
        // Continue only closes the dialog, so the current game and the progress stay as they were.
        view.btnContinue.setOnClickListener {
            mAudioGameSound.playSoundEffect(SoundTick.fileName)
            dialog.dismiss()

        }
        Translator.getTranslator(Continue.fileName)?.let {
            view.btnContinue.text = it
        }
        view.btnExit.setOnClickListener {
            mAudioGameSound.playSoundEffect(SoundTick.fileName)
            // View model state is cleared before this fragment is removed, so the next game
            // session starts from a reset state.
            mTopicVocabularyViewModel.setPlayGameOnTopicFalse()
            mTopicVocabularyViewModel.resetGame()
            // The host is asked to show its rate prompt before the removal is committed.
            mOnRateApp?.onRateApp()
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .apply { requireActivity().supportFragmentManager.findFragmentById(R.id.view_container_game)?.let { remove(it) } }
                    .remove(this).commit()
            }
            // commit is asynchronous, so the dialog is closed while the removal is still pending.
            dialog.dismiss()
        }

        // To design font
        // Font size
        view.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        // Uses the same size formula as the title, so all three views scale together with the
        // preference and the screen.
        view.btnContinue.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        view.btnExit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)

        // Font style
        val style = ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)

        view.tvTitle.setTypeface(style)
        view.btnContinue.setTypeface(style)
        view.btnExit.setTypeface(style)

        // Text Color
        view.tvTitle.setTextColor(mTextColor)
        view.btnContinue.setTextColor(mTextColor)
        view.btnExit.setTextColor(mTextColor)

        // Being cancelable, the dialog also closes on back or on a tap outside it, just like the
        // Dismiss button, with no sound.
        dialog.setCancelable(true)
        dialog.setContentView(view.root)
        dialog.show()
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment needs comes from the shared view model and
         * from preferences.
         */
        fun newInstance() = GameFragment()
    }
}
