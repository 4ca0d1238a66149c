/*
 * Shows a vertical list of book categories, where each entry has a title, an optional translated
 * title, a "See More" button and a nested horizontal list of books; a null entry is shown as a
 * white progress spinner instead. A tap on a book goes to handleHorizontalItemClick. It opens a
 * download sheet when the book's JSON file is missing. It opens the book directly when ad removal
 * was bought or the position is below the remote-config lock index. Otherwise it shows a dialog
 * that offers a purchase or a rewarded ad, and the ad's dismissal opens the book saved in _book.
 * The context and frame size are captured in onCreateViewHolder, so binding and every click path
 * need a view holder to have been created first, while addData, addLoadingView and
 * removeLoadingView grow and shrink the list at its end for paging.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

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
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.VerticalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewProgressLoadingOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewVerticalOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookshelfLoadMoreFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.dialog.madialog.MaDialogListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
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
 * The list is kept by reference and changed in place by addData, addLoadingView and
 * removeLoadingView, so the caller's list sees the same changes. A null entry stands for the
 * loading row.
 */
class VerticalAdapter(private var dataList: MutableList<VerticalModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned from the parent's context in every onCreateViewHolder. Later code casts it to
     * Activity, FragmentActivity and AppCompatActivity, so those casts only succeed when the list
     * lives in an AppCompatActivity.
     */
    private lateinit var mContext: Context
    /**
     * The notNull delegate throws IllegalStateException if this is read before the first
     * onCreateViewHolder sets it.
     */
    private var screenWidth by Delegates.notNull<Int>()
    /**
     * Frame size from bestFrameSizeView, set in onCreateViewHolder and used by applyFontAndSize to
     * scale every text size.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    // font
    private var fontSize: Float = AppPreferences.fontSize
    /**
     * Text size in sp is fontSize times this factor times closeFrameSizeView. For example, with
     * fontSize 100 and a frame of 1000, the title gets 0.3/1000 × 100 × 1000 = 30 sp, the
     * translation 25 sp and the button 20 sp.
     */
    private val fontBig = 0.3f / 1000
    private val fontMedium = 0.25f / 1000
    private val fontSmall = 0.2f / 1000
    /**
     * Like fontSize and textColor, this is read once when the adapter is built, so a preference
     * change only shows up in a new adapter. It indexes modelFont, and an index outside that list
     * throws in applyTypeface.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var textColor: Int = AppPreferences.textColor

    // ad
    private var isAdOnLockScreen: Boolean = FirebaseRemoteConfigManager.isAdOnLockScreen()
    /**
     * Read once at construction, so a purchase made while this adapter exists does not unlock
     * books until the adapter is recreated.
     */
    private var didAdsRemovalPurchased: Boolean = AdsPreferences.isAdsRemoved()
    /**
     * Positions inside a category's horizontal list that are at or above this index are locked.
     * With a value of 3, positions 0, 1 and 2 open directly and position 3 and above need an ad or
     * a purchase.
     */
    private var indexPathRowTopicContentLocked: Int =
        FirebaseRemoteConfigManager.getIndexPathRowTopicContentLocked()
    /**
     * Set only on the locked path, just before the ad dialog opens, and read later by the
     * ad-dismissed callback. Reading it before any locked tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _book: HorizontalModel

    // language
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    /**
     * Both codes are used as keys into categoryTranslate: the learn code gives the main title and
     * the speak code gives the optional translation.
     */
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    /**
     * May be null, in which case setupMoreButton falls back to the literal "See More".
     */
    private val textSeeMore: String? = Translator.getTranslator(FileNameTranslator.SeeMore.fileName)

    // font list
    private val modelFont = ModelFont.modes

    /**
     * The two values getItemViewType returns, which onCreateViewHolder uses to choose the layout.
     */
    object Constant {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    inner class ItemViewHolder(val binding: ItemViewVerticalOfModuleReadingBooksBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds no binding because the loading row is never rebound; its spinner is tinted once at
     * creation.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        /**
         * Only a null entry, as added by addLoadingView, gives the loading type.
         */
        return if (dataList[position] == null) Constant.VIEW_TYPE_LOADING else Constant.VIEW_TYPE_ITEM
    }

    /**
     * Runs for both view types, so context and sizes are refreshed whenever any holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        screenWidth = getScreenWidth(mContext as Activity)
        closeFrameSizeView = bestFrameSizeView(parent)

        return if (viewType == Constant.VIEW_TYPE_ITEM) {
            val binding =
                ItemViewVerticalOfModuleReadingBooksBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ItemViewHolder(binding)
        } else {
            val binding =
                ItemViewProgressLoadingOfModuleReadingBooksBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            // The spinner is tinted here because onBindViewHolder skips loading rows.
            setProgressBarColor(binding.progressbar)
            LoadingViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, and the null check also makes the cast and the !!
        // below hold, since a non-null entry always gets an ItemViewHolder.
        if (dataList[position] != null) {
            val viewHolder = holder as ItemViewHolder
            val binding = viewHolder.binding
            val item = dataList[position]!!

            // Category title
            binding.tvTitle.text = item.categoryTranslate[codeLanguageLearn]

            // Category title translate
            if (item.categoryTranslate[codeLanguageSpeak] != null) {
                // Visibility is set in both branches because holders are recycled, and a row that
                // hid its translation could otherwise be reused by one that has it.
                binding.tvTitleTranslate.visibility = View.VISIBLE
                binding.tvTitleTranslate.text = item.categoryTranslate[codeLanguageSpeak]
            } else {
                binding.tvTitleTranslate.visibility = View.GONE
            }

            // Setup the "See More" button for the current category
            setupMoreButton(binding, item)

            // Initialize the nested horizontal RecyclerView for items
            setupHorizontalRecyclerView(binding, item)

            // font
            applyFontAndSize(binding)
            applyTypeface(binding)
            applyTextColor(binding)
        }
    }

    // font
    private fun applyFontAndSize(binding: ItemViewVerticalOfModuleReadingBooksBinding) {
        binding.apply {
            // The three views get big, medium and small sizes from the same fontSize and frame, so
            // their ratio stays at 30:25:20.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig) * closeFrameSizeView)
            tvTitleTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView)
            btnMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * fontSmall) * closeFrameSizeView)
        }
    }

    // font
    private fun applyTypeface(binding: ItemViewVerticalOfModuleReadingBooksBinding) {
        binding.apply {
            // The same font resource is looked up three times, once for each view, on every bind.
            tvTitle.setTypeface(ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw))
            tvTitleTranslate.setTypeface(ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw))
            btnMore.setTypeface(ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw))
        }
    }

    // font
    private fun applyTextColor(binding: ItemViewVerticalOfModuleReadingBooksBinding) {
        // A single stored colour is used for the title, the translation and the button alike.
        binding.tvTitle.setTextColor(textColor)
        binding.tvTitleTranslate.setTextColor(textColor)
        binding.btnMore.setTextColor(textColor)
    }

    // Tints the loading spinner
    private fun setProgressBarColor(progressBar: ProgressBar) {
        // BlendModeColorFilter exists only from API 29. Older versions fall back to the PorterDuff
        // source-atop filter.
        if (Build.VERSION.SDK_INT >= 29) {
            progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Set up the nested horizontal RecyclerView inside each category.
     * Also handles item click listeners.
     */
    private fun setupHorizontalRecyclerView(
        binding: ItemViewVerticalOfModuleReadingBooksBinding,
        item: VerticalModel
    ) {
        // Create a temporary list that includes category items and an optional null (for "See More")
        val model = ArrayList<HorizontalModel?>().apply {
            // Click positions from the horizontal adapter index into this list, so its order must
            // match the order the horizontal adapter displays.
            addAll(item.items)
            // The trailing null is the "See More" card, and the click handler tells it apart from
            // a book only by this null.
            if (item.loadMore != null) add(null)  // placeholder to show "See More" item
        }

        // Set up layout and adapter for horizontal RecyclerView
        binding.horizontalRv.layoutManager = WrapContentLinearLayoutManager(
            binding.horizontalRv.context, RecyclerView.HORIZONTAL, false
        )
        // Turns off nested scrolling so the horizontal list does not take part in the outer
        // vertical list's nested scrolling.
        binding.horizontalRv.isNestedScrollingEnabled = false

        // A new adapter and listener are made on every bind, so a recycled row never keeps the
        // previous category's books or clicks.
        val horizontalAdapter = HorizontalAdapter(item.bookCount, model)
        binding.horizontalRv.adapter = horizontalAdapter

        // Handle item click
        horizontalAdapter.setOnItemClickListener(object : HorizontalAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                v.pulse()

                // A null here means the "See More" card was tapped; any other value is a book at
                // that horizontal position.
                when (val selectedItem = model[position]) {
                    null -> {
                        // Special card (See More value)
                        item.loadMore?.let {
                            // The "See More" card adds the load-more screen into R.id.container
                            // with no animation and no back stack entry, whereas btnMore adds it
                            // into R.id.container_book_shelf_fragment with slide and fade
                            // animations.
                            val fm: FragmentManager = (mContext as FragmentActivity).supportFragmentManager
                            fm.beginTransaction()
                                .add(R.id.container, BookshelfLoadMoreFragment.newInstance(it))
                                .commit()
                        }
                    }

                    else -> {
                        // The horizontal position is passed on because handleHorizontalItemClick
                        // compares it with the lock index.
                        handleHorizontalItemClick(selectedItem, position)
                    }
                }
            }
        })
    }

    /**
     * Shows or hides the "See More" button for the category.
     */
    private fun setupMoreButton(
        binding: ItemViewVerticalOfModuleReadingBooksBinding,
        item: VerticalModel,
    ) {
        if (item.loadMore != null) {
            binding.btnMore.visibility = View.VISIBLE
            // Uses the translated label when one exists.
            binding.btnMore.text = textSeeMore ?: "See More"
            binding.btnMore.setOnClickListener {
                val activity = mContext as FragmentActivity
                // loadMore was non-null when the listener was set; it is read again here when the
                // button is tapped.
                val fragment = BookshelfLoadMoreFragment.newInstance(item.loadMore!!)
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_in)
                    .add(R.id.container_book_shelf_fragment, fragment)
                    .commit()
            }
        } else {
            binding.btnMore.visibility = View.GONE
        }
    }

    /**
     * Opens book or dialog depending on lock/download status.
     */
    fun handleHorizontalItemClick(element: HorizontalModel, position: Int) {

        // The book counts as downloaded only when a file named element.json exists in this fixed
        // folder under the system data directory.
        val bookFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_e_book/json",
            element.json
        )

        //if book file not exist
        if (!bookFile.exists()) {
            // A missing file always leads to the download sheet first, before any purchase or lock
            // check.
            openDownloadDialog(element)
        } else {
            //if did ads removal purchased
            if (didAdsRemovalPurchased) openBook(element)
            else {
                // Saved before the dialog so the rewarded-ad callback, which gets no book
                // argument, can open it after the ad closes.
                _book = element
                //if this card is locked
                if (position >= indexPathRowTopicContentLocked) {
                    openDialogShowAd()
                } else {
                    openBook(element)
                }
            }
        }
    }

    /**
     * Show dialog to purchase or watch ads.
     */
    private fun openDialogShowAd() {
        // The dialog has a purchase button and a watch-ad button. When isAdOnLockScreen is true,
        // the apply block adds another purchase entry with the same label and the same action.
        MaDialog.Builder(mContext)
            .setTitle(
                Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
                    ?: "Unlock this lesson"
            )
            .setMessage(
                Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
                    ?: "This Ad Helps Us Keep Education Free"
            )
            .setGif(R.drawable.lock)
            .addPurchase(
                R.style.shared_LightAppTheme,
                Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName) ?: "Unlock all courses",
                object : MaDialogListener {
                    override fun onClick() {
                        navigateToPurchaseActivity()
                    }
                }
            )
            .addButtonWatchAd(
                R.style.shared_LightAppTheme,
                Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad",
                object : MaDialogListener {
                    override fun onClick() {
                        initRewardedAd()
                    }
                }
            )
            .apply {
                if (isAdOnLockScreen) {
                    addPurchase(
                        R.style.shared_LightAppTheme,
                        Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
                            ?: "Unlock all courses",
                        object : MaDialogListener {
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
     * Opens a dialog to download the book content before reading.
     */
    private fun openDownloadDialog(element: HorizontalModel) {
        // Shown as a bottom sheet with the tag "Dialog", using the activity's fragment manager.
        val dialog = DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(element)
        val fm: FragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        dialog.show(fm, "Dialog")
    }

    /**
     * Opens the book description fragment.
     */
    fun openBook(element: HorizontalModel) {
        // The fragment is added on top of the shelf rather than replacing it, and it goes on the
        // back stack so Back removes it.
        val fragment = BookDescriptionFragment.newInstance(element)
        (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(R.id.container_book_shelf_fragment, fragment, "findThisFragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Navigate to purchase activity to remove ads or unlock all content.
     */
    private fun navigateToPurchaseActivity() {
        // The target is named by package and class strings, so this module needs no compile-time
        // link to the purchase screen.
        try {
            val intent = Intent().apply {
                setClassName(
                    "com.dortarix.english15000wordwithpicture",
                    "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
                )
            }
            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("VerticalAdapter", "Purchase activity class not found: ${e.message}")
            Toast.makeText(mContext, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /* settings for ads */
    /**
     * Initialize and load a rewarded ad.
     */
    private fun initRewardedAd() {
        //create request configuration
        if (AdsSetting.sharedInstance.isTestAds) {
            // Both branches initialize MobileAds before the load. The test branch also limits
            // requests to the configured test device IDs.
            MobileAds.initialize(mContext) {}
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {
            MobileAds.initialize(mContext) {}
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        // The ad is loaded only when the user taps the watch button, so nothing is preloaded and
        // every tap triggers a new load.
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            adRequest,
            object : RewardedAdLoadCallback() {
                // A load failure only shows an error toast with the ad error text, and the locked
                // book stays closed.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed \u2639\ufe0f",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        MotionToast.GRAVITY_BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, R.font.shared_arial)
                    )
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The reward listener is empty. The book opens when the ad is dismissed, not
                    // when a reward is granted.
                    ad.show(mContext as AppCompatActivity) { }
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                            // Opens the book saved in handleHorizontalItemClick just before the ad
                            // dialog was shown.
                            openBook(_book)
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

    override fun getItemCount(): Int = dataList.size

    /**
     * A null argument is ignored, so this method never adds a loading row; only addLoadingView
     * does that.
     */
    fun addData(data: VerticalModel?) {
        data?.let {
            dataList.add(it)
            notifyItemInserted(dataList.size - 1)
        }
    }

    /**
     * The appended null becomes a loading row through getItemViewType.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * The last entry is removed whatever it is, so this relies on the loading row added by
     * addLoadingView still being last.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            // After removeAt the size equals the removed index. For example, with a size of 5,
            // entry 4 is removed and notifyItemRemoved(4) is called.
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Returns null for a loading row and throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    fun getItemAtPosition(position: Int): VerticalModel? {
        return dataList[position]
    }
}
