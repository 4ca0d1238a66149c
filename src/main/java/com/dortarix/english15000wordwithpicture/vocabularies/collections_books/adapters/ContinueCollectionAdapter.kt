/*
 * Shows a single card that lets the user resume a vocabulary collection, with its title,
 * translation, word count, progress bar and picture. The card is styled from the saved font style,
 * size and text colour. Tapping Continue checks on a background coroutine whether the topic's word
 * list file and enough word files are stored locally. If they are not, a download bottom sheet
 * opens. If they are, the topic activity opens directly, or, when ads are enabled, a lock dialog
 * offers a purchase and, depending on remote config, a rewarded ad whose dismissal opens the
 * stored topic.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.CONSTANT_VOCABULARY
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ItemCollectionContinueBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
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

import java.io.File

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * The card is built from one HorizontalCollectionModel, and mContext is cast to Activity or
 * AppCompatActivity when opening screens, dialogs and toasts, so the adapter must be created with
 * an AppCompatActivity context.
 */
class ContinueCollectionAdapter(
    private val mContext: Context,
    private val model: HorizontalCollectionModel
) :
    RecyclerView.Adapter<ContinueCollectionAdapter.ViewHolder>() {

    /**
     * Holds the topic waiting behind the ad dialog. It is set on the ad path and read only after a
     * rewarded ad is dismissed, which can only happen after the user has tapped Continue.
     */
    private lateinit var _topic: HorizontalCollectionModel
    /**
     * When true, a tap on a topic whose data is present goes straight to openTopic and the lock
     * dialog is never reached.
     */
    private var didAdsRemovalPurchased: Boolean = true
    /**
     * Read once when the adapter is constructed, so a later change to the remote flag applies only
     * to new adapters; it decides whether the lock dialog offers the watch-ad button.
     */
    private var isAdOnLockScreen: Boolean = FirebaseConfigPreferences.isAdOnLockScreen
    /**
     * Font list indexed by the saved fontStyle preference in the ViewHolder init, so that
     * preference must be a valid index into it.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes

    fun getMContext(): Context {
        return mContext
    }

    private var fontStyle: Int = 0
    private var fontSize: Float = 0.0f
    private var textColor: Int = 0
    /**
     * Multipliers that turn the saved font size and the frame size into sp text sizes; see the
     * ViewHolder init for a worked value.
     */
    private var fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.0002f
    /**
     * Set in onCreateViewHolder before each ViewHolder is built, because the holder's init reads
     * it and a notNull delegate throws IllegalStateException if it is read before any assignment.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Text preferences are read once here, so a change in settings takes effect only when a new
     * adapter is created.
     */
    init {
        fontStyle = AppPreferences.fontStyle
        fontSize = AppPreferences.fontSize
        textColor = AppPreferences.textColor
    }

    inner class ViewHolder(val binding: ItemCollectionContinueBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Localised label for "word", filled in the init block; when the translator returns null,
         * bind uses the English suffix instead.
         */
        private val strWord: String?

        fun bind(get: HorizontalCollectionModel) {
            binding.apply {
                // A null title or translation hides its TextView rather than showing empty text.
                get.title?.let { tvTitle.text = get.title } ?: run {
                    tvTitle.visibility = View.GONE
                }
                get.titleTranslate?.let { tvTranslate.text = get.titleTranslate } ?: run {
                    tvTranslate.visibility = View.GONE
                }

                if (strWord != null) {
                    // For example, wordCount 120 with a translated label gives "120 " followed by
                    // that label, otherwise "120 word".
                    tvWordsCount.text =
                        get.wordCount.toString().plus(" ").plus(strWord)
                } else {
                    tvWordsCount.text =
                        get.wordCount.toString().plus(" word")
                }

                // toInt() drops any fractional part, so 42.9 percent draws as 42 on the progress
                // bar.
                pbProgress.progress = get.completedPercentage.toInt()
            }

            if (get.image != null) {
                val imageUri: String = get.image!!
                // The loading placeholder is set first so the view already has an image before
                // SetImageViewTopic is asked to load the topic picture from imageUri.
                binding.ivTopic.setImageResource(R.drawable.image_placeholder_loading)
                SetImageViewTopic.sharedInstance
                    .setImageViewTopic(imageUri, binding.ivTopic)
            } else {
                // Topics without an image get a fixed two-colour vertical gradient as the
                // background instead of a picture.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#008000"),
                        Color.parseColor("#2b80bd")
                    )
                )
                gradient.cornerRadius = 0f
                binding.ivTopic.background = gradient
            }

            binding.btnContinue.setOnClickListener {
                CONSTANT_VOCABULARY = 1
                // The word list file is looked up under the app's data_root/element_words folder
                // using the file name stored in model.elementWords; it is parsed on the main
                // thread before the coroutine starts.
                val fileElementWords = File(
                    Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_root/element_words", model.elementWords
                )
                val elementWords = ElementWords.fromJson(fileElementWords) ?: ElementWords()

                // The per-word file checks run on the IO dispatcher, and the result is posted back
                // to Main because opening activities, dialogs and sheets must happen on the UI
                // thread.
                GlobalScope.launch(Dispatchers.IO) {

                    val getNotNull = checkDataExits(elementWords)

                    launch(Dispatchers.Main) {
                        // Both conditions must hold: enough word files present and the word list
                        // file itself present. Otherwise the topic is treated as not downloaded.
                        if (getNotNull && fileElementWords.exists()) {
                            if (didAdsRemovalPurchased) {
                                openTopic(model)
                            } else {
                                // _topic is stored so that the dismiss callback of the rewarded ad
                                // knows which topic to open.
                                openDialogShowAd()
                                _topic = model
                            }
                        } else {
                            // The download sheet takes a HorizontalModel, so the collection's
                            // fields are copied into one in the same order.
                            openDownloadDialog(
                                HorizontalModel(
                                    model.identification,
                                    model.image,
                                    model.title,
                                    model.titleTranslate,
                                    model.wordCount,
                                    model.elementWords,
                                    model.elementConfigurationTopics,
                                    model.completedPercentage
                                )
                            )
                        }
                    }
                }

            }
        }

        init {
            // Sizes scale with the frame size. For example, fontSize 50 and closeFrameSizeView
            // 1000 give 50 × 0.0004 × 1000 = 20 sp for the title, and 15 sp for the translation
            // and count.
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            binding.tvTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            binding.tvWordsCount.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )

            // The saved style index picks a font resource from modelFont; the same typeface and
            // text colour are then applied to all three text views.
            val raw = modelFont[fontStyle].raw
            val typeface =
                ResourcesCompat.getFont(
                    getMContext(),
                    raw
                )
            binding.tvTitle.typeface = typeface
            binding.tvTranslate.typeface = typeface
            binding.tvWordsCount.typeface = typeface

            binding.tvTitle.setTextColor(textColor)
            binding.tvTranslate.setTextColor(textColor)
            binding.tvWordsCount.setTextColor(textColor)

            strWord = Translator.getTranslator(FileNameTranslator.Word.fileName)
        }

        override fun onClick(v: View) {

        }

    }

    /**
     * closeFrameSizeView must be assigned here, before ViewHolder(binding), because the holder's
     * init uses it for text sizes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemCollectionContinueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        // The card fills the parent's width and takes the parent height divided by 3.5. For
        // example, a 1400 px tall parent gives a 400 px row.
        binding.root.layoutParams.width = parent.width
        binding.root.layoutParams.height = (parent.height / 3.5).toInt()
        binding.root.requestLayout()

        // The topic image is a square a quarter of the parent's width wide; a 1080 px wide parent
        // gives 270 × 270 px.
        binding.ivTopic.layoutParams.width = parent.width / 4
        binding.ivTopic.layoutParams.height = parent.width / 4
        binding.ivTopic.requestLayout()

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position binds the same model, because the adapter always shows exactly one card.
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * With a single item, the only id returned is 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun openDownloadDialog(topic: HorizontalModel){
        val fragment = DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
        // The cast requires mContext to be an AppCompatActivity, whose supportFragmentManager
        // hosts the sheet under the tag "Dialog".
        fragment.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }

    private fun openTopic(topic: HorizontalCollectionModel) {
        val intent = Intent(mContext as Activity, TopicVocabularyActivity::class.java)

        // Extras are keyed by model field names for the topic activity; titleTranslate is added
        // only when it is non-null, so a receiver sees the key as absent rather than null.
        intent.putExtra("identification", topic.identification)
        intent.putExtra("image", topic.image)
        intent.putExtra("title", topic.title)
        topic.titleTranslate?.let {
            intent.putExtra("titleTranslate", topic.titleTranslate)
        }
        intent.putExtra("wordCount", topic.wordCount)
        intent.putExtra("elementWords", topic.elementWords)
        intent.putExtra(
            "elementConfigurationTopics",
            topic.elementConfigurationTopics
        )
        intent.putExtra("completedPercentage", topic.completedPercentage)

        mContext.startActivity(intent)
    }

    /**
     * Counts how many listed word files exist in the folder for the current study type. A null
     * word list, an empty word list, or a study type that matches neither string leaves the count
     * at 0 and returns false.
     */
    internal fun checkDataExits(elementWords: ElementWords): Boolean {
        var datePresence = 0
        elementWords.elementWords?.forEachIndexed { index, elementWord ->

            val typeOfDataLearn = AppPreferences.typeOfDataTypeStudy

            // "LEARN_ENGLISH" checks data/json and "LEARN_OTHER_LANGUAGES" checks
            // data_languages/json, both under the app's data directory.
            if (typeOfDataLearn.equals("LEARN_ENGLISH")) {
                val wordFile =
                    File(
                        Environment.getDataDirectory()
                            .toString() + "/data/com.dortarix.english15000wordwithpicture" +
                                "/data/json", elementWords.elementWords[index].fileName
                    )
                if (wordFile.exists()) {
                    datePresence++
                }
            } else if (typeOfDataLearn.equals("LEARN_OTHER_LANGUAGES")) {
                val wordFile =
                    File(
                        Environment.getDataDirectory()
                            .toString() + "/data/com.dortarix.english15000wordwithpicture" +
                                "/data_languages/json", elementWords.elementWords[index].fileName
                    )
                if (wordFile.exists()) {
                    datePresence++
                }
            }
        }

        // The topic counts as present when more than 5 word files exist locally, or all of them do
        if (datePresence > 5 || (datePresence > 0 && datePresence == elementWords.elementWords.size)) {
            return true
        }
        return false
    }

    private lateinit var _horizontalCollectionModel: HorizontalCollectionModel

    private fun openFragmentPurchaseFragment() {
        // Opens the purchase screen as a separate activity started from mContext.
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    internal fun openDialogShowAd() {
        // Each label falls back to a fixed English string when the translator has no entry for its
        // key.
        val titleQuery = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)?: "Unlock this lesson"
        val messageQuery = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)?: "This Ad Helps Us Keep Education Free"
        val watchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)?: "Watch an ad"
        val unlockAllContent = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)?: "Unlock all courses"

        // Both dialogs offer the purchase button, but only when isAdOnLockScreen is true does the
        // dialog also offer the watch-ad button that leads to initRewardedAd.
        if (isAdOnLockScreen){
            MaDialog.Builder(mContext)
                .setTitle(titleQuery)
                .setMessage(messageQuery)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, unlockAllContent,
                    object : MaDialogListener {
                        override fun onClick() {
                            openFragmentPurchaseFragment()
                        }
                    })
                .addButtonWatchAd(R.style.LightAppTheme, watchNow, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
                .build()
        } else{
            MaDialog.Builder(mContext)
                .setTitle(titleQuery)
                .setMessage(messageQuery)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, unlockAllContent,
                    object : MaDialogListener {
                        override fun onClick() {
                            openFragmentPurchaseFragment()
                        }
                    })
                .build()
        }
    }

    private fun initRewardedAd() {
        // In test mode the listed device ids are registered as test devices. Otherwise an empty
        // request configuration is applied, and the Mobile Ads SDK is initialised on every call
        // before the ad is loaded.
        if (AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(mContext) {}
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else{
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // A new rewarded ad is loaded on each watch-ad tap and shown as soon as it loads; on
        // failure, a MotionToast with the error text is shown instead.
        RewardedAd.load(mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder()
                .build(), object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        (getMContext() as AppCompatActivity),
                        "Failed \u2639\uFE0F",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        80,
                        5000L,
                        ResourcesCompat.getFont(
                            getMContext(),
                            R.font.helvetica_regular
                        )
                    )
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The reward listener is empty, so opening the topic depends only on the
                    // dismiss callback below and not on a reward being earned.
                    rewardedAd.show((getMContext() as AppCompatActivity)) {}
                    rewardedAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("TopicVocabularyFragment", "Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                                // The topic saved in _topic opens once the user closes the ad. A
                                // failure to show does not open it, so the user stays on the
                                // dialog screen.
                                openTopic(_topic)
                                CONSTANT_VOCABULARY = 1
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                Log.e(
                                    "TopicVocabularyFragment",
                                    "Ad failed to show fullscreen content."
                                )
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("TopicVocabularyFragment", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TopicVocabularyFragment", "Ad showed fullscreen content.")
                            }
                        }
                }
            })
    }

}
