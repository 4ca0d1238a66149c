/*
 * Renders grammar branches as rows, each with its name, an optional lock icon and a nested list of
 * leaves driven by a LeafAdapter. Tapping a leaf checks for its PDF under the app's data
 * directory. A missing file opens a download bottom sheet, unlocked content launches
 * GrammarActivity, and locked content shows an unlock dialog offering a purchase screen or a
 * rewarded ad. After that ad is dismissed, the leaf saved in _leaf goes to the download dialog.
 * Text styling comes from AppPreferences, scaled by the parent width that onCreateViewHolder
 * captures together with mContext, so binding and click handling depend on a holder having been
 * created first.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.grammar.rules.R
import com.dortarix.english15000wordwithpicture.grammar.rules.activities.GrammarActivity
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.LayoutBranchOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import java.io.File

import kotlin.properties.Delegates

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * isContentLocked is one flag for the whole adapter, so every branch row and every nested leaf
 * list shares the same locked state.
 */
class BranchAdapter(
    private val isContentLocked: Boolean,
    private var dataList: List<Branch>,
    val onItemClick: ItemClickListener,
) : RecyclerView.Adapter<BranchAdapter.ItemViewHolder>() {

    /**
     * Indexed by fontStyle in applyTypeface, so fontStyle must be a valid position in this list.
     */
    private val modelFont = ModelFont.modes

    /**
     * These preference values are read once when the adapter is constructed, so later preference
     * changes only take effect in a new adapter instance.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor

    /**
     * Only fontBig is used for sizing: text size in sp is fontSize * 0.0004 * parent width, e.g.
     * fontSize 20 on a 1080 px wide parent gives 20 * 0.0004 * 1080 = 8.64 sp.
     */
    private val fontBig = 0.0004F
    private val fontMedium = 0.0003F
    private val fontSmall = 0.0002F
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreateViewHolder assigns it.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * Assigned from the parent view in onCreateViewHolder; the dialogs, ad code and navigation
     * cast it to Activity or AppCompatActivity, so the parent must live in such an activity.
     */
    lateinit var mContext: Context
    /**
     * Holds the locked leaf chosen before the unlock dialog so the ad dismissal callback can open
     * its download dialog; one shared field means the most recently tapped locked leaf wins.
     */
    lateinit var _leaf: Leaf

    /**
     * Read once at construction; decides whether openDialogShowAd adds the extra purchase button.
     */
    private var isAdOnLockScreen: Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()
    private var indexPathRowTopicContentLocked: Int = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()


    /**
     * Receives the branch and its adapter position when the branch name is tapped.
     */
    interface ItemClickListener {
        fun onItemClickListener(branch: Branch, position: Int)
    }

    /**
     * Inner class so the holder can reach the adapter's context, lock flag and dialog helpers.
     */
    inner class ItemViewHolder(val binding: LayoutBranchOfModuleGrammarRulesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position passed to the listener is the one captured at bind time, not re-read at
         * click time.
         */
        fun bind(item: Branch, position: Int) {

            binding.textBranch.text = item.name

            binding.textBranch.setOnClickListener {
                onItemClick.onItemClickListener(item, position)
            }

            binding.ivLock.visibility = if (isContentLocked) View.VISIBLE else View.GONE

            setupLeafAdapter(item, position)
        }

        /**
         * A new LeafAdapter is built on every bind; the leaf position in the callback is ignored,
         * only the Leaf itself is used.
         */
        private fun setupLeafAdapter(item: Branch, position: Int) {
            val leafAdapter =
                LeafAdapter(isContentLocked, item.leaves, object : LeafAdapter.ItemClickListener {
                    override fun onItemClickListener(leaf: Leaf, position: Int) {


                        handleLeafItemClick(leaf)
                    }
                })
            // The branch's isExpanded flag decides whether the leaf list is visible, so expanding
            // or collapsing needs this row to be rebound.
            setupRecyclerView(item.isExpanded, leafAdapter)
        }

        // Opens the lesson when its PDF is already downloaded; locked content asks for an ad first
        private fun handleLeafItemClick(leaf: Leaf) {

            val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/grammar/pdf", leaf.pdf)

            // A missing PDF always goes to the download dialog first, whether or not the content
            // is locked.
            if (!file.exists()) {
                openDownloadDialog(leaf)
            } else {
                if (!isContentLocked) {
                    startActivity(leaf)
                } else {
                    // Saved before the dialog because the ad callbacks run later and only have the
                    // adapter's fields to work with.
                    _leaf = leaf
                    openDialogShowAd()
                }
            }

        }


        /**
         * post defers requestLayout until after the current pass, so the nested list is measured
         * again once its adapter and visibility are set.
         */
        fun setupRecyclerView(isExpanded: Boolean, adapter: RecyclerView.Adapter<*>) {
            binding.recyclerViewLeaf.apply {
                setHasFixedSize(true)
                layoutManager = WrapContentLinearLayoutManager(
                    mContext,
                    RecyclerView.VERTICAL,
                    false
                )
                this.adapter = adapter
                visibility = if (isExpanded) View.VISIBLE else View.GONE
                post {
                    requestLayout()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // Styling is reapplied on every bind because recycled holders may come from another
        // position.
        val currentItem = dataList[position]
        holder.bind(currentItem, position)

        // Apply font size and typeface
        applyFontAndSize(holder.binding)
        applyTypeface(holder.binding)
        applyTextColor(holder.binding)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // If the parent has not been laid out yet its width is 0, which makes the computed text
        // size 0 sp.
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)

        val binding = LayoutBranchOfModuleGrammarRulesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }


    // Apply font size
    private fun applyFontAndSize(binding: LayoutBranchOfModuleGrammarRulesBinding) {
        // COMPLEX_UNIT_SP means the result is further scaled by the user's system font scale.
        binding.textBranch.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
    }

    private fun applyTextColor(binding: LayoutBranchOfModuleGrammarRulesBinding) {
        binding.textBranch.setTextColor(textColor)
    }

    // Apply font style
    private fun applyTypeface(binding: LayoutBranchOfModuleGrammarRulesBinding) {

        // An out-of-range fontStyle throws IndexOutOfBoundsException here.
        binding.textBranch.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun bestFrameSizeView(parent: ViewGroup): Int {
        // Returns the width in pixels at the moment of the call, not the screen width.
        return parent.width
    }


    override fun getItemCount() = dataList.size

    /**
     * Each text falls back to its English literal when the Translator lookup returns null.
     */
    private fun openDialogShowAd() {
        val title = Translator.getTranslator(
            fileName = FileNameTranslator.WatchAVideoToUnlockThisContent.fileName
        ) ?: "Unlock this lesson"
        val message = Translator.getTranslator(
            fileName = FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName
        ) ?: "This Ad Helps Us Keep Education Free"
        val watchAdText = Translator.getTranslator(
            fileName = FileNameTranslator.WatchNow.fileName
        ) ?: "Watch an ad"
        val unlockAllText = Translator.getTranslator(
            fileName = FileNameTranslator.UnlockAllContent.fileName
        ) ?: "Unlock all courses"

        // The watch-ad button starts initRewardedAd and the purchase button opens the purchase
        // screen.
        MaDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setGif(R.drawable.lock)
            .addPurchase(
                R.style.AppTheme, unlockAllText, object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()

                    }
                }
            )
            .addButtonWatchAd(R.style.AppTheme, watchAdText, object : MaDialogListener {
                override fun onClick() {
                    initRewardedAd()
                }
            })
            .apply {
                // When isAdOnLockScreen is true a second purchase button is added with the same
                // text and action.
                if (isAdOnLockScreen) {
                    addPurchase(R.style.AppTheme, unlockAllText, object : MaDialogListener {
                        override fun onClick() {
                            navigateToPurchaseActivity()

                        }
                    }
                    )
                }

            }


            .build()


    }

    /**
     * MobileAds is initialised on each call, and the test device configuration is applied only
     * when AdsSetting reports test ads.
     */
    private fun initRewardedAd() {
        val TAG = "TopicVocabularyFragment"
        val adsSetting = AdsSetting.sharedInstance

        val testDeviceIds = listOf("TEST_DEVICE_ID")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        if (adsSetting.isTestAds) {
            MobileAds.initialize(mContext) {}
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
        }
        // The ad unit id comes from AdsSetting; the outcome arrives asynchronously in the callback
        // below.
        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                // On failure the load error's text is shown in an error toast and nothing is
                // unlocked.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM, MotionToast.LONG_DURATION,

                        font =
                            ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )

                }

                // The ad is shown as soon as it loads and the reward listener does nothing, so the
                // unlock path depends only on the dismissal callback.
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    rewardedAd.show((mContext as AppCompatActivity), OnUserEarnedRewardListener {
                    })


                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.")


                            // Dismissal opens the download dialog for the saved leaf rather than
                            // launching the lesson directly.
                            openDownloadDialog(_leaf)

                        }
                    }

                }
            })
    }

    private fun navigateToPurchaseActivity() {
        try {
            // The purchase activity is targeted by its class name string through setClassName
            // rather than by a class reference.
            val activityName = "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"

            val intent = Intent().apply {
                setClassName("com.dortarix.english15000wordwithpicture", activityName)
            }
            mContext.startActivity(intent)

        } catch (e: ClassNotFoundException) {
            Log.e("BranchAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the download bottom sheet for the leaf with the tag "Dialog" on the activity's support
     * fragment manager.
     */
    internal fun openDownloadDialog(leaf: Leaf) {
        DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(
            leaf
        )
            .show(
                (mContext as AppCompatActivity).supportFragmentManager,
                "Dialog"
            )
    }

    /**
     * Launches GrammarActivity with the leaf's name and PDF file name under the extra keys "name"
     * and "pdf".
     */
    private fun startActivity(leaf: Leaf) {
        val intent = Intent(mContext as Activity, GrammarActivity::class.java)
        intent.putExtra("name", leaf.name)
        intent.putExtra("pdf", leaf.pdf)
        mContext.startActivity(intent)
    }

}
