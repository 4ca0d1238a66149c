/*
 * Shows the current topic's vocabulary as a two-column grid. The user can star words, open a
 * description or pronunciation-practice screen, and switch between the full word list and the
 * saved words. All word data lives on the shared FetchDatabase instance: setUpAdapter builds an
 * adapter over dataSource or dataSourceRandom, the saved-words button swaps those lists and
 * rebuilds the adapter, and setupBadge shows how many codes savedData holds. When ad removal
 * hasn't been bought, a Handler-driven Runnable loads and shows an interstitial at once and then
 * after every timer interval, until onDestroy removes the pending callback.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adapter.ExploreAdapter
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.adsadmodsettings.BillingFragment
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.database.TopicElement
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Collections

import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import unnamed.FirebaseConfigPreferences

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

@Suppress("NAME_SHADOWING")
class ExploreActivity : AppCompatActivity() {
    /**
     * Read once when the activity is constructed, and only onCreate consults it, so it decides
     * whether the ad loop starts for this instance; onStart reads the preference again on its own.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    /**
     * Stays null when ads are removed, because only onCreate creates it; stopRepeatingTask checks
     * for null before removing callbacks.
     */
    private var mHandler: Handler? = null
    // Interval between interstitial ads, in seconds
    private var valueAdTimerShowAd = FirebaseConfigPreferences.adTimerShowAd

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterExploreAdapter: ExploreAdapter
    /**
     * Captured at construction, so the `!!` throws here if FetchDatabase.sharedInstance has not
     * been set up before this activity is created.
     */
    private var topicElement: TopicElement? = FetchDatabase.sharedInstance!!.topicElement
    private val codeLanguage = AppPreferences.codeLanguage

    /**
     * Mutable copy of the preference: the saved-words button flips it and writes it back to
     * AppPreferences after each switch.
     */
    private var isSavedVocabularyMode = AppPreferences.isSavedVocabularyMode
    /**
     * Read once; setUpAdapter uses it on every rebuild to choose the shuffled list over the
     * ordered one.
     */
    private val isRandomVocabularyMode = AppPreferences.isRandomVocabularyMode

    //Interstitial Ads
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        //Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Hide the action bar that appears at the title-top
        try {
            // With a theme that has no action bar, supportActionBar is null, the `!!` throws, and
            // the catch leaves the screen unchanged.
            this.supportActionBar!!.hide()
        } catch (ignored: NullPointerException) {
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore)

        val titleMainTopic = this.findViewById<View>(R.id.idTextTopic) as TextView

        // Fall back to the English topic name when there is no translation
        if (codeLanguage?.let { topicElement?.topicTranslate?.get(it) } == "") {
            titleMainTopic.text = topicElement?.topicTranslate?.get("en")
        } else {
            // When codeLanguage is null, or the map has no entry for it, the lookup gives null and
            // the title is left without text; only an empty string, for example "fr" mapped to "",
            // falls back to the "en" entry above.
            titleMainTopic.text = codeLanguage?.let { topicElement?.topicTranslate?.get(it) }
        }

        recyclerView = findViewById(R.id.recycleView)

        // Two spans, so entries are laid out two per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = gridLayoutManager

        setUpAdapter()

        setupBadge()
        initActionMethods()

        if (!didAdsRemovalPurchased) {
            //Interstitial Ads
            mHandler = Handler()
            // The first run happens right away inside onCreate, so the first ad load begins at
            // creation and the later ones follow at each interval.
            startRepeatingTask()
        }

    }

    override fun onStart() {
        super.onStart()
        // Reads the preference fresh on every start, so a purchase made in the billing dialog
        // hides the banner the next time this screen starts.
        if (AdsPreferences.isAdsRemove()) {
            // Hide the store banner once ads are removed
            findViewById<RelativeLayout>(R.id.store_MainRelativeLayout).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Removing the queued Runnable stops the loop from rescheduling itself and loading ads
        // after the activity is gone.
        stopRepeatingTask()
        super.onDestroy()
    }

    private fun setUpAdapter() {
        // A new adapter is built on every call, so after a mode switch the whole grid rebinds to
        // whichever list FetchDatabase holds now.
        adapterExploreAdapter = if (isRandomVocabularyMode) {
            ExploreAdapter(FetchDatabase.sharedInstance!!.dataSourceRandom)
        } else {
            ExploreAdapter(FetchDatabase.sharedInstance!!.dataSource)
        }

        recyclerView.adapter = adapterExploreAdapter

        adapterExploreAdapter.setOnItemClickListener(object : ExploreAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Tapping the item body only shows a fixed toast; the buttons inside the item do
                // the real work.
                Toast.makeText(applicationContext, "Test", Toast.LENGTH_LONG).show()
            }

            override fun onButtonSavedClick(v: View, position: Int) {
                // When user Press the save Star Button
                didTapSavedButton(v as ImageView, adapterExploreAdapter.getItem(position)!!.code)
                setupBadge()
            }


            override fun onButtonDescriptionsClick(v: View, position: Int) {
                //When user Press the DescriptionsPages Button Explorer
                val intent = Intent(this@ExploreActivity, DescriptionsActivity::class.java)
                var vocabularyTranslate: String? = null
                // The English word always comes from the "en" key of the translation map, whatever
                // the user's language is.
                val vocabulary = adapterExploreAdapter.getItem(position)?.vocabularyTranslate?.get("en")
                // With no language code the translation extra is sent as null.
                if (codeLanguage != null) {
                    vocabularyTranslate = adapterExploreAdapter.getItem(position)?.vocabularyTranslate?.get(codeLanguage)
                }
                val imageName = adapterExploreAdapter.getItem(position)?.image
                val json = adapterExploreAdapter.getItem(position)?.json
                intent.putExtra("vocabulary", vocabulary)
                intent.putExtra("vocabularyTranslate", vocabularyTranslate)
                intent.putExtra("imageName", imageName)
                intent.putExtra("json", json)

                startActivity(intent)
            }

            override fun onButtonSpeakerClick(v: View, position: Int) {

                //When user Press the Pronunciation Practice "icon Speaker" Button for starting the RecognitionActivity
                val intent = Intent(this@ExploreActivity, VoiceRecognitionActivity::class.java)
                val vocabulary = adapterExploreAdapter.getItem(position)?.vocabularyTranslate?.get("en")
                var vocabularyTranslate: String? = null
                if (codeLanguage != null) {
                    vocabularyTranslate = adapterExploreAdapter.getItem(position)?.vocabularyTranslate?.get(codeLanguage)
                }
                val imageName = adapterExploreAdapter.getItem(position)?.image
                val json = adapterExploreAdapter.getItem(position)?.json
                // This extra is sent only to the pronunciation screen; the other extras match what
                // the description screen receives.
                val vocabularyPronounce = adapterExploreAdapter.getItem(position)?.americanAccentPronunciation

                intent.putExtra("vocabulary", vocabulary)
                intent.putExtra("vocabularyTranslate", vocabularyTranslate)
                intent.putExtra("vocabularyPronounce", vocabularyPronounce)
                intent.putExtra("imageName", imageName)
                intent.putExtra("json", json)

                startActivity(intent)
            }
        })
    }

    private fun initActionMethods() {

        //Tapped the Back Button
        val imageButton = this.findViewById<View>(R.id.btnFinnish) as ImageButton
        imageButton.setOnClickListener {
            finish()
            //when finishing this activity to take back to main activity,
            //run the animation of the transitions
            this@ExploreActivity.overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
        }

        val imageButtonSaved = this.findViewById<View>(R.id.btnSaved) as ImageButton
        imageButtonSaved.setOnClickListener {
            //Tapped the List Words Button for switch to SavedData Mode Explore
            if (!isSavedVocabularyMode) {
                // Only an empty list stops the switch; if savedDataSource is null the comparison
                // is false and the code goes on to query saved data.
                if (FetchDatabase.sharedInstance!!.savedDataSource?.isEmpty() == true) {

                    //Show Message Toast to user ( NO Favorite Saved Words )
                    val message = if (Translator.getTranslator(FileNameTranslator.YouHavenNotSavedAnyWords.fileName) != null)
                        "${Translator.getTranslator(FileNameTranslator.YouHavenNotSavedAnyWords.fileName)}"
                    else
                        "You Haven't Saved Any Words"
                    MotionToast.darkToast(this@ExploreActivity,
                            message,
                            "null",
                            MotionToastStyle.WARNING,
                            MotionToast.GRAVITY_BOTTOM,
                            MotionToast.LONG_DURATION,
                            ResourcesCompat.getFont(this@ExploreActivity, R.font.helvetica_regular))
                    return@setOnClickListener
                }
                // Both lists are replaced by the saved-word result, and the random list is a
                // shuffled copy of it, so random mode also shows only saved words.
                val dataSource = FetchDatabase.sharedInstance!!.searchSavedDataDatabase()
                FetchDatabase.sharedInstance!!.dataSource = Collections.emptyList()
                FetchDatabase.sharedInstance!!.dataSource = dataSource
                FetchDatabase.sharedInstance!!.dataSourceRandom = Collections.emptyList()
                FetchDatabase.sharedInstance!!.dataSourceRandom = dataSource.shuffled()
                isSavedVocabularyMode = true
            } else {
                //Tapped the List Words Button for switch to MainData Mode Explore
                FetchDatabase.sharedInstance!!.dataSource = FetchDatabase.sharedInstance!!.tempDataSource
                FetchDatabase.sharedInstance!!.dataSourceRandom = FetchDatabase.sharedInstance!!.tempDataSourceRandom
                isSavedVocabularyMode = false
            }
            // Persisting the flag lets AppPreferences report the mode the user last picked.
            AppPreferences.isSavedVocabularyMode = isSavedVocabularyMode
            // The adapter must be rebuilt because it was built over the old list, and the badge is
            // refreshed alongside it.
            setUpAdapter()
            setupBadge()
        }
        //start animation
        findViewById<ImageButton>(R.id.billingMainImageButton).startAnimation(
            AnimationUtils.loadAnimation(this, R.drawable.rotate))

        //Billing Remove Ads Screen
        findViewById<ImageButton>(R.id.billingMainImageButton).setOnClickListener {
            val billingFragment = BillingFragment()
            billingFragment.show(supportFragmentManager, "Dialog")
        }
    }

    //Saved Word Tapped
    private fun didTapSavedButton(imageView: ImageView, code: String) {
        // Each tap toggles membership: a code already in savedData is removed and the star is
        // cleared, and a new code is added and the star is filled.
        if (FetchDatabase.sharedInstance!!.savedData.contains(code)) {
            FetchDatabase.sharedInstance!!.savedData.remove(code)
            imageView.setBackgroundResource(R.drawable.icon_star_un_save)

        } else {
            FetchDatabase.sharedInstance!!.savedData.add(code)
            imageView.setBackgroundResource(R.drawable.icon_star_save)
        }
        // After every toggle, savedDataDatabase is called and then loadSavedDataDatabase.
        FetchDatabase.sharedInstance!!.savedDataDatabase()
        FetchDatabase.sharedInstance!!.loadSavedDataDatabase()
    }

    private fun setupBadge() {
        FetchDatabase.sharedInstance!!.savedData.size
        val savedWordsCount = this@ExploreActivity.findViewById<View>(R.id.badge_notification) as TextView
        // The badge shows the size of savedData, so it follows every add or remove made through
        // didTapSavedButton.
        savedWordsCount.text = FetchDatabase.sharedInstance!!.savedData.size.toString()
    }

    //Interstitial Ads
    private val mStatusChecker: Runnable = object : Runnable {
        // Each run starts an ad load and then queues itself again; the finally block keeps the
        // loop going even if the load call throws.
        override fun run() {
            try {
                initInterstitialAds()
            } finally {
                // Reschedule even if loading the ad throws
                mHandler!!.postDelayed(this, valueAdTimerShowAd * 1000.toLong())
            }
        }
    }

    private fun startRepeatingTask() {
        // Calls run directly on the calling thread for the first pass; every later pass comes from
        // the Handler.
        mStatusChecker.run()
    }

    private fun stopRepeatingTask() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
        }
    }

    //Interstitial Ads begin
    private fun initInterstitialAds() {
        val adRequest = AdRequest.Builder().build()

        // The load is asynchronous: this returns at once, and the result arrives later through the
        // callback below.
        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load only clears the reference; the next timer tick tries a fresh
                    // load.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("mInterstitialAd", "Ad was loaded.")
                    // The ad is stored before the full-screen callback is attached and shown, so
                    // the callback's null assignment applies to this same reference.
                    mInterstitialAd = interstitialAd
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("mInterstitialAd", "Ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            Log.d("mInterstitialAd", "Ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            Log.d("mInterstitialAd", "Ad showed fullscreen content.")
                            mInterstitialAd = null
                        }
                    }
                    // The ad is shown as soon as it loads, so each timer tick that loads an ad
                    // also displays it over this screen.
                    showInterstitialAd()
                }
            })
    }

    // Show the ad if it's ready.
    private fun showInterstitialAd() {

        // The reference is null before any ad loads, after a failed load, and after an ad has been
        // shown, so show is called only on a loaded ad that hasn't been displayed yet.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }
}
