/*
 * Runs a timed picture quiz. Each round draws four different vocabulary entries from the
 * activity-scoped view model's list, shows the image of one of them, and asks the player to tap
 * the button with its English word. onViewCreated loads the list, builds the first round with
 * setupData, starts a once-a-second timer on a handler, wires the buttons and, unless ad removal
 * was bought, loads an interstitial ad. A right tap adds points, locks the round and schedules the
 * next one three seconds later. A wrong tap costs half as many points, with the score floored at
 * zero, and the player may tap again.
 */
package com.dortarix.english15000wordwithpicture.fragment.game.popquiz

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.AdsSetting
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

import java.util.Locale
import java.util.Random
import kotlin.math.max

class PopQuizFragment : Fragment() {

    /**
     * The current round's four candidates in button order: index 0 belongs to btnA and index 3 to
     * btnD. Each setupData call replaces the list.
     */
    private lateinit var arrVocabularyDataGame: ArrayList<VocabularyData>
    /**
     * Read once when the fragment is constructed; used as the translate key for the second word
     * shown after a tap.
     */
    private val codeLanguage = AppPreferences.codeLanguage
    /**
     * Replaced in onViewCreated by the view model's list. setupData needs at least four entries
     * here, because it keeps drawing until it has four distinct indices.
     */
    private var arrVocabularyData = ArrayList<VocabularyData>()
    /**
     * The right answer for the round; the listeners compare each candidate's identifier against
     * it.
     */
    private lateinit var _selectedData: VocabularyData

    private lateinit var btnFinnishGame: ImageButton
    private lateinit var tvTimer: TextView
    private lateinit var tvPointGame: TextView
    private lateinit var tvMethodToPlayLabel: TextView

    private lateinit var imageViewData: ImageView
    private lateinit var btnA: Button
    private lateinit var btnB: Button
    private lateinit var btnC: Button
    private lateinit var btnD: Button
    private lateinit var isCorrectImageViewA: ImageView
    private lateinit var isCorrectImageViewB: ImageView
    private lateinit var isCorrectImageViewC: ImageView
    private lateinit var isCorrectImageViewD: ImageView

    /**
     * In the shown code, both counters are only read, when setupData writes them into the round
     * label.
     */
    private var numberQuestionsPlay = 1
    private var numberQuestionsUserDidPlay = 0
    /**
     * A right answer adds this value and a wrong one subtracts half of it, so 60 gives +60 and
     * -30.
     */
    private var pointsPerRight = 60
    private val player = AudioGame.instance
    /**
     * Read once at construction, so a purchase made while the fragment is open does not affect
     * this instance.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    private var mHandler: Handler? = null
    /**
     * Grows by 1000 on each tick, so it holds elapsed time in milliseconds and counts up.
     */
    private var secondsLeft = 0L
    private val viewModel by activityViewModels<VocabularyViewModel>()
    private var correctAnswer = 0
    private var inCorrectAnswer = 0
    private var currentPoint = 0
    /**
     * A correct answer sets this and setupData clears it; while it is true all four listeners
     * return at once.
     */
    private var isAnswered = false

    companion object {
        fun newInstance() = PopQuizFragment()
    }

