/*
 * Runs a four-picture vocabulary quiz: each round draws four distinct words from the list shared
 * through the activity's view model, picks one as the target, and either shows its English word or
 * plays its audio while the player taps pictures. A tap reveals that card's names, marks it right
 * or wrong, and changes the score (+60 right, -30 wrong, never below zero), animating the new
 * total into the points label. One Handler drives two things: a clock that ticks every second, and
 * the one-second pause after a correct tap before setupData starts the next round. Views must be
 * bound in onCreateView before onViewCreated fills them, creates the handler, starts the clock and
 * wires the listeners. The finish button opens a points dialog with the counters, and unless ad
 * removal was bought, an interstitial ad is loaded and shown as soon as it arrives.
 */
package com.dortarix.english15000wordwithpicture.fragment.game.phototouch

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.games.fragment.AlertGamePointsFragment
import com.dortarix.english15000wordwithpicture.fragment.game.helper.AudioEffectFiles
import com.dortarix.english15000wordwithpicture.fragment.game.helper.AudioGame
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.model.VocabularyData
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel.VocabularyViewModel
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.ArrayList
import java.util.Locale
import java.util.Random

class PhotoTouchFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment reads the word list that the view model already
     * holds there.
     */
    private val viewModel : VocabularyViewModel by activityViewModels()
    /**
     * Pool of words for every round; setupData needs at least four entries to collect four
     * distinct indexes, and with zero entries nextInt throws.
     */
    private var arrVocabularyData: ArrayList<VocabularyData> = arrayListOf()
    /**
     * The current round's four words; index 0..3 maps to card A..D, and the list is rebuilt by
     * each setupData call.
     */
    private lateinit var arrVocabularyDataGame : ArrayList<VocabularyData>
    /**
     * Chooses between the two label formats built in userListenThenPlay and userReadTextThenPlay.
     */
    private var isChallengeQuestion = true
    /**
     * Count of correct taps.
     */
    private var correctAnswer = 0
    /**
     * Count of wrong taps; each wrong card can add only once per round because the tapped image is
     * disabled.
     */
    private var inCorrectAnswer = 0
    private var currentPoint = 0
    /**
     * A wrong tap costs half of this by integer division, so 60 gives a penalty of 30.
     */
    private var pointsPerRight = 60
    /**
     * Read once when the fragment is created; it decides in onViewCreated whether an ad is
     * requested.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()


    /**
     * Plays the ding and wrong sound effects, while playerData plays the word pronunciations.
     */
    private var player =  AudioGame.instance
    private var playerData =  PlayAudio.sharedInstance
    /**
     * Used as the key into each word's translate map for the translated text shown after a tap.
     */
    private val codeLanguage = AppPreferences.codeLanguage
    /**
     * Target word of the round, set by setupData and compared by identifier in all four card
     * listeners.
     */
    private  lateinit var  _selectedData : VocabularyData

    /**
     * Holds elapsed time in milliseconds, raised by 1000 on each clock tick and sent to the points
     * dialog.
     */
    private var secondsLeft: Long = 0
    private lateinit var tvPointGame: TextView
    /**
     * Stays null until onViewCreated, so every safe call that posts to it does nothing before
     * then.
     */
    private var mHandler: Handler? = null
    private lateinit var tvTimer: TextView
    private lateinit var tvMethodToPlayLabel: TextView
    //MARK: - VARIABLE
    private var numberQuestionsPlay = 1
    private lateinit var btnFinnishGame: ImageButton
    private lateinit var btnSpeaker: ImageButton
    private lateinit var tvVocabularySelectedData: TextView

    /**
     * Containers for a card's names; hidden at round start and shown once that card is tapped.
     */
    private lateinit var linearLayoutA: LinearLayout
    private lateinit var linearLayoutB: LinearLayout
    private lateinit var linearLayoutC: LinearLayout
    private lateinit var linearLayoutD: LinearLayout


    private lateinit var imgA: ImageView
    private lateinit var imgB: ImageView
    private lateinit var imgC: ImageView
    private lateinit var imgD: ImageView

    /**
     * Show the correct or incorrect mark for a card; their background is cleared every round.
     */
    private lateinit var imgCheckboxA: ImageView
    private lateinit var imgCheckboxB: ImageView
    private lateinit var imgCheckboxC: ImageView
    private lateinit var imgCheckboxD: ImageView



    private lateinit var tvVocabularyA: TextView
    private lateinit var tvVocabularyB: TextView
    private lateinit var tvVocabularyC: TextView
    private lateinit var tvVocabularyD: TextView



    private lateinit var tvTranslateA: TextView
    private lateinit var tvTranslateB: TextView
    private lateinit var tvTranslateC: TextView
    private lateinit var tvTranslateD: TextView

    //MARK: - VARIABLE
    private var numberQuestionsUserDidPlay = 0

    /**
     * Factory that returns a fresh fragment with no arguments.
     */
    companion object {
        fun newInstance() =
            PhotoTouchFragment()

    }

    //MARK: - CREATE AND DESTROY VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        val view = inflater.inflate(R.layout.fragment_photo_touch, container, false)


        // All these fields are lateinit, so they must be bound here before onViewCreated calls
        // setupData, which writes to every one.
        btnFinnishGame = view.findViewById(R.id.btnFinnishGame)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvPointGame = view.findViewById(R.id.tvPointGame)
        tvMethodToPlayLabel = view.findViewById(R.id.tvMethodToPlayLabel)
        btnSpeaker = view.findViewById(R.id.btnSpeaker)
        tvVocabularySelectedData = view.findViewById(R.id.tvVocabularySelectedData)


        linearLayoutA = view.findViewById(R.id.linearLayoutA)
        imgA = view.findViewById(R.id.imgA)
        imgCheckboxA = view.findViewById(R.id.imgCheckboxA)
        tvVocabularyA = view.findViewById(R.id.tvVocabularyA)
        tvTranslateA = view.findViewById(R.id.tvTranslateA)


        linearLayoutB = view.findViewById(R.id.linearLayoutB)
        imgB = view.findViewById(R.id.imgB)
        imgCheckboxB = view.findViewById(R.id.imgCheckboxB)
        tvVocabularyB = view.findViewById(R.id.tvVocabularyB)
        tvTranslateB = view.findViewById(R.id.tvTranslateB)

        linearLayoutC = view.findViewById(R.id.linearLayoutC)
        imgC = view.findViewById(R.id.imgC)
        imgCheckboxC = view.findViewById(R.id.imgCheckboxC)
        tvVocabularyC = view.findViewById(R.id.tvVocabularyC)
        tvTranslateC = view.findViewById(R.id.tvTranslateC)


        linearLayoutD = view.findViewById(R.id.linearLayoutD)
        imgD = view.findViewById(R.id.imgD)
        imgCheckboxD = view.findViewById(R.id.imgCheckboxD)
        tvVocabularyD = view.findViewById(R.id.tvVocabularyD)
        tvTranslateD = view.findViewById(R.id.tvTranslateD)

        return view
    }


    /**
     * Stops the clock, then clears anything still queued on the handler, including a pending
     * next-round setupData call.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRepeatingTask()
        mHandler?.removeCallbacksAndMessages(null)
    }


     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The list must be copied before setupData, which draws the round's words from it.
        arrVocabularyData = viewModel.arrVocabularyData

        setupData()
        // Created after setupData, so the first clock tick can reschedule itself and later correct
        // taps can post the next round.
        mHandler = Handler()
        startRepeatingTask()
        initActionMethod()

        if(!didAdsRemovalPurchased){
            initInterstitialAds()
        }


    }

    //MARK: - SHOW POINT
    private fun alertShowGamePoints( ) {
        // Passes the final time, counters and score to the dialog under these keys.
        val bundle = Bundle()
        bundle.putLong("secondsLeft",this.secondsLeft)
        bundle.putInt("correctAnswer",correctAnswer)
        bundle.putInt("inCorrectAnswer",inCorrectAnswer)
        bundle.putInt("currentPoint",currentPoint)


        val dialog = AlertGamePointsFragment()
        val manager = activity?.supportFragmentManager
        dialog.arguments = bundle
        // With no activity there is no manager, and the dialog is not shown.
        if (manager != null) {
            dialog.show(manager, "Dialog")
        }
    }
    //MARK: - ACTION METHOD

     private fun checkForSuccess() {
      // Disabling every card during the one-second pause stops a second tap from scoring again;
      // setupData enables them again.
      imgA.isEnabled = false
      imgB.isEnabled = false
      imgC.isEnabled = false
      imgD.isEnabled = false
      mHandler?.postDelayed({
          setupData()
      },1000)

    }


    // Counts the elapsed game time up by one second and reschedules itself
    var mStatusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                // Example: after 65 ticks the value is 65000, giving minutes 1 and seconds 5,
                // shown as "01:05".
                secondsLeft += 1000
                val minutes = (secondsLeft / 1000 / 60).toInt()
                val seconds = (secondsLeft / 1000 % 60).toInt()
                val result = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                tvTimer.text = result
            } finally {
                // Rescheduling sits in finally so the clock keeps going even if updating the text
                // throws.
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    private fun startRepeatingTask() {
        // The first run happens at once, so the clock shows 00:01 right away and then ticks
        // through the handler.
        mStatusChecker?.run()
    }

    private fun stopRepeatingTask() {
        // Removes the pending tick so the clock stops rescheduling.
        mHandler?.removeCallbacks(mStatusChecker!!)
    }
    private fun initActionMethod(){
        btnFinnishGame.setOnClickListener {
            alertShowGamePoints()
        }


        // Card A: disabling only this image stops the same wrong card from being charged twice,
        // while the others stay tappable until the right one is found.
        imgA.setOnClickListener {
            imgA.isEnabled = false
            linearLayoutA.visibility = View.VISIBLE
            tvTranslateA.text = arrVocabularyDataGame[0].translate[codeLanguage]
            tvVocabularyA.text = arrVocabularyDataGame[0].translate["en"]

            if (arrVocabularyDataGame[0].identifier == this._selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                imgCheckboxA.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                // The animation runs from the old score to the new one before the field is
                // updated; both sumMax calls get the same inputs, so they agree.
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,this.pointsPerRight))
                this.currentPoint = sumMax(this.currentPoint,this.pointsPerRight)
                checkForSuccess()
            }else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                imgCheckboxA.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer +=1
                // Example: with 20 points, sumMax(20, -30) gives 0, so the label animates from 20
                // down to 0.
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,-this.pointsPerRight / 2))
                this.currentPoint = sumMax(this.currentPoint,-this.pointsPerRight / 2)
            }
        }


        // Card B, handled like card A but with index 1 of the round list.
        imgB.setOnClickListener {
            imgB.isEnabled = false
            linearLayoutB.visibility = View.VISIBLE
            tvTranslateB.text = arrVocabularyDataGame[1].translate[codeLanguage]
            tvVocabularyB.text = arrVocabularyDataGame[1].translate["en"]

            if (arrVocabularyDataGame[1].identifier == this._selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                imgCheckboxB.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,this.pointsPerRight))
                this.currentPoint = sumMax(this.currentPoint,this.pointsPerRight)

                checkForSuccess()
            }else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                imgCheckboxB.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer +=1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,-this.pointsPerRight / 2))
                this.currentPoint = sumMax(this.currentPoint,-this.pointsPerRight / 2)
            }
        }

        // Card C, handled like card A but with index 2.
        imgC.setOnClickListener {
            imgC.isEnabled = false
            linearLayoutC.visibility = View.VISIBLE
            tvTranslateC.text = arrVocabularyDataGame[2].translate[codeLanguage]
            tvVocabularyC.text = arrVocabularyDataGame[2].translate["en"]

            if (arrVocabularyDataGame[2].identifier == this._selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                imgCheckboxC.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,this.pointsPerRight))
                this.currentPoint = sumMax(this.currentPoint,this.pointsPerRight)

                checkForSuccess()
            }else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                imgCheckboxC.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer +=1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,-this.pointsPerRight / 2))
                this.currentPoint = sumMax(this.currentPoint,-this.pointsPerRight / 2)
            }
        }


        // Card D, handled like card A but with index 3.
        imgD.setOnClickListener {
            imgD.isEnabled = false
            linearLayoutD.visibility = View.VISIBLE
            tvTranslateD.text = arrVocabularyDataGame[3].translate[codeLanguage]
            tvVocabularyD.text = arrVocabularyDataGame[3].translate["en"]

            if (arrVocabularyDataGame[3].identifier == this._selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                imgCheckboxD.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,this.pointsPerRight))
                this.currentPoint = sumMax(this.currentPoint,this.pointsPerRight)

                checkForSuccess()
            }else{
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                imgCheckboxD.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer +=1
                startCountAnimation(this.currentPoint,sumMax(this.currentPoint,-this.pointsPerRight / 2))
                this.currentPoint = sumMax(this.currentPoint,-this.pointsPerRight / 2)
            }
        }


        // Replays the target word in the accent chosen in the preferences; this is the only way to
        // hear it again in listening mode.
        btnSpeaker.setOnClickListener {
            if(AppPreferences.isAmericanAccent){
                playerData.playAudio(_selectedData.americanAccentAudio)
            }else{
                playerData.playAudio(_selectedData.britishAccentAudio)
            }

        }

    }
    //MARK: - INIT ADS
    private fun initInterstitialAds() {
        // In test mode the configured test device ids go into the request configuration; otherwise
        // a default configuration is set.
        if(AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(requireActivity()) { }
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(
                AdsSetting.sharedInstance.listTestId).build())
        }else{
            MobileAds.initialize(requireActivity()) { }
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder()
                .build())
        }

        // Requests one interstitial per view creation with the text-and-images ad unit.
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load is only logged, and the game goes on without an ad.
                    Log.d("onAdFailedToLoad", "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is shown as soon as it loads, whenever that happens during the game;
                    // it is not shown if the fragment has already left its activity.
                    val host = activity ?: return
                    ad.show(host)
                    // The callback is attached after show, and all of its handlers are empty.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {


                        }
                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }
            })
    }
    //MARK: - ACTION METHOD
    private fun setupData(){
        // Index list used to reject repeats; example with 10 words: draws 3, 7, 3, 1, 9 keep 3, 7,
        // 1, 9 and skip the second 3.
        arrVocabularyDataGame = ArrayList()
        val arr = ArrayList<Int>()


        var randomNumber = 0
        val random = Random()
        while (arr.size < 4) {
            randomNumber = random.nextInt(arrVocabularyData.size)
            if (!arr.contains(randomNumber)) {
                arr.add(randomNumber)
                arrVocabularyDataGame.add(arrVocabularyData[randomNumber])
            }
        }
        // The target is always one of the four cards, so every round has exactly one correct
        // picture.
        this._selectedData = arrVocabularyDataGame.random()

        // Clearing images first keeps the last round's pictures from showing while the new ones
        // load.
        imgA.setImageResource(0)
        imgB.setImageResource(0)
        imgC.setImageResource(0)
        imgD.setImageResource(0)


        imgA.isEnabled = true
        imgB.isEnabled = true
        imgC.isEnabled = true
        imgD.isEnabled = true


        imgCheckboxA.setBackgroundResource(0)
        imgCheckboxB.setBackgroundResource(0)
        imgCheckboxC.setBackgroundResource(0)
        imgCheckboxD.setBackgroundResource(0)


        // English names are filled in here; read mode then clears them, and a tap writes the
        // tapped card's name back.
        tvVocabularyA.text = arrVocabularyDataGame[0].translate["en"]
        tvVocabularyB.text = arrVocabularyDataGame[1].translate["en"]
        tvVocabularyC.text = arrVocabularyDataGame[2].translate["en"]
        tvVocabularyD.text = arrVocabularyDataGame[3].translate["en"]


        tvTranslateA.text = ""
        tvTranslateB.text = ""
        tvTranslateC.text =  ""
        tvTranslateD.text =  ""

        // INVISIBLE keeps the name rows' space, so the card layout does not shift when one is
        // revealed.
        linearLayoutA.visibility = View.INVISIBLE
        linearLayoutB.visibility = View.INVISIBLE
        linearLayoutC.visibility = View.INVISIBLE
        linearLayoutD.visibility = View.INVISIBLE



        // Each card gets the image of the word at the same index as its text and its identifier
        // check.
        SetImageView.sharedInstance.setImageView(arrVocabularyDataGame[0].images,imgA)
        SetImageView.sharedInstance.setImageView(arrVocabularyDataGame[1].images,imgB)
        SetImageView.sharedInstance.setImageView(arrVocabularyDataGame[2].images,imgC)
        SetImageView.sharedInstance.setImageView(arrVocabularyDataGame[3].images,imgD)


        numberQuestionsUserDidPlay += 1

        // Each round picks read or listen mode at random.
        var isUserReadTextThenPlay = Random().nextBoolean()

        if( isUserReadTextThenPlay){
            userReadTextThenPlay()
        }else{
            userListenThenPlay()
        }

    }

    /**
     * Animates the points label from minValue to maxValue over five seconds, writing each value as
     * text.
     */
    private fun startCountAnimation(minValue: Int, maxValue: Int) {

        val animator = ValueAnimator.ofInt(minValue,maxValue)
        animator.duration = 5000
        animator.addUpdateListener { animation ->
            tvPointGame.setText(animation.animatedValue.toString())
        }
        animator.start()
    }
    /**
     * Adds the two values and clamps the result at zero, so the score never goes negative; e.g. 20
     * + (-30) = -10 returns 0.
     */
    private fun sumMax(a: Int, b: Int): Int {
        val sum = a + b
        return kotlin.math.max(sum, 0)
    }


    /**
     * Listening mode: hides the written target, shows the speaker and plays the word once on its
     * own.
     */
    private fun userListenThenPlay(){
        btnSpeaker.visibility = View.VISIBLE
        tvVocabularySelectedData.visibility = View.INVISIBLE


        if(AppPreferences.isAmericanAccent){
            playerData.playAudio(_selectedData.americanAccentAudio)
        }else{
            playerData.playAudio(_selectedData.britishAccentAudio)
        }

        // Falls back to English labels when the translator gives null for the file.
        var questionLabel  = Translator.getTranslator(fileName = FileNameTranslator.Questions.fileName) ?: "Questions"
        var selectACardLabel  = Translator.getTranslator(fileName = FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"


        // Challenge format, e.g. "Questions 3 : 1 Look at the picture and choose the correct
        // words"; the other format leaves out the colon and total.
        if(isChallengeQuestion){
            tvMethodToPlayLabel.text = "${questionLabel} ${numberQuestionsUserDidPlay} : ${numberQuestionsPlay} ${selectACardLabel}"
        }else{
            tvMethodToPlayLabel.text = "${questionLabel} ${numberQuestionsUserDidPlay}  ${selectACardLabel}"
        }

    }
    /**
     * Reading mode: shows the target's English word and hides the speaker, so no audio plays.
     */
    private fun userReadTextThenPlay() {

        btnSpeaker.visibility = View.INVISIBLE
        tvVocabularySelectedData.visibility = View.VISIBLE
        tvVocabularySelectedData.text =  _selectedData.translate["en"]


        var questionLabel  = Translator.getTranslator(fileName = FileNameTranslator.Questions.fileName) ?: "Questions"
        var selectACardLabel  = Translator.getTranslator(fileName = FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"


        if(isChallengeQuestion){
            tvMethodToPlayLabel.text = "${questionLabel} ${numberQuestionsUserDidPlay} : ${numberQuestionsPlay} ${selectACardLabel}"
        }else{
            tvMethodToPlayLabel.text = "${questionLabel} ${numberQuestionsUserDidPlay}  ${selectACardLabel}"
        }






        // The target word is shown at the top, so the names under the pictures are blanked to keep
        // the match from being read off until a card is tapped.
        tvVocabularyA.text = ""
        tvVocabularyB.text = ""
        tvVocabularyC.text = ""
        tvVocabularyD.text = ""
    }

}
