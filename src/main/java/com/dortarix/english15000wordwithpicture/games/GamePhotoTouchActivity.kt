/*
 * Runs a picture-matching vocabulary game in rounds. Each round takes four random entries from the
 * shared data source, shows their images and picks one as the target, which is shown as an English
 * word or played as accent audio. Tapping an image reveals its English and translated words,
 * disables it and scores it: a match adds pointsPerRight and starts the next round three seconds
 * later, and a miss subtracts half that, with the total never below zero. Each call to playGame
 * rereads the GAME_OPTION preferences. Question mode counts time up with mStatusChecker on
 * mHandler and ends after the set number of rounds, while time mode counts down with the
 * CountDownTimer in GamePopQuizActivity.timer and ends when it finishes; both endings open
 * AlertGamePointsFragment, and restartGame zeroes the tallies before calling playGame again.
 */
package com.dortarix.english15000wordwithpicture.games

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import java.util.Locale

/**
 * Receives restart requests through ButtonRestartGameListener; the tallies below are zeroed by
 * restartGame, while the mode settings and points per answer are reread and recomputed by
 * playGame.
 */
class GamePhotoTouchActivity : AppCompatActivity() , ButtonRestartGameListener {

    /**
     * Holds milliseconds. In question mode it grows by 1000 per tick from 0; in time mode it
     * starts at numberMinutesPlay * 60000 and is overwritten with the remaining time on each
     * countdown tick. Its value at the end is what the points dialog receives.
     */
    private var secondsLeft = 0L
    /**
     * Points for a correct tap, set by the mode's setup method; a wrong tap costs half of it,
     * truncated by integer division.
     */
    private var pointsPerRight = 0
    private var correctAnswer = 0
    private var inCorrectAnswer = 0
    /**
     * Running score; every update goes through sumMax, so it stays at zero or above.
     */
    private var currentPoint = 0
    /**
     * Rounds started so far; setupData raises it when a round is built, so it already counts the
     * round being answered.
     */
    private var numberQuestionsUserDidPlay = 0
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    /**
     * Target of the current round, always one of the four entries in data; taps are judged by
     * comparing its code.
     */
    private var selectedData: Datum? = null
    /**
     * Count-up tick for question mode: it adds one second, redraws mm:ss (65000 ms shows 01:05)
     * and reposts itself in finally, so the loop continues even if the redraw throws.
     * startRepeatingTask runs it once directly, so the first increment happens at once, not after
     * a second; only clearing mHandler stops it.
     */
    var mStatusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {  // 1000 milliseconds = 1 second
                secondsLeft += 1000 // sec + 1
                val minutes = ((secondsLeft / 1000) / 60).toInt()
                val seconds = ((secondsLeft / 1000) % 60).toInt()
                val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                findViewById<TextView>(R.id.idTimerGame).text = time

            }
            finally { mHandler?.postDelayed(this, 1000)}    // repeat every second
        }
    }
    /**
     * The four entries of the current round; indexes 0 to 3 map to image slots A to D, and the
     * click handlers rely on that order.
     */
    private var data: ArrayList<Datum> = arrayListOf()
    private var isChallengeQuestion: Boolean = true
    /**
     * Placeholder; playGame overwrites this and numberMinutesPlay from preferences before any use.
     */
    private var numberQuestionsPlay: Int = 1
    private var numberMinutesPlay: Int = 1

    private var player = AudioGame.instance
    /**
     * Read once when the activity is created; the translated word under a tapped image uses this
     * language code, and the other word always uses "en".
     */
    private val codeLanguage =  AppPreferences.codeLanguage
    private val playerData = PlayAudio.sharedInstance
    /**
     * Created in onCreate before playGame, because the tick loop and the delayed next round both
     * post through it and are silently skipped while it is null.
     */
    private var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_photo_touch)
        try{
            // The !! throws NullPointerException when the theme has no action bar; that case is
            // ignored.
            supportActionBar!!.hide()
        }
        catch (ignored: NullPointerException){}

        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so posted work may touch views.
        mHandler = Handler()

        // Listeners are attached first; playGame then loads the options, starts the matching clock
        // and builds the first round.
        initActionMethod()
        playGame()
    }

    /**
     * Restarts with freshly read options, through the same path that onCreate uses.
     */
    override fun onRestartGameButtonClick() {
        restartGame()
    }

    /**
     * Clears every pending tick and delayed round from mHandler; in time mode it also cancels the
     * shared countdown, otherwise that timer keeps running and its onFinish would still try to
     * show the points dialog.
     */
    override fun onDestroy() {
        stopRepeatingTask()
        if (!isChallengeQuestion) GamePopQuizActivity.timer?.cancel()
        super.onDestroy()
    }

    /**
     * Builds one round from a shuffled copy of the shared random source. It takes the first four
     * entries, so it needs at least four: get throws on a shorter list, and data.random() throws
     * when the source is null and data stays empty. It then picks the target, clears the last
     * round's images, marks, words and panels, and re-enables taps. Finally it loads the new
     * images, counts the round and chooses text or audio at random.
     */
    private fun setupData(){
        data.clear()
        val dataSourceRandom = FetchDatabase.sharedInstance.tempDataSourceRandom?.shuffled()
        dataSourceRandom?.get(0)?.let { data.add(it)}
        dataSourceRandom?.get(1)?.let { data.add(it)}
        dataSourceRandom?.get(2)?.let { data.add(it)}
        dataSourceRandom?.get(3)?.let { data.add(it)}
        selectedData = data.random()

        // clear the previous round
        findViewById<ImageView>(R.id.image_A_ImageView).setImageResource(0)
        findViewById<ImageView>(R.id.image_B_ImageView).setImageResource(0)
        findViewById<ImageView>(R.id.image_C_ImageView).setImageResource(0)
        findViewById<ImageView>(R.id.image_D_ImageView).setImageResource(0)

        // Re-enabled here because each click handler disables its image after one tap.
        findViewById<ImageView>(R.id.image_A_ImageView).isEnabled = true
        findViewById<ImageView>(R.id.image_B_ImageView).isEnabled = true
        findViewById<ImageView>(R.id.image_C_ImageView).isEnabled = true
        findViewById<ImageView>(R.id.image_D_ImageView).isEnabled = true

        findViewById<ImageView>(R.id.checkbox_A_ImageView).setBackgroundResource(0)
        findViewById<ImageView>(R.id.checkbox_B_ImageView).setBackgroundResource(0)
        findViewById<ImageView>(R.id.checkbox_C_ImageView).setBackgroundResource(0)
        findViewById<ImageView>(R.id.checkbox_D_ImageView).setBackgroundResource(0)

        findViewById<TextView>(R.id.vocabulary_A_TextView).text = ""
        findViewById<TextView>(R.id.vocabulary_B_TextView).text = ""
        findViewById<TextView>(R.id.vocabulary_C_TextView).text = ""
        findViewById<TextView>(R.id.vocabulary_D_TextView).text = ""

        findViewById<TextView>(R.id.translateVocabulary_A_TextView).text = ""
        findViewById<TextView>(R.id.translateVocabulary_B_TextView).text = ""
        findViewById<TextView>(R.id.translateVocabulary_C_TextView).text = ""
        findViewById<TextView>(R.id.translateVocabulary_D_TextView).text = ""

        // Word panels stay hidden until the matching image is tapped.
        findViewById<LinearLayout>(R.id.linearLayout_A).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.linearLayout_B).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.linearLayout_C).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.linearLayout_D).visibility = View.INVISIBLE

        SetImagesView.sharedInstance.setImagesView(data[0].image,findViewById(R.id.image_A_ImageView))
        SetImagesView.sharedInstance.setImagesView(data[1].image,findViewById(R.id.image_B_ImageView))
        SetImagesView.sharedInstance.setImagesView(data[2].image,findViewById(R.id.image_C_ImageView))
        SetImagesView.sharedInstance.setImagesView(data[3].image,findViewById(R.id.image_D_ImageView))

        numberQuestionsUserDidPlay += 1

        // randomly either show the word or play its audio
        val booleanIfUserReadTextThenSpeaker = java.util.Random().nextBoolean()
        if (booleanIfUserReadTextThenSpeaker == true)  { userReadTextThenPlay() } else { userListenThenPlay() }
    }

    /**
     * Text variant: hides the speaker and shows the target's English word. The prompt reads like
     * "Questions 3 : 20 ..." in question mode and "Questions 3  ..." in time mode, where there is
     * no total. Each Translator lookup falls back to the English label when it returns null.
     */
    private fun userReadTextThenPlay() {
        findViewById<ImageButton>(R.id.speakerButton).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.vocabularySelectedDataTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.vocabularySelectedDataTextView).text = selectedData?.vocabularyTranslate?.get("en")

        val questionLabel = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val instructionLabel = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"

        if (isChallengeQuestion){ findViewById<TextView>(R.id.idMethodToPlayLabel).text = "$questionLabel $numberQuestionsUserDidPlay : $numberQuestionsPlay $instructionLabel"
        }else{ findViewById<TextView>(R.id.idMethodToPlayLabel).text = "$questionLabel $numberQuestionsUserDidPlay  $instructionLabel" }
    }

    /**
     * Audio variant: hides the word and plays the target's recording in the accent chosen in
     * AppPreferences; the now visible speaker button replays it. The prompt is built as in
     * userReadTextThenPlay.
     */
    private fun userListenThenPlay() {
        findViewById<ImageButton>(R.id.speakerButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.vocabularySelectedDataTextView).visibility = View.INVISIBLE

        if (AppPreferences.isBritishAccentAudio){
            selectedData?.britishAccentAudio?.let { playerData.playAudio(it) } // play british audio
        }
        else{
            selectedData?.americanAccentAudio?.let { playerData.playAudio(it) } // play american audio
        }

        val questionLabel = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val instructionLabel = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"

        if (isChallengeQuestion){ findViewById<TextView>(R.id.idMethodToPlayLabel).text = "$questionLabel $numberQuestionsUserDidPlay : $numberQuestionsPlay $instructionLabel"
        }else{ findViewById<TextView>(R.id.idMethodToPlayLabel).text = "$questionLabel $numberQuestionsUserDidPlay  $instructionLabel" }
    }

    /**
     * Only animates the score label from the old to the new total over five seconds; callers set
     * currentPoint themselves.
     */
    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        val animator = ValueAnimator.ofInt(minValue, maxValue)
        animator.duration = 5000L
        animator.addUpdateListener { animation -> findViewById<TextView>(R.id.idPointGame).text = animation.animatedValue.toString() }
        animator.start()
    }

    /**
     * Time mode: when takes the first range that matches, so shared bounds go to the lower tier.
     * For example, 5 minutes gives 60, 10 gives 80, and anything above 15 or below 1 gives 240.
     * The countdown lasts minutes times 60000 ms, which is 300000 for the default of 5.
     */
    private fun setupPointAndTimeChallengeTime(){
        pointsPerRight = when (numberMinutesPlay) {
            in 1..5 -> 60
            in 5..10 -> 80
            in 10..15 -> 120
            else -> 240
        }
        secondsLeft = (numberMinutesPlay * 60000).toLong() //  1 minutes = 60,000 mili seconds

    }

    /**
     * Question mode: the same first-match rule gives 60 for 1 to 30 questions, 80 for 31 to 50,
     * 120 for 51 to 70 and 240 otherwise, so the default of 20 gives 60. secondsLeft starts at 0
     * because the clock counts up here.
     */
    private fun setupPointAndTimeChallengeQuestion(){
        pointsPerRight = when (numberQuestionsPlay) {
            in 1..30 -> 60
            in 30..50 -> 80
            in 50..70 -> 120
            else -> 240
        }
        secondsLeft = 0
    }

    /**
     * Called only after a correct tap. In question mode it ends the game when the round just
     * answered is the last one. Otherwise, and always in time mode, the next round is posted three
     * seconds later, which leaves the revealed words on screen until setupData clears them.
     */
    private fun checkForSuccess(){
        if (isChallengeQuestion ){

            // With 20 questions, the twentieth setupData sets the counter to 20, and the correct
            // tap in that round ends the game.
            if (numberQuestionsUserDidPlay == numberQuestionsPlay) {
                player.playAudio(AudioEffectFiles.SoundWin.fileName)
                // Stops the count-up clock, so secondsLeft keeps the elapsed time that the dialog
                // receives.
                stopRepeatingTask()
                alertShowGamePoints()
            }
            else{
                mHandler?.postDelayed({ setupData() }, 3000)

            }
        }else{
            mHandler?.postDelayed({ setupData() }, 3000)
        }
    }

    /**
     * Passes the final tallies to AlertGamePointsFragment as arguments under string keys.
     * secondsLeft is the elapsed milliseconds in question mode and the milliseconds remaining at
     * the last tick in time mode.
     */
    private fun alertShowGamePoints(){
        val bundle = Bundle()
        bundle.putLong("secondsLeft", secondsLeft)
        bundle.putInt("correctAnswer", correctAnswer)
        bundle.putInt("inCorrectAnswer", inCorrectAnswer)
        bundle.putInt("currentPoint", currentPoint)
        val dialog = AlertGamePointsFragment()
        dialog.arguments = bundle
        dialog.show(this.supportFragmentManager, "Dialog")
    }

    /**
     * Starts the tick chain by running it synchronously once; after that it reposts itself through
     * mHandler.
     */
    private fun startRepeatingTask() { mStatusChecker?.run() }
    /**
     * Removes everything pending on mHandler: the ticks and the delayed next round from
     * checkForSuccess.
     */
    private fun stopRepeatingTask() { mHandler?.removeCallbacksAndMessages(null) }

    /**
     * Both clocks are cancelled before the reset, so neither the old count-up loop nor the old
     * countdown keeps writing to the counters. pointsPerRight and the mode aren't reset here
     * because playGame recomputes them.
     */
    private fun restartGame(){
        stopRepeatingTask()

        GamePopQuizActivity.timer?.cancel()
        secondsLeft = 0
        numberQuestionsUserDidPlay = 0
        inCorrectAnswer = 0
        correctAnswer = 0
        currentPoint = 0
        val time = String.format(Locale.getDefault(), "%02d:%02d", 0, 0)
        findViewById<TextView>(R.id.idTimerGame).text = time
        findViewById<TextView>(R.id.idPointGame).text = "000"

        // Rereads preferences, so edited options take effect on restart; the first setupData
        // brings the round counter back to 1.
        playGame()
    }

    /**
     * Must run after mHandler exists. It reads GAME_OPTION (defaults: 5 minutes, 20 questions,
     * question mode), starts the matching clock and then builds the first round.
     */
    private fun playGame(){

        val preferences = getSharedPreferences("GAME_OPTION", MODE_PRIVATE)
        numberMinutesPlay = preferences.getInt("numberMinutesPlay",5)
        numberQuestionsPlay = preferences.getInt("numberQuestionsPlay",20)
        isChallengeQuestion = preferences.getBoolean("idSwitchQuestionsChallenge",true)

        Log.d("numberQuestionsPlay",numberQuestionsPlay.toString())

        if (isChallengeQuestion == true){  // if challenge question
            setupPointAndTimeChallengeQuestion()
            startRepeatingTask()
        }
        else {  // if challenge time
            setupPointAndTimeChallengeTime()
            // The countdown is stored in GamePopQuizActivity's static field, which is what
            // onDestroy and restartGame cancel. It starts from the secondsLeft just set by
            // setupPointAndTimeChallengeTime and ticks every 1000 ms.
            GamePopQuizActivity.timer = object: CountDownTimer(secondsLeft, 1000)
            {
                override fun onTick(countdownTick: Long) {  // after every 1000 mili seconds
                    secondsLeft = countdownTick
                    val minutes = ((secondsLeft / 1000) / 60).toInt()
                    val seconds = ((secondsLeft / 1000) % 60).toInt()
                    val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    findViewById<TextView>(R.id.idTimerGame).text = time
                }
                // Ends time mode whatever round is on screen; the dialog gets currentPoint as it
                // stands at that moment.
                override fun onFinish() { // when countdown timer == finish
                    player.playAudio(AudioEffectFiles.SoundWin.fileName)
                    alertShowGamePoints()
                }
            }.start()
        }
        setupData()
    }

    /**
     * Adds a signed delta and floors the result at zero: sumMax(20, -30) is 0 and sumMax(20, 60)
     * is 80.
     */
    private fun sumMax(num1 :Int,num2 :Int) : Int { return (num1 + num2).coerceAtLeast(0) }

    /**
     * Wires the menu button, the speaker and the four image slots. The handlers for slots A to D
     * differ only in their index into data and their views: each disables its image, reveals the
     * translated and English words, then scores the tap. A wrong tap leaves the round open, so the
     * player can keep tapping the other images.
     */
    private fun initActionMethod(){

        findViewById<ImageButton>(R.id.btnFinnishGame).setOnClickListener {
            val dialog = AlertGameOptionMenu()
            dialog.show(this.supportFragmentManager, "Dialog")
        }

        // Slot A uses data[0]. For correct and wrong taps alike, the animation starts from the old
        // score before currentPoint is updated.
        findViewById<ImageView>(R.id.image_A_ImageView).setOnClickListener {

            findViewById<ImageView>(R.id.image_A_ImageView).isEnabled = false

            findViewById<LinearLayout>(R.id.linearLayout_A).visibility = View.VISIBLE
            findViewById<TextView>(R.id.translateVocabulary_A_TextView).text = data[0].vocabularyTranslate.get(codeLanguage)
            findViewById<TextView>(R.id.vocabulary_A_TextView).text = data[0].vocabularyTranslate.get("en")

            // Only the code field decides a match.
            if (data[0].code == selectedData?.code){
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                findViewById<ImageView>(R.id.checkbox_A_ImageView).setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            }
            else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                findViewById<ImageView>(R.id.checkbox_A_ImageView).setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                // The penalty is -pointsPerRight/2, e.g. -30 at 60 points; with the score at 10
                // the new total is 0, not -20.
                startCountAnimation(currentPoint,sumMax(currentPoint, (-pointsPerRight/2)))
                currentPoint = sumMax(currentPoint, (-pointsPerRight/2))
            }
        }
        // Same flow as slot A, using data[1] and the B views.
        findViewById<ImageView>(R.id.image_B_ImageView).setOnClickListener {

            findViewById<ImageView>(R.id.image_B_ImageView).isEnabled = false

            findViewById<LinearLayout>(R.id.linearLayout_B).visibility = View.VISIBLE
            findViewById<TextView>(R.id.translateVocabulary_B_TextView).text = data[1].vocabularyTranslate.get(codeLanguage)
            findViewById<TextView>(R.id.vocabulary_B_TextView).text = data[1].vocabularyTranslate.get("en")

            if (data[1].code == selectedData?.code){

                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                findViewById<ImageView>(R.id.checkbox_B_ImageView).setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            }
            else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                findViewById<ImageView>(R.id.checkbox_B_ImageView).setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, (-pointsPerRight/2)))
                currentPoint = sumMax(currentPoint, (-pointsPerRight/2))
            }
        }
        // Same flow as slot A, using data[2] and the C views.
        findViewById<ImageView>(R.id.image_C_ImageView).setOnClickListener {

            findViewById<ImageView>(R.id.image_C_ImageView).isEnabled = false

            findViewById<LinearLayout>(R.id.linearLayout_C).visibility = View.VISIBLE
            findViewById<TextView>(R.id.translateVocabulary_C_TextView).text = data[2].vocabularyTranslate.get(codeLanguage)
            findViewById<TextView>(R.id.vocabulary_C_TextView).text = data[2].vocabularyTranslate.get("en")

            if (data[2].code == selectedData?.code){

                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                findViewById<ImageView>(R.id.checkbox_C_ImageView).setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            }
            else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                findViewById<ImageView>(R.id.checkbox_C_ImageView).setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, (-pointsPerRight/2)))
                currentPoint = sumMax(currentPoint, (-pointsPerRight/2))
            }
        }
        // Same flow as slot A, using data[3] and the D views.
        findViewById<ImageView>(R.id.image_D_ImageView).setOnClickListener {

            findViewById<ImageView>(R.id.image_D_ImageView).isEnabled = false

            findViewById<LinearLayout>(R.id.linearLayout_D).visibility = View.VISIBLE
            findViewById<TextView>(R.id.translateVocabulary_D_TextView).text = data[3].vocabularyTranslate.get("$codeLanguage")
            findViewById<TextView>(R.id.vocabulary_D_TextView).text = data[3].vocabularyTranslate.get("en")

            if (data[3].code == selectedData?.code){

                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                findViewById<ImageView>(R.id.checkbox_D_ImageView).setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            }
            else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                findViewById<ImageView>(R.id.checkbox_D_ImageView).setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint,sumMax(currentPoint, (-pointsPerRight/2)))
                currentPoint = sumMax(currentPoint, (-pointsPerRight/2))
            }
        }

        // Replays the target in the current accent; before the first round selectedData is null
        // and nothing plays.
        findViewById<ImageButton>(R.id.speakerButton).setOnClickListener {
            if (AppPreferences.isBritishAccentAudio){
                selectedData?.britishAccentAudio?.let { playerData.playAudio(it) }
            }
            else{
                selectedData?.americanAccentAudio?.let { playerData.playAudio(it) }
            }
        }
    }
    /**
     * Initializes the Mobile Ads SDK and creates a smart-size banner with the unit ID from
     * AdsSetting. The banner is appended after the existing children of contentLinearLayout and
     * then loads an ad. The listener is attached after loadAd, and each of its callbacks is empty.
     */
    private fun initBannerAds(){

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) {}

        // Create a new AdView object and set its size.
        val adView = AdView(this)

        adView.setAdSize(AdSize.SMART_BANNER)

        // Set the ad unit ID for the AdView object.
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()

        // Add the AdView object to the layout.
        val layout: LinearLayout = findViewById(R.id.contentLinearLayout)
        layout.addView(adView)

        // Create an AdRequest object and load the ad.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)


        adView.adListener = object : AdListener() {

            override fun onAdClicked() { // Code to be executed when the user clicks on an ad.
            }
            override fun onAdClosed() { // Code to be executed when the user is about to return to the app after tapping on an ad.
            }
            override fun onAdFailedToLoad(adError: LoadAdError) { // Code to be executed when an ad request fails.
            }
            override fun onAdLoaded() { // Code to be executed when an ad finishes loading.
            }
            override fun onAdOpened() { // Code to be executed when an ad opens an overlay that covers the screen.
            }
        }
    }


    companion object{ var timer: CountDownTimer? = null }
}
