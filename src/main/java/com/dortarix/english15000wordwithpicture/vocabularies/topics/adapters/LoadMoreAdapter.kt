/*
 * Shows a "load more" page made of one row: a header and a two-column grid of topics from
 * dataArrayList, drawn by HorizontalAdapter. Tapping a topic reads its element-words JSON from app
 * storage. An IO coroutine counts how many of its word files exist, and then the main thread opens
 * TopicVocabularyActivity, shows a lock dialog, or opens a download bottom sheet. The lock dialog
 * leads to PurchaseActivity or to a rewarded ad; closing the ad opens the topic saved in _topic.
 * mContext must be an AppCompatActivity, because fragment transactions, dialogs and ad display all
 * cast it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.CONSTANT_VOCABULARY
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.LoadMoreItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.utils.GridSpacingItemDecoration
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

import java.io.File

/**
 * mFragment is the fragment removed when the close icon is tapped, and a null title hides the
 * header text.
 */
open class LoadMoreAdapter(
    private val mContext : Context ,
    private val mFragment : Fragment ,
    private val title : String? = null
) : RecyclerView.Adapter<LoadMoreAdapter.ViewHolder>() {

    /**
     * Set only when the tapped topic's data is present locally, just before the lock dialog may
     * open, so the rewarded-ad dismissal callback knows which topic to open.
     */
    private lateinit var _topic: HorizontalModel
    /**
     * Holds the most recently inflated row; onBindViewHolder works on this field instead of the
     * holder's view, which matches the single row this adapter reports.
     */
    private lateinit var binding: LoadMoreItemBinding
    /**
     * Grows only through addData and is passed to the inner grid adapter, so grid positions are
     * indices into this list and are compared with indexPathRowTopicContentLocked.
     */
    private val dataArrayList = ArrayList<HorizontalModel?>()
    /**
     * Indexed by fontStyle to pick the font resource for the header.
     */
    private val modelFont = ModelFont.modes
    /**
     * The font style, size and colour are read once when the adapter is built; later preference
     * changes need a new adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private val fontMedium = 0.0003F
    /**
     * Scale factor for the header text size; see the worked size in onBindViewHolder.
     */
    private var fontBig = 0.0004F
    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException, because of
     * the notNull delegate.
     */
    private var closeFrameSizeView : Int by Delegates.notNull()
    /**
     * When true, every topic opens directly, whatever its position.
     */
    var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    /**
     * Grid positions at or above this value are locked; with a value of 4, positions 0 to 3 open
     * directly and position 4 onward shows the lock dialog.
     */
    var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked
    /**
     * Chooses whether the lock dialog also offers a watch-ad button beside the purchase button.
     */
    private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen

    /**
     * Appends without removing duplicates, then refreshes everything, because the single row
     * rebuilds its inner grid from the whole list on every bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(data : ArrayList<HorizontalModel>){
        dataArrayList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Measures the parent with bestFrameSizeView before inflating, so the header text size can be
     * scaled to it at bind time.
     */
    override fun onCreateViewHolder(parent : ViewGroup , viewType : Int) : ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        binding =
            LoadMoreItemBinding.inflate(LayoutInflater.from(parent.context) , parent , false)
        return ViewHolder(
            binding.root
        )
    }

    /**
     * Rebuilds the inner grid on each bind with a new HorizontalAdapter over the shared list, then
     * wires its click handling.
     */
    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder : ViewHolder , position : Int) {
        binding.apply {
            // Removes the host fragment through the activity's support fragment manager, with
            // slide-in and fade-out animations.
            binding.ivFinish.setOnClickListener {
                (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in ,
                        R.anim.fade_out
                    )
                    .remove(mFragment)
                    .commit()
            }
            if (title != null) {
                subcategoryText.text = title
            }else{
                subcategoryText.visibility = View.GONE
            }
            subcategoryText.apply {
                // Size in sp is fontSize × fontBig × closeFrameSizeView; for example, a font size
                // of 20 and a frame size of 1000 give 20 × 0.0004 × 1000 = 8sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP , fontSize * fontBig * closeFrameSizeView)
                typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
                setTextColor(textColor)
            }

            // gridLayout RecyclerView load more
            val staggeredGridLayoutManager =
                GridLayoutManager(mContext , 2 , GridLayoutManager.VERTICAL , false)
            // Shares dataArrayList itself, so the position passed to the click listener indexes
            // this list directly.
            val horizontalAdapter = HorizontalAdapter(null , dataArrayList)
            horizontalRv.apply {
                layoutManager = staggeredGridLayoutManager
                (horizontalRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    horizontalRv.context ,
                    R.anim.layout_animation_fall_bottom
                )
                setHasFixedSize(true)
                adapter = horizontalAdapter
                // The span count of 2 matches the two columns of the grid layout manager.
                if (itemDecorationCount == 0) addItemDecoration(
                    GridSpacingItemDecoration(
                        2 , 50 , false
                    )
                )
            }

            horizontalAdapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {
                override fun onItemClick(v : View , position : Int) {
                    CONSTANT_VOCABULARY = 0
                    v.findViewById<FRelativeLayout>(R.id.frl).refresh()

                    // The grid position is used as an index into the adapter's own list, with no
                    // offset.
                    val model = dataArrayList[position]
                    if (model == null) return
                    // The topic's element-words JSON is looked up by its elementWords file name in
                    // the app's data_root/element_words directory.
                    val file = File(
                        Environment.getDataDirectory().toString() +
                                "/data/com.dortarix.english15000wordwithpicture/data_root/element_words" ,
                        model.elementWords
                    )
                    // If the JSON is missing, the topic cannot be checked or opened, so the
                    // download sheet is offered instead.
                    if (file.exists()) {
                        // data exits
                        val element = ElementWords.fromJson(file) ?: ElementWords()
                        // Checking every word file hits the disk, so it runs on the IO dispatcher;
                        // the result is handled on Main because every outcome opens UI.
                        GlobalScope.launch(Dispatchers.IO) {
                            val resultCheckDataExits = checkDataExits(element)
                            launch(Dispatchers.Main) {
                                if (resultCheckDataExits) {
                                    // data exit
                                    _topic = model
                                    // Ad-free purchase opens the topic; otherwise a position at or
                                    // past the locked index shows the lock dialog, and earlier
                                    // positions open directly.
                                    if (didAdsRemovalPurchased) openTopic(topic = model)
                                    else if (position >= indexPathRowTopicContentLocked) openDialogShowAd()
                                    else openTopic(topic = model)
                                } else {
                                    // data not exit
                                    openDownloadDialog(model)
                                }
                            }
                        }
                    } else {
                        // file not exits
                        openDownloadDialog(model)
                    }
                }
            })
        }
    }

    /**
     * Always one row: the header plus the inner grid, which itself lists every topic.
     */
    override fun getItemCount() : Int {
        return 1
    }

    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    /**
     * Shows the download bottom sheet for the topic with the tag "Dialog" on the activity's
     * fragment manager.
     */
    fun openDownloadDialog(topic : HorizontalModel) {
        val downloadFragmentDialog =
            DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
        downloadFragmentDialog.show((mContext as AppCompatActivity).supportFragmentManager , "Dialog")
    }

    /**
     * Copies the topic's fields into extras; titleTranslate is added only when non-null, so the
     * activity then finds the key absent instead of null.
     */
    fun openTopic(topic : HorizontalModel) {
        Intent(mContext as Activity , TopicVocabularyActivity::class.java).apply {
            putExtra("identification" , topic.identification)
            putExtra("image" , topic.image)
            putExtra("title" , topic.title)
            if (topic.titleTranslate != null) {
                putExtra("titleTranslate" , topic.titleTranslate)
            }
            putExtra("wordCount" , topic.wordCount)
            putExtra("elementWords" , topic.elementWords)
            putExtra("elementConfigurationTopics" , topic.elementConfigurationTopics)
            putExtra("completedPercentage" , topic.completedPercentage)
            mContext.startActivity(this)
        }
    }

    /**
     * Counts the topic's word files found in the JSON directory for the current study type and
     * returns true when more than five exist, or all of them do; for example, 6 files found gives
     * true, 5 of 5 gives true and 5 of 8 gives false.
     */
    fun checkDataExits(elementWords : ElementWords) : Boolean {
        var resultCheckDataExits = 0
        for (word in elementWords.elementWords) {
            val typeOfStudy = AppPreferences.typeOfDataTypeStudy
            val file = when (typeOfStudy) {
                "LEARN_ENGLISH" -> {
                    File(
                        Environment.getDataDirectory().toString() +
                                "/data/com.dortarix.english15000wordwithpicture/data/json" , word.fileName
                    )
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    File(
                        Environment.getDataDirectory().toString() +
                                "/data/com.dortarix.english15000wordwithpicture/data_languages/json" , word.fileName
                    )
                }
                else -> {
                    File("")
                }
            }
            if (file.exists()) resultCheckDataExits++
        }
        return resultCheckDataExits > 5 || (resultCheckDataExits > 0 && resultCheckDataExits == elementWords.elementWords.size)
    }

    /**
     * Opens PurchaseActivity, where all content can be unlocked.
     */
    private fun openFragmentPurchaseFragment() {
        val intent = Intent(mContext as Activity , PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * Each text falls back to an English default when Translator returns null; both dialog
     * variants offer the purchase button, and only the isAdOnLockScreen variant adds a button that
     * starts the rewarded ad.
     */
    fun openDialogShowAd() {
        val titleUnlockThisContent : String = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val messageUnlockThisContent : String = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val buttonContentWannaWatch : String = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val buttonContentPurchase : String = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext).setTitle(titleUnlockThisContent).setMessage(messageUnlockThisContent).setGif(R.drawable.lock).addPurchase(
                theme = R.style.LightAppTheme , buttonContent = buttonContentPurchase , progressListener = object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                }).addButtonWatchAd(theme = R.style.LightAppTheme , buttonContent = buttonContentWannaWatch , progressListener = object : MaDialogListener {
                override fun onClick() {
                    initRewardedAd()
                }
            }).build()
        } else {
            MaDialog.Builder(mContext).setTitle(titleUnlockThisContent).setMessage(messageUnlockThisContent).setGif(R.drawable.lock).addPurchase(
                theme = R.style.LightAppTheme , buttonContent = buttonContentPurchase , progressListener = object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                }).build()
        }
    }

    /**
     * Initialises Mobile Ads on every call, registering test device IDs in test mode and a default
     * configuration otherwise, then loads a rewarded ad for the configured unit.
     */
    private fun initRewardedAd() {
        val TAG = "TopicVocabularyFragment"
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        RewardedAd.load(
            mContext ,
            AdsSetting.sharedInstance.adUnitIdRewarded() ,
            AdRequest.Builder().build() ,
            object : RewardedAdLoadCallback() {

                // Load failures show an error toast that carries the ad error's text; the topic
                // stays locked.
                override fun onAdFailedToLoad(adError : LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity ,
                        "Failed ☹️" ,
                        adError.toString() ,
                        MotionToastStyle.ERROR ,
                        80 ,
                        5000L ,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }

                override fun onAdLoaded(rewardedAd : RewardedAd) {
                    Log.d(TAG , "Ad was loaded.")
                    // The reward callback is empty, so unlocking depends only on the dismissal
                    // callback below.
                    rewardedAd.show(mContext as AppCompatActivity) { }
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdClicked() {
                            Log.d(TAG , "Ad was clicked.")
                        }

                        // Dismissal opens the topic saved in _topic, whether or not a reward was
                        // earned.
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG , "Ad dismissed fullscreen content.")
                            openTopic(topic = _topic)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError : AdError) {
                            Log.e(TAG , "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            Log.d(TAG , "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG , "Ad showed fullscreen content.")
                        }
                    }
                }
            })
    }
}
