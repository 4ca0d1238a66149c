/*
 * Shows a horizontal strip of LoadMoreList pages above a vertical list of SpellingWordList words,
 * with the word list filled from the activity-scoped AmericanSoundsViewModel. Choosing a page, or
 * opening the fragment, which picks the first page, calls setupDataLoadMoreList; the view model
 * then reports progress through loadingState and the words through dataSpellingWordList, which the
 * observers send to the overlay and the word adapter. onViewCreated needs the page list before it
 * builds the adapters, and it registers the observers before it asks for the first page. The
 * dismiss button calls the host's rate callback and removes the fragment from the activity's
 * fragment manager.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_load_more_spelling_word.PagesSpellingWordListAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_spelling_word_list.HorizontalSpellingWordAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.LoadMoreList
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SpellingWordList
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.AmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.common.contracts.EnglishSoundsContracts
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadMoreSpellingWordListFragment : Fragment(),
    PagesSpellingWordListAdapter.ItemClickListener,
    HorizontalSpellingWordAdapter.ItemClickListener {

    //region Properties
    private lateinit var binding: FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding
    /**
     * Set in onAttach only when the host context implements the contract; while it is null, the
     * safe call in onDismissButtonClick does nothing.
     */
    private var onRateApp: EnglishSoundsContracts.OnRateApp? = null
    /**
     * Stays null unless the host implements the ads contract, and then onViewCreated shows no
     * interstitial.
     */
    private var googleMobileAdsManager: EnglishSoundsContracts.GoogleMobileAdsManager? = null

    private var pagesLayoutManager: RecyclerView.LayoutManager? = null
    private var pagesSpellingWordListAdapter: PagesSpellingWordListAdapter? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so its state outlives
     * this fragment's view and the fragment itself.
     */
    private val americanSoundsViewModel: AmericanSoundsViewModel by activityViewModels()

    /**
     * Assigned inside the coroutine in setupHorizontalAdapter; launched with Main.immediate from
     * the main thread, that code runs before launch returns, so the field is ready when
     * onWordListChanged needs it.
     */
    lateinit var horizontalSpellingWordAdapter: HorizontalSpellingWordAdapter
    private lateinit var horizontalLayoutManager: RecyclerView.LayoutManager

    /**
     * Set by newInstance, which also keeps it in the arguments; onViewCreated reads it, and takes it
     * back from the arguments for a fragment that the system recreates.
     */
    private lateinit var loadMoreSpellingWordList: List<LoadMoreList>
    /**
     * Both values are read once, when the fragment object is constructed; a later change to
     * AppPreferences does not reach this instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    private lateinit var soundPositionType: String
    //endregion

    //region Lifecycle Callbacks
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The is check smart-casts context, so the activity itself is kept as the callback.
            if (context is EnglishSoundsContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "onRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement onRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onRateApp interface: ${e.message}")
        }

        try {
            if (context is EnglishSoundsContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement GoogleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching GoogleMobileAdsManager interface: ${e.message}")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After newInstance the field is already set; a fragment that the system recreates has
        // only its arguments, so the list is parsed back from JSON, and a missing or unparseable
        // string throws at either !!.
        if (!::loadMoreSpellingWordList.isInitialized) loadMoreSpellingWordList = Klaxon().parseArray(requireArguments().getString("loadMoreSpellingWordList")!!)!!
        setupBackground()
        setupDismissButton()
        // The pages adapter reads loadMoreSpellingWordList, so it must be built after that list is
        // set on the line above.
        setupPagesAdapter()
        setupHorizontalAdapter()
        observeViewModel()
        // Loads the first page straight away; an empty list makes first() throw
        // NoSuchElementException.
        americanSoundsViewModel.setupDataLoadMoreList(loadMoreSpellingWordList.first())
        // Runs on every view creation, including a view rebuilt after recreation.
        googleMobileAdsManager?.showInterstitialAd()
    }
    //endregion

    //region UI Setup Methods
    private fun setupBackground() {
        // A colour takes priority over an image, and white counts as no colour, so a white setting
        // falls through to the image; with neither set, the layout's own background stays.
        when {
            colorBackground != null && colorBackground != Color.WHITE -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }

            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    imageBackground,
                    binding.ivBackGround
                )
            }
        }
    }

    private fun setupDismissButton() {
        binding.btnDismiss.setOnClickListener { view ->
            onDismissButtonClick(view)
        }
    }

    private fun onDismissButtonClick(view: View) {
        // The pulse runs first, then the rate callback, then the removal; commit is asynchronous,
        // so the removal happens on a later main-thread pass.
        view.pulse()
        onRateApp?.onRateApp()
        // Only the exit animation, the second argument, applies to a remove; no back stack entry
        // is added, so Back does not bring the fragment back.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
            .remove(this).commit()
    }

    private fun setupHorizontalAdapter() {
        // The adapter and layout manager are built on the main thread, immediately. The final
        // adapter assignment is also switched to Main.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            binding.apply {
                horizontalSpellingWordAdapter = HorizontalSpellingWordAdapter(mutableListOf(), this@LoadMoreSpellingWordListFragment)
                horizontalSpellingWordAdapter.updateFont(0.00018f, 0.0001f, 0.000005f)
                // The layout manager lays rows out vertically for rvVertical.
                horizontalLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                rvVertical.apply {
                    layoutManager = horizontalLayoutManager
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.shared_layout_animation_fall_bottom)
                    setHasFixedSize(true)
                }

                // Dispatchers.Main is not the immediate dispatcher, so this switch may post the
                // adapter attachment to a later main-thread message, after the layout setup above.
                withContext(Dispatchers.Main) {
                    rvVertical.adapter = horizontalSpellingWordAdapter
                }
            }
        }
    }

    private fun setupPagesAdapter() {
        pagesSpellingWordListAdapter = PagesSpellingWordListAdapter(
            mContext = requireContext(),
            spellingWordList = loadMoreSpellingWordList,
            onClickListener = this
        )
        binding.rvHorizontal.apply {
            // The adapter is set before the layout manager; RecyclerView lays out only once both
            // are present.
            adapter = pagesSpellingWordListAdapter
            pagesLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            pagesLayoutManager.let {
                layoutManager = it
            }
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.shared_layout_animation_fall_bottom)
            setHasFixedSize(true)
        }
    }
    //endregion

    //region Observers
    private fun observeViewModel() {
        // Observers bound to viewLifecycleOwner are dropped in onDestroyView, so a rebuilt view
        // does not register a second set; the latest value is delivered again once the new view
        // starts.
        americanSoundsViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            onLoadingStateChanged(state)
        }

        americanSoundsViewModel.dataSpellingWordList.observe(viewLifecycleOwner) { data ->
           onWordListChanged(data)
        }
    }

    private fun onLoadingStateChanged(sounds: LoadingStateAmericanSounds) {
        // The waiting overlay shows only for LOADING_MORE; every other state hides it.
        binding.flWaiting.visibility = if (sounds == LoadingStateAmericanSounds.LOADING_MORE) View.VISIBLE else View.GONE
    }

    private fun onWordListChanged(list: List<SpellingWordList>?) {
        // A null list is ignored and the adapter keeps showing the previous page.
        list?.let {
            horizontalSpellingWordAdapter.updateData(it)
            // Each new page scrolls the word list back to its first row.
            binding.rvVertical.smoothScrollToPosition(0)
        }
    }
    //endregion

    //region Adapter Item Click Callbacks
    override fun onItemClickListener(item: SpellingWordList, position: Int) {
        // Word item clicks need no handling here.
    }

    override fun onItemClickListener(item: LoadMoreList, position: Int) {
         // The words for the chosen page arrive later through dataSpellingWordList and
         // onWordListChanged.
         americanSoundsViewModel.setupDataLoadMoreList(item)
    }
    //endregion

    companion object {
        //region Companion Object
        fun newInstance(
            soundPositionType: String, loadMoreSpellingWordList: List<LoadMoreList>
        ) = LoadMoreSpellingWordListFragment().apply {
            this.soundPositionType = soundPositionType
            // The field serves the first onViewCreated directly, and the JSON copy in the
            // arguments lets a recreated fragment rebuild the same list.
            this.loadMoreSpellingWordList = loadMoreSpellingWordList
            arguments = Bundle().apply { putString("loadMoreSpellingWordList", Klaxon().toJsonString(loadMoreSpellingWordList)) }
        }
        //endregion
    }

}
