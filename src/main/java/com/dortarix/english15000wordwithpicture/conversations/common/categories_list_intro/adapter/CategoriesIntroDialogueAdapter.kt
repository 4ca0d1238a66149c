/*
 * Feeds a RecyclerView with conversation categories and trailing loading rows, where a null entry
 * in dataList marks a loading row. Binding fills each category row with image, title, description
 * and a lock icon, and styles the text from font settings read once when the adapter is built. A
 * tap checks whether the category's JSON file is already on disk and downloads it if not. It then
 * either opens the conversation screen directly or, for a locked position without ad removal,
 * shows an unlock dialog. From that dialog the user can go to the purchase screen or load a
 * rewarded ad whose dismissal opens the conversation kept in selectedModel. The context and frame
 * size that the other methods read are set only in onCreateViewHolder.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewCategoriesIntroConversationOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewProgressLoadingOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.CustomProgressDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewConversation
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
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

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * dataList is stored by reference and changed in place by addData, addLoadingView,
 * removeLoadingView and clearData, so the list the caller passes in is the one being edited.
 */
@SuppressLint("NotifyDataSetChanged")
class CategoriesIntroDialogueAdapter(
    private var dataList: MutableList<ElementCategory?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other code makes onCreateViewHolder throw.
     */
    object ViewType {
        const val ITEM = 0
        const val LOADING = 1
    }

    /**
     * Assigned in onStartDownload and stopped in onFail or onFinishDownload, so each new download
     * replaces the reference held here.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Set from the parent's context on every onCreateViewHolder call; the ad code casts it to
     * AppCompatActivity, which requires the list to live in such an activity.
     */
    lateinit var mContext: Context
    /**
     * Written just before the unlock dialog opens, because the rewarded ad's dismissal callback
     * has no other link to the tapped row.
     */
    lateinit var selectedModel: ElementCategory

    /**
     * applyTypeface indexes this list with fontStyle, so fontStyle must be a valid index into it.
     */
    private val modelFont = ModelFont.modes
    /**
     * Font style, size and colour are copied from preferences once, at construction, so later
     * preference changes only reach a new adapter instance.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Delegates.notNull throws if read before it is assigned; onCreateViewHolder sets it before
     * any bind can call applyFontAndSize.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private val fontBig = 0.0002f
    private val fontMedium = 0.00015f
    private val fontSmall = 0.0001f

    /**
     * Remote config and purchase state are likewise read once at construction; together with
     * lockedContentIndex they make up the lock rule used in bind, handleItemClick and
     * onFinishDownload.
     */
    private val isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()
    private val didAdsRemovalPurchased = AdsPreferences.isAdsRemoved()
    /**
     * Rows at this position or later are locked unless ads were removed; with a value of 3, rows 0
     * to 2 open directly and row 3 onward show the lock.
     */
    private val lockedContentIndex = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()

    private fun applyFontAndSize(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        // Size scales with both the user setting and the frame; for example, fontSize 20 and a
        // frame size of 1000 give a title of 20 × 0.0002 × 1000 = 4 sp and a description of 20 ×
        // 0.00015 × 1000 = 3 sp.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvDescription.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) {
        // Both views load the raw font resource of the selected mode, so title and description
        // always share one typeface.
        binding.tvTitle.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvDescription.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * Downloads the category's JSON and, once it finishes, applies the same lock decision
     * handleItemClick makes for files already present.
     */
    private fun downloadFile(model: ElementCategory, position: Int) {
        val listener = object : MyDownloadListener {
            override fun onStartDownload() {
                // Created on start so onFail and onFinishDownload can stop it through
                // customProgressDialog.
                val dialog = CustomProgressDialog(mContext)
                dialog.start("Please Wait...")
                customProgressDialog = dialog
            }

            // Progress values are ignored; the dialog shows only its fixed message.
            override fun onProgress(progress: Int) {}

            override fun onFail(errorInfo: String) {
                customProgressDialog.stop()
            }

            override fun onFinishDownload() {
                customProgressDialog.stop()
                // A locked row still needs the ad or a purchase after downloading; the download
                // alone does not unlock it.
                if (!didAdsRemovalPurchased && position >= lockedContentIndex) {
                    selectedModel = model
                    openDialogShowAd()
                } else {
                    openConversationActivity(model)
                }
            }
        }

        // The category's fileName is sent along with the conversation JSON data type; results
        // arrive through the listener above.
        MyDownloadManager(listener).download(DataDownloadType.DataConversationJson, model.fileName)
    }

    /**
     * Three outcomes: a missing file downloads first and decides afterwards, a present file on a
     * locked row opens the unlock dialog, and a present file on an unlocked row opens the
     * conversation.
     */
    private fun handleItemClick(model: ElementCategory, position: Int) {
        if (isFileExists(model.fileName)) {
            if (!didAdsRemovalPurchased && position >= lockedContentIndex) {
                selectedModel = model
                openDialogShowAd()
            } else {
                openConversationActivity(model)
            }
        } else {
            downloadFile(model, position)
        }
    }

    /**
     * Initializes the ads SDK on every call, adding test device ids only in test mode, then loads
     * one rewarded ad and shows it as soon as it arrives.
     */
    private fun initRewardedAd() {
        val isTestMode = AdsSetting.sharedInstance.isTestAds
        if (isTestMode) {
            MobileAds.initialize(mContext) {}
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {
            MobileAds.initialize(mContext) {}
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The load error text goes into a bottom toast and no conversation is opened
                    // on this path.
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The reward callback is empty; the conversation opens when the ad is
                    // dismissed, not when a reward is earned.
                    ad.show(mContext as AppCompatActivity) { }

                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                            // Opens whichever model selectedModel held when the unlock dialog was
                            // shown.
                            openConversationActivity(selectedModel)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Only logs, so no conversation opens when the ad cannot be shown.
                            Log.e("TopicVocabularyFragment", "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            Log.d("TopicVocabularyFragment", "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("TopicVocabularyFragment", "Ad showed fullscreen content.")
                        }
                    }
                }
            })
    }

    /**
     * Looks under Environment.getDataDirectory() joined with the app's data path and
     * data_conversation/json; only existence is checked, not the file's contents.
     */
    private fun isFileExists(fileName: String): Boolean {
        val folder = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_conversation/json")
        val file = File(folder, fileName)
        return file.exists()
    }

    /**
     * The purchase screen is started by class name string, so that name must match the activity
     * declared in the app.
     */
    private fun navigateToPurchaseActivity() {
        try {
            val intent = Intent()
            intent.setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
            )
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("CategoriesIntroDialogueAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Public, so it can be called from outside the adapter; the target activity is named by string
     * and receives identification, title, image and file name under the IDENTIFICATION, TITLE,
     * IMAGE and JSON keys.
     */
    fun openConversationActivity(model: ElementCategory) {
        val intent = Intent()
        intent.setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.conversations.common.activities.ui.EllloConversationsActivity"
        )
        intent.putExtra("IDENTIFICATION", model.identification)
        intent.putExtra("TITLE", model.intro.title)
        intent.putExtra("IMAGE", model.intro.image)
        intent.putExtra("JSON", model.fileName)
        mContext.startActivity(intent)
    }

    private fun openDialogShowAd() {
        // Each label falls back to English text when the translator returns null.
        val tvTitle = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)?: "Unlock this lesson"
        val tvMessage = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)?: "This Ad Helps Us Keep Education Free"
        val labelPositiveButton = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)?: "Watch an ad"
        val labelPurchase = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)?: "Unlock all courses"

        // When ads on the lock screen are enabled the dialog offers a message, a purchase button
        // and a watch-ad button; otherwise it shows only title and purchase, leaving purchase as
        // the sole way past a locked row.
        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(tvTitle)
                .setMessage(tvMessage)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.AppTheme, labelPurchase, object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
                .addButtonWatchAd(R.style.AppTheme, labelPositiveButton, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
                .build()
        } else {
            MaDialog.Builder(mContext)
                .setTitle(tvTitle)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.AppTheme, labelPurchase, object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
                .build()
        }
    }

    /**
     * Called once per loading holder in onCreateViewHolder rather than on bind, because the tint
     * stays on that view's drawable.
     */
    private fun setProgressBarColor(progressBar: ProgressBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Check for Android 10 (API 29) or higher
            val drawable = progressBar.indeterminateDrawable
            // -1 is the ARGB int for opaque white. SRC_ATOP tints the spinner white on newer APIs;
            // the older path uses the same mode through PorterDuff.
            drawable.colorFilter = BlendModeColorFilter(-1, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            progressBar.indeterminateDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Appends one entry and notifies only its index; passing null adds a loading row exactly as
     * addLoadingView does.
     */
    fun addData(data: ElementCategory?) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    fun addLoadingView() {
        // The null entry makes getItemViewType report LOADING for this last position.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun clearData() {
        dataList.clear()
        // Full rebind after emptying the list, which is why the class suppresses the
        // NotifyDataSetChanged lint warning.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // The null check is the only rule, so a null anywhere in the list renders as a spinner,
        // not just at the end.
        return if (dataList[position] == null) ViewType.LOADING else ViewType.ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.ITEM -> {
                // Cannot be null here because ITEM is returned only for non-null entries.
                val model = dataList[position]!!
                val itemHolder = holder as ItemViewHolder
                itemHolder.bind(model, position)
                val binding = itemHolder.binding
                // Styling runs on every bind, so a recycled row always picks up the adapter's font
                // size, typeface and colour.
                applyFontAndSize(binding)
                applyTypeface(binding)
                applyTextColor(binding)

            }
            ViewType.LOADING -> {
// Nothing to bind for loading view
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each creation overwrites mContext and the frame size from the parent, so all rows use
        // the values from the most recently created holder.
        mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()

        return when (viewType) {
            ViewType.ITEM -> {
                val binding = ItemViewCategoriesIntroConversationOfModuleCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            ViewType.LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val progressbar = binding.progressbar
                setProgressBarColor(progressbar)
                LoadingViewHolder(binding.root)
            }
            else -> throw IllegalStateException("Unsupported ViewType: $viewType")
        }
    }

    fun removeLoadingView() {
        // Removes only a trailing null; with five entries and a loader at index 4, removal leaves
        // size 4, which is exactly the removed index passed to notifyItemRemoved.
        if (dataList.isNotEmpty() && dataList.last() == null) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    inner class ItemViewHolder(val binding: ItemViewCategoriesIntroConversationOfModuleCommonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ElementCategory, position: Int) {
// Set category data
            SetImageViewConversation.sharedInstance.setImageView(model.intro.image, binding.ivItem)
            binding.tvTitle.text = model.intro.title
            binding.tvDescription.text = model.intro.description
            // INVISIBLE keeps the icon's space, so locked and unlocked rows keep the same layout.
            binding.ivLock.visibility = if (!didAdsRemovalPurchased && position >= lockedContentIndex) View.VISIBLE else View.INVISIBLE

// Handle click
            itemView.setOnClickListener {
                // The position captured at bind time drives the lock check when the row is tapped.
                handleItemClick(model, position)
            }
        }
    }

    /**
     * Holds only the inflated spinner root; onBindViewHolder binds nothing for it.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
