/*
 * Shows one vocabulary entry. The word, its translation, the image name and the JSON file name all
 * come from the launching intent's extras. The activity displays them, then reads the JSON file
 * from the app's databases folder and splits its English text into a meaning and an example. A
 * banner ad goes at the top unless ad removal was recorded, and that banner is destroyed with the
 * activity.
 */
package com.dortarix.english15000wordwithpicture.activity

import android.os.Bundle
import android.os.Environment
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsPreferences
import com.dortarix.english15000wordwithpicture.adsadmodsettings.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.SetImagesView
import com.dortarix.english15000wordwithpicture.database.Descriptions
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.io.File
import java.io.FileInputStream
import java.util.Locale

class DescriptionsActivity : AppCompatActivity() {
    /**
     * Read once when the activity is constructed, so a purchase made while this screen is open
     * does not change it here.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var adView: AdView? = null
    private var PACKAGE_NAME: String = "com.dortarix.english15000wordwithpicture"
    /**
     * Names the subfolder under databases/data whose jsons directory holds the description files.
     */
    private val parentDirectory = FetchDatabase.sharedInstance.parentDirectory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try { this.supportActionBar!!.hide() } catch (_: NullPointerException) {}
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_descriptions)
        // getting words & translateVocabularyName
        val vocabulary = intent.extras?.get("vocabulary") as String
        // Each of these casts throws if its extra is missing, because a null value cannot be cast
        // to the non-null String type.
        val vocabularyTranslate = intent.extras?.get("vocabularyTranslate") as String
        val imageName = intent.extras?.get("imageName") as String
        val json = intent.extras?.get("json") as String
        SetImagesView.sharedInstance.setImagesView(imageName, findViewById<ImageView>(R.id.imageViewData))

        findViewById<TextView>(R.id.idVocabulary).text = vocabulary
        findViewById<TextView>(R.id.idVocabularyTranslate).text = vocabularyTranslate
        // getting json resource
        val file = File(Environment.getDataDirectory().toString()+"/data/"+PACKAGE_NAME+"/databases/data/" + parentDirectory + "/jsons", json)
        if (file.exists()) {
            val jsonString = String(FileInputStream(file).use { it.readBytes() }, Charsets.UTF_8)
            val parsed = Descriptions.fromJson(jsonString)
            val meanings = parsed["en"]
            val txt = if (meanings!= null && meanings.length > 0){
                // Only the first character is capitalized, so "meaning: to run" becomes "Meaning:
                // to run".
                meanings.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            } else meanings
            if (txt != null) {
                if (txt != "") {
                    if ((txt.contains("Example"))){
                        // The text is split at every "Example", so "Meaning: fast Example: He runs
                        // fast" gives the meaning "fast" and the example "He runs fast"; any part
                        // after a second "Example" is not shown.
                        val meaning = txt.split("Example")
                        findViewById<TextView>(R.id.idMeaning).text = meaning[0].replace("Meaning:","").trim()
                        // Every colon in the example part is removed, not only the one after the
                        // label.
                        findViewById<TextView>(R.id.idExample).text = meaning[1].replace(":","").trim()
                    } else findViewById<TextView>(R.id.idMeaning).text = txt.trim()
                } else findViewById<TextView>(R.id.idMeaning).text = txt.trim()
            }
        }

        // Closing simply finishes the activity and returns to the previous screen.
        findViewById<ImageButton>(R.id. idBtnClose).setOnClickListener { this.finish() }

        //Add AdMob Banner Ads....
        if(!didAdsRemovalPurchased){
            this.initBannerAds()
        }
    }

    /**
     * adView stays null when ads were removed, so the safe call skips destroy in that case.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    private fun initBannerAds(){
        // The completion callback is empty, and the ad is requested right away without waiting for
        // initialization to finish.
        MobileAds.initialize(this) {}
        val adViewAd = AdView(this)
        adViewAd.adSize = AdSize.SMART_BANNER
        adViewAd.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        // Adding the banner at the top of the content layout
        findViewById<LinearLayout>(R.id.contentLinerLayout).addView(adViewAd,0)
        adView = adViewAd
        //Now setting the request
        val adRequest: AdRequest = AdRequest.Builder().build()
        adViewAd.loadAd(adRequest)
        // The listener is attached after loadAd is called, and each of its callbacks is empty.
        adViewAd.adListener = object: AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
    }


}
