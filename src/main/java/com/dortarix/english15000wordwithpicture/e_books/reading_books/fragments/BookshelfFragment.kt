/*
 * Shows a vertical list of book genres under a translated title, filled page by page from a view
 * model shared with the host activity. After the view exists, the fragment sets the background,
 * builds a VerticalAdapter and joins it with a TitleAdapter in a ConcatAdapter, adds a linear
 * layout manager and a load-more scroll listener, and then observes the view model. Loading states
 * show or hide a Lottie overlay, and each list the view model emits is appended to the adapter
 * item by item. When scrolling reaches the end, a loading row is shown for three seconds, then
 * removed, and the next range is requested from the view model.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters.VerticalAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.VerticalModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookshelfOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.CategoriesBooksGenresViewModel
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.LoadingStateCategoriesBooksGenres
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookshelfFragment : Fragment() {
    /**
     * Assigned in onCreateView and never cleared, so it keeps pointing at the last inflated view.
     */
    lateinit var binding: FragmentBookshelfOfModuleReadingBooksBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Assigned inside the coroutine started by setupAdapter, and the booksGenresData observer
     * depends on it being set before any data arrives.
     */
    lateinit var verticalBooksGenresAdapter: VerticalAdapter
    /**
     * Scoped to the activity, so the same instance and its LiveData outlive view recreation and
     * are shared with other fragments of that activity.
     */
    private val categoriesBooksGenresViewModel: CategoriesBooksGenresViewModel by activityViewModels()

    /**
     * Read once when the fragment is constructed, so later preference changes take effect only in
     * a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        fun newInstance(): BookshelfFragment {
            return BookshelfFragment()
        }
    }

    /**
     * States other than these three fall into the empty branch and leave the overlay as it is.
     */
    private fun handleLoadingState(state: LoadingStateCategoriesBooksGenres) {
        when (state) {
            LoadingStateCategoriesBooksGenres.LOADING -> showLoading()
            LoadingStateCategoriesBooksGenres.LOADED -> hideLoading()
            LoadingStateCategoriesBooksGenres.LOADED_MORE -> handleLoadedMore()
            else -> {}
        }
    }

    /**
     * Does the same as hideLoading: it stops the animation and removes the overlay.
     */
    private fun handleLoadedMore() {
        binding.apply {
            idLottieAnimationView.pauseAnimation()
            flWaiting.visibility = View.GONE
        }
    }


    private fun showLoading() {
        binding.apply {
            flWaiting.visibility = View.VISIBLE
            idLottieAnimationView.playAnimation()
        }
    }

    private fun hideLoading() {
        binding.apply {
            idLottieAnimationView.pauseAnimation()
            flWaiting.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBookshelfOfModuleReadingBooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. setupAdapter assigns the adapter before its IO work,
        // setupRecyclerView needs the layout manager before the scroll listener, and
        // observeViewModel uses verticalBooksGenresAdapter.
        binding.apply {
            setupBackground()
            setupAdapter()
            setupRecyclerView()
            observeViewModel()
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            setRecyclerViewLayoutManager()
            setupScrollListener()
        }
    }

    private fun setupScrollListener() {
        // The cast needs the manager built in setRecyclerViewLayoutManager to be a
        // LinearLayoutManager, otherwise it throws ClassCastException, so
        // setRecyclerViewLayoutManager must run first.
        recyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.apply {
            verticalRv.addOnScrollListener(recyclerViewLoadMoreScroll) // load more when reach the end of list
        }
    }

    private fun loadMoreData() {
        binding.apply {
            verticalBooksGenresAdapter.addLoadingView() // show a loading item at the end of the list
            // Read after addLoadingView, so the count includes whatever that call added, for
            // example 10 items plus the loading row give 11, and the request covers 11 to 16.
            val startCount = verticalBooksGenresAdapter.itemCount
            // The 3-second delay keeps the loading row on screen before it is removed and the next
            // page is asked for. The callback is tied to the view lifecycle, so it does not run
            // after the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                // The loading row is removed before new data is requested, so appended items do
                // not land behind it.
                verticalBooksGenresAdapter.removeLoadingView()
                recyclerViewLoadMoreScroll.setLoaded()
                categoriesBooksGenresViewModel.loadData(startCount, startCount + 5)
            }
        }
    }

    private fun observeViewModel() {
        categoriesBooksGenresViewModel.apply {
            loadingStateCategoriesBooksGenres.observe(viewLifecycleOwner) { state ->
                handleLoadingState(state)
            }

            // LiveData hands its latest value to a new observer, so after the view is recreated
            // the fresh adapter is filled with the last emitted list.
            booksGenresData.observe(viewLifecycleOwner) { verticalModelList ->
                for (booksGenres in verticalModelList) {
                    verticalBooksGenresAdapter.addData(booksGenres)
                }
            }
        }
    }

    private fun setRecyclerViewLayoutManager() {
        binding.apply {
            // The qualified this writes the fragment's field, which setupScrollListener later
            // casts, rather than a property of the binding.
            this@BookshelfFragment.layoutManager = WrapContentLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            verticalRv.apply {
                this.layoutManager = this@BookshelfFragment.layoutManager
                this.itemAnimator = DefaultItemAnimator().apply {
                    // Turning off change animations stops DefaultItemAnimator from cross-fading a
                    // row whose content is rebound.
                    supportsChangeAnimations = false
                }
                // Tells RecyclerView that adapter changes do not alter its own size, so it can
                // skip relayout of the whole view on updates.
                setHasFixedSize(true)
                layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(context, R.anim.shared_layout_animation_fall_bottom)
            }
        }
    }

    private fun setupAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts empty; rows arrive only through addData from the observer.
            val verticalList: ArrayList<VerticalModel?> = ArrayList()

            // The adapter field is assigned on the main thread before the IO work starts, so
            // observers registered in onViewCreated find the lateinit field already set.
            this@BookshelfFragment.verticalBooksGenresAdapter = VerticalAdapter(verticalList)

            // The translator lookup runs off the main thread, and the adapter is attached back on
            // Main because views may only be touched there.
            withContext(Dispatchers.IO) {
                // Falls back to a fixed English title when the translator returns null.
                var titleTV =
                    Translator.getTranslator(FileNameTranslator.Bookshelf.fileName) ?: "Book Shelf"

                val titleAdapter = TitleAdapter(titleTV)
                // Set the adapter only after both adapters have been initialized
                withContext(Dispatchers.Main) {
                    // Combine both adapters into a ConcatAdapter
                    val concatAdapter = ConcatAdapter(titleAdapter, verticalBooksGenresAdapter)

                    // Set the combined adapter to your RecyclerView
                    binding.verticalRv.adapter = concatAdapter
                }
            }
        }
    }

    private fun setupBackground() {
        binding.apply {
            // A stored colour wins over an image, and null or -1 count as no colour, so the
            // wallpaper is used only when no colour is set and the image path is non-empty.
            if (colorBackground != null && colorBackground != -1) {
                clRoot.setBackgroundColor(colorBackground)
            } else if (!imageBackground.isNullOrEmpty()) {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(imageBackground, ivBackGround)
            }
        }
    }
}
