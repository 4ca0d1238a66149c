/*
 * Shows a multiple-choice quiz under a list of the conversation's intro dialogue, with fonts,
 * colours and background taken from saved preferences. Each conversation the activity-scoped view
 * model emits rebuilds the list, copies its quiz list and shows the first question. The options
 * become radio buttons, and picking one stores its text in selectedAnswer. Check compares that
 * text with the correct answer and drops correctly answered questions from the pool. Next shows a
 * random question still in the pool, but only once the pending selection has been checked.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.quiz.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel.ConversationsViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ConversationObject
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Quiz
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.FragmentQuizOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter.IntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates

class QuizFragment : Fragment() {
    /**
     * Obtained from the host activity, so every fragment of that activity shares this instance and
     * its data.
     */
    private val conversationViewModel: ConversationsViewModel by activityViewModels()

    private lateinit var binding: FragmentQuizOfModuleCommonBinding

    // QUIZ
    private var quizzes: MutableList<Quiz> = mutableListOf()
    /**
     * Text of the checked option; null means no selection is waiting to be checked, and Next is
     * refused while it is non-null.
     */
    private var selectedAnswer: String? = null

    // FONT
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * These preference values are read once, when the fragment is built, and keep those values for
     * its lifetime.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Text size in sp is fontSize times this factor times bestFrameSizeScreen; for example
     * fontSize 20 and a frame of 1080 give 20 × 0.0005 × 1080 = 10.8 sp, or 8.64 sp with
     * fontMedium.
     */
    private var fontBig = 0.0005f
    private val fontMedium = 0.0004f
    /**
     * Reading this before setupFont assigns it throws an IllegalStateException, so setupFont must
     * run before any question is built.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()
    /**
     * Question count when the conversation loaded; it stays fixed as questions are removed and is
     * the denominator of the progress text.
     */
    private var totalQuiz = 0


    // BACKGROUND
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        fun newInstance() = QuizFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizOfModuleCommonBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()
        observeViewModel()
        setupFont()
        setupActions()
    }

    // BACKGROUND
    private fun setupBackground() {
        // A saved colour takes precedence over a wallpaper image; a value of -1 is treated as no
        // colour.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }
    }


    // QUIZ
    private fun checkAnswer(quiz: Quiz) {
        // With nothing selected, Check does nothing.
        selectedAnswer?.let {
            if (it == quiz.correctAnswer) {
                binding.tvCorrect.text = "Correct"
                binding.tvCorrect.setTextColor(Color.GREEN)
                // A correctly answered question leaves the pool so Next cannot pick it again;
                // progress is answered over total, e.g. 5 questions with 2 removed shows "2 / 5".
                quizzes.remove(quiz)
                binding.tvQuestionPage.text =
                    (totalQuiz - quizzes.size).toString() + " / " + totalQuiz
            } else {
                binding.tvCorrect.text = "Incorrect"
                binding.tvCorrect.setTextColor(Color.RED)
            }
            // Cleared after a right or a wrong answer, which unlocks Next; a wrongly answered
            // question stays in the pool.
            selectedAnswer = null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initQuiz(quiz: Quiz) {
        // Set question
        binding.tvQuestion.text = quiz.question
        // Clears the verdict left by the previous question.
        binding.tvCorrect.text = ""

        // Clear existing options
        binding.rgAnswers.removeAllViews()

        // Add options dynamically
        for (option in quiz.chooseTheCorrectAnswer) {
            val radioButton = RadioButton(requireContext()).apply {
                text = option

                // Plain pixels, not dp, so the row height does not scale with screen density.
                height = 200

                typeface = ResourcesCompat.getFont(
                    requireContext(),
                    modelFont[fontStyle].raw
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
                setTextColor(textColor)
                // A unique id is needed because the group's change listener reports only the
                // checked id, which is then looked up again with findViewById.
                id = View.generateViewId()
            }
            binding.rgAnswers.addView(radioButton)
        }

        // Set listener for radio button selection
        binding.rgAnswers.setOnCheckedChangeListener { _, checkedId ->
            val selectedRadioButton: RadioButton? = binding.rgAnswers.findViewById(checkedId)
            // The text of the chosen button is stored rather than its id, so checkAnswer compares
            // strings with correctAnswer.
            selectedAnswer = selectedRadioButton?.text?.toString()
        }

        // Set listener for check button
        binding.btnCheck.setOnClickListener {
            // Each initQuiz call replaces this listener, so Check always grades the question on
            // screen.
            checkAnswer(quiz)
        }
    }


    private fun observeViewModel() {
        // LiveData delivers only once the view is started, after setupFont has run; each delivery
        // rebuilds the list and restarts the quiz from its first question with the progress reset.
        conversationViewModel.dataViewModel.observe(viewLifecycleOwner) { conversation ->
            conversation?.let {
                setupAdapter(it)
                setupRecyclerViewLayoutManager()
                setupRecyclerViewScrollListener()
                val receivedQuiz = conversation.quiz

                // A null or empty quiz list leaves the question views as they were.
                if (!receivedQuiz.isNullOrEmpty()) {
                    quizzes = receivedQuiz.toMutableList()
                    totalQuiz = quizzes.size

                    initQuiz(quizzes.first())
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupActions() {
        binding.btnNext.setOnClickListener {
            if (selectedAnswer == null) {
                // A random pick can repeat the question just shown, for example one answered
                // wrongly.
                if (quizzes.isNotEmpty()) {
                    initQuiz(quizzes.random())
                } else {
                    // When the pool is empty, the button is only relabelled; nothing else happens.
                    binding.btnNext.text = "Finish"
                }
            } else {
                Toast.makeText(
                    context,
                    "Please click check before going to the next question.",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }

    // FONT
    private fun setupFont() {
        // The value is computed once per view, and initQuiz uses it when it sizes the option
        // buttons.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // FONT SIZE
        binding.tvQuestion.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * bestFrameSizeScreen
        )
        binding.tvCorrect.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * bestFrameSizeScreen
        )

        // FONT STYLE
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.tvQuestion.typeface = font
        binding.tvCorrect.typeface = font

        // SET TEXT COLOR
        binding.tvQuestion.setTextColor(textColor)
        binding.tvCorrect.setTextColor(textColor)
    }

    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    private lateinit var introDialogueAdapter: IntroDialogueAdapter

    private fun setupAdapter(conversation: ConversationObject) {
        // The list shows the conversation's intro lines, not the quiz questions.
        introDialogueAdapter = IntroDialogueAdapter(conversation.intro)
        binding.rvQuiz.adapter = introDialogueAdapter
    }

    private lateinit var layoutManager: RecyclerView.LayoutManager
    private fun setupRecyclerViewLayoutManager() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.rvQuiz.layoutManager = layoutManager
        (binding.rvQuiz.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // set animation on RecyclerView
        val resId = R.anim.shared_layout_animation_fall_bottom
        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(binding.rvQuiz.context, resId)
        binding.rvQuiz.layoutAnimation = animation

        binding.rvQuiz.setHasFixedSize(true)
    }

    private fun setupRecyclerViewScrollListener() {
        recyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.rvQuiz.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

}
