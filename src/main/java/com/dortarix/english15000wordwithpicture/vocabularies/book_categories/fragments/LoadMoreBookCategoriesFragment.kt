/*
 * Shows a vertical list of topic cards for one book category, taken from the models handed in plus
 * topics read from a JSON file on device storage. newInstance stores the arguments both in fields
 * and in a Bundle, and onViewCreated takes them back from the Bundle when the fields are unset,
 * then applies the background and calls loadData. loadData compares the file name with
 * IN_PROGRESS_FILE to choose between two loaders. Each loader runs a coroutine on the IO
 * dispatcher, sets up the RecyclerView and adapter on the main thread, passes the handed-in models
 * to it, then parses its file and passes those topics too. The normal loader also reads each
 * topic's completion percentage from a separate configuration file.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding.FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.LoadMoreAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.LoadMoreInProgressAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadMoreBookCategoriesFragment : Fragment() {
    companion object {
        /**
         * This name works as a switch: when elementTopicsLoadMore equals it, loadData takes the
         * in-progress path, which reads from data_saved instead of data_root/element_topics.
         */
        private const val IN_PROGRESS_FILE = "in_progress_book_items_load_more.json"

        /**
         * The arguments are kept in fields and also in a Bundle, from which onViewCreated takes
         * them back for a fragment rebuilt by the system (rotation, process death).
         */
        fun newInstance(
            dataArrayList: List<HorizontalModel>,
            elementTopicsLoadMore: String,
            title: String?
        ): LoadMoreBookCategoriesFragment {
            return LoadMoreBookCategoriesFragment().apply {
                this.horizontalModelList = dataArrayList
                this.elementTopicsLoadMore = elementTopicsLoadMore
                this.title = title
                arguments = Bundle().apply {
                    // Each model goes into the Bundle as a JSON string; onViewCreated parses them
                    // back with mapNotNull, so entries that HorizontalModel.fromJson returns null
                    // for are dropped.
                    putStringArrayList("horizontalModelList", ArrayList(dataArrayList.map { it.toJson() }))
                    putString("elementTopicsLoadMore", elementTopicsLoadMore)
                    putString("title", title)
                }
            }
        }
    }
    private lateinit var binding: FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding
    private lateinit var elementTopicsLoadMore: String
    /**
     * These four values are read once, when the fragment is constructed, so later preference
     * changes do not reach an existing instance.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private var title: String? = null
    private var horizontalModelList = emptyList<HorizontalModel>()
    /**
     * A null parse result or a null percentage gives 0, and any exception while parsing also gives
     * 0, so one bad file never stops the list from loading.
     */
    private fun getCompletedPercentage(file: File): Long {
        try {
            val element = ElementConfigurationTopics.fromJson(file)
            return element?.completedPercentage ?: 0L
        } catch (_: Exception) {
            // an unreadable file counts as 0%
        }
        return 0L
    }

    /**
     * Returns null for an absent file so the in-progress loader can stop before building anything.
     */
    private fun getFileForInProgressData(): File? {
        val path = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved"
        val fileFolder = File(path, IN_PROGRESS_FILE)
        return if (!fileFolder.exists()) null else fileFolder
    }

    private fun getFileForNormalData(): File? {
        val path = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root/element_topics"
        val fileFolder = File(path, elementTopicsLoadMore)
        return if (!fileFolder.exists()) null else fileFolder
    }

    private fun loadData() {
        // The name is compared as a whole string; any value other than IN_PROGRESS_FILE is treated
        // as a file name under data_root/element_topics.
        if (elementTopicsLoadMore == IN_PROGRESS_FILE) {
            loadInProgressData()
        } else {
            loadNormalData()
        }
    }

    private fun loadInProgressData() {
        // This coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // With no in-progress file the coroutine ends here, and the RecyclerView gets neither
            // an adapter nor the handed-in models.
            val file = getFileForInProgressData() ?: return@launch
            val adapter = LoadMoreInProgressAdapter(
                requireContext(),
                this@LoadMoreBookCategoriesFragment,
                title,
                lifecycleScope
            )
            val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The list is set up, and the adapter attached and filled, on the main thread; only file
            // reading stays on the IO dispatcher.
            withContext(Dispatchers.Main) {
                binding.rvLoadMoreBookCategories.apply {
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.shared_layout_animation_fall_bottom
                    )
                    setHasFixedSize(true)
                    setLayoutManager(layoutManager)
                }
                binding.rvLoadMoreBookCategories.adapter = adapter
                // addData is called twice on this adapter: first with the models passed in, then
                // with the topics parsed from the file.
                adapter.addData(horizontalModelList)
            }
            if (file.exists()) {
                val verticalModel = VerticalModel.fromJson(file)
                // A null parse result gives an empty list, so the second addData call still runs;
                // this local list shadows the field.
                val horizontalModelList = verticalModel?.topics ?: emptyList()
                withContext(Dispatchers.Main) {
                    adapter.addData(horizontalModelList)
                }
            }
        }
    }

    private fun loadNormalData() {
        // Unlike the in-progress path, this coroutine runs in the fragment's own lifecycle scope
        // rather than the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            val adapter = LoadMoreAdapter(
                requireContext(),
                this@LoadMoreBookCategoriesFragment,
                title,
                lifecycleScope
            )
            val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            withContext(Dispatchers.Main) {
                binding.rvLoadMoreBookCategories.apply {
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.shared_layout_animation_fall_bottom
                    )
                    setHasFixedSize(true)
                    setLayoutManager(layoutManager)
                }
                binding.rvLoadMoreBookCategories.adapter = adapter
                adapter.addData(horizontalModelList)
            }

            // When the file named by elementTopicsLoadMore is absent, only the handed-in models
            // reach the adapter.
            val file = getFileForNormalData()
            if (file != null) {
                val horizontalModelList = loadTopicsFromFile(file)
                Log.d("TAG", "loadNormalData: $horizontalModelList")
                withContext(Dispatchers.Main) {
                    adapter.addData(horizontalModelList)
                }
            }
        }
    }

    /**
     * Produces one HorizontalModel per topic in the parsed file, or an empty list when the parse
     * returns null or has no topics. The title is looked up in the translate map by the learning
     * language and titleTranslate by the speaking language, so a code missing from the map leaves
     * that title null. Every topic costs one more file read, since its percentage comes from the
     * file named by elementConfigurationTopics under element_configuration_topics.
     */
    private fun loadTopicsFromFile(file: File): List<HorizontalModel> {
        val horizontalModelList = mutableListOf<HorizontalModel>()
        val elementTopic = ElementTopics.fromJson(file)
        elementTopic?.elementTopics?.forEach { topic ->
            val elementConfigurationTopic = topic.elementConfigurationTopics
            val elementConfigurationTopicFile = File(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics",
                elementConfigurationTopic
            )
            val horizontalModel = HorizontalModel(
                identification = topic.identification,
                image = topic.image,
                title = topic.translate[codeLanguageLearn],
                titleTranslate = topic.translate[codeLanguageSpeak],
                wordCount = topic.wordCount,
                elementWords = topic.elementWords,
                elementConfigurationTopics = topic.elementConfigurationTopics,
                completedPercentage = getCompletedPercentage(elementConfigurationTopicFile)
            )
            horizontalModelList.add(horizontalModel)
        }

        return horizontalModelList
    }

    private fun setupBackground() {
        // A set color wins over the image; a null color or -1 counts as unset, and then a
        // non-empty image path is used. With neither, the layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; onCreateView returns the root and the fragment manager
        // attaches it.
        binding = FragmentLoadMoreBookCategoriesOfModuleBookCategoriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After newInstance the lateinit field is already set and the Bundle is skipped; after the
        // system rebuilds the fragment it is unset, so all three values come from the arguments. A
        // missing elementTopicsLoadMore key makes the !! throw.
        if (!::elementTopicsLoadMore.isInitialized) arguments?.let {
            horizontalModelList = it.getStringArrayList("horizontalModelList")?.mapNotNull { json -> HorizontalModel.fromJson(json) } ?: emptyList()
            elementTopicsLoadMore = it.getString("elementTopicsLoadMore")!!
            title = it.getString("title")
        }
        setupBackground()
        // Runs after the binding exists, because both loaders write to
        // binding.rvLoadMoreBookCategories from their coroutines.
        loadData()
    }
}
