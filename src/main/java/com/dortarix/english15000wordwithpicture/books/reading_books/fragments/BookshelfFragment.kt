/*
 * Shows a vertical list of book genres under a translated title, over a stored background image or
 * a plain color. Rows come from the activity-scoped view model: its genre LiveData is appended to
 * VerticalBooksGenresAdapter, and its loading-state LiveData either toggles a waiting overlay or
 * ends a load-more cycle. Scrolling calls loadMoreData through RecyclerViewLoadMoreScroll, and
 * loadMoreData adds a loading row and asks the view model for the next five items. onViewCreated
 * must build the adapter and scroll listener before registering the observers, because the
 * observers use both lateinit fields.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.books.reading_books.adapters.VerticalBooksGenresAdapter
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.VerticalModelBooksGenres
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.CategoriesBooksGenresDataViewModel
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.LoadingStateCategoriesBooksGenres
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.FragmentBookshelfOfModuleReadingBooksBinding as FragmentBookshelfBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import java.util.ArrayList

class BookshelfFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment shares one view model instance and its loaded
     * data with the activity, and that data outlives this fragment's view.
     */
    private val mCategoriesBooksGenresDataViewModel by activityViewModels<CategoriesBooksGenresDataViewModel>()
    /**
     * Read once when the fragment object is constructed, so a later change to the preference is
     * seen only by a new instance.
     */
    private val mImageBackground: String? = AppPreferences.imageBackground

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mVerticalBooksGenresAdapter: VerticalBooksGenresAdapter
    lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    private lateinit var mBinding: FragmentBookshelfBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBookshelfBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // When a background value is stored it is drawn into ivBackGround; otherwise the root view
        // gets the backgroundColor resource instead.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(it, mBinding.ivBackGround)

        } ?: mBinding.clRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.backgroundColor
            )
        )

        // Order matters: setUpObservation uses the adapter and load-more listener that these
        // earlier calls create, and touching either lateinit field before it is set would throw.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }

    private fun setUpObservation() {
        mCategoriesBooksGenresDataViewModel.run {
            // Observed with viewLifecycleOwner so callbacks stop when the view is destroyed and
            // never touch the binding of a destroyed view.
            loadingStateCategoriesBooksGenres.observe(viewLifecycleOwner) { state ->
                if (state == LoadingStateCategoriesBooksGenres.LOADING) {
                    Log.d("DATA", "LOADING")
                    mBinding.flWaiting.visibility = android.view.View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                }
                if (state == LoadingStateCategoriesBooksGenres.LOADED) {
                    Log.d("LOADED", "LOADED")
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = android.view.View.GONE
                }
                // Closes a cycle started in loadMoreData. It removes the loading row added there
                // and calls setLoaded on the scroll listener.
                if (state == LoadingStateCategoriesBooksGenres.LOADED_MORE) {
                    Log.d("LOADED_MORE", "LOADED_MORE")
                    mVerticalBooksGenresAdapter.removeLoadingView()
                    mRecyclerViewLoadMoreScroll.setLoaded()
                }
            }

            // Each emission is handed to addData; the adapter starts with an empty list in
            // setAdapter.
            booksGenresDataViewModel.observe(viewLifecycleOwner) { data: ArrayList<VerticalModelBooksGenres> ->
                mVerticalBooksGenresAdapter.addData(
                    data
                )
            }
        }
    }


    private fun setAdapter() {
        mVerticalBooksGenresAdapter =
            VerticalBooksGenresAdapter(
                requireContext(),
                arrayListOf()
            )

        // Uses the literal title when the translator returns null for the bookshelf file name.
        val title = Translator.getTranslator(FileNameTranslator.Bookshelf.fileName) ?: "Book Shelf"

        // TitleAdapter comes first, so the title is always the first row. The genre adapter's own
        // itemCount, used in loadMoreData, does not count it.
        mBinding.verticalRv.adapter =
            ConcatAdapter(TitleAdapter(title), mVerticalBooksGenresAdapter)
    }


    private fun setRVLayoutManager() {
        mLayoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (mBinding.verticalRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.verticalRv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            mBinding.verticalRv.context,
            R.anim.layout_animation_fall_bottom
        )
        // Tells RecyclerView that its own size does not depend on how many items the adapter
        // holds.
        mBinding.verticalRv.setHasFixedSize(true)
        mBinding.verticalRv.layoutManager = mLayoutManager
    }


    private fun setRVScrollListener() {
        mLayoutManager = mBinding.verticalRv.layoutManager!!
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        // Every load-more trigger from the listener runs loadMoreData.
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        mBinding.verticalRv.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mVerticalBooksGenresAdapter.addLoadingView()
        // The range starts at the genre adapter's count, read after the loading row is added, and
        // spans five. If itemCount reads 10 here, the view model is asked for initData(10, 15).
        val loadFromIndex = mVerticalBooksGenresAdapter.itemCount
        val loadToIndex = loadFromIndex + 5
        mCategoriesBooksGenresDataViewModel.initData(
            loadFromIndex,
            loadToIndex
        )
    }


    companion object {
        /**
         * Takes no arguments because the fragment gets all its data from the shared view model and
         * preferences.
         */
        fun newInstance() = BookshelfFragment()

    }
}
