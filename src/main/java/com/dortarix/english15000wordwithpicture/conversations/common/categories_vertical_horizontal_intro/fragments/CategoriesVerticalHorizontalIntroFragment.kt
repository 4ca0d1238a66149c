/*
 * Shows a vertical list of conversation categories under a translated title row, filled from a
 * view model shared with the host activity. onViewCreated sets the background, builds the
 * adapters, installs the layout manager and a scroll listener, then starts observing the view
 * model. Each category element the view model emits is appended to the vertical adapter. A waiting
 * overlay is shown only while the loading state is LOADING.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.adapter.VerticalCategoryAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.data_classes.ElementCategories
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel.CategoriesVerticalHorizontalIntroViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel.LoadingCategoriesVerticalHorizontalIntro
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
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

class CategoriesVerticalHorizontalIntroFragment : Fragment() {

    companion object {
        fun newInstance(): CategoriesVerticalHorizontalIntroFragment {
            return CategoriesVerticalHorizontalIntroFragment()
        }
    }

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before
     * onCreateView.
     */
    private lateinit var binding: FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding

    /**
     * Scoped to the host activity, so every fragment there that uses activityViewModels gets this
     * same instance and its current data.
     */
    private val categoriesVerticalHorizontalIntroViewModel by activityViewModels<CategoriesVerticalHorizontalIntroViewModel>()

    /**
     * Assigned in setAdapter; onCategoriesChanged appends to it, so the observers must be
     * registered after setAdapter has run.
     */
    lateinit var verticalCategoryAdapter: VerticalCategoryAdapter
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    /**
     * Both preferences are read once, when the fragment object is constructed, so a later change
     * shows only in a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    private fun setAdapter() {
        // The adapter starts with an empty list and receives its rows only through
        // onCategoriesChanged.
        viewLifecycleOwner.lifecycleScope.launch {
            verticalCategoryAdapter = VerticalCategoryAdapter(
                categoriesVerticalHorizontalIntroViewModel,
                requireContext(),
                ArrayList()
            )
            // Falls back to the literal "Conversations" when the translator returns null.
            val titleAdapter = TitleAdapter((Translator.getTranslator(FileNameTranslator.Conversations.fileName)?: "Conversations"))
            withContext(Dispatchers.Main){
                // ConcatAdapter joins both adapters into one list, so the title row scrolls
                // together with the categories above them.
                binding.rvCategories.adapter = ConcatAdapter(
                    titleAdapter,
                    verticalCategoryAdapter
                )
            }
        }

    }


    private fun setRecyclerViewLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val recyclerView = binding.rvCategories
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.shared_layout_animation_fall_bottom
        )
        recyclerView.apply { setHasFixedSize(true) }
        // The list is vertical and not reversed, so the title sits at the top.
        recyclerView.layoutManager = mLayoutManager
    }

    /**
     * Reads mLayoutManager, so setRecyclerViewLayoutManager must run first or the lateinit access
     * throws.
     */
    private fun setRecyclerViewScrollListener() {
        if (mLayoutManager is WrapContentLinearLayoutManager) {
            recyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager)
            recyclerViewLoadMoreScroll.setOnLoadMoreListener(object :
                OnLoadMoreListener {
                override fun onLoadMore() {
                }
            })
            binding.rvCategories.addOnScrollListener(recyclerViewLoadMoreScroll)
        } else {
            Log.e(TAG, "LayoutManager is not a LinearLayoutManager")
        }
    }

    private fun setUpObservationCategoriesVerticalHorizontalIntroViewModel() {
        categoriesVerticalHorizontalIntroViewModel.loadingCategoriesVerticalHorizontalIntro.observe(
            viewLifecycleOwner, ::onLoadingStateChanged
        )
        categoriesVerticalHorizontalIntroViewModel.dataViewModel.observe(
            viewLifecycleOwner,
            ::onCategoriesChanged
        )
    }

    private fun onLoadingStateChanged(state: LoadingCategoriesVerticalHorizontalIntro?) {
        with(binding) {
            // Any state other than LOADING, including null, hides the overlay with isInvisible,
            // which keeps its space in the layout. For example, LOADING shows the overlay and any
            // later state hides it again.
            flWaiting.isInvisible = state != LoadingCategoriesVerticalHorizontalIntro.LOADING
        }
    }

    private fun onCategoriesChanged(categories: ElementCategories?) {
        // A null emission is ignored, and the existing rows stay unchanged.
        categories?.let {
            verticalCategoryAdapter.addData(it)
        }
    }

    private fun setupBackground() {
        // A white (-1) or missing colour falls back to the wallpaper image
        colorBackground?.let { colorBg ->
            colorBg.takeIf { it != Color.WHITE }?.also {
                binding.clRoot.setBackgroundColor(it)
            }
        } ?: run {
            // When the image name is null or empty, neither a colour nor a wallpaper is set, and
            // the layout's own background stays.
            imageBackground?.takeIf { it.isNotEmpty() }?.let { url ->
                with(binding) {
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageName = url, imageView = this.ivBackGround)
                }
            }
        }
    }

    private val TAG = "CategoriesVerticalHorizontalIntroFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the fragment manager attaches the returned root.
        binding =
            FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding.inflate(
                inflater
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapter must exist before the observers can push data into it,
        // and the layout manager must exist before the scroll listener is built from it.
        setupBackground()
        setAdapter()
        setRecyclerViewLayoutManager()
        setRecyclerViewScrollListener()
        setUpObservationCategoriesVerticalHorizontalIntroViewModel()
    }
}
