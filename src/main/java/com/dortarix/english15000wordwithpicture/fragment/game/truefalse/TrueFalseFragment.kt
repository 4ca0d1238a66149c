package com.dortarix.english15000wordwithpicture.fragment.game.truefalse

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class TrueFalseFragment : Fragment() {
    private lateinit var btnFinnishGame: ImageButton
    private lateinit var tvTimer: TextView
    private lateinit var tvPointGame: TextView
    private lateinit var tvMethodToPlayLabel: TextView

    private lateinit var imageViewData: ImageView
    private lateinit var imgCorrectImageView: ImageView
    private lateinit var tvVocabulary: TextView
    private lateinit var btnFalse: ImageButton
    private lateinit var btnNext: ImageButton
    private lateinit var btnTrue: ImageButton

    private var currentPoint: Int = 0
    private var numberQuestionsUserDidPlay: Int = 0
    private var secondsLeft: Long = 0L
    private val didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private lateinit var arrVocabularyDataGame: ArrayList<VocabularyData>

    private val viewModel: VocabularyViewModel by activityViewModels()
    private var arrVocabularyData: ArrayList<VocabularyData> = arrayListOf()
    private var correctAnswer: Int = 0
    private var inCorrectAnswer: Int = 0

    //numberQuestionsPlay thể hiện tối đa số câu chơi
    private val numberQuestionsPlay = 1

    //pointsPerRight thể hiện điểm số khi chơi đúng 1 câu
    private val pointsPerRight: Int = 60

    private lateinit var _selectedData: VocabularyData
    private lateinit var _imagedData: VocabularyData
    private val player = AudioGame.instance
    private val codeLanguage = (AppPreferences.codeLanguage)

    private fun alertShowGamePoints() {
        val args = Bundle()
        // These values go to the score dialog as fragment arguments under these keys.
        args.putLong("secondsLeft", this.secondsLeft)
        args.putInt("correctAnswer", this.correctAnswer)
        args.putInt("inCorrectAnswer", this.inCorrectAnswer)
        args.putInt("currentPoint", this.currentPoint)
        val spinner = AlertGamePointsFragment()
        val manager = activity?.supportFragmentManager
        spinner.arguments = args
        // With no attached activity there is no fragment manager, and the dialog is not shown.
        if (manager != null) {
            spinner.show(manager,"Dialog")
        }
    }
    private fun initActionMethod() {
        btnFinnishGame.setOnClickListener {
            alertShowGamePoints()
        }
        btnTrue.setOnClickListener {
            // Pressing True is right only when the shown word and the picture belong to the same
            // entry.
            if (_selectedData.identifier == _imagedData.identifier) {
                userChooseTrue()
            } else {
                userChooseFalse()
            }
        }
        btnFalse.setOnClickListener {
            // Pressing False is right only when the word and the picture belong to different
            // entries.
            if (_selectedData.identifier != _imagedData.identifier) {
                userChooseTrue()
            } else {
                userChooseFalse()
            }
        }
        btnNext.setOnClickListener {
            setupCards()
        }

    }

    private fun initInterstitialAds() {
        // Test mode registers the listed test device ids before requesting ads. Otherwise an empty
        // configuration is applied.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration: RequestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()

            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration: RequestConfiguration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }


        val adRequest = AdRequest.Builder().build()

        //Full screen
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitial is shown as soon as it loads. A failed load is only logged
                    // and the game goes on.
                    val hostActivity = activity ?: return
                    interstitialAd.show(hostActivity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        }
                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message
                    )
                }
            })
    }

    private fun setupCards() {
        arrVocabularyDataGame = ArrayList()
        val listGenerated = ArrayList<Int>()
        val random = Random()
        // Draws two distinct indices, so the source list needs at least two entries: with one the
        // loop never ends, and with none nextInt throws.
        while (listGenerated.size < 2) {
            val newItem = random.nextInt(arrVocabularyData.size)
            if (listGenerated.contains(newItem)) continue
            listGenerated.add(newItem)
            arrVocabularyDataGame.add(arrVocabularyData[newItem])
        }

        // Adding both picks again gives [a, b, a, b], so the two random draws below match with
        // probability 1/2 and the true and false answers come up about equally often.
        arrVocabularyDataGame.add(arrVocabularyDataGame[0])
        arrVocabularyDataGame.add(arrVocabularyDataGame[1])

        _selectedData = arrVocabularyDataGame.random()
        _imagedData = arrVocabularyDataGame.random()

        SetImageView.sharedInstance.setImageView(
            imageNameFirebase = _imagedData.images, imageView = imageViewData
        )

        //Set vocabulary
        tvVocabulary.text = _selectedData.translate["en"]

        //Btn
        btnTrue.visibility = View.VISIBLE
        btnFalse.visibility = View.VISIBLE
        // Next stays hidden until a wrong answer has been shown.
        btnNext.visibility = View.INVISIBLE

        val questionsTxt = Translator.getTranslator(FileNameTranslator.Questions.fileName) ?: "Questions"
        val lookAtThePicturesAndChooseTheCorrectWordsTxt = Translator.getTranslator(FileNameTranslator.LookAtThePicturesAndChooseTheCorrectWords.fileName) ?: "Look at the picture and choose the correct words"
        // The counter increases on every new card, including the first one shown in onViewCreated.
        numberQuestionsUserDidPlay++
        tvMethodToPlayLabel.text = "${questionsTxt} ${numberQuestionsUserDidPlay} : ${numberQuestionsPlay} ${lookAtThePicturesAndChooseTheCorrectWordsTxt}"
        // Resets the right/wrong marker left over from the previous card.
        imgCorrectImageView.setBackgroundResource(R.drawable.book_placeholder_loading)
    }


    private fun startCountAnimation(minValue: Int, maxValue: Int) {
        val animator = ValueAnimator.ofInt(minValue, maxValue)
        // The score counts up or down over 5 seconds, longer than the 3 second delay before the
        // next card.
        animator.duration = 5000
        animator.addUpdateListener {
            tvPointGame.text = animator.animatedValue.toString()
        }
        animator.start()
    }

    //Elapsed game time
    private var mHandler: Handler? = null
    private fun startRepeatingTask() {
        // Runs the first tick right away, so the clock shows 00:01 immediately and then advances
        // once per second.
        mStatusChecker?.run()
    }
    private fun stopRepeatingTask() {
        mHandler?.removeCallbacks(mStatusChecker!!)
    }
    var mStatusChecker: Runnable? = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            try {
                // secondsLeft counts elapsed time upward in milliseconds. For example, 125000 ms
                // shows as "02:05".
                secondsLeft += 1000L
                val secMin = (secondsLeft / 1000 / 60).toInt()
                val secElapsed = (secondsLeft / 1000 % 60).toInt()
                val dueTime = String.format(Locale.getDefault(), "%02d:%02d", secMin, secElapsed)
                tvTimer.text = dueTime
            } finally {
                // Rescheduling sits in finally, so the timer keeps ticking even if updating the
                // text throws. While mHandler is null, nothing is rescheduled.
                mHandler?.postDelayed(this, 1 * 1000L) //1seconds
            }
        }
    }
    //End elapsed game time

    private fun sumMax(point: Int, point2: Int): Int {
        val newPoint = point + point2
        return max(newPoint, 0)
    }


    private fun userChooseFalse() {
        btnTrue.visibility = View.INVISIBLE
        btnFalse.visibility = View.INVISIBLE
        imgCorrectImageView.setBackgroundResource(R.drawable.icon_false)

        player.playAudio(AudioEffectFiles.SoundWrong.fileName)

        inCorrectAnswer++

        //Tính điểm sau khi sai -30 point
        startCountAnimation(currentPoint, sumMax(currentPoint, -pointsPerRight/2))
        currentPoint = sumMax(currentPoint, -pointsPerRight/2)
        // Both answer handlers swap the picture to the shown word's own image, so the user sees
        // what the word really depicts.
        SetImageView.sharedInstance.setImageView(
            imageNameFirebase = _selectedData.images,
            imageView = imageViewData
        )
        val textEnTranslate = _selectedData.translate["en"]
        val textVnTranslate = _selectedData.translate[codeLanguage]

        // The localized form is appended in parentheses only when it is present and not empty.
        if (!textVnTranslate.isNullOrEmpty()) {
            tvVocabulary.text = textEnTranslate.toString() + " (" + textVnTranslate.toString() + ")"
        } else {
            tvVocabulary.text = textEnTranslate.toString()
        }
        // After a wrong answer the game does not advance by itself. The Next button appears after
        // 3 seconds so the correct word can be read first.
        Handler(Looper.getMainLooper())
            .postDelayed({
                btnNext.visibility = View.VISIBLE
            }, 3000)
    }
    private fun userChooseTrue() {


        player.playAudio(AudioEffectFiles.SoundDing.fileName)

        correctAnswer++
        startCountAnimation(currentPoint, sumMax(currentPoint, pointsPerRight))
        currentPoint = sumMax(currentPoint, pointsPerRight)

        SetImageView.sharedInstance.setImageView(
            imageNameFirebase = _selectedData.images,
            imageView = imageViewData
        )
        val textEnTranslate = _selectedData.translate["en"]
        val textVnTranslate = _selectedData.translate[codeLanguage]

        if (!textVnTranslate.isNullOrEmpty()) {
            tvVocabulary.text = textEnTranslate.toString() + " (" + textVnTranslate.toString() + ")"
        } else {
            tvVocabulary.text = textEnTranslate.toString()
        }

        //Show Correct Boolean
        imgCorrectImageView.setBackgroundResource(R.drawable.icon_correct)

        //Btn
        btnTrue.visibility = View.INVISIBLE
        btnFalse.visibility = View.INVISIBLE


        //Auto move question
        Handler(Looper.getMainLooper())
            .postDelayed({
                setupCards()
            }, 3000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_true_false, container, false
        )
        btnFinnishGame = view.findViewById(R.id.btnFinnishGame)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvPointGame = view.findViewById(R.id.tvPointGame)
        tvMethodToPlayLabel = view.findViewById(R.id.tvMethodToPlayLabel)

        imageViewData = view.findViewById(R.id.imageViewData)
        imgCorrectImageView = view.findViewById(R.id.imgCorrectImageView)
        tvVocabulary = view.findViewById(R.id.tvVocabulary)
        btnFalse = view.findViewById(R.id.btnFalse)
        btnNext = view.findViewById(R.id.btnNext)
        btnTrue = view.findViewById(R.id.btnTrue)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending callbacks stops the self-posting timer from outliving the fragment.
        stopRepeatingTask()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The word list must be in place before setupCards, which draws from it.
        arrVocabularyData = viewModel.arrVocabularyData
        // The handler must exist before startRepeatingTask, because the runnable reschedules
        // itself through mHandler.
        mHandler = Handler()
        startRepeatingTask()
        setupCards()
        initActionMethod()
        // didAdsRemovalPurchased is read when the fragment is constructed, so the ad check uses
        // that value.
        if (!didAdsRemovalPurchased) {
            initInterstitialAds()
        }
    }

    companion object {

        fun newInstance(): TrueFalseFragment = TrueFalseFragment()
    }
}
