/*
 * Hosts the grammar exercise screen. onCreate inflates the layout, checks its required child views
 * by hand, applies the saved background, reads the exercise folder and type from the intent, lists
 * that folder's JSON files into the view model and posts LOADED_FILES or ERROR, which an observing
 * callback receives. It also requests a review flow and, for users who are neither ad free nor
 * premium, sets up a banner that onDestroy releases. The contract methods show an interstitial ad,
 * open one GPT dialog per question, and randomly pick between a settings widget and a rate prompt.
 */
package com.google.android.material.exercises.activity

import ads.InterstitialLoadCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.AdSize as AdSizes
import com.google.android.gms.ads.AdView as BannerAdView

import callbacks.GrammarExercisesCallback
import callbacks.RateAppRunnable

import exercises.GrammarExercisesViewModel

import gpt.GptDialogFragment

import com.google.android.gms.ads.interstitial.InterstitialAd as InterstitialLoader

import com.google.android.play.core.review.ReviewManagerFactory as ReviewManagerProvider

import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment as SettingsFragment

import views.ActivityGrammarExercisesBinding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdStatus
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.grammar.common.contracts.GrammarContracts.GoogleMobileAdsManager
import com.dortarix.english15000wordwithpicture.grammar.common.contracts.GrammarContracts.OnRateApp
import com.dortarix.english15000wordwithpicture.grammar.common.contracts.GrammarContracts.OnShowGpt
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import androidx.viewbinding.ViewBindings
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.FirebaseDatabase
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.google.android.material.commons.data.document_directory.GrammarTypeItemDocumentDirectoryType
import com.google.android.material.commons.data.viewmodel.DataExercisesType
import com.google.android.material.commons.data.viewmodel.LoadingStateGrammarExercisesViewModel

import java.io.File
import java.util.ArrayList
import java.util.Random

