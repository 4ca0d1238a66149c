/*
 * Feeds a RecyclerView of grammar topic rows, where a null entry in dataList stands for a
 * loading-spinner row and any other entry is a Tree row. Each Tree row shows its name, a lock icon
 * and a nested list built from a BranchAdapter or LeafAdapter, visible only while tree.isExpanded.
 * Lock state comes from remote config and the ads-removed preference, read once when the adapter
 * is built, and is compared against a row index. Tapping a leaf either opens GrammarActivity on
 * its PDF or shows a download bottom sheet. Helper methods build an unlock dialog, load a rewarded
 * ad and start the purchase screen, and all of them cast mContext to an Activity.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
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
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.grammar.rules.AppResources
import com.dortarix.english15000wordwithpicture.grammar.rules.activities.GrammarActivity
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.ItemViewProgressLoadingOfModuleRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.LayoutTreeOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Branch
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Leaf
import com.dortarix.english15000wordwithpicture.grammar.rules.reference.models.Tree
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

import java.io.File
import java.util.ArrayList

import kotlin.properties.Delegates

/**
 * Class-wide deprecation suppression covers the pre-Q setColorFilter call in setProgressBarColor.
 */
@Suppress("DEPRECATION")
class TreeAdapter(
    val mContext: Context,
    var dataList: MutableList<Tree?> = ArrayList(),
    val onTreeClick: TreeClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    object Constant {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    private val modelFont = ModelFont.modes
    /**
     * Assigned in onCreateViewHolder and read in applyFontAndSize; reading it before any holder
     * has been created throws IllegalStateException from the notNull delegate.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Font, size and colour preferences are read once at construction, so a change in preferences
     * shows only in a newly built adapter.
     */
    private val fontStyle = AppPreferences.fontStyle

    private val fontSize = AppPreferences.fontSize

    /**
     * Scale factor for the text size; with fontSize 50 and closeFrameSizeView 1000, the size is 50
     * * 0.0004 * 1000 = 20sp.
     */
    private val fontBig = 0.0004f

    private val fontMedium = 0.0003f

    private val fontSmall = 0.0002f

    private val textColor = AppPreferences.textColor

    /**
     * These three fields have no initializer and are assigned in init, before any binding can read
     * them.
     */
    private var isAdOnLockScreen: Boolean
    private var didAdsRemovalPurchased: Boolean
    /**
     * Row index from which content counts as locked, unless ads were removed.
     */
    private var indexPathRowTopicContentLocked: Int

    inner class ItemViewHolder(val binding: LayoutTreeOfModuleGrammarRulesBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        this.isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()
        this.didAdsRemovalPurchased = AdsPreferences.isAdsRemoved()
        this.indexPathRowTopicContentLocked =
            FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    }

    /**
     * Recomputes the frame size from the parent on every holder creation, so the last parent
     * measured decides the text size for all later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            Constant.VIEW_TYPE_ITEM -> {
                val binding = LayoutTreeOfModuleGrammarRulesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }

            // Loading rows get a white spinner and need no binding afterwards.
            Constant.VIEW_TYPE_LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleRulesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val progressbar = binding.progressbar
                setProgressBarColor(progressbar)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("Invalid view type $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null placeholder maps to the loading type, so addLoadingView's null entry becomes a
        // spinner row.
        return if (dataList[position] == null) Constant.VIEW_TYPE_LOADING else Constant.VIEW_TYPE_ITEM
    }

    override fun getItemId(position: Int): Long {
        // Item id equals the position, so ids shift whenever rows are inserted or removed before a
        // row.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Loading rows are skipped; the cast to ItemViewHolder holds because only non-null entries get
     * VIEW_TYPE_ITEM.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (data != null) {
            (holder as ItemViewHolder).apply {
                bindModelData(this.binding, data, position)
                applyFontAndSize(this.binding)
                applyTypeface(this.binding)
                applyTextColor(this.binding)
            }
        }
    }

    private fun applyFontAndSize(binding: LayoutTreeOfModuleGrammarRulesBinding) {
        // Size in sp scales with the user font size and the measured frame size.
        binding.textTree.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
    }

    private fun applyTextColor(binding: LayoutTreeOfModuleGrammarRulesBinding) {
        binding.textTree.setTextColor(textColor)
    }

    private fun applyTypeface(binding: LayoutTreeOfModuleGrammarRulesBinding) {
        // fontStyle is used directly as an index into ModelFont.modes, so it must lie within that
        // list.
        binding.textTree.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * When a tree has both branches and leaves, the leaf block runs second, so its adapter
     * replaces the branch adapter in the nested list, and the name and click listener are set
     * again.
     */
    private fun bindModelData(
        binding: LayoutTreeOfModuleGrammarRulesBinding,
        tree: Tree,
        position: Int,
    ) {
        val branch = tree.branches
        val leaf = tree.leaves

        // Rows from the configured index onward are locked unless ads were removed
        val locked = !didAdsRemovalPurchased && position >= indexPathRowTopicContentLocked

        if (branch != null) {
            val adapterBranch = BranchAdapter(locked, branch, object :
                BranchAdapter.ItemClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClickListener(branch: Branch, position: Int) {
                    // Toggles the branch flag, then rebinds every row so the nested lists pick up
                    // the new state.
                    branch.isExpanded = !branch.isExpanded
                    notifyDataSetChanged()
                }
            })

            binding.apply {

                textTree.text = tree.name
                textTree.setOnClickListener {
                    onTreeClick.onTreeClickListener(tree, position)
                }
                // INVISIBLE keeps the icon's space, so row layout does not shift between locked
                // and open rows.
                ivLock.visibility = if (locked) View.VISIBLE else View.INVISIBLE
                setupRecyclerView(this, this@TreeAdapter, tree.isExpanded, adapterBranch)
            }
        }

        if (leaf != null) {
            val adapterLeaf =
                LeafAdapter(didAdsRemovalPurchased, leaf, object : LeafAdapter.ItemClickListener {
                    // The position here is the one LeafAdapter passes, and it is checked against
                    // the same row index used for Tree rows.
                    override fun onItemClickListener(leaf: Leaf, position: Int) {
                        // Directory holding the downloaded grammar PDFs
                        val file = File(
                            Environment.getDataDirectory(),
                            "/data/com.dortarix.english15000wordwithpicture/grammar/pdf"
                        )
                        // Opens the lesson only when the PDF file exists and either ads were
                        // removed or the position is below the locked index; every other case
                        // shows the download sheet. Example: with index 3, an existing PDF at
                        // position 1 opens, but at position 5 it shows the sheet.
                        if (File(file, leaf.pdf).exists()) {
                            if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) {
                                startActivity(leaf)
                            } else {
                                openDownloadDialog(leaf)
                            }
                        } else {
                            openDownloadDialog(leaf)
                        }
                    }
                })
            binding.apply {

                textTree.text = tree.name
                textTree.setOnClickListener {
                    onTreeClick.onTreeClickListener(tree, position)
                }
                // Hidden only when there are no branches, so a lock icon already set by the branch
                // block stays.
                if (branch == null) ivLock.visibility = View.INVISIBLE
                setupRecyclerView(this, this@TreeAdapter, tree.isExpanded, adapterLeaf)
            }
        }
    }

    /**
     * Each bind installs a fresh layout manager and adapter; GONE when collapsed removes the
     * nested list's space from the row.
     */
    private fun setupRecyclerView(
        binding: LayoutTreeOfModuleGrammarRulesBinding,
        adapter: TreeAdapter,
        isExpanded: Boolean,
        adapterBranch: RecyclerView.Adapter<*>,
    ) {
        binding.recyclerViewBranch.apply {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(adapter.mContext, RecyclerView.VERTICAL, false)
            this.adapter = adapterBranch
            visibility = if (isExpanded) View.VISIBLE else View.GONE
            // Re-measure once the nested list has been attached
            post { requestLayout() }
        }
    }

    /**
     * Null input is ignored, so this never adds a placeholder; only addLoadingView does.
     */
    fun addData(data: Tree?) {
        if (data != null) {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
        }
    }

    /**
     * Appends the null placeholder that getItemViewType turns into a spinner row at the end.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Test device ids are applied only when test ads are enabled. On load failure a toast shows
     * the error text, and a loaded ad is shown at once. Both callbacks cast mContext to
     * AppCompatActivity, which throws ClassCastException for any other context.
     */
    private fun initRewardedAd() {
        val configuration = if (AdsSetting.sharedInstance.isTestAds) {
            RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
        } else {
            RequestConfiguration.Builder().build()
        }
        MobileAds.setRequestConfiguration(configuration)

        RewardedAd.load(
            this.mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed \u2639\uFE0F",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        Gravity.BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, AppResources.font.helvetica_regular)
                    )
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    ad.show(
                        mContext as AppCompatActivity,
                        OnUserEarnedRewardListener { })
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }
                    })
                }
            })
    }

    /**
     * Targets the purchase screen by package and class name strings instead of a class reference.
     */
    private fun navigateToPurchaseActivity() {
        try {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }
            this.mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("TreeAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(this.mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each label comes from the translator, with an English fallback when it returns null. The
     * dialog offers a purchase button and a watch-ad button that loads a rewarded ad, and when
     * isAdOnLockScreen is set, the builder also receives a further purchase button before build.
     */
    private fun openDialogShowAd() {
        val buttonTitleWatchNow =
            Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val buttonTitleUnlockAllContent =
            Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
                ?: "Unlock all courses"

        val title =
            Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
                ?: "Unlock this lesson"

        val message =
            Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
                ?: "This Ad Helps Us Keep Education Free"

        val builder = MaDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setGif(AppResources.drawable.lock)
            .addPurchase(
                AppResources.style.AppTheme, buttonTitleUnlockAllContent,
                object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
            .addButtonWatchAd(AppResources.style.AppTheme, buttonTitleWatchNow, object :
                MaDialogListener {
                override fun onClick() {
                    initRewardedAd()
                }
            })
        if (this.isAdOnLockScreen) {
            builder.addPurchase(
                AppResources.style.AppTheme, buttonTitleUnlockAllContent,
                object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
        }
        builder.build()
    }

    /**
     * Shows the download sheet for this leaf through the activity's support fragment manager;
     * mContext must be an AppCompatActivity.
     */
    private fun openDownloadDialog(leaf: Leaf) {
        val bookDownloadBottomFragment =
            DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(leaf)
        bookDownloadBottomFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "Dialog"
        )
    }

    /**
     * API 29 and above take a BlendModeColorFilter, while older versions use the deprecated
     * PorterDuff overload; both tint the spinner white.
     */
    private fun setProgressBarColor(progressBar: ProgressBar) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            progressBar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * GrammarActivity receives the lesson through the "name" and "pdf" extras.
     */
    private fun startActivity(leaf: Leaf) {
        val intent = Intent(mContext as Activity, GrammarActivity::class.java).apply {
            putExtra("name", leaf.name)
            putExtra("pdf", leaf.pdf)
        }
        (mContext as Activity).startActivity(intent)
    }

    /**
     * Removes the last element whether or not it is the null placeholder. After removal, size
     * equals the old last index, which is what gets notified: with 5 items, index 4 goes and 4 is
     * notified. An empty list is left unchanged.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Returns null both for an out-of-range position and for the loading placeholder.
     */
    fun getItemAtPosition(position: Int): Tree? = dataList.getOrNull(position)

    /**
     * Callback shape taking a branch and its position.
     */
    interface BranchClickListener {
        fun onBranchClickListener(branch: Branch, position: Int)
    }

    /**
     * Receives taps on a row's name with the tapped Tree and its adapter position.
     */
    interface TreeClickListener {
        fun onTreeClickListener(tree: Tree, position: Int)
    }
}
