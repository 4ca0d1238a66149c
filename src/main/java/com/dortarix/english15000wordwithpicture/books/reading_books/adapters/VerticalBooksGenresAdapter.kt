/*
 * Shows a vertical list of book genres, each row holding a horizontal list of books, plus an
 * optional loading row at the end. Rows come from dataList, where a null entry stands for the
 * loading spinner, and each genre row builds its own HorizontalBooksGenresAdapter. Tapping a book
 * routes it one of three ways: a download sheet if its JSON file is missing, the description
 * fragment if it is free, or a lock dialog that leads to purchase or a rewarded ad. The tapped
 * locked book is kept in _book so the ad callback can open it after the ad closes.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.VerticalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookshelfLoadMoreFragment
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewProgressLoadingOfModuleReadingBooksBinding as ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.databinding.VerticalItemNestedRecyclerViewBooksGenresBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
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
import www.sanju.motiontoast.R.id.container

/**
 * mContext is cast to FragmentActivity, AppCompatActivity or Activity in several places, so it
 * must be an AppCompatActivity or those casts throw ClassCastException.
 */
class   VerticalBooksGenresAdapter(var mContext: Context,private val dataList: ArrayList<VerticalModelBooksGenres?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned only just before the lock dialog opens and read when the rewarded ad is dismissed;
     * reading it before any locked book was tapped throws because it is lateinit.
     */
    lateinit var _book: HorizontalModelBooksGenres

    /**
     * Language codes are read once at construction and used as keys into each genre's
     * categoryTranslate map.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private var codeLanguageLearn  =  AppPreferences.codeLanguageLearn
    private val textSeeMore  =  Translator.getTranslator(FileNameTranslator.SeeMore.fileName)

    /**
     * Text size in sp is fontSize times one of these factors times closeFrameSizeView. For
     * example, fontSize 100 and frame size 1000 give 40 sp for the title, 30 for the translation
     * and 20 for the button.
     */
    private var fontSize = AppPreferences.fontSize
    private var fontBig  =  0.0004f
    private val fontMedium  =  0.0003f
    private val fontSmall  =  0.0002f

    /**
     * Assigned in onCreateViewHolder before any ItemViewHolder is built, because the holder's init
     * reads it; reading it earlier throws IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private val modelFont = ModelFont.modes
    private var fontStyle  =  AppPreferences.fontStyle
    private var textColor =  AppPreferences.textColor

    /**
     * When false, the lock dialog offers only the purchase option and no ad.
     */
    private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen
    var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    /**
     * Books at this index or above in a row are locked unless ads were removed. With a value of 3,
     * positions 0 to 2 open directly and 3 onward show the lock dialog.
     */
    var indexPathRowTopicContentLocked = FirebaseConfigPreferences.indexPathRowTopicContentLocked


    /**
     * A null entry in dataList maps to VIEW_TYPE_LOADING and any other entry to VIEW_TYPE_ITEM.
     */
    object ConstantBooks {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Appends after any existing entries and redraws the whole list.
     */
    fun addData(data: ArrayList<VerticalModelBooksGenres>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int): VerticalModelBooksGenres? {
        return dataList[position]
    }

    /**
     * Adds a null placeholder at the end, which getItemViewType turns into a spinner row.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes whatever entry is last. After removeAt the size equals the removed index, so a list
     * of 5 drops index 4 and reports removal at 4.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Recomputed on every holder creation from the parent, so later holders use the latest
        // measurement.
        closeFrameSizeView = bestFrameSizeView(parent)

        return if (viewType == ConstantBooks.VIEW_TYPE_ITEM) {
            val rowBinding = VerticalItemNestedRecyclerViewBooksGenresBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            ItemViewHolder(rowBinding)
        } else {
            val rowBinding = ProgressLoadingBinding.inflate(LayoutInflater.from(parent.context),parent,false)

            // BlendModeColorFilter needs API 29; older devices tint the spinner white through the
            // PorterDuff setColorFilter overload with SRC_ATOP.
            if (Build.VERSION.SDK_INT >= 29) {
                rowBinding.progressbar.indeterminateDrawable.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
            } else {
                rowBinding.progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }

            LoadingViewHolder(rowBinding.root)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            ConstantBooks.VIEW_TYPE_LOADING
        } else {
            ConstantBooks.VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows (null entries) need no binding.
        if (dataList[position] != null) {
            // The binding is rebuilt from itemView rather than taken from the holder, so this
            // works on any holder of the item type.
            val binding = VerticalItemNestedRecyclerViewBooksGenresBinding.bind(holder.itemView)
            val genres = dataList[position]!!

            // The title uses the learning language and the subtitle the speaking language; the
            // subtitle is shown and sized only when a translation exists.
            binding.tvTitle.text =  genres.categoryTranslate[codeLanguageLearn]
            if (genres.categoryTranslate[codeLanguageSpeak] !=  null) {
                binding.tvTitleTranslate.visibility = View.VISIBLE
                binding.tvTitleTranslate.text = genres.categoryTranslate[codeLanguageSpeak]
                binding.tvTitleTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView )
            } else {
                binding.tvTitleTranslate.visibility = View.GONE
            }

            // A non-null loadMore both shows the button and, further down, adds a trailing tile to
            // the horizontal list.
            if (genres.loadMore !=  null){
                binding.btnMore.visibility = View.VISIBLE
                if (textSeeMore != null) {
                    binding.btnMore.text = textSeeMore
                }
                binding.btnMore.setOnClickListener {

                    val transaction =
                        (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                    // The fragment is added over the view with id container, and unlike openBook
                    // the transaction is not put on the back stack.
                    transaction.setCustomAnimations(R.anim.slide_in , R.anim.fade_in)

                    transaction.add(
                        container,
                        BookshelfLoadMoreFragment.newInstance(genres.loadMore!!)
                    )
                    transaction.commit()
                }
            }else{
                binding.btnMore.visibility = View.GONE
            }

            val horizontalRv: RecyclerView = binding.horizontalRv
            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // the outer list's nested scrolling.
            horizontalRv.layoutManager = WrapContentLinearLayoutManager(binding.horizontalRv.context, RecyclerView.HORIZONTAL, false)
            horizontalRv.isNestedScrollingEnabled = false

            // The items are copied into a fresh list so the extra null does not touch
            // genres.items. With 5 books and loadMore set, the list has 6 entries and index 5 is
            // the load-more tile.
            val list: ArrayList<HorizontalModelBooksGenres?> = arrayListOf()
            list.addAll(genres.items)
            if (genres.loadMore != null){
                list.add(null)
            }

            val itemAdapter = HorizontalBooksGenresAdapter(genres.bookCount,  list)
            binding.horizontalRv.adapter = itemAdapter

            // position is an index into list, so a null at that index means the trailing load-more
            // tile was tapped.
            itemAdapter.setOnItemClickListener(object : HorizontalBooksGenresAdapter.ClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    v?.pulse()

                    if (list[position] != null) {
                        val format = list[position]!!
                        // A book is readable once its JSON has been downloaded into the app's data directory
                        val filePath = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/book_data/json", format.json)
                        if (filePath.exists()){

                            // Buying ad removal skips the lock check entirely.
                            if (didAdsRemovalPurchased) {
                                openBook(format)
                            }else{
                                // Stored before the dialog so the rewarded-ad dismissal can open
                                // this same book.
                                _book = format
                                if (position  >=  indexPathRowTopicContentLocked){
                                    openDialogShowAd()
                                }else{
                                    openBook(format)
                                }
                            }
                        }else{
                            // No local JSON yet, so the download sheet opens whatever the book's
                            // lock position.
                            openDownloadDialog(format)
                        }
                    }else{
                        // Opens the same load-more fragment as the header button.
                        if (genres.loadMore !=  null) {

                            val transaction =  (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(R.anim.slide_in , R.anim.fade_in)

                            transaction.add(
                                container,
                                BookshelfLoadMoreFragment.newInstance(genres.loadMore!!)
                            )
                            transaction.commit()

                        }
                    }
                }
            })

        }
    }

    /**
     * Shown as a bottom sheet with the tag "Dialog" on the activity's fragment manager.
     */
    fun openDownloadDialog (element:  HorizontalModelBooksGenres){
        val bottomSheet: DialogFragment = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(element)
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        bottomSheet.show(fragmentManager,"Dialog")
    }

    /**
     * Adds the description fragment on top under the tag "findThisFragment" and puts it on the
     * back stack, so Back removes it and reveals the shelf.
     */
    fun openBook(element: HorizontalModelBooksGenres){

        val newFragment: Fragment = BookDescriptionFragment.newInstance(element)
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        fragmentManager.beginTransaction()
            .add(container, newFragment, "findThisFragment")
            .addToBackStack(null).commit()

    }

    /**
     * Styling is set once when the holder is created, not on each bind, so preference changes only
     * reach newly created holders.
     */
    inner class ItemViewHolder(val binding: VerticalItemNestedRecyclerViewBooksGenresBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {

            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
            binding.tvTitleTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

            // fontStyle indexes the ModelFont list, so a stored style outside that list's range
            // throws.
            val theme = modelFont[fontStyle].raw

            val font = ResourcesCompat.getFont(mContext, theme)

            binding.tvTitle.typeface = font
            binding.btnMore.typeface = font
            binding.tvTitleTranslate.typeface = font

            binding.tvTitle.setTextColor(textColor)
            binding.btnMore.setTextColor(textColor)
            binding.tvTitleTranslate.setTextColor(textColor)

        }

        override fun onClick(v: View) {
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    /**
     * Each label falls back to a fixed English string when Translator returns null.
     */
    fun openDialogShowAd(){

        val lockContentStr: String = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName) ?: "Unlock this lesson"
        val disclaimerStr: String = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName) ?: "This Ad Helps Us Keep Education Free"
        val watchStr: String = Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val unlockStr: String = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses"

        // With ads allowed on the lock screen, the dialog carries the disclaimer and both purchase
        // and watch-ad buttons; otherwise it has no message and only the purchase button.
        if (isAdOnLockScreen) {
            MaDialog.Builder(mContext)
                .setTitle(lockContentStr)
                .setMessage(disclaimerStr)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, unlockStr, object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                })
                .addButtonWatchAd(R.style.LightAppTheme, watchStr, object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                })
                .build()
        } else {
            MaDialog.Builder(mContext)
                .setTitle(lockContentStr)
                .setMessage(null)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, unlockStr, object : MaDialogListener {
                    override fun onClick() {
                        openFragmentPurchaseFragment()
                    }
                })
                .build()
        }
    }

    private fun openFragmentPurchaseFragment() {
        // Starts PurchaseActivity as a separate activity rather than a fragment in this container.
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * Runs on every watch-ad tap: it initializes MobileAds and sets the request configuration,
     * registering the test device ids only when test ads are on, then loads one rewarded ad.
     */
    private fun initRewardedAd() {
        if (AdsSetting.sharedInstance.isTestAds){
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        }else{
            MobileAds.initialize(mContext) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // The load callbacks arrive later. A failure shows an error toast with the ad error text,
        // and success shows the ad right away.
        RewardedAd.load(
            mContext, AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹️",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )
                }
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    val TAG = "TopicVocabularyFragment"
                    Log.d(TAG, "Ad was loaded.")
                    // The reward listener passed to show is empty, so opening the book depends on
                    // the dismissal callback below, not on the reward.
                    rewardedAd.show(
                        mContext as AppCompatActivity
                    ) {
                    }
                    // The callback only logs, except on dismissal.
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d(TAG, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad dismissed fullscreen content.")
                            // Opens the book last stored in _book by a locked tap.
                            openBook(_book)
                        }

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
