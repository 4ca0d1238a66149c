/*
 * Shows topic categories as a vertical list in which each row holds a horizontal list of topics,
 * and a null entry at the end of the vertical list stands for a loading row. Rows are styled with
 * font, size and colour values read from AppPreferences once, when the adapter is built. A topic
 * tap runs through handleTopicClick. If the topic's word files are on disk, handleTopicContent
 * either opens PresentVocabularyActivity or shows the unlock dialog, and otherwise the download
 * sheet opens. A rewarded ad, when watched to dismissal, opens the topic stored in selectedTopic,
 * so that field must be set before initRewardedAd runs.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewProgressLoadingOfModuleTopicCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewVerticalOfModuleTopicCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.LoadMoreTopicCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel.TopicCategoriesViewModel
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

class VerticalTopicCategoriesAdapter(
    val mContext: Context,
    private var dataList       : MutableList<VerticalModel?>,
    private val viewModel      : TopicCategoriesViewModel? = null,
    private val lifecycleScope: CoroutineScope

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Font table indexed by fontStyle in applyTypeface, so fontStyle must be a valid index into
     * it.
     */
    private var modelFont = ModelFont.modes
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Set in handleTopicClick before the file check, and read later by the rewarded ad's dismissal
     * callback. Reading it before any topic was clicked throws.
     */
    lateinit var selectedTopic: HorizontalModel
    /**
     * Read once per adapter, so preference changes made later only take effect when a new adapter
     * is created.
     */
    private var fontStyle    = AppPreferences.fontStyle
    private var fontSize     = AppPreferences.fontSize
    private var textColor    = AppPreferences.textColor
    /**
     * Multipliers that scale text with the frame size; applyFontAndSize shows a worked example.
     */
    private val fontBig    = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall  = 0.0002f

    /**
     * Assigned in every onCreateViewHolder call. Binding always follows a create, so the notNull
     * delegate is set before applyFontAndSize reads it.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * These ad and lock settings are also read only once, at construction.
     */
    private val isAdsRemoved                 = AdsPreferences.isAdsRemoved()
    private val lockedContentIndex           = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdOnLockScreen             = FirebaseRemoteConfigManager.isAdOnLockScreen()

    inner class ItemViewHolder(val binding: ItemViewVerticalOfModuleTopicCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A null argument is ignored, so only addLoadingView can put a null (loading) entry into the
     * list.
     */
    fun addData(data: VerticalModel?) {
        if (data != null) {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
        }
    }
    
    /**
     * The null entry makes getItemViewType return VIEW_TYPE_LOADING for the new last position.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry, whatever it holds, and notifies at its old index. For example, with
     * 11 entries, index 10 is removed and the new size, 10, is reported. An empty list is left
     * unchanged.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size -1)
            notifyItemRemoved(dataList.size )
        }
    }

    fun getItemAtPosition(position: Int): VerticalModel? {
        return dataList[position]
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The id is the position itself, so ids shift whenever entries are inserted or removed before
     * an item.
     */
    override fun getItemId(position: Int): Long {
        // return id of current element
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Measured from each parent, so text sizes follow the current list's frame.
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemViewVerticalOfModuleTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                setProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("No ViewHolder found for view type $viewType")
        }
    }

    /**
     * The view type and the data stay in step because both come from the nullness of the same
     * entry. A non-null entry is therefore always held by an ItemViewHolder, and the cast below
     * holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val data = dataList[position]) {
            null -> {
                // Handle loading view if needed
            }
            else -> {
                val itemHolder = holder as ItemViewHolder
                bindModelData(itemHolder.binding, data)
                applyFontAndSize(itemHolder.binding)
                applyTypeface(itemHolder.binding)
                applyTextColor(itemHolder.binding)
            }
        }
    }

    private fun applyFontAndSize(binding: ItemViewVerticalOfModuleTopicCategoriesBinding) {
        // Sizes scale with both the preference and the frame. For example, a fontSize of 50 and a
        // frame of 1000 give 50*0.0004*1000 = 20 sp for the index and 15 sp for the category text.
        binding.tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.subcategoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.subcategoryTextTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvConfiguration.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        binding.btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }

    private fun applyTypeface(binding: ItemViewVerticalOfModuleTopicCategoriesBinding) {
        // The same font resource is loaded for every view on each bind, so all five views share
        // one typeface.
        binding.tvIndex.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.subcategoryText.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.subcategoryTextTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvConfiguration.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.btnMore.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun applyTextColor(binding: ItemViewVerticalOfModuleTopicCategoriesBinding) {
        binding.tvIndex.setTextColor(textColor)
        binding.subcategoryText.setTextColor(textColor)
        binding.subcategoryTextTranslate.setTextColor(textColor)
        binding.tvConfiguration.setTextColor(textColor)
        binding.btnMore.setTextColor(textColor)
    }

    private fun bindModelData(binding: ItemViewVerticalOfModuleTopicCategoriesBinding, model: VerticalModel) {
        // Set image
        model.image?.let {
            binding.ivSubcategory.visibility = View.VISIBLE
            SetImageViewTopic.sharedInstance.setImageViewTopic(it, binding.ivSubcategory)
        } ?: run {
            // Views are recycled, so an item without an image hides the image here, and an item
            // with one shows it again above.
            binding.ivSubcategory.visibility = View.GONE
        }

        // Set text
        binding.subcategoryTextTranslate.visibility = View.GONE
        // The translated category is preferred and the original is the fallback; the separate
        // translation view is always hidden.
        binding.subcategoryText.text = model.categoryTranslate ?: model.category

        // Set configuration text
        val configText = model.topicConfigure
        // Both branches set visibility, so a recycled row never keeps the previous item's
        // configuration text.
        binding.tvConfiguration.apply {
            if (configText != null) {
                text = configText
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Called last because the horizontal list and the More button both depend on
        // elementTopicsLoadMore.
        setupHorizontalRecyclerView(binding, model)
        setupButtonMore(binding, model)
    }

    // The topic's data counts as present when more than five of its word files exist, or all of them do
    private fun checkDataExists(elementWords: ElementWords): Boolean {
        // The folder that is checked depends on the study mode. Any other mode means the data is
        // treated as absent, which leads to the download dialog.
        val dataFolder = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" ->
                "/data/com.dortarix.english15000wordwithpicture/data/json_en_en/"
            "LEARN_OTHER_LANGUAGES" ->
                "/data/com.dortarix.english15000wordwithpicture/data_languages/json"
            else -> return false // Handle unknown case
        }

        // Each word's file is checked on disk. For example, 6 of 20 files present gives true, and
        // 5 of 20 gives false. A 4-word topic with all 4 present gives true, and an empty word
        // list gives false.
        val existCount = elementWords.elementWords.count { word ->
            File(Environment.getDataDirectory().toString() + dataFolder, word.fileName).exists()
        }
        // More than five files must exist, or all of a smaller topic's files.
        return existCount > 5 || (existCount > 0 && existCount == elementWords.elementWords.size)
    }

    /**
     * The topic's elementWords value is used as a file name under data_root/element_words.
     */
    private fun getFileForTopic(topic: HorizontalModel): File {
        return File(
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words",
            topic.elementWords
        )
    }

    /**
     * The existence of the element_words file is checked on the caller's thread. Counting word
     * files runs on Dispatchers.IO, and the result goes back to Main before any UI is opened. A
     * missing element_words file leads straight to the download dialog.
     */
    fun handleTopicClick(topic: HorizontalModel, position: Int) {
        val fileData = getFileForTopic(topic)
        if (fileData.exists()) {
            selectedTopic = topic
            // The non-null assertion throws if the JSON cannot be turned into ElementWords.
            val elementWords = ElementWords.fromJson(fileData)!!
            lifecycleScope.launch(Dispatchers.IO) {
                val isDataExists = checkDataExists(elementWords)
                withContext(Dispatchers.Main) {
                    if (isDataExists) {
                        handleTopicContent(topic, position)
                    } else {
                        openDownloadDialog(topic)
                    }
                }
            }
        } else {
            openDownloadDialog(topic)
        }
    }


    /**
     * The position is the topic's index in its horizontal row. Without ad removal, for example
     * with lockedContentIndex 3, positions 0 to 2 open directly and positions 3 and above show the
     * unlock dialog. Each direct open also records progress through the view model.
     */
    fun handleTopicContent(topic: HorizontalModel, position: Int) {
        if (isAdsRemoved) {
            openTopic(topic)
            viewModel?.addDataInProcess(mContext, topic)
        } else {
            when {
                position >= lockedContentIndex -> {
                    openDialogShowAd()
                }
                else -> {
                    openTopic(topic)
                    viewModel?.addDataInProcess(mContext, topic)
                }
            }
        }
    }

    /**
     * Initializes MobileAds, loads one rewarded ad and shows it as soon as it loads. The reward
     * callback is empty, so unlocking happens only on dismissal. mContext must be an
     * AppCompatActivity, or the casts throw.
     */
    private fun initRewardedAd() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext){}
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        } else {
            MobileAds.initialize(mContext){}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val TAG = "TopicVocabularyFragment"

        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    ad.show(mContext as AppCompatActivity) {
                    }

                    // The callback is attached after show is called. Dismissal opens selectedTopic
                    // and records it in the view model, just as an unlocked topic is handled.
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.")

                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            openTopic(selectedTopic)
                            viewModel?.addDataInProcess(mContext, selectedTopic)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.")

                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.")

                        }
                    }
                }

                // A failed load shows the error text in a bottom toast, and the topic stays
                // closed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast((mContext as AppCompatActivity),
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, ResourceIds.font.helvetica_regular))
                }
            })
    }

    // Method to open PurchaseActivity
    private fun navigateToPurchaseActivity() {
        // The activity is started by class name inside the app package, so the adapter needs no
        // compile-time reference to the purchase screen.
        try {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("VerticalTopicCategoriesAdapter", "Purchase activity class not found: " + e.message)
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDialogShowAd(){
        // Each label comes from the Translator, with an English default when it returns null.
        val msgUnlockThisLesson = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val msgThisAdHelpsUsKeepEducationFree = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val msgWatchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val msgUnlockAllCourses = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        val builder = MaDialog.Builder(mContext)
            .setTitle(msgUnlockThisLesson)
            .setMessage(msgThisAdHelpsUsKeepEducationFree)
            .setGif(ResourceIds.drawable.gif_lock)
        // When isAdOnLockScreen is false the dialog offers both purchase and watch-ad buttons;
        // when it is true it offers only the purchase button.
        if(!isAdOnLockScreen){
            builder.addPurchase(ResourceIds.style.shared_LightAppTheme, msgUnlockAllCourses
                , object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })
                .addButtonWatchAd(ResourceIds.style.shared_LightAppTheme, msgWatchNow
                    , object : MaDialogListener {
                        override fun onClick() {
                            initRewardedAd()
                        }
                    })
        } else {
            builder.addPurchase(ResourceIds.style.shared_LightAppTheme, msgUnlockAllCourses
                , object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                })

        }
        // Nothing is shown until build is called, after all buttons have been added.
        builder.build()
    }

    private fun setProgressBar(binding: ItemViewProgressLoadingOfModuleTopicCategoriesBinding) {
        // BlendModeColorFilter exists from Android Q; older versions use the deprecated PorterDuff
        // call with the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Tints the loading spinner white.
            val indeterminateDrawable = binding.progressbar.indeterminateDrawable
            val blendModePorterDuff = BlendModeColorFilter(android.graphics.Color.WHITE, BlendMode.SRC_ATOP)
            indeterminateDrawable.colorFilter = blendModePorterDuff
        } else {
            @Suppress("DEPRECATION")
            binding.progressbar.indeterminateDrawable.setColorFilter(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setupButtonMore(binding: ItemViewVerticalOfModuleTopicCategoriesBinding, model: VerticalModel) {
        // The button is shown only when more topics exist. Otherwise it is hidden, so a recycled
        // row never keeps a stale listener.
        model.elementTopicsLoadMore?.let {
            val ViewAll = Translator.getTranslator(com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator.ViewAll.fileName) ?: "View All"

            binding.btnMore.visibility = View.VISIBLE
            // For example, this produces "View All >" when no translation is available.
            binding.btnMore.text = "$ViewAll >"
            binding.btnMore.setOnClickListener {
                openLoadMoreFragment(model)
            }
        } ?: run {
            binding.btnMore.visibility = View.GONE
        }
    }

    /**
     * Public so the horizontal list's trailing tile can reuse it. It throws if mContext is not an
     * AppCompatActivity or if the model has no load-more data.
     */
    fun openLoadMoreFragment(model: VerticalModel) {
        val appCompatActivity = mContext as? AppCompatActivity ?: throw IllegalStateException("Context is not an AppCompatActivity")
        val loadMoreFragment = appCompatActivity.supportFragmentManager.beginTransaction()
        loadMoreFragment.setCustomAnimations(ResourceIds.anim.shared_slide_in, ResourceIds.anim.shared_fade_out)

        // Null check for elementTopicsLoadMore
        val topics = model.topics
        val elementTopicsLoadMore = model.elementTopicsLoadMore ?: throw IllegalArgumentException("Load More data is missing")

        val loadMoreTopicCategoriesFragment = LoadMoreTopicCategoriesFragment.newInstance(
            topics,
            elementTopicsLoadMore,
            model.categoryTranslate ?: model.category
        )

        // The fragment is added over the container rather than replacing its contents. The commit
        // is allowed after state save instead of throwing, but it may then be lost.
        loadMoreFragment.add(ResourceIds.id.container_topic_categories_fragment, loadMoreTopicCategoriesFragment)
        loadMoreFragment.commitAllowingStateLoss()

    }

    private fun setupHorizontalRecyclerView(binding: ItemViewVerticalOfModuleTopicCategoriesBinding, model: VerticalModel) {
        // A new layout manager and a new adapter are made on every bind, so recycled rows never
        // share a horizontal adapter.
        val layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.horizontalRv.layoutManager = layoutManager

        // The topics are copied, so appending the trailing null never changes model.topics.
        val listHorizontalItems: MutableList<HorizontalModel?> = ArrayList(model.topics)
        model.elementTopicsLoadMore?.let {
            // The trailing null is the load-more tile, placed after the last real topic.
            listHorizontalItems.add(null)
        }

        // The cast only changes the static type; the null entry is still in the list passed on.
        @Suppress("UNCHECKED_CAST")
        val horizontalAdapter = HorizontalAdapter(model.topicCount, listHorizontalItems as List<HorizontalModel>)
        binding.horizontalRv.adapter = horizontalAdapter

        horizontalAdapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The list index is passed on unchanged, so handleTopicContent compares the
                // horizontal position with lockedContentIndex. A null entry opens the load-more
                // screen instead.
                val data = listHorizontalItems[position]
                Log.d("TopicCategoriesFragment", "onItemClick: $data")
                data?.let {
                    handleTopicClick(it,position)
                } ?: openLoadMoreFragment(model)
            }
        })
    }

    /**
     * Shown on the activity's fragment manager with the tag "Dialog". mContext must be an
     * AppCompatActivity.
     */
    fun openDownloadDialog(topic: HorizontalModel) {
        val downloadDialog = DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
        val appCompatActivity = mContext as AppCompatActivity
        val fragmentManager: FragmentManager = appCompatActivity.supportFragmentManager
        downloadDialog.show(fragmentManager, "Dialog")
    }


    fun openTopic(topic: HorizontalModel) {
        // The target activity is named by string and gets every topic field as an extra, under the
        // keys it reads.
        val intent = Intent().apply {
            setClassName(
               "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"
            )
            putExtra("IDENTIFICATION", topic.identification)
            putExtra("IMAGE", topic.image)
            putExtra("TITLE", topic.title)
            putExtra("TITLE_TRANSLATE", topic.titleTranslate)
            putExtra("WORD_COUNT", topic.wordCount)
            putExtra("ELEMENT_WORDS", topic.elementWords)
            putExtra("ELEMENT_CONFIGURATION_TOPICS", topic.elementConfigurationTopics)
            putExtra("COMPLETED_PERCENTAGE", topic.completedPercentage)
        }
        mContext.startActivity(intent)
    }
}
