/*
 * Shows a paged list of conversation topics in a RecyclerView, where null entries stand for a
 * trailing loading-spinner row. Each topic row is styled from the user's font, size and color
 * preferences. A row shows a lock icon when ad removal isn't bought and the row sits at or past a
 * remotely configured index. A tap first makes sure the topic's JSON file is on disk, downloading
 * it if needed, then either opens ConversationActivity or shows an unlock dialog. From that dialog
 * the user can go to the purchase screen or watch a rewarded ad, whose dismissal opens the
 * conversation kept in _model.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.ConversationActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ElementCategoryConversation
import com.dortarix.english15000wordwithpicture.databinding.ItemIntroConversationBinding
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.CustomProgressDialog
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewConversation
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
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

class IntroDialogueAdapter(val mContext: Context
                           , dataList: ArrayList<ElementCategoryConversation?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Codes returned by getItemViewType and switched on in onCreateViewHolder; any other code
     * makes onCreateViewHolder throw.
     */
    object ConstantConversationAdapter {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Holds the spinner row; onBindViewHolder binds nothing to it.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Same ArrayList object the caller passed in, so changes made here and by the caller are
     * shared; null elements are loading rows.
     */
    private var dataList: ArrayList<ElementCategoryConversation?> = dataList

    /**
     * Appends and notifies at the new last index, e.g. with 3 items the new one is announced at
     * position 3.
     */
    fun addData(data: ElementCategoryConversation?) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * No bounds check, so an index outside 0 until size throws; a loading row returns null.
     */
    fun getItemAtPosition(position: Int): ElementCategoryConversation? {
        return dataList[position]
    }

    /**
     * The null placeholder becomes a VIEW_TYPE_LOADING row; removeLoadingView takes it away again.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Drops whatever is last, expected to be the null from addLoadingView; on an empty list
     * nothing happens.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            // After removal size equals the old last index, e.g. 6 items shrink to 5 and position
            // 5 is reported removed.
            notifyItemRemoved(dataList.size)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Null entries are the only loading rows.
        return if (dataList[position] == null) {
            ConstantConversationAdapter.VIEW_TYPE_LOADING
        } else ConstantConversationAdapter.VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Has to be set before ItemViewHolder is built, because its init reads closeFrameSizeView,
        // a notNull delegate that throws if read unset; it is refreshed on every holder creation.
        closeFrameSizeView = parent.bestFrameSizeView()
        return when (viewType) {
            ConstantConversationAdapter.VIEW_TYPE_ITEM -> {
                val binding = ItemIntroConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }

            ConstantConversationAdapter.VIEW_TYPE_LOADING -> {
                val binding = ProgressLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // Tints the spinner white: API 29 and up uses BlendModeColorFilter, older versions
                // the PorterDuff overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.progressbar.indeterminateDrawable
                        .colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                } else {
                    binding.progressbar.indeterminateDrawable
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("No item ViewType found for the value of $viewType")
        }
    }

    /**
     * Created in onStartDownload; onFinishDownload and onFail call stop on it, so they rely on
     * onStartDownload having run first.
     */
    internal lateinit var customProgressDialog: CustomProgressDialog

    /**
     * Preferences are read once when the adapter is built, so later changes only show in a new
     * adapter.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize

    private var textColor: Int = AppPreferences.textColor
    /**
     * Frame size from parent.bestFrameSizeView(), used as the base for text sizes.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Scale factors multiplied by fontSize and closeFrameSizeView; e.g. fontSize 100 and frame
     * 1080 give a title of 100 × 0.0002 × 1080 = 21.6 sp and a description of 16.2 sp.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0002f
    private val fontSmall = 0.00015f


    /**
     * Styling runs once per holder in init, not on each bind, and uses the adapter's fields
     * captured at construction.
     */
    inner class ItemViewHolder(val binding: ItemIntroConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView)
            binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall) * closeFrameSizeView)

            // fontStyle has to be a valid index into ModelFont.modes, or this throws.
            val raw = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, raw)

            binding.tvTitle.typeface = font
            binding.tvDescription.typeface = font

            binding.tvTitle.setTextColor(textColor)
            binding.tvDescription.setTextColor(textColor)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have no data and skip binding.
        if (dataList[position] != null) {
            val itemView = holder.itemView
            val binding = ItemIntroConversationBinding.bind(itemView)
            val conversation = dataList[position]!!

            // The image is loaded through SetImageViewConversation from the intro's image value.
            SetImageViewConversation.sharedInstance.setImageView(conversation.intro.image, binding.ivItem)
            binding.tvTitle.text = conversation.intro.title
            binding.tvDescription.text = conversation.intro.description

            //Show status and purchase lock
            if (!didAdsRemovalPurchased) {
                // The lock depends only on position, e.g. with index 5 rows 0–4 are open and rows
                // from 5 on show the lock.
                if (position >= indexPathRowTopicContentLocked) {
                    binding.ivLock.visibility = View.VISIBLE
                } else {
                    binding.ivLock.visibility = View.INVISIBLE
                }
            }


            // The listener captures this row's conversation and position for the lock decision
            // made on tap.
            itemView.setOnClickListener {

                val fileOrDirectory  = conversation.fileName
                // When the JSON file is already present, the open-or-unlock choice is made right
                // away.
                if (checkDataExits(fileOrDirectory)) {

                    // has purchase
                    if (didAdsRemovalPurchased) {
                        // Bought ad removal overrides every lock.
                        openConversationActivity(conversation)
                    } else {
                        // not purchased
                        _model = conversation
                        // _model is stored before the dialog because the rewarded-ad dismissal
                        // reads it later to open the conversation.
                        if (position >= indexPathRowTopicContentLocked) {
                            openDialogShowAd()
                        }
                        // not locked
                        else {
                            openConversationActivity(conversation)
                        }
                    }
                } else {
                    // When the file is missing it is downloaded first, with a progress dialog, and
                    // the same lock choice is made once it finishes.
                    MyDownloadManager(object : MyDownloadListener {

                        override fun onStartDownload() {
                            customProgressDialog = CustomProgressDialog(mContext)
                            customProgressDialog.start("Please Wait...")
                        }

                        // Progress values are ignored; only the spinner dialog is shown.
                        override fun onProgress(progress: Int) {}

                        override fun onFinishDownload() {
                            customProgressDialog.stop()

                            // _model is set on both branches so both the ad path and the direct
                            // open use this conversation.
                            this@IntroDialogueAdapter._model = conversation
                            if(!didAdsRemovalPurchased && position >= indexPathRowTopicContentLocked){
                                openDialogShowAd()
                            }
                            // not locked
                            else {
                                openConversationActivity(this@IntroDialogueAdapter._model)
                            }
                        }

                        // On failure the dialog closes and nothing opens; errorInfo is shown in a
                        // toast.
                        override fun onFail(errorInfo: String) {
                            customProgressDialog.stop()
                            MotionToast.createToast(
                                (mContext as AppCompatActivity),
                                "Failed ☹️",
                                errorInfo,
                                MotionToastStyle.ERROR,
                                Gravity.BOTTOM,
                                MotionToast.LONG_DURATION,
                                ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                            )
                        }
                    }).download(DataDownloadType.DataConversationJson, fileOrDirectory)

                }

            }


        }

    }

    /**
     * mContext is cast to Activity, so the adapter must be built with an Activity context;
     * ConversationActivity gets title, identification, image and the JSON file name under those
     * keys.
     */
    internal fun openConversationActivity(model : ElementCategoryConversation) {
        val intent = Intent(mContext as Activity, ConversationActivity::class.java).apply {
            putExtra("title", model.intro.title)
            putExtra("identification", model.identification)
            putExtra("image", model.intro.image)
            putExtra("json", model.fileName)
        }
        mContext.startActivity(intent)
    }


    /**
     * Only checks for the file's existence in data_conversation/json under the device data
     * directory, without reading it.
     */
    private fun checkDataExits(fileNameJson : String) : Boolean {
        val path: File = File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/data_conversation/json", fileNameJson)
        return path.exists()
    }

    // Lock Topic
    private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen
    /**
     * Read once at construction; it controls both the lock icons and the click path.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    /**
     * Rows at this index or later are locked; other code in the module can change it.
     */
    internal var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    /**
     * Must be assigned before openDialogShowAd leads to an ad dismissal, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var  _model : ElementCategoryConversation


     /**
      * Each label falls back to an English default when the Translator returns null.
      */
     internal fun openDialogShowAd() {
        val textTitle = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val textMessage = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val textWatchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val textUnlockAllContent = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        // With ads enabled on the lock screen the dialog offers both purchase and watch-ad
        // buttons.
        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(textTitle)
                .setMessage(textMessage)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, textUnlockAllContent, object : MaDialogListener {
                    override fun onClick() {
                        // Handle purchase action
                        openFragmentPurchaseFragment()
                    }
                })
                .addButtonWatchAd(R.style.LightAppTheme, textWatchNow, object : MaDialogListener {
                    override fun onClick() {
                        // Handle watch ad action
                        initRewardedAd()
                    }
                })
                .build()
        } else {
            // Otherwise only the purchase option is offered, with no message.
            MaDialog.Builder(mContext)
                .setTitle(textTitle)
                .setMessage(null)  // null dialog message
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, textUnlockAllContent, object : MaDialogListener {
                    override fun onClick() {
                        // Handle purchase action
                        openFragmentPurchaseFragment()
                    }
                })
                .build()
        }
    }
    
    /**
     * Starts PurchaseActivity; mContext is again cast to Activity.
     */
    private fun openFragmentPurchaseFragment() {
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    // MARK: - Init Rewarded Ad
    private fun initRewardedAd() {
        // MobileAds is initialized on every call; test mode adds the test device IDs from
        // AdsSetting, otherwise an empty configuration is set.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // Loads a rewarded ad for the unit ID from AdsSetting; mContext must be an
        // AppCompatActivity for both the toast and showing the ad.
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // On a load failure the error text is shown in a toast for 5000 ms, and no
                    // conversation opens.
                    MotionToast.createToast(
                        (mContext as AppCompatActivity),
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        Gravity.BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The ad is shown as soon as it loads; the reward listener passed to show does
                    // nothing.
                    rewardedAd.show((mContext as AppCompatActivity)) {}
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                            // The conversation stored in _model opens when the ad is dismissed,
                            // whether or not a reward was earned.
                            openConversationActivity(_model)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
     * IDs follow positions, so an item's ID changes when rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
