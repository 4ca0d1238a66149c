/*
 * Shows a paged vertical list of topics fed by a TopicViewModel shared with the activity. After
 * the view is created, setUpObservation subscribes to the view model's loading state and model
 * stream. Each streamed model goes both into itemsCells, the current page buffer, and into
 * itemsCellsAllData, the full list. LOADED builds the adapter, layout manager and scroll listener
 * in that order. LOADMORE appends the buffered page. Tapping a row either opens the purchase
 * screen, starts the vocabulary activity when the topic's first word file is on disk, or shows a
 * download dialog.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity as VocabularyActivity
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.PurchaseFragment
import com.dortarix.english15000wordwithpicture.database.ListWord
import com.dortarix.english15000wordwithpicture.fragment.dialogdownload.DialogDownloadFragment
import com.dortarix.english15000wordwithpicture.fragment.topic.adapter.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.fragment.topic.adapter.TopicAdapter
import com.dortarix.english15000wordwithpicture.fragment.topic.model.TopicModel
import com.dortarix.english15000wordwithpicture.fragment.topic.viewmodel.LoadingState
import com.dortarix.english15000wordwithpicture.fragment.topic.viewmodel.TopicViewModel
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import java.io.File

class TopicVocabFragment : Fragment() {
    private lateinit var listener: BottomNavigationViewListener
    /**
     * Buffer of models streamed since the last reset in loadMoreData; LOADED passes it to a new
     * adapter and LOADMORE hands it to addData.
     */
    private var itemsCells = arrayListOf<TopicModel?>()
    /**
     * Every model received, in arrival order; click positions index straight into it, so it has to
     * stay aligned with the adapter's rows.
     */
    private var itemsCellsAllData = arrayListOf<TopicModel>()
    /**
     * Both purchase flags are read once when the fragment is constructed, so later purchases are
     * not seen by this instance.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var isAdsRemoveLifeTime = AdsPreferences.isAdsRemoveLifeTime
    private lateinit var adapterLinear: TopicAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var topicViewModel: TopicViewModel
    private lateinit var scrollListener: RecyclerViewLoadMoreScroll

    /**
     * Shows the loading row, starts a fresh buffer, and two seconds later asks the view model for
     * five more positions starting at the adapter's current item count. For example, an itemCount
     * of 20 requests setupData(20, 25). Once end reaches 921, no request is made: start 916 gives
     * end 921, and nothing is loaded.
     */
    private fun loadMoreData() {

        adapterLinear.addLoadingView()
        // Reassigning instead of clearing leaves the list given to the adapter earlier untouched;
        // only models streamed after this point land in the new buffer.
        itemsCells = arrayListOf()
        val start = adapterLinear.itemCount
        val end = start + 5

        // Handler() with no argument binds to the calling thread's looper, so setupData runs on
        // that thread after the delay.
        Handler().postDelayed({

            if (end < 921) {
                topicViewModel.setupData(start, end)
            }

        }, 2000)
    }

    /**
     * Builds a new TopicAdapter over the current buffer, installs it on the list and attaches the
     * row click handler.
     */
    private fun setAdapter() {
        adapterLinear = TopicAdapter(itemsCells)
        adapterLinear.notifyDataSetChanged()

        requireView().findViewById<RecyclerView>(R.id.items_linear_rv).adapter = adapterLinear
        adapterLinear.setOnItemClickListener(object : TopicAdapter.ClickListener {
            override fun onItemClick(v: View, position: Int) {

                // Rows 0 to 31 are open to everyone; from row 32 on, a user without ads removal
                // gets the purchase screen added over R.id.container with a back-stack entry, so
                // Back closes it.
                if (didAdsRemovalPurchased == false && position > 31) {
                    val frag = PurchaseFragment()
                    (context as FragmentActivity).supportFragmentManager
                        .beginTransaction()
                        .add(R.id.container, frag)
                        .addToBackStack(null)
                        .commit()
                } else {


                    // Adapter position is used directly as an index into the full list.
                    val model = itemsCellsAllData[position]
                    val elementWordsJSON = model.elementWordsJSON
                    val elementConfigurationTopics = model.elementConfigurationTopics
                    val elementTitle = model.topicTranslate["en"]
                    // Word list file under data_root/list_word, parsed here on the click thread by
                    // ListWord.fromJson.
                    val elementName =
                        File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root" + "/list_word", elementWordsJSON)
                    val listWord = ListWord.fromJson(elementName)
                    val elementWord = listWord.elementWords
                    // Only the first word's file under data/json is checked; its presence decides
                    // whether the topic counts as downloaded.
                    val isExisted =
                        File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data" + "/json", elementWord[0].fileName)

                    if (isExisted.exists()) {
                        // The activity receives the word file name, the configuration string and
                        // the English title through these three extras.
                        val intent = Intent(context, VocabularyActivity::class.java)
                        intent.putExtra("elementWords", elementWordsJSON)
                        intent.putExtra("elementConfigurationTopics", elementConfigurationTopics)
                        intent.putExtra("topicTitle", elementTitle)
                        activity?.startActivity(intent)
                    } else {
                        // Otherwise a download dialog is shown for the same word list File.
                        val dialog = DialogDownloadFragment.newInstance(elementName)
                        activity?.supportFragmentManager?.let { dialog.show(it, "Dialog") }

                    }
                }

            }

        })


    }

    /**
     * Vertical linear layout with fixed size. This must run before setRVScrollListener, which
     * casts mLayoutManager to LinearLayoutManager.
     */
    private fun setRVLayoutManager() {
        mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.items_linear_rv).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.items_linear_rv).setHasFixedSize(true)
    }

    /**
     * Hooks loadMoreData to the scroll listener; the LOADMORE branch calls setLoaded after the
     * page is appended.
     */
    private fun setRVScrollListener() {
        scrollListener = RecyclerViewLoadMoreScroll(
            mLayoutManager as LinearLayoutManager
        )
        scrollListener.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }


        })
        requireView().findViewById<RecyclerView>(R.id.items_linear_rv).addOnScrollListener(scrollListener)
    }

    companion object {
        fun newInstance() = TopicVocabFragment()
    }

    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view; both
     * observers are tied to viewLifecycleOwner and go away with the view.
     */
    private fun setUpObservation() {
        topicViewModel = ViewModelProvider(requireActivity()).get(TopicViewModel::class.java)
        topicViewModel.loadingStateCategoriesTopic.observe(viewLifecycleOwner) {
            // LOADING shows the intro overlay through the host listener set in onAttach.
            if (it == LoadingState.LOADING) {
                listener.showIntroApp()
            }
            if (it == LoadingState.LOADED) {
                // Order matters: adapterLinear and mLayoutManager must be initialised before the
                // scroll listener casts the layout manager and before LOADMORE uses the adapter.
                setAdapter()
                setRVLayoutManager()
                setRVScrollListener()
                listener.hideIntroApp()


                // Without ads removal, the purchase screen is added two seconds after the first
                // load.
                if (!didAdsRemovalPurchased) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val frag = PurchaseFragment()
                            activity?.supportFragmentManager?.beginTransaction()?.apply {
                            add(R.id.container, frag)
                            addToBackStack(null)
                            commit()
                        }
                    }, 2000L)

                } else {
                    // Ads-removed users bump a launch counter, and the value before the increment
                    // decides. Counts 0, 50 and 100 show the offer, unless the removal is
                    // lifetime.
                    val appLaunchCount = AppPreferences.APP_LAUNCH_COUNT
                    AppPreferences.APP_LAUNCH_COUNT = appLaunchCount + 1
                    if (appLaunchCount % 50 == 0) {
                        if (!isAdsRemoveLifeTime) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val frag = PurchaseFragment()
                                activity?.supportFragmentManager?.beginTransaction()?.apply {
                                    add(R.id.container, frag)
                                    addToBackStack(null)
                                    commit()
                                }
                            }, 2000L)

                        }
                    }
                }

            }
            // Swaps the loading row for the buffered page, re-arms the scroll listener and then
            // refreshes the whole list.
            if (it == LoadingState.LOADMORE) {
                adapterLinear.removeLoadingView()
                adapterLinear.addData(itemsCells)
                scrollListener.setLoaded()
                // Posting defers notifyDataSetChanged until after the current layout or scroll
                // pass, since RecyclerView rejects data change notifications made during one.
                requireView().findViewById<RecyclerView>(R.id.items_linear_rv).post {
                    adapterLinear.notifyDataSetChanged()
                }
            }
        }
        // Each streamed model lands in both lists; the adapter only sees the buffer when LOADED
        // builds it or LOADMORE hands it over.
        topicViewModel.getModelSteam().observe(viewLifecycleOwner) {
            itemsCells.add(it)
            itemsCellsAllData.add(it)

        }
    }

    /**
     * The host has to implement BottomNavigationViewListener, because the state observer uses
     * listener without checking it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomNavigationViewListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_topic, container, false)
    }

    /**
     * Observation starts here because its handlers call requireView and need viewLifecycleOwner,
     * which exist only once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservation()

    }


}
