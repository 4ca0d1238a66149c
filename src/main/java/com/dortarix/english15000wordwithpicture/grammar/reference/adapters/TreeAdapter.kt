/*
 * Shows grammar topics as a list of expandable rows, each row holding a nested list of branches or
 * of leaf lessons that open PDFs. Row data comes from dataList, where a null entry stands for a
 * loading row added by addLoadingView. Each bind builds a fresh child adapter for the row's nested
 * RecyclerView. A row's position, the purchase flag and indexPathRowTopicContentLocked decide
 * whether content is locked. A leaf click either opens GrammarActivity or shows the download
 * sheet, and the rewarded-ad path ends in that same download sheet.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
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
import com.dortarix.english15000wordwithpicture.activities.grammar.GrammarActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.LayoutTreeBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.dialogfragment.DownloadGrammarBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Tree
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.settings.shared_preference.FirebaseConfigPreferences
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
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * Tree
 *   Title:
 *     Branch
 *       Title:
 *         Leafs
 *           Title: pdf
 */

class TreeAdapter (val mContext: Context, dataList: ArrayList < Tree ? > , val onItemClick: ItemClickListener) : RecyclerView.Adapter<TreeAdapter.ItemViewHolder>() {

    /**
     * Backing list for the adapter; entries are nullable because null marks a loading placeholder.
     */
    private var dataList: ArrayList < Tree ? >
    /**
     * Font table indexed by fontStyle; the holder reads its raw font resource id from the entry.
     */
    private val modelFont = ModelFont.modes

    /**
     * Read once when the adapter is built, so a later change to the preference does not reach
     * holders created from this instance.
     */
    private var fontStyle = AppPreferences.fontStyle

    /**
     * Read when a rewarded ad is dismissed; it must be assigned before then, because reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var _leaf: Leaf  //save context for leaf at adsDismissedFullScreenContent

    /**
     * Set in onCreateViewHolder before any ItemViewHolder is built, since the holder's init reads
     * it and Delegates.notNull throws if read while unset.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Chooses between the two dialog layouts in openDialogShowAd.
     */
    private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen
    /**
     * When true, no row or leaf is treated as locked and the lock icon is left untouched.
     */
    internal var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    // Rows at or after this index are locked
    internal var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked

    /**
     * Callback for taps on a row's title; receives the tree and its adapter position.
     */
    interface ItemClickListener {
        fun onItemClickListener(tree: Tree, position: Int)
    }

    init {
        this.dataList = dataList
    }

    /**
     * Appends a tree and notifies only the new last slot, so existing rows are not rebound.
     */
    fun addData(data: Tree) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Returns null for a loading placeholder; an index outside the list throws.
     */
    fun getItemAtPosition(position: Int): Tree? {
        return dataList[position]
    }

