/*
 * Renders a vertical list of collection rows, each holding its own horizontal list of topics, and
 * routes topic taps to opening the topic, a download sheet, a lock dialog or a "load more"
 * fragment. Rows come from `dataList`, where a `null` entry stands for a loading spinner. Tapping
 * a topic reads its word-index file from app storage. A background check then counts how many word
 * files are on disk, and the result decides the next step on the main thread. Locked topics can be
 * opened by buying ad removal or by watching a rewarded ad. The tapped topic is kept in `_topic`
 * and `_horizontalCollectionModel` until the ad is dismissed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters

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
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.VerticalCollectionAdapter.ConstantCollection.VIEW_TYPE_ITEM
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.VerticalCollectionAdapter.ConstantCollection.VIEW_TYPE_LOADING
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments.LoadMoreCollectionFragment
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.CategoriesCollectionDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.VerticalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment.DownloadBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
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
import kotlin.properties.Delegates

/**
 * `mContext` must be an `AppCompatActivity`, because it is cast to one for fragment transactions,
 * activity starts and ad display. `dataList` is changed in place by `addData`, `addLoadingView`
 * and `removeLoadingView`, so the caller's list and this adapter always share entries. `viewModel`
 * may be `null`, and then opening a topic does not record progress.
 */
class VerticalCollectionAdapter(val mContext: Context, private var dataList: ArrayList<VerticalCollectionModel?>,  var viewModel : CategoriesCollectionDataViewModel? = null) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Two view types: a real row, and the spinner row used for a `null` entry in `dataList`.
     */
    object ConstantCollection {
         const val VIEW_TYPE_ITEM = 0
         const val VIEW_TYPE_LOADING = 1

    }
    /**
     * Set on every tap of a real topic. It is read only when a rewarded ad is dismissed, so it is
     * initialized before `initRewardedAd` can run.
     */
    private lateinit var _horizontalCollectionModel: HorizontalCollectionModel
    /**
     * Assigned before `openDialogShowAd` can be called, so the dismiss callback in
     * `initRewardedAd` always finds a value here.
     */
    private lateinit var _topic: HorizontalModel
    /**
     * Indexed by `fontStyle` in `ItemViewHolder`, so the stored style must be a valid index into
     * this list.
     */
    private val modelFont : List<ModelFont> = ModelFont.modes
    /**
     * These three preferences are read once, when the adapter is built. Changes made later show
     * only in a new adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig: Float = 0.0004F
    private val fontMedium: Float = 0.0003F
    private val  fontSmall: Float = 0.0002F
    /**
     * Has no value until the first `onCreateViewHolder`. `ItemViewHolder` reads it while it is
     * being built, so it must be assigned before any holder is created.
     */
    private var closeFrameSizeView : Int by Delegates.notNull()
    /**
     * Read once at construction. It decides whether the lock dialog offers a "watch an ad" button.
     */
    private var isAdOnLockScreen  =  FirebaseConfigPreferences.isAdOnLockScreen
    /**
     * When `true`, every downloaded topic opens directly, whatever its position.
     */
    var didAdsRemovalPurchased =  AdsPreferences.isAdsRemove()
    /**
     * Zero-based position in a row's horizontal list from which topics are locked. For example,
     * with 3, positions 0 to 2 open freely and positions 3 and up show the unlock dialog.
     */
    var indexPathRowTopicContentLocked =  FirebaseConfigPreferences.indexPathRowTopicContentLocked


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recomputed from the parent on every holder creation, just before `ItemViewHolder`'s
        // `init` uses it to scale text sizes.
        closeFrameSizeView = bestFrameSizeView(parent)
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = VerticalItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                 ItemViewHolder(binding)
            }
            else -> {
                val binding = ProgressLoadingBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                // `BlendModeColorFilter` exists only from API 29 (Q). Older devices fall back to
                // the PorterDuff `setColorFilter` to tint the spinner white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.progressbar.indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.WHITE,BlendMode.SRC_ATOP)
                } else {
                    binding.progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }


                val view = binding.root
                 LoadingViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size


    /**
     * A `null` entry, such as the one added by `addLoadingView`, selects the spinner layout. Any
     * other entry selects a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    }

    /**
     * Loading rows have nothing to bind. A real row rebuilds its horizontal adapter and click
     * listener on every bind, so these closures capture the current `model` and `list`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList[position] != null) {
            val binding = VerticalItemBinding.bind(holder.itemView)

            val model = dataList[position]
            // With no image, the view is hidden. A row with an image makes it visible again, so a
            // recycled holder does not keep it hidden.
            if (model!!.image != null ) { binding.ivSubcategory.visibility = View.VISIBLE; SetImageViewTopic.sharedInstance.setImageViewTopic(model.image!!, binding.ivSubcategory) } else binding.ivSubcategory.visibility = View.GONE
            with(binding)
            {

                        // Shows the zero-based adapter position, so the first row reads "0".
                        tvIndex.text = position.toString()
                        subcategoryText.text = model.category
                        subcategoryTextTranslate.visibility = View.GONE
                        if (model.topicConfigure != null) {
                            tvConfiguration.visibility = View.VISIBLE
                            tvConfiguration.text = model.topicConfigure
                        }else{
                            tvConfiguration.visibility = View.GONE
                        }



                        // Each bind creates a fresh horizontal layout manager and adapter. Any
                        // scroll offset of a recycled row is not carried over.
                        val horizontalLayout = LinearLayoutManager(horizontalRv.context, RecyclerView.HORIZONTAL, false)
                        horizontalRv.layoutManager = horizontalLayout

                        // Copied into a new list so the `null` "load more" marker is never
                        // appended to `model.topics` itself.
                        val list =  ArrayList<HorizontalCollectionModel?>()
                        list.addAll(model.topics)
                        // A trailing null entry acts as the "load more" cell
                        if (model.elementTopicsLoadMore != null) {
                            list.add(null)
                        }

                        val adapter = HorizontalCollectionAdapter(model.topicCount ,list)
                        horizontalRv.adapter = adapter

                        // Inside this callback, `position` is the index in the horizontal `list`,
                        // not the vertical row position. It hides the outer `position` of
                        // `onBindViewHolder`.
                        adapter.setOnItemClickListener(object : HorizontalCollectionAdapter.ClickListener{
                            override fun onItemClick(v: View, position: Int) {

                                // A shared global flag, set to 1 before any topic screen is opened
                                // from here.
                                CONSTANT_VOCABULARY = 1
                                v.findViewById<FRelativeLayout>(R.id.frl).refresh()
                                // A `null` entry here can only be the trailing "load more" marker
                                // added above.
                                val horizontalCollectionModel = list[position]
                                if (horizontalCollectionModel != null) {

                                    _horizontalCollectionModel = horizontalCollectionModel
                                    // Repacks the collection entry into the topic model that
                                    // `openTopic` and the download sheet take.
                                    val topic = HorizontalModel(
                                                    horizontalCollectionModel.identification,
                                                    horizontalCollectionModel.image,
                                                    horizontalCollectionModel.title,
                                                    horizontalCollectionModel.titleTranslate,
                                                    horizontalCollectionModel.wordCount,
                                                    horizontalCollectionModel.elementWords,
                                                    horizontalCollectionModel.elementConfigurationTopics,
                                                    horizontalCollectionModel.completedPercentage
                                        )

                                    // The topic's word-index JSON lives under the app's data
                                    // directory, in `element_words`, named by `elementWords`. If
                                    // it is absent, the topic counts as not downloaded.
                                    val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words", horizontalCollectionModel.elementWords )
                                    if (file.exists()) {
                                        val loadData = ElementWords.fromJson(file)
                                        // Checking every listed word file touches the disk many
                                        // times, so it runs on IO. The decision is then posted
                                        // back to Main, because it opens dialogs and activities.
                                        GlobalScope.launch(Dispatchers.IO) {
                                            val checkDataExits = checkDataExits(loadData!!)
                                            launch(Dispatchers.Main) {


                                                    if (checkDataExits){
                                                        _topic = topic
                                                        // Ad-removal buyers skip the lock check. Other users
                                                        // get the unlock dialog from
                                                        // `indexPathRowTopicContentLocked` onward. For
                                                        // example, with a threshold of 2, the third topic
                                                        // (position 2) is locked.
                                                        if (  didAdsRemovalPurchased == true)
                                                        {
                                                            openTopic(topic)
                                                            viewModel?.addDataInProcess(mContext , horizontalCollectionModel )
                                                        }else{
                                                            _topic = topic
                                                            if (position >= indexPathRowTopicContentLocked)
                                                            {
                                                                openDialogShowAd()
                                                            }else {
                                                                openTopic(topic)
                                                                viewModel?.addDataInProcess(mContext ,horizontalCollectionModel)
                                                            }
                                                        }

                                                    }else{
                                                        // The index file exists but too few of its word files
                                                        // are present, so the user is offered the download.
                                                        openDownloadDialog(topic)
                                                    }
                                            }

                                        }
                                    }  else {
                                        openDownloadDialog(topic)
                                    }

                                }else{
                                    // The "load more" cell opens the same fragment as the "View
                                    // All" button. It passes `categoryTranslate` when `category`
                                    // is `null`.
                                    openLoadMoreFragment(model)
                                }

                            }
                        })

                        // The "View All" button appears only for rows that can load more topics.
                        // Its label comes from the translator, with an English fallback, followed
                        // by " >".
                        if (model.elementTopicsLoadMore != null){
                        btnMore.visibility = View.VISIBLE
                        var viewAllTranslator = Translator.getTranslator(FileNameTranslator.ViewAll.fileName)
                        if (viewAllTranslator == null) viewAllTranslator = "View All"
                                btnMore.text = viewAllTranslator + " >"

                        btnMore.setOnClickListener {
                            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                                            // Adds the fragment on top of the current content in
                                            // the container, without replacing it. The rows remain
                                            // underneath.
                                            transaction.add(
                                            www.sanju.motiontoast.R.id.container,
                                                LoadMoreCollectionFragment.newInstance(ArrayList(model.topics), model.elementTopicsLoadMore!!,model.category))
                            transaction.commit()
                        }

                    }else{
                        // Hidden in this branch, and made visible again in the other one.
                        // A recycled holder that hid it shows it again when needed.
                        btnMore.visibility = View.GONE
                    }

            }
        }
    }

    /**
     * Appends at the end and notifies only that slot. Call `removeLoadingView` first if a spinner
     * is still at the end.
     */
    fun addData(data: VerticalCollectionModel) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

     /**
      * Holds no bindings, because the spinner needs no data.
      */
     class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
    /**
     * Returns `null` for a loading placeholder.
     */
    fun getItemAtPosition(position: Int): VerticalCollectionModel? {
        return dataList[position]
    }
    /**
     * Styling is applied once per holder, when it is created. It is not repeated on bind, so every
     * row of this adapter shares the same size, font and color.
     */
    inner class ItemViewHolder(val binding: VerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding)
            {
                // Text size in sp is factor times `fontSize` times frame size. For example, a
                // `fontSize` of 50 and a frame of 1000 give 0.0003 × 50 × 1000 = 15 sp for titles,
                // and 0.0002 × 50 × 1000 = 10 sp for small text.
                subcategoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontMedium * fontSize * closeFrameSizeView)
                subcategoryTextTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontMedium * fontSize * closeFrameSizeView)
                tvConfiguration.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSmall * fontSize * closeFrameSizeView)
                btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSmall * fontSize * closeFrameSizeView)
                // `fontStyle` selects an entry of `ModelFont.modes`. Its `raw` resource is loaded
                // as the typeface for all four text views.
                val font = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
                subcategoryText.typeface = font
                subcategoryTextTranslate.typeface = font
                tvConfiguration.typeface = font
                btnMore.typeface = font
                subcategoryText.setTextColor(textColor)
                subcategoryTextTranslate.setTextColor(textColor)
                tvConfiguration.setTextColor(textColor)
                btnMore.setTextColor(textColor)
            }
        }

    }

    /**
     * Removes whatever entry is last, and does nothing on an empty list. It should follow
     * `addLoadingView`, so that the removed entry is the `null` spinner. The index it notifies is
     * the old last position.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }
    /**
     * A `null` entry is rendered by `LoadingViewHolder` through `getItemViewType`.
     */
    fun addLoadingView() {
        dataList.add(null)

        notifyItemInserted(dataList.size - 1)
    }
    /**
     * Requires `model.elementTopicsLoadMore` to be non-null. The click path reaches it only
     * through the `null` marker, which is added just in that case.
     */
    fun openLoadMoreFragment(model: VerticalCollectionModel){
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
        transaction.add(
            www.sanju.motiontoast.R.id.container,
            LoadMoreCollectionFragment.newInstance(ArrayList(model.topics), model.elementTopicsLoadMore!!,model.category ?: model.categoryTranslate))
        transaction.commit()
    }
    /**
     * Shows the download sheet for the topic on the activity's fragment manager, under the tag
     * "Dialog".
     */
    fun openDownloadDialog(_topicModel: HorizontalModel){
        val bottomSheetFragment = DownloadBottomSheetDialogFragment.newInstanceTopic(_topicModel)
        bottomSheetFragment.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }
    /**
     * Passes every topic field as a separate extra. `titleTranslate` is added only when it is
     * non-null, so the receiving activity may find no value for that key.
     */
    fun openTopic(_topicModel: HorizontalModel){
        val intent = Intent(mContext as Activity, TopicVocabularyActivity::class.java)
        intent.putExtra("identification", _topicModel.identification)
        intent.putExtra("image", _topicModel.image)
        intent.putExtra("title", _topicModel.title)
        if (_topicModel.titleTranslate != null )      intent.putExtra("titleTranslate", _topicModel.titleTranslate)
        intent.putExtra("wordCount", _topicModel.wordCount)
        intent.putExtra("elementWords", _topicModel.elementWords)
        intent.putExtra("elementConfigurationTopics", _topicModel.elementConfigurationTopics)
        intent.putExtra("completedPercentage", _topicModel.completedPercentage)
        mContext.startActivity(intent)

    }
    // A topic counts as downloaded once more than five of its word files exist locally, or all of them do
    private fun checkDataExits( elementWords: ElementWords): Boolean {
        // Counts the word files present in the folder chosen by the study mode. Any mode other
        // than the two listed counts nothing, so the result is then `false`.
        var checkData = 0
        for (i in elementWords!!.elementWords.indices) {
            when(AppPreferences.typeOfDataTypeStudy){
                "LEARN_ENGLISH" -> {
                    if (File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json", elementWords!!.elementWords[i].fileName).exists()) checkData += 1
                }
                "LEARN_OTHER_LANGUAGES" ->  {
                    if (File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_languages/json", elementWords!!.elementWords[i].fileName).exists()) checkData += 1
                }
            }
        }
        // More than five files counts as downloaded, and so does a topic whose listed files are all
        // present. With 6 present the result is `true`; 5 of 5 is `true`, and 5 of 8 is `false`.
        if (checkData > 5 || (checkData > 0 && checkData == elementWords.elementWords.size)) {
            return true
        }else{
            return false
        }
    }
    /**
     * Opens the purchase screen as a new activity on top of the current one.
     */
    private fun openFragmentPurchaseFragment() {
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * Each label falls back to an English string when no translation is found. The remote
     * `isAdOnLockScreen` flag decides whether the dialog offers only the purchase option or also a
     * rewarded ad.
     */
    fun openDialogShowAd() {


        var unlockPremiumContent = Translator.getTranslator(FileNameTranslator.UnlockPremiumContent.fileName)
        if (unlockPremiumContent == null ) unlockPremiumContent = "Unlock this lesson"
        var thisAdHelpsUsKeepEducationFree =   Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
        if (thisAdHelpsUsKeepEducationFree == null) thisAdHelpsUsKeepEducationFree = "This Ad Helps Us Keep Education Free"
        var watchNow =  Translator.getTranslator(FileNameTranslator.WatchNow.fileName)
        if ( watchNow == null) watchNow  =  "Watch an ad"
        var unlockAllContent =  Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
        if (unlockAllContent == null)  unlockAllContent = "Unlock all courses"
        // With ads allowed on the lock screen, the dialog offers both paths. Purchase opens
        // `PurchaseActivity`, and watching the ad leads to `initRewardedAd`, which opens `_topic`
        // once the ad is dismissed.
        if(isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(unlockPremiumContent)
                .setMessage(thisAdHelpsUsKeepEducationFree)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme,unlockAllContent,object : MaDialogListener {
                    override fun onClick() {  openFragmentPurchaseFragment() }
                })
                .addButtonWatchAd( R.style.LightAppTheme, watchNow, object : MaDialogListener {
                        override fun onClick() {
                            initRewardedAd()
                        }
                    }).build()
        }else{
            // Without ads on the lock screen, the only way to unlock is the purchase button, and
            // the message line is left `null`.
            MaDialog.Builder(mContext)
                .setTitle(unlockPremiumContent)
                .setMessage(null)
                .setGif(R.drawable.lock)
                .addPurchase(
                    R.style.LightAppTheme, unlockAllContent,
                    object : MaDialogListener {
                        override fun onClick() { openFragmentPurchaseFragment() }
                    }).build()
        }
    }
    /**
     * Initializes Mobile Ads on every call, then requests and shows one rewarded ad. In test mode,
     * the test device IDs from `AdsSetting` are registered first.
     */
    private fun initRewardedAd() {

        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(mContext) { }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(mContext) { }
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // A fresh request on each attempt. Nothing is cached, so every unlock tap loads a new ad.
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(),adRequest, object : RewardedAdLoadCallback() {
                // A load failure shows an error toast with the SDK's error text. The topic stays
                // closed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,"Failed ☹️", adError.toString(),
                        MotionToastStyle.ERROR,
                        80,  5000,
                        ResourcesCompat.getFont( mContext, R.font.helvetica_regular)
                    )
                }
                // The ad is shown as soon as it loads. The reward lambda is empty, so unlocking
                // depends only on the dismiss callback below.
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    val TAG = "TopicVocabularyFragment"
                    Log.d(TAG, "Ad was loaded.")
                    rewardedAd.show(mContext as AppCompatActivity) { rewardItem -> }
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d(TAG, "Ad was clicked.")
                        }
                        // Dismissing the ad opens the topic stored at tap time in `_topic` and
                        // records progress for `_horizontalCollectionModel`.
                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad dismissed fullscreen content.")
                            openTopic(_topic)
                            viewModel?.addDataInProcess(mContext , _horizontalCollectionModel )
                            CONSTANT_VOCABULARY = 1

                        }
                        // A failure to show only logs an error, so the topic is not opened.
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
            })
    }


}
