/*
 * Builds a list of numbered pages and, for a chosen page, loads that page's example sentences into
 * ExampleModel items, reporting progress through a LiveData loading state. setupData reads the
 * page's JSON file from app storage, or downloads the file first when it is missing. Both routes
 * go through parseData on the IO dispatcher, and a ParseDataListener then hands the result to
 * handleParsedData. Every failure ends in postErrorState.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SentenceExamplesViewModel : ViewModel() {
    /**
     * Page setup and example loading both post to this one state, so observers see only whichever
     * value was posted last.
     */
    val loadingStateSentenceExamplesViewModel = MutableLiveData<LoadingStateSentenceExamplesViewModel>()
    private val _dataPage = MutableLiveData<List<PagesModel>>()
    /**
     * This is internal rather than private, so code in the same module can also write it directly.
     */
    internal val _dataExamplesAudio = MutableLiveData<List<ExampleModel>>()
    val dataExamplesAudio: LiveData<List<ExampleModel>>
        get() = _dataExamplesAudio
    val dataPage: LiveData<List<PagesModel>>
        get() = _dataPage

    /**
     * Example: initPages(1, 3) builds three pages whose file names are 1.json to 3.json and posts
     * LOADED_FIRST_FIVE_MODEL, because only lastIndex is compared with 5. initPages(6, 10) posts
     * LOADED. If firstIndex is greater than lastIndex, no pages are posted but a loaded state
     * still is.
     */
    fun initPages(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch {
            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADING)
            val pages = (firstIndex..lastIndex).map { index ->
                PagesModel(index, index, "$index.json", null)
            }
            if(pages.isNotEmpty()) _dataPage.postValue(pages)
            if(lastIndex <= 5) loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL)
            else loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADED)
        }
    }
    fun setupData(pagesModel: PagesModel){
        val filesName = pagesModel.sentenceExamplesFileNames
        if (filesName != null) {
            // The downloader is given this same file name, and after a download the file is read
            // back from this path.
            val filePath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/json/$filesName"
            val file = File(filePath)
            if(file.exists()){
                Log.d("filePath",filePath)
                parseData(file, object : ParseDataListener {
                    override fun onComplete(data: SentencesExamplesModel) {
                        handleParsedData(data)
                    }
                    override fun onFail(errorInfo: String) {
                        postErrorState(errorInfo)
                    }
                })

            }else{
                downloadAndParseData(pagesModel, file)
            }
        } else {
            // A page with no file name is reported as an example-audio error.
            postErrorState("No valid sentence example files found.")
        }
    }


    private fun downloadAndParseData(
        sentencesExamplesModel: PagesModel,
        fileJson: File
    ) {
        val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFail(errorInfo: String) {
                postErrorState(errorInfo)
            }
            override fun onFinishDownload() {
                parseData(fileJson, object : ParseDataListener {
                    override fun onComplete(data: SentencesExamplesModel) {
                        handleParsedData(data)
                    }
                    override fun onFail(errorInfo: String) {
                        postErrorState(errorInfo)
                    }
                })
            }
        })
        // A null name is sent as an empty string, although setupData has already ruled out null
        // before calling here.
        myDownloadManager.download(DataDownloadType.DataSentencesExamplesJson, sentencesExamplesModel.sentenceExamplesFileNames ?: "")
    }


    interface ParseDataListener {
        fun onComplete(data: SentencesExamplesModel)
        fun onFail(errorInfo: String)
    }
    /**
     * Each key becomes the first ExampleModel argument and its value the third, in the map's
     * order. An empty map posts an empty list and still posts LOADED_EXAMPLE_AUDIO.
     */
    fun handleParsedData(data: SentencesExamplesModel){
        viewModelScope.launch(Dispatchers.IO) {
            val models = data.elements.map { (key, value) ->
                ExampleModel(key, null, value)
            }
            _dataExamplesAudio.postValue(models)
            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO)
        }
    }
    private fun parseData(file: File, listener: ParseDataListener) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This state is posted before the file is read, so observers see loading while the
                // file I/O runs; postValue is needed because this code runs off the main thread.
                loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO)
                val json = file.readText()
                val parsedData = SentencesExamplesModel.fromJson(json)
                
                if (parsedData != null) {
                    listener.onComplete(parsedData)
                } else {
                    // fromJson returns null on any parse failure, and that null becomes this
                    // message.
                    listener.onFail("Parsing error: Invalid data format")
                }
            } catch (e: Exception) {
                // This catches an exception thrown while reading the file or inside the listener's
                // onComplete.
                listener.onFail(e.toString())
                postErrorState(e.toString())
            }
        }
    }


    fun postErrorState(errorInfo: String? = null) {
        // Because this launches on the main dispatcher, it can be called from the IO callbacks;
        // the log line is written only when a message is given.
        viewModelScope.launch(Dispatchers.Main) {
            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
            errorInfo?.let {
                Log.e("SentenceExamplesViewModel", "Error occurred: $errorInfo")
            }
        }
    }
}
