/*
 * Shows a list of book genre items as sized cards, each with a title, optional authors, a random
 * star rating and a lock icon, and sends each tap to one of three outcomes. A tap opens a bottom
 * sheet to download the book's JSON when the file is missing. It opens a description fragment when
 * the file exists and the item is free or ads are removed, and shows an unlock dialog otherwise.
 * From that dialog the user can go to the purchase screen or watch a rewarded video, whose
 * dismissal opens the same description fragment for the element saved in _element.
 * onCreateViewHolder must run before any ViewHolder is built, because it fills the screen
 * measurements the holder's init block reads.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.dialog_fragments.DownloadBookDataBottomSheetDialogFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookDescriptionFragment
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.LoadMoreBooksGenresModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding as ItemHorizontalBookGenersLoadMoreBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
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
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import java.io.File
import kotlin.properties.Delegates

/**
 * mContext is replaced by the parent's context in onCreateViewHolder, and later code casts it to
 * Activity and AppCompatActivity, so the list has to be hosted in an AppCompatActivity. Each entry
 * of dataList.items is cast to HorizontalModelBooksGenres when bound.
 */
class LoadMoreBooksGenresAdapter(
    var mContext: Context, private val dataList: LoadMoreBooksGenresModel
) : RecyclerView.Adapter<LoadMoreBooksGenresAdapter.ViewHolder>() {
    /**
     * When this is still null at the moment a holder is created, that holder's init block attaches
     * no listener of its own.
     */
    private var clickListener: ClickListener? = null
    private val setImageViewBooksGenres = SetImageViewBooksGenres.sharedInstance
    /**
     * notNull delegates throw IllegalStateException if read before assignment; both are assigned
     * in onCreateViewHolder before the ViewHolder init block reads them.
     */
    private var screenWidth by Delegates.notNull<Int>()
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Multipliers that turn the stored font size and the frame size into an sp value; the holder
     * applies fontMedium to every label.
     */
    private var fontBig: Float = .0004f
    private val fontMedium: Float = .0003f
    private val fontSmall: Float = .0002f
    private val modelFont = ModelFont.modes
    /**
     * These preference values are read once, when the adapter is constructed, and are not
     * reassigned here, so later changes to font, color, ad flags or the lock index appear only in
     * a new adapter.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var isAdOnLockScreen = FirebaseConfigPreferences.isAdOnLockScreen
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    /**
     * Rows at or past this index are locked: with a value of 5, positions 0 to 4 open directly and
     * position 5 onward need an ad or a purchase.
     */
    private var indexPathRowTopicContentLocked =
        FirebaseConfigPreferences.indexPathRowTopicContentLocked

    /// Đây là hàm được viết để truyền giá trị từ nó xuống Adapter
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /// Giống như ViewDidload
    /**
     * onCreateViewHolder được sử dụng để lấy giao diện từ một tài nguyên xml và gán nó vào MyViewHodlder
     *
     * @param parent
     * @param viewType
     * @return */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Taking the parent's context keeps mContext pointing at the hosting activity, which the
        // dialog, fragment and ad code later cast.
        mContext = parent.context
        /// Lấy kích thước màn hình
        this.screenWidth = getScreenWidth(parent.context as Activity)
        this.closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemHorizontalBookGenersLoadMoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /// Đây là số phần từ của recyclerView
    override fun getItemCount(): Int {
        return dataList.items.size
    }

    /**
     * Holds the book whose unlock dialog was opened last, so the rewarded-ad dismissal callback
     * knows which description to open; it is assigned in the click handler just before
     * openDialogShowAd, and reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var _element: HorizontalModelBooksGenres

    /// Đây là hàm thứ 2 để gán giá trị cho recyclerView
    /**
     * onBindViewHolder được sử dụng để gán giá trị cho các phần tử trong MyViewHolder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws ClassCastException if items holds any other type at this position.
        holder.bind(dataList.items[position] as HorizontalModelBooksGenres, position)
    }

    /**
     * Đây là interface được khởi tạo click với 2 params View và position
     * onItemClick(v: View, position: Int)
     * <li> View là view layout con của recyclerView </li>
     * <li> position phần tử được click trong mảng </li>
     */
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }

    /// Đây là ViewHolder để ánh xạ với các thành phần từ binding
    /**
     * @property binding được ánh xạ với item_horizontal_book_geners_load_more qua ViewBinding
     * @constructor
     */
    inner class ViewHolder(val binding: ItemHorizontalBookGenersLoadMoreBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Sizing, font and color run once per holder rather than on every bind, because none of
         * them depend on the row's data.
         */
        init {
            /// Khi khởi tạo class ViewHolder thì xét điều kiện nếu clickListener nó sẽ thực thi tiếp
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }

            /// Setup bestFrameSizeView
            binding.cardViewOuterLoadMore.layoutParams.width = (screenWidth / 3)
            binding.cardViewOuterLoadMore.layoutParams.height = ((screenWidth / 3) * 1.5).toInt()
            // The size in sp is fontSize × 0.0003 × closeFrameSizeView; for example, if fontSize
            // were 20 and closeFrameSizeView 1000, each label would get 6 sp.
            binding.tvTitleBook.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (fontSize * fontMedium * closeFrameSizeView)
            )
            binding.tvRates.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (fontSize * fontMedium * closeFrameSizeView)
            )
            binding.tvAuthors.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (fontSize * fontMedium * closeFrameSizeView)
            )
            binding.tvVotes.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (fontSize * fontMedium * closeFrameSizeView)
            )

            // fontStyle indexes ModelFont.modes, so it must lie within that list's bounds; when
            // getFont returns null the four TextViews are given a null typeface.
            val fontStyleResourceId = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            // Create a typeface from the font resource
            val typeface: Typeface? = fontStyleResourceId
            binding.tvTitleBook.typeface = typeface
            binding.tvAuthors.typeface = typeface
            binding.tvVotes.typeface = typeface
            binding.tvRates.typeface = typeface

            binding.tvTitleBook.setTextColor(textColor)
            binding.tvAuthors.setTextColor(textColor)
            binding.tvVotes.setTextColor(textColor)
            binding.tvRates.setTextColor(textColor)
        }

        /// Đây là hàm override từ đối tượng View.OnClickListener để xét cho ta các thao
        /// tác được click cho các view khác nhau thì thực hiện những lệnh code tương ứng
        /**
         * Hàm được override từ OnClickListener để lắng nghe các sự kiện click vào các item viewHolder
         *
         * @param v là các kiểu view khác nhau
         */
        override fun onClick(v: View?) {
            // layoutPosition is the row's position in the current layout at click time, which can
            // differ from the adapter position while updates are pending.
            if (v != null && v == itemView) {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

        /**
         * position is the bind-time position and is captured by the click lambda below, so the
         * lock check on tap uses the position the row had when it was last bound.
         */
        fun bind(model: HorizontalModelBooksGenres, position: Int) {
            setImageViewBooksGenres.setImageViewBooksGenres(model.icon, binding.ivBooksGenresLoadMore)
            binding.tvTitleBook.text = model.title


            // A null authors value hides the label with GONE, so the layout closes the gap instead
            // of leaving blank space.
            if (model.authors != null) {
                binding.tvAuthors.visibility = View.VISIBLE
                binding.tvAuthors.text = model.authors
            } else {
                binding.tvAuthors.visibility = View.GONE
            }

            // Picks 3, 4 or 5 at random on every bind, so the shown rating and vote count change
            // whenever a row is rebound, such as after scrolling away and back.
            val rate = (3..5).shuffled().last()

            // Recycled holders may still have stars hidden from a previous item
            binding.imgOneRate.visibility = View.VISIBLE
            binding.imgTwoRate.visibility = View.VISIBLE
            binding.imgThreeRate.visibility = View.VISIBLE

            // Stars are removed from the front: rating 5 keeps all, 4 hides imgOneRate, 3 hides
            // imgOneRate and imgTwoRate; vote counts come from ranges that widen as the rating
            // drops, such as 20..1000 for rating 3.
            when(rate) {
                5 -> {
                    val votes = (20..500).shuffled().last()
                    binding.tvVotes.text = "Rated $rate/5($votes votes)"
                }
                4 -> {
                    val votes = (20..700).shuffled().last()
                    binding.imgOneRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated $rate/5($votes votes)"
                }
                3 -> {
                    val votes = (20..1000).shuffled().last()
                    binding.imgOneRate.visibility = View.GONE
                    binding.imgTwoRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated $rate/5($votes votes)"
                }
                2 -> {
                    val votes = (20..100).shuffled().last()
                    binding.imgOneRate.visibility = View.GONE
                    binding.imgTwoRate.visibility = View.GONE
                    binding.imgThreeRate.visibility = View.GONE
                    binding.tvVotes.text = "Rated $rate/5($votes votes)"
                }
            }

            /// Nếu item trong Genres lớn hơn hoặc bằng chỉ số bị khóa thì hiện ảnh ổ khóa lên
            if (!didAdsRemovalPurchased) {
                // INVISIBLE rather than GONE keeps the lock's space reserved on unlocked rows.
                // When ads have been removed this block is skipped and ivLock keeps its current
                // visibility.
                if (position >= indexPathRowTopicContentLocked) {
                    binding.ivLock.visibility = View.VISIBLE
                } else {
                    binding.ivLock.visibility = View.INVISIBLE
                }
            }

            // The tap first plays the pulse animation, then checks for the book's JSON file; only
            // when the file exists does it choose between opening the book and showing the unlock
            // dialog.
            itemView.setOnClickListener {
                it.pulse()
                // getDataDirectory() returns the system data directory, which is joined with the
                // app's package folder and book_data/json; model.json is the file name looked up
                // inside it.
                val path =
                    Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/book_data/json"
                val file = File(path, model.json)
                if (file.exists()) {
                    if (didAdsRemovalPurchased) {
                        openBook(model)
                    } else {
                        // Saved before the dialog opens because the rewarded-ad callback runs
                        // later and has no other reference to the tapped model.
                        _element = model
                        if (position >= indexPathRowTopicContentLocked) {
                            openDialogShowAd()
                        } else {
                            openBook(model)
                        }
                    }
                } else {
                    // A missing file always leads to the download sheet, whatever the lock or
                    // purchase state.
                    openDownloadDialog(model)
                }
            }
        }
    }

    /**
     * The sheet is built with the element so it knows which book to fetch; show needs the
     * activity's fragment manager, hence the cast.
     */
    private fun openDownloadDialog(element: HorizontalModelBooksGenres) {
        val bottomSheet =
            DownloadBookDataBottomSheetDialogFragment.newInstanceTopic(element)
        bottomSheet.show((mContext as AppCompatActivity).supportFragmentManager, "Dialog")
    }

    /**
     * The description fragment is added on top of container_book_load_more rather than replacing
     * its content, and addToBackStack lets the back button remove it and reveal the list again.
     */
    private fun openBook(element: HorizontalModelBooksGenres) {
        val bookDescriptionFragment = BookDescriptionFragment.newInstance(element)
        (mContext as AppCompatActivity).supportFragmentManager
            .beginTransaction()
            .add(R.id.container_book_load_more, bookDescriptionFragment, "BookDescriptionFragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Each text comes from Translator, with an English fallback when no translation is returned.
     */
    private fun openDialogShowAd() {
        val headingText =
            Translator.getTranslator(FileNameTranslator.WatchAVideoToUnlockThisContent.fileName)
                ?: "Unlock this lesson"
        val disclaimerStr =
            Translator.getTranslator(FileNameTranslator.ThisAdHelpsUsKeepEducationFree.fileName)
                ?: "This Ad Helps Us Keep Education Free"
        val watchStr =
            Translator.getTranslator(FileNameTranslator.WatchNow.fileName) ?: "Watch an ad"
        val titleBottom =
            Translator.getTranslator(FileNameTranslator.UnlockAllContent.fileName)
                ?: "Unlock all courses"

        // With isAdOnLockScreen true the dialog offers both a purchase button and a watch-ad
        // button; otherwise it offers purchase only and has no message.
        if (isAdOnLockScreen) { /// Là true
            val maDialog: MaDialog? = MaDialog.Builder(mContext)
                .setTitle(headingText)
                .setMessage(disclaimerStr)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, titleBottom, object : MaDialogListener {
                    // Purchase leads to PurchaseActivity, while the watch-ad button below starts
                    // loading a rewarded video through initRewardedAd.
                    override fun onClick() {
                        this@LoadMoreBooksGenresAdapter.openFragmentPurchaseFragment()
                    }
                })
                .addButtonWatchAd(R.style.LightAppTheme, watchStr, object : MaDialogListener {
                    override fun onClick() {
                        this@LoadMoreBooksGenresAdapter.initRewardedAd()
                    }
                })
                .build()
        } else { /// Là false
            /// setup lại giao diện ko có buttonWatchAd
            val buildPurchaseDialog: MaDialog? = MaDialog.Builder(mContext)
                .setTitle(headingText)
                .setMessage(null)
                .setGif(R.drawable.lock)
                .addPurchase(R.style.LightAppTheme, titleBottom, object : MaDialogListener {
                    override fun onClick() {
                        this@LoadMoreBooksGenresAdapter.openFragmentPurchaseFragment()
                    }
                })
                .build()
        }
    }

    /**
     * The cast throws ClassCastException if mContext is not an Activity.
     */
    private fun openFragmentPurchaseFragment() {
        val intent = Intent(mContext as Activity, PurchaseActivity::class.java)
        mContext.startActivity(intent)
    }

    /// Video Ad
    private fun initRewardedAd() {
        // Both branches initialize MobileAds with mContext; the test branch also registers the
        // device IDs from listTestId, while the other sets a configuration with no options.
        if (AdsSetting.sharedInstance.isTestAds) {
            mContext.let {
                MobileAds.initialize(it) {

                }
            }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else { /// Prod

            mContext.let {
                MobileAds.initialize(it) { }
            }

            val configuration =
                RequestConfiguration.Builder()
                    .build()
            MobileAds.setRequestConfiguration(configuration)

        }

        // Loading is asynchronous and the ad is shown as soon as onAdLoaded fires, so each
        // watch-ad tap starts a new load.
        RewardedAd.load(mContext,
            AdsSetting.sharedInstance.adUnitIdRewarded(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // On a load failure the user sees an error toast for 5000 ms containing the ad
                    // error text, and the book is not opened.
                    MotionToast.createToast(
                        mContext as AppCompatActivity,
                        "Failed ☹\uFE0F",
                        adError.toString(),
                        MotionToastStyle.ERROR,
                        Gravity.BOTTOM,
                        MotionToast.LONG_DURATION,
                        ResourcesCompat.getFont(mContext, R.font.helvetica_regular)
                    )

                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("TopicVocabularyFragment", "Ad was loaded.")
                    // The reward callback is empty; the book opens on dismissal, handled below,
                    // not on the earned reward.
                    rewardedAd.show(mContext as AppCompatActivity) { }

                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            /// Called when a click is recorded for an ad.
                            Log.d("TopicVocabularyFragment", "Ad was clicked.")
                        }

                        // Dismissal opens the description for _element, added over
                        // container_book_load_more with a back stack entry in the same way as
                        // openBook.
                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed(* bỏ qua *).
                            Log.d("TopicVocabularyFragment", "Ad dismissed fullscreen content.")
                            val bookDescriptionFragment =
                                BookDescriptionFragment.newInstance(_element)

                            (mContext as AppCompatActivity).supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.container_book_load_more,
                                    bookDescriptionFragment,
                                    "BookDescriptionFragment"
                                )
                                .addToBackStack(null)
                                .commit()
                        }

                        // A failure to show only logs an error, so the book is not opened in that
                        // case.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            /// Called when ad fails to show.
                            Log.e("TopicVocabularyFragment", "Ad failed to show fullscreen content.")
                        }

                        override fun onAdImpression() {
                            /// Called when an impression is recorded for an ad.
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
