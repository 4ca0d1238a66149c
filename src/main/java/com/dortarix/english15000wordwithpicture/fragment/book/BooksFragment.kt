/*
 * Shows a vertical, page-by-page list of VerticalModel items driven by a BookViewModel shared
 * across the host activity. Once the view exists, setUpObservation watches two streams: each model
 * from modelStream is appended to itemsCells, and the loading state decides what the screen does.
 * LOADING shows the host's intro screen. LOADED builds the adapter from itemsCells, then the
 * layout manager, then the scroll listener, and hides the intro. LOADMORE appends the latest
 * batch, and reaching the list end makes the scroll listener call loadMoreData, which asks for
 * five more items after a delay.
 */
package com.dortarix.english15000wordwithpicture.fragment.book

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.fragment.book.adapter.VerticalAdapter
import com.dortarix.english15000wordwithpicture.fragment.book.model.VerticalModel
import com.dortarix.english15000wordwithpicture.fragment.book.viewmodel.BookLoadingState
import com.dortarix.english15000wordwithpicture.fragment.book.viewmodel.BookViewModel
import com.dortarix.english15000wordwithpicture.fragment.topic.adapter.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll

class BooksFragment : Fragment(){

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var bookViewModel: BookViewModel
    private lateinit var scrollListener: RecyclerViewLoadMoreScroll
    private lateinit var listener: BottomNavigationViewListener
    private lateinit var adapterLinear: VerticalAdapter

    private var itemsCells = ArrayList<VerticalModel>()

    companion object {

        fun newInstance() = BooksFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_books, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservation()
    }

    /**
     * Adds the loading row, then starts a fresh itemsCells so that only the models streamed for
     * this page are passed to addData on LOADMORE. The range runs from the adapter's current item
     * count to five past it: a count of 20 asks for 20 to 25, while a count of 35 gives 40 and
     * ends loading instead.
     */
    private fun loadMoreData() {
        adapterLinear.addLoadingView()
        itemsCells = ArrayList()
        val currentSize: Int = adapterLinear.itemCount
        val nextLimit = currentSize + 5
        // The check runs 2000 ms later on the calling thread's looper.
        Handler().postDelayed({
            // Once the next limit would reach 39, nothing is requested and the spinner added above
            // is taken off again.
            if (nextLimit < 39){
                bookViewModel.setupData(currentSize, nextLimit,)
            } else {
                adapterLinear.removeLoadingView()
                scrollListener.setLoaded()
            }
        },2000)
    }

    /**
     * Hands itemsCells as collected so far to a new adapter; the cast only widens the element type
     * to nullable to match the adapter's constructor.
     */
    private fun setAdapter() {
        @Suppress("UNCHECKED_CAST")
        adapterLinear = VerticalAdapter(itemsCells as ArrayList<VerticalModel?>)
        adapterLinear.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.items_rv).adapter = adapterLinear
    }

    private fun setRVLayoutManager(){
        mLayoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

        view!!.findViewById<RecyclerView>(R.id.items_rv).layoutManager = mLayoutManager
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself on each update.
        view!!.findViewById<RecyclerView>(R.id.items_rv).setHasFixedSize(true)
    }

    private fun setRVScrollListener(){
        // The scroll listener gets the manager attached to the RecyclerView in
        // setRVLayoutManager.
        mLayoutManager = view!!.findViewById<RecyclerView>(R.id.items_rv).layoutManager!!

        scrollListener = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        view!!.findViewById<RecyclerView>(R.id.items_rv).addOnScrollListener(scrollListener)
    }

    private fun setUpObservation() {
        // Scoping to the activity gives this fragment the same view model instance as others in
        // that activity, and it survives the fragment's view being recreated.
        bookViewModel = ViewModelProvider(requireActivity()).get(BookViewModel::class.java)

        bookViewModel.loadingStateCategoriesTopic.observe(viewLifecycleOwner, { booksFragmentLoadingState ->

            if (booksFragmentLoadingState ==  BookLoadingState.LOADING){
                listener?.showIntroApp()
            }

            // Adapter, layout manager and scroll listener are built only on LOADED, so a LOADMORE
            // that arrives before it is skipped.
            if (booksFragmentLoadingState == BookLoadingState.LOADED){
                setAdapter()
                setRVLayoutManager()
                setRVScrollListener()
                listener?.hideIntroApp()
            }

            // Removes the spinner, appends the batch, then calls setLoaded so the scroll listener
            // may trigger another page.
            if (booksFragmentLoadingState == BookLoadingState.LOADMORE && ::adapterLinear.isInitialized) {
                adapterLinear.removeLoadingView()
                adapterLinear.addData(itemsCells)
                scrollListener.setLoaded()
               // The full refresh is posted to the RecyclerView's queue so it runs after the
               // current pass rather than inside this callback.
               view!!.findViewById<RecyclerView>(R.id.items_rv).post(Runnable {
                   adapterLinear.notifyDataSetChanged()
                })
            }

        })

        // Models that arrive before LOADED fill the list that setAdapter uses; later ones fill the
        // page list that loadMoreData starts.
        bookViewModel.modelStream.observe(viewLifecycleOwner, { verticalModel ->
            itemsCells.add(verticalModel)
        })
    }

    /**
     * The host is kept as listener only when it implements BottomNavigationViewListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener){
            listener = context
        }
    }
}