    /**
     * The null entry gets counted by getItemCount, but onBindViewHolder binds nothing for it.
     */
    fun addLoadingView() {
        //Add loading item
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes whatever entry is last, then notifies with the new size, which is the removed item's
     * old index.
     */
    fun removeLoadingView() {
        //Remove loading item
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Uses the position as the id, so an item's id changes when rows are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // Measured from the parent on every holder creation; the text size in ItemViewHolder init
        // scales with it.
        closeFrameSizeView = bestFrameSizeView(parent)

        val binding = LayoutTreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Null placeholders are skipped, so their holder keeps the views as inflated or as last bound.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (dataList[position] != null) {
            dataList[position]?. let {
                holder.bind(it, position)
            }
        }
    }

    //region Text Setting
    private var fontBig = 0.0004f;
    /**
     * Multiplier used with fontSize and the frame size, for example 50 × 0.0003 × 1000 gives 15sp.
     */
    private val fontMedium = 0.0003f;
    private val fontSmall = 0.0002f;
    private val fontSmaller = 0.00015f;
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    //endregion

    inner class ItemViewHolder(val binding: LayoutTreeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text size and typeface are applied once per holder, not on each bind, so recycled
         * holders keep the values set at creation.
         */
        init {
            binding.textTree.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

            // fontStyle must be a valid index into the font table, or the lookup throws.
            val raw = modelFont.get(fontStyle).raw
            val typeFace: Typeface? = ResourcesCompat.getFont(binding.root.context, raw)

            binding.textTree.typeface = typeFace
        }

        /**
         * Binds one tree; if it has both branches and leafs, the leaf adapter is assigned last and
         * replaces the branch adapter on the same nested list.
         */
        fun bind(item: Tree, position: Int) {

            val branches = item.branches
            val leafs = item.leafs

            // Branches
            if (branches != null) {
                // Branches are locked when ads are not removed and this row's position is at or
                // past the lock index; with index 3, row 3 is locked and row 2 is not.
                val adapter = BranchAdapter(!didAdsRemovalPurchased && position >= indexPathRowTopicContentLocked, branches, object: BranchAdapter.ItemClickListener {
                    override fun onItemClickListener(branch: Branch, position: Int) {
                        // Toggling and then rebinding every outer row rebuilds each BranchAdapter,
                        // which is how the expanded state reaches the screen.
                        branch.isExpanded = !branch.isExpanded
                        notifyDataSetChanged()
                    }
                })

                with(binding) {

                    textTree.text = item.name

                    textTree.setOnClickListener {
                        onItemClick.onItemClickListener(item, position)
                    }

                    // The lock icon is shown for rows at or past the lock index and hidden but
                    // kept in layout for earlier rows.
                    if (! didAdsRemovalPurchased) {
                        if (position >= indexPathRowTopicContentLocked) {
                            ivLock.visibility = View.VISIBLE
                        } else {
                            ivLock.visibility = View.INVISIBLE
                        }
                    }

                    // The row's own isExpanded flag controls the nested list; the flag is not
                    // changed here, since the onItemClick callback owns that.
                    recyclerViewBranch. visibility = if (item.isExpanded) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    recyclerViewBranch.adapter = adapter
                }


            }

            // leafs
            if (leafs != null) {
                // The position in the listener below is the leaf's index inside LeafAdapter, which
                // shadows the outer row position.
                val adapter = LeafAdapter(didAdsRemovalPurchased, item.leafs, object: LeafAdapter.ItemClickListener {
                    override fun onItemClickListener(leaf: Leaf, position: Int) {
                        // Downloaded grammar PDFs are kept in the app's private data directory
                        val pdf = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/grammar/pdf", leaf.pdf)

                        // With ads not removed and a lock index of 2, an existing PDF at leaf
                        // index 1 opens directly, while one at leaf index 2 goes to the download
                        // sheet; a missing file always goes to the download sheet.
                        if (pdf.exists()) {
                            if (!didAdsRemovalPurchased) {
                                if (position >= indexPathRowTopicContentLocked) {
                                    openDownloadDialog(leaf)
                                } else {
                                    startActivity(leaf)
                                }
                            } else {
                                startActivity(leaf)
                            }
                        } else {
                            openDownloadDialog(leaf)
                        }
                    }
                })

                with(binding) {
                    textTree.text = item.name

                    textTree.setOnClickListener {
                        onItemClick.onItemClickListener(item, position)
                    }

                    if (branches == null) ivLock.visibility = View.INVISIBLE
                    // Same expand rule as for branches, applied to the leaf list.
                    recyclerViewBranch.visibility = if (item.isExpanded) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    recyclerViewBranch.adapter = adapter
                }
            }
        }
    }

    /**
     * Requires mContext to be an Activity; passes the leaf's display name and PDF file name as the
     * "name" and "pdf" extras.
     */
    internal fun startActivity(leaf: Leaf) {
        val i = Intent(mContext as Activity, GrammarActivity::class.java)
        i.putExtra("name", leaf.name)
        i.putExtra("pdf", leaf.pdf)
        mContext.startActivity(i)
    }

    /**
     * Requires mContext to be an AppCompatActivity, because the sheet is shown through its support
     * fragment manager under the tag "Dialog".
     */
    internal fun openDownloadDialog(leaf: Leaf) {
        val dialogFragment = DownloadGrammarBottomSheetDialogFragment.newInstanceTopic(leaf)

        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        dialogFragment.show(fragmentManager, "Dialog")
    }

    /**
     * Opens the purchase screen; used as the purchase button action in both dialog layouts.
     */
    private fun openFragmentPurchaseFragment() {
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * Each label falls back to an English default when the translator returns null for its key.
     */
    private fun openDialogShowAd() {
        val titleUnLock: String = Translator.getTranslator(fileName = FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val content: String = Translator.getTranslator(fileName = FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val btnYesTxt: String = Translator.getTranslator(fileName = FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val btnPurchaseTxt: String = Translator.getTranslator(fileName = FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        // With ads allowed on the lock screen, the dialog shows a message and both purchase and
        // watch-ad buttons; otherwise it shows only the title, the image and the purchase button.
        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(title = titleUnLock)
                .setMessage(message = content)
                .setGif(gif = R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, buttonTitle = btnPurchaseTxt, object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                }) //Adds purchase button with custom style, onClickListener and custom title
                .addButtonWatchAd(R.style.LightAppTheme, buttonTitle = btnYesTxt, object : MaDialogListener {
                    override fun onClick() {
                        // Loads a rewarded ad and shows it as soon as it loads.
                        initRewardedAd()
                    }
                })
                .build()
        } else {
            MaDialog.Builder(mContext)
                    .setTitle(title = titleUnLock)
                    .setMessage(null)
                    .setGif(gif = R.drawable.lock)
                    .addPurchase(R.style.LightAppTheme, buttonTitle = btnPurchaseTxt, object : MaDialogListener {
                override fun onClick() {
                    openFragmentPurchaseFragment()
                }
            })
            .build()
        }

    }

    private fun initRewardedAd() {
        // Test mode registers the test device ids from AdsSetting; otherwise an empty
        // configuration replaces any earlier one.
        if (AdsSetting.sharedInstance.isTestAds) {
            // Initialization runs on every call; the completion callback is ignored, and the load
            // below does not wait for it.
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        RewardedAd.load(
            mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                // A failed load shows the ad error text in a bottom toast, and nothing is
                // unlocked.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(
                            mContext,
                            com.dortarix.english15000wordwithpicture.R.font.helvetica_regular
                        )
                    )

                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    val TAG = "TopicVocabularyFragment"
                    Log.d(TAG, "Ad was loaded.")

                    // The reward listener is empty; the follow-up action runs from the dismissal
                    // callback instead.
                    rewardedAd.show(mContext as AppCompatActivity) {
                    }

                    // Assigned right after show is called; it only logs events, except for
                    // dismissal.
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.")

                            // After the ad closes, the download sheet opens for the leaf stored in
                            // _leaf.
                            openDownloadDialog(_leaf)

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.")
                        }

                    }
                }
            })

    }

    /**
     * A plain holder that wraps a view with no binding logic of its own.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
