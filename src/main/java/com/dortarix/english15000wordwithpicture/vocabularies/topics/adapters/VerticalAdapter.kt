/*
 * Shows a vertical list of topic categories, each holding its own horizontal list of topics, and
 * decides what a tap on a topic opens. Rows come from a list of VerticalModel where a null entry
 * is drawn as a loading spinner; addLoadingView and removeLoadingView add and take away that entry
 * at the end. A tap loads the topic's word index, checks off the main thread how many word files
 * are on disk, and then opens the topic, a download sheet, or a locked-content dialog. The dialog
 * can load a rewarded ad, and closing that ad opens the topic saved in _topic. The font, text size
 * and colour are read from preferences once, when the adapter is built.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.CONSTANT_VOCABULARY
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.databinding.VerticalItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments.LoadMoreTopicFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.CategoriesTopicsDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import java.io.File
import java.util.ArrayList
import kotlin.properties.Delegates

/**
 * mContext is cast to Activity or AppCompatActivity for navigation, dialogs and ads, so it must be
 * an AppCompatActivity or those casts throw ClassCastException. viewModel is optional; when it is
 * null, opened topics are not reported to it.
 */
class VerticalAdapter(
    val mContext: Context, private var dataList: ArrayList<VerticalModel?>, val viewModel: CategoriesTopicsDataViewModel? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the topic the user last tapped once its data was found on disk. Only the rewarded-ad
     * dismissal reads it, so openDialogShowAd must not run before a tap has set it, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _topic: HorizontalModel

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them.
     */
    object ConstantVerticalAdapter{
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * modelFont is indexed by fontStyle to pick the font resource, so fontStyle must be a valid
     * index into ModelFont.modes.
     */
    private val modelFont = ModelFont.modes

    /**
     * These three values are copied once, when the adapter is built. If the preferences change
     * later, rows keep the old style until a new adapter is created.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * These factors turn the font-size preference and the measured frame size into sp. For
     * example, a fontSize of 20 and a frame size of 1000 give 20 × 0.0004 × 1000 = 8 sp for the
     * big text and 4 sp for the small text.
     */
    private val fontBig = 0.0004f
    private  val fontMedium =  0.0003f
    private val fontSmall =  0.0002f
    /**
     * Reading this before the first onCreateViewHolder throws, because Delegates.notNull has no
     * starting value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * These are public and read on every tap, so the host can change them after the adapter is
     * built. A purchase skips the lock, and indexPathRowTopicContentLocked is the first horizontal
     * position that is locked.
     */
    var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemove()
    var indexPathRowTopicContentLocked: Int = FirebaseConfigPreferences.indexPathRowTopicContentLocked
    /**
     * Selects which variant of the locked-content dialog openDialogShowAd builds.
     */
    private var isAdOnLockScreen: Boolean = FirebaseConfigPreferences.isAdOnLockScreen

    /**
     * All styling happens once, in init. It depends on closeFrameSizeView, which
     * onCreateViewHolder sets just before it builds this holder.
     */
    inner class ItemViewHolder(val binding: VerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            //Логика для записи текста и изображения в RecyclerView
            binding.subcategoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.subcategoryTextTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.tvConfiguration.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)


            // Every text view in the row gets the same font and colour. Only btnMore uses the
            // smaller size factor.
            val font: Typeface? = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            binding.subcategoryText.typeface = font
            binding.subcategoryTextTranslate.typeface = font
            binding.tvConfiguration.typeface = font
            binding.btnMore.typeface = font

            binding.subcategoryText.setTextColor(textColor)
            binding.subcategoryTextTranslate.setTextColor(textColor)
            binding.tvConfiguration.setTextColor(textColor)
            binding.btnMore.setTextColor(textColor)
        }
    }

    /**
     * Holds only the spinner view and binds no data, since onBindViewHolder skips null entries.
     */
    class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)


    /**
     * Appends one category row and notifies only that new position, so existing rows are not
     * rebound.
     */
    fun addData(_data: VerticalModel) {
        dataList.add(_data)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Returns null when the position holds the loading entry, and throws when pos is out of range.
     */
    fun getItemAtPosition(pos: Int): VerticalModel? {
        return dataList[pos]
    }

    /**
     * The null entry becomes a VIEW_TYPE_LOADING row at the end of the list.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry without checking that it is null, so call this only after
     * addLoadingView. An empty list is left unchanged.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            // After the removal, size is the index the removed entry had. For example, 5 rows plus
            // the loader is 6 entries; index 5 is removed, size becomes 5, and position 5 is
            // notified.
            notifyItemRemoved(dataList.size)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A null entry means the loading row. Every other entry is a category.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] != null) ConstantVerticalAdapter.VIEW_TYPE_ITEM else ConstantVerticalAdapter.VIEW_TYPE_LOADING
    }

    /**
     * Builds either a category row or a spinner row. Any other view type throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Measured again for every new holder, and it must be set before ItemViewHolder's init
        // reads it.
        closeFrameSizeView = bestFrameSizeView(parent)

        return when (viewType) {
            ConstantVerticalAdapter.VIEW_TYPE_ITEM -> {
                val binding = VerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            ConstantVerticalAdapter.VIEW_TYPE_LOADING -> {
                val binding = ProgressLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The spinner is tinted white with a BlendModeColorFilter from API 29 (Q) onward,
                // and with the older PorterDuff setColorFilter below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.progressbar.indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                } else {
                    binding.progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }

                LoadingViewHolder(binding.root)
            }
            else -> {
                throw IllegalStateException("No item ViewType found for the value of $viewType")
            }
        }
    }

    /**
     * Loading rows get no binding. A category row gets its image, title, configuration text, a new
     * horizontal adapter and its "View All" button.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataObject = dataList[position]

        if (dataObject != null) {
            // Binds from itemView again instead of reusing ItemViewHolder.binding, so the styled
            // views are the same ones this code fills.
            val binding = VerticalItemBinding.bind(holder.itemView)

            val model = dataList[position]!!

            // When there is no image, the image view is hidden; a row with one shows it again.
            if (model.image != null) {
                binding.ivSubcategory.visibility = View.VISIBLE
                SetImageViewTopic.sharedInstance.setImageViewTopic(model.image!!, binding.ivSubcategory)
            } else {
                binding.ivSubcategory.visibility = View.GONE
            }

            binding.subcategoryTextTranslate.visibility = View.GONE

            // The translated category name takes priority. The untranslated name is used only when
            // no translation exists.
            if (model.categoryTranslate != null) {
                binding.subcategoryText.text = model.categoryTranslate
            } else {
                binding.subcategoryText.text = model.category
            }


            // The configuration line appears only when the model supplies it.
            if(model.topicConfigure != null){
                binding.tvConfiguration.visibility = View.VISIBLE
                binding.tvConfiguration.text = model.topicConfigure!!
            } else{
                binding.tvConfiguration.visibility = View.GONE
            }

            Log.d("textColor", textColor.toString())

            // Every bind builds a new layout manager and adapter for the inner list, so a recycled
            // row never keeps the previous category's topics.
            val layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            binding.horizontalRv.layoutManager = layoutManager

            // A copy is used so the trailing null entry never changes model.topics.
            val list = ArrayList<HorizontalModel?>()
            list.addAll(model.topics)
            // A null at the end stands for the load-more cell. A tap on it opens the full topic
            // list.
            if(model.elementTopicsLoadMore != null){
                list.add(null)
            }

            // topicCount and the list are passed separately, so the count need not match the list
            // size.
            val horizontalAdapter = HorizontalAdapter(model.topicCount,list!!)
            binding.horizontalRv.adapter = horizontalAdapter

            horizontalAdapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener{
                override fun onItemClick(v: View, position: Int) {
                    // The shared CONSTANT_VOCABULARY value is reset to 0 before anything opens.
                    // The rewarded-ad path resets it again after the ad is dismissed.
                    CONSTANT_VOCABULARY = 0
                    v.findViewById<FRelativeLayout>(R.id.frl).refresh()
                    Log.d("position", position.toString())
                    // The position is an index into the local list, including the trailing null
                    // entry, so the last position maps to load-more when that entry exists.
                    val _topic = list[position]
                    if (_topic != null) {
                        // The topic's word-index JSON is looked up by its elementWords name under
                        // the app's data directory. If the file is missing, the download sheet
                        // opens and nothing is parsed.
                        val jsonFile = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words", _topic.elementWords!!)

                        if (jsonFile.exists()) {

                            // Parsing runs on the calling thread. Only the per-word file checks
                            // move to Dispatchers.IO.
                            val _elementWord = ElementWords.fromJson(jsonFile)

                            // The disk check runs on IO, and the nested launch returns to Main so
                            // that the dialogs and activity start on the UI thread.
                            GlobalScope.launch(Dispatchers.IO) {
                                val isDataExits = checkDataExits(_elementWord!!)

                                launch(Dispatchers.Main) {
                                    Log.d("isDataExits", isDataExits.toString())
                                    // The topic opens only when enough word files exist. Otherwise
                                    // the user is sent to the download sheet.
                                    if (isDataExits) {
                                        _topic.let {
                                            this@VerticalAdapter._topic = _topic
                                            // Without the purchase, positions below
                                            // indexPathRowTopicContentLocked open directly. For
                                            // example, with a value of 3, positions 0 to 2 open at
                                            // once and 3 onward show the dialog.
                                            if(didAdsRemovalPurchased){
                                                openTopic(_topic)
                                                viewModel?.addDataInProcess(mContext, _topic)
                                            } else{
                                                //Показываем рекламу для тем, начиная с заблокированной позиции
                                                if(position >= indexPathRowTopicContentLocked){
                                                    openDialogShowAd()
                                                }else{
                                                    openTopic(_topic)
                                                    viewModel?.addDataInProcess(mContext, _topic)
                                                }
                                            }
                                        }

                                    } else {
                                        // Reached when too few word files are on disk, even though
                                        // the index file exists.
                                        openDownloadDialog(_topic)
                                    }
                                }
                            }
                        } else {
                            openDownloadDialog(_topic)
                        }
                    } else{
                        // The null entry has no topic data, so the tap goes to the load-more
                        // screen for this category.
                        openLoadMoreFragment(model)
                    }
                }
            })


            // The button shows the translated "View All" text or an English fallback. It stays
            // hidden for categories with nothing more to load.
            if(model.elementTopicsLoadMore != null){
                binding.btnMore.visibility = View.VISIBLE
                val topic = Translator.getTranslator(FileNameTranslator.ViewAll.fileName) ?: "View All"
                binding.btnMore.text = "$topic >"
                binding.btnMore.setOnClickListener{
                    openLoadMoreFragment(model)
                }
            }else{
                binding.btnMore.visibility = View.GONE
            }
        }
    }

    /**
     * Adds the fragment on top of the existing content in R.id.container instead of replacing it.
     * Both callers reach this only when elementTopicsLoadMore is non-null, which the !! relies on.
     */
    private fun openLoadMoreFragment(model: VerticalModel) {
        val fragmentTransaction = (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
        // The fragment receives the topics already shown, the load-more source and the translated
        // title, falling back to the category name.
        fragmentTransaction.add(R.id.container, LoadMoreTopicFragment.newInstance(ArrayList(model.topics), model.elementTopicsLoadMore!!, model.categoryTranslate ?: model.category))
        fragmentTransaction.commit() // commit a fragment transition to the activity's UI
    }

    /**
     * The sheet is built from the topic alone and shown with the tag "Dialog" on the activity's
     * fragment manager.
     */
    private fun openDownloadDialog(_topic: HorizontalModel) {
        val dialog = DownloadBottomSheetDialogFragment.newInstanceTopic(_topic)

        dialog.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }


    /**
     * The id is just the position, so it moves with the row whenever items are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * All topic fields travel as Intent extras to TopicVocabularyActivity.
     */
    private fun openTopic(_topic: HorizontalModel) {
        val intent = Intent(mContext as Activity, TopicVocabularyActivity::class.java)
        intent.putExtra("identification", _topic.identification)
        intent.putExtra("image", _topic.image)
        intent.putExtra("title", _topic.title)
        // titleTranslate is put only when non-null, so the receiver sees no extra at all rather
        // than a null value.
        _topic.titleTranslate?.let {
            intent.putExtra("titleTranslate", it)
        }
        intent.putExtra("wordCount", _topic.wordCount)
        intent.putExtra("elementWords", _topic.elementWords)
        intent.putExtra("elementConfigurationTopics", _topic.elementConfigurationTopics)
        intent.putExtra("completedPercentage", _topic.completedPercentage)


        mContext.startActivity(intent)
    }



    /**
     * Counts how many of the index's word files exist in the folder that matches the study mode.
     * It returns true when more than five are present, or when all of them are: 6 files gives true,
     * 5 of 5 gives true, and 5 of 8 gives false.
     */
    private fun checkDataExits(_elementWord: ElementWords) : Boolean {
        var index = 0
        // A study mode other than the two handled strings counts nothing, so the result is false.
        _elementWord.elementWords.forEachIndexed{ count, element ->

            when(AppPreferences.typeOfDataTypeStudy){
                "LEARN_ENGLISH" ->{
                    if (File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json", _elementWord.elementWords[count].fileName).exists()){
                        index += 1
                    }
                }

                "LEARN_OTHER_LANGUAGES" ->{

                    if (File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_languages/json", _elementWord.elementWords[count].fileName).exists()){
                        index += 1
                    }
                }
            }
        }

        return index > 5 || (index > 0 && index == _elementWord.elementWords.size)
    }

    /**
     * Starts the purchase screen as a separate activity. This is used by the dialog's purchase
     * button.
     */
    private fun openFragmentPurchaseFragment(){
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }



    /**
     * Open Dialog Show AD
     */
    fun openDialogShowAd() {

        // Every label falls back to English text when the translator has no entry.
        val bodyTitle = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val message = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val bodyWatchAd = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val bodyUnlockAllContent = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        // When isAdOnLockScreen is true, the dialog has a message, a purchase button and a
        // watch-ad button. When it is false, there is no message and only the purchase button.
        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(bodyTitle)
                .setMessage(message)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, bodyUnlockAllContent, object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                })
                .addButtonWatchAd(R.style.LightAppTheme, bodyWatchAd, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
                .build()
        } else {
            MaDialog.Builder(mContext)
                .setTitle(bodyTitle)
                .setMessage(null)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, bodyUnlockAllContent, object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                })
                .build()
        }
    }

    /**
     * Initialises the Mobile Ads SDK, loads one rewarded ad and shows it as soon as it arrives.
     * The locked topic is opened only when the ad is dismissed.
     */
    private fun initRewardedAd() {
        // In test mode, the configured test device ids go into the request configuration.
        // Otherwise an empty configuration is set.
        if (AdsSetting.sharedInstance!!.isTestAds) {
            MobileAds.initialize(mContext) {}
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance!!.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        RewardedAd.load(
            mContext, AdsSetting.sharedInstance!!.adUnitIdRewarded(), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                // A failed load shows the ad error text in a MotionToast for 5000 ms, and the
                // topic stays closed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error.
                    MotionToast.createToast(mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        80,
                        5000L,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }

                // show is given an empty reward callback, so no reward is recorded here. Opening
                // the topic depends only on the dismissal callback.
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")



                    rewardedAd.show((mContext as AppCompatActivity)) {
                    }

                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        // Dismissal opens _topic and reports it to the view model, the same steps
                        // an unlocked topic takes.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")

                            openTopic(_topic)
                            viewModel?.addDataInProcess(mContext, _topic)

                            //Установим значение по умолчанию
                            CONSTANT_VOCABULARY = 0
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e("TopicVocabularyFragment", "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d("TopicVocabularyFragment", "Ad showed fullscreen content.")
                        }
                    }
                }
            })
    }
}
