/*
 * Builds the book-category list for the screen from JSON files under the app's data directory and
 * keeps a separate list of in-progress topics saved to its own file. On creation, init restores
 * that saved list and posts it. initDataTopic reads numbered category part files, turns each
 * category's topic file into horizontal models with completion percentages, and posts the
 * resulting vertical models. addDataInProcess puts a topic at the front of the shared in-progress
 * list under a mutex and rewrites the saved file. Reads and writes run on the IO dispatcher, and
 * results go out through postValue.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel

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
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BookCategoriesViewModel : ViewModel() {

    /**
     * Read once when the view model is created: codeLanguageLearn picks the title text and
     * codeLanguageSpeak picks its translation.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    val loadingStateBookCategories = MutableLiveData<LoadingStateBookCategories>()

    private val _dataViewModel = MutableLiveData<List<VerticalModel>>()
    val dataViewModel: LiveData<List<VerticalModel>>
        get() = _dataViewModel

    /**
     * Holds the in-progress topics, newest first, because addDataInProcess inserts at index 0.
     * Both the init coroutine and addDataInProcess use it, so a copy-on-write list keeps iteration
     * consistent while the other one adds.
     */
    private val dataInProcessItems = CopyOnWriteArrayList<HorizontalModel>()

    /**
     * Makes each addDataInProcess call's duplicate check, insert and file write run as one step,
     * so two calls cannot interleave.
     */
    private val dataInProcessMutex = Mutex()

    /**
     * A missing or non-String translation gives a null title or titleTranslate.
     */
    private fun createHorizontalModel(
        elementTopic: ElementTopic,
        completedPercentage: Long
    ): HorizontalModel {
        return HorizontalModel(
            identification = elementTopic.identification,
            image = elementTopic.image,
            title = elementTopic.translate[codeLanguageLearn] as? String,
            titleTranslate = elementTopic.translate[codeLanguageSpeak] as? String,
            wordCount = elementTopic.wordCount,
            elementWords = elementTopic.elementWords,
            elementConfigurationTopics = elementTopic.elementConfigurationTopics,
            completedPercentage = completedPercentage
        )
    }

    /**
     * Returns 0 when the configuration file is missing, when fromJson returns null, or when
     * anything throws.
     */
    private fun getCompletedPercentage(elementTopic: ElementTopic): Long {
        return try {
            val file = getFilePathElementConfigurationTopics(elementTopic.elementConfigurationTopics)
            if (file.exists()) {
                ElementConfigurationTopics.fromJson(file)?.completedPercentage ?: 0L
            } else {
                0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Environment.getDataDirectory() is "/data", so the folder resolves to
     * /data/data/com.dortarix.english15000wordwithpicture/data_saved.
     */
    private fun getFilePathDataInProcess(fileName: String): File {
        val folderPathRoot = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_saved"
        )
        return File(folderPathRoot, fileName)
    }

    private fun getFilePathElementCategories(fileName: String): File {
        val folderPathRoot = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_root/element_categories"
        )
        return File(folderPathRoot, fileName)
    }

    private fun getFilePathElementConfigurationTopics(fileName: String): File {
        val folderPathRoot = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_root/element_configuration_topics"
        )
        return File(folderPathRoot, fileName)
    }

    private fun getFilePathElementTopics(fileName: String): File {
        val folderPathRoot = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_root/element_topics"
        )
        return File(folderPathRoot, fileName)
    }


    init {

        loadDataInProcess()
    }

    private fun loadDataInProcess(){

        val fileName = "in_progress_book_items_load_more.json"
        val file = getFilePathDataInProcess(fileName)

        // With no saved file, nothing is posted and the loading state stays as it was.
        if (!file.exists()) return

        viewModelScope.launch(Dispatchers.IO) {

            val verticalModel = VerticalModel.fromJson(file)
            verticalModel?.let {

                Log.d("verticalModel", verticalModel.toString())
                Log.d("loadDataInProcess Count", dataInProcessItems.size.toString())

                // Appends after any items addDataInProcess may already have inserted.
                dataInProcessItems.addAll(verticalModel.topics)
                updateLoadingState(LoadingStateBookCategories.LOADED_DATA_IN_PROGRESS)
                // Posts a single-element list holding the restored category.
                _dataViewModel.postValue(listOf(verticalModel))


            } ?: run {

                // The file exists but could not be parsed.
                updateLoadingState(LoadingStateBookCategories.ERROR)

            }

        }

    }


    /**
     * Each category adds one VerticalModel to objectVerticalModels, in input order. A missing or
     * unparseable topics file still adds the category, with an empty topic list.
     */
    private fun processCategories(
        elementCategories: List<ElementCategory>,
        objectVerticalModels: MutableList<VerticalModel>
    ) {

        for (elementCategory in elementCategories) {

            val fileName = elementCategory.elementTopics
            val fileTopics = getFilePathElementTopics(fileName)

            val listHorizontalModel = mutableListOf<HorizontalModel>()

            if (fileTopics.exists()) {

                ElementTopics.fromJson(fileTopics)?.let { elementTopics ->

                    elementTopics.elementTopics?.forEach { elementTopic ->

                        val completedPercentage = getCompletedPercentage(elementTopic)
                        val horizontalModel =
                            createHorizontalModel(elementTopic, completedPercentage)
                        listHorizontalModel.add(horizontalModel)

                    }

                }

            }

            // The category title falls back to the "en" translation when the learn-language one is
            // absent. The image is left null here, unlike in writeToFile.
            val verticalModel = VerticalModel(
                image = null,
                category = elementCategory.translate[codeLanguageLearn] as? String
                    ?: elementCategory.translate["en"] as? String,
                categoryTranslate = elementCategory.translate[codeLanguageSpeak] as? String,
                topicConfigure = null,
                topics = listHorizontalModel,
                elementTopicsLoadMore = elementCategory.elementTopicsLoadMore,
                topicCount = elementCategory.topicCount
            )

            objectVerticalModels.add(verticalModel)
        }
    }

    private fun updateLoadingState(loadingState: LoadingStateBookCategories) {
        loadingStateBookCategories.postValue(loadingState)
    }

    /**
     * An empty list writes nothing, so the file keeps its earlier contents. Otherwise
     * FileOutputStream truncates the file, and the JSON is written as UTF-8.
     */
    private fun writeToFile(
        file: File,
        elementCategory: ElementCategory,
        topics: List<HorizontalModel>
    ) {
        if (topics.isEmpty()) return

        val verticalModel = VerticalModel(
            image = elementCategory.image,
            category = elementCategory.translate[codeLanguageLearn] as? String
                ?: elementCategory.translate["en"] as? String,
            categoryTranslate = elementCategory.translate[codeLanguageSpeak] as? String,
            topicConfigure = null,
            topics = topics,
            elementTopicsLoadMore = elementCategory.elementTopicsLoadMore,
            topicCount = elementCategory.topicCount
        )

        FileOutputStream(file).writer().use { writer ->
            writer.write(verticalModel.toJson())
        }

    }

    private val TAG = "BookCategoriesViewModel"


    /**
     * Reads the category definition from the bundled asset on every call. The output file name
     * comes from its elementTopicsLoadMore value, placed in the data_saved folder.
     */
    fun addDataInProcess(context: Context, data: HorizontalModel) {

        viewModelScope.launch(Dispatchers.IO) { dataInProcessMutex.withLock {

            // Add data only if it is not in the list yet, to avoid duplicates
            if (!dataInProcessItems.any { it.identification == data.identification }) {
                dataInProcessItems.add(0, data)
            }


            Log.d("dataInProcessItems Count", dataInProcessItems.size.toString())
            Log.d("dataInProcessItems", dataInProcessItems.toString())


            val jsonString: String = context.assets.open("in_progress_book_categories.json")
                .bufferedReader().use { it.readText() }
            val elementCategory = ElementCategory.fromJson(jsonString)

            elementCategory?.let { category ->
                val folderPathRoot = File(
                    Environment.getDataDirectory(),
                    "/data/com.dortarix.english15000wordwithpicture/data_saved"
                )

                category.elementTopicsLoadMore?.let {

                    val fileName = category.elementTopicsLoadMore
                    val file = File(folderPathRoot, fileName)

                    // All items except the first one are saved
                    val topicsLoadMore = dataInProcessItems.drop(1)

                    // With only one item in the list, nothing is written and the previous file
                    // stays.
                    if (topicsLoadMore.isNotEmpty()) {

                        Log.d(
                            "dataInProcessItems writeToFile topicsLoadMore",
                            topicsLoadMore.toString()
                        )
                        writeToFile(file, category, topicsLoadMore)

                    }

                }

            } ?: run {

                Log.e(TAG, "Element category is null.")

            }

        } }

    }

    /**
     * Loads category part files firstIndex through lastIndex inclusive, and skips any that are
     * missing or unparseable. A lastIndex of 5 or less counts as the first page. For example, 1..5
     * posts LOADING then LOADED_FIRST_FIVE_MODEL, while 6..10 posts LOADING_DATA_IN_PROGRESS then
     * LOADED_MORE. If firstIndex is greater than lastIndex, an empty list is posted.
     */
    fun initDataTopic(firstIndex: Int, lastIndex: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            updateLoadingState(if (lastIndex <= 5) LoadingStateBookCategories.LOADING else LoadingStateBookCategories.LOADING_DATA_IN_PROGRESS)

            val listVerticalModel = mutableListOf<VerticalModel>()

            for (index in firstIndex..lastIndex) {

                val fileName = "general_categories_part_${index}.json"
                val file = getFilePathElementCategories(fileName)

                if (file.exists()) {

                    val elementCategories = ElementCategories.fromJson(file)

                    elementCategories?.let { categories ->
                        processCategories(categories.elementCategories, listVerticalModel)
                    }

                }

            }

            updateLoadingState(if (lastIndex <= 5) LoadingStateBookCategories.LOADED_FIRST_FIVE_MODEL else LoadingStateBookCategories.LOADED_MORE)
            // Posts only this batch rather than an accumulated list, so an observer that pages
            // must append it to what it already shows.
            _dataViewModel.postValue(listVerticalModel)

        }

    }

}