class GrammarExercisesActivity : AppCompatActivity(),
    GoogleMobileAdsManager, OnRateApp, OnShowGpt {
    private val tag = "GrammarExercisesActivity"
    /**
     * These preference and ad-status values are read once when the activity object is constructed,
     * so changes made while it runs are not seen.
     */
    private val backgroundUrl = AppPreferences.imageBackground
    private val backgroundColor = AppPreferences.colorBackground
    private val fragmentManager = supportFragmentManager
    private val isSoundEnabled = AppPreferences.isPlaySound
    private val isAdFree = AdStatus.isAdFree()
    private val isPremium = AdsPreferences.isAdsRemoved()

    companion object {
        // Used when JSON_DATA_TYPES is missing or holds a value the mapping in onCreate does not
        // recognise.
        private val DEFAULT_EXERCISES_TYPE= DataExercisesType.MULTIPLE_CHOICE
    }

    /**
     * Assigned in onCreate only after all three required views are found; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGrammarExercisesBinding

    /**
     * Each of these strings is filled from the intent extras in onCreate and becomes an empty
     * string when its extra is absent.
     */
    private lateinit var identification: String
    private lateinit var folderName: String
    private lateinit var zip: String
    private lateinit var questions: String
    private lateinit var jsonDataTypes: String
    private lateinit var dataExercisesType: DataExercisesType

    private lateinit var grammarExercisesViewModel: GrammarExercisesViewModel

    private var fragment: Fragment? = null
    /**
     * Kept so onDestroy can destroy the banner; it stays null when ads are off.
     */
    private var adView: BannerAdView? = null

    /**
     * Only acts for users who are neither ad free nor premium: it initialises the Mobile Ads SDK,
     * sets a request configuration with no test devices and default personalization, then starts
     * an interstitial load whose result goes to InterstitialLoadCallback.
     */
    override fun showInterstitialAd() {
        if (!isAdFree && !isPremium) {
            val adManager = AdUnitIds
            MobileAds.initialize(this) { Log.d(tag, "Mobile ads initialized") }
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(
                    ArrayList<String>()).setPublisherPrivacyPersonalizationState(
                    PublisherPrivacyPersonalizationState.DEFAULT
                ).build()
            )
            InterstitialLoader.load(
                this,
                adManager.getInterstitialAdUnitId(),
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, 7)
            )
        }
    }

    override fun onShowGpt(question: String) {
        val fragmentManager = supportFragmentManager
        // The tag embeds the question, so a repeat call with the same question while its dialog is
        // still attached is ignored, while a different question opens another dialog.
        val tag = "onShowGpt:${question}"
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val instance = GptDialogFragment().apply {
                this.query = question
            }
            instance.show(fragmentManager, tag)
        }
    }

    /**
     * A coin flip decides the path: on false it posts RateAppRunnable(this, 0) after 200 ms. On
     * true it reads the stored count of later-button clicks; below 5 it increments that count and
     * flips again, either adding the settings widget (unless the user opted out of widget prompts)
     * or, with sound off, posting RateAppRunnable(this, 1). At 5 or more it posts
     * RateAppRunnable(this, 1) only when sound is off. For example, a count of 4 becomes 5, so the
     * next true flip takes the 5-or-more branch.
     */
    override fun onRateApp() {
        if (Random().nextBoolean()) {
            val launchCount = PreferenceUtil.getNumberOfLaterButtonClicks(this)
            // This is the sound setting captured at construction, not a fresh read.
            val languageSoundToAudibilityState = isSoundEnabled
            if (launchCount < 5) {
                PreferenceUtil.increaseNumberOfLaterButtonClicks(this)
                if (Random().nextBoolean()) {
                    if (!AppPreferences.isDoNotAskOpenWidgets) {
                        // The widget is added on top of fragmentContainer rather than replacing
                        // its contents, with zoom animations on enter and exit and none for pop.
                        supportFragmentManager.beginTransaction().apply {
                            setCustomAnimations(
                                R.anim.zoom_in,
                                R.anim.zoom_out,
                                0,
                                0
                            )
                            add(
                                R.id.fragmentContainer,
                                SettingsFragment(),
                                "SettingsFragment"
                            )
                            commit()
                        }
                    }
                } else if (!languageSoundToAudibilityState) {
                    // Posting to the main looper with a 200 ms delay runs the prompt after this
                    // call returns, on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed(RateAppRunnable(this, 1), 200)
                }
            } else {
                if (!languageSoundToAudibilityState) {
                    Handler(Looper.getMainLooper()).postDelayed(RateAppRunnable(this, 1), 200)
                }
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(RateAppRunnable(this, 0), 200)
        }
    }

    /**
     * Writes gameKey at the database root under a random numeric child key from 0 to 10090900
     * inclusive; on success the key string is handed to GrammarExercisesCallback on the main
     * thread, and failures are only logged.
     */
    fun fetchFromDatabase(gameKey: String) {
        // Random key under which the value is stored
        val current = (0..10090900).random()
        val database = current.toString()
        try {
            // setValue returns a Task at once; the write finishes later and the listeners below
            // report it.
            val task = FirebaseDatabase.getInstance().getReference().child(database).setValue(gameKey)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, GrammarExercisesCallback(this, database))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { Log.e(tag, "Failed to store $gameKey", it) }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * The banner is destroyed before super.onDestroy; when no banner was created adView is null
     * and nothing happens.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to fill the screen in both directions.
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }

        // Lets hidden system bars reappear transiently on a swipe, then hides the bar types
        // selected by the mask.
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }

        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Inflated with no parent; the root must be a ConstraintLayout or the cast below throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_grammar_exercises, null, false)
        val rootView = view as ConstraintLayout
        // Id of the first required view that is missing from the layout
        var missingViewId = R.id.fragmentContainer
        // Each successful lookup moves missingViewId on to the next view, so the exception after
        // the nested ifs names the first absent one; if fragmentContainer and guideline exist but
        // mainContent does not, the message names mainContent.
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContainer)
        if (fragmentContainer != null) {
            missingViewId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<ImageView>(view, R.id.guideline)
            if (guideline != null) {
                missingViewId = R.id.mainContent
                val mainContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mainContent)
                if (mainContent != null) {
                    // The binding is built by hand from the views found above, with the root
                    // passed for both of its first two arguments, and only then set as content.
                    binding = ActivityGrammarExercisesBinding(
                        rootView,
                        rootView,
                        fragmentContainer,
                        guideline,
                        mainContent,
                        21
                    )
                    setContentView(rootView)
                    val color = backgroundColor
                    // A stored colour wins unless it is null or -1; otherwise a non-empty
                    // background URL is loaded into backgroundImage, and with neither the layout
                    // keeps its own background.
                    if (color != null && color != -1) {
                        binding.rootLayout.setBackgroundColor(color)
                    } else {
                        val url = backgroundUrl
                        if (!url.isNullOrEmpty()) {
                            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(url, binding.backgroundImage)
                        }
                    }

                    val extras = intent.extras ?: Bundle()
                    // Without extras, an empty bundle is used, so these lateinit fields are set
                    // to their empty defaults.
                    if (extras != null) {
                        identification = extras.getString("IDENTIFICATION", "")
                        folderName = extras.getString("FOLDER_NAME", "")
                        zip = extras.getString("zip", "")
                        questions = extras.getString("QUESTIONS", "")
                        jsonDataTypes = extras.getString("JSON_DATA_TYPES", "")
                    }

                    // For example, "gap_filling" maps to GAP_FILLING, while "" or any unlisted
                    // string falls back to MULTIPLE_CHOICE.
                    dataExercisesType = when (jsonDataTypes) {
                        "multiple_choice" -> DataExercisesType.MULTIPLE_CHOICE
                        "gap_filling" -> DataExercisesType.GAP_FILLING
                        "rewrite_complete_sentences" -> DataExercisesType.REWRITE_COMPLETE_SENTENCES
                        else -> DEFAULT_EXERCISES_TYPE
                    }

                    // ViewModelProvider returns the same view model across configuration changes,
                    // which is why localDataFiles is cleared before being refilled below.
                    grammarExercisesViewModel = ViewModelProvider(
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras
                    )[GrammarExercisesViewModel::class.java]

                    grammarExercisesViewModel.apply {
                        this.dataExercisesType = this@GrammarExercisesActivity.dataExercisesType
                        val baseDirectory = File(applicationInfo.dataDir)
                        // folderName is appended straight after directoryPath, which ends in a
                        // slash, so folder "unit1" gives
                        // <dataDir>/grammar/exercises_and_quizzes/unit1, and an empty folderName
                        // points at exercises_and_quizzes itself.
                        val targetDirectory = File(baseDirectory, GrammarTypeItemDocumentDirectoryType.DataGrammarExercisesAndQuizzes.directoryPath + "${folderName}")
                        targetDirectory.absolutePath

                        if (targetDirectory.exists() && targetDirectory.isDirectory) {
                            // listFiles returns null on an I/O error, which becomes an empty
                            // array; only names ending in ".json" are kept, so an existing folder
                            // without JSON files still posts LOADED_FILES with an empty list.
                            val files: Array<File> = targetDirectory.listFiles { _, name ->
                                name.endsWith(".json")
                            } ?: arrayOf()

                            files.forEach { file ->
                                file.name
                            }
                            localDataFiles.clear()
                            // Sorting compares names as strings, so "10.json" comes before
                            // "2.json".
                            localDataFiles.addAll(files.sortedBy { it.name })
                            // postValue defers the update to the main thread, and LiveData hands
                            // its latest value to the observer registered below once the activity
                            // is started, so registering afterwards still receives it.
                            loadingStateConfigurator.postValue(LoadingStateGrammarExercisesViewModel.LOADED_FILES)
                        } else {
                            if (!targetDirectory.exists()) {
                                targetDirectory.absolutePath
                            } else if (!targetDirectory.isDirectory) {
                                targetDirectory.absolutePath
                            }
                            // ERROR is posted both when the folder does not exist and when the
                            // path is a file.
                            loadingStateConfigurator.postValue(LoadingStateGrammarExercisesViewModel.ERROR)
                        }
                    }


                    // The observer is bound to this activity's lifecycle, so it stops receiving
                    // values when the activity is destroyed.
                    grammarExercisesViewModel.loadingStateConfigurator.observe(this,
                        GrammarExercisesCallback(this, 1)
                    )
                    // The review flow is only requested here and its outcome logged; no review
                    // dialog is launched from this method.
                    val requestConfiguration = ReviewManagerProvider.create(this)
                    val request = requestConfiguration.requestReviewFlow()
                    request.addOnCompleteListener { Log.d(tag, "Review flow requested: ${it.isSuccessful}") }
                    request.addOnFailureListener { Log.e(tag, "Review flow request failed", it) }
                    // Same gate and SDK setup as showInterstitialAd; the banner is placed in
                    // adContainer and kept in the adView field for onDestroy.
                    if (!isAdFree && !isPremium) {
                        MobileAds.initialize(this) { Log.d(tag, "Mobile ads initialized") }
                        MobileAds.setRequestConfiguration(
                            RequestConfiguration.Builder().setTestDeviceIds(
                                ArrayList<String>()).setPublisherPrivacyPersonalizationState(
                                PublisherPrivacyPersonalizationState.DEFAULT
                            ).build()
                        )
                        val adView = BannerAdView(this)
                        adView.setAdSize(AdSizes.BANNER)
                        adView.setAdUnitId(AdUnitIds.getBannerAdUnitId())
                        binding.adContainer.addView(adView)
                        this.adView = adView
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                        adView.setAdListener(object : AdListener() {})
                    }
                    
                    // Returning here skips the exception below, which is reached only when one of
                    // the three view lookups failed.
                    return
                }
            }
        }
        val resources = view.getResources()
        // getResourceName turns the id of the missing view into its full resource name for the
        // exception message.
        val id = resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(id))
    }
}
