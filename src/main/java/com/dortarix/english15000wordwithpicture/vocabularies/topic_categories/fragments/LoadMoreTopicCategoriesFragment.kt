/*
 * Shows a vertical list of topic rows that starts with the rows passed in and then appends more
 * rows read from a JSON file under the app's data directory. newInstance sets the fields and
 * mirrors them in the arguments, and onViewCreated restores them from the arguments when the
 * lateinit file name is unset. onViewCreated then paints the background and calls loadData, which
 * picks the in-progress adapter or the normal adapter by comparing the file name with
 * IN_PROGRESS_FILE. Each loader builds its adapter on the IO dispatcher and switches to Main to
 * set up the RecyclerView and add the initial rows. It then reads the file off the main thread and
 * appends the parsed rows on Main, so the binding from onCreateView must exist before either Main
 * block runs.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments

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
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.LoadMoreAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.LoadMoreInProgressAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.FragmentLoadMoreOfModuleTopicCategoriesBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadMoreTopicCategoriesFragment : Fragment() {

    /**
     * Set in onCreateView and used by setupBackground and by both loaders inside their Main
     * blocks.
     */
    internal lateinit var binding: FragmentLoadMoreOfModuleTopicCategoriesBinding

    /**
     * These rows are added to the adapter before any file rows; loadNormalData declares a local
     * list with the same name, which leaves this property unchanged.
     */
    internal var horizontalModelList: List<HorizontalModel> = emptyList()
    private var title: String? = null

    /**
     * All four preference values are read once, when the fragment object is constructed; the two
     * language codes are the keys used to look up translations in loadTopicsFromFile.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground


    /**
     * Holds either IN_PROGRESS_FILE or a file name under data_root/element_topics; it stays
     * uninitialized in a system-recreated fragment until onViewCreated reads it from the
     * arguments.
     */
    private lateinit var elementTopicsLoadMore: String

    companion object {
        /**
         * Acts as a marker value: when elementTopicsLoadMore equals this name, the rows come from
         * data_saved instead of element_topics.
         */
        private const val IN_PROGRESS_FILE = "in_progress_topic_items_load_more.json"

        /**
         * The fields are assigned directly; the list, file name and title are also kept in the
         * arguments, which onViewCreated reads for a fragment that the system recreates.
         */
        fun newInstance(
            dataList: List<HorizontalModel>,
            elementTopicsLoadMore: String,
            title: String?
        ) = LoadMoreTopicCategoriesFragment().apply {
            this.horizontalModelList = dataList
            this.elementTopicsLoadMore = elementTopicsLoadMore
            this.title = title
            arguments = Bundle().apply {
                // The bundle stores each model as a JSON string, and onViewCreated parses the
                // strings back with HorizontalModel.fromJson, dropping any that parse to null.
                putStringArrayList("horizontalModelList", ArrayList(dataList.map { it.toJson() }))
                putString("elementTopicsLoadMore", elementTopicsLoadMore)
                putString("title", title)
            }
        }
    }

    /**
     * The result is 0 when fromJson returns null, when the parsed object has a null percentage, or
     * when any exception is thrown while reading the file.
     */
    private fun getCompletedPercentage(file: File): Long {
        return try {
            ElementConfigurationTopics.fromJson(file)?.completedPercentage ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * File(parent, child) joins the data directory with this path, and a missing file gives null
     * so that the caller can stop early.
     */
    private fun getFileForInProgressData(): File? {
        val file = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_saved/${IN_PROGRESS_FILE}"
        )
        return if (file.exists()) file else null
    }

    private fun getFileForNormalData(): File? {
        val file = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_root/element_topics/$elementTopicsLoadMore"
        )

        return if (file.exists()) file else null
    }

    /**
     * The choice uses plain string equality, so any name other than the exact in-progress name
     * goes through the normal loader.
     */
    private fun loadData() {
        if (elementTopicsLoadMore == IN_PROGRESS_FILE) {
            loadInProgressData()
        } else {
            loadNormalData()
        }
    }

    private fun loadInProgressData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // When the saved file is absent, the coroutine returns before any adapter is attached,
            // so even the rows passed in through newInstance are not shown.
            val file = getFileForInProgressData() ?: return@launch

            // requireContext throws if the fragment is no longer attached by the time this IO
            // coroutine runs.
            val adapter = LoadMoreInProgressAdapter(
                requireContext(),
                this@LoadMoreTopicCategoriesFragment,
                title,
                lifecycleScope
            )

            val layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Setting up the list, attaching the adapter and adding the first items happens on the
            // main thread, so the rows passed in through newInstance show before the file is read.
            withContext(Dispatchers.Main) {
                // The cast assumes the list uses a DefaultItemAnimator, and turning off change
                // animations lets a row rebind in place without a cross-fade.
                binding.rvLoadMoreTopicCategories.apply {
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.shared_layout_animation_fall_bottom
                    )
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                }
                binding.rvLoadMoreTopicCategories.adapter = adapter
                adapter.addData(horizontalModelList)
            }

            // The file's existence is checked again after the Main switch, before it is parsed.
            if (file.exists()) {
                // A null result or null topics adds an empty list, so the list keeps only the
                // initial rows.
                val verticalModel = VerticalModel.fromJson(file)
                val loadMoreHorizontalModel = verticalModel?.topics ?: emptyList()

                withContext(Dispatchers.Main) {
                    adapter.addData(loadMoreHorizontalModel)
                }
            }
        }
    }

    private fun loadNormalData() {
        // Here the adapter is attached before the file lookup, so the initial rows show even when
        // the topics file is missing.
        lifecycleScope.launch(Dispatchers.IO) {
            val adapter = LoadMoreAdapter(
                requireContext(),
                this@LoadMoreTopicCategoriesFragment,
                title,
                lifecycleScope
            )
            val layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)

            withContext(Dispatchers.Main){
                binding.rvLoadMoreTopicCategories.apply {
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.shared_layout_animation_fall_bottom
                    )
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                }
                binding.rvLoadMoreTopicCategories.adapter = adapter
                adapter.addData(horizontalModelList)
            }

            // The file is parsed on the IO dispatcher, and only the finished list is handed to the
            // adapter on Main.
            getFileForNormalData()?.let { file ->
                val horizontalModelList = loadTopicsFromFile(file)
                Log.d("TAG", "loadNormalData: $horizontalModelList")
                withContext(Dispatchers.Main) {
                    adapter.addData(horizontalModelList)
                }
            }
        }
    }

    /**
     * Builds one row for each element in the topics file and reads that element's configuration
     * file to get its completion percentage. For example, three elements where one configuration
     * file fails to read give three rows, and that row shows 0. A translation lookup gives null
     * when the map lacks the language code.
     */
    private fun loadTopicsFromFile(file: File): MutableList<HorizontalModel> {
        val horizontalModelList = mutableListOf<HorizontalModel>()
        ElementTopics.fromJson(file)?.elementTopics?.forEach { rootItem ->
            val elementConfigurationTopicsFile = File(
                Environment.getDataDirectory(),
                "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics/${rootItem.elementConfigurationTopics}"
            )

            val completedPercentage = getCompletedPercentage(elementConfigurationTopicsFile)

            horizontalModelList.add(
                HorizontalModel(
                    rootItem.identification,
                    rootItem.image,
                    rootItem.translate[codeLanguageLearn],
                    rootItem.translate[codeLanguageSpeak],
                    rootItem.wordCount,
                    rootItem.elementWords,
                    rootItem.elementConfigurationTopics,
                    completedPercentage
                )
            )
        }
        return horizontalModelList
    }

    private fun setupBackground() {
        // A stored color other than -1 wins, because the let block returns Unit rather than null
        // and so skips the elvis branch. The image path is used only when the color is null or -1
        // and the path is not empty.
        colorBackground?.takeIf { it != -1 }?.let { color ->
            binding.clRoot.setBackgroundColor(color)
        } ?: imageBackground?.takeIf { it.isNotEmpty() }?.let { path ->
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(path, binding.ivBackGround)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating without a parent leaves attaching the root view to the fragment manager.
        binding = FragmentLoadMoreOfModuleTopicCategoriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An initialized file name means newInstance already set the fields on this instance;
        // otherwise the values are rebuilt from the arguments, and the !! throws if the file name
        // key is absent.
        if (!::elementTopicsLoadMore.isInitialized) arguments?.let {
            horizontalModelList = it.getStringArrayList("horizontalModelList")?.mapNotNull { json -> HorizontalModel.fromJson(json) } ?: emptyList()
            elementTopicsLoadMore = it.getString("elementTopicsLoadMore")!!
            title = it.getString("title")
        }
        setupBackground()
        // Both loaders run in lifecycleScope, so rows appear after this method returns, initial
        // rows first and file rows second.
        loadData()
    }

}
