/*
 * Runs a picture vocabulary quiz: each round shows one image and four English words on buttons A
 * to D, and the player taps the word that matches. Options read from the GAME_OPTION preferences
 * pick one of two modes: a set number of questions, timed upward by a Handler runnable that
 * reposts itself each second, or a set number of minutes, counted down by a shared CountDownTimer.
 * setupData fills the four choices and picks the answer, and the button listeners score each tap
 * and call checkForSuccess, which either posts the next question or ends the game with the points
 * dialog. restartGame cancels both timers and pending posts, zeroes the counters and runs playGame
 * again.
 */
package com.dortarix.english15000wordwithpicture.games

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.Datum
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.games.fragment.AlertGameOptionMenu
import com.dortarix.english15000wordwithpicture.games.fragment.AlertGamePointsFragment
import com.dortarix.english15000wordwithpicture.games.fragment.ButtonRestartGameListener
import com.dortarix.english15000wordwithpicture.games.helper.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.games.helper.AudioGame
import com.dortarix.english15000wordwithpicture.translate.Translator

import kotlinx.android.synthetic.main.activity_game_pop_quiz.*

import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

import java.util.Locale

/**
 * Implements ButtonRestartGameListener so that a restart request from outside the activity leads
 * to restartGame.
 */
class GamePopQuizActivity : AppCompatActivity(),
    ButtonRestartGameListener {

    companion object {

        /**
         * Held in the companion, so one timer is shared by every instance of this activity; only
         * the time mode assigns it, and onDestroy cancels and clears it.
         */
        var timer: CountDownTimer? = null
    }

    /**
     * The four choices of the current question; index 0 to 3 backs buttons A to D and must be
     * filled before any listener runs.
     */
    private val data = arrayListOf<Datum>()

    /**
     * The choice whose image is shown; a tap is correct when its Datum code equals this one's
     * code.
     */
    private var _selectedData: Datum? = null

    /**
     * Set on the first correct tap of a question, so further correct taps score nothing until
     * setupData clears it.
     */
    private var isQuestionAnswered = false

    /**
     * True plays a set number of questions with an upward clock; false plays for a set number of
     * minutes with a countdown.
     */
    private var isChallengeQuestion = true

    /**
     * Milliseconds despite the name: elapsed time in question mode, time remaining in time mode.
     */
    private var secondsLeft: Long = 0
    private var mHandler: Handler? = null
    private var numberQuestionsPlay = 1
    private var numberQuestionsUserDidPlay = 0
    private var numberMinutesPlay = 1
    private var correctAnswer = 0
    private var inCorrectAnswer = 0
    private var pointsPerRight = 0
    private var currentPoint = 0

    private var player = AudioGame.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_pop_quiz)

        // Hides the action bar when the theme provides one; a missing bar makes !! throw, and that
        // exception is ignored.
        try {
            this.supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }

        // The Handler must exist before playGame, because the ticker and the delayed next
        // questions are posted through it and would be skipped if it were null.
        mHandler = Handler()
        initActionMethod()
        playGame()
    }

    /**
     * Counts the question-mode clock up: each run adds 1000 ms and formats mm:ss, so 61000 shows
     * 01:01. The repost sits in finally so the clock keeps ticking even if the text update throws,
     * and it stops only when stopRepeatingTask removes the callbacks.
     */
    private var mStatusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                secondsLeft += 1000
                val minutes = (secondsLeft / 1000 / 60).toInt()
                val second = (secondsLeft / 1000 % 60).toInt()
                idTimerGame.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, second)
            } finally {
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    override fun onRestartGameButtonClick() {
        restartGame()
    }

    /**
     * Stops the ticker and any queued questions and cancels the shared countdown, so no callback
     * touches the views after the activity is gone.
     */
    override fun onDestroy() {
        stopRepeatingTask()
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun setupData() {
        // init data
        data.clear()
        // Expects the random source to hold at least four items, since entries 0 to 3 of the
        // shuffled copy are taken and the buttons read data[0] to data[3].
        val tmpData = FetchDatabase.sharedInstance.tempDataSourceRandom
        val shuffledData = tmpData?.shuffled()
        shuffledData?.get(0)?.let { item -> data.add(item) }
        shuffledData?.get(1)?.let { item -> data.add(item) }
        shuffledData?.get(2)?.let { item -> data.add(item) }
        shuffledData?.get(3)?.let { item -> data.add(item) }

        // Pick one image to show on screen
        _selectedData = data.random()
        // Reopens scoring for the new question.
        isQuestionAnswered = false

        // Setups
        isCorrectImageViewA.setBackgroundResource(0)
        isCorrectImageViewB.setBackgroundResource(0)
        isCorrectImageViewC.setBackgroundResource(0)
        isCorrectImageViewD.setBackgroundResource(0)

        // Buttons show only the English word here; a translation is appended when a button is
        // tapped.
        idButtonA.text = data[0].vocabularyTranslate["en"]
        idButtonB.text = data[1].vocabularyTranslate["en"]
        idButtonC.text = data[2].vocabularyTranslate["en"]
        idButtonD.text = data[3].vocabularyTranslate["en"]

        _selectedData?.let { item ->
            SetImagesView.sharedInstance.setImagesView(
                item.image,
                imageViewData
            )
        }

        // Falls back to English text when the translator has no entry.
        var questionsTitle =
            Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"

        var lookAtTitle =
            Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName)
                ?: "Look at the picture and choose the correct words"

        // Counted when the question is shown, so the label and checkForSuccess see the number of
        // the current question; for example, the third question reads 3 : 20 with the default of
        // 20.
        numberQuestionsUserDidPlay += 1

        if (isChallengeQuestion) {
            idMethodToplayLabel.text =
                "$questionsTitle $numberQuestionsUserDidPlay : $numberQuestionsPlay $lookAtTitle"
        } else if (!isChallengeQuestion) {
            idMethodToplayLabel.text =
                "$questionsTitle $numberQuestionsUserDidPlay  $lookAtTitle"
        }
    }

    /**
     * Rolls the point label from the old score to the new one over five seconds, while the caller
     * stores the new score at once.
     */
    private fun startCountAnimation(from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 5000
        animator.addUpdateListener { animation ->
            idPointGame.text = animation.animatedValue.toString()
        }
        animator.start()
    }

    /**
     * Time mode. A when takes the first matching range, so the shared bounds fall into the lower
     * bracket: 1 to 5 minutes gives 60 per right answer, 6 to 10 gives 80, 11 to 15 gives 120, and
     * anything else, including 0, gives 240. The countdown runs for minutes times 60000 ms, so the
     * default of 5 gives 300000.
     */
    private fun setupPointAndTimeChallengeTime() {
        // Set point
        pointsPerRight = when (numberMinutesPlay) {
            in 1..5 -> {
                60
            }
            in 5..10 -> {
                80
            }
            in 10..15 -> {
                120
            }
            else -> {
                240
            }
        }

        //Setup time remaining
        secondsLeft = (numberMinutesPlay * 1000 * 60).toLong()
    }

    /**
     * Question mode, with the same first-match rule: 1 to 30 questions give 60 per right answer,
     * 31 to 50 give 80, 51 to 70 give 120 and the rest give 240; the upward clock starts from
     * zero.
     */
    private fun setupPointAndTimeChallengeQuestion() {
        // Set point
        pointsPerRight = when (numberQuestionsPlay) {
            in 1..30 -> {
                60
            }
            in 30..50 -> {
                80
            }
            in 50..70 -> {
                120
            }
            else -> {
                240
            }
        }

        secondsLeft = 0
    }

    /**
     * Called only after a correct answer. In question mode the game ends when the current question
     * number reaches the set count; otherwise, and always in time mode, the next question is
     * posted three seconds later, so the correct mark stays visible in the meantime.
     */
    private fun checkForSuccess() {
        if (isChallengeQuestion) {
            if (numberQuestionsUserDidPlay == numberQuestionsPlay) {
                player.playAudio(AudioEffectFiles.SoundWin.fileName)
                // Stops the upward clock, so secondsLeft keeps the finishing time that goes to the
                // points dialog.
                stopRepeatingTask()
                alertShowGamePoints()
            } else {
                val r = Runnable {
                    setupData()
                }

                mHandler?.postDelayed(r, 3000)
            }
        } else if (!isChallengeQuestion) {
            val r = Runnable {
                setupData()
            }

            mHandler?.postDelayed(r, 3000)
        }
    }

    /**
     * Hands the final tallies to the points dialog as arguments; secondsLeft is the elapsed time
     * in question mode and the last countdown value in time mode.
     */
    private fun alertShowGamePoints() {
        val data = Bundle()
        data.putLong("secondsLeft", secondsLeft)
        data.putInt("correctAnswer", correctAnswer)
        data.putInt("inCorrectAnswer", inCorrectAnswer)
        data.putInt("currentPoint", currentPoint)
        val dialog = AlertGamePointsFragment()
        dialog.arguments = data
        dialog.show(supportFragmentManager, "Dialog")
    }

    private fun startRepeatingTask() {
        // Runs the ticker once directly, so the clock shows 00:01 at once and then reposts itself
        // every second.
        mStatusChecker?.run()
    }

    private fun stopRepeatingTask() {
        // Removes all pending posts on mHandler: the mStatusChecker ticker and the delayed
        // setupData posts from checkForSuccess.
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels both timing paths first, so no old tick or queued question runs into the new game.
     */
    private fun restartGame() {
        //stop thread
        stopRepeatingTask()
        timer?.cancel()

        //clear time
        secondsLeft = 0

        //clear
        numberQuestionsUserDidPlay = 0
        inCorrectAnswer = 0
        correctAnswer = 0
        currentPoint = 0

        // Shows a zero clock and score until the new game's timers and answers update them.
        idTimerGame.text = String.format(Locale.getDefault(), "%02d:%02d", 0, 0)
        idPointGame.text = "000"

        playGame()
    }

    private fun playGame() {
        // Recall selected options for in game
        val selectedOption: SharedPreferences = getSharedPreferences("GAME_OPTION", MODE_PRIVATE)
        // Options are read again on every call, so values saved to GAME_OPTION apply from the next
        // restart; the defaults are 5 minutes, 20 questions and question mode.
        numberMinutesPlay = selectedOption.getInt("numberMinutesPlay", 5)
        numberQuestionsPlay = selectedOption.getInt("numberQuestionsPlay", 20)
        isChallengeQuestion = selectedOption.getBoolean("idSwitchQuestionsChallenge", true)

        Log.d("numberQuestionsPlay", numberQuestionsPlay.toString())

        if (isChallengeQuestion) {
            setupPointAndTimeChallengeQuestion()
            //Run thread
            startRepeatingTask()
        } else {
            setupPointAndTimeChallengeTime()
            // Stores each remaining value in secondsLeft for the clock and the final dialog; this
            // mode has no question limit and ends only when the countdown finishes.
            timer = object : CountDownTimer(secondsLeft, 1000) {
                override fun onTick(countdownTick: Long) {
                    secondsLeft = countdownTick
                    val minutes = (secondsLeft / 1000 / 60).toInt()
                    val second = (secondsLeft / 1000 % 60).toInt()
                    idTimerGame.text =
                        String.format(Locale.getDefault(), "%02d:%02d", minutes, second)
                }

                // Ends the time-mode game with the win sound and the points dialog, whatever the
                // score.
                override fun onFinish() {
                    player.playAudio(AudioEffectFiles.SoundWin.fileName)
                    alertShowGamePoints()
                }
            }.start()
        }
        // The first question is built after the timing is set up, in both modes.
        setupData()
    }

    /**
     * Adds and floors the result at zero, so a deduction never drives the score negative: 20 plus
     * -30 gives 0.
     */
    private fun sumMax(original: Int, adding: Int): Int {
        val max = original + adding
        return max.coerceAtLeast(0)
    }

    /**
     * Wires the finish button, which opens the options menu dialog, and the four answer buttons,
     * which share the same logic applied to data[0] to data[3].
     */
    private fun initActionMethod() {

        btnFinnishGame.setOnClickListener {
            val dialog = AlertGameOptionMenu()
            dialog.show(supportFragmentManager, "Dialog")
        }

        idButtonA.setOnClickListener {
            // A tap reveals the translation in the app language next to the English word, as "word
            // (translation)"; a missing or empty translation leaves the English word alone.
            val rawTextButton_en = data[0].vocabularyTranslate["en"]
            val detailTranslate = data[0].vocabularyTranslate[codeLanguage]

            // A missing or empty translation shows the English word alone.
            if (!detailTranslate.isNullOrEmpty()) {
                idButtonA.text = "$rawTextButton_en ($detailTranslate)"
            } else {
                idButtonA.text = rawTextButton_en.toString()
            }

            // A correct tap scores once per question: pointsPerRight is added (60 with the
            // defaults), the animation starts from the old score, and checkForSuccess decides what
            // comes next.
            if (data[0].code == _selectedData?.code) {
                if (isQuestionAnswered) return@setOnClickListener
                isQuestionAnswered = true
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewA.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, pointsPerRight)) }
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewA.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                // The animation's target is computed from the old score before currentPoint is
                // replaced on the next line.
                currentPoint.let { startCountAnimation(it, sumMax(it, -pointsPerRight / 2)) }
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
        }

        // Same handling as button A, for the second choice.
        idButtonB.setOnClickListener {
            val rawTextButton_en = data[1].vocabularyTranslate["en"]
            val detailTranslate = data[1].vocabularyTranslate[codeLanguage]

            if (!detailTranslate.isNullOrEmpty()) {
                idButtonB.text = "$rawTextButton_en ($detailTranslate)"
            } else {
                idButtonB.text = rawTextButton_en.toString()
            }

            if (data[1].code == _selectedData?.code) {
                if (isQuestionAnswered) return@setOnClickListener
                isQuestionAnswered = true
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewB.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, pointsPerRight)) }
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewB.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, -pointsPerRight / 2)) }
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
        }

        idButtonC.setOnClickListener {
            val rawTextButton_en = data[2].vocabularyTranslate["en"]
            val detailTranslate = data[2].vocabularyTranslate[codeLanguage.toString()]

            if (!detailTranslate.isNullOrEmpty()) {
                idButtonC.text = "$rawTextButton_en ($detailTranslate)"
            } else {
                idButtonC.text = rawTextButton_en.toString()
            }

            if (data[2].code == _selectedData?.code) {
                if (isQuestionAnswered) return@setOnClickListener
                isQuestionAnswered = true
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewC.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, pointsPerRight)) }
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewC.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, -pointsPerRight / 2)) }
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
        }

        idButtonD.setOnClickListener {
            val rawTextButton_en = data[3].vocabularyTranslate["en"]
            val detailTranslate = data[3].vocabularyTranslate[codeLanguage]

            if (!detailTranslate.isNullOrEmpty()) {
                idButtonD.text = "$rawTextButton_en ($detailTranslate)"
            } else {
                idButtonD.text = rawTextButton_en.toString()
            }

            if (data[3].code == _selectedData?.code) {
                if (isQuestionAnswered) return@setOnClickListener
                isQuestionAnswered = true
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewD.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, pointsPerRight)) }
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewD.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                currentPoint.let { startCountAnimation(it, sumMax(it, -pointsPerRight / 2)) }
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
        }
    }

    /**
     * Read once when the activity is constructed and used only by the click listeners, so a
     * language change made later is not seen by this instance.
     */
    private val codeLanguage = AppPreferences.codeLanguage

}