    /**
     * Each run adds one second and formats the total as mm:ss, so 75000 ms shows as 01:15. Because
     * the runnable reposts itself, stopping it needs removeCallbacks.
     */
    private var mStatusChecker: Runnable? = object : Runnable {
        override fun run() {
            try {
                secondsLeft += 1000L
                val minutes = (secondsLeft / 1000) / 60
                val seconds = (secondsLeft / 1000) % 60
                tvTimer.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            } finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Passes elapsed milliseconds, both answer counts and the score to the dialog under these
     * keys. Nothing is shown when the fragment has no activity, and the timer is not stopped here.
     */
    private fun alertShowGamePoints() {
        val bundle = Bundle()
        bundle.putLong("secondsLeft",secondsLeft)
        bundle.putInt("correctAnswer",correctAnswer)
        bundle.putInt("inCorrectAnswer",inCorrectAnswer)
        bundle.putInt("currentPoint",currentPoint)
        val dialog = AlertGamePointsFragment()
        val manager = activity?.supportFragmentManager
        dialog.arguments = bundle
        if (manager != null) {
            dialog.show(manager, "Dialog")
        }
    }

    /**
     * Counts the score label from the old value to the new one over five seconds, e.g. 30 up to
     * 90, or 90 down to 60 after a penalty. Each call starts a separate animator and does not
     * cancel earlier ones.
     */
    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        val animator = ValueAnimator.ofInt(minValue, maxValue)
        animator.duration = 5000
        animator.addUpdateListener {
            tvPointGame.text = it.animatedValue.toString()
        }
        animator.start()
    }

    /**
     * The first run happens right away and already adds a second, so the label shows 00:01
     * immediately. After that it posts itself every 1000 ms.
     */
    private fun startRepeatingTask() {
        mStatusChecker?.run()
    }

    private fun stopRepeatingTask() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker!!)
        }
    }

    /**
     * Adds a delta but never goes below zero, e.g. sumMax(20, -30) = 0 and sumMax(20, 60) = 80.
     */
    private fun sumMax(x: Int, y: Int): Int {
        return max((x + y), 0)
    }

    private fun checkForSuccess() {
        // Uses a fresh main-looper handler per correct answer; further taps are ignored until
        // setupData starts the next round.
        isAnswered = true
        val handler = Handler(Looper.getMainLooper())
        // The delay keeps the correct mark and the two-language label on screen before setupData
        // resets them.
        handler.postDelayed({
            setupData()
        }, 3000)
    }

    /**
     * The four answer listeners are the same apart from the candidate index and the views they
     * touch. Any change to one must be made to all four.
     */
    private fun initActionMethod() {
        btnFinnishGame.setOnClickListener {
            this.alertShowGamePoints()
        }

        btnA.setOnClickListener {
            if (isAnswered) return@setOnClickListener
            if (arrVocabularyDataGame[0].identifier == _selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewA.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                // The animation gets the old score as its start value, so it has to run before
                // currentPoint is reassigned.
                startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewA.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                // Unary minus is applied before the division, so -60 / 2 is -30; from a score of
                // 10 this yields max(-20, 0) = 0.
                startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight / 2))
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
            // After any tap, the tapped button shows the English word and, in parentheses, the
            // word in codeLanguage; a missing map key prints as "null" in the template.
            btnA.text =
                "${arrVocabularyDataGame[0].translate["en"]} (${arrVocabularyDataGame[0].translate[codeLanguage]})"
        }
        // Same logic as btnA, for candidate index 1.
        btnB.setOnClickListener {
            if (isAnswered) return@setOnClickListener
            if (arrVocabularyDataGame[1].identifier == _selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewB.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewB.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight / 2))
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
            btnB.text =
                "${arrVocabularyDataGame[1].translate["en"]} (${arrVocabularyDataGame[1].translate[codeLanguage]})"
        }
        // Same logic as btnA, for candidate index 2.
        btnC.setOnClickListener {
            if (isAnswered) return@setOnClickListener
            if (arrVocabularyDataGame[2].identifier == _selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewC.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewC.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight / 2))
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
            btnC.text =
                "${arrVocabularyDataGame[2].translate["en"]} (${arrVocabularyDataGame[2].translate[codeLanguage]})"
        }
        // Same logic as btnA, for candidate index 3.
        btnD.setOnClickListener {
            if (isAnswered) return@setOnClickListener
            if (arrVocabularyDataGame[3].identifier == _selectedData.identifier) {
                player.playAudio(AudioEffectFiles.SoundDing.fileName)
                isCorrectImageViewD.setBackgroundResource(R.drawable.icon_correct)
                correctAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
                currentPoint = sumMax(currentPoint, pointsPerRight)
                checkForSuccess()
            } else {
                player.playAudio(AudioEffectFiles.SoundWrong.fileName)
                isCorrectImageViewD.setBackgroundResource(R.drawable.icon_incorrect)
                inCorrectAnswer += 1
                startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight / 2))
                currentPoint = sumMax(currentPoint, -pointsPerRight / 2)
            }
            btnD.text =
                "${arrVocabularyDataGame[3].translate["en"]} (${arrVocabularyDataGame[3].translate[codeLanguage]})"
        }
    }

    /**
     * Mobile Ads is initialized each time this runs. In test mode the configured test device ids
     * are registered before the interstitial request is made.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            )
        } else {
            MobileAds.initialize(requireActivity()) {}
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().build()
            )
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load is only logged; the game goes on without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is shown as soon as it loads; it is skipped if the fragment has been
                    // detached by then.
                    val hostActivity = this@PopQuizFragment.activity ?: return
                    interstitialAd.show(hostActivity)
                    // The callback is attached after show is called, and all three handlers are
                    // empty.
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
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

    /**
     * Rejection sampling picks four distinct indices: draws of 7, 3, 7, 12 and 0 keep 7, 3, 12 and
     * 0 and skip the repeated 7. The loop runs until it has four, so it needs a list of at least
     * four entries.
     */
    private fun setupData() {
        isAnswered = false
        arrVocabularyDataGame = ArrayList()
        val arrRandomNumber = ArrayList<Int>()
        val randomIndicesData = Random()
        while (arrRandomNumber.size < 4) {
            val nextInt = randomIndicesData.nextInt(arrVocabularyData.size)
            if (!arrRandomNumber.contains(nextInt)) {
                arrRandomNumber.add(nextInt)
                arrVocabularyDataGame.add(arrVocabularyData[nextInt])
            }
        }
        // Picked from the four candidates, so each button is equally likely to hold the answer.
        _selectedData = arrVocabularyDataGame.random()
        SetImageView.sharedInstance.setImageView(_selectedData.images, imageViewData)

        // At the start of a round only the English word is shown; the tap handler adds the
        // translation.
        btnA.text = arrVocabularyDataGame[0].translate["en"]
        btnB.text = arrVocabularyDataGame[1].translate["en"]
        btnC.text = arrVocabularyDataGame[2].translate["en"]
        btnD.text = arrVocabularyDataGame[3].translate["en"]

        // Clears the right and wrong marks left from the previous round.
        isCorrectImageViewA.setBackgroundResource(android.R.color.transparent)
        isCorrectImageViewB.setBackgroundResource(android.R.color.transparent)
        isCorrectImageViewC.setBackgroundResource(android.R.color.transparent)
        isCorrectImageViewD.setBackgroundResource(android.R.color.transparent)

        var textQuestions = Translator.getTranslator(FileNameTranslator.Questions.fileName)
        var textLookAtThePicturesAndChooseTheCorrectWords =
            Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName)
        // Falls back to fixed English text when the translator returns null for either key.
        if (textQuestions == null) {
            textQuestions = "Questions"
        }
        if (textLookAtThePicturesAndChooseTheCorrectWords == null) {
            textLookAtThePicturesAndChooseTheCorrectWords =
                "Look at the picture and choose the correct words"
        }
        tvMethodToPlayLabel.text =
            "$textQuestions $numberQuestionsUserDidPlay : $numberQuestionsPlay $textLookAtThePicturesAndChooseTheCorrectWords"
    }

    // MARK: - override method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView only inflates the layout and binds the lateinit views. They must be bound
        // before onViewCreated calls setupData.
        val view = inflater.inflate(R.layout.fragment_pop_quiz, container, false)
        btnFinnishGame = view.findViewById(R.id.btnFinnishGame)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvPointGame = view.findViewById(R.id.tvPointGame)
        tvMethodToPlayLabel = view.findViewById(R.id.tvMethodToPlayLabel)

        imageViewData = view.findViewById(R.id.imageViewData)
        btnA = view.findViewById(R.id.btnA)
        isCorrectImageViewA = view.findViewById(R.id.isCorrectImageViewA)

        btnB = view.findViewById(R.id.btnB)
        isCorrectImageViewB = view.findViewById(R.id.isCorrectImageViewB)

        btnC = view.findViewById(R.id.btnC)
        isCorrectImageViewC = view.findViewById(R.id.isCorrectImageViewC)

        btnD = view.findViewById(R.id.btnD)
        isCorrectImageViewD = view.findViewById(R.id.isCorrectImageViewD)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timer tick so the runnable stops reposting itself after the fragment
        // is destroyed.
        stopRepeatingTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list has to be loaded before setupData, which draws from it.
        arrVocabularyData = viewModel.arrVocabularyData
        setupData()
        // mHandler has to be set before startRepeatingTask. Otherwise the first run's finally
        // block would find it null and the timer would stop after one tick.
        mHandler = Handler()
        startRepeatingTask()
        initActionMethod()
        if (!didAdsRemovalPurchased) {
            initInterstitialAds()
        }

    }

}
