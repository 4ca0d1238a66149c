/*
 * Builds a page of numbered sentence entries and loads the example pairs for one entry from a JSON
 * file in app storage, downloading that file first when it is absent. initPageSentence fills the
 * page list, and setupData chooses between the local path and the download path. Both paths end in
 * parseData, whose listener turns the parsed model into ExampleModel items. All three methods
 * report progress through loadingStateSentenceExamplesViewModel, and they publish from IO
 * coroutines tied to viewModelScope, which stop when the ViewModel is cleared.
 */
package com.dortarix.english15000wordwithpicture.conversation.sentences_examples.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesJSONModel
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models.SentencesExamplesModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.google.common.base.Charsets
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SentenceExamplesViewModel : ViewModel() {


    /**
     * Every method here writes to this one state stream, so its latest value shows whichever load
     * posted most recently.
     */
    val loadingStateSentenceExamplesViewModel = MutableLiveData<LoadingStateSentenceExamplesViewModel>()
    private val _dataPageSentenceViewModel = MutableLiveData<ArrayList<SentencesExamplesModel>>()
    /**
     * The getter returns the backing MutableLiveData itself, so callers can write to it as well as
     * observe it.
     */
    val dataPageSentenceViewModel: MutableLiveData<ArrayList<SentencesExamplesModel>> get() = _dataPageSentenceViewModel
    private val _dataExamplesAudio = MutableLiveData<ArrayList<ExampleModel>>()
    val dataExamplesAudio: MutableLiveData<ArrayList<ExampleModel>> get() = _dataExamplesAudio

    /**
     * Builds placeholder entries for indices firstIndex to lastIndex and posts them as one list.
     */
    fun initPageSentence(firstIndex: Int, lastIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a page ending at index 5 or lower drives the loading states: (1,5) posts
            // LOADING and then LOADED_FIRST_FIVE_MODEL, while (6,10) posts neither.
            if (lastIndex <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADING)
                }
            }
            val data = arrayListOf<SentencesExamplesModel>()
            // The range is inclusive, so (1,5) yields five entries with sentence "1" to "5" and
            // fileName "1.json" to "5.json". If firstIndex is greater than lastIndex, the range is
            // empty.
            for (i in firstIndex..lastIndex) {
                data.add(
                    SentencesExamplesModel(
                        sentence = "$i",
                        index = i,
                        fileName = "$i.json"
                    )
                )

            }
            // An empty range posts nothing, so the previous page value stays in place.
            if (data.isNotEmpty()) {
                _dataPageSentenceViewModel.postValue(data)
            }
            if (lastIndex <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL)
                }
            }
        }
    }

    /**
     * The entry's fileName sets both the local file and the download name, so the entry with index
     * 3 reads or fetches 3.json.
     */
    fun setupData(sentencesExamplesModel: SentencesExamplesModel) {

        val file = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/json",
            sentencesExamplesModel.fileName
        )
        // A file that is already present skips the download and is parsed directly.
        if (file.exists()) {
            parseData(file, object : ParseDataListener {
                override fun onComplete(data: SentencesExamplesJSONModel) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val arrayList = arrayListOf<ExampleModel>()
                        // Each key/value pair of the parsed model becomes one ExampleModel, added
                        // in the model's iteration order.
                        data.forEach { key, value ->
                            arrayList.add(ExampleModel(key, value))
                        }
                        // The list is posted before the LOADED_EXAMPLE_AUDIO state, so it is
                        // queued ahead of the state change.
                        _dataExamplesAudio.postValue(arrayList)
                        withContext(Dispatchers.Main) {
                            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO)
                        }
                    }
                }

                // A parse failure posts ERROR_EXAMPLE_AUDIO and does not touch dataExamplesAudio,
                // so the previous examples remain.
                override fun onFail(errorInfo: String) {
                    viewModelScope.launch(Dispatchers.IO) {

                        withContext(Dispatchers.Main) {
                            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
                        }
                    }
                }
            })
        } else {
            // data not exist , download this
            MyDownloadManager(
                listener = object : MyDownloadListener {
                    override fun onStartDownload() {

                    }

                    override fun onProgress(progress: Int) {

                    }

                    // Parses the same File object that was found missing, so this step needs the
                    // download to write to that exact path.
                    override fun onFinishDownload() {
                        parseData(file, object : ParseDataListener {
                            override fun onComplete(data: SentencesExamplesJSONModel) {
                                viewModelScope.launch(Dispatchers.IO) {
                                    val arrayList = arrayListOf<ExampleModel>()
                                    // Turns each pair into an ExampleModel, the same way as the
                                    // local-file branch.
                                    data.forEach { key, value ->
                                        arrayList.add(ExampleModel(key, value))
                                    }
                                    _dataExamplesAudio.postValue(arrayList)
                                    withContext(Dispatchers.Main) {
                                        loadingStateSentenceExamplesViewModel.postValue(
                                            LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO
                                        )
                                    }
                                }
                            }

                            override fun onFail(errorInfo: String) {
                                viewModelScope.launch(Dispatchers.IO) {

                                    withContext(Dispatchers.Main) {
                                        loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
                                    }
                                }
                            }
                        })
                    }

                    // A failed download posts the same ERROR_EXAMPLE_AUDIO state as a failed
                    // parse.
                    override fun onFail(errorInfo: String) {
                        viewModelScope.launch(Dispatchers.IO) {

                            withContext(Dispatchers.Main) {
                                loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
                            }
                        }
                    }
                }
            ).download(
                datatype = DataDownloadType.DataSentencesExamplesJson,
                filename = sentencesExamplesModel.fileName
            )
        }


    }

    /**
     * Does nothing when the file is missing: no listener callback runs and no state is posted.
     * Otherwise it posts LOADING_EXAMPLE_AUDIO, reads the file on the IO dispatcher and passes the
     * parsed model to listener.onComplete from that coroutine.
     */
    fun parseData(file: File, listener: ParseDataListener) {

        if (file.exists()) {

            viewModelScope.launch(Dispatchers.IO) {

                try {
                    withContext(Dispatchers.Main) {
                        loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO)
                    }
                    // parse data
                    val stream = FileInputStream(file)
                    // Reads the whole file into memory in one call before decoding it.
                    val bytes = stream.use { it.readBytes() }
                    // Decodes the bytes as UTF-8 before they are handed to the JSON model factory.
                    val jsonString = String(bytes, Charsets.UTF_8)
                    val data = SentencesExamplesJSONModel.fromJsonString(jsonString)
                    listener.onComplete(data)

                } catch (e: Exception) {

                    // onFail receives the exception's string form as errorInfo.
                    listener.onFail(errorInfo = "$e")

                    viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            loadingStateSentenceExamplesViewModel.postValue(LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO)
                        }
                    }

                }
            }

        }

    }

    /**
     * parseData reports through this callback pair, and setupData's implementations map the two
     * callbacks to LOADED_EXAMPLE_AUDIO or ERROR_EXAMPLE_AUDIO.
     */
    interface ParseDataListener {
        fun onComplete(data: SentencesExamplesJSONModel)
        fun onFail(errorInfo: String)
    }

}
