/*
 * Builds the list of page entries for a word's example files, then loads one page's examples from
 * local JSON, downloading the file first if it is absent. initPageExamplesExtension posts page
 * entries whose fileName is the cleaned word plus "_page_N.json". An entry passed to setupData
 * picks the audio or plain examples folder, then parses the file at once or after a download.
 * parseData reads the file on the IO dispatcher, updates totalPages and hands the result to a
 * ParseDataListener, whose callbacks turn each example into an ExampleModel and post the list.
 * Progress for all of this goes through loadingStateExamplesExtensionViewModel.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.examples_extension

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ExamplesExtension
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel.LoadingStateExamplesExtensionViewModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExamplesExtensionViewModel : ViewModel() {

    /**
     * Loading phase shared by every step. It is set with postValue from coroutines, so observers
     * see the latest value and may miss values posted in quick succession.
     */
    val loadingStateExamplesExtensionViewModel = MutableLiveData<LoadingStateExamplesExtensionViewModel>()


    /**
     * The public getter below returns this same MutableLiveData object.
     */
    private val _dataPageExamplesExtensionViewModel = MutableLiveData<ArrayList<SentencesExamplesModel>>()
    val dataPageSentenceViewModel: MutableLiveData<ArrayList<SentencesExamplesModel>>
        get() = _dataPageExamplesExtensionViewModel

    private val _dataExamplesExtension = MutableLiveData<ArrayList<ExampleModel>>()
    val dataExamplesExtension: MutableLiveData<ArrayList<ExampleModel>>
        get() = _dataExamplesExtension

    /**
     * Starts at 4 and is replaced by the totalPages of each file that parseData reads.
     */
    var totalPages: Int = 4

    /**
     * Builds one SentencesExamplesModel per index in the inclusive range firstIndex..lastIndex.
     * For example, firstIndex 1, lastIndex 5 and word "Ice Cream" give five entries,
     * "ice_cream_page_1.json" through "ice_cream_page_5.json". LOADING and LOADED_FIRST_FIVE_MODEL
     * are posted only when lastIndex is at most 5, so later batches update the list without
     * changing the state. If firstIndex is greater than lastIndex the range is empty and no list
     * is posted.
     */
    fun initPageExamplesExtension(
        firstIndex: Int,
        lastIndex: Int,
        wordVocab: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (lastIndex <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.LOADING)
                }
            }

            val list = ArrayList<SentencesExamplesModel>()

            for (i in firstIndex..lastIndex) {
                list.add(
                        SentencesExamplesModel(
                                i.toString(),
                                i,
                                "${getValidFileName(wordVocab)}_page_${i}.json"
                        )
                )
            }

            if (list.isNotEmpty()) {
                _dataPageExamplesExtensionViewModel.postValue(list)
            }
            if (lastIndex <= 5) {

                withContext(Dispatchers.Main) {
                    loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.LOADED_FIRST_FIVE_MODEL)
                }
            }

        }

    }

    /**
     * Spaces become underscores before the filter runs, so they survive it. Any other character
     * that is not a letter, digit, underscore, dot, semicolon or comma is dropped, and the result
     * is lowercased. For example, " Don't stop " becomes "dont_stop".
     */
    internal fun getValidFileName(fileName: String): String {
        return fileName.trim().replace(" ", "_")
                .replace("[^A-Za-z0-9_.;,]".toRegex(), "")
                .lowercase(Locale.ROOT)
    }


    /**
     * Results arrive later through callbacks, never as a return value. The isExamplesAudios flag
     * picks both the local folder and the download type, so a downloaded file lands in the folder
     * that is checked.
     */
    fun setupData(sentencesExamplesModel: SentencesExamplesModel, isExamplesAudios: Boolean) {
        val fileJson =
                if (isExamplesAudios) {
                    // The path is Environment.getDataDirectory() plus "/data/", the package name
                    // literal and an audio_examples or examples subfolder, with the entry's
                    // fileName inside it.
                    File(
                            "${Environment.getDataDirectory()}/data/" +
                                    "com.dortarix.english15000wordwithpicture" +
                                    "/data/audio_examples/", sentencesExamplesModel.fileName
                    )


                } else {

                    File(
                            "${Environment.getDataDirectory()}/data/" +
                                    "com.dortarix.english15000wordwithpicture" +
                                    "/data/examples/", sentencesExamplesModel.fileName
                    )

                }



        if (fileJson.exists()) {
            // The file is already on disk, so it is parsed directly. Each example string is
            // wrapped as an ExampleModel with a null second argument.
            parseData(fileJson, object : ParseDataListener {
                override fun onComplete(data: ExamplesExtension) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val list = ArrayList<ExampleModel>()
                        data.examples.forEach {
                            list.add(ExampleModel(it, null))
                        }

                        _dataExamplesExtension.postValue(list)
                        withContext(Dispatchers.Main) {
                            loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.LOADED_EXAMPLE_EXTENSION)
                        }
                    }
                }

                override fun onFail(errorInfo: String) {
                    viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
                        }
                    }
                }

            })
        } else {
            // Start and progress events are ignored. After the download finishes, the same
            // fileJson path is parsed again. parseData does nothing if that path still does not
            // exist, so in that case no state is posted.
            val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinishDownload() {
                    parseData(fileJson, object : ParseDataListener {
                        override fun onComplete(data: ExamplesExtension) {
                            viewModelScope.launch(Dispatchers.IO) {
                                val list = ArrayList<ExampleModel>()
                                data.examples.forEach {
                                    list.add(ExampleModel(it, null))
                                }
                                _dataExamplesExtension.postValue(list)
                                // postValue can be called from the IO thread, so this branch posts
                                // without switching to Main.
                                loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.LOADED_EXAMPLE_EXTENSION)

                            }
                        }

                        override fun onFail(errorInfo: String) {
                            viewModelScope.launch(Dispatchers.IO) {
                                withContext(Dispatchers.Main) {

                                    loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
                                }
                            }
                        }

                    })
                }

                override fun onFail(errorInfo: String) {
                    viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
                        }
                    }

                }
            })
            // The same fileName used for the local path names the item to download.
            myDownloadManager.download(
                    if (isExamplesAudios) DataDownloadType.AudioExamples else DataDownloadType.Examples,
                    sentencesExamplesModel.fileName
            )


        }

    }


    /**
     * Does nothing when the file is missing. Otherwise it launches on IO, posts
     * LOADING_EXAMPLE_EXTENSION, parses with ExamplesExtension.fromJson and calls onComplete from
     * that IO coroutine, so listener code runs off the main thread. The launch returns at once, so
     * parseData returns before parsing has started.
     */
    private fun parseData(fileJSON: File, parseDataListener: ParseDataListener) {
        if (fileJSON.exists()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    withContext(Dispatchers.Main) {
                        loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.LOADING_EXAMPLE_EXTENSION)

                    }
                    val data = ExamplesExtension.fromJson(fileJSON)
                    // totalPages is set before onComplete, so code run by the listener already
                    // sees the new page count.
                    totalPages = data.totalPages
                    parseDataListener.onComplete(data)

                } catch (e: Exception) {

                    parseDataListener.onFail("$e")

                    withContext(Dispatchers.Main) {
                        loadingStateExamplesExtensionViewModel.postValue(LoadingStateExamplesExtensionViewModel.ERROR_PARSE_DATA_EXAMPLE_EXTENSION)
                    }
                }
            }
        }


    }

    /**
     * Callbacks through which parseData delivers its result. The implementations in setupData each
     * launch a new coroutine to post data or an error state.
     */
    interface ParseDataListener {
        fun onComplete(data: ExamplesExtension)
        fun onFail(errorInfo: String)
    }


}
