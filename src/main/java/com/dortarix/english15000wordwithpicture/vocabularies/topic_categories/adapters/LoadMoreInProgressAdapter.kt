/*
 * A single-row RecyclerView adapter whose row holds a close button, an optional title and a nested
 * two-column grid of topics. Topics come in through addData into dataList, and each bind copies
 * that list into a new HorizontalInProgressAdapter. A tap on a topic checks files in app storage
 * on an IO coroutine, then on the main thread does one of three things: it shows a download sheet,
 * shows a lock dialog (purchase or rewarded ad), or starts the vocabulary screen. selectedTopic is
 * set on a tap and read later when the rewarded ad is dismissed. closeFrameSizeView must be set in
 * onCreateViewHolder before any bind reads it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.utils.GridSpacingItemDecoration
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewLoadMoreOfModuleTopicCategoriesBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import java.io.File

// ════════════════════════════════════════════════════════════════════════════════
// ADAPTER
// ════════════════════════════════════════════════════════════════════════════════

class LoadMoreInProgressAdapter(
    val mContext: Context,
    private val fragment: Fragment,
    private val title: String? = null,
    private val lifecycleScope: kotlinx.coroutines.CoroutineScope
) : RecyclerView.Adapter<LoadMoreInProgressAdapter.ViewHolder>() {

    // ────────────────────────────────────────────────────────────────────────────
    // View Holder
    // ────────────────────────────────────────────────────────────────────────────

    inner class ViewHolder(val binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ────────────────────────────────────────────────────────────────────────────
    // Properties & Configuration
    // ────────────────────────────────────────────────────────────────────────────

    private val modelFont = ModelFont.modes
    /**
     * These preference values are read once, when the adapter is built, so later changes to them
     * do not reach this instance.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Multiplier for the title size: fontSize × 0.0004 × closeFrameSizeView, so a fontSize of 40
     * and a frame value of 1080 give 17.28 sp.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f

    /**
     * Holds every topic added so far; it is the source both for the grid copy made at bind time
     * and for the lock-index lookup in handleTopicContent.
     */
    private val dataList: ArrayList<HorizontalModel> = arrayListOf()

    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException, because
     * Delegates.notNull has no default value.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * Ad removal, the locked-row threshold and the ad-on-lock flag are fetched once at
     * construction, so changes made during the screen's life are not seen here.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val lockedContentIndex = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()

    // ────────────────────────────────────────────────────────────────────────────
    // RecyclerView Lifecycle
    // ────────────────────────────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Assigned here so that setupTextStyles, which runs during bind, has a frame value to
        // scale the title font with.
        closeFrameSizeView = parent.bestFrameSizeView()
        val binding = ItemViewLoadMoreOfModuleTopicCategoriesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Each bind rewires the close button and restyles the title, then builds a fresh nested grid
     * adapter from the current dataList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            setupCloseButton(this)
            setupTitle(this)
            setupTextStyles(this)
            setupRecyclerView(this)
        }
    }

    /**
     * The adapter always shows exactly one row, and the topics live in the nested grid inside it.
     */
    override fun getItemCount(): Int = 1

    // ────────────────────────────────────────────────────────────────────────────
    // Setup Methods
    // ────────────────────────────────────────────────────────────────────────────

    private fun setupCloseButton(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        // A tap on the close button removes the host fragment rather than any single item.
        binding.ivFinish.setOnClickListener { onCloseButtonClick(it) }
    }

    private fun setupTitle(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        when {
            // A null or blank title hides the text view, and any other title is shown as given.
            title.isNullOrBlank() -> binding.subcategoryText.visibility = View.GONE
            else -> binding.subcategoryText.text = title
        }
    }

    private fun setupTextStyles(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        binding.subcategoryText.apply {
            // The size is in sp and scales with the frame value measured in onCreateViewHolder, so
            // larger containers get larger titles.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            // fontStyle picks the ModelFont entry that applies the typeface to this view.
            modelFont[fontStyle].setTypeface(context, this)
            setTextColor(textColor)
        }
    }

    private fun setupRecyclerView(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        // filterNotNull returns a new list, so the nested adapter keeps a snapshot. Topics added
        // later appear only after this row is bound again.
        val immutableDataList = dataList.filterNotNull()
        val horizontalAdapter = HorizontalInProgressAdapter(immutableDataList)
            .also {
                it.setOnItemClickListener(object : HorizontalInProgressAdapter.ClickListener {
                    override fun onItemClick(v: View, position: Int) {
                        // The position indexes the same snapshot handed to the nested adapter, so
                        // the click and the grid always agree on which topic was tapped.
                        handleItemClick(immutableDataList[position])
                    }
                })
            }

        binding.horizontalRv.apply {
            // Two columns, which matches the span count given to GridSpacingItemDecoration below.
            layoutManager = GridLayoutManager(context, 2)
            // The cast assumes that a non-null animator is a DefaultItemAnimator; any other
            // animator type would throw ClassCastException here.
            if (itemAnimator != null) {
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }

            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.shared_layout_animation_fall_bottom
            )

            // The grid's size does not depend on its adapter's contents, so RecyclerView can skip
            // re-measuring itself when items change.
            setHasFixedSize(true)
            adapter = horizontalAdapter
            addItemDecoration(GridSpacingItemDecoration(2, 50, false))
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Event Handlers
    // ────────────────────────────────────────────────────────────────────────────

    private fun onCloseButtonClick(view: View) {
        (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out
            )
            .remove(fragment)
            .commit()
    }

    /**
     * Opens a topic only when both its index file and enough of its word files are on disk;
     * otherwise it offers the download sheet.
     */
    private fun handleItemClick(topic: HorizontalModel) {
        val file = getFileForTopic(topic)

        when {
            file.exists() -> {
                // Stored before the availability check so that, if the topic is locked, the
                // rewarded ad's dismissal callback knows which topic to open.
                selectedTopic = topic
                // The JSON is parsed on the calling thread before the coroutine starts. A null
                // result makes isDataAvailable false, which leads to the download dialog.
                val elementWords = ElementWords.fromJson(file)

                lifecycleScope.launch(Dispatchers.IO) {
                    // The word-file existence checks run on the IO dispatcher, since each one
                    // touches the file system.
                    val isDataAvailable = if (elementWords != null) checkDataExists(elementWords) else false

                    // Both the dialog and startActivity need the main thread, so the result is
                    // switched back to it before acting.
                    withContext(Dispatchers.Main) {
                        when {
                            isDataAvailable -> handleTopicContent(topic)
                            else -> openDownloadDialog(topic)
                        }
                    }
                }
            }

            else -> openDownloadDialog(topic)
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Business Logic Methods
    // ────────────────────────────────────────────────────────────────────────────

    fun checkDataExists(elementWords: ElementWords): Boolean {
        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy
        // A study type other than the two listed returns false at once, so the topic is treated as
        // not downloaded.
        val absolutePath = when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> "/data/com.dortarix.english15000wordwithpicture/data/json_en_en/"
            "LEARN_OTHER_LANGUAGES" -> "/data/com.dortarix.english15000wordwithpicture/data_languages/json"
            else -> return false
        }

        // Counts the words whose fileName exists under the data directory plus the chosen folder.
        // Example: 3 words with all 3 present gives true; an empty word list gives count 0 and
        // therefore false.
        val count = elementWords.elementWords.count { word ->
            File(
                Environment.getDataDirectory().toString() + absolutePath,
                word.fileName
            ).exists()
        }

        // Six or more of the topic's word files, or all of them, must be present for the data to
        // count as available. Five of eight present files still sends the user to the download dialog.
        return count > 5 || (count > 0 && count == elementWords.elementWords.size)
    }

    private fun getFileForTopic(topic: HorizontalModel): File {
        // The topic's index file is named by topic.elementWords; if it is missing, handleItemClick
        // goes straight to the download dialog without checking word files.
        return File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words",
            topic.elementWords
        )
    }

    private fun handleTopicContent(topic: HorizontalModel) {
        when {
            // Index is the topic's first position in dataList. With lockedContentIndex 4, the
            // topic at index 3 opens directly and the one at index 4 shows the lock dialog. A
            // topic not in the list gives -1 and opens.
            !isAdsRemoved && dataList.indexOf(topic) >= lockedContentIndex -> {
                openDialogShowAd()
            }

            else -> {
                openTopic(topic)
            }
        }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Ad Management Methods
    // ────────────────────────────────────────────────────────────────────────────

    private lateinit var selectedTopic: HorizontalModel

    /**
     * Called from the lock dialog's watch button; each tap initializes MobileAds and loads a new
     * rewarded ad, since none is cached.
     */
    private fun initRewardedAd() {
        val adsSetting = AdsSetting.sharedInstance

        when {
            adsSetting.isTestAds -> {
                // Both branches make the same initialize call. The configuration built here is not
                // applied to any request.
                MobileAds.initialize(mContext) {}
                val builder = RequestConfiguration.Builder().build()
            }

            else -> {
                MobileAds.initialize(mContext) {}
            }
        }

        // The ad unit comes from AdsSetting. The ad is shown as soon as loading succeeds, from
        // inside the load callback.
        RewardedAd.load(
            mContext,
            adsSetting.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    // The reward lambda is empty, so opening the topic depends only on the
                    // dismissal callback below, not on a reward being earned.
                    rewardedAd.show(mContext as AppCompatActivity) {}

                    rewardedAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d("LoadMoreInProgressAdapter", "Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Log.d(
                                    "LoadMoreInProgressAdapter",
                                    "Ad dismissed fullscreen content."
                                )
                                // Opens the topic that was stored in handleItemClick when the lock
                                // dialog was reached.
                                openTopic(selectedTopic)
                            }

                            // A failure to show only logs, so the topic stays closed and the user
                            // can tap again.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e("LoadMoreInProgressAdapter", "Ad failed to show fullscreen content.")
                            }

                            override fun onAdImpression() {
                                Log.d("LoadMoreInProgressAdapter", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("LoadMoreInProgressAdapter", "Ad showed fullscreen content.")
                            }
                        }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A load failure shows an error toast that carries the ad error's text; no
                    // topic is opened.
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed \u2639\ufe0f",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        80,
                        5000L,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }
            }
        )
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Dialog Management Methods
    // ────────────────────────────────────────────────────────────────────────────

    private fun openDialogShowAd() {
        // Each translated string falls back to the English literal after ?: when the translator
        // returns null.
        val titleMessage = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
            ?: "Unlock this lesson"
        val subTitleMessage = Translator.getTranslator(
            FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName
        ) ?: "This Ad Helps Us Keep Education Free"
        val buttonWatchAdText = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
            ?: "Watch an ad"
        val buttonPurchaseText = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
            ?: "Unlock all courses"

        MaDialog.Builder(mContext)
            .setTitle(titleMessage)
            .setMessage(subTitleMessage)
            .setGif(R.drawable.gif_lock)
            .apply {
                // When isAdOnLockScreen is false, the dialog offers both purchase and watch-ad
                // buttons; when true, it offers only the purchase button.
                if (!isAdOnLockScreen) {
                    addPurchase(
                        R.style.shared_LightAppTheme,
                        buttonPurchaseText,
                        object : MaDialogListener {
                            override fun onClick() {
                                navigateToPurchaseActivity()
                            }
                        }
                    ).addButtonWatchAd(
                        R.style.shared_LightAppTheme,
                        buttonWatchAdText,
                        object : MaDialogListener {
                            override fun onClick() {
                                initRewardedAd()
                            }
                        }
                    )
                } else {
                    addPurchase(
                        R.style.shared_LightAppTheme,
                        buttonPurchaseText,
                        object : MaDialogListener {
                            override fun onClick() {
                                navigateToPurchaseActivity()
                            }
                        }
                    )
                }
            }
            .build()
    }

    private fun navigateToPurchaseActivity() {
        try {
            // The purchase screen is named by package and class strings, so nothing in this file
            // imports it.
            Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }.also { mContext.startActivity(it) }
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException is caught here; it is logged and reported with a short
            // toast.
            Log.e("LoadMoreInProgressAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    fun openDownloadDialog(topic: HorizontalModel) {
        // Shown on the activity's fragment manager with the tag "Dialog"; mContext must be an
        // AppCompatActivity or the cast throws.
        DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
            .show(
                (mContext as AppCompatActivity).supportFragmentManager,
                "Dialog"
            )
    }

    fun openTopic(topic: HorizontalModel) {
        Intent()
            .setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"
            )
            .apply {
                // Every HorizontalModel field the screen needs is copied into an extra under a
                // fixed string key.
                putExtra("IDENTIFICATION", topic.identification)
                putExtra("IMAGE", topic.image)
                putExtra("TITLE", topic.title)
                putExtra("TITLE_TRANSLATE", topic.titleTranslate)
                putExtra("WORD_COUNT", topic.wordCount)
                putExtra("ELEMENT_WORDS", topic.elementWords)
                putExtra("ELEMENT_CONFIGURATION_TOPICS", topic.elementConfigurationTopics)
                putExtra("COMPLETED_PERCENTAGE", topic.completedPercentage)
            }
            .run { mContext.startActivity(this) }
    }

    // ────────────────────────────────────────────────────────────────────────────
    // Data Management Methods
    // ────────────────────────────────────────────────────────────────────────────

    fun addData(data: List<HorizontalModel>) {
        // The start position is read before addAll, so it equals the index of the first new topic
        // in dataList.
        val startPosition = dataList.size
        dataList.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }
}
