/*
 * Shows a vertical list of conversation categories, each row holding a nested list of that
 * category's conversations, and opens a conversation when one is tapped. A tap first checks for
 * the conversation's JSON file on local storage and downloads it if absent. It then applies a lock
 * rule: ad-free users and items before a remote-configured index open at once, and later items
 * show a dialog offering a purchase screen or, if enabled, a rewarded ad. The conversation picked
 * for unlocking is kept in selectedModel so the ad's dismissal callback can open it afterwards.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.adapter

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.data_classes.ElementCategories
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel.CategoriesVerticalHorizontalIntroViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewVerticalCategoryOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.CustomProgressDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import java.io.File
import kotlin.properties.Delegates

class VerticalCategoryAdapter(
    private val categoriesVerticalHorizontalIntroViewModel: CategoriesVerticalHorizontalIntroViewModel,
    private val mContext: Context,
    private var dataList: MutableList<ElementCategories>
) : RecyclerView.Adapter<VerticalCategoryAdapter.ItemViewHolder>() {

    /**
     * Indexed by fontStyle in the view holder, so the stored preference must be a valid index into
     * this list.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * All preference and remote-config values below are read once, when the adapter is built;
     * later changes show only in a new adapter instance.
     */
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * Scale factor for the title size. For example, 0.0004 × fontSize 18 × frame size 1000 gives a
     * text size of 7.2.
     */
    private val fontBig: Float = 0.0004f
    private val didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()
    /**
     * Lock boundary, compared against a conversation's position inside its own category row. With
     * a value of 3, positions 0–2 open freely and 3 onwards are locked.
     */
    private val indexPathRowTopicContentLocked: Int = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdOnLockScreen: Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()
    /**
     * Reading this before it is set throws. onCreateViewHolder assigns it before building the
     * holder, whose init reads it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Set just before the unlock dialog is shown and read when the rewarded ad is dismissed.
     */
    private lateinit var selectedModel: ElementCategory
    /**
     * Title styling is done once per holder in init, not per bind, because font, size and colour
     * are the same for every row.
     */
    inner class ItemViewHolder(val binding: ItemViewVerticalCategoryOfModuleCommonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                tvTitle.configureTextView()
                btnMore.visibility = View.GONE
            }
        }
        private fun TextView.configureTextView() {
            textSize = fontBig * fontSize * closeFrameSizeView
            typeface = ResourcesCompat.getFont(context, modelFont[fontStyle].raw)
            setTextColor(textColor)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Must stay before the holder is constructed, since ItemViewHolder's init uses this value
        // for the text size.
        closeFrameSizeView = parent.bestFrameSizeView()
        return ItemViewVerticalCategoryOfModuleCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false).run { ItemViewHolder(this) }
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.apply {
            // Titles come only from the "en-US" translation; a missing key gives null, which
            // leaves the title empty.
            tvTitle.text = item.translate["en-US"]
            setupNestedRecyclerView(rvHorizontal, item)
        }
    }
    override fun getItemCount(): Int = dataList.size
    /**
     * Appends one category and notifies only the new last position, so existing rows are not
     * rebound.
     */
    fun addData(data: ElementCategories) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }
    /**
     * Runs on every bind, so each bind gives the nested list a fresh adapter, animation and click
     * listener for the bound category.
     */
    private fun setupNestedRecyclerView(recyclerView: RecyclerView, model: ElementCategories) {
        // One span with the default orientation, so the nested items stack in a single column.
        recyclerView.layoutManager = GridLayoutManager(mContext, 1)
        val horizontalListAdapter = HorizontalCategoryAdapter(model.elementConversations)
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The layout animation plays when the nested adapter fills the list.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.shared_layout_animation_fall_bottom)
        recyclerView.adapter = horizontalListAdapter
        horizontalListAdapter.setOnItemClickListener(object : HorizontalCategoryAdapter.ClickListener{
            override fun onItemClick(view: View, position: Int) {
                // The cast throws if a category holds an element that is not an ElementCategory.
                val model = (model.elementConversations[position] as ElementCategory)
                if (isFileExists(model.fileName)) {
                    // Rows from indexPathRowTopicContentLocked on stay locked unless ads were removed
                    if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) {
                        openConversationActivity(model)
                        return
                    }
                    // Remembered so showRewardedAd can open this conversation after the ad closes.
                    selectedModel = model
                    openDialogShowAd()
                } else
                    downloadFile(model, position)
            }
        })
    }
    private fun downloadFile(model: ElementCategory, position: Int) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
                // The dialog is created here, so onFinishDownload and onFail rely on the start
                // callback having run before them.
                customProgressDialog = CustomProgressDialog(mContext)
                customProgressDialog.start("Please Wait...")
            }
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {
                customProgressDialog.stop()
                // Same lock check as the click path, repeated because this runs only after the
                // file exists.
                if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) {
                    openConversationActivity(model)
                    return
                }
                selectedModel = model
                openDialogShowAd()
            }
            override fun onFail(errorInfo: String) {
                // A failed download only closes the progress dialog; nothing opens and no message
                // is shown.
                customProgressDialog.stop()
            }
        }).download(DataDownloadType.DataConversationJson, model.fileName)
    }
    private fun openDialogShowAd() {
        // Each text falls back to a fixed English string when no translation is found.
        val title: String = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val message: String = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val titleWatchNow: String = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val titlePurchase: String = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"
        val maDialogBuilder = MaDialog.Builder(mContext).setTitle(title).setGif(R.drawable.gif_lock)
        // With ads on the lock screen enabled, the dialog offers both purchase and watch-ad
        // buttons. Otherwise it offers only purchase.
        if (isAdOnLockScreen)
            maDialogBuilder.setMessage(message)
                .addPurchase(R.style.shared_LightAppTheme, titlePurchase, object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
                .addButtonWatchAd(R.style.shared_LightAppTheme, titleWatchNow, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
        else
            maDialogBuilder.addPurchase(R.style.shared_LightAppTheme, titlePurchase, object : MaDialogListener {
                override fun onClick() {
                    navigateToPurchaseActivity()
                }
            })
        maDialogBuilder.build()
    }
    private fun openConversationActivity(model: ElementCategory) {
        // Launches the conversation screen by explicit class name. It passes the identifier, intro
        // title and image, and the JSON file name that was checked or downloaded.
        Intent().apply {
            setClassName("com.dortarix.english15000wordwithpicture", "com.dortarix.english15000wordwithpicture.conversations.common.activities.ui.EllloConversationsActivity")
            putExtra("IDENTIFICATION", model.identification)
            putExtra("TITLE", model.intro.title)
            putExtra("IMAGE", model.intro.image)
            putExtra("JSON", model.fileName)
        }.also {
            mContext.startActivity(it)
        }
    }
    private fun navigateToPurchaseActivity() {
        // The purchase screen is also started by class name. On ClassNotFoundException the error
        // is logged and a short toast is shown.
        try {
            val intent = Intent()
            intent.setClassName("com.dortarix.english15000wordwithpicture", "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity")
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("VerticalAmericanSoundsAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }
    private fun initRewardedAd() {
        // In test-ad mode the Mobile Ads SDK is initialized before the load.
        if (AdsSetting.sharedInstance.isTestAds) configureTestAds()
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous. Success shows the ad at once, and failure shows the load
        // error's text in an error toast.
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                showRewardedAd(ad)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                showErrorToast("$adError")
            }
        })
    }
    private fun configureTestAds() {
        MobileAds.initialize(mContext)
        RequestConfiguration.Builder().build()
    }
    private fun showErrorToast(message: String) {
        // Casting the context means the adapter must be created with an AppCompatActivity.
        MotionToast.createToast(mContext as AppCompatActivity, "Failed ☹️", message, MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION, ResourcesCompat.getFont(mContext, R.font.helvetica_regular))
    }
    private fun showRewardedAd(ad: RewardedAd) {
        ad.show(mContext as AppCompatActivity) { }
        // Opening the conversation is tied to dismissal, so it happens when the user closes the
        // full-screen ad.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                openConversationActivity(selectedModel)
            }
        }
    }
    private fun isFileExists(file: String): Boolean {
        // Resolves a file name such as "abc.json" into the app's data_conversation/json folder
        // under the device data directory. The leading slash in the child path is treated as
        // relative to that directory.
        val filePath: File = File(File(Environment.getDataDirectory(),"/data/com.dortarix.english15000wordwithpicture/data_conversation/json"), file)
        return filePath.exists()
    }
}
