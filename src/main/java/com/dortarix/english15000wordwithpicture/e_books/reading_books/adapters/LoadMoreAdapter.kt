/*
 * Shows books from a LoadMoreBooksGenresModel as fixed-size cards in a RecyclerView and sends a
 * tap on a card to reading, downloading or unlocking. onCreateViewHolder stores the context,
 * screen width and frame size that the holder's init and the styling helpers read, so it runs
 * before any holder exists. On tap, bind checks whether the book's JSON file is on disk. If it is
 * not, a download bottom sheet opens; if it is, rows at or past the remote-config lock index need
 * an ad or a purchase unless ads were removed. The tapped model is kept in _element so the
 * rewarded ad's dismissal callback can open that same book, and each book screen is added as a
 * fragment to container_book_load_more on the hosting AppCompatActivity.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.annotation.SuppressLint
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
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.LoadMoreBooksGenresModel
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import java.io.File
import kotlin.properties.Delegates

/**
 * The model is read only through its items list, both for the item count and for each row's
 * HorizontalModel.
 */
class LoadMoreAdapter(private var dataList: LoadMoreBooksGenresModel) :
    RecyclerView.Adapter<LoadMoreAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent's context and later cast to Activity and
     * AppCompatActivity, so the adapter must be hosted by an AppCompatActivity.
     */
    private lateinit var mContext: Context
    private val setImageViewBooksGenres: SetImageViewBooksGenres = SetImageViewBooksGenres.sharedInstance
    /**
     * These notNull delegates throw if read before onCreateViewHolder assigns them; the holder's
     * init reads screenWidth and applyFontAndSize reads closeFrameSizeView.
     */
    private var screenWidth by Delegates.notNull<Int>()
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Scale factors multiplied by the stored font size and the frame size in applyFontAndSize; the
     * title uses the big one, authors and rates the medium one, votes the small one.
     */
    private var fontBig: Float = 0.0002f
    private val fontMedium: Float = 0.00015f
    private val fontSmall: Float = 0.00010f
    private val modelFont : List<ModelFont> = ModelFont.modes
    /**
     * Preference and remote-config values are read once when the adapter is constructed, so later
     * changes take effect only in a new adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var isAdOnLockScreen = FirebaseRemoteConfigManager.isAdOnLockScreen()
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemoved()
    /**
     * Zero-based row index from which rows count as locked; with 5, rows 0 to 4 open freely and
     * row 5 onward is locked.
     */
    private var indexPathRowTopicContentLocked: Int = FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    /**
     * Model of the last locked row whose tap opened the ad dialog; the click handler sets it
     * before openDialogShowAd runs, and the rewarded ad's dismiss callback reads it.
     */
    private lateinit var _element : HorizontalModel

// 1. khai báo interface

    interface ClickListener{
        /**
         * Receives the tapped item view and its layout position.
         */
        fun onItemClick(v: View, position: Int)
    }

// 2. khai báo property của ClickListener

    private var clickListener: ClickListener? = null

