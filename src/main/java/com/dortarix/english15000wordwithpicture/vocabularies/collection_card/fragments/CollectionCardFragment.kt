/*
 * Shows a vertically scrolling list of vocabulary collection cards that grows page by page from
 * the shared TopicVocabularyViewModel, drawn over a saved wallpaper or a plain background colour.
 * onCreateView inflates the binding. onViewCreated then builds the adapter, the layout manager and
 * the load-more scroll listener before subscribing to the view model, because both observers use
 * those objects. Reaching the bottom of the list adds a loading row and asks the view model for
 * the next ten items; the card observer removes that row and appends whatever arrives, and the
 * REFRESH state re-arms the scroll listener. Unless ads are removed, an interstitial ad is
 * requested and shown as soon as it loads, and a bottom-sheet exit dialog can close the fragment
 * and ask the host for a rating.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collection_card.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.BottomSheetDialogShowExitBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentCollectionCardBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collection_card.adapters.CollectionCardAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.CollectionVocabularyData
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.LoadingStateTopicVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.properties.Delegates

class CollectionCardFragment : Fragment() {
    private lateinit var mBinding: FragmentCollectionCardBinding
    private var mCardModel: Any? = null
    private lateinit var mCollectionCardAdapter: CollectionCardAdapter
    private var mModelList: ArrayList<Any>? = null
    private var mModelListLoadMore: ArrayList<Any>? = null
    private var mOnRateApp: OnRateApp? = null
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * These preference values are read once, when the fragment is constructed, so later changes to
     * the settings only affect a new instance.
     */
    private val mIsAmericanAccent = AppPreferences.isAmericanAccent
    private var mPlayAudio = PlayAudio.sharedInstance
    private var mCodeLanguageLearn = AppPreferences.codeLanguageLearn
    private var mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    /**
     * A Delegates.notNull property throws IllegalStateException if it is read before it has been
     * assigned.
     */
    private var mIsShouldLearn: Boolean by Delegates.notNull()
    private var mIsAlreadyKnew: Boolean by Delegates.notNull()

    // font style
    private val mModelFont =
        ModelFont.modes // list font style
    private var mFontStyle = AppPreferences.fontStyle // font type
    private var mFontSize = AppPreferences.fontSize // font size
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factors that are multiplied by the saved font size and the screen frame size to get
     * text sizes in sp; see showExit for a worked value.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    /**
     * This is assigned in onViewCreated, and showExit reads it, so the dialog can only be built
     * once the view exists.
     */
    private var mBestFrameSizeScreen: Int by Delegates.notNull()

    // background image
    private val mImageBackground = AppPreferences.imageBackground
    /**
     * This view model is scoped to the host activity, so every fragment in that activity that uses
     * activityViewModels gets this same instance and its paging state.
     */
    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is set only when the host implements OnRateApp; otherwise it stays null and the
        // safe call in showExit does nothing.
        if (context is OnRateApp) mOnRateApp = context
    }

    companion object {
        /**
         * Takes no arguments, because all settings come from preferences and from the
         * activity-scoped view model.
         */
        fun newInstance(): CollectionCardFragment {
            return CollectionCardFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // set background image
        if (mImageBackground != null) {
            // A saved wallpaper is drawn into ivBackGround; with no saved wallpaper, the root
            // layout gets the app background colour instead.
            SetImageViewWallpaper.sharedInstance!!.setImageViewWallpaper(
                mImageBackground,
                mBinding.ivBackGround
            )
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        // close the fragment
        mBinding.btnDismiss.setOnClickListener {
            it.pulse()
            // The null check skips the transaction when the fragment is already detached, where
            // requireActivity would throw.
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this)
                    .commit()
            }
        }
        // Keep this order: setUpObservation uses both mCollectionCardAdapter and
        // mRecyclerViewLoadMoreScroll, and reading either lateinit property before it is set
        // throws UninitializedPropertyAccessException.
        setAdapterCollectionCard()
        setRVLayoutManager()
        setRVScrollListener()

        setUpObservation()

        // When ads have been removed, MobileAds is neither initialised nor asked for an
        // interstitial.
        if (!mIsAdsRemove) {
            initInterstitialAds()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentCollectionCardBinding.inflate(inflater)
        // mBinding is assigned here, before onViewCreated reads it.
        return mBinding.root
    }

    private fun setUpObservation() {
        mTopicVocabularyViewModel.getCollectionCardModel.observe(
            viewLifecycleOwner
        ) { list: ArrayList<CollectionVocabularyData> ->

            // stop the progressbar, then append the loaded cards
            mCollectionCardAdapter.removeLoadingView()
            // The loading row is removed even when the page is empty, so the spinner never stays
            // on screen; cards are appended one at a time through addData.
            if (list.isNotEmpty()) {

                for (data in list) {
                    mCollectionCardAdapter.addData(data)
                }
            }
        }

        mTopicVocabularyViewModel.loadingStateTopicVocabulary.observe(viewLifecycleOwner) { vocabulary ->
            if (vocabulary == LoadingStateTopicVocabulary.REFRESH) {
                // On REFRESH the loading row goes away and setLoaded is called on the scroll
                // listener, so that a later scroll to the bottom can request another page.
                mCollectionCardAdapter.removeLoadingView()
                mRecyclerViewLoadMoreScroll.setLoaded()
                Log.d("LoadingStateVocabulary", "LOADED")
            }
        }
    }

    private fun setAdapterCollectionCard() {

        // The list starts empty, and cards reach it only through addData in the observer.
        val data = ArrayList<CollectionVocabularyData?>()
        mCollectionCardAdapter = CollectionCardAdapter((requireActivity()), data)
        mBinding.rVCollectionCard.adapter = mCollectionCardAdapter

    }

    private fun setRVLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Change animations are turned off on the default animator, so an updated card is redrawn
        // in place without a cross-fade; the cast assumes the RecyclerView still uses a
        // DefaultItemAnimator.
        val recyclerView: RecyclerView = mBinding.rVCollectionCard
        (recyclerView.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false
        // adding inbuilt scroll animation
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_animation_fall_bottom
        )
        // setHasFixedSize tells the RecyclerView that adding items does not change its own size,
        // so it does not need to re-measure itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = mLayoutManager

    }


    private fun setRVScrollListener() {
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(mLayoutManager as WrapContentLinearLayoutManager)
        // Every time the listener reports the bottom of the list, loadMoreData asks for the next
        // page.
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()

            }
        })

        // The listener only receives scroll events from rVCollectionCard once it has been added
        // here.
        mBinding.rVCollectionCard.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mCollectionCardAdapter.addLoadingView()

        // The next page starts after everything already held by the view model; for example, with
        // 30 items loaded, setupData receives 30 and 40.
        val start: Int = mTopicVocabularyViewModel.arrAllData.size
        val end: Int = start + 10

        Log.i("TAG", "$start $end end of the scroll view BOTTOM SCROLL")
        mTopicVocabularyViewModel.setupData(start, end)

    }


    private fun initInterstitialAds() {
        // TEST
        if (AdsSetting.sharedInstance.isTestAds) {
            // In test mode, the listed device ids are registered so that those devices receive
            // test ads; otherwise an empty configuration is applied.
            MobileAds.initialize(requireActivity()) { }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) { }
            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The ad unit id comes from AdsSetting, and the result arrives asynchronously in the
        // callback below.
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load is only logged with its domain, code and message, and no retry
                    // is made.
                    val error = (
                            "domain: " + adError.domain + ", code: " + adError.code
                                    + ", message: " + adError.message)
                    Log.d("onAdFailedToLoad", error)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitial is shown as soon as it loads, on top of the card list.
                    interstitialAd.show(activity ?: return)
                    interstitialAd.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    })
                }
            })

    }

    private fun showExit() {
        // Builds a bottom sheet whose texts, sizes and typeface follow the saved translation and
        // font settings.
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val binding =
            BottomSheetDialogShowExitBinding.inflate(LayoutInflater.from(requireContext()))

        // Translated strings replace the layout's texts only when the translator returns a
        // non-null value.
        Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName)?.let {
            binding.tvTitle.text = it
        }
        // Continue only closes the sheet and leaves the fragment open.
        binding.btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()

        }
        Translator.getTranslator(FileNameTranslator.Continue.fileName)?.let {
            binding.btnContinue.text = it
        }
        // Exit removes this fragment, closes the sheet, clears the play-game-on-topic flag in the
        // view model and lets the host ask for a rating.
        binding.btnExit.setOnClickListener {
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out).remove(this)
                    .commit()
            }

            bottomSheetDialog.dismiss()
            mTopicVocabularyViewModel.setPlayGameOnTopicFalse()
            mOnRateApp?.onRateApp()

        }



        // Text size is fontSize × mFontBig × frame size; for example, a font size of 20 and a
        // frame size of 1000 give 20 × 0.0005 × 1000 = 10 sp.
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize.toFloat() * mFontBig * mBestFrameSizeScreen
        )
        binding.btnContinue.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize.toFloat() * mFontBig * mBestFrameSizeScreen
        )

        binding.btnExit.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize.toFloat() * mFontBig * mBestFrameSizeScreen
        )

        // mFontStyle is used as an index into ModelFont.modes, so it must lie within that list's
        // range.
        val font =
            ResourcesCompat.getFont(requireContext(), mModelFont[mFontStyle].raw)
        binding.tvTitle.typeface = font
        binding.btnContinue.typeface = font
        binding.btnExit.typeface = font


        // Because the sheet is cancelable, pressing back or tapping outside it closes it the same
        // way Continue does.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }


}
