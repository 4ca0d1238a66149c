/*
 * Shows sound categories as rows, each with a title and a nested four-column grid of sounds filled
 * by HorizontalAmericanSoundsAdapter. A tap in a nested grid stores that sound's jsonPath in
 * fileName and passes it to the view model's setupData, either at once or after a lock dialog. The
 * dialog offers the purchase screen and, when remote config allows it, a rewarded ad whose
 * dismissal also calls setupData with the stored fileName. Font settings are read once when the
 * adapter is built, and closeFrameSizeView must be set in onCreateViewHolder before a holder's
 * init sizes the title text.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_categories

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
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
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.TypesOfSound
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.AmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class VerticalAmericanSoundsAdapter internal constructor(
    private val americanSoundsViewModel: AmericanSoundsViewModel,
    private val mContext: Context,
    private var dataList: MutableList<TypesOfSound>
) :
    RecyclerView.Adapter<VerticalAmericanSoundsAdapter.ItemViewHolder>() {
    /**
     * Shared by every row: the latest tap in any nested grid overwrites it, and both the direct
     * setupData call and the ad-dismissal callback read it later. Reading it before any tap
     * throws.
     */
    private lateinit var fileName:String
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * Multiplied with fontSize and closeFrameSizeView to get the title size in sp. For example,
     * fontSize 40 with a frame value of 1000 gives 40 * 0.0004 * 1000 = 16sp.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0004f
    /**
     * Ad removal, the lock index and the ad option are read once, so later changes only apply to a
     * new adapter.
     */
    private val didAdsRemovalPurchased:Boolean = AdsPreferences.isAdsRemoved()
    /**
     * Items whose position in their nested grid is below this value open without the dialog. The
     * position counts within each category's grid, not across rows.
     */
    private val indexPathRowTopicContentLocked:Int = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdOnLockScreen:Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()
    /**
     * Reading this before it is assigned throws, so it has to be set before any ItemViewHolder is
     * constructed.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = dataList[position]
        val itemViewBinding = holder.binding
        itemViewBinding.tvTitle.text = model.typeOfSound
        val recyclerView = itemViewBinding.rVAmericanSounds
        // Each bind builds a new grid layout manager and adapter for the recycled row, so no grid
        // state carries over from the previous category.
        setupNestedRecyclerView(recyclerView, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Assigned before the holder is created because ItemViewHolder.init reads this value when
        // sizing the title.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }
    
    /**
     * Runs only in test mode: it initializes MobileAds and applies a RequestConfiguration built
     * with no options.
     */
    private fun configureTestAds(){
        MobileAds.initialize(mContext)
        val configuration = RequestConfiguration.Builder().build()
        configuration.also { MobileAds.setRequestConfiguration(it) }
    }
    @SuppressLint("LogNotTimber")
    private fun handleItemClick(position: Int, view: View?) {
        Log.d("indexPathRowTopicContentLocked", indexPathRowTopicContentLocked.toString())
        // Two cases: ads removed or position 2 with a lock index of 3 loads at once. Position 3 or
        // higher with ads present shows the dialog.
        if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) {
            americanSoundsViewModel.setupData(fileName)
        } else {
            openDialogShowAd()
        }
    }

    /**
     * Loads a new rewarded ad on each tap of the watch button. A load error appears as an error
     * toast, and a loaded ad is shown right away.
     */
    private fun initRewardedAd() {
        if (AdsSetting.sharedInstance.isTestAds) {
            configureTestAds()
        }
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showErrorToast(adError.toString())
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    showRewardedAd(rewardedAd)
                }
            })
    }

    /**
     * The target activity is named by its package and class strings rather than by a class
     * reference.
     */
    private fun navigateToPurchaseActivity() {
        try {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("VerticalAmericanSoundsAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each label falls back to built-in English text when the translator returns null.
     */
    private fun openDialogShowAd() {
        // Tải dữ liệu dịch, dùng giá trị mặc định khi không có bản dịch
        val titleText = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
            ?: "Unlock this lesson"
        val messageText = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
            ?: "This Ad Helps Us Keep Education Free"
        val watchNowText = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
            ?: "Watch an ad"
        val unlockAllText = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
            ?: "Unlock all courses"

        // Tạo dialog
        val maDialogBuilder = MaDialog.Builder(mContext)
            .setTitle(titleText)
            .setGif(R.drawable.gif_lock)

        // When the remote flag is on, the dialog shows the message plus both purchase and watch-ad
        // buttons. Otherwise it offers only the purchase button.
        if (isAdOnLockScreen) {
            maDialogBuilder.setMessage(messageText)
                .addPurchase(R.style.shared_LightAppTheme, unlockAllText, object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
                .addButtonWatchAd(R.style.shared_LightAppTheme, watchNowText, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
        } else {
            maDialogBuilder.addPurchase(R.style.shared_LightAppTheme, unlockAllText, object : MaDialogListener {
                override fun onClick() {
                    navigateToPurchaseActivity()
                }
            })
        }

        maDialogBuilder.build()
    }

    /**
     * The nested adapter gets the category name and its sound list. Its click callback captures
     * this soundList, so the tapped position indexes the row's own sounds.
     */
    private fun setupNestedRecyclerView(recyclerView: RecyclerView, model: TypesOfSound) {
        val soundList = model.soundList
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        val adapter = HorizontalAmericanSoundsAdapter(model.typeOfSound, soundList)
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Sets the fall-from-bottom layout animation that the grid runs when laying out its items.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.shared_layout_animation_fall_bottom)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object :
            HorizontalAmericanSoundsAdapter.ClickListener {
            override fun onItemClick(view: View, position: Int) {
                // fileName is set before handleItemClick so the direct load and any later ad
                // dismissal both use this sound's path.
                fileName = soundList[position].jsonPath
                handleItemClick(position, view)
            }
        })
    }

    /**
     * Casts mContext to AppCompatActivity, so the adapter must be built with an activity context
     * or this throws.
     */
    private fun showErrorToast(message: String) {
        MotionToast.createToast(
            mContext as AppCompatActivity,
            "Failed ☹️",
            message,
            MotionToastStyle.ERROR,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(
                mContext,
                R.font.helvetica_regular
            )
        )
    }

    /**
     * The reward callback passed to show is empty. Content opens only through the dismissal
     * callback, which calls setupData with whatever fileName holds at that moment.
     */
    private fun showRewardedAd(rewardedAd: RewardedAd) {
        rewardedAd.show(
            mContext as AppCompatActivity
        ) { }
        rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                americanSoundsViewModel.setupData(fileName)
            }
        })
    }

    inner class ItemViewHolder(val binding: ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            configureTextView(binding.tvTitle)
            binding.btnMore.visibility = View.GONE // Ẩn btnMore
        }
        /**
         * fontStyle indexes ModelFont.modes directly, so a stored style outside that list's range
         * throws here.
         */
        private fun configureTextView(textView: TextView) {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBig * closeFrameSizeView
            )
            // The font is looked up from the chosen mode's raw resource when each holder is
            // created.
            textView.typeface = ResourcesCompat.getFont(textView.context, modelFont[fontStyle].raw)
            textView.setTextColor(textColor)
        }
    }

    /**
     * Appends to the end of the list and reports one insertion at the last index. For example, a
     * list of 3 becomes 4 and index 3 is inserted, which avoids a full refresh.
     */
    fun addData(data: TypesOfSound) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    override fun getItemCount(): Int = dataList.size
}
