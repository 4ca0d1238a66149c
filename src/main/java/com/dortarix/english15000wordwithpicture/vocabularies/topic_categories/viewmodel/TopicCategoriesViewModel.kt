/*
 * Builds the rows of a topic-category screen from JSON files under the app's private data
 * directory, and keeps a separately saved "in progress" row. On construction an IO coroutine
 * starts reading the saved in-progress row; initDataTopic waits for that job, then reads numbered
 * category part files and turns each category's topics into horizontal models with completion
 * percentages before posting the vertical models. Loading progress is reported through
 * loadingStateTopicCategories. addDataInProcess puts a newly opened topic at the head of
 * dataInProcessItems and writes the older items to a file whose name comes from a bundled asset.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategories
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategory
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopic
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TopicCategoriesViewModel : ViewModel() {

    /**
     * Both language codes are read once, when the ViewModel is created, and every title and
     * subtitle lookup below uses them.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * Every path helper below builds its file under this base directory.
     */
    private val packagePath =
        "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
    private val logTag = TAG

    /**
     * Only updateLoadingState posts here, from background coroutines, so several quick states may
     * be merged and an observer may see only the last one.
     */
    val loadingStateTopicCategories = MutableLiveData<LoadingStateTopicCategories>()

    private val _dataViewModel = MutableLiveData<List<VerticalModel>>()
    val dataViewModel: LiveData<List<VerticalModel>>
        get() = _dataViewModel

    /**
     * Copy-on-write, so the coroutines in loadDataInProcess and addDataInProcess can change it
     * while another one iterates or searches it.
     */
    internal val dataInProcessItems = CopyOnWriteArrayList<HorizontalModel>()

    /**
     * The in-progress row has its own value: a list that starts observing after a category page
     * was set still gets it (two topic lists share this ViewModel).
     */
    val dataInProgress = MutableLiveData<VerticalModel>()
    /**
     * Stays null when no saved in-progress file exists, so the join in initDataTopic returns at
     * once.
     */
    private var loadingInProcess: Job? = null

    init {
        loadDataInProcess()
    }

    /**
     * For example, if translate holds only the learned-language entry "Animals", both title and
     * subtitle become "Animals", and with neither entry both are empty.
     */
    private fun createHorizontalModel(
        elementTopic: ElementTopic,
        completedPercentage: Long
    ): HorizontalModel {
        // Title prefers the learned language, subtitle prefers the spoken one; each falls back to the other
        val title = elementTopic.translate[codeLanguageLearn] as? String
            ?: elementTopic.translate[codeLanguageSpeak] as? String
            ?: ""
        val subtitle = elementTopic.translate[codeLanguageSpeak] as? String
            ?: elementTopic.translate[codeLanguageLearn] as? String
            ?: ""
        return HorizontalModel(
            elementTopic.identification,
            elementTopic.image,
            title,
            subtitle,
            elementTopic.wordCount,
            elementTopic.elementWords,
            elementTopic.elementConfigurationTopics,
            completedPercentage
        )
    }

    /**
     * A missing configuration file, a null parse result or any exception thrown while reading all
     * give 0.
     */
    private fun getCompletedPercentage(elementTopic: ElementTopic): Long {
        return try {
            getFilePathElementConfigurationTopics(elementTopic.elementConfigurationTopics)
                .takeIf { it.exists() }
                ?.let { ElementConfigurationTopics.fromJson(it) }
                ?.completedPercentage ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Saved user progress lives under data_saved, apart from the data_root tree the other helpers
     * read.
     */
    private fun getFilePathDataInProcess(fileName: String): File {
        val elementInProcesses = "$packagePath/data_saved"
        return File(
            elementInProcesses,
            fileName
        )
    }

    internal fun getFilePathElementCategories(fileName: String): File {
        val elementCategories = "$packagePath/data_root/element_categories"
        return File(
            elementCategories,
            fileName
        )
    }

    private fun getFilePathElementConfigurationTopics(fileName: String): File {
        val elementConfigurationTopics = "$packagePath/data_root/element_configuration_topics"
        return File(
            elementConfigurationTopics,
            fileName
        )
    }

    private fun getFilePathElementTopics(fileName: String): File {
        val elementTopics = "$packagePath/data_root/element_topics"
        return File(
            elementTopics,
            fileName
        )
    }

    /**
     * If the file is absent, no loading state is posted and dataInProgress keeps no value.
     */
    private fun loadDataInProcess() {
        val file = getFilePathDataInProcess(IN_PROGRESS_FILE)
        if (!file.exists()) return

        loadingInProcess = viewModelScope.launch(Dispatchers.IO) {
            val verticalModel = VerticalModel.fromJson(file)
            if (verticalModel != null) {
                Log.d("verticalModel", verticalModel.toString())
                Log.d("loadDataInProcess Count", dataInProcessItems.size.toString())
                // Appended, so any topic that addDataInProcess already put at index 0 stays ahead
                // of the saved ones.
                dataInProcessItems.addAll(verticalModel.topics)
                updateLoadingState(LoadingStateTopicCategories.LOADED_DATA_IN_PROGRESS)
                dataInProgress.postValue(verticalModel)
            } else {
                // A file that exists but does not parse is reported as ERROR, and
                // dataInProcessItems stays unchanged.
                updateLoadingState(LoadingStateTopicCategories.ERROR)
            }
        }
    }

    /**
     * Adds one vertical model per category, even when its topics file is missing or does not
     * parse; that category then gets an empty topic list. The title falls back to the "en-US"
     * entry and then to an empty string, while the subtitle has no fallback.
     */
    internal fun processCategories(
        elementCategories: List<ElementCategory>,
        objectVerticalModels: MutableList<VerticalModel>
    ) {
        elementCategories.forEach { elementCategory ->
            val filePathElementTopics = getFilePathElementTopics(elementCategory.elementTopics)

            val objectHorizontalModels: MutableList<HorizontalModel> = mutableListOf()
            if (filePathElementTopics.exists()) {
                val elementTopics = ElementTopics.fromJson(filePathElementTopics)
                elementTopics?.elementTopics?.forEach { elementTopic ->
                    val horizontalModel =
                        createHorizontalModel(elementTopic, getCompletedPercentage(elementTopic))
                    objectHorizontalModels.add(horizontalModel)
                }
            }

            objectVerticalModels.add(
                VerticalModel(
                    null,
                    elementCategory.translate[codeLanguageLearn] as? String
                        ?: elementCategory.translate["en-US"] as? String
                        ?: "",
                    elementCategory.translate[codeLanguageSpeak] as? String ?: "",
                    null,
                    objectHorizontalModels,
                    elementCategory.elementTopicsLoadMore,
                    elementCategory.topicCount
                )
            )
        }
    }

    /**
     * Uses postValue so the IO coroutines can call it without switching threads.
     */
    internal fun updateLoadingState(loadingState: LoadingStateTopicCategories) {
        loadingStateTopicCategories.postValue(loadingState)
    }

    private fun writeToFile(
        file: File,
        elementCategory: ElementCategory,
        topicsLoadMore: List<HorizontalModel>
    ) {
        // An empty list leaves any file already on disk untouched.
        if (topicsLoadMore.isEmpty()) return

        // Unlike processCategories, the image is kept, and the title falls back to the "en" entry
        // and may end up null.
        val verticalModel = VerticalModel(
            elementCategory.image,
            elementCategory.translate[codeLanguageLearn] as? String
                ?: elementCategory.translate["en"] as? String,
            elementCategory.translate[codeLanguageSpeak] as? String,
            null,
            topicsLoadMore,
            elementCategory.elementTopicsLoadMore,
            elementCategory.topicCount
        )

        // The writer replaces the whole file with the new JSON.
        file.writer().use { writer ->
            writer.write(verticalModel.toJson())
        }
    }

    /**
     * A topic whose identification is already listed is not moved or added again. For example,
     * with items [A, B], adding C gives [C, A, B] and writes [A, B]. Adding A again leaves [A, B]
     * and writes only [B].
     */
    fun addDataInProcess(context: Context, data: HorizontalModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val index =
                dataInProcessItems.indexOfFirst {
                    it.identification == data.identification
                }

            if (index == -1) {
                dataInProcessItems.add(0, data)
            }

            Log.d("dataInProcessItems Count", dataInProcessItems.size.toString())
            Log.d("dataInProcessItems", dataInProcessItems.toString())

            // The category configuration is read again from the bundled assets on every call.
            val dataString = context.assets.open(
                CATEGORY_CONFIG_FILE
            ).bufferedReader()
                .use { it.readText() }

            val elementCategory = ElementCategory.fromJson(dataString)

            if (elementCategory != null) {
                // The file name comes from elementTopicsLoadMore. When it is null the coroutine
                // ends here and nothing is written.
                val topicsFile = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved",
                    elementCategory.elementTopicsLoadMore ?: return@launch
                )

                // Every item except the most recently added one is saved
                val topicsLoadMore = dataInProcessItems.drop(1)
                if (topicsLoadMore.isNotEmpty()) {
                    Log.d("dataInProcessItems writeToFile topicsLoadMore", topicsLoadMore.toString())
                    writeToFile(topicsFile, elementCategory, topicsLoadMore)
                }
            } else {
                Log.e(logTag, "Element category is null.")
            }
        }
    }

    /**
     * A lastIndex of 5 or less counts as the first page. For example, (1, 5) posts LOADING and
     * then LOADED_FIRST_FIVE_MODEL, while (6, 10) posts LOADING_DATA_IN_PROGRESS and then
     * LOADED_MORE.
     */
    fun initDataTopic(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The in-progress row is set before any category page, so it heads each list.
            loadingInProcess?.join()
            updateLoadingState(
                if (lastIndex <= 5) LoadingStateTopicCategories.LOADING else LoadingStateTopicCategories.LOADING_DATA_IN_PROGRESS
            )

            val currentList = mutableListOf<VerticalModel>()

            // The range includes both ends. Part files that are missing or do not parse are
            // skipped without a state change, and if firstIndex is greater than lastIndex an empty
            // list is posted.
            for (value in firstIndex..lastIndex) {
                val filePathElementCategories = getFilePathElementCategories(
                    "topic_categories_part_${value}.json"
                )

                if (filePathElementCategories.exists()) {
                    val elementCategories = ElementCategories.fromJson(filePathElementCategories)
                    elementCategories?.let {
                        processCategories(it.elementCategories, currentList)
                    }
                }
            }

            updateLoadingState(
                if (lastIndex <= 5) LoadingStateTopicCategories.LOADED_FIRST_FIVE_MODEL else LoadingStateTopicCategories.LOADED_MORE
            )
            // Only the requested range is posted, and it replaces the previous value, so rows from
            // earlier pages are not carried over here.
            _dataViewModel.postValue(currentList)
        }
    }

    private companion object {
        const val TAG = "TopicCategoriesViewModel"
        /**
         * The name of the asset read by addDataInProcess, which differs from the saved file that
         * loadDataInProcess reads.
         */
        const val CATEGORY_CONFIG_FILE = "in_progress_topic_categories.json"
        const val IN_PROGRESS_FILE = "in_progress_topic_items_load_more.json"
    }
}
