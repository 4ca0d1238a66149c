/*
 * Shows the collocations for one word in a vertical list, with a horizontal strip of example
 * sentences below it that loads more pages as the user scrolls. The word and any stored
 * collocation examples come from the pager model given to newInstance; CollocationViewModel parses
 * them and exposes LiveData that the fragment observes. One observer drives the waiting overlay,
 * one replaces the collocation list, and one appends sentence pages. Scrolling near the end of the
 * strip triggers loadMoreData, which asks the view model for the next range. Tapping a sentence
 * passes it back to the view model through setupData.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.adapters.SentencesExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.databinding.FragmentResultCollocationBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.adapter.CollocationAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.viewmodel.CollocationViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.viewmodel.LoadingStateCollocationViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.google.gson.Gson
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions

import java.io.File
import java.io.FileInputStream
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResultCollocationFragment : Fragment(), SentencesExamplesPagesAdapter.ItemClickListener {

    /**
     * Set through newInstance, or in onViewCreated from the arguments when the system re-created
     * the fragment.
     */
    private lateinit var mResultWordFragmentPagerModel: ResultWordFragmentPagerModel
    private lateinit var mCollocationAdapter: CollocationAdapter
    private lateinit var mVerticalCollocationLayoutManager: RecyclerView.LayoutManager
    private lateinit var mHorizontalSentenceLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll
    lateinit var mSentenceExamplesAdapterPages: SentencesExamplesPagesAdapter
    lateinit var mBinding: FragmentResultCollocationBinding
    private lateinit var mCollocationViewModel: CollocationViewModel
    /**
     * Null means the sentence strip is hidden and no sentence pages are requested.
     */
    private var mWord: String? = null
    private var mCollocationModelsList: ArrayList<Collocation>? = null
    private lateinit var mSpannableStringDataModel: SpannableStringDataModel
    /**
     * Built on first access, reading a credentials JSON file from the app's data directory. The
     * first access is in onViewCreated, when the client is handed to CollocationAdapter; it is shut
     * down in onDestroy.
     */
    private val mTextToSpeechClientLazy = lazy {
        val stream = FileInputStream(
            File(
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/google_credentials",
                "credential.json"
            )
        )
        val credentials = stream.use { GoogleCredentials.fromStream(it) }
        TextToSpeechClient
            .create(
                TextToSpeechSettings
                    .newBuilder()
                    .setCredentialsProvider {
                        credentials
                    }
                    .build()
            )
    }
    private val mTextToSpeechClient: TextToSpeechClient by mTextToSpeechClientLazy
    /**
     * Translation service built lazily from the same credentials file as the speech client.
     */
    private val mTranslate: Translate by lazy {
        val stream = FileInputStream(
            File(
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/google_credentials",
                "credential.json"
            )
        )
        TranslateOptions.newBuilder().setCredentials(stream.use { GoogleCredentials.fromStream(it) }).build()
            .service
    }
    private var TAG = "ResultCollocationFragment"
    private val mLoadMoreHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Copies the model and its word into fields, and keeps the model as JSON in the arguments
         * bundle, from which a fragment re-created by the system takes both back.
         */
        fun newInstance(resultWordFragmentPagerModel: ResultWordFragmentPagerModel): ResultCollocationFragment {
            return ResultCollocationFragment().apply {
                mResultWordFragmentPagerModel = resultWordFragmentPagerModel
                mWord = mResultWordFragmentPagerModel.wordVocab
                arguments = Bundle().apply { putString("model", Gson().toJson(resultWordFragmentPagerModel)) }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentResultCollocationBinding.inflate(inflater)

        return mBinding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mResultWordFragmentPagerModel.isInitialized) {
            mResultWordFragmentPagerModel = Gson().fromJson(requireArguments().getString("model"), ResultWordFragmentPagerModel::class.java)
            mWord = mResultWordFragmentPagerModel.wordVocab
        }
        // Scoped to this fragment and shared with CollocationAdapter, so the adapter and this
        // fragment use the same SpannableStringDataModel instance.
        mSpannableStringDataModel =
            ViewModelProvider(this).get(SpannableStringDataModel::class.java)

        // CollocationAdapter
        mCollocationAdapter = CollocationAdapter(
            mTextToSpeechClient, mTranslate,
            mSpannableStringDataModel, ArrayList()
        )
        mBinding.rvVerticalCollocation.apply {
            adapter = mCollocationAdapter
            mVerticalCollocationLayoutManager =
                WrapContentLinearLayoutManager(this@ResultCollocationFragment.context, LinearLayoutManager.VERTICAL, false)

            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Plays the fall-from-bottom layout animation when the list lays out its children.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_bottom
            )
            layoutManager = mVerticalCollocationLayoutManager
            // Declares that content changes will not resize the RecyclerView itself.
            setHasFixedSize(true)
        }

        mCollocationViewModel = ViewModelProvider(this)
            .get(CollocationViewModel::class.java)

        // collocationExampleModel
        if (mResultWordFragmentPagerModel.collocationExamples != null) {
            mCollocationViewModel.parseDataCollocationExample(ArrayList(mResultWordFragmentPagerModel.collocationExamples!!.filterNotNull()))


        }

        // get LoadingStateCollocationViewModel from mCollocationViewModel
       mCollocationViewModel
            .loadingStateCollocationViewModel
            .observe(viewLifecycleOwner, { loadingState ->
                if(loadingState==LoadingStateCollocationViewModel.LOADING){
                    // LOADING and LOADING_COLLOCATION_EXTENSION both show the overlay and start
                    // the animation; LOADED and LOADED_FIRST_FIVE_MODEL both pause it and hide the
                    // overlay.
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                    Log.e(TAG, "LOADING")
                }
                if(loadingState==LoadingStateCollocationViewModel.LOADED) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    Log.e(TAG, "LOADED_EXAMPLE_EXTENSION")
                }
                if(loadingState==LoadingStateCollocationViewModel.LOADED_FIRST_FIVE_MODEL) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    Log.e(TAG, "LOADED_FIRST_FIVE_MODEL")
                }

            if(loadingState==LoadingStateCollocationViewModel.LOADING_COLLOCATION_EXTENSION){
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
                Log.e(TAG, "LOADING_EXAMPLE_EXTENSION")
            }

            // An error state pauses the animation and hides the overlay, then is logged.
            if (loadingState==LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION){
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
                Log.e(TAG, "ERROR_PARSE_DATA_EXAMPLE_EXTENSION")
            }

        })

        mCollocationViewModel
            .dataCollocation
            .observe(
                viewLifecycleOwner, { data ->
                    mCollocationModelsList = ArrayList()
                    // Each emission replaces the whole list rather than appending to it, then
                    // scrolls back to the first row.
                    mCollocationAdapter.clearData()
                    mCollocationAdapter.addData(ArrayList(data))
                    mBinding.rvVerticalCollocation.smoothScrollToPosition(0)
                    Log.e(TAG, data.toString())
                })

        // getDataPageCollocationsExtensionViewModel
        mCollocationViewModel.
        getDataPageCollocationsExtensionViewModel()
            .observe(viewLifecycleOwner, {data ->
                if(data!=null) {
                    for (item in data) {
                        mSentenceExamplesAdapterPages.addData(item)
                        Log.e(TAG, item.toString())
                    }
                }
            })


        // The sentence strip is set up only when there is a word to query; otherwise it is made
        // invisible.
        if (mWord != null) {
            setSentenceExamplesAdapter()
            setRVScrollListener()
            setRVLayoutManager()
            // Requests the first page with start 0 and end 6. Later pages come from loadMoreData.
            mCollocationViewModel.initPageCollocationExtension(0, 6, mWord!!)

        } else {

            mBinding.let {
                it.rvHorizontalSentence.visibility = View.INVISIBLE
            }
        }

    }

    override fun onDestroyView() {
        mLoadMoreHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (mTextToSpeechClientLazy.isInitialized()) mTextToSpeechClient.shutdown()
        super.onDestroy()
    }

    /**
     * Called by SentencesExamplesPagesAdapter when a sentence is tapped; the chosen item is handed
     * to the view model.
     */
    override fun onItemClickListener(item: SentencesExamplesModel, position: Int) {
        mCollocationViewModel.setupData(item)
    }

    private fun setSentenceExamplesAdapter() {
        // The adapter is built at once on the main thread, before any page data or scroll can
        // reach it, and attached on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Starts with an empty list; pages are appended later by the extension-data observer.
            mSentenceExamplesAdapterPages =
                SentencesExamplesPagesAdapter(
                    context!!, ArrayList(), this@ResultCollocationFragment
                )

            launch(Dispatchers.Main) {
                mBinding.rvHorizontalSentence.adapter = mSentenceExamplesAdapterPages
            }

        }
    }

    private fun setRVLayoutManager() {

        // Uses the layout manager created in setRVScrollListener, so the RecyclerView gets the
        // instance the load-more listener watches.
        mBinding.rvHorizontalSentence.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this.context,
                R.anim.layout_animation_fall_bottom
            )
            layoutManager = mHorizontalSentenceLayoutManager
            // Uses the same animation and fixed-size setup as the vertical list.
            setHasFixedSize(true)
        }
    }

    private fun setRVScrollListener() {
        mHorizontalSentenceLayoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The load-more listener is built around the layout manager created just above and calls
        // back through OnLoadMoreHorizontalListener.
        mRecyclerViewLoadMoreHorizontalScroll =
            RecyclerViewLoadMoreHorizontalScroll(mHorizontalSentenceLayoutManager as LinearLayoutManager)

        mRecyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(
            object : OnLoadMoreHorizontalListener {
                override fun onLoadMore() {
                    // Runs each time the scroll listener decides the end of the strip is near.
                    // Another call waits until setLoaded resets the listener.
                    loadMoreData()
                }
            })

        mBinding.rvHorizontalSentence.addOnScrollListener(mRecyclerViewLoadMoreHorizontalScroll)

    }

    /**
     * A placeholder item is shown while waiting, then the next range is requested after a delay on
     * the main thread.
     */
    private fun loadMoreData() {
        // Start is read from itemCount before the loading view is added, so it counts only the
        // loaded sentences. For example, an itemCount of 7 requests the range 7 to 17.
        val start = mSentenceExamplesAdapterPages.itemCount
        //Add the Loading View
        mSentenceExamplesAdapterPages.addLoadingView()
        //Show loading progress for 3 seconds and after that load the next page
        val end = start + 10

        // The request is posted to the main looper after 3000 milliseconds; it is cancelled if
        // the view is destroyed first.
        mLoadMoreHandler.postDelayed({
            //Remove loading item
            mSentenceExamplesAdapterPages.removeLoadingView()

            // mWord is non-null here because the scroll listener is only registered when the word
            // was present in onViewCreated.
            mCollocationViewModel.initPageCollocationExtension(start, end,mWord!!)

            // Lets the scroll listener fire onLoadMore again for the next page.
            mRecyclerViewLoadMoreHorizontalScroll.setLoaded()
        }, 3000)
    }


}
