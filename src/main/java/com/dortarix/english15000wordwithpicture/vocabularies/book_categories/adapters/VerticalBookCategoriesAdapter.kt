/*
 * Shows book categories as vertical rows, each with an optional image, a title, an optional
 * description and a nested horizontal list of topics; null entries in the list are drawn as
 * loading spinners while more rows are paged in. Tapping a topic runs a file check on the IO
 * dispatcher, then on the main thread opens the vocabulary screen, shows the unlock dialog with ad
 * and purchase buttons, or opens the download bottom sheet. The rewarded-ad callback reads
 * selectedTopic, which handleTopicClick assigns before that check. Font, colour and ad settings
 * are read once when the adapter is built, and closeFrameSizeView is set in onCreateViewHolder
 * before any bind uses it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.adapters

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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.ResourceIds
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding.ItemViewProgressLoadingOfModuleBookCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding.ItemViewVerticalOfModuleBookCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments.LoadMoreBookCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel.BookCategoriesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.HorizontalAdapter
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * dataList is changed in place by addData, addLoadingView and removeLoadingView, so the caller's
 * list and the adapter stay the same object; lifecycleScope runs the background file check that
 * decides which screen a topic tap opens.
 */
class VerticalBookCategoriesAdapter(
    val mContext : Context,
    private var dataList : MutableList<VerticalModel?>,
    val viewModel: BookCategoriesViewModel? = null,
    private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType maps a non-null entry to VIEW_TYPE_ITEM and a null entry to
     * VIEW_TYPE_LOADING, and onCreateViewHolder switches on these same two values.
     */
    object ConstantVerticalAdapter{
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Assigned in handleTopicClick before the async check and read when a rewarded ad is
     * dismissed; reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedTopic: HorizontalModel

    /**
     * fontStyle is used as an index into modelFont, so it must fall within the range of
     * ModelFont.modes.
     */
    private val modelFont = ModelFont.modes
    /**
     * These preference values are copied when the adapter is constructed, so later preference
     * changes show only in a newly created adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Text size is fontSize times one of these factors times closeFrameSizeView; for example,
     * fontSize 20 with a frame size of 1000 gives 20 × 0.0004 × 1000 = 8 sp for the index and 6 sp
     * for the titles.
     */
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    /**
     * The notNull delegate throws if this is read before it is assigned; RecyclerView always
     * creates a holder before binding it, so onCreateViewHolder sets it before applyFontAndSize
     * reads it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Like the font settings, these ad and lock settings are read once per adapter instance; a
     * purchase made later is only seen by a new adapter.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemoved()
    /**
     * Topic positions within a horizontal row that are at or above this index are locked unless
     * ads have been removed.
     */
    private var indexPathRowTopicContentLocked = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private var isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()

    override fun getItemId(position: Int): Long {
        // Uses the position as the item ID.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is the placeholder added by addLoadingView.
        return if (dataList[position] != null) ConstantVerticalAdapter.VIEW_TYPE_ITEM else ConstantVerticalAdapter.VIEW_TYPE_LOADING
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Loading rows need no binding, because their spinner is tinted once when the holder is
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (data != null) {
            // A non-null entry always has VIEW_TYPE_ITEM, so the holder created for it is an
            // ItemViewHolder.
            val itemViewHolder = holder as ItemViewHolder

            bindModelData(itemViewHolder.binding, data)

            // Size, typeface and colour are set again on every bind because recycled holders may
            // carry state from an earlier row.
            applyFontAndSize(itemViewHolder.binding)

            applyTypeface(itemViewHolder.binding)

            applyTextColor(itemViewHolder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Recomputed from the parent for every created holder, loading holders included, and
        // shared by all later binds.
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            ConstantVerticalAdapter.VIEW_TYPE_ITEM -> {
                val binding = ItemViewVerticalOfModuleBookCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }

            ConstantVerticalAdapter.VIEW_TYPE_LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleBookCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The tint is applied once here, because loading rows are skipped in
                // onBindViewHolder.
                setProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> {
                // Only reached if getItemViewType returns a value other than the two constants.
                throw IllegalStateException("No item ViewType found for the value of $viewType")
            }
        }
    }

    /**
     * Returns null for a loading placeholder row.
     */
    fun getItemAtPosition(position : Int) : VerticalModel? {
        return dataList[position]
    }

    /**
     * Removes the last entry and assumes it is the placeholder from addLoadingView; an empty list
     * is left untouched.
     */
    fun removeLoadingView(){
        if (dataList.isNotEmpty()){
            dataList.removeAt(dataList.size - 1)
            // After removal, size equals the old last index; with 5 entries, index 4 is removed
            // and position 4 is reported.
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Must be paired with removeLoadingView, which removes whatever entry is last.
     */
    fun addLoadingView(){
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun addData(data : VerticalModel?){
        // Null data is dropped, so placeholders can only come from addLoadingView.
        if (data != null) {
            dataList.add(data)
            notifyItemInserted(dataList.size - 1)
        }
    }

    inner class ItemViewHolder(val binding: ItemViewVerticalOfModuleBookCategoriesBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Title and translation share fontMedium, and description and button share fontSmall, so the
     * three tiers keep their ratio of 4:3:2 at any font size.
     */
    private fun applyFontAndSize(binding: ItemViewVerticalOfModuleBookCategoriesBinding) {
        binding.apply {
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            subcategoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            subcategoryTextTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            tvConfiguration.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
            btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
        }
    }

    private fun applyTypeface(binding: ItemViewVerticalOfModuleBookCategoriesBinding) {
        binding.apply {
            // Each view loads the same font resource through ResourcesCompat using the chosen
            // modelFont entry's raw id.
            tvIndex.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            subcategoryText.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            subcategoryTextTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            tvConfiguration.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            btnMore.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        }
    }

    /**
     * One stored colour is used for all five text views.
     */
    private fun applyTextColor(binding: ItemViewVerticalOfModuleBookCategoriesBinding) {
        binding.apply {
            tvIndex.setTextColor(textColor)
            subcategoryText.setTextColor(textColor)
            subcategoryTextTranslate.setTextColor(textColor)
            tvConfiguration.setTextColor(textColor)
            btnMore.setTextColor(textColor)
        }
    }

    private fun setProgressBar(binding : ItemViewProgressLoadingOfModuleBookCategoriesBinding){
        // API 29 and above use BlendModeColorFilter; older versions use the PorterDuff
        // setColorFilter overload. Both tint the spinner white with SRC_ATOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressbar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        }else{
            binding.progressbar.indeterminateDrawable.setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Every view is set to both VISIBLE and GONE across its branches, so a recycled row never
     * keeps visibility from an earlier category.
     */
    private fun bindModelData(binding: ItemViewVerticalOfModuleBookCategoriesBinding, data: VerticalModel) {
        binding.apply {
            // Display Image if available
            val image = data.image
            if (image != null) {
                ivSubcategory.visibility = View.VISIBLE
                // Image loading is handled by SetImageViewTopic's shared instance.
                SetImageViewTopic.sharedInstance.setImageViewTopic(image, ivSubcategory)
            } else {
                ivSubcategory.visibility = View.GONE
            }

            // For Translation
            subcategoryTextTranslate.visibility = View.GONE

            // Display Title
            subcategoryText.text = data.categoryTranslate ?: data.category

            // Display Description if available
            tvConfiguration.apply {
                // A null topicConfigure hides the description; any non-null value, an empty one
                // included, is shown.
                if (data.topicConfigure != null) {
                    this.visibility = View.VISIBLE
                    tvConfiguration.text = data.topicConfigure
                } else {
                    this.visibility = View.GONE
                }
            }

            // Setup the horizontal RecyclerView
            setupHorizontalRecyclerView(binding, data)

            // Setup "View All" button functionality
            setupButtonMore(binding, data)
        }
    }

    /**
     * The button appears only when the category has load-more data, which openLoadMoreFragment
     * requires.
     */
    private fun setupButtonMore(binding: ItemViewVerticalOfModuleBookCategoriesBinding, data: VerticalModel) {
        if (data.elementTopicsLoadMore != null) {
            binding.btnMore.visibility = View.VISIBLE
            // Falls back to "View All" when no translation is found, then appends " >".
            val viewAll = Translator.getTranslator(FileNameTranslator.ViewAll.fileName) ?: "View All"
            binding.btnMore.text = "$viewAll >"
            binding.btnMore.setOnClickListener {
                openLoadMoreFragment(data)
            }
        } else {
            binding.btnMore.visibility = View.GONE
        }
    }

    /**
     * A new layout manager and a new HorizontalAdapter are created on every bind, so a recycled
     * row never keeps the previous category's topics.
     */
    private fun setupHorizontalRecyclerView(binding: ItemViewVerticalOfModuleBookCategoriesBinding, data: VerticalModel) {

        val linearLayoutManager =
            WrapContentLinearLayoutManager(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        binding.horizontalRv.layoutManager = linearLayoutManager

        // Copies the topics so that appending the extra tile does not change data.topics.
        val objectHorizontalModel = ArrayList<HorizontalModel?>(data.topics)

        // A trailing null becomes a "more" tile; with 4 topics and load-more data, the list has 5
        // entries and a click on position 4 opens the load-more screen.
        if (data.elementTopicsLoadMore != null) {
            objectHorizontalModel.add(null)
        }

        // The cast only changes the static type, so the trailing null stays in the list that the
        // adapter receives.
        @Suppress("UNCHECKED_CAST")
        val horizontalAdapter = HorizontalAdapter(data.topicCount, objectHorizontalModel as List<HorizontalModel>)
        binding.horizontalRv.adapter = horizontalAdapter

        horizontalAdapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The click position indexes the same list given to the adapter, so a null here is
                // the "more" tile.
                val selectedModel = objectHorizontalModel[position]

                if (selectedModel != null){
                    handleTopicClick(selectedModel, position)
                }else{
                    openLoadMoreFragment(data)
                }

            }
        })
    }

    /**
     * The topic's folder is checked first; if it is missing, the download sheet opens straight
     * away without any background work.
     */
    fun handleTopicClick(topic: HorizontalModel, position : Int) {
        val pathParentTopic = File(File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_root/element_words"), topic.elementWords)
        if (pathParentTopic.exists()) {
            // Set before the coroutine so the rewarded-ad callback can later find this topic.
            selectedTopic = topic
            // The topic's JSON lists the word files whose presence checkDataExists counts.
            val elementWords = ElementWords.fromJson(pathParentTopic)!!

            // File checks run on the IO dispatcher; the result is handed back to Dispatchers.Main
            // because dialogs and activity starts need the main thread.
            lifecycleScope.launch(Dispatchers.IO) {

                val isDataExits = checkDataExists(elementWords)

                launch(Dispatchers.Main) {
                    if (isDataExits) {
                        handleTopicContent(topic, position)
                    } else {
                        // Open bottom sheet
                        openDownloadDialog(topic)
                    }
                }
            }

        } else {
            // Open bottom sheet
            openDownloadDialog(topic)
        }
    }

    /**
     * position is the tile index within its horizontal row, not the vertical row index.
     */
    fun handleTopicContent(topic: HorizontalModel, position: Int){

        if (didAdsRemovalPurchased){
            openTopic(topic)
            // Opening and recording happen together; a null viewModel skips the recording.
            viewModel?.addDataInProcess(mContext, topic)
        }else{
            // With a threshold of 3 and no purchase, positions 0 to 2 open directly and position 3
            // onward shows the unlock dialog.
            if (position >= indexPathRowTopicContentLocked){
                openDialogShowAd()
            }else{
                openTopic(topic)
                viewModel?.addDataInProcess(mContext, topic)
            }
        }
    }

    /**
     * MobileAds is initialized and configured on every call; test mode adds the emulator as a test
     * device. The ad is shown as soon as it loads, and the locked topic opens only when the ad is
     * dismissed.
     */
    private fun initRewardedAd() {

        val TAG = "VerticalAdapter"

        if (!AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(mContext) {}

            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }else{
            MobileAds.initialize(mContext) {}

            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(listOf(AdRequest.DEVICE_ID_EMULATOR))
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // Create a new ad request.
        val adRequest = AdRequest.Builder().build()

        // This method is only reached from the watch-ad button, after handleTopicContent has found
        // the topic locked.
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {

                    // mContext must be an AppCompatActivity here. The reward lambda is empty, so
                    // unlocking depends on dismissal, not on the reward.
                    rewardedAd.show(mContext as AppCompatActivity) {}

                    rewardedAd.fullScreenContentCallback = object: FullScreenContentCallback() {

                        override fun onAdClicked() {
                            Log.d(TAG, "Ad clicked.")
                        }

                        // Opens whatever selectedTopic holds at dismissal time, which is the topic
                        // from the most recent handleTopicClick.
                        override fun onAdDismissedFullScreenContent() {
                            openTopic(selectedTopic)
                            viewModel?.addDataInProcess(mContext, selectedTopic)
                        }

                        // A show failure is only logged, so the topic stays closed.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e(TAG, "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            Log.d(TAG, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "Ad showed fullscreen content.")
                        }
                    }

                }

                // A load failure shows the error text as a MotionToast at the bottom for 5000 ms,
                // and no topic is opened.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        Gravity.BOTTOM,
                        5000L,
                        ResourcesCompat.getFont(mContext, ResourceIds.font.helvetica_regular))
                }
            })
    }
    /**
     * Checks every element's file, without stopping early, and counts those present. A 10-word
     * topic with 6 files passes, a 4-word topic with all 4 passes, and a 10-word topic with 5
     * files does not.
     */
    private fun checkDataExists(elementWords: ElementWords) : Boolean{
        var count = 0
        elementWords.elementWords.forEachIndexed{ position,_->
            if (isDataExistForElement(position, elementWords)) {
                count += 1
            }
        }
        // At least 6 files must be present, meaning more than 5, or all of a smaller topic's files.
        // With fewer, the topic is treated as not downloaded.
        return count > 5 || (count > 0 && count == elementWords.elementWords.size)
    }

    private fun isDataExistForElement(position: Int, elementWords: ElementWords): Boolean {
        val elementWord = getFileForElement(position, elementWords)
        return elementWord.exists()
    }

    /**
     * The study mode chosen in preferences picks which data folder the file is looked up in; the
     * file name comes from the element at this position.
     */
    private fun getFileForElement(position: Int, elementWords: ElementWords): File {

        val typeOfDataTypeStudy = AppPreferences.typeOfDataTypeStudy

        return when (typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> {
                val jsonFilePathEn = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data/json_en_en")
                File(jsonFilePathEn, elementWords.elementWords[position].fileName)
            }

            "LEARN_OTHER_LANGUAGES" -> {
                val jsonFilePathOt = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_languages/json")
                File(jsonFilePathOt, elementWords.elementWords[position].fileName)
            }

            else -> {
                File("")
            }
        }
    }

    /**
     * The purchase screen is started through an explicit intent built from package and class name
     * strings. Errors caught here are logged and shown as a short toast.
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
            // Xử lý lỗi nếu Activity không tồn tại
            Log.e("VerticalBookCategoriesAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDialogShowAd() {

        // Each dialog string falls back to English text when no translation is found.
        val watchAVideoToUnlockThisContent = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"

        val thisAdHelpsUsKeepEducationFree = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"

        val watchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val unlockAllContent = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        val maDialog = MaDialog.Builder(mContext)
            .setTitle(watchAVideoToUnlockThisContent)
            .setMessage(thisAdHelpsUsKeepEducationFree)
            .setGif(ResourceIds.drawable.gif_lock)

        // When isAdOnLockScreen is false, the dialog offers both purchase and watch-ad buttons;
        // when it is true, it offers only the purchase button.
        if (!isAdOnLockScreen) {
            maDialog.addPurchase(ResourceIds.style.shared_LightAppTheme, unlockAllContent, MaDialogListener {
                navigateToPurchaseActivity()
            })
            maDialog.addButtonWatchAd(ResourceIds.style.shared_LightAppTheme, watchNow, MaDialogListener {
                initRewardedAd()
            })
        } else {
            maDialog.addPurchase(ResourceIds.style.shared_LightAppTheme, unlockAllContent, MaDialogListener {
                navigateToPurchaseActivity()
            })
        }

        // build() is called after the buttons are added to the builder.
        maDialog.build()
    }

    /**
     * Requires mContext to be an AppCompatActivity; the sheet is shown with the tag "Dialog".
     */
    fun openDownloadDialog(topic : HorizontalModel){
        val dialog = DownloadBottomSheetDialogFragment.newInstanceTopic(topic)
        dialog.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }

    /**
     * Both callers only reach this method when elementTopicsLoadMore is non-null, through the
     * "more" tile or the visible button; otherwise it throws, as it does when the context is not
     * an AppCompatActivity.
     */
    fun openLoadMoreFragment(model : VerticalModel){

        val activity = mContext as? AppCompatActivity
            ?: throw IllegalStateException("Context is not an AppCompatActivity")

        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            ResourceIds.anim.shared_slide_in,
            ResourceIds.anim.shared_fade_out
        )

        val elementWordsLoadMore = model.topics
        val elementTopicsLoadMore = model.elementTopicsLoadMore ?: throw IllegalArgumentException("Load More data is missing")
        // Passes the translated category title when there is one, matching the row title.
        val category = model.categoryTranslate ?: model.category

        val loadMoreFragment = LoadMoreBookCategoriesFragment.newInstance(elementWordsLoadMore, elementTopicsLoadMore, category)
        transaction.replace(ResourceIds.id.container_book_categories_fragment, loadMoreFragment)
        // commitAllowingStateLoss lets the replacement run even after the activity has saved its
        // state; in that case the change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The vocabulary screen is started by class-name strings; the extra keys below must match the
     * names that activity reads.
     */
    fun openTopic(topic : HorizontalModel) {
        val intent = Intent()
        intent.setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"
        ).apply {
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
