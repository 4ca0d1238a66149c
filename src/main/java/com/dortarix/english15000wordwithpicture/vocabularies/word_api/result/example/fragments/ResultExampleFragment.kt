/*
 * Shows example sentences for one vocabulary word in two lists: a vertical list built from the
 * word's stored examples and audio entries, and a horizontal, paged list of extra sentence
 * examples that come through ExamplesExtensionViewModel. The fragment must come from newInstance,
 * so that the word model and mWord are set before onViewCreated reads them. onViewCreated fills
 * the vertical adapter off the main thread. If a word exists, it then wires the horizontal
 * adapter, scroll listener, layout manager and LiveData observers before requesting the first
 * page. Tapping a horizontal item calls setupData, and the observer on dataExamplesExtension
 * clears and refills the vertical list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.adapters.SentencesExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.databinding.FragmentExampleBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.examples_extension.ExamplesExtensionViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel.LoadingStateExamplesExtensionViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the horizontal adapter's click callback; setSentenceExamplesAdapter passes this
 * fragment as the listener.
 */
class ResultExampleFragment : Fragment(),
    SentencesExamplesPagesAdapter.ItemClickListener {

    private lateinit var mBinding: FragmentExampleBinding
    /**
     * Set by newInstance, or in onViewCreated from the arguments when the system re-created the
     * fragment; onViewCreated reads it.
     */
    private lateinit var mResultWordFragmentPagerModel: ResultWordFragmentPagerModel
    /**
     * Fragment-scoped view model created in onViewCreated and handed to ExampleAdapter along with
     * both Google clients.
     */
    private lateinit var mSpannableStringDataModel: SpannableStringDataModel

    // Result Example
    private lateinit var mExampleAdapter: ExampleAdapter
    private lateinit var mVerticalSentenceLayoutManager: RecyclerView.LayoutManager

    /**
     * Built on a background coroutine in onViewCreated: audio examples are added first, then plain
     * text examples, and empty entries are skipped.
     */
    private lateinit var mExampleModelsList: ArrayList<ExampleModel>
    /**
     * Null when the pager model has no wordVocab, in which case onViewCreated hides the horizontal
     * list and never creates mExamplesExtensionViewModel; loadMoreData uses mWord!!.
     */
    var mWord: String? = null

    private lateinit var mSentenceExamplesAdapterPages: SentencesExamplesPagesAdapter

    private lateinit var mHorizontalSentenceLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll

    /**
     * Created on first access, which happens when ExampleAdapter is built in onViewCreated. It
     * reads a Google credentials JSON file under the app's data directory at once, closing the
     * stream, and the provider lambda returns those credentials. FileInputStream throws at first
     * access if the file is absent. The client is shut down in onDestroy.
     */
    private val mTextToSpeechClientLazy = lazy {
        val credentialsPath = Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/google_credentials"
        val credentialsPathFilePath = "credential.json"
        val googleCredentialFile = File(credentialsPath, credentialsPathFilePath)
        val credentials = FileInputStream(googleCredentialFile).use { GoogleCredentials.fromStream(it) }
        TextToSpeechClient.create(
            TextToSpeechSettings.newBuilder()
                .setCredentialsProvider { credentials }
                .build()
        )
    }
    private val mTextToSpeechClient by mTextToSpeechClientLazy

    /**
     * Reads the same credentials file as mTextToSpeechClient, but parses it at once and builds a
     * Cloud Translation service from it; it is also first touched when ExampleAdapter is
     * constructed.
     */
    private val mTranslate: Translate by lazy {
        val credentialsPath = Environment.getDataDirectory().toString() +
                "/data/com.dortarix.english15000wordwithpicture/google_credentials"
        val credentialsPathFilePath = "credential.json"
        val googleCredentialFile = File(credentialsPath, credentialsPathFilePath)
        val fileStream = FileInputStream(googleCredentialFile)

        val credentials: GoogleCredentials = fileStream.use { GoogleCredentials.fromStream(it) }
        TranslateOptions.newBuilder()
            .setCredentials(credentials)
            .build()
            .service
    }

    /**
     * Delegates.notNull throws if this is read before it is set. It is assigned in the first
     * background coroutine of onViewCreated: it is true whenever examplesAudios is non-null, even
     * if that list is empty. It is passed to setupData on every horizontal item click.
     */
    private var isExamplesAudios by Delegates.notNull<Boolean>()
    lateinit var mExamplesExtensionViewModel: ExamplesExtensionViewModel

    private var TAG = "ResultExampleFragment"
    private val mLoadMoreHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Stores the model straight into fields, keeps it as JSON in the arguments for a fragment
         * re-created by the system, and copies wordVocab into mWord; for example, a model whose
         * wordVocab is null yields a fragment with no horizontal list.
         */
        fun newInstance(resultWordFragmentPagerModel: ResultWordFragmentPagerModel): ResultExampleFragment {
            val fragment = ResultExampleFragment()
            fragment.mResultWordFragmentPagerModel = resultWordFragmentPagerModel
            fragment.mWord = fragment.mResultWordFragmentPagerModel.wordVocab
            fragment.arguments = Bundle().apply { putString("model", Gson().toJson(resultWordFragmentPagerModel)) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root view is what the fragment displays.
        mBinding = FragmentExampleBinding.inflate(inflater)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mResultWordFragmentPagerModel.isInitialized) {
            mResultWordFragmentPagerModel = Gson().fromJson(requireArguments().getString("model"), ResultWordFragmentPagerModel::class.java)
            mWord = mResultWordFragmentPagerModel.wordVocab
        }

        //View Model
        mSpannableStringDataModel =
            ViewModelProvider(this).get(SpannableStringDataModel::class.java)

        // Vertical Sentence Examples Adapter
        mExampleAdapter = ExampleAdapter(
            mTextToSpeechClient,
            mTranslate,
            mSpannableStringDataModel, ArrayList()
        )

        // The adapter starts with an empty list, and the background coroutine below fills it
        // through addData.
        mBinding.rvVerticalSentence.adapter = mExampleAdapter

        // Vertical Sentence Examples Layout Manager
        mVerticalSentenceLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (mBinding.rvVerticalSentence.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Vertical Sentence Examples Layout Manager Animation
        mBinding.rvVerticalSentence.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                mBinding.rvVerticalSentence.context,
                R.anim.layout_animation_fall_bottom
            )
        // Change animations were switched off just above, so in-place item updates redraw without
        // a cross-fade, and the fall-from-bottom layout animation plays when the list lays out.
        mBinding.rvVerticalSentence.layoutManager = mVerticalSentenceLayoutManager
        // Tells RecyclerView that adapter content changes do not alter the RecyclerView's own
        // size.
        mBinding.rvVerticalSentence.setHasFixedSize(true)

        // The list is assembled on an IO thread, and only the adapter update is switched to Main,
        // where views may be touched. For example, two complete audio entries plus three non-empty
        // plain strings give five models, audio ones first, passed in a single addData call.
        GlobalScope.launch(Dispatchers.IO) {
        isExamplesAudios = mResultWordFragmentPagerModel.examplesAudios != null
        mExampleModelsList = ArrayList()
        val examplesAudios = mResultWordFragmentPagerModel.examplesAudios
        if (!examplesAudios.isNullOrEmpty()) {
            for (item in examplesAudios.filterNotNull()) {
                // An audio entry is kept only when both its sentence and its file name are
                // non-empty; an entry missing either is dropped.
                if (item.example.isNullOrEmpty().not() && item.fileName.isNullOrEmpty().not()) {
                    val exampleModel = ExampleModel(item.example, item.fileName)
                    mExampleModelsList.add(exampleModel)
                }
            }
        }
        val examples = mResultWordFragmentPagerModel.examples
        if (!examples.isNullOrEmpty()) {
            for (item in examples.filterNotNull()) {
                if (item.isNotEmpty()) {
                    // Plain examples carry a null file name, so they have no audio to play.
                    val exampleModel = ExampleModel(item, null)
                    mExampleModelsList.add(exampleModel)
                }
            }
        }
            launch(Dispatchers.Main) {
        // addData is skipped when nothing was collected.
        if(!mExampleModelsList.isEmpty()) {
            mExampleAdapter.addData(mExampleModelsList)
        }
            }
        }

        // Without a word there is nothing to query, so the horizontal list is hidden and no
        // observers are registered.
        if (mWord != null) {
            GlobalScope.launch(Dispatchers.IO) {
                mExamplesExtensionViewModel = ViewModelProvider(this@ResultExampleFragment).get(ExamplesExtensionViewModel::class.java)
                launch (Dispatchers.Main) {
                    // Observers are registered before initPageExamplesExtension(0, 6, ...) runs,
                    // so the loading state and the first page it produces reach the views.
                    setSentenceExamplesAdapter()
                    setRVScrollListener()
                    setRVLayoutManager()
                    setUpObservation()
                    mExamplesExtensionViewModel.initPageExamplesExtension(0, 6, mWord!!)
                }
            }
        } else {
            mBinding.rvHorizontalSentence.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the horizontal adapter with an empty list and this fragment as click listener, at
     * once on the main thread, before the page observer or a scroll can reach it.
     */
    private fun setSentenceExamplesAdapter() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val dataSentencesExamplesModels = ArrayList<SentencesExamplesModel>()
            mSentenceExamplesAdapterPages =
                SentencesExamplesPagesAdapter(
                    this@ResultExampleFragment.context!!,
                    dataSentencesExamplesModels,
                    this@ResultExampleFragment
                )
            launch(Dispatchers.Main) {
                // The adapter is attached on Main because RecyclerView must be changed on the UI
                // thread.
                mBinding.rvHorizontalSentence.adapter = mSentenceExamplesAdapterPages
            }
        }
    }

    /**
     * Configures the horizontal list the same way as the vertical one: no change animations, a
     * fall-from-bottom layout animation and a fixed size.
     */
    private fun setRVLayoutManager() {
        // Horizontal Sentence Examples Layout Manager: the one setRVScrollListener created, which
        // the load-more listener watches
        (mBinding.rvHorizontalSentence.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        // Horizontal Sentence Examples Layout Manager Animation
        mBinding.rvHorizontalSentence.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                mBinding.rvHorizontalSentence.context,
                R.anim.layout_animation_fall_bottom
            )
        mBinding.rvHorizontalSentence.layoutManager = mHorizontalSentenceLayoutManager
        mBinding.rvHorizontalSentence.setHasFixedSize(true)
    }

    /**
     * The load-more listener is built around a LinearLayoutManager, so the cast relies on
     * WrapContentLinearLayoutManager extending it; each onLoadMore callback leads to loadMoreData.
     */
    private fun setRVScrollListener() {
        //Set Custom Scroll Listener for RecyclerView LoadMore
        mHorizontalSentenceLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRecyclerViewLoadMoreHorizontalScroll =
            RecyclerViewLoadMoreHorizontalScroll(mHorizontalSentenceLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(object : OnLoadMoreHorizontalListener {
                override fun onLoadMore() {
                    loadMoreData()
                }
            })
        mBinding.rvHorizontalSentence.addOnScrollListener(mRecyclerViewLoadMoreHorizontalScroll)
    }

    /**
     * Shows a loading row, then after three seconds on the main looper removes it and requests the
     * next range; the request is cancelled if the view is destroyed first. start is read before
     * addLoadingView, so only loaded sentences are counted; 7 of them give start 7, end 17.
     */
    private fun loadMoreData() {
        val start = mSentenceExamplesAdapterPages.itemCount
        mSentenceExamplesAdapterPages.addLoadingView() // A progress bar at the end
        val end = start + 10 // We just add 10 items for each page
        mLoadMoreHandler.postDelayed({
            mSentenceExamplesAdapterPages.removeLoadingView() //Remove progress bar and then add more items
            mExamplesExtensionViewModel.initPageExamplesExtension(start, end, mWord!!)
            // setLoaded is called right after the request is issued, not when its data arrives.
            mRecyclerViewLoadMoreHorizontalScroll.setLoaded()
        }, 3000)
    }

    override fun onDestroyView() {
        mLoadMoreHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (mTextToSpeechClientLazy.isInitialized()) mTextToSpeechClient.shutdown()
        super.onDestroy()
    }

    override fun onItemClickListener(item: SentencesExamplesModel, position: Int) {
        // Passes the tapped sentence and the audio flag; the vertical list is refreshed by the
        // dataExamplesExtension observer.
        mExamplesExtensionViewModel.setupData(item, isExamplesAudios)
    }

    private fun setUpObservation() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. LOADING
        // and LOADING_EXAMPLE_EXTENSION show the overlay and play the animation, both LOADED
        // states and the parse error pause the animation and hide the overlay.
        mExamplesExtensionViewModel.loadingStateExamplesExtensionViewModel.observe(viewLifecycleOwner, Observer { loading_state ->
                if (loading_state == LoadingStateExamplesExtensionViewModel.LOADING) {
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                    Log.e(TAG, "LOADING")
                }

                if (loading_state == LoadingStateExamplesExtensionViewModel.LOADED_FIRST_FIVE_MODEL) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    Log.e(TAG, "LOADED_FIRST_FIVE_MODEL")
                }

                if (loading_state == LoadingStateExamplesExtensionViewModel.LOADING_EXAMPLE_EXTENSION) {
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                    Log.e(TAG, "LOADING_EXAMPLE_EXTENSION")
                }

                if (loading_state == LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    Log.e(TAG, "ERROR_PARSE_DATA_EXAMPLE_EXTENSION")
                }

                if (loading_state == LoadingStateExamplesExtensionViewModel.LOADED_EXAMPLE_EXTENSION) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    Log.e(TAG, "LOADED_EXAMPLE_EXTENSION")
                }
            })

        mExamplesExtensionViewModel.dataExamplesExtension.observe(viewLifecycleOwner, Observer { data_state ->
                mExampleAdapter.clearData()
                mExampleAdapter.addData(data_state)
                // After the replacement the list scrolls back to the first item, so the new
                // examples are seen from the start.
                mBinding.rvVerticalSentence.smoothScrollToPosition(0) // We need scroll to the top
                Log.e(TAG, data_state.toString())
            })

        mExamplesExtensionViewModel.dataPageSentenceViewModel.observe(viewLifecycleOwner, Observer { data_state ->
                if (data_state != null) {
                    for (item in data_state) {
                        mSentenceExamplesAdapterPages.addData(item)
                        Log.e(TAG, item.toString())

                    }
                }
            })
    }
}
