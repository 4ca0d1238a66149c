/*
 * Shows one vocabulary word with its picture, translation and pronunciation, then lets the learner
 * say it aloud and checks the recognizer's top result against the word. onCreate reads four intent
 * extras, fills the views and wires the speak and close buttons. The speak button launches the
 * system speech recognizer through speechInput, and its answer returns through onActivityResult
 * under the same request code. A banner ad is added above the content unless the ads-removal flag
 * says it was purchased.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.util.Locale

class VoiceRecognitionActivity : AppCompatActivity()  {
    private lateinit var vocabulary: String
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdView: AdView? = null
    /**
     * Read once when the activity object is created, so later changes to the stored flag do not
     * affect this instance.
     */
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()

    /**
     * Tags the recognizer request so onActivityResult can tell its reply apart from other results.
     */
    private val REQ_CODE_SPEECH_INPUT:Int = 100;

    override fun onCreate(savedInstanceState: Bundle?) {

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides the action bar before the content view is set; the catch lets themes without an
        // action bar carry on.
        try {
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_recognition)
        // The launching intent must carry all four extras as Strings. vocabulary is kept in a
        // field because onActivityResult compares the spoken text with it.
        vocabulary = intent.extras?.get("vocabulary") as String
        val vocabularyTranslate = intent.extras?.get("vocabularyTranslate") as String
        val imageName = intent.extras?.get("imageName") as String
        val vocabularyPronounce = intent.extras?.get("vocabularyPronounce") as String



        SetImagesView.sharedInstance.setImagesView(imageName, (findViewById<View>(R.id.imageViewData) as ImageView),)
        findViewById<TextView>(R.id.idVocabulary).text = vocabulary
        findViewById<TextView>(R.id.idVocabularyTranslate).text = vocabularyTranslate
        findViewById<TextView>(R.id.idPronunciation).text = vocabularyPronounce

        findViewById<ImageButton>( R.id.btn_speak).setOnClickListener{
                speechInput()
        }
        findViewById<ImageButton>(R.id.idBtnClose).setOnClickListener{
            finish()
        }

        if (!didAdsRemovalPurchased) initBannerAds()
    }


    private fun speechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Recognition is asked for English, the language of the vocabulary.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_alert))
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
        } catch (e: ActivityNotFoundException) {
            // Shown when no activity on the device can handle the recognize-speech intent.
            Toast.makeText(applicationContext, getString(R.string.not_supported),Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // user gave the result from the voice input.
        // Code is RESULT_OK
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled or empty recognition leaves both result text views as they were.
            if (resultCode == RESULT_OK && null != data) {
                // fetch the recognized texts; the first one is compared with the vocabulary
                val string = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                findViewById<TextView>(R.id.txt_speech_input).text = string!![0]
                // The comparison ignores case: if the word is "apple" and the top
                // result is "Apple", the learner is told it was right.
                if (vocabulary.equals(string[0], ignoreCase = true)) {
                    findViewById<TextView>(R.id.idNotificationUserSpeedToText).text = "Congratulations"
                } else {
                    findViewById<TextView>(R.id.idNotificationUserSpeedToText).text = " You pronounced it wrong"
                }
            }
        }
    }

    private fun  initBannerAds(){
        // The SDK is initialized on every call, just before the first banner request on this
        // screen.
        MobileAds.initialize(this) {}
        val adView = AdView(this)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        // Index 0 puts the banner ahead of the layout's existing children, at the top of the
        // screen.
        findViewById<LinearLayout>(R.id.contentLinerLayout).addView(adView, 0)
        mAdView = adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        /** Add a listener to the adView you just created to handle events.  */
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }
}
