/*
 * Shows a splash screen with translated titles and a four-column grid of introductory dictionary
 * entries, then opens NavigationActivity. onCreate binds the layout, builds the grid list on an IO
 * coroutine and hands it to the main thread for the RecyclerView. When ads are not removed, a
 * countdown runs first and then asks the application to show an ad, moving on only when the
 * listener reports completion; otherwise it moves on at once.
 */
package com.dortarix.english15000wordwithpicture.activities.ads

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dortarix.english15000wordwithpicture.MyApplication as ApplicationConfiguration
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.adapters.IntroDictionaryAdapter
import com.dortarix.english15000wordwithpicture.activities.navigation.model.IntroDictionaryModel
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.databinding.ActivitySplashBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Countdown length in seconds; createTimer turns 5 into 5000 ms with a 1000 ms tick.
 */
private const val COUNTER_TIME=5L

private const val LOG_TAG = "SplashActivity"

class SplashActivity : AppCompatActivity() {

    private var secondsRemaining: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read once when the activity object is created, so a later change to the preference does not
     * affect this screen.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    lateinit var mBinding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)

        // Each title is replaced only when the translator returns a non-null string; otherwise the
        // layout text stays.
        Translator.getTranslator(FileNameTranslator.WithContentFrom.fileName)?.let {
            mBinding.tvTitle.text=it
        }
        Translator.getTranslator(FileNameTranslator.YouWillLearnCorrectWordUsage.fileName)?.let {
            mBinding.tvSubTitle.text=it
        }

        initIntroDictionaryData()
        if (!mIsAdsRemove) {
            createTimer(COUNTER_TIME)
        } else {
            startMainActivity()
        }
    }

    private fun initIntroDictionaryData() {
        GlobalScope.launch(Dispatchers.IO ) {
            val introList = IntroDictionaryModel.introductionList()

            // The adapter and layout manager must be set on the main thread, so the list built on
            // IO is passed back here.
            launch(Dispatchers.Main) {
                val adapter = IntroDictionaryAdapter(introList)
                val layoutManager = GridLayoutManager(this@SplashActivity, 4)
                mBinding.rvDictionary.apply {
                    this.layoutManager = layoutManager
                    this.adapter = adapter
                }
            }
        }
    }

    private fun createTimer(seconds: Long) {
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: with 4300 ms left, 4300 / 1000 = 4, plus 1 gives 5.
                secondsRemaining = (millisUntilFinished / 1000) + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // If the application is not an ApplicationConfiguration, no ad is tried and
                // navigation goes ahead directly.
                val application = application as? ApplicationConfiguration
                    ?: run {
                        Log.e(LOG_TAG, "Failed to cast application to MyApplication.")
                        startMainActivity()
                        return
                    }

                application.showAdIfAvailable(
                    this@SplashActivity,
                    object : ApplicationConfiguration.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            startMainActivity()
                        }
                    }
                )
            }
        }.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    fun startMainActivity() {
        val intent = Intent(this, NavigationActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from NavigationActivity does
        // not return here.
        finish()
    }
}
