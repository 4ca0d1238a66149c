/*
 * Builds the list of example pages for an index range and loads one page's examples into
 * observable lists. setupData uses the page's JSON file from local storage, or downloads it first.
 * parseData then reads the file on an IO coroutine, and parseAndPostData turns each entry into an
 * ExampleModel. Progress and failures are reported through loadingStateSentenceExamplesViewModel,
 * alongside the two data streams. Every update uses postValue, so it can be called from the
 * coroutines and listener callbacks that produce it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SentenceExamplesViewModel : ViewModel() {

    /**
     * This field is public and mutable, unlike the data streams. Paging states and example-audio
     * states share it, so observers see whichever was posted last.
     */
    val loadingStateSentenceExamplesViewModel = MutableLiveData<LoadingStateSentenceExamplesViewModel>()

    private val _dataPageSentenceViewModel = MutableLiveData<List<SentenceExamplesPageModel>>()
    val dataPageSentenceViewModel: LiveData<List<SentenceExamplesPageModel>> get() = _dataPageSentenceViewModel

    private val _dataExamplesAudio = MutableLiveData<List<ExampleModel>>()
    val dataExamplesAudio: LiveData<List<ExampleModel>> get() = _dataExamplesAudio

    private fun updateLoadingState(state: LoadingStateSentenceExamplesViewModel) {
        loadingStateSentenceExamplesViewModel.postValue(state)
    }

    /**
     * Every failure path in this class passes ERROR_EXAMPLE_AUDIO here.
     */
    private fun handleError(state: LoadingStateSentenceExamplesViewModel, errorInfo: String) {
        Log.e("SentenceExamplesVM", "Error: $errorInfo")
        updateLoadingState(state)
    }

    //region Init Paging
    fun initPageSentence(firstIndex: Int, lastIndex: Int) {
        // This runs on an IO coroutine, so the list is published after the call returns. For
        // example, firstIndex 1 and lastIndex 5 gives ids "1" to "5" and files "1.json" to
        // "5.json", wrapped by LOADING and then LOADED_FIRST_FIVE_MODEL. lastIndex 12 posts the
        // list with no state change, and firstIndex above lastIndex posts an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            // Set loading state based on the last index
            if (lastIndex <= 5) {
                updateLoadingState(LoadingStateSentenceExamplesViewModel.LOADING)
            }
            // Generate list of sentence example models for the given range
            val sentenceExampleList = (firstIndex..lastIndex).map { index ->
                SentenceExamplesPageModel(
                    identification = index.toString(),
                    pageNumber = index,
                    fileName = "${index}.json"
                )
            }
            _dataPageSentenceViewModel.postValue(sentenceExampleList)
            // Update loading state for the first five models
            if (lastIndex <= 5) {
                updateLoadingState(LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL)
            }
        }
    }
    //endregion

    //region Get Data From Json File
    fun setupData(sentencesExamplesModel: SentenceExamplesPageModel) {
        // The same File object is parsed after a download, so the download must place the file at
        // exactly this path for parsing to succeed.
        val localFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/json",
            sentencesExamplesModel.fileName
        )

        // A file already on disk is parsed directly, and no LOADING_EXAMPLE_AUDIO state is posted
        // for it.
        if (localFile.exists()) {
            parseAndPostData(localFile)
        } else {
            downloadAndParseData(sentencesExamplesModel.fileName, localFile)
        }
    }

    private fun downloadAndParseData(fileName: String, file: File) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onFail(errorInfo: String) {
                handleError(
                    LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO,
                    errorInfo
                )
            }

            override fun onProgress(progress: Int) {}

            override fun onStartDownload() {
                updateLoadingState(
                    LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO
                )
            }

            // parseData checks again that the file exists, so a download that left nothing at this
            // path ends in a "File not found" failure.
            override fun onFinishDownload() {
                parseAndPostData(file)
            }
        }).download(DataDownloadType.DataSentencesExamplesJson, fileName)
    }

    private fun parseAndPostData(file: File) {
        parseData(file, object : ParseDataListener {
            override fun onComplete(data: SentenceExamplesModel) {
                // Each entry becomes an ExampleModel, with the key first, null second and the text
                // third. The order follows HashMap iteration, not the order of the JSON file.
                val words = data.map { (identification, content) ->
                    ExampleModel(identification, null, content)
                }
                _dataExamplesAudio.postValue(words)
                updateLoadingState(LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO)
            }

            override fun onFail(errorInfo: String) {
                handleError(
                    LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO,
                    errorInfo
                )
            }
        })
    }

    /**
     * A missing file is reported at once on the caller's thread. Otherwise, reading and parsing
     * move to an IO coroutine.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        if (!file.exists()) {
            listener.onFail("File not found: ${file.name}")
            updateLoadingState(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = SentenceExamplesModel.fromJson(file)
                // fromJson catches its own errors and returns null, so this branch is how those
                // errors reach onFail. The catch below also sends any exception thrown inside
                // onComplete to onFail.
                if (data != null) listener.onComplete(data)
                else listener.onFail("Parsing returned null for file: ${file.name}")
            } catch (e: Exception) {
                listener.onFail("Error parsing file: ${e.message}")
            }
        }
    }

    interface ParseDataListener {
        fun onComplete(data: SentenceExamplesModel)
        fun onFail(errorInfo: String)
    }
    //endregion
}
