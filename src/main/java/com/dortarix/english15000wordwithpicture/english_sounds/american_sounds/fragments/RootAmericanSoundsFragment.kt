/*
 * Shows a scrolling list of American sound categories under a translated title row, taking its
 * data from view models shared with the host activity. onViewCreated builds everything in order:
 * background, adapter, layout manager, scroll listener, then LiveData observers. The root view
 * model drives both the waiting overlay and the list contents, and each emitted category is passed
 * to the vertical adapter. The background comes from AppPreferences, with a color taking priority
 * over an image.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.adapters_categories.VerticalAmericanSoundsAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.TypesOfSound
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.AmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateRootAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.RootAmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RootAmericanSoundsFragment : Fragment() {
    companion object {
        fun newInstance(): RootAmericanSoundsFragment {
            return RootAmericanSoundsFragment()
        }
    }

    lateinit var binding: FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    lateinit var verticalAmericanSoundsAdapter: VerticalAmericanSoundsAdapter
    /**
     * activityViewModels scopes both view models to the host activity, so their LiveData outlives
     * this fragment and is delivered again when the view is recreated.
     */
    private val rootAmericanSoundsViewModel: RootAmericanSoundsViewModel by activityViewModels()
    private val americanSoundsViewModel: AmericanSoundsViewModel by activityViewModels()
    /**
     * Both preference values are read once, when the fragment is constructed, so later preference
     * changes only show after a new instance is created.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val TAG = "RootAmericanSoundsFragment"


    /**
     * Wraps the adapters in a ConcatAdapter so the title occupies the first row and the sound
     * categories follow it.
     */
    private fun setAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This field must be set before onTypesOfSoundsLoaded runs, because that method calls
            // addData on it directly.
            verticalAmericanSoundsAdapter = VerticalAmericanSoundsAdapter(
                americanSoundsViewModel,
                requireContext(),
                ArrayList()
            )
            // If the translator returns null for this file name, the English title is used
            // instead.
            val title = Translator.getTranslator(FileNameTranslator.AmericanAccent.fileName)
                ?: "American Sounds"
            val titleAdapter = TitleAdapter(title)
            withContext(Dispatchers.Main) {
                binding.rvAmericanSoundsCategories.adapter =
                    ConcatAdapter(titleAdapter, verticalAmericanSoundsAdapter)
            }
        }
    }

    /**
     * Must run before setRecyclerViewScrollListener, which reads mLayoutManager.
     */
    private fun setRecyclerViewLayoutManager() {
        mLayoutManager =
            WrapContentLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.rvAmericanSoundsCategories.run {
            (itemAnimator as DefaultItemAnimator).apply { supportsChangeAnimations = false }
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                R.anim.shared_layout_animation_fall_bottom
            )
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    /**
     * The load-more scroller is built from the layout manager set up earlier and then attached as
     * a scroll listener on the same RecyclerView.
     */
    private fun setRecyclerViewScrollListener() {
        if (this.mLayoutManager is LinearLayoutManager) {
            recyclerViewLoadMoreScroll =
                RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        } else {
            Log.e(TAG, "LayoutManager is not a LinearLayoutManager")
        }

        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.rvAmericanSoundsCategories.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun setUpObservationAmericanSoundsViewModel() {
        americanSoundsViewModel.loadingState.observe(viewLifecycleOwner) {
            onAmericanSoundsLoadingStateChanged(it)
        }
    }

    private fun onAmericanSoundsLoadingStateChanged(sounds: LoadingStateAmericanSounds?) {
        when (sounds) {
            LoadingStateAmericanSounds.LOADING -> {

            }

            LoadingStateAmericanSounds.LOADED -> {

            }

            else -> {

            }
        }
    }


    /**
     * The first observer controls the waiting overlay and the second fills the list, and both are
     * bound to viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun setUpObservationRootAmericanSounds() {
        rootAmericanSoundsViewModel.loadingState.observe(viewLifecycleOwner) {
            onRootLoadingStateChanged(
                it
            )
        }
        rootAmericanSoundsViewModel.dataTypesOfSounds.observe(viewLifecycleOwner) {
            // A null emission is turned into an empty list, so nothing is added.
            onTypesOfSoundsLoaded(it.orEmpty())
        }

    }

    /**
     * The overlay is visible only for LOADING_ROOT. LOADED_ROOT, any other value and null all hide
     * it.
     */
    private fun onRootLoadingStateChanged(sounds: LoadingStateRootAmericanSounds?) {
        when (sounds) {
            LoadingStateRootAmericanSounds.LOADING_ROOT -> {

                binding.flWaiting.visibility = View.VISIBLE
            }

            LoadingStateRootAmericanSounds.LOADED_ROOT -> {
                // INVISIBLE hides the overlay but keeps its space in the layout.
                binding.flWaiting.visibility = View.INVISIBLE
            }

            else -> {
                binding.flWaiting.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Items are passed to addData one at a time, in list order.
     */
    private fun onTypesOfSoundsLoaded(list: List<TypesOfSound>) {
        list.forEach {
            verticalAmericanSoundsAdapter.addData(it)
        }
    }

    /**
     * A color wins when it is neither null nor -1. For example, colorBackground = null with
     * imageBackground = "" returns with no change, while colorBackground = -1 with a non-empty
     * image path loads the image into ivBackGround.
     */
    private fun setupBackground() {
        if (colorBackground == null || colorBackground == -1) {
            if (imageBackground.isNullOrEmpty()) {
                return
            }
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        } else {
            // The color is painted on the root layout, not on the image view.
            binding.clRoot.setBackgroundColor(colorBackground)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with no parent, so root layout parameters from the XML are not
        // resolved against the container.
        binding = FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The order matters: the adapter is created before the observers are attached, and the layout
     * manager is set before the scroll listener that depends on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setAdapter()
        setRecyclerViewLayoutManager()
        setRecyclerViewScrollListener()
        setUpObservationRootAmericanSounds()
        setUpObservationAmericanSoundsViewModel()
    }

}
