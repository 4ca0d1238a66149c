/*
 * Hosts the main screen: a bottom tab bar that swaps a topics list and a books list in one
 * container, a side drawer of app links, and toolbar buttons that forward saved, random and reward
 * events to whichever fragment registered itself as the refresh listener. At creation it offers
 * the billing sheet unless ads were removed, seeds topic progress and opens the language picker on
 * the first run, checks the current topic's image and downloads it if missing, and sets up rating
 * prompts and the saved-topic badge. A rewarded ad is held in one field: a watch request shows it
 * if loaded, or shows a no-connection toast and starts a load. Screen titles and drawer item
 * titles come from the translator and keep English or menu defaults when it returns null.
 */
package com.dortarix.english15000wordwithpicture

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.adsadmodsettings.BillingFragment
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator.*
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.fragment.BooksFragment
import com.dortarix.english15000wordwithpicture.fragment.PopUpDialogFragmentListener
import com.dortarix.english15000wordwithpicture.fragment.SettingsBottomSheetFragment
import com.dortarix.english15000wordwithpicture.fragment.TopicsFragment
import com.dortarix.english15000wordwithpicture.fragment.UnlockContentListener
import com.dortarix.english15000wordwithpicture.fragment.UpdateBadgeListener
import com.dortarix.english15000wordwithpicture.ratebottomsheet.AskRateBottomSheet
import com.dortarix.english15000wordwithpicture.ratebottomsheet.RateBottomSheetManager
import com.dortarix.english15000wordwithpicture.sharepreference.RateApp
import com.dortarix.english15000wordwithpicture.translate.Translator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.io.File
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class TopicActivity : AppCompatActivity(), UpdateBadgeListener, UnlockContentListener,
    PopUpDialogFragmentListener,
    NavigationView.OnNavigationItemSelectedListener{
    /**
     * Single slot filled by a fragment through setFragmentRefreshListener; a later registration
     * replaces the earlier one, and while it is null the save, random and reward events are
     * dropped.
     */
    private var fragmentRefreshListener: FragmentRefreshListener? = null

    fun setFragmentRefreshListener(listener: FragmentRefreshListener) {
        this@TopicActivity.fragmentRefreshListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag and the action bar hiding run before super.onCreate; the
        // not-null assertion throws when there is no support action bar, and that exception is
        // swallowed so the activity still starts.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            supportActionBar!!.hide()
        }catch (e: NullPointerException){}

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic)

        // The billing sheet is offered on every creation while ads are not removed; once they are
        // removed, the store area is hidden instead.
        if (!AdsPreferences.isAdsRemove()) {
            openBillingFragment()
            }else{
            findViewById<RelativeLayout>(R.id.store_MainTopicRelativeLayout).visibility = View.GONE
        }

        // The first-run flag is set before the progress seeding and the language screen launch, so
        // both happen once per install even if this activity is recreated later. The language
        // activity opens on top of this one.
        if (!AppPreferences.firstRun){
            AppPreferences.firstRun = true
            setupTopicProgressValues()
            startActivity(Intent(this, LanguagesActivity::class.java))
        }

        // These steps need the content view set above because they look up views, and the badge
        // reads the saved-topic count from the shared database.
        setupDownloadData()
        initActionMethods()
        initRate()
        setupBadge()


        // The listener property is declared below onCreate, but property initializers run during
        // construction, so it is already non-null here.
        findViewById<BottomNavigationView>(R.id.navigationView)
            .setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        openFragment(TopicsFragment.newInstance());

        //-------------------------------------------------------------------------
        val toggle = ActionBarDrawerToggle(
            this,
            findViewById(R.id.drawer_layout),
            findViewById(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        // A value of -1 matches no branch in displayScreen, so this call has no effect.
        displayScreen(-1)
        setTitleNavigationView()

        // The translation is looked up twice, once for the null check and again for the text; when
        // it is null the English fallback is shown.
        if (Translator.getTranslator(Topic.fileName) != null) {
            findViewById<TextView>(R.id.idTextMainTopic)
                .text = Translator.getTranslator(Topic.fileName)
        }else{
            findViewById<TextView>(R.id.idTextMainTopic).text = "Topic"
        }

        //-------------------------------------------------------------------------
    }

    /**
     * Returns true at once so the tab is marked selected right away, while the title change and
     * the fragment swap run on the main thread 200 ms later. Ids other than the two tabs return
     * false and the selection does not change.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_topics -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    if(Translator.getTranslator(Topic.fileName) != null) {
                        findViewById<TextView>(R.id.idTextMainTopic)
                            .text = Translator.getTranslator(Topic.fileName)
                    }else{
                        findViewById<TextView>(R.id.idTextMainTopic).text = "Topic"
                    }
                    openFragment(TopicsFragment.newInstance())
                }, 200)

                true
            }
            R.id.navigation_books -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    if(Translator.getTranslator(GeneralVocabulary.fileName) != null) {
                        findViewById<TextView>(R.id.idTextMainTopic)
                            .text = Translator.getTranslator(GeneralVocabulary.fileName)
                    }else{
                        findViewById<TextView>(R.id.idTextMainTopic).text = "Books"
                    }
                    openFragment(BooksFragment.newInstance())
                }, 200)
                true
            }
            else -> false
        }
    }

    /**
     * Each switch replaces the container content without adding to the back stack, so back
     * closes the activity instead of stepping through earlier tab fragments.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    private fun setupDownloadData() {
        // When no current topic element exists, nothing is checked or downloaded.
        val topicElement = FetchDatabase.sharedInstance.topicElement
        // The path is built from the data directory plus the app's package name.
        // The existence check below is only as reliable as this path.
        val dir = File("${Environment.getDataDirectory()}/data/$packageName/databases/topic_images/")

        if (topicElement != null) {
            // The topic's image field is used as the file name inside the image folder; the
            // download starts only when that file is missing, and its progress, finish and failure
            // callbacks are all ignored.
            val didDownloadTopic = File(dir, topicElement.image)
            if (!didDownloadTopic.exists()){
                MyDownloadManager(object : MyDownloadListener {
                    override fun onStartDownload() {
                    }
                    override fun onProgress(progress: Int) {
                    }
                    override fun onFinishDownload() {
                    }
                    override fun onFail(errorInfo: String) {
                    }
                }).download(DataDownloadType.TopicImages,topicElement.image)
            }
        }
    }

    private fun setupTopicProgressValues() {
        // Writes a 0 under each topic's code in the private preferences file named by
        // TOPIC_PROGRESS. apply is called once per element, and a null or empty topic list leaves
        // the file untouched.
        val sharePreferences = getSharedPreferences(TOPIC_PROGRESS, Context.MODE_PRIVATE)
        val editor = sharePreferences.edit()
        val data = FetchDatabase.sharedInstance.topicData
        if (data != null) {
            for (element in data){
                editor.putInt(element.code, 0).apply()
            }
        }
    }


    /**
     * Wires the toolbar buttons. Save and random only forward to the registered fragment, while
     * the billing button spins with the rotate animation and opens the billing sheet on tap.
     */
    private fun initActionMethods() {
        // SAVE
        findViewById<ImageButton>(R.id.btnSaved).setOnClickListener {
            if (fragmentRefreshListener != null) {
                fragmentRefreshListener!!.onSavedTopic()
            }
        }

        findViewById<ImageButton>(R.id.btnRandomTopic).setOnClickListener {
           if (fragmentRefreshListener != null) {
                fragmentRefreshListener!!.onRandomTopic()
            }
        }

        findViewById<ImageButton>(R.id.billingTopicImageButton)
            .startAnimation(AnimationUtils.loadAnimation( this, R.drawable.rotate))
        findViewById<ImageButton>(R.id.billingTopicImageButton).setOnClickListener {
            val bottomSheetBilling = BillingFragment()
            bottomSheetBilling.show(supportFragmentManager,"Dialog")
        }
    }

    /**
     * The badge shows the size of the saved-topic list, so it reads "0" when nothing is saved;
     * onUpdateBadge re-runs this so fragments can refresh the count after a change.
     */
    private fun setupBadge() {
        //Badge
        val badCount = FetchDatabase.sharedInstance.savedTopic.size
        findViewById<TextView>(R.id.badge_notification_topic).text = badCount.toString()
    }

    override fun onUpdateBadge() {
        setupBadge()
    }

/**
 * Shows a new billing bottom sheet each time it is called, under the tag "Dialog".
 */
private fun openBillingFragment (){
    val bottomSheetBilling = BillingFragment()
    bottomSheetBilling.show(supportFragmentManager,"Dialog")
}

/**
 * Called from the pop-up dialog's watch button; the result depends on whether a rewarded ad is
 * already loaded.
 */
override fun watchNowButtonClick(){
    showRewardedVideo()
}

    //AD
    override fun dismissButtonClick() {
    }
    /**
     * Holds at most one loaded rewarded ad. It is cleared after the ad is dismissed or fails to
     * show, so each ad is shown at most once.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * True between issuing a load request and receiving either load callback.
     */
    private var mIsLoading = false

    /**
     * Initializes the ads SDK on every call and requests an ad only when none is held. The
     * callbacks store the loaded ad or clear the field, so a failed load leaves nothing to show
     * until the next attempt.
     */
    private fun loadRewardedAd() {
            MobileAds.initialize(this) { }

            if (mRewardedAd == null) {
                val adRequest = AdRequest.Builder().build()
                mIsLoading = true

                RewardedAd.load(
                    this,   // context
                    AdsSetting.sharedInstance.adUnitIdRewarded(),
                    adRequest,
                    object : RewardedAdLoadCallback() {

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mIsLoading = false
                            mRewardedAd = null
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            mRewardedAd = rewardedAd
                            mIsLoading = false
                        }
                    })
            }
        }
    /**
     * Nothing in this class loads an ad before the first watch request, so the first request after
     * the activity starts takes the else branch: it shows the toast and begins a load, and the
     * user has to ask again once loading has finished.
     */
    private fun showRewardedVideo() {
        if (mRewardedAd != null) {

            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                // After the user closes the ad, the next one is loaded right away so a later
                // request can show it without waiting.
                override fun onAdDismissedFullScreenContent() {
                    mRewardedAd = null
                    loadRewardedAd()
                }

                // A failure to show only clears the field; no reload starts here, so the next
                // request shows the toast and loads again.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mRewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                }

            }

            // The reward callback forwards to the registered fragment; if no fragment is
            // registered, the reward is not delivered anywhere.
            mRewardedAd?.show(this, OnUserEarnedRewardListener() { rewardItem ->
                // Handle the reward.
                if (fragmentRefreshListener != null) {
                    fragmentRefreshListener!!.didWatchAd()
                }
            })
        } else {
            val translateFile = PleaseCheckYourInternetConnectionAndTryAgain.fileName
            // The toast text comes from the translator and has no English fallback here, unlike
            // the other messages.
            var noConnectString = Translator.getTranslator(translateFile)

            MotionToast.darkToast(
                this,
                noConnectString,
                "",
                MotionToastStyle.NO_INTERNET,
                MotionToast.GRAVITY_BOTTOM,
                MotionToast.LONG_DURATION,
                ResourcesCompat.getFont( this, R.font.helvetica_regular))

            loadRewardedAd()
        }
    }

    ////////////////////////////////////////////////////////////////
    private fun initRate() {
        // Hands these thresholds to the rating manager (install days 3, launch times 5, remind
        // interval 2) with its ask sheet, later button, close icon and debug logging enabled, then
        // starts monitoring.
        RateBottomSheetManager(this)
            .setInstallDays(3)
            .setLaunchTimes(5)
            .setRemindInterval(2)
            .setShowAskBottomSheet(true)
            .setShowLaterButton(true)
            .setShowCloseButtonIcon(true)
            .setDebugLogEnable(true)
            .monitor()
    }
    ///////////////////////////////////////////////////////////////////////////////
    // AskRate BottomSheet
    private val actionListener: AskRateBottomSheet.ActionListener = object : AskRateBottomSheet.ActionListener {
        override fun onRateClickListener() {
            val translationFileName = RateGreatChoice.fileName
            val fileTranslation = Translator.getTranslator(translationFileName)

            if (fileTranslation != null) {
                Toast.makeText(this@TopicActivity,
                    fileTranslation, Toast.LENGTH_LONG).show()
            }else{
                Toast.makeText(this@TopicActivity, "Great choice! \u2661",
                    Toast.LENGTH_LONG).show()
            }
            // Only the rate path records that the app was rated; the dislike and no paths leave
            // that flag unchanged.
            RateApp.setRateApp(true)
        }

        // After the toast, opens the mail composer so the user can send feedback.
        override fun onDislikeClickListener() {
            val translationFileName = RateOhThatSad.fileName
            val fileTranslation = Translator.getTranslator(translationFileName)

            if (fileTranslation != null) {
                Toast.makeText(this@TopicActivity,
                    fileTranslation,
                    Toast.LENGTH_LONG).show()
            }else{
                Toast.makeText(this@TopicActivity, "Oh... that\'s sad! :(",
                    Toast.LENGTH_LONG).show()
            }

            val recipient = "support@vocab-app.example"
            val subject = "English Vocabulary - 90.000 Words with Pictures"
            val message = "Hello"
            // This builds a mailto intent. The greeting goes in as EXTRA_TEXT while the recipient
            // is taken from the URI. Nothing happens if no app can handle ACTIONSENDTO.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$recipient")
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            // A missing mail app is swallowed here, so the dislike path ends after the toast.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        // Shows a toast only; it neither records anything nor opens another screen.
        override fun onNoClickListener() {
            val translationFileName = RateOkWithThat.fileName
            val fileTranslation = Translator.getTranslator(translationFileName)

            if (fileTranslation != null) {
                Toast.makeText(this@TopicActivity,
                    fileTranslation,
                    Toast.LENGTH_LONG).show()
            }else{
                Toast.makeText(this@TopicActivity, "Well... at least you like it, I\'m ok with that",
                    Toast.LENGTH_LONG).show()
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////////
    override fun onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the default behaviour, which finishes the activity because tab switches are
        // not put on the back stack.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    // Nav
    private fun displayScreen(itemId: Int) {
        // Every branch posts its action 200 ms later, so it runs after onNavigationItemSelected
        // has started closing the drawer. The no-argument Handler binds to the calling thread's
        // looper, which is the main thread for menu callbacks.
        when (itemId) {
            R.id.nav_change_language -> {
                Handler().postDelayed({
                    this@TopicActivity.startActivity(
                        Intent(this@TopicActivity, LanguagesActivity::class.java))
                }, 200)

            }

            R.id.nav_settings -> {
                Handler().postDelayed({
                    val bottomSheetSetting = SettingsBottomSheetFragment()
                    bottomSheetSetting.show(supportFragmentManager, "Dialog")
                }, 200)

            }
            R.id.nav_share -> {
                Handler().postDelayed({
                    // Shares a fixed text line through a system chooser, so the user picks the
                    // target app each time.
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this Great app:")
                    intent.type = "text/plain"
                    startActivity(Intent.createChooser(intent, "Share To:"))
                }, 200)

            }
            R.id.nav_rate -> {
                // These branches open fixed web pages with ACTION_VIEW; there is no catch here,
                // unlike the mail intent, so a missing handler is not absorbed.
                Handler().postDelayed({
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dortarix.english15000wordwithpicture")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }, 200)

            }
            R.id.nav_aboutUs -> {
                Handler().postDelayed({
                    val uri = Uri.parse("https://vocab-app.example/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }, 200)

            }
            R.id.nav_privacyPolicy -> {
                Handler().postDelayed({
                    val uri = Uri.parse("https://vocab-app.example/privacy-policy/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }, 200)

            }
            R.id.nav_termsConditions -> {
                Handler().postDelayed({
                    val uri = Uri.parse("https://vocab-app.example/terms-and-conditions/")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }, 200)
            }
        }
    }

    /**
     * Each drawer item is retitled only when its translation exists; a null result keeps the title
     * from the menu resource. Each item is matched by id, so every id used here must exist in the
     * drawer menu.
     */
    private fun setTitleNavigationView() {
        val nav = findViewById<NavigationView>(R.id.nav_view)
        val menu = nav.menu

        val changeLanguageFileName = ChangeLanguage.fileName
        val changeLanguageString = Translator.getTranslator(changeLanguageFileName)
        if (changeLanguageString != null) {menu.findItem(R.id.nav_change_language).title = changeLanguageString}

        val settingFileName = Setting.fileName
        val settingString = Translator.getTranslator(settingFileName)
        if (settingString != null) {menu.findItem(R.id.nav_settings).title = settingString}

        val shareAppFileName = ShareApps.fileName
        val shareAppString = Translator.getTranslator(shareAppFileName)
        if (shareAppString != null) {menu.findItem(R.id.nav_share).title = shareAppString}

        val rateThisAppFileName = RateThisApp.fileName
        val rateThisAppString = Translator.getTranslator(rateThisAppFileName)
        if (rateThisAppString != null) {menu.findItem(R.id.nav_rate).title = rateThisAppString}

        val aboutAppFileName = AboutApp.fileName
        val aboutAppString = Translator.getTranslator(aboutAppFileName)
        if (aboutAppString != null) {menu.findItem(R.id.nav_aboutUs).title = aboutAppString}

        val privacyPolicyFileName = PrivacyPolicy.fileName
        val privacyPolicyString = Translator.getTranslator(privacyPolicyFileName)
        if (privacyPolicyString != null) {menu.findItem(R.id.nav_privacyPolicy).title = privacyPolicyString}

        val termsOfUseFileName = TermsOfUse.fileName
        val termsOfUseString = Translator.getTranslator(termsOfUseFileName)
        if (termsOfUseString != null) {menu.findItem(R.id.nav_termsConditions).title = termsOfUseString}
    }

    /**
     * Runs the selected action, closes the drawer, and returns true so the item shows as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        displayScreen(item.itemId)
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)

        return true
    }

    /**
     * Read once while the activity object is constructed, before onCreate, and never reassigned in
     * this class.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    /**
     * Name of the preferences file that holds one progress value for each topic code.
     */
    private val TOPIC_PROGRESS = "TOPIC_PROGRESS"

}
