/*
 * Shows a vertical list of collection topics: first the models handed to newInstance, then more
 * read from JSON files on disk in a background coroutine. The host's bottom navigation is hidden
 * while the view exists and shown again when it is destroyed. The key passed in picks one of two
 * branches. The in-progress key swaps in LoadMoreCollectionAdapterInProgress and appends topics
 * from a saved file. Any other key reads a topic list file, plus each topic's configuration file
 * for its completion percentage, and appends the built models to the original adapter on the main
 * thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.databinding.FragmentLoadMoreCollectionBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.LoadMoreCollectionAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.LoadMoreCollectionAdapterInProgress
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.data_classes.ElementCollections
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.VerticalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LoadMoreCollectionFragment : Fragment() {

    //fragment to view items CollectionsBooks more

    companion object {
        /**
         * Fields are assigned directly on the new instance through apply, so they must all be set
         * before the fragment reaches onViewCreated; the list, key and title are also kept in the
         * arguments, which onViewCreated reads for a fragment that the system recreates.
         */
        fun newInstance(
            dataArrayList: ArrayList<HorizontalCollectionModel>,
            elementTopicsLoadMore: String,
            title: String?
        ) = LoadMoreCollectionFragment().apply {
            mHorizontalCollectionModelList = dataArrayList
            mElementTopicsLoadMore = elementTopicsLoadMore
            mTitle = title
            arguments = Bundle().apply {
                putStringArrayList("horizontalCollectionModelList", ArrayList(dataArrayList.map { it.toJson() }))
                putString("elementTopicsLoadMore", elementTopicsLoadMore)
                putString("title", title)
            }
        }
    }

    /**
     * Either the in-progress file name or a file name under element_topics; onViewCreated compares
     * it to choose the branch. Being lateinit, reading it before newInstance sets it throws.
     */
    private lateinit var mElementTopicsLoadMore: String //variable save key element

    lateinit var mBinding: FragmentLoadMoreCollectionBinding //init layout binding

    /**
     * Assigned only in onAttach; onViewCreated and onDestroyView both rely on onAttach having run
     * first.
     */
    private lateinit var mBottomNavigationViewListener: BottomNavigationViewListener //init hidden navigation

    private var mTitle : String? = null // title

    /**
     * Shown as soon as the view is created, and also given to the in-progress adapter when that
     * branch swaps adapters.
     */
    var mHorizontalCollectionModelList = arrayListOf<HorizontalCollectionModel>() //viewed items

    /**
     * Read once when the fragment is constructed; used as the key into each topic's translate map
     * for the translated name.
     */
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak //Identification code Speak language ( Vietnamese,... )

    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn //Identification Code learn language ( English,... )

    private val mImageBackground = AppPreferences.imageBackground // string image background

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host cannot hide and show the bottom
        // navigation.
        if (context !is BottomNavigationViewListener) { //check interface
            throw RuntimeException(
                "$context must implement FragmentEvent"
            )
        }
        mBottomNavigationViewListener = context
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with hideBottomNav in onViewCreated, so the navigation bar comes back whenever
        // this view is torn down.
        mBottomNavigationViewListener.showBottomNav() //show bottom navigation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLoadMoreCollectionBinding.inflate(inflater) //init layout binding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mElementTopicsLoadMore.isInitialized) arguments?.let {
            it.getStringArrayList("horizontalCollectionModelList")?.mapNotNullTo(mHorizontalCollectionModelList) { json -> HorizontalCollectionModel.fromJson(json) }
            mElementTopicsLoadMore = it.getString("elementTopicsLoadMore")!!
            mTitle = it.getString("title")
        }

        mBottomNavigationViewListener.hideBottomNav() //hide bottom navigation

        // A null preference selects the plain background colour on the root layout instead of a
        // wallpaper image.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground, //Image background string
                mBinding.ivBackGround //view set display image
            )
        } else { //no image background, then set the background color
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        val mVerticalRvTopicAdapter = LoadMoreCollectionAdapter( //viewed items
            requireContext(),
            this,
            mTitle
        )

        mBinding.verticalRvTopic.adapter = mVerticalRvTopicAdapter

        // Passed-in items go in first; items read from disk are appended later by the coroutine
        // below.
        mVerticalRvTopicAdapter.addData(mHorizontalCollectionModelList) //items passed in

        // File reads run on the IO dispatcher to stay off the main thread. Every adapter change is
        // sent back with launch(Dispatchers.Main).
        val ctx = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            //Learning item logic
            if (mElementTopicsLoadMore == "collection_data_in_process_items_load_more.json") { //check the viewed item is an item being learned
                val path =
                    Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved" //path data
                val mFile = File(path, "collection_data_in_process_items_load_more.json") //reading a json file

                val mLoadMoreCollectionAdapterInProgress =
                    LoadMoreCollectionAdapterInProgress( //init adapter item being learned
                        ctx,
                        this@LoadMoreCollectionFragment,
                        mTitle
                    )

                // Replacing the adapter means the items added earlier to the normal adapter are no
                // longer displayed, so the passed-in list is added again here.
                launch(Dispatchers.Main) {
                    mBinding.verticalRvTopic.adapter = mLoadMoreCollectionAdapterInProgress
                    mLoadMoreCollectionAdapterInProgress.addData(mHorizontalCollectionModelList)
                }

                // When the saved file is missing, only the passed-in items remain in the list.
                if (mFile.exists()) { //check json file exist
                    val mElementProcess =
                        VerticalCollectionModel.fromJson(mFile)!! //reading a json file into a model

                    launch(Dispatchers.Main) {
                        mLoadMoreCollectionAdapterInProgress.addData(ArrayList(mElementProcess.topics))
                    }
                }
            } else { //normal item logic
                val path =
                    Environment.getDataDirectory()
                        .toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_topics" //path data
                // mElementTopicsLoadMore is used directly as the file name inside element_topics.
                val mFile = File(path, mElementTopicsLoadMore)

                var mHorizontalArrayList = arrayListOf<HorizontalCollectionModel>()

                val mElementTopicsList = ElementCollections.fromJson(mFile) //reading a json file into a model

                // Each topic names its own configuration file, which is read only to get its
                // completion percentage.
                for (item in mElementTopicsList.elementTopics) {
                    val path =
                        Environment.getDataDirectory()
                            .toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics"
                    val mFile = File(path, item.elementConfigurationTopics) //reading a json file

                    var mPercent: Long = 0

                    // Any failure while reading or parsing the configuration leaves mPercent at 0,
                    // so one bad file does not stop the rest of the list from loading.
                    try {
                        val mConfig = ElementConfigurationTopics.fromJson(mFile) //reading a json file into a model
                        mPercent = mConfig!!.completedPercentage
                    } catch (e: Exception) {
                        //percentage stays 0 when the configuration can't be read
                    }

                    // name and nameTranslate come from the same translate map under the learn and
                    // speak codes. A missing key gives null.
                    var horizontalModel = HorizontalCollectionModel( //init a collection model
                        identification = item.identification, //Topics identification code
                        image = item.image, //image string topics
                        title = item.translate[mCodeLanguageLearn], //Topics names to be learned
                        titleTranslate = item.translate[mCodeLanguageSpeak], //subject names have been translated
                        wordCount = item.wordCount, // word full number topics
                        elementWords = item.elementWords, //json topics file
                        elementConfigurationTopics = item.elementConfigurationTopics, //json configuration file topics
                        completedPercentage = mPercent
                    )

                    mHorizontalArrayList.add(horizontalModel) //add topics to list
                }

                // The whole list is appended in a single call after the loop, so the new topics
                // appear together rather than one at a time.
                launch(Dispatchers.Main) {
                    mVerticalRvTopicAdapter.addData(mHorizontalArrayList) //add topics to RecyclerView
                }
            }
        }
    }
}
