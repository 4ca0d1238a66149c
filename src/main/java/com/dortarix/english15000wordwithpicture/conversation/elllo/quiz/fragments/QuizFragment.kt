/*
 * Shows a conversation's quiz one question at a time. When the shared view model delivers a
 * conversation, its intro lines go into the list adapter and the first question is built as a
 * group of answer radio buttons. Check compares the chosen text with the correct answer. A correct
 * answer updates the progress counter, clears the selection and removes the question from the
 * remaining pool. Next picks a random remaining question only when no selection is pending, and
 * shows a finish label once the pool is empty.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.quiz.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.ConversationDataViewModel
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationObject
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.Quiz
import com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.adapter.IntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.databinding.FragmentQuizBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.RecyclerViewLoadMoreScroll
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuizFragment : Fragment() {
    /**
     * Scoped to the activity, so the fragment sees the same conversation data the hosting activity
     * holds.
     */
    private val mConversationDataViewModel by activityViewModels<ConversationDataViewModel>()
    lateinit var mBinding: FragmentQuizBinding
    lateinit var mIntroDialogueAdapter: IntroDialogueAdapter
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Pool of questions not yet answered correctly; it shrinks as answers are checked, while
     * mTotalQuiz keeps the original count for the progress text.
     */
    private var mQuizzes = ArrayList<Quiz>()
    /**
     * Text of the checked radio button; null means nothing is pending, which is the only state in
     * which Next moves on.
     */
    private var mSelectedAnswer: String? = null
    private var mTotalQuiz = 0

    companion object {
        fun newInstance(): QuizFragment {
            return QuizFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentQuizBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null background preference falls back to the plain background colour; otherwise the
        // stored image is drawn into ivBackGround.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                it, mBinding.ivBackGround
            )
        } ?: mBinding.clRoot.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.backgroundColor)
        )
        // initQuiz reads mBestFrameSizeScreen, which throws until setupFont assigns it; LiveData
        // delivers only once the view is started, so setupFont has run by then.
        setUpObservation()
        initActionMethod()
        setupFont()
    }


    private fun setUpObservation() {
        mConversationDataViewModel.dataViewModel.observe(viewLifecycleOwner) { conversationObject ->
            setAdapter(conversationObject)


            setRVLayoutManager()
            // set scroll listener, usage load more
            setRVScrollListener()
            mQuizzes = ArrayList(conversationObject.quiz)
            mTotalQuiz = mQuizzes.size
            // Throws NoSuchElementException if the conversation has no quiz entries.
            initQuiz(conversationObject.quiz.first())
        }
    }


    private fun setAdapter(conversationObject: ConversationObject) {
        // The adapter is built off the main thread, then attached on Main because views may only
        // be touched there.
        GlobalScope.launch(Dispatchers.IO) {
            // create adapter
            mIntroDialogueAdapter = IntroDialogueAdapter(conversationObject.intro)
            launch(Dispatchers.Main) {
                mBinding.rvQuiz.adapter = mIntroDialogueAdapter
            }
        }
    }


    private fun setRVLayoutManager() {
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvQuiz.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context, R.anim.layout_animation_fall_bottom
            )
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    private fun setRVScrollListener() {
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll((mLayoutManager as LinearLayoutManager))
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {

            }
        })

        mBinding.rvQuiz.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun initQuiz(quiz: Quiz) {
       mBinding.apply {
           tvQuestion.text = quiz.question
           tvCorrect.text = ""
           // Clears the previous question's buttons so answers don't pile up across questions.
           rgAnswers.removeAllViews()
           quiz.chooseTheCorrectAnswer.forEach{
               val radioBBtn = RadioButton(context)
               radioBBtn.height = 200
               radioBBtn.text = it
               radioBBtn.typeface = ResourcesCompat.getFont(requireContext(),mModelFont[mFontStyle].raw)
               // Size scales with the screen: for a font size of 40 and a frame size of 1080, 40 ×
               // 0.0005 × 1080 gives 21.6 sp.
               radioBBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,(mFontSize * mFontBig * mBestFrameSizeScreen!!))
               radioBBtn.setTextColor(mTextColor)
               // RadioGroup tracks the checked button by id, so each button made at runtime needs
               // a unique one.
               radioBBtn.id = View.generateViewId()

               rgAnswers.addView(radioBBtn)
           }
           // Only the label text is stored here; the comparison with the correct answer waits for
           // Check.
           rgAnswers.setOnCheckedChangeListener { _, checkedId ->
               rgAnswers.findViewById<RadioButton>(checkedId).also {
                   mSelectedAnswer = it.text as String
               }
           }
           // Replaced on every initQuiz, so the click always compares against the question
           // currently shown.
           btnCheck.setOnClickListener {
               mSelectedAnswer?.apply {
                   if (this==quiz.correctAnswer){
                       tvCorrect.text = "Correct"
                       tvCorrect.setTextColor(Color.GREEN)
                       // Computed before removal: with 5 questions, the first correct answer gives
                       // 5 − 5 + 1 = 1, shown as 1 / 5, and then the pool drops to 4.
                       tvQuestionPage.text = "${mTotalQuiz - mQuizzes.size + 1} / ${mTotalQuiz}"
                       // Clearing the selection is what unlocks the Next button.
                       mSelectedAnswer = null
                       mQuizzes.remove(quiz)
                   }else{
                       tvCorrect.text = "inCorrect"
                       tvCorrect.setTextColor(Color.RED)
                   }
               }
           }
        }

    }

    private fun initActionMethod(){
        var rndQuiz :Quiz?
        mBinding.apply {
            btnNext.setOnClickListener {


                // An unchecked or incorrect selection blocks moving on; after a correct check the
                // selection is null again.
                if (mSelectedAnswer==null){
                   if (mQuizzes.isNotEmpty()){
                       // Picked from the remaining pool, so a question that was shown but not
                       // answered correctly can come up again.
                       rndQuiz = mQuizzes.random()
                       rndQuiz?.let { initQuiz(it) }
                   }else{
                       btnNext.text = "Finish."
                   }
                }else{
                    Toast.makeText(context, "Please click check before going to the next question.", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }
    }

    // font area
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle!!
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor!!
    private var mFontBig = 0.0005F
    private val mFontMedium = 0.0004F
    /**
     * Throws IllegalStateException if read before setupFont assigns it.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    private val mImageBackground = AppPreferences.imageBackground
    private fun setupFont() {
        val screenSize = requireActivity().bestFrameSizeScreen()
        mBestFrameSizeScreen = screenSize

        mBinding.apply {
            // The question text uses the larger factor and the result label the smaller one, both
            // multiplied by the screen frame size.
            tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP,(mFontSize * mFontBig) * mBestFrameSizeScreen!!)
            tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP,(mFontSize * mFontMedium) * mBestFrameSizeScreen!!)

            // The stored font style indexes the list of available font modes.
            val font = ResourcesCompat.getFont(requireContext(),mModelFont[mFontStyle].raw)
            tvQuestion.typeface = font
            tvCorrect.typeface = font

            tvQuestion.setTextColor(mTextColor)
            tvCorrect.setTextColor(mTextColor)

        }

    }


}
