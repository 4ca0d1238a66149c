/*
 * Builds numbered page descriptors for a word, then loads a chosen page's collocation JSON from
 * app storage, downloading it first when the file is absent, and publishes the parsed collocations
 * as LiveData. setupData leads either straight to parseCollocationsData or to
 * downloadAndParseData, and both paths end in parseData on an IO coroutine. processCollocations
 * then posts the list and a loaded state. Download and parse failures both go through
 * handleErrorState. Because the work runs off the main thread, every LiveData update uses
 * postValue.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.CollocationExample
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model.Collocation
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model.CollocationsExtension
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollocationViewModel : ViewModel() {
    /**
     * Exposed as MutableLiveData, unlike the page and collocation streams, which are read-only
     * views of private backing fields.
     */
    val loadingStateCollocationViewModel   = MutableLiveData<LoadingStateCollocationViewModel>()
    private val _dataPageCollocationsExtensionViewModel = MutableLiveData<List<SentenceExamplesPageModel>>()
    private val _dataCollocation             = MutableLiveData<List<Collocation>>()
    val dataCollocation                      : LiveData<List<Collocation>> get() = _dataCollocation

    /**
     * Starts at 4 and is overwritten by parseData with the page count from each successfully
     * parsed file.
     */
    private var totalPages = 4

    /**
     * Callbacks from parseData, invoked on the IO coroutine rather than the main thread.
     */
    interface ParseDataListener {
        fun onComplete(data: CollocationsExtension)
        fun onFail(errorInfo: String)
    }

    val dataPageCollocationsExtensionViewModel: LiveData<List<SentenceExamplesPageModel>>
        get() = _dataPageCollocationsExtensionViewModel

    /**
     * Posts one descriptor per index from firstIndex to lastIndex inclusive; the list is empty
     * when firstIndex exceeds lastIndex. Loading states are posted only when lastIndex is at most
     * 5, so later batches replace the pages without a state change.
     */
    fun initPageCollocationExtension(firstIndex: Int, lastIndex: Int, wordVocab: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateLoadingState(
                LoadingStateCollocationViewModel.LOADING,
                lastIndex <= 5
            )

            // For wordVocab "Take Off" and index 2, the file name is take_off_page_2.json.
            val pageList = buildList {
              for (pageIndex in firstIndex..lastIndex) {
                add(
                    SentenceExamplesPageModel(
                        identification = pageIndex.toString(),
                        pageNumber = pageIndex,
                        fileName = getValidFileName(wordVocab) + "_page_" + pageIndex + ".json"
                    )
                )
              }
            }
            _dataPageCollocationsExtensionViewModel.postValue(pageList)

            updateLoadingState(
                LoadingStateCollocationViewModel.LOADED_FIRST_FIVE_MODEL,
                lastIndex <= 5
            )
        }
    }

    /**
     * Looks for the page file in the collocations folder under the app's data directory. A present
     * file is parsed at once; otherwise it is downloaded by its file name and parsed once the
     * download finishes.
     */
    fun setupData(sentenceExamplesPageModel: SentenceExamplesPageModel) {
        val fileCollocation = File(
            File(
                Environment.getDataDirectory(),
                "/data/com.dortarix.english15000wordwithpicture/data/collocations/"
            ),
            sentenceExamplesPageModel.fileName
        )

        if (fileCollocation.exists()) {
            parseCollocationsData(file = fileCollocation)
        } else {
            val path = sentenceExamplesPageModel.fileName
            downloadAndParseData(path, fileCollocation)
        }
    }

    private fun downloadAndParseData(
        fileNameServer: String,
        fileCollocationConfigServer: File
    ) {
        // Only failure and completion are handled, and start and progress events are ignored. On
        // finish, the caller's local file is parsed, so parsing relies on the download having
        // placed the file at that path.
        val downloadListener = object : MyDownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFail(errorInfo: String) {
                handleErrorState(errorInfo)
            }

            override fun onFinishDownload() {
                parseCollocationsData(file = fileCollocationConfigServer)
            }
        }

        val downloadManager = MyDownloadManager(downloadListener)
        downloadManager.download(DataDownloadType.Examples, fileNameServer)
    }

    /**
     * Spaces become underscores and everything except letters, digits and _ . ; , is dropped, so
     * "Ice-cream cone" becomes icecream_cone.
     */
    private fun getValidFileName(fileName: String): String {
        val trimmed = fileName.trim()                // loại bỏ khoảng trắng đầu/cuối
        val noSpaces = trimmed.replace(" ", "_")     // thay khoảng trắng bằng dấu gạch dưới
        val valid = noSpaces.replace(Regex("[^A-Za-z0-9_.;,]"), "") // bỏ ký tự đặc biệt
        // The lowercase step uses the root locale, so results are the same on every device.
        return valid.lowercase(Locale.ROOT)  // chuyển về chữ thường
    }

    /**
     * Shared by download and parse failures, which post the same state, so observers cannot tell
     * the two apart.
     */
    private fun handleErrorState(errorInfo: String) {
        Log.e("CollocationViewModel", "Error: $errorInfo")
        loadingStateCollocationViewModel.postValue(
            LoadingStateCollocationViewModel.ERROR_PARSE_DATA_COLLOCATION_EXTENSION
        )
    }

    private fun parseCollocationsData(file: File) {
        parseData(
            file,
            object : ParseDataListener {
                override fun onComplete(data: CollocationsExtension) {
                    processCollocations(data)
                }

                override fun onFail(errorInfo: String) {
                    handleErrorState(errorInfo)
                }
            }
        )
    }

    /**
     * A null result and any thrown exception both reach listener.onFail, with the exception
     * message included in the text.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = CollocationsExtension.fromJson(file)
                data?.let {
                    totalPages = it.totalPages
                    listener.onComplete(it)
                } ?: listener.onFail("Parsing failed: Data is null")
            } catch (e: Exception) {
                listener.onFail("Parsing failed: ${e.message}")
            }
        }
    }

    /**
     * Converts every example, posts the list, then posts LOADED_COLLOCATION_EXTENSION
     * unconditionally because the condition passed is true.
     */
    private fun processCollocations(data: CollocationsExtension) {
        val collocations = data.collocationExamples.map { it.toCollocationModel() }
        _dataCollocation.postValue(collocations)
        updateLoadingState(
            LoadingStateCollocationViewModel.LOADED_COLLOCATION_EXTENSION,
            true
        )
    }

    /**
     * Builds Collocation objects from examples already in memory, without reading any file, and
     * posts them with the CONVERT state.
     */
    fun parseDataCollocationExample(collocationExamples: List<CollocationExample>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dataCollocation = buildList<Collocation> {
                for (example in collocationExamples) {
                    add(
                        Collocation(
                            id = example.id,
                            collocation = example.collocation,
                            relation = example.relation,
                            basisWord = example.basisWord,
                            examples = example.examples.map { ExampleModel(it) }
                        )
                    )
                }
            }

            _dataCollocation.postValue(dataCollocation)
            updateLoadingState(
                LoadingStateCollocationViewModel.CONVERT_DATA_COLLOCATION_EXAMPLE_TO_COLLOCATION,
                true
            )
        }
    }

    /**
     * Uses the same field mapping as parseDataCollocationExample, so a change to Collocation must
     * be made in both places.
     */
    private fun CollocationExample.toCollocationModel(): Collocation {
        return Collocation(
            id = id,
            collocation = collocation,
            relation = relation,
            basisWord = basisWord,
            examples = examples.map { ExampleModel(it) }
        )
    }

    /**
     * postValue lets this run from IO threads, and several posts made in quick succession may
     * merge so observers see only the latest.
     */
    private fun updateLoadingState(state: LoadingStateCollocationViewModel, condition: Boolean) {
        if (condition) {
            loadingStateCollocationViewModel.postValue(state)
        }
    }

}
