/*
 * Runs a picture quiz: each round shows one word and one picture, each drawn from two randomly
 * fetched entries, and the player says whether they match. The true and false buttons compare the
 * two entries' codes, score the answer, reveal the word's own picture and translation, and then
 * lead to the next round through checkForSuccess. playGame reads the saved options and starts one
 * of two modes: a question count with an elapsed-time clock driven by mHandler, or a fixed time
 * limit driven by a CountDownTimer. Both modes end in the points dialog, and restartGame resets
 * the counters before calling playGame again.
 */
package com.dortarix.english15000wordwithpicture.games

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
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
import java.util.Locale
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class GameTrueOrFalseActivity : AppCompatActivity(), ButtonRestartGameListener {
    private var data = ArrayList<Datum>()
    private var _selectedData: Datum? = null
    private var _imagedData: Datum? = null
    private var isChallengeQuestion = true
    private var pointsPerRight = 0
    private var correctAnswer = 0
    private var inCorrectAnswer = 0
    private var currentPoint = 0
    private var numberQuestionsPlay = 1
    private var numberQuestionsUserDidPlay = 0
    private var numberMinutesPlay = 1
    /**
     * Holds milliseconds with two meanings: in question mode it is the time elapsed so far, and in
     * time mode it is the time remaining, as last reported by onTick. Either value is sent to the
     * points dialog.
     */
    private var secondsLeft: Long = 0
    private var player = AudioGame.instance // Audio Effect
    private val codeLanguage = AppPreferences.codeLanguage

    private var mHandler: Handler? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Adds one second, shows the value as mm:ss (for example, 61000 ms shows 01:01), and then
     * reposts itself one second later. The repost sits in finally so the clock keeps running even
     * if the view update throws. The first call comes directly from startRepeatingTask, so the
     * clock shows 00:01 at once.
     */
    var mStatusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                secondsLeft += 1000
                val minutes = (secondsLeft / 1000 / 60).toInt()
                val seconds = (secondsLeft / 1000 % 60).toInt()
                val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                findViewById<TextView>(R.id.idTimerGame).text = time
            } finally {
                mHandler?.postDelayed(this, 1000)
            }
        }
    }
    companion object {
        var timer: CountDownTimer? = null
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_true_or_false)
        try {
            // Hide the action bar.
            this.supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        // The Handler has to exist before playGame, because startRepeatingTask depends on mHandler
        // to repost the clock. If it were null, the safe call would skip the repost and the clock
        // would stop after one tick.
        mHandler = Handler()
        initActionMethod()
        playGame()
    }

    override fun onRestartGameButtonClick() {
        restartGame()
    }

    override fun onDestroy() {
        // Passing null removes every pending post, including the clock and any delayed answer
        // reveal or round advance, so none of them runs after the views are gone.
        mHandler?.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        // Clears the shared timer slot only when it still holds this activity's timer.
        if (GamePopQuizActivity.timer === countDownTimer) GamePopQuizActivity.timer = null
        super.onDestroy()
    }

    private fun setupData(){
        data.clear()

        // Takes the first two entries of a shuffled copy. Word and picture are then each chosen
        // with random() from these two, independently, so they may match or not.
        val temp = FetchDatabase.sharedInstance.tempDataSourceRandom?.shuffled()

        temp?.get(0)?.let { data.add(it) }
        temp?.get(1)?.let { data.add(it) }

        //Select random data for vocabulary
        _selectedData = data.random()
        findViewById<TextView>(R.id.vocabularyTextView).text = _selectedData?.vocabularyTranslate?.get("en")

        //Select random data for image view
        _imagedData = data.random()
        _imagedData?.let { SetImagesView.sharedInstance.setImagesView(it.image, findViewById(R.id.imageViewData)) }

        findViewById<ImageButton>(R.id.trueButton).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.falseButon).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.nextButton).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.isCorrectImageView).setBackgroundResource(0)

        val questionsFromBox = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val titleFromBox = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"
        // Counts the question now on screen. checkForSuccess compares this count with
        // numberQuestionsPlay to end question mode.
        numberQuestionsUserDidPlay++

        if (isChallengeQuestion){
            findViewById<TextView>(R.id.idMethodToplayLabel).text = "$questionsFromBox $numberQuestionsUserDidPlay : $numberQuestionsPlay $titleFromBox"
        }else if (!isChallengeQuestion){
            findViewById<TextView>(R.id.idMethodToplayLabel).text = "$questionsFromBox $numberQuestionsUserDidPlay  $titleFromBox"
        }
    }

    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        // Point counter animation
        val animator = ValueAnimator.ofInt(minValue, maxValue)
        animator.duration = 5000
        animator.addUpdateListener{
            val pointValue = it.animatedValue
            findViewById<TextView>(R.id.idPointGame).text = pointValue.toString()
        }
        animator.start()
    }

    private fun setupPointAndTimeChallengeTime(){
        // when takes the first range that matches, so boundary values fall into the lower bracket.
        // For example, 5 minutes gives 60 points and 10 minutes gives 80. A value of 0 or less
        // falls to else and gives 240.
        when(numberMinutesPlay){
            in 1..5 -> pointsPerRight = 60
            in 5..10 -> pointsPerRight = 80
            in 10..15 -> pointsPerRight = 120
            else -> pointsPerRight = 240
        }
        // Converts minutes to the countdown length, for example 5 becomes 300000 ms.
        secondsLeft = (60000*numberMinutesPlay).toLong()
    }

    private fun setupPointAndTimeChallengeQuestion(){
        // Uses the same first-match rule: 20 questions gives 60 points and 30 gives 60. The clock
        // then counts up from zero.
        when(numberQuestionsPlay){
            in 1..30 -> pointsPerRight = 60
            in 30..50 -> pointsPerRight = 80
            in 50..70 -> pointsPerRight = 120
            else -> pointsPerRight = 240
        }
        secondsLeft = 0
    }

    /**
     * In question mode, the game ends once the current question number reaches the chosen count.
     * Otherwise it loads the next round. In time mode it always loads another round, and only the
     * countdown's onFinish ends the game.
     */
    private fun checkForSuccess(){
        if (isChallengeQuestion){
            if (numberQuestionsUserDidPlay == numberQuestionsPlay){
                player.playAudio(AudioEffectFiles.SoundWin.fileName)
                stopRepeatingTask()
                alertShowGamePoints()
            }else{
                setupData()
            }
        }else{
            setupData()
        }
    }

    private fun alertShowGamePoints(){
        val alertDialog = AlertGamePointsFragment()
        val bundle = Bundle()
        bundle.putLong("secondsLeft", secondsLeft)
        bundle.putInt("correctAnswer", correctAnswer)
        bundle.putInt("inCorrectAnswer", inCorrectAnswer)
        bundle.putInt("currentPoint", currentPoint)
        alertDialog.arguments = bundle
        alertDialog.show(supportFragmentManager, "Dialog")

    }

    private fun startRepeatingTask() {
        mStatusChecker?.run()
    }

    private fun stopRepeatingTask() {
        // Removes only the clock runnable. A delayed checkForSuccess that was already posted still
        // runs.
        mHandler?.removeCallbacks(mStatusChecker!!)
    }

    private fun restartGame(){
        stopRepeatingTask()
        mHandler?.removeCallbacksAndMessages(null)
        // Cancels the countdown through the shared slot, which playGame set for time mode.
        GamePopQuizActivity.timer?.cancel()
        secondsLeft = 0
        numberQuestionsUserDidPlay = 0
        inCorrectAnswer = 0
        correctAnswer = 0
        currentPoint = 0
        val time = String.format(Locale.getDefault(), "%02d:%02d", 0, 0)
        findViewById<TextView>(R.id.idTimerGame).text = time
        findViewById<TextView>(R.id.idPointGame).text = "000"
        playGame()
    }

    private fun playGame(){
        val sharedPref = getSharedPreferences("GAME_OPTION", Context.MODE_PRIVATE)
        // Defaults are 5 minutes, 20 questions, and question mode whenever no option was saved.
        numberMinutesPlay = sharedPref?.getInt("numberMinutesPlay", 5) ?: 5
        numberQuestionsPlay = sharedPref?.getInt("numberQuestionsPlay", 20) ?: 20
        isChallengeQuestion = sharedPref?.getBoolean("idSwitchQuestionsChallenge", true) ?: true

        Log.d("numberQuestionsPlay", numberQuestionsPlay.toString())

        if (isChallengeQuestion){
            setupPointAndTimeChallengeQuestion()
            startRepeatingTask()
        }else{
            setupPointAndTimeChallengeTime()

            // The countdown is stored in the shared slot and in countDownTimer, so that
            // restartGame and onDestroy can cancel it.
            GamePopQuizActivity.timer = object: CountDownTimer(secondsLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    secondsLeft = millisUntilFinished
                    val minutes = (secondsLeft / 1000 / 60).toInt()
                    val seconds = (secondsLeft / 1000 % 60).toInt()
                    val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    findViewById<TextView>(R.id.idTimerGame).text = time
                }

                override fun onFinish() {
                    player.playAudio(AudioEffectFiles.SoundWin.fileName)
                    alertShowGamePoints()
                }
            }.start()
            countDownTimer = GamePopQuizActivity.timer
        }
        setupData()
    }

    /**
     * Adds a delta and never lets the score fall below zero. For example, 20 points with a penalty
     * of -30 gives 0.
     */
    private fun sumMax(point: Int, pointsPerRight: Int): Int {
        val sumPoint = point + pointsPerRight
        return if (sumPoint > 0) sumPoint else 0
    }


    /**
     * Scores a correct answer, animates the score from the old to the new value, and shows the
     * word's own picture with its translation. It hides the answer buttons and moves on by itself
     * after 5 seconds.
     */
    private fun userChooseTrue(){
        player.playAudio(AudioEffectFiles.SoundDing.fileName)
        correctAnswer++
        startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
        currentPoint = sumMax(currentPoint, pointsPerRight)

        _selectedData?.let { d -> SetImagesView.sharedInstance.setImagesView(d.image, findViewById(R.id.imageViewData)) }
        val word = _selectedData?.vocabularyTranslate?.get("en")

        val trans = _selectedData?.vocabularyTranslate?.get(codeLanguage)
        // A missing or empty translation shows the word alone.
        if (!trans.isNullOrEmpty()){
            findViewById<TextView>(R.id.vocabularyTextView).text = "$word ($trans)"
        }else{
            findViewById<TextView>(R.id.vocabularyTextView).text = word.toString()
        }


        findViewById<ImageView>(R.id.isCorrectImageView).setBackgroundResource(R.drawable.icon_correct)
        findViewById<ImageButton>(R.id.trueButton).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.falseButon).visibility = View.INVISIBLE
        mHandler?.postDelayed({
            checkForSuccess()
        }, 5000)
    }

    /**
     * The buttons are hidden at once so the answer cannot be given twice. The penalty, which is
     * half the reward after integer division (60 becomes -30), is applied after 3 seconds together
     * with the reveal. Then the next button appears, and the player advances by pressing it.
     */
    private fun userChooseFalse(){
        findViewById<ImageButton>(R.id.trueButton).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.falseButon).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.isCorrectImageView).setBackgroundResource(R.drawable.icon_false)
        player.playAudio(AudioEffectFiles.SoundWrong.fileName)
        mHandler?.postDelayed({
            inCorrectAnswer++
            startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight/2))
            currentPoint = sumMax(currentPoint, -pointsPerRight/2)
            _selectedData?.let { d -> SetImagesView.sharedInstance.setImagesView(d.image, findViewById(R.id.imageViewData)) }
            val word = _selectedData?.vocabularyTranslate?.get("en")

            val trans = _selectedData?.vocabularyTranslate?.get(codeLanguage)
            if (!trans.isNullOrEmpty()){
                findViewById<TextView>(R.id.vocabularyTextView).text = "$word ($trans)"
            }else{
                findViewById<TextView>(R.id.vocabularyTextView).text = word.toString()
            }
            findViewById<ImageButton>(R.id.nextButton).visibility = View.VISIBLE
        }, 3000)
    }

    private fun initActionMethod(){
        findViewById<ImageButton>(R.id.btnFinnishGame).setOnClickListener {
            val alertDialog = AlertGameOptionMenu()
            alertDialog.show(supportFragmentManager, "Dialog")
        }
        findViewById<ImageButton>(R.id.falseButon).setOnClickListener {
            // The false button is the right answer when the word and the picture belong to entries
            // with different codes.
            if (_selectedData?.code != _imagedData?.code){
                userChooseTrue()
            }else{
                userChooseFalse()
            }
        }

        findViewById<ImageButton>(R.id.trueButton).setOnClickListener {
            if (_selectedData?.code == _imagedData?.code){
                userChooseTrue()
            }else{
                userChooseFalse()
            }
        }

        findViewById<ImageButton>(R.id.nextButton).setOnClickListener {
            checkForSuccess()
        }
    }
}
