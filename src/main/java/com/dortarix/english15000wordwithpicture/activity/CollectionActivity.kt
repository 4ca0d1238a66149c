/*
 * Shows the current topic's vocabulary as a vertical list. The user can star words, switch between
 * the full list and the saved words, and open the dictionary or voice-recognition screen for a
 * word. The word lists live in FetchDatabase.sharedInstance. setUpAdapter reads whichever list the
 * random-mode flag selects, so changes to those lists appear only after setUpAdapter runs again.
 * Unless ad removal was bought, a Handler runs statusChecker every adTimerShowAd seconds to load
 * and then show an interstitial. onPause cancels that loop and onResume reschedules it.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adapter.CollectionAdapter
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.adsadmodsettings.BillingFragment
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.managerdictionary.SettingsDictionariesActivity as DictionariesActivity
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.io.File

import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import unnamed.FirebaseConfigPreferences

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class CollectionActivity : AppCompatActivity() {

    /**
     * Read once when the activity is constructed, and only used to decide whether onCreate creates
     * the handler. onStart reads the preference again each time to hide the store layout.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    private var interstitialAd: InterstitialAd? = null
    /**
     * Treated as seconds: both scheduling calls multiply it by 1000, so a value of 60 posts the
     * next run after 60000 ms.
     */
    private var valueAdTimerShowAd = FirebaseConfigPreferences.adTimerShowAd

    private var handler: Handler? = null
    /**
     * These preference and database values are captured at construction. Only
     * isSavedVocabularyMode changes afterwards, when btnSaved is tapped.
     */
    private val topicElement = FetchDatabase.sharedInstance.topicElement
    private val codeLanguage = AppPreferences.codeLanguage
    private var isSavedVocabularyMode = AppPreferences.isSavedVocabularyMode
    private val isRandomVocabularyMode = AppPreferences.isRandomVocabularyMode

    private lateinit var adapterCollection: CollectionAdapter

    /**
     * Used only to build the path to dictionary.json under the app's databases/words_dictionary
     * folder.
     */
    private var PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"

    private lateinit var recyclerView: RecyclerView

    private var llm = LinearLayoutManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // If there is no action bar, the `!!` throws and the exception is swallowed, so setup
        // simply continues.
        try {
            supportActionBar!!.hide()
        } catch (_: NullPointerException) {

        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection)


        // Fall back to the English topic name when no translation is available
        if (codeLanguage?.let { topicElement?.topicTranslate?.get(it) } == "") {
            if (topicElement != null) {
                findViewById<TextView>(R.id.idTextTopic).text = topicElement.topicTranslate?.get("en")
            }
        } else {
            // When codeLanguage is null or the topic has no entry for it, the check above compares
            // null with "" and fails. This branch then assigns null, not the English name.
            findViewById<TextView>(R.id.idTextTopic).text =
                codeLanguage?.let { topicElement?.topicTranslate?.get(it) }
        }


        recyclerView = findViewById<View>(R.id.recycleView) as RecyclerView
        llm.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = llm

        setUpAdapter()

        setupBadge()

        initActionMethods()


        // handler stays null when ads are removed, and onResume and stopRepeatingTask test for
        // null, so no ad loop ever runs in that case.
        if (!didAdsRemovalPurchased) {
            handler = Handler()
            startRepeatingTask()
        }
    }

    override fun onStart() {
        super.onStart()
        if (AdsPreferences.isAdsRemove()) {
            findViewById<RelativeLayout>(R.id.store_MainRelativeLayout).visibility = View.GONE
        }

        Log.d("16842961", "In the onStart() event")
    }

    override fun onResume() {
        super.onResume()
        if (handler != null) {
            handler!!.removeCallbacks(statusChecker)
            handler!!.postDelayed(statusChecker, valueAdTimerShowAd.toLong() * 1000)
        }
        Log.d("16842961", "In the onResume() event")
    }

    override fun onPause() {
        super.onPause()
        stopRepeatingTask()
        Log.d("16842961", "In the onPause() event")
    }

    override fun onStop() {
        super.onStop()
        Log.d("16842961", "In the onStop() event")
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRepeatingTask()
    }

    /**
     * Builds a new adapter and listener on every call. It is called once from onCreate and again
     * after each saved-mode toggle, so the list always shows the current contents of the chosen
     * data source.
     */
    private fun setUpAdapter() {
        adapterCollection = if (isRandomVocabularyMode) {
            CollectionAdapter(FetchDatabase.sharedInstance.dataSourceRandom)
        } else {
            CollectionAdapter(FetchDatabase.sharedInstance.dataSource)
        }
        recyclerView.adapter = adapterCollection


        adapterCollection.setOnItemClickListener(object: CollectionAdapter.ClickListener {
            override fun onItemClick(v: View?, position: Int) {
                Toast.makeText(applicationContext, "Test", Toast.LENGTH_LONG).show()
            }

            // Toggles the item's code in the saved set, then refreshes the badge so the count
            // matches at once.
            override fun onButtonSavedClick(v: View?, position: Int) {
                didTapbtnSaved(v as ImageView, adapterCollection.getItem(position)!!.code)
                setupBadge()
            }

            override fun onButtonWebsiteSearch(v: View?, position: Int) {
                // The dictionary screen opens only if this file exists. Otherwise the tap does
                // nothing, with no message shown.
                val file = File(Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME +"/databases/words_dictionary/","dictionary.json")
                if (file.exists()) {
                    val dictIntent = Intent(this@CollectionActivity, DictionariesActivity::class.java)
                    dictIntent.putExtra("vocabulary", adapterCollection.getItem(position)?.vocabularyTranslate?.get("en"))
                    startActivity(dictIntent)
                }
            }


            // Passes the English word, its translation in the current language, the American
            // pronunciation, the image name and the json field as extras. Any of these can be null
            // if getItem returns null or the key is missing.
            override fun onButtonRecorder(v: View?, position: Int) {
                val voiceRecognitionIntent = Intent(this@CollectionActivity, VoiceRecognitionActivity::class.java)

                val vocabulary = adapterCollection.getItem(position)?.vocabularyTranslate?.get("en")
                val vocabularyTranslate = codeLanguage?.let { adapterCollection.getItem(position)?.vocabularyTranslate?.get(it) }
                val vocabularyPronounce = adapterCollection.getItem(position)?.americanAccentPronunciation
                val img = adapterCollection.getItem(position)?.image
                val json = adapterCollection.getItem(position)?.json

                voiceRecognitionIntent.putExtra("vocabulary", vocabulary)
                voiceRecognitionIntent.putExtra("vocabularyTranslate", vocabularyTranslate)
                voiceRecognitionIntent.putExtra("imageName", img)
                voiceRecognitionIntent.putExtra("vocabularyPronounce", vocabularyPronounce)
                voiceRecognitionIntent.putExtra("json", json)
                startActivity(voiceRecognitionIntent)
            }

        })





    }

    private fun initActionMethods() {
        findViewById<ImageButton>(R.id.btnFinnish).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
        }

        // Entering saved mode shows a warning and stays in normal mode when the saved list is
        // non-null but empty. If savedDataSource is null the check is skipped and the switch goes
        // ahead. Leaving saved mode restores both lists from tempDataSource and
        // tempDataSourceRandom.
        findViewById<ImageButton>(R.id.btnSaved).setOnClickListener {
            if (!isSavedVocabularyMode) {

                val savedVocabulary = FetchDatabase.sharedInstance.savedDataSource
                if (savedVocabulary != null && savedVocabulary.isEmpty()) {
                    MotionToast.darkToast(this@CollectionActivity,
                        Translator.getTranslator(FileNameTranslator.YouHavenNotSavedAnyWords.fileName)?.toString()
                            ?: "You Haven't Saved Any Words",
                        "",
                        MotionToastStyle.WARNING,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(this@CollectionActivity, R.font.helvetica_regular))
                    return@setOnClickListener
                }
                // The same search result feeds both lists. The random list gets a shuffled copy,
                // so either adapter choice shows the same saved words.
                val newDataSource = FetchDatabase.sharedInstance.searchSavedDataDatabase()
                FetchDatabase.sharedInstance.dataSource = listOf()
                FetchDatabase.sharedInstance.dataSource = newDataSource

                FetchDatabase.sharedInstance.dataSourceRandom = listOf()
                FetchDatabase.sharedInstance.dataSourceRandom = newDataSource.shuffled()
                isSavedVocabularyMode = true
            } else {
                FetchDatabase.sharedInstance.dataSource = FetchDatabase.sharedInstance.tempDataSource
                FetchDatabase.sharedInstance.dataSourceRandom = FetchDatabase.sharedInstance.tempDataSourceRandom
                isSavedVocabularyMode = false
            }

            // The saved-mode preference follows the saved-mode flag for later screens.
            AppPreferences.isSavedVocabularyMode = isSavedVocabularyMode
            // Rebuilding the adapter is what makes the swapped lists visible, because the old
            // adapter still holds the previous list.
            setUpAdapter()
        }

        // The rotate animation is loaded from a drawable resource and starts as soon as the screen
        // is set up.
        findViewById<ImageButton>(R.id.billingMainImageButton).startAnimation(AnimationUtils.loadAnimation(this, R.drawable.rotate))
        findViewById<ImageButton>(R.id.billingMainImageButton).setOnClickListener {
            val billingFragment: DialogFragment = BillingFragment()
            billingFragment.show(supportFragmentManager, "Dialog")
        }
    }



    /**
     * savedData holds the starred codes, and the contains check decides the direction: a saved
     * code is removed and gets the empty star, an unsaved one is added and gets the filled star.
     * Tapping twice therefore returns to the starting state. savedDataDatabase and then
     * loadSavedDataDatabase run after every toggle.
     */
    private fun didTapbtnSaved(imageView: ImageView, code: String) {
        if (FetchDatabase.sharedInstance.savedData.contains(code)){
            FetchDatabase.sharedInstance.savedData.remove(code)
            imageView.setBackgroundResource(R.drawable.icon_star_un_save)
        } else {
            FetchDatabase.sharedInstance.savedData.add(code)
            imageView.setBackgroundResource(R.drawable.icon_star_save)
        }

        FetchDatabase.sharedInstance.savedDataDatabase()
        FetchDatabase.sharedInstance.loadSavedDataDatabase()
    }

    /**
     * The badge shows the size of savedData. With three starred codes it reads "3".
     */
    private fun setupBadge() {
        // Get Amount of Saved Notifications
        FetchDatabase.sharedInstance.savedData.size
        findViewById<TextView>(R.id.badge_notification).text = FetchDatabase.sharedInstance.savedData.size.toString()
    }

    /**
     * The finally block reschedules the next run even if loading throws, so one failure does not
     * stop the loop. The `!!` relies on this runnable only being posted after onCreate has created
     * the handler.
     */
    private var statusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                initInterstitialAds()
            } finally {

                handler!!.postDelayed(this, valueAdTimerShowAd.toLong() * 1000)
            }
        }
    }

    /**
     * Runs the checker synchronously, so the first ad request starts during onCreate and the next
     * one is scheduled after the timer delay.
     */
    private fun startRepeatingTask() {
        statusChecker.run()
    }

    /**
     * Called from both onPause and onDestroy. removeCallbacks has no effect when nothing is
     * pending, so calling it twice does no harm.
     */
    private fun stopRepeatingTask() {
        if (handler != null) {
            handler!!.removeCallbacks(statusChecker)
        }
    }

    /**
     * Every timer tick requests a fresh interstitial. A successful load stores the ad and shows it
     * immediately, and a failed load clears the reference. So an ad appears roughly once per timer
     * period while the screen is in the foreground.
     */
    private fun initInterstitialAds() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("mInterstitialAd", "Ad was loaded.")
                    interstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {


                        override fun onAdDismissedFullScreenContent() {

                            Log.d("mInterstitialAd", "Ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                            Log.d("mInterstitialAd", "Ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {

                            Log.d("mInterstitialAd", "Ad showed fullscreen content.")
                            // Clearing the reference once the ad is on screen means
                            // showInterstitialAd will not show the same ad object again.
                            interstitialAd = null
                        }
                    }

                    showInterstitialAd()
                }
            }
        )
    }

    /**
     * Shows the stored ad only if one is loaded. Otherwise it just logs.
     */
    private fun showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }


}
