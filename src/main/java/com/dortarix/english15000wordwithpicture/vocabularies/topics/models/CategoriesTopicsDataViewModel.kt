/*
 * Builds the category and topic rows of the topics page from the JSON files in the app's data
 * folder, the same way CategoriesCollectionDataViewModel does for collections: initDataTopic reads
 * the category part files of a range, each category's topic file and each topic's completion, and
 * posts them after a loading state; addDataInProcess keeps a most-recent-first list of opened
 * topics and saves it (first three, then the rest) to data_saved.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.models

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategories
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementCategory
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both LiveData carry whichever load posted last. The loading state is always posted before its
 * data, so observers can tell which kind of list is arriving.
 */
class CategoriesTopicsDataViewModel : ViewModel() {
    /**
     * The language codes are read once, when the ViewModel is created, so later changes in
     * AppPreferences are not seen by this instance.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val packagePath =
        Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture"

    val loadingStateCategoriesTopics = MutableLiveData<LoadingStateCategoriesTopics>()
    val dataViewModel = MutableLiveData<List<VerticalModel>>()
    /**
     * This list is used from the caller's thread and from IO coroutines, so every access is
     * wrapped in synchronized on the list itself.
     */
    private val dataInProcessItems = ArrayList<HorizontalModel>()
    /**
     * Kept so that addDataInProcess can wait until the saved list has been merged before it
     * writes.
     */
    private var loadInProcess: Job? = null

    init {
        val file = File("$packagePath/data_saved", "data_in_process_items.json")
        if (file.exists()) {
            // This runs only when the saved file exists. If VerticalModel.fromJson returns null,
            // the coroutine ends with nothing posted.
            loadInProcess = viewModelScope.launch(Dispatchers.IO) {
                val dataInProcess = VerticalModel.fromJson(file) ?: return@launch
                synchronized(dataInProcessItems) {
                    // Topics added by an addDataInProcess call that ran before this load keep
                    // their front place, and saved entries with the same identification are
                    // skipped. For example, saved [A, B] after an early add of B gives [B, A].
                    dataInProcessItems.addAll(dataInProcess.topics.filter { topic ->
                        dataInProcessItems.none { it.identification == topic.identification }
                    })
                }
                // The state is posted before the list, the same order initDataTopic uses.
                loadingStateCategoriesTopics.postValue(LoadingStateCategoriesTopics.LOADING_DATA_IN_PROGRESS)
                dataViewModel.postValue(listOf(dataInProcess))
            }
        }
    }

    /** Moves data to the front of the opened topics and saves them two seconds later. */
    fun addDataInProcess(context: Context, data: HorizontalModel) {
        synchronized(dataInProcessItems) {
            // Removing by identification first keeps each topic in the list once. For example,
            // opening B with [A, B, C] gives [B, A, C].
            dataInProcessItems.removeAll { it.identification == data.identification }
            dataInProcessItems.add(0, data)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // After the delay, the snapshot includes every open that arrived in the meantime. Each
            // call still writes once.
            kotlinx.coroutines.delay(2000)
            // join makes the written list include the topics read back from the saved file.
            loadInProcess?.join()
            // The list is copied under the lock, so the file writes below work on a fixed
            // snapshot.
            val items = synchronized(dataInProcessItems) { ArrayList(dataInProcessItems) }
            // The in-progress category's image, names and file names come from the assets. If that
            // JSON gives null, nothing is written.
            val category = context.assets.open("data_in_process_categories.json").bufferedReader()
                .use { ElementCategory.fromJson(it.readText()) } ?: return@launch
            val folder = File("$packagePath/data_saved").apply { mkdirs() }
            // The first three topics go to the elementTopics file and the rest to the load-more
            // file. For example, 5 topics are split 3 and 2.
            writeTopics(File(folder, category.elementTopics), category, items.take(3))
            // When the category has no load-more file name, only the first three topics are saved.
            writeTopics(File(folder, category.elementTopicsLoadMore ?: return@launch), category, items.drop(3))
        }
    }

    private fun writeTopics(file: File, category: ElementCategory, topics: List<HorizontalModel>) {
        // An empty part is not written, so its file is left as it was.
        if (topics.isEmpty()) return
        // The learned-language name, falling back to the "en" entry, and the spoken-language name
        // fill the two text slots, with null in the fourth.
        val model = VerticalModel(
            category.image,
            category.translate[codeLanguageLearn] ?: category.translate["en"],
            category.translate[codeLanguageSpeak],
            null, topics, category.elementTopicsLoadMore, category.topicCount
        )
        file.writeText(model.toJson())
    }

    /**
     * Reads topic_categories_part_<firstIndex..lastIndex>.json; a lastIndex of 5 or less is the
     * first page (LOADING, then LOADED_FIRST_FIVE_MODEL), a higher one a further page (LOADED_MORE).
     */
    fun initDataTopic(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first page posts LOADING; later pages add their data without it.
            if (lastIndex <= 5) loadingStateCategoriesTopics.postValue(LoadingStateCategoriesTopics.LOADING)
            val data = ArrayList<VerticalModel>()
            // Both ends of the range are included. For example, (1, 5) reads five parts and counts
            // as the first page, while (6, 10) is LOADED_MORE.
            for (part in firstIndex..lastIndex) {
                val file = File("$packagePath/data_root/element_categories", "topic_categories_part_$part.json")
                // Missing part files are skipped, so a range past the last part yields fewer
                // categories, or none.
                if (!file.exists()) continue
                for (category in ElementCategories.fromJson(file)?.elementCategories ?: emptyList()) {
                    val topicsFile = File("$packagePath/data_root/element_topics", category.elementTopics)
                    // A null result from ElementTopics.fromJson gives the category an empty topic
                    // row.
                    val topics = ElementTopics.fromJson(topicsFile)?.elementTopics ?: emptyList()
                    val horizontal = topics.map { topic ->
                        val configuration = File(
                            "$packagePath/data_root/element_configuration_topics",
                            topic.elementConfigurationTopics
                        )
                        HorizontalModel(
                            topic.identification, topic.image,
                            topic.translate[codeLanguageLearn], topic.translate[codeLanguageSpeak],
                            topic.wordCount, topic.elementWords, topic.elementConfigurationTopics,
                            ElementConfigurationTopics.fromJson(configuration)?.completedPercentage ?: 0L
                        )
                    }
                    // The category title becomes "" when there is no learned-language name. Unlike
                    // writeTopics, there is no "en" fallback here.
                    data.add(
                        VerticalModel(
                            category.image, category.translate[codeLanguageLearn] ?: "", null,
                            category.configure[codeLanguageSpeak], horizontal,
                            category.elementTopicsLoadMore, category.topicCount
                        )
                    )
                }
            }
            // The final state and the data are posted even when no part file was found, in which
            // case the list is empty.
            loadingStateCategoriesTopics.postValue(
                if (lastIndex <= 5) LoadingStateCategoriesTopics.LOADED_FIRST_FIVE_MODEL
                else LoadingStateCategoriesTopics.LOADED_MORE
            )
            dataViewModel.postValue(data)
        }
    }
}
