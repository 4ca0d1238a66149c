/*
 * Shows a topic's vocabulary as a slideshow, one entry per page, with its picture, English word,
 * translation, both pronunciations and auto-played audio. Entries come from the shared
 * FetchDatabase lists: the shuffled list in random mode, the ordered list otherwise. The
 * saved-words button swaps those shared lists for the saved entries and back. currentPage drives
 * every page change: nextPage and backPage wrap it, call setupData to redraw, and prefetch the
 * neighbouring entry. Auto-advance uses a Handler runnable that reposts itself every three
 * seconds. Forward turns also record the highest percentage reached for the topic and, unless ads
 * were removed, count toward loading an interstitial ad.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.adsadmodsettings.BillingFragment
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.Datum
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.database.TopicElement
import com.dortarix.english15000wordwithpicture.download.DownloadManager
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.managerdictionary.SettingsDictionariesActivity as DictionariesActivity
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.File
import java.util.Collections
import java.util.Locale
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import unnamed.FirebaseConfigPreferences
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class SlideShowActivity : AppCompatActivity() {

    /**
     * Zero-based index into whichever list setupData reads; it wraps at both ends and is reset to
     * 0 when the saved-words mode is toggled.
     */
    private var currentPage = 0
    /**
     * Number of forward page turns between interstitial loads, read once when the activity is
     * constructed.
     */
    private var valueAdsLimitsPerPage = FirebaseConfigPreferences.adLimitsPerPage
    /**
     * Counts forward turns, including auto-advance ticks, for the ad interval; it is never reset
     * and only grows while ads are not removed.
     */
    private var indexPage = 0
    /**
     * Size of the ordered list, taken at construction and again after a saved-mode toggle; it is
     * the wrap point and the denominator for the page label and progress.
     */
    private var dataCount: Int? = FetchDatabase.sharedInstance.dataSource?.size
    /**
     * Its code is the SharedPreferences key under which this topic's progress is stored.
     */
    private var topicElement  : TopicElement? =  FetchDatabase.sharedInstance.topicElement
    private val codeLanguage : String? = AppPreferences.codeLanguage
    private lateinit var _selectedData : Datum
    private var isSavedVocabularyMode = AppPreferences.isSavedVocabularyMode
    private val player = PlayAudio.sharedInstance
    private val isRandomVocabularyMode = AppPreferences.isRandomVocabularyMode
    private var PACKAGE_NAME :  String = "com.dortarix.english15000wordwithpicture"
    private var mInterstitialAd: InterstitialAd? = null
    private var adView: AdView? = null
    /**
     * Read once, so ads are set up or skipped for the whole life of this activity; onStart checks
     * the preference again only to hide the store layout.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen stays on so auto-advance keeps running without the device sleeping.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The action bar is hidden before the layout is set, and a NullPointerException from that
        // call is ignored.
        try { this.supportActionBar?.hide()
        }catch (e : NullPointerException){}
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slide_show)

        // An empty translation falls back to English; for example, with code "fr" and
        // topicTranslate {"en": "Animals", "fr": ""} the title shows "Animals". A missing entry is
        // null, not empty, so it takes the else branch.
        val _topicTranslated = if (codeLanguage != null && topicElement != null && topicElement?.topicTranslate != null) topicElement?.topicTranslate!![codeLanguage] else null
        if (_topicTranslated == "" ) {
            findViewById<TextView>(R.id.idTextTopic).text = topicElement?.topicTranslate?.get("en")
        } else {
            findViewById<TextView>(R.id.idTextTopic).text = if (codeLanguage != null) topicElement?.topicTranslate?.get(codeLanguage) else null
        }
        // The handler is created before anything can post to it; onStart and the play button both
        // need it. initActionMethods registers listeners that read _selectedData, which setupData
        // assigns right after, before any click can be delivered.
        mHandler = Handler()
        setupBadge()
        initActionMethods()
        setupData()
        if (!didAdsRemovalPurchased){
            initInterstitialAds()
            initBannerAds()
        }
    }

    override fun onDestroy() {
        // The banner is destroyed here, and pending slideshow ticks are removed so none runs after
        // destruction.
        adView?.destroy()
        super.onDestroy()
        stopRepeatingTask()
    }

    override fun onStop() {
        super.onStop()
        stopRepeatingTask()
    }

    override fun onStart() {
        super.onStart()
        if (AdsPreferences.isAdsRemove()){
            findViewById<RelativeLayout>(R.id.store_MainRelativeLayout).visibility = View.GONE
        }
        // The slideshow picks up again if it was playing when the activity stopped.
        if (findViewById<ImageButton>(R.id.stopButton).visibility == View.VISIBLE) {
            // Removing first keeps only one tick queued; without it a restart could leave two
            // runnables, advancing two pages per interval.
            mHandler.removeCallbacks(mStatusChecker)
            mHandler.postDelayed(mStatusChecker, mInterval)
        }
        Log.d("16842961", "In the onStart() event")
    }

    private fun setupData(completion: (() -> Unit)? = null ) {
        // The `!!` throws if the chosen list is null, and currentPage must be a valid index into
        // that list.
        _selectedData = if (isRandomVocabularyMode) FetchDatabase.sharedInstance.dataSourceRandom!![currentPage] else FetchDatabase.sharedInstance.dataSource!![currentPage]

        val imagePath : String = _selectedData.image
        SetImagesView.sharedInstance.setImagesView(imagePath, findViewById(R.id.imageViewData))
        // Shows whichever saved or unsaved button matches this entry.
        checkSavedDataDatabase(_selectedData.code)

        // Capitalises only the first character: "apple" becomes "Apple". A missing English entry
        // shows an empty label.
        findViewById<TextView>(R.id.lblVocabulary).text = _selectedData.vocabularyTranslate["en"]?.replaceFirstChar{if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()} ?: ""
        findViewById<TextView>(R.id.lblVocabularyTranslate).text = _selectedData.vocabularyTranslate.get(AppPreferences.codeLanguage)?.replaceFirstChar{if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()}
        findViewById<TextView>(R.id.lblbritishAccentPronunciation).text = _selectedData.britishAccentPronunciation
        findViewById<TextView>(R.id.lblamericanAccentPronunciation).text = _selectedData.americanAccentPronunciation

        // For example, currentPage 4 with dataCount 20 shows "5 / 20".
        findViewById<TextView>(R.id.lblPage).text =  (currentPage + 1).toString() + " / " + dataCount.toString()

        // Anything other than true, false or null, plays the American recording.
        if (AppPreferences.isBritishAccentAudio == true) {
            val britishAccentAudio =  _selectedData.britishAccentAudio
            player.playAudio(britishAccentAudio)
        } else {
            val americanAccentAudio : String =  _selectedData.americanAccentAudio
            player.playAudio(americanAccentAudio)
        }
        // Runs after the page is drawn and its audio started; callers here pass none.
        completion?.let { it() }
    }

    private fun nextPage() {
        // Progress is recorded before wrapping, so leaving the last page records 100 percent. With
        // dataCount 20, moving from index 19 gives 20, stores 100, then wraps to 0.
        currentPage += 1
        setProgressTopic(currentPage)
        if (currentPage == dataCount) {
            currentPage = 0
        }
        setupData()
        // Prefetches the entry after the one now shown, wrapping to 0. With dataCount 20 and
        // currentPage 19, it prefetches index 0.
        var _index = currentPage + 1
        if (_index == dataCount) {
            _index = 0
        }
        DownloadManager.sharedInstance.downloadUpComingData(_index)

        if (!didAdsRemovalPurchased){
            indexPage+=1
            // With an interval of 5, turns 5, 10 and 15 each load an interstitial, which shows
            // itself as soon as it loads.
            if (indexPage % valueAdsLimitsPerPage == 0) {
                initInterstitialAds()
            }
        }
    }

    private fun backPage() {
        // Going back from page 0 wraps to the last entry. Backward turns change neither stored
        // progress nor the ad counter.
        currentPage -= 1
        if (currentPage == -1) {
            currentPage = dataCount!! -1
        }
        setupData()
        // Prefetches the entry before the one now shown, wrapping to the last index.
        var _index = currentPage - 1
        if (_index == -1) {
            _index = dataCount!!-1
        }
        DownloadManager.sharedInstance.downloadUpComingData(_index)
    }

    private fun getProgress() : Int {
        // Returns the stored percentage for this topic, or 0 if none was stored.
        return getSharedPreferences("TOPIC_PROGRESS",
            Context.MODE_PRIVATE
        ).getInt(topicElement?.code, 0)
    }

    private fun setProgressTopic(page: Int) {
        // The integer cast truncates: page 7 of 30 gives 23.33, stored as 23. A value is written
        // only if it is higher, so paging back or wrapping never lowers stored progress.
        val _progress = ((page.toDouble() / dataCount!!) * 100).toInt()
        if (_progress > getProgress()) {
            getSharedPreferences("TOPIC_PROGRESS",
                Context.MODE_PRIVATE
            ).edit().putInt(topicElement?.code, _progress).apply()
        }
    }

    private lateinit var mHandler: Handler
    /**
     * Three seconds between automatic page turns.
     */
    private val mInterval: Long = 3000
    // Advances the slideshow and schedules itself again after mInterval
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
        try {
            nextPage()
        } finally {
            // The next tick is posted in finally, so it is queued even when nextPage throws; the
            // exception still propagates.
            mHandler.postDelayed(this, mInterval)
        }
        }
    }

    private fun startRepeatingTask() {
        // The first tick runs at once, so pressing play advances a page immediately and then every
        // three seconds.
        mStatusChecker.run()
    }

    /**
     * This removes any pending tick so the slideshow stops. It is called from the stop button,
     * from onStop and from onDestroy, so no tick runs while the activity is hidden or gone.
     */
    private fun stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker)
    }

    private fun initActionMethods() {
        // Closes the slideshow with a right-to-left slide.
        findViewById<ImageButton>(R.id.btnFinnish).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
        }
        // Toggles between the saved-words list and the full list, replacing the shared lists that
        // setupData reads. Entering saved mode is refused with a toast only when savedDataSource
        // is non-null and empty. Leaving restores the temp lists held by FetchDatabase.
        findViewById<ImageButton>(R.id.btnSaved).setOnClickListener {
            if (!isSavedVocabularyMode) {
                if (FetchDatabase.sharedInstance.savedDataSource != null && FetchDatabase.sharedInstance.savedDataSource!!.isEmpty()) {
                    MotionToast.darkToast(this,
                        Translator.getTranslator(FileNameTranslator.YouHavenNotSavedAnyWords.fileName)?.toString() ?: "You Haven't Saved Any Words" , "",
                        MotionToastStyle.WARNING,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(this, R.font.helvetica_regular))
                    return@setOnClickListener
                } else {

                    val _currentData = FetchDatabase.sharedInstance.searchSavedDataDatabase()
                    FetchDatabase.sharedInstance.dataSource = Collections.emptyList()
                    FetchDatabase.sharedInstance.dataSource = _currentData
                    FetchDatabase.sharedInstance.dataSourceRandom = Collections.emptyList()
                    // The random-mode list is a shuffled copy of the same saved entries, so both
                    // modes have the same size.
                    FetchDatabase.sharedInstance.dataSourceRandom = _currentData.shuffled()
                    isSavedVocabularyMode = true
                }
            } else {
                FetchDatabase.sharedInstance.dataSource = FetchDatabase.sharedInstance.tempDataSource
                FetchDatabase.sharedInstance.dataSourceRandom = FetchDatabase.sharedInstance.tempDataSourceRandom
                isSavedVocabularyMode = false
            }
            // The mode is persisted, dataCount is taken from the new list, and paging restarts at
            // the first entry.
            AppPreferences.isSavedVocabularyMode = isSavedVocabularyMode
            dataCount = FetchDatabase.sharedInstance.dataSource?.size
            currentPage = 0
            setupData()
        }

        findViewById<ImageButton>(R.id.btnNextPage).setOnClickListener {
            nextPage()
        }

        findViewById<ImageButton>(R.id.btnBackPage).setOnClickListener {
            backPage()
        }

        findViewById<ImageButton>(R.id.btnAmericanAccentPronunciation).setOnClickListener {
            val americanAccentAudio = _selectedData.americanAccentAudio
            player.playAudio(americanAccentAudio)
        }

        findViewById<ImageButton>(R.id.btnBritishAccentPronunciation).setOnClickListener {
            val britishAccentAudio = _selectedData.britishAccentAudio
            player.playAudio(britishAccentAudio)
        }

        // Starts in the stopped state; onStart treats a visible stop button as "slideshow
        // playing".
        findViewById<ImageButton>(R.id.playButton).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.stopButton).visibility = View.INVISIBLE

        findViewById<ImageButton>(R.id.stopButton).setOnClickListener {
            findViewById<ImageButton>(R.id.stopButton).visibility = View.INVISIBLE
            findViewById<ImageButton>(R.id.playButton).visibility = View.VISIBLE
            stopRepeatingTask()
        }
        findViewById<ImageButton>(R.id.playButton).setOnClickListener {
            findViewById<ImageButton>(R.id.stopButton).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.playButton).visibility = View.INVISIBLE
            startRepeatingTask()
        }

        // Both buttons call the same toggle; only one is visible at a time.
        findViewById<ImageButton>(R.id.savedButton).setOnClickListener {
            didTapbtnSaved(_selectedData.code)
        }

        findViewById<ImageButton>(R.id.unSavedButton).setOnClickListener {
            didTapbtnSaved(_selectedData.code)
        }

        findViewById<ImageView>(R.id.imageViewData).setOnClickListener {
            // The dictionary screen opens only if dictionary.json exists under the app's databases
            // folder; otherwise a tap on the picture does nothing.
            val isDownloaded =  File(Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/words_dictionary/" , "dictionary.json").exists()
                if (isDownloaded) {
                val intent = Intent(this, DictionariesActivity::class.java).apply {
                    putExtra("vocabulary", _selectedData.vocabularyTranslate["en"])
                }
                startActivity(intent)
            }
        }

        // Passes the current entry's fields to the voice screen; the translation is null when no
        // language code is set.
        findViewById<ImageButton>(R.id.idMicrophone).setOnClickListener {
            val intent = Intent(this, VoiceRecognitionActivity::class.java)

            val code = codeLanguage
            val vocabulary : String? = _selectedData.vocabularyTranslate["en"]
            val vocabularyTranslate : String? = if (code == null) null else _selectedData.vocabularyTranslate.get(code)
            val vocabularyPronounce =  _selectedData.americanAccentPronunciation
            val image : String = _selectedData.image
            val jsonFileName : String? = _selectedData.json

            intent.putExtra("vocabulary",vocabulary)
            intent.putExtra("vocabularyTranslate",vocabularyTranslate)
            intent.putExtra("imageName",image)
            intent.putExtra("vocabularyPronounce",vocabularyPronounce)
            intent.putExtra("json",jsonFileName)
            startActivity(intent)
        }

        // Sends the same fields as the microphone button, without the pronunciation.
        findViewById<ImageButton>(R.id.detailsImageButton).setOnClickListener {
            val intent = Intent(this, DescriptionsActivity::class.java)

            val code = codeLanguage

            val vocabulary = _selectedData.vocabularyTranslate["en"]
            val vocabularyTranslate = _selectedData.vocabularyTranslate.get(code)
            val image = _selectedData.image
            val jsonFileName = _selectedData.json

            intent.putExtra("vocabulary",vocabulary)
            intent.putExtra("vocabularyTranslate",vocabularyTranslate)
            intent.putExtra("imageName",image)
            intent.putExtra("json",jsonFileName)
            startActivity(intent)
        }

        // The billing button keeps rotating, and a tap opens the billing dialog.
        findViewById<ImageButton>(R.id.billingMainImageButton).startAnimation(android.view.animation.AnimationUtils.loadAnimation(this,R.drawable.rotate))

        findViewById<ImageButton>(R.id.billingMainImageButton).setOnClickListener {
            var dialog =  BillingFragment()
            dialog.show(supportFragmentManager,"Dialog")
        }
    }

    private fun checkSavedDataDatabase(code: String) {
        // Both buttons are hidden first, so exactly one is visible afterwards.
        findViewById<ImageButton>(R.id.savedButton).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.unSavedButton).visibility = View.INVISIBLE
        if (FetchDatabase.sharedInstance.savedData.contains(code)) {
            findViewById<ImageButton>(R.id.savedButton).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.unSavedButton).visibility = View.VISIBLE
        }
    }

    private fun didTapbtnSaved(code: String) {
        // Toggles the code's membership in the saved set, then persists it and reloads it. The
        // badge is refreshed last so it counts the reloaded set.
        if (FetchDatabase.sharedInstance.savedData.contains(code)) {
            FetchDatabase.sharedInstance.savedData.remove(code)
            findViewById<ImageButton>(R.id.savedButton).visibility = View.INVISIBLE
            findViewById<ImageButton>(R.id.unSavedButton).visibility = View.VISIBLE
        } else {
            FetchDatabase.sharedInstance.savedData.add(code)
            findViewById<ImageButton>(R.id.savedButton).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.unSavedButton).visibility = View.INVISIBLE
        }
        FetchDatabase.sharedInstance.savedDataDatabase()
        FetchDatabase.sharedInstance.loadSavedDataDatabase()
        setupBadge()
    }

    @SuppressLint("SetTextI18n")
    private fun setupBadge() {
        // The badge shows how many codes are saved.
        findViewById<TextView>(R.id.badge_notification).text = FetchDatabase.sharedInstance.savedData.size.toString()
    }

    private fun initInterstitialAds() {
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous. A loaded ad is shown at once, and its reference is cleared when
        // it appears so the same ad is not shown twice. A failed load also leaves it null.
        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("mInterstitialAd", "Ad was loaded.")
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("mInterstitialAd", "Ad was dismissed.")
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("mInterstitialAd", "Ad failed to show.")
                    }
                    override fun onAdShowedFullScreenContent() {
                        Log.d("mInterstitialAd", "Ad showed fullscreen content.")
                        mInterstitialAd = null
                    }
                }
                showInterstitialAd()
            }
        })
    }

    private fun showInterstitialAd() {
        // Nothing is shown unless an ad has finished loading.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    private fun initBannerAds() {
        // Builds the banner in code, adds it to the content layout and keeps it in adView so
        // onDestroy can destroy it; its listener callbacks are all empty.
        MobileAds.initialize(this) {}
        val mAdView = AdView(this)
        mAdView.adSize = AdSize.SMART_BANNER
        mAdView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        findViewById<LinearLayout>(R.id.contentLinerLayout).addView(mAdView)
        adView = mAdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object: AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError : LoadAdError) {}
            override fun onAdLoaded() {}
            override fun onAdOpened() {}
        }
    }
}
