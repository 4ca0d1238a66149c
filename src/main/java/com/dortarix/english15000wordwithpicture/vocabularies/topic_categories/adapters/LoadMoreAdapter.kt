/*
 * Shows one RecyclerView row holding a two-column grid of vocabulary topics, with a title, a close
 * button and text styling taken from AppPreferences. addData appends topics to a list that the
 * inner HorizontalAdapter shares, then rebinds the row, which rebuilds the grid. Tapping a topic
 * goes through handleTopicClick. It checks for the topic's element-words file, counts word files
 * on disk off the main thread, and then either opens the topic or shows the download sheet. Topics
 * at or past the remote-config lock index show an unlock dialog unless ad removal was bought. The
 * Context is cast to AppCompatActivity for dialogs, ads and fragment removal, so it must be one.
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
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

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

import java.io.File
import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadMoreAdapter(
    private val mContext: Context,
    private val mFragment: Fragment,
    private val title: String? = null,
    private val lifecycleScope : CoroutineScope,
) :
    RecyclerView.Adapter<LoadMoreAdapter.ViewHolder>() {
    /**
     * The only copy of the topics. The inner grid adapter and the click handler both index into
     * it, so a grid position maps straight to an element here.
     */
    private val dataList: ArrayList<HorizontalModel> = ArrayList()
    /**
     * Indexed by fontStyle in applyTypeface and setUpFont, so fontStyle must be a valid index into
     * this collection.
     */
    private val modelFont = ModelFont.modes
    /**
     * fontStyle, fontSize and textColor are read from AppPreferences once, when the adapter is
     * built. Later preference changes only take effect with a new adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * These factors are multiplied by fontSize and closeFrameSizeView to get a text size in sp.
     * For example, fontSize 50 and a frame value of 1000 give 20 sp with fontBig and 15 sp with
     * fontMedium.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.0002f
    /**
     * This is set in onCreateViewHolder. Reading it before then throws IllegalStateException, but
     * binding always follows creation.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    private val didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()
    /**
     * Zero-based grid positions below this value open without the unlock dialog.
     */
    private val indexPathRowTopicContentLocked: Int =
        FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    private val isAdOnLockScreen: Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()

    /**
     * This is assigned when a topic with an element-words file is tapped.
     */
    private var selectedTopic: HorizontalModel? = null

    /**
     * The order of calls matters. setupUI sizes the text with fontBig, then applyFontAndSize
     * resizes it with fontMedium, so the medium size is the one shown.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        setupUI(binding)
        setupRecyclerView(binding)
        applyFontAndSize(binding)
        applyTypeface(binding)
        applyTextColor(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The value is taken from the parent each time a holder is created and is shared by all
        // later binds.
        closeFrameSizeView = parent.bestFrameSizeView()

        val binding = ItemViewLoadMoreOfModuleTopicCategoriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    private fun applyFontAndSize(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        binding.subcategoryText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
    }

    private fun applyTextColor(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        binding.subcategoryText.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        val subcategoryText = binding.subcategoryText
        TypefaceUtils.apply(modelFont[fontStyle], mContext, subcategoryText)
    }

    /**
     * Runs on Dispatchers.IO because it checks files on disk. Returns true when more than 5 of the
     * listed files exist, or all of them do; otherwise the download dialog opens. An unknown study type
     * returns false straight away.
     */
    private fun checkDataExists(elementWords: ElementWords): Boolean {
        val dataDirectory = Environment.getDataDirectory()
        var existingFilesCount = 0
        // File(parent, child) inserts a separator, so the second path works without a trailing
        // slash.
        val relativePath: String = when (AppPreferences.typeOfDataTypeStudy) {
            "LEARN_ENGLISH" -> "/data/com.dortarix.english15000wordwithpicture/data/json_en_en/"
            "LEARN_OTHER_LANGUAGES" -> "/data/com.dortarix.english15000wordwithpicture/data_languages/json"
            else -> return false
        }
        // Each listed fileName is resolved under this folder and counted if it exists. Nothing is
        // read or parsed.
        val elementHomePath = File(dataDirectory, relativePath)
        elementWords.elementWords.map { it.fileName }.forEach { fileName ->
            val internalFile = File(elementHomePath, fileName)
            if (internalFile.exists()) {
                existingFilesCount++
            }
        }
        // With 8 listed files, 6 found gives true because 6 is more than 5. With 3 listed, 3 found
        // gives true, and 2 found gives false. An empty list gives a count of 0 and returns false.
        return existingFilesCount > 5 || (existingFilesCount > 0 && existingFilesCount == elementWords.elementWords.size)
    }

    /**
     * Topic.elementWords is used as a file name under the element_words folder. The JSON there
     * lists the word files that checkDataExists looks for.
     */
    private fun getFileForTopic(topic: HorizontalModel): File {
        val dataDirectory = Environment.getDataDirectory()
        val relativePath = "/data/com.dortarix.english15000wordwithpicture/data_root/element_words"
        return File(File(dataDirectory, relativePath), topic.elementWords)
    }


    /**
     * The position is the item's place in the inner grid, and handleTopicContent compares it with
     * the lock index.
     */
    private fun handleTopicClick(
        topic: HorizontalModel,
        position: Int
    ) {
        val internalFile = getFileForTopic(topic)

        // Kiểm tra và thực hiện logic
        if (internalFile.exists()) {
            selectedTopic = topic
            // The !! means a parse that returns null throws NullPointerException before any
            // background work starts.
            val elementWords = ElementWords.fromJson(internalFile)!!

            Log.d("handleTopicClick", "elementWords: $elementWords")

            // The disk scan runs on Dispatchers.IO. Its result goes back to Dispatchers.Main,
            // because opening an activity or a dialog needs the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                Log.d("handleTopicClick lifecycleScope", "elementWords: $elementWords")

                val isDataExists = checkDataExists(elementWords)
                Log.d("handleTopicClick isDataExists", "$isDataExists")

                withContext(Dispatchers.Main) {
                    if (isDataExists) {
                        // Dữ liệu đã tồn tại
                        handleTopicContent(topic, position)
                    } else {
                        // Dữ liệu chưa tồn tại, mở dialog tải xuống
                        openDownloadDialog(topic)
                    }
                }
            }
        } else {
            // Tệp không tồn tại, mở dialog tải xuống
            openDownloadDialog(topic)
        }
    }

    /**
     * Worked example with a lock index of 4: positions 0 to 3 open directly, and positions 4 and
     * above show the unlock dialog. If didAdsRemovalPurchased is true, every position opens.
     */
    private fun handleTopicContent(topic: HorizontalModel, position: Int) {
        Log.d("handleTopicContent", "$topic")
        if (didAdsRemovalPurchased || position < indexPathRowTopicContentLocked) {
            Log.d("openTopic", "$topic")
            openTopic(topic)
        } else {
            Log.d("openDialogShowAd", "$topic")
            openDialogShowAd()
        }
    }

    /**
     * The ad is shown as soon as it loads. A failed load only shows a Toast with the error
     * message. The reward listener is empty, so earning the reward opens nothing here.
     */
    private fun initRewardedAd() {
        val adUnitID = AdsSetting.sharedInstance.adUnitIdRewarded()

        val builder = AdRequest.Builder()
        val adRequest: AdRequest = builder.build()

        RewardedAd.load(mContext, adUnitID, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd : RewardedAd) {
                // Ad loaded successfully, now show the ad
                rewardedAd.show(
                    mContext as AppCompatActivity,
                    OnUserEarnedRewardListener { })
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error
                Toast.makeText(mContext, "Ad failed to load: ${adError.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * The target activity is named by package and class strings, not a class reference, so this
     * module needs no compile-time dependency on it.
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
            Log.e(
                "LoadMoreAdapter",
                "Purchase activity class not found: " + e.message
            )
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each text uses the Translator result, or the English literal after ?: when the lookup
     * returns null.
     */
    private fun openDialogShowAd() {
        val dialogTitle = Translator.getTranslator(
            FileNameTranslator.WatchAVideoToUnlockThisContent.fileName
        ) ?: "Unlock this lesson"
        val message = Translator.getTranslator(
            FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName
        ) ?: "This Ad Helps Us Keep Education Free"
        val watchButton =
            Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val unlockButton =
            Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        val builder = MaDialog.Builder(mContext)
            .setTitle(dialogTitle)
            .setMessage(message)
            .setGif(R.drawable.gif_lock)

        // When isAdOnLockScreen is false, the dialog gets both the purchase and watch-ad buttons.
        // When it is true, it gets only the purchase button.
        if (!isAdOnLockScreen) {
            builder.addPurchase(
                R.style.shared_LightAppTheme, unlockButton
            ) {
                navigateToPurchaseActivity()
            }
                .addButtonWatchAd(R.style.shared_LightAppTheme, watchButton) {
                    initRewardedAd()
                }
        } else {
            builder.addPurchase(
                R.style.shared_LightAppTheme, unlockButton
            ) {
                navigateToPurchaseActivity()
            }
        }

        builder.build()
    }

    /**
     * This is reached when the element-words file is missing or too few word files are on disk.
     */
    private fun openDownloadDialog(topic: HorizontalModel) {
        val bottomSheetDialogFragment =
            DownloadBottomSheetDialogFragment.newInstanceTopic(topic)

        bottomSheetDialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "Dialog"
        )
    }

    /**
     * Every extra key is a string literal, so the receiving screen has to read exactly these
     * spellings.
     */
    private fun openTopic(topic: HorizontalModel) {
        val intent = Intent().setClassName(
            "com.dortarix.english15000wordwithpicture",
            "com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ui.PresentVocabularyActivity"
        )
        intent.apply {
            putExtra("IDENTIFICATION", topic.identification)
            putExtra("IMAGE", topic.image)
            putExtra("TITLE", topic.title)
            putExtra("TITLE_TRANSLATE", topic.titleTranslate)
            putExtra("WORD_COUNT", topic.wordCount)
            putExtra("ELEMENT_WORDS", topic.elementWords)
            putExtra(
                "ELEMENT_CONFIGURATION_TOPICS",
                topic.elementConfigurationTopics
            )
            putExtra("COMPLETED_PERCENTAGE", topic.completedPercentage)
        }
        mContext.startActivity(intent)
    }

    private fun setUpCloseButton(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        binding.ivFinish.setOnClickListener { onCloseButtonClick(it) }
    }

    /**
     * Removes mFragment, the fragment hosting this list, through the activity's fragment manager
     * with a slide-in and fade-out animation.
     */
    private fun onCloseButtonClick(view: View) {
        val fragmentTransaction: FragmentTransaction =
            (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.shared_slide_in,
            R.anim.shared_fade_out
        )
        fragmentTransaction.remove(mFragment).commit()
    }

    private fun setUpFont(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        val subcategoryText = binding.subcategoryText
        subcategoryText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        TypefaceUtils.apply(modelFont[fontStyle], mContext, subcategoryText)
        subcategoryText.setTextColor(textColor)
    }

    /**
     * A null title hides the text and clears it. Because title is a val, that hidden state never
     * needs undoing.
     */
    private fun setUpTitle(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        val subcategoryText = binding.subcategoryText
        // Set subcategory title
        if (title != null) {
            subcategoryText.text = title
        } else {
            subcategoryText.visibility = View.GONE
            subcategoryText.text = ""
        }
    }

    /**
     * Each bind builds a new HorizontalAdapter over the same dataList, so items added through
     * addData show up after the row is rebound.
     */
    private fun setupRecyclerView(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        // Setup the adapter
        val adapter = HorizontalAdapter(null, dataList)
        adapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {

                // Manage click event
                lateinit var model: HorizontalModel

                // The grid position indexes dataList directly, which holds because the inner
                // adapter was given that same list.
                model = dataList[position]
                handleTopicClick(model, position)

            }
        })

        // Setup the RecyclerView
        val horizontalRv = binding.horizontalRv
        horizontalRv.layoutManager = GridLayoutManager(mContext, 2)
        horizontalRv.adapter = adapter
        // Two columns with 50 spacing, added once though the row is bound again on each addData.
        // The false argument is passed to GridSpacingItemDecoration as given.
        if (horizontalRv.itemDecorationCount == 0) horizontalRv.addItemDecoration(GridSpacingItemDecoration(2, 50, false))
    }

    private fun setupUI(binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) {
        setUpCloseButton(binding)
        setUpTitle(binding)
        setUpFont(binding)
    }

    class ViewHolder(val binding: ItemViewLoadMoreOfModuleTopicCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Always one row. All the topics live in the nested grid, so addData only ever refreshes
     * position 0.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * New items are appended and the one row is bound again, so its grid shows them.
     */
    fun addData(data: List<HorizontalModel>) {
        dataList.addAll(data)
        notifyItemChanged(0)
    }
}
