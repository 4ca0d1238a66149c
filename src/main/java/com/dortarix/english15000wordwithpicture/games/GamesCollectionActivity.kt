/*
 * Shows the game selection screen: it hides the action bar, calls download on the theme and audio
 * singletons, sets the title from the translator, and starts GameOptionActivity with a "game"
 * extra naming the chosen game. On each onStart, unless the ads-removal flag is set, it loads an
 * interstitial ad and shows it as soon as loading succeeds. mInterstitialAd is shared by the load
 * callback, the full-screen callback and showInterstitialAd, and holds a loaded ad until that ad
 * is shown or a load fails.
 */
package com.dortarix.english15000wordwithpicture.games

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.games.helper.AudioGame
import com.dortarix.english15000wordwithpicture.games.helper.BackGroundThemeMode
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class GamesCollectionActivity : AppCompatActivity() {

    /**
     * Set by the load callback and cleared on load failure or once the ad is shown, so the null
     * check in showInterstitialAd skips an ad that was already used.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Read once when the activity object is created, so a change to the flag while this screen is
     * open is seen only after the activity is recreated.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    override fun onStart() {
        super.onStart()

        // Runs on every return to the foreground, so coming back from a game loads and shows a
        // fresh ad.
        if (!didAdsRemovalPurchased) { initInterstitialAds()}

        Log.d("16842961", "In the onStart() event")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games_collection)

        try {
            // The safe call skips hide when there is no action bar, and the catch swallows any
            // NullPointerException from it.
            supportActionBar?.hide()

        } catch (e: NullPointerException) {

        }

        BackGroundThemeMode.instance.download()
        AudioGame.instance.download()

        // When the translator returns null, the title keeps the text from the layout.
        Translator.getTranslator(FileNameTranslator.Games.fileName)?.let { name ->
            findViewById<TextView>(R.id.idTitleGame).text = name
        }

        findViewById<ImageButton>(R.id.btnFinish).setOnClickListener {
            finish()
        }

        findViewById<ImageButton>(R.id.imgBtnPhotoTouch).setOnClickListener {
            // The three game buttons differ only in the "game" extra they pass to
            // GameOptionActivity.
            Intent(this, GameOptionActivity::class.java)
                .apply {
                    putExtra("game", "GamePhotoTouch")
                    startActivity(this)
                }
        }

        findViewById<ImageButton>(R.id.imgBtnTrueFalse).setOnClickListener {
            Intent(this, GameOptionActivity::class.java)
                .apply {
                    putExtra("game", "GameTrueFalse")
                    startActivity(this)
                }
        }

        findViewById<ImageButton>(R.id.imgBtnPopQuiz).setOnClickListener {
            Intent(this, GameOptionActivity::class.java)
                .apply {
                    putExtra("game", "GamePopQuiz")
                    startActivity(this)
                }
        }
    }


    //--------------- Ads --------------------

    private fun initInterstitialAds()
    {
        val adRequest = AdRequest.Builder().build()
        // The ad unit id comes from the AdsSetting singleton rather than being fixed in this
        // class.
        val adUnitIdInterstitialTextImages = AdsSetting.sharedInstance.adUnitIdInterstitialTextImages()
        InterstitialAd.load(this, adUnitIdInterstitialTextImages, adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failed load leaves no ad to show, and nothing retries until the next onStart.
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("mInterstitialAd", "Ad was loaded.")
                mInterstitialAd = interstitialAd
                // The callback is attached before showInterstitialAd runs, so the shown event can
                // clear mInterstitialAd.
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("mInterstitialAd", "Ad was dismissed.")

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("mInterstitialAd", "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("mInterstitialAd", "Ad showed fullscreen content.")
                        // An interstitial is shown once, so the reference to the used ad is
                        // dropped here.
                        mInterstitialAd = null
                    }
                }
                // The ad is shown straight from onAdLoaded, so it appears whenever loading
                // finishes while this screen is open.
                showInterstitialAd()
            }
        })
    }


    private fun showInterstitialAd()
    {

        // show needs this activity as its host; when no ad is held, only a log line is written.
        mInterstitialAd?.let {
            it.show(this)
        } ?: run {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

}
