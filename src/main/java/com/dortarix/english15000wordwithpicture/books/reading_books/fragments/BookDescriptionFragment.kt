/*
 * Shows a book's cover, authors, title, description and difficulty level, with buttons to bookmark
 * it, close the screen or open the reader. The genre entry passed to newInstance names a JSON file
 * that is parsed off the main thread. Text, click handlers and the reader all depend on the
 * resulting Book. Text size, font, colour and background come from saved preferences. The host
 * activity must implement BottomNavigationViewListener: the bottom bar is hidden while this screen
 * is started and shown again when it closes, and an interstitial ad is loaded and shown on open
 * unless ads were removed.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.Book
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.Item
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.CollectionBookDataModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookDescriptionOfModuleReadingBooksBinding as FragmentBookDescriptionBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewBooksGenres
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class BookDescriptionFragment : Fragment() {
    /**
     * Built in setUpObservation from the genre entry's fields, and passed to the view model for
     * both the favourite and the recently-read lists.
     */
    private lateinit var mItem: Item
    private lateinit var mBinding: FragmentBookDescriptionBinding
    private lateinit var mBook: Book
    private lateinit var mBottomNavigationViewListener: BottomNavigationViewListener
    private lateinit var mCollectionBookDataModel: CollectionBookDataModel
    private lateinit var mHorizontalModelBooksGenres: HorizontalModelBooksGenres
    /**
     * Bookmark state: read from the view model on setup, then flipped on every star tap so the
     * icon can be chosen without asking the view model again.
     */
    private var mIsSaved by Delegates.notNull<Boolean>()
    private var mScreenWidth by Delegates.notNull<Int>()
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle!!
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor!!
    /**
     * Multipliers that turn the saved font size and the screen-based frame size into sp. Big is
     * used for authors and the final title, medium for the rest.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    private val mImageBackground = AppPreferences.imageBackground
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    companion object {
        // Sets the genre entry directly on the instance rather than through arguments, so initData
        // and setUpObservation depend on this factory being used; a fragment the system recreates
        // without it closes in onViewCreated.
        fun newInstance(itemBook: HorizontalModelBooksGenres): BookDescriptionFragment {
            val fragment = BookDescriptionFragment()
            fragment.mHorizontalModelBooksGenres = itemBook
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException if the host cannot hide and show the bottom
        // navigation, since onStart, onDestroy and the close button all call it.
        mBottomNavigationViewListener = if(context is BottomNavigationViewListener){context}
        else{throw RuntimeException("$context must implement FragmentEvent")}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBookDescriptionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBottomNavigationViewListener.showBottomNav()
    }
    override fun onStart() {
        super.onStart()
        mBottomNavigationViewListener.hideBottomNav()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the system recreates has no genre entry and is removed, as the close button does.
        if (!::mHorizontalModelBooksGenres.isInitialized) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            return
        }

        // With no saved wallpaper the root gets the plain background colour instead of an image.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        }?: run {
            mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroundColor))
        }
        mScreenWidth = getScreenWidth(requireActivity())
        // initData only starts background work. setUpObservation runs right after on the main
        // thread, so mItem and the view model exist before the posted setupTextView and
        // setupAction use them.
        initData()
        setupFont()
        setUpObservation()
        if(!mIsAdsRemove) {
            initInterstitialAds()
        }
    }
    /**
     * Example: a saved size of 40 and a frame size of 1000 give 40 × 0.0005 × 1000 = 20 sp for big
     * text and 40 × 0.0004 × 1000 = 16 sp for medium.
     */
    private fun setupFont() {
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        mBinding.tvAuthors.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvTitleLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvDifficultyLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)

        // mFontStyle is an index into the font mode list, and its raw resource id is loaded as the
        // typeface. tvTitleLevel keeps its layout font and colour and only gets the size.
        val raw = mModelFont[mFontStyle].raw
        val font = ResourcesCompat.getFont(requireContext(), raw)
        mBinding.tvAuthors.typeface = font
        mBinding.tvTitle.typeface = font
        mBinding.tvDescription.typeface = font
        mBinding.tvDifficultyLevel.typeface = font

        mBinding.tvAuthors.setTextColor(mTextColor)
        mBinding.tvTitle.setTextColor(mTextColor)
        mBinding.tvDescription.setTextColor(mTextColor)
        mBinding.tvDifficultyLevel.setTextColor(mTextColor)
    }
    fun setupAction() {

        // Shows the bottom bar before removing this fragment, and skips the transaction when the
        // fragment is no longer attached to an activity.
        mBinding.ibFinish.setOnClickListener {
            mBottomNavigationViewListener.showBottomNav()
            it.pulse()
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this)
                    .commit()
            }
        }

        mBinding.ibBookMark.setOnClickListener{
            it.pulse()
            // The icon follows the flipped local flag, while the view model gets the same item on
            // every tap, whichever way the flag now points.
            mIsSaved = !mIsSaved
            if (mIsSaved) {
                mBinding.ibBookMark.setImageResource(R.drawable.ic_star_yellow)
            } else {
                mBinding.ibBookMark.setImageResource(R.drawable.ic_star_grey)
            }
            mCollectionBookDataModel.setFavoriteBookDataItemsViewModel(mItem)
        }
        mBinding.frReadBook.setOnClickListener{
            // Records the book as recently read before opening it.
            mCollectionBookDataModel.setRecentlyBookDataItemsViewModel(mItem)

            val page = mBook.bookContents
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
            // The reader is added on top in this screen's container rather than replacing it, so
            // the description stays underneath when the reader is removed.
            fragmentTransaction.add(R.id.container_book_description, BookDetailFragment.newInstance(page, mHorizontalModelBooksGenres))
            fragmentTransaction.commit()
        }
    }
    private fun initData() {
        // The JSON directory is built from the device data directory and this app's package
        // folder, and the file name comes from the genre entry.
        val directory = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/book_data/json"
        val files = File(directory, mHorizontalModelBooksGenres.json)
        // When the file is missing nothing is parsed, so no text is filled in and none of the
        // buttons get click listeners.
        if (files.exists()) {
            GlobalScope.launch(Dispatchers.IO) {
                mBook = Book.fromJson(files) ?: return@launch
                // View updates are posted back to the main thread once parsing finishes.
                launch(Dispatchers.Main) {
                    if (isAdded && view != null) {
                        setupTextView()
                        setupAction()
                    }
                }
            }
        }
    }
    private fun setUpObservation () {
        mItem =Item(mHorizontalModelBooksGenres.identification,
            mHorizontalModelBooksGenres.title, mHorizontalModelBooksGenres.authors,
            mHorizontalModelBooksGenres.icon, mHorizontalModelBooksGenres.json,
            mHorizontalModelBooksGenres.config)
        mCollectionBookDataModel = ViewModelProvider(this)[CollectionBookDataModel::class.java]
        mIsSaved = mCollectionBookDataModel.isSavedFavorite(mItem)
        // Sets the initial star to match whether the item is already a favourite.
        if (mIsSaved) {
            mBinding.ibBookMark.setImageResource(R.drawable.ic_star_yellow)
        } else {
            mBinding.ibBookMark.setImageResource(R.drawable.ic_star_grey)
        }
    }
    fun setupTextView() {
        val animationOut: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        SetImageViewBooksGenres.sharedInstance.setImageViewBooksGenres(mBook.volumeInfo.imageLinks.smallThumbnail, mBinding.ivBook)
        mBinding.ivBook.startAnimation(animationOut)
        // Authors are shown only when the list is present; each one is followed by a newline, so
        // ["A", "B"] becomes "A\nB\n".
        if (mBook.volumeInfo.authors != null) {
            val sb = StringBuilder()
            for (author in mBook.volumeInfo.authors!!) {
                sb.append(author).append('\n')
            }
            mBinding.tvAuthors.text = sb
            mBinding.tvAuthors.startAnimation(animationOut)
        }
        mBinding.tvTitle.text = mBook.volumeInfo.title
        // Overrides the medium size setupFont gave the title, so once the book loads the title
        // uses the big multiplier.
        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.tvTitle.startAnimation(animationOut)

        // A missing description is replaced with a fixed placeholder line.
        mBinding.tvDescription.text = mBook.volumeInfo.description ?: "to be continued..."
        mBinding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvDescription.startAnimation(animationOut)

        mBinding.tvDifficultyLevel.text = mBook.volumeInfo.difficultyLevel
        mBinding.tvDifficultyLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)
        mBinding.tvDifficultyLevel.startAnimation(animationOut)
    }
    private fun initInterstitialAds() {
        // With the test flag set, requests are configured with the configured test device ids;
        // otherwise a default configuration is used. Both paths initialise MobileAds first.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImagesVideo(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is shown as soon as it loads, so it appears over this screen; the
                    // content callbacks do nothing.
                    activity?.let { interstitialAd.show(it) }
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {}
                            override fun onAdShowedFullScreenContent() {}
                        }
                }

                // A load failure is only logged with its domain, code and message, and the screen
                // works as normal.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("onAdFailedToLoad", "domain: " + adError.domain +
                            ", code: " + adError.code + ", message: " + adError.message)
                }
            })
    }
}
