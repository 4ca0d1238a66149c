package com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ConversationObject
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationsViewModel : ViewModel() {

    // _loadingStateConversation is a MutableLiveData that holds the current state of the loading operation.
    private val _loadingStateConversation = MutableLiveData<LoadingStateConversation>()
    /**
     * Exposed as MutableLiveData, so outside code can also set this state.
     */
    val loadingStateConversation: MutableLiveData<LoadingStateConversation> = _loadingStateConversation

    // _dataViewModel is a LiveData that holds the data for the conversation object.
    private val _dataViewModel = MutableLiveData<ConversationObject>()
    val dataViewModel: LiveData<ConversationObject> = _dataViewModel

    // _elementWordsIdioms is a list of words for the idioms section.
    private val _elementWordsIdioms = mutableListOf<ElementWord>()
    val elementWordsIdioms: List<ElementWord> = _elementWordsIdioms

    // _elementWordsVocabularies is a list of words for the vocabularies section.
    private val _elementWordsVocabularies = mutableListOf<ElementWord>()
    val elementWordsVocabularies: List<ElementWord> = _elementWordsVocabularies

    // allDataList is a list of object word dictionary managers.
    private val allDataList = mutableListOf<ObjectWordDictionaryManager>()

    // _stream holds the latest downloaded object word dictionary manager.
    private val _stream = MutableLiveData<ObjectWordDictionaryManager>()
    val modelStream: LiveData<ObjectWordDictionaryManager> = _stream

    /**
     * Downloads the audio file for the given conversation object.
     *
     * @param data the conversation object
     */
    private fun downloadAudioAll(data: ConversationObject) {
        downloadFile(data.dialogue.audioAll, DataDownloadType.DataConversationAudio)
    }


    /**
     * Downloads all data required for the conversation object.
     *
     * @param data the conversation object
     */
    private fun downloadData(data: ConversationObject) {
        // 1. Download data-vocab
        data.elementWordsVocabularies?.let { downloadElementResources(it) }

        // 2. Download data-idioms
        data.elementWordsIdioms?.let { downloadElementResources(it) }

        // 3. Download audio_all
        downloadAudioAll(data)
    }

    /**
     *  Downloads all required resources for each element in the given list.
     *  @param elements the list of elements
     */
    private fun downloadElementResources(elements: List<ElementWord>) {
        elements.forEach { element ->
            downloadFile(element.fileName, DataDownloadType.JsonEnEn)
        }
    }

    /**
     * Downloads a file from the given file name using the specified data type.
     *
     * @param fileName The name of the file to download.
     * @param dataType The type of data to download.
     */
    private fun downloadFile(fileName: String, dataType: DataDownloadType) {
        // Blank names are skipped so entries without a resource start no download.
        if (fileName.isBlank()) return
        val downloadManager = MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinishDownload() {
            }

            // Failures are only logged; no loading state changes and no other file is affected.
            override fun onFail(errorInfo: String) {
                Log.e(TAG, "Failed to download file: $errorInfo")
            }

        })
        downloadManager.download(dataType, fileName)
    }

    /**
     * Posts the given loading state to the _loadingStateConversation live data.
     *
     * @param state the loading state to post
     */
    private suspend fun postLoadingState(state: LoadingStateConversation) {
        // Setting value on Main keeps each state, so LOADING followed quickly by ERROR is never
        // collapsed into one update.
        withContext(Dispatchers.Main) {
            _loadingStateConversation.value = state
        }
    }

   /**
    * Initializes the ConversationsViewModel with the specified file name.
    *
    * @param fileNameJson the file name to load the conversation object from it.
    */
    fun initData(fileNameJson: String) {
        // Work runs on the IO dispatcher; every state change goes through postLoadingState so
        // observers see it on the main thread, in order, unlike postValue which may merge values.
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateConversation.LOADING)
            // The path is built by string concatenation, so BASE_DATA_PATH must keep its leading
            // and trailing slashes and fileNameJson must hold no leading slash.
            val fileName = Environment.getDataDirectory()
                .toString() + BASE_DATA_PATH + "data_conversation/json/" + fileNameJson
            // Check that the file exists before reading it
            val file = File(fileName)
            // A missing file ends with ERROR and leaves the lists and dataViewModel holding
            // whatever an earlier call put there.
            if (!file.exists()) {
                Log.d(TAG, "ConversationsViewModel not exiets file $file")
                postLoadingState(LoadingStateConversation.ERROR)
                return@launch
            }
            Log.d(TAG, "ConversationsViewModel file $file")
            try {
                val conversationObject = ConversationObject.fromJson(file)
                conversationObject?.let {
                    // Clear previous data in case of reuse
                    _elementWordsIdioms.clear()
                    _elementWordsVocabularies.clear()

                    // 1. Process Idioms
                    it.elementWordsIdioms?.apply {
                        _elementWordsIdioms.addAll(this)
                    }

                    // 2. Process Vocabularies
                    it.elementWordsVocabularies?.apply {
                        _elementWordsVocabularies.addAll(this)
                    }
                    // Both elementWordsVocabularies and vocabularies feed one list, with no
                    // removal of duplicates between them.
                    it.vocabularies?.apply {
                        _elementWordsVocabularies.addAll(this)
                    }

                    // Post the main conversation object to LiveData
                    _dataViewModel.postValue(it)

                    // 3. Trigger Downloads for associated resources
                    downloadData(it)
                    postLoadingState(LoadingStateConversation.LOADED)

                } ?: run {
                    // fromJson returning null is treated the same as a parse exception.
                    postLoadingState(LoadingStateConversation.ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                postLoadingState(LoadingStateConversation.ERROR)
            }
        }
    }

    fun setupDataVocabularies(elementWordsVocabularies: MutableList<ElementWord>?) {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateConversation.LOADING_VOCAB)
            // 1. Check if the vocabulary list is empty or null
            if (elementWordsVocabularies.isNullOrEmpty()) {
               // An empty or null list posts REFRESH at once, as there is nothing to download.
               postLoadingState(LoadingStateConversation.REFRESH)
               return@launch
            }
            WordDictionariesDownloadHelper.downloadJsonFile(elementWordsVocabularies,
                object : WordDictionariesDownloadHelper.DownloadJsonFileListener {
                    override fun onProgress(percent: Int) {
                    }

                    override fun onComplete(objectWordDictionaryManager: ObjectWordDictionaryManager) {
                        // The contains check relies on the manager's equality, so a repeated
                        // completion is neither stored nor streamed again.
                        if (!allDataList.contains(objectWordDictionaryManager)) {
                            allDataList.add(objectWordDictionaryManager)
                            // postValue from a callback thread may drop intermediate values if
                            // several managers finish before the main thread runs.
                            _stream.postValue(objectWordDictionaryManager)
                        }
                    }

                    override fun onFail(errorInfo: String) {
                        Log.e(TAG, "Failed to download vocabulary data: $errorInfo")
                    }

                })
            // REFRESH is posted right after the download call returns, which may come before any
            // onComplete callback.
            postLoadingState(LoadingStateConversation.REFRESH)
        }
    }

    companion object {
        private const val TAG = "ConversationsViewModel"
        private const val BASE_DATA_PATH = "/data/com.dortarix.english15000wordwithpicture/"
        private const val DATA_SAVED_PATH = "${BASE_DATA_PATH}data_saved/"
    }


}
