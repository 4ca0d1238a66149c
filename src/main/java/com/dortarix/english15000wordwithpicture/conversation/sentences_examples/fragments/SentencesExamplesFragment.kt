/*
 * Shows sentence examples as a horizontal strip of pages and, under it, a vertical list of
 * examples for the chosen page. Both lists are fed by an activity-scoped
 * SentenceExamplesViewModel: page lists are appended to the pages adapter, and each chosen page
 * goes to setupData. The first chosen page is a random one, and later ones are whatever the user
 * taps. The example list is replaced whenever dataExamplesAudio emits, while loading states from
 * the same model show or hide a waiting overlay. Scrolling the strip asks the model for ten more
 * pages after a fixed delay.
 */
package com.dortarix.english15000wordwithpicture.conversation.sentences_examples.fragments

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.adapters.SentencesExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.databinding.FragmentSentenceExamplesBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.TextToSpeechSettings
import com.google.cloud.translate.TranslateOptions
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SentencesExamplesFragment : Fragment(),
    SentencesExamplesPagesAdapter.ItemClickListener {
    lateinit var mBinding: FragmentSentenceExamplesBinding
    lateinit var mSentenceExamplesAdapterPages: SentencesExamplesPagesAdapter
    // set once the first page has been received and a random sentence was shown
    private var isFirstPages = false

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance and its
     * LiveData.
     */
    private val mSentenceExamplesViewModel: SentenceExamplesViewModel by activityViewModels()

    private lateinit var mRecyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mLayoutManagerExampleAdapter: RecyclerView.LayoutManager

    //works on background image start
    private val mImageBackground = AppPreferences.imageBackground
    //works on background image end

    private val mTextToSpeechClientLazy = lazy {
        // The credential file under the app's data directory is opened when the client is first
        // used, parsed once with GoogleCredentials.fromStream and closed, and the provider lambda
        // returns those credentials whenever the settings ask for them.
        val inputStream = FileInputStream(
            File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/google_credentials",
                "credential.json"
            )
        )
        val credentials = inputStream.use { GoogleCredentials.fromStream(it) }
        TextToSpeechClient.create(
            TextToSpeechSettings.newBuilder().setCredentialsProvider
            { credentials }.build())
    }
    private val mTextToSpeechClient by mTextToSpeechClientLazy

    private val mTranslate by lazy {
        // Reads the same credential file as the text-to-speech client, but parses it at once and
        // builds a Cloud Translation service from it.
        val inputStream = FileInputStream(
            File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/google_credentials",
                "credential.json"
            )
        )
        val credentials =
            inputStream.use { GoogleCredentials.fromStream(it) }
        TranslateOptions.newBuilder().setCredentials(credentials).build().service
    }

    private lateinit var mSpannableStringDataModel: SpannableStringDataModel
    private lateinit var mExampleAdapter: ExampleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the binding root is returned as the fragment's view.
        mBinding = FragmentSentenceExamplesBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //works on background image start
        super.onViewCreated(view, savedInstanceState)
        // A saved wallpaper goes into ivBackGround; with none, the root takes the plain background
        // colour. mImageBackground is read when the fragment object is constructed, so a later
        // preference change shows only in a new instance.
        if (mImageBackground != null) {
            mBinding.apply {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(mImageBackground, ivBackGround)
            }
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }
        //works on background image end
        setExampleAdapter()
        // The example adapter exists before its layout manager is set, and observers are
        // registered last, so the example adapter is ready when the first dataExamplesAudio value
        // arrives.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setRVLayoutManagerExampleAdapter()
        setUpObservation()
    }


    private fun setUpObservation() {

        /**data observations  start*/
        mSentenceExamplesViewModel.loadingStateSentenceExamplesViewModel.observe(
            viewLifecycleOwner,
            {
                // LOADING shows the overlay and starts the animation, and LOADED_FIRST_FIVE_MODEL
                // hides it; the audio states are handled by the second observer on this LiveData
                // below.
                if (it == LoadingStateSentenceExamplesViewModel.LOADING) {
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                }
                if (it == LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                }

            })
        mSentenceExamplesViewModel.dataPageSentenceViewModel.observe(
            viewLifecycleOwner,
            {
                // A null list is skipped, and every model in a list is appended. For example, a
                // first list of five models appends all five, and during the first iteration
                // setupData receives one random element of those five. The flag is then set, so
                // later lists never change the selected page.
                it?.forEach { sentencesExamplesModel ->
                    mSentenceExamplesAdapterPages.addData(sentencesExamplesModel)
                    if (!isFirstPages) {
                        mSentenceExamplesViewModel.setupData(it.random()!!)
                        isFirstPages = true
                    }
                }
            })
        mSentenceExamplesViewModel.dataExamplesAudio.observe(
            viewLifecycleOwner,
            {
                // Scrolls the example list back to the top before its rows are cleared and
                // refilled, so a new page's examples start from the first row.
                view!!.findViewById<RecyclerView>(R.id.rvVerticalSentence)
                    .smoothScrollToPosition(0)
                mExampleAdapter.clearData()
                mExampleAdapter.addData(data = it)
            })
        // Second observer on the same loading state. The loading state for example audio keeps
        // the overlay shown with the animation running, and LOADED_EXAMPLE_AUDIO or
        // ERROR_EXAMPLE_AUDIO hides it.
        mSentenceExamplesViewModel.loadingStateSentenceExamplesViewModel.observe(
            viewLifecycleOwner,
            {
                if (it == LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO) {
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                }
                if (it == LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                }
                if (it == LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO) {
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                }
            })
        /**data observations  end*/

    }

    private fun setRVLayoutManagerExampleAdapter() {
        mLayoutManagerExampleAdapter =
            WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Change animations are turned off so rows updated in place do not cross-fade, and fixed
        // size lets the RecyclerView skip measuring itself again when items change.
        mBinding.rvVerticalSentence.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_bottom
                )
            layoutManager =
                mLayoutManagerExampleAdapter
            setHasFixedSize(true)
        }

    }

    private fun setExampleAdapter() {
        // Scoped to this fragment rather than the activity, so this model lives only as long as
        // the fragment.
        mSpannableStringDataModel = ViewModelProvider(this)
            .get(SpannableStringDataModel::class.java)
        // Passing the two lazy properties here creates both Google clients during view setup,
        // opening the credential file twice.
        mExampleAdapter = ExampleAdapter(
            mTextToSpeechClient,
            mTranslate,
            mSpannableStringDataModel,
            ArrayList()
        )
        mBinding.rvVerticalSentence.adapter = mExampleAdapter
    }

    private fun setAdapter() {
        // The adapter is constructed at once on the main thread, before observers are registered,
        // and attached to rvHorizontalSentence in a child coroutine on the main thread, because
        // views must be touched from the main thread.
        // GlobalScope ties neither job to the fragment's lifecycle.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            mSentenceExamplesAdapterPages =
                SentencesExamplesPagesAdapter(
                    context!!, ArrayList(),
                    this@SentencesExamplesFragment
                )
            launch(Dispatchers.Main) {
                mBinding.rvHorizontalSentence.adapter = mSentenceExamplesAdapterPages
            }
        }

    }

    private fun setRVLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Same settings as the vertical list, but with a horizontal manager, so pages scroll
        // sideways.
        mBinding.rvHorizontalSentence.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_bottom
                )
            layoutManager =
                mLayoutManager
            setHasFixedSize(true)
        }

    }

    private fun setRVScrollListener() {
        // The load-more helper is given the manager that setRVLayoutManager attached to the
        // strip.
        mRecyclerViewLoadMoreHorizontalScroll =
            RecyclerViewLoadMoreHorizontalScroll(mLayoutManager as LinearLayoutManager)
        // onLoadMore only forwards to loadMoreData, and setLoaded is called on the helper from the
        // delayed block there.
        mRecyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(object :
            OnLoadMoreHorizontalListener {
            override fun onLoadMore() {
                loadMoreData()
            }

        })
        mBinding.rvHorizontalSentence.addOnScrollListener(
            mRecyclerViewLoadMoreHorizontalScroll
        )

    }

    private fun loadMoreData() {
        // itemCount is read before addLoadingView, so the loading row is not counted. For
        // example, with 20 pages shown, start is 20 and end is 30.
        val itemCount = mSentenceExamplesAdapterPages.itemCount
        //Add the Loading View
        mSentenceExamplesAdapterPages.addLoadingView()
        val start = itemCount
        val end = start + 10

        // After 3000 ms on the main looper, the loading row is removed and initPageSentence(start,
        // end) is called. The scroll helper is then marked loaded, and new pages reach the strip
        // through the dataPageSentenceViewModel observer.
        Handler(Looper.getMainLooper()).postDelayed({
            //Remove loading item
            mSentenceExamplesAdapterPages.removeLoadingView()
            //Load data
            mSentenceExamplesViewModel.initPageSentence(start, end)
            mRecyclerViewLoadMoreHorizontalScroll.setLoaded()
        }, 3000)
    }

    override fun onItemClickListener(item: SentencesExamplesModel, position: Int) {
        // A tapped page goes to setupData, the same call used for the random first page.
        mSentenceExamplesViewModel.setupData(sentencesExamplesModel = item)
    }

    override fun onDestroy() {
        if (mTextToSpeechClientLazy.isInitialized()) mTextToSpeechClient.shutdown()
        super.onDestroy()
    }

    companion object {
        /**
         * Takes no arguments, so nothing is placed in the fragment's arguments bundle.
         */
        fun newInstance(): SentencesExamplesFragment =
            SentencesExamplesFragment()
    }
}
