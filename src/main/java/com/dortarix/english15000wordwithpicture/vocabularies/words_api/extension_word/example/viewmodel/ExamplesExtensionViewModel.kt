/*
 * Loads a word's example sentences from page-numbered JSON files. The page list comes from
 * initPageExamplesExtension, which builds a descriptor for each page and derives its file name
 * from the word. setupData then takes one descriptor and finds its file under the device data
 * directory. If the file is missing, it downloads the file first. The file is parsed on the IO
 * dispatcher, and the resulting ExampleModel list and loading states are published through
 * LiveData.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel

import android.os.Environment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.dataclass.ExamplesExtension
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExamplesExtensionViewModel : ViewModel() {
    val loadingStateExamplesExtensionViewModel = MutableLiveData<LoadingStateExamplesExtensionViewModel>()
    val dataPageSentenceViewModel = MutableLiveData<List<SentenceExamplesPageModel>>()
    val dataExamplesExtension = MutableLiveData<List<ExampleModel>>()
    /**
     * Starts at 4 and is replaced by the totalPages value of each file that parses successfully.
     */
    private var totalPages: Int = 4




    /**
     * postValue may be called from any thread, but the state is still delivered asynchronously,
     * after this method returns.
     */
    internal fun updateLoadingState(state: LoadingStateExamplesExtensionViewModel) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingStateExamplesExtensionViewModel.postValue(state)
        }
    }

    /**
     * The branch is chosen by whether the file exists. A cached file is parsed directly; otherwise
     * parsing waits for the download to finish.
     */
    fun setupData(
        sentencesExamplesModel: SentenceExamplesPageModel,
        isExamplesAudios: Boolean
    ) {
        val fileJson = getFileJson(sentencesExamplesModel, isExamplesAudios)
        if (fileJson.exists()) {
            parseData(fileJson)
        } else {
            downloadData(sentencesExamplesModel, fileJson, isExamplesAudios)
        }
    }

    private fun downloadData(
        sentencesExamplesModel: SentenceExamplesPageModel,
        fileJson: File,
        isExamplesAudios: Boolean
    ) {
        MyDownloadManager(object : MyDownloadListener {

            // Download failures post the same state as parse failures, so observers see one error
            // for both.
            override fun onFail(errorInfo: String) {
                updateLoadingState(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
            }

            override fun onFinishDownload() {
                parseData(file = fileJson)
            }

            override fun onProgress(progress: Int) {}

            override fun onStartDownload() {}

        }).download(
            if (isExamplesAudios)
                DataDownloadType.AudioExamples
            else
                DataDownloadType.Examples,
            sentencesExamplesModel.fileName
        )
    }


    /**
     * For example, firstIndex 1, lastIndex 3 and word "Ice Cream" give pages 1 to 3 named
     * "ice_cream_page_1.json" to "ice_cream_page_3.json". If firstIndex is greater than lastIndex,
     * the list is empty.
     */
    internal fun generatePages(
        firstIndex: Int,
        lastIndex: Int,
        wordVocab: String
    ): List<SentenceExamplesPageModel> {
        return (firstIndex..lastIndex).map {
            SentenceExamplesPageModel(
                identification = "$it",
                pageNumber = it,
                fileName = "${wordVocab.getValidFileName()}_page_$it.json"
            )
        }
    }


    private fun getFileJson(
        sentencesExamplesModel: SentenceExamplesPageModel,
        isExamplesAudios: Boolean
    ): File {
        // Audio and text examples use the same file names and are kept apart only by this
        // directory.
        val directory = if (isExamplesAudios) {
            "/data/com.dortarix.english15000wordwithpicture/data/audio_examples/"
        } else {
            "/data/com.dortarix.english15000wordwithpicture/data/examples/"
        }
        return File(
            "${Environment.getDataDirectory()}$directory",
            sentencesExamplesModel.fileName
        )
    }

    // Spaces become underscores and every character outside the allowed set is dropped
    private fun String.getValidFileName(): String {
        // For example, " Don't stop " trims to "Don't stop", becomes "Don't_stop", loses the
        // apostrophe, and is lowercased to "dont_stop".
        val regex = "[^A-Za-z0-9_.;,]"
        val trim = trim().replace(" ", "_")
        return trim.replace(Regex(regex), "").lowercase(Locale.getDefault())
    }

    private fun parseData(file: File) {
        // If the file is absent, nothing is posted and the loading state stays as it was.
        if (file.exists()) {
            updateLoadingState(LoadingStateExamplesExtensionViewModel.LOADING_EXAMPLE_EXTENSION)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val extension = ExamplesExtension.fromJson(file)
                    // A null result from fromJson throws here and is reported below as a parse
                    // error.
                    totalPages = extension!!.totalPages
                    updateExamplesData(extension)
                } catch (e: Exception) {
                    updateLoadingState(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
                }
            }
        }
    }

    /**
     * Each example becomes an ExampleModel whose other two fields are null. The list is posted
     * before the LOADED state is queued.
     */
    internal fun updateExamplesData(data: ExamplesExtension) {
        val examples = data.examples.map {
            ExampleModel(it, null, null)
        }
        dataExamplesExtension.postValue(examples)
        updateLoadingState(LoadingStateExamplesExtensionViewModel.LOADED_EXAMPLE_EXTENSION)
    }

    fun initPageExamplesExtension(
        firstIndex: Int,
        lastIndex: Int,
        wordVocab: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only batches whose lastIndex is at most 5 post LOADING and LOADED_FIRST_FIVE_MODEL,
            // so later batches only update the page list.
            if (lastIndex <= 5) {
                updateLoadingState(LoadingStateExamplesExtensionViewModel.LOADING)
            }
            val result = generatePages(firstIndex, lastIndex, wordVocab)
            // An empty range posts nothing, which keeps the previously posted pages.
            if (result.isNotEmpty()) {
                dataPageSentenceViewModel.postValue(result)
            }
            if (lastIndex <= 5) {
                updateLoadingState(LoadingStateExamplesExtensionViewModel.LOADED_FIRST_FIVE_MODEL)
            }
        }
    }
}