// 4. làm mới trong ViewHolder

    inner class ViewHolder(
        val binding: ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener{
        /**
         * The holder becomes its own click handler only if a listener was set before this holder
         * was created. The card is a third of the screen wide and 1.5 times that tall: with
         * screenWidth 1080, it is 360 by 540 px.
         */
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }
            binding.cardViewOuterLoadMore.layoutParams.width = screenWidth/3
            binding.cardViewOuterLoadMore.layoutParams.height = ((screenWidth/3)*1.5).toInt()
        }

        /**
         * Fills one card and installs its tap handler; position comes from onBindViewHolder and is
         * compared with the lock index both for the lock icon and on tap.
         */
        @SuppressLint("SetTextI18n")
        fun bind(model: HorizontalModel, position: Int){
            setImageViewBooksGenres.setImageViewBooksGenres(model.icon, binding.ivBooksGenresLoadMore)
            binding.tvTitleBook.text = model.title
            // The else branch hides the authors view, so a recycled card never keeps a previous
            // book's authors.
            model.authors?.let {
                binding.tvAuthors.text = it
                binding.tvAuthors.visibility = View.VISIBLE
            } ?: run {
                binding.tvAuthors.visibility = View.GONE
            }
            // All three stars are reset to visible first because the holder may be recycled from a
            // row that hid some; the chosen rating then hides stars.
            binding.imgOneRate.visibility = View.VISIBLE
            binding.imgTwoRate.visibility = View.VISIBLE
            binding.imgThreeRate.visibility = View.VISIBLE
            // Picks 3, 4 or 5 at random on every bind, so the shown rating and vote count change
            // each time the row is rebound; for example 4 hides the first star and shows "Rated
            // 4/5" with a count from 20 to 700.
            when ((3..5).shuffled().last()){
                2 -> {
                    binding.imgOneRate.visibility = View.GONE
                    binding.imgTwoRate.visibility = View.GONE
                    binding.imgThreeRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated 2/5 (${(20..100).shuffled().last()} votes)"
                }
                3 -> {
                    binding.imgOneRate.visibility = View.GONE
                    binding.imgTwoRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated 3/5 (${(20..1000).shuffled().last()} votes)"
                }
                4 -> {
                    binding.imgOneRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated 4/5 (${(20..700).shuffled().last()} votes)"
                }
                5 -> {
                    binding.tvVotes.text = "Rated 5/5 (${(20..500).shuffled().last()} votes)"
                }
            }

            // INVISIBLE rather than GONE keeps the icon's space in the layout, so locked and open
            // cards line up the same.
            binding.ivLock.visibility = if (!didAdsRemovalPurchased && position >= indexPathRowTopicContentLocked) View.VISIBLE else View.INVISIBLE

            // Replaces the item view's click listener on every bind, capturing this row's model
            // and position.
            itemView.setOnClickListener { view ->
                pulse(view)
                // The path is the app's data folder under Environment.getDataDirectory() plus the
                // model's json name; whether this file exists decides between opening and
                // downloading.
                val file = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_e_book/json",
                    model.json
                )

                if (file.exists()){
                    if (didAdsRemovalPurchased){
                        openBook(model)
                    }else{
                        // Saved before the dialog so the ad callback later knows which book to
                        // open.
                        _element = model

                        if (position >= indexPathRowTopicContentLocked){
                            openDialogShowAd()
                        }else{
                            openBook(model)
                        }
                    }
                }else{
                    openDownloadDialog(model)
                }
            }

            // Styling runs last, using the font, size and color values read when the adapter was
            // constructed.
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }

        /**
         * Forwards taps on the item view itself to the registered listener, passing
         * layoutPosition.
         */
        override fun onClick(v: View?) {

            if (v != null && v == itemView){
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

    }

    /**
     * Looks up the row model by position and hands both to the holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList.items[position]
        holder.bind(model, position)

    }

    // Tạo phiên bản ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // These must be assigned before the ViewHolder is constructed below, because its init
        // reads screenWidth; each new holder overwrites them.
        mContext = parent.context
        screenWidth = (mContext as Activity).getScreenWidth()
        closeFrameSizeView = parent.bestFrameSizeView()

        val inflater = LayoutInflater.from(parent.context)

        return ViewHolder(ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding.inflate(inflater,parent, false))
    }

    /**
     * Applies the one stored text color to all four text views.
     */
    private fun applyTextColor(binding: ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding) {
        binding.tvTitleBook.setTextColor(textColor)
        binding.tvAuthors.setTextColor(textColor)
        binding.tvRates.setTextColor(textColor)
        binding.tvVotes.setTextColor(textColor)

    }

    /**
     * Size in sp is fontSize × factor × closeFrameSizeView; if fontSize were 20 and
     * closeFrameSizeView 1000, the title gets 20 × 0.0002 × 1000 = 4 sp and the votes 2 sp.
     */
    private fun applyFontAndSize(binding: ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding) {
        binding.tvTitleBook.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvAuthors.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvRates.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvVotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * closeFrameSizeView)
    }
    private fun applyTypeface(binding: ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding) {
        // fontStyle indexes ModelFont.modes, so it must lie within that list or this throws
        // IndexOutOfBoundsException; all four views get the same font.
        binding.tvTitleBook.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvAuthors.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvRates.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvVotes.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * Initializes MobileAds on every call, registering the configured test device IDs when test
     * ads are on, then loads one rewarded ad and shows it as soon as it loads.
     */
    private fun initRewardedAd() {
        val TAG = "TopicVocabularyFragment"

        val isTestAds = AdsSetting.sharedInstance.isTestAds

        if (isTestAds){
            MobileAds.initialize(mContext) { }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }else{
            MobileAds.initialize(mContext) { }
            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        RewardedAd.load(mContext, AdsSetting.sharedInstance.adUnitIdRewarded(), AdRequest.Builder().build(), object :
            RewardedAdLoadCallback() {
            // On load failure an error toast shows the ad error text and the book stays closed.
            override fun onAdFailedToLoad(adError: LoadAdError) {

                // Handle the error.
                MotionToast.createToast(
                    mContext as AppCompatActivity,
                    "Failed ☹️",
                    adError.toString(),
                    MotionToastStyle.ERROR,
                    MotionToast.GRAVITY_BOTTOM,
                    MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(
                        mContext,
                        R.font.helvetica_regular
                    )
                );

            }
            override fun onAdLoaded(ad: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                // The reward callback given to show is empty; the book opens in
                // onAdDismissedFullScreenContent instead, that is whenever the ad is dismissed.
                ad.show((mContext as AppCompatActivity)) {
                    }
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        Log.d(TAG, "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad dismissed fullscreen content.")
                        // Reads the book saved by the click handler and adds it with the same
                        // transaction steps as openBook.
                        val modelReading = _element
                        val bookDescriptionFragment = BookDescriptionFragment.newInstance(modelReading)

                        val transaction = (mContext as AppCompatActivity).getSupportFragmentManager()
                            .beginTransaction()
                        transaction.add(R.id.container_book_load_more, bookDescriptionFragment, "BookDescriptionFragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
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
                })
            }
        })
    }
    /**
     * Starts the purchase screen from its package and class names given as strings, not from a
     * class reference.
     */
    private fun navigateToPurchaseActivity() {
        try {
            // Use the specific package name and class name
            val intent = Intent()
            intent.setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
            )

            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            // Handle the case where the class is not found
            Log.e("LoadMoreAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds the description fragment over the current content of container_book_load_more and puts
     * the transaction on the back stack, so Back removes it.
     */
    private fun openBook(element: HorizontalModel) {
        val fragment = BookDescriptionFragment.newInstance(element)

        (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(R.id.container_book_load_more, fragment, "BookDescriptionFragment")
            .addToBackStack(null)
            .commit()
    }
    private fun openDialogShowAd(){
        // Each label falls back to fixed English text when the translator returns null.
        val unlockThisLesson = Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)?:"Unlock this lesson"
        val thisAdHelpsUs = Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)?:"This Ad Helps Us Keep Education Free"
        val watchNow = Translator.getTranslator(FileNameTranslator.WatchNow.fileName)?:"Watch an ad"
        val unlockAllContent = Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)?:"Unlock all courses"

            // When ads on the lock screen are enabled the dialog offers both purchase and watching
            // an ad; otherwise it offers only purchase, so a locked row can then be opened only
            // after ads are removed.
            if (isAdOnLockScreen){
                MaDialog.Builder(mContext)
                    .setTitle(unlockThisLesson)
                    .setMessage(thisAdHelpsUs)
                    .setGif(R.drawable.lock)
                    .addPurchase(R.style.shared_LightAppTheme, unlockAllContent, object : MaDialogListener {
                        override fun onClick() {
                            navigateToPurchaseActivity()
                        }
                    })
                    .addButtonWatchAd(R.style.shared_LightAppTheme, watchNow, object : MaDialogListener {
                        override fun onClick() {
                            initRewardedAd()
                        }
                    }).build()
            }else{
                MaDialog.Builder(mContext)
                    .setTitle(unlockThisLesson)
                    .setGif(R.drawable.lock)
                    .addPurchase(R.style.shared_LightAppTheme, unlockAllContent, object : MaDialogListener {
                        override fun onClick() {
                            navigateToPurchaseActivity()
                        }})
                    .build()
            }

        }
    private fun openDownloadDialog(element: HorizontalModel) {
        // Shown on the activity's supportFragmentManager with the tag "Dialog".
        val fragment = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(element)
        fragment.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }
    // Đọc kích thước
    override fun getItemCount(): Int {
        // The item count follows the size of the model's items list at the time RecyclerView asks
        // for it.
        return dataList.items.size
    }

    /**
     * Must be called before holders are created for their init to attach the holder's own click
     * handling.
     */
    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener

    }

}
