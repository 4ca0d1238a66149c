/*
 * Loads one conversation lesson off the main thread and publishes it through two LiveData: a
 * loading state that moves to LOADING and then to LOADED or ERROR, and the parsed
 * ConversationObject. Every LiveData write is switched to the main thread.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel

import android.os.Environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationObject

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads one conversation lesson (the JSON file the category list downloaded into
 * data_conversation/json) for ConversationActivity and its dialogue, quiz and vocabulary tabs.
 */
class ConversationDataViewModel : ViewModel() {

    val loadingStateConversationData = MutableLiveData<LoadingStateConversationData>()

    private val _dataViewModel = MutableLiveData<ConversationObject>()
    val dataViewModel: LiveData<ConversationObject> = _dataViewModel

    fun initData(fileNameJson: String) {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateConversationData.LOADING)
            // The folder is a fixed path under the data directory with this package name and is
            // not taken from a Context; fileNameJson is resolved inside that folder.
            val file = File(
                Environment.getDataDirectory().toString() +
                        "/data/com.dortarix.english15000wordwithpicture/data_conversation/json",
                fileNameJson
            )
            // Any read or parse failure, such as a missing file, becomes null and so leads to
            // ERROR; the exception itself is dropped.
            val conversationObject = try {
                ConversationObject.fromJsonFile(file)
            } catch (e: Exception) {
                null
            }
            if (conversationObject == null) {
                postLoadingState(LoadingStateConversationData.ERROR)
                return@launch
            }
            // The object is set before LOADED is posted, so an observer of the state that reads
            // dataViewModel's value finds it already filled.
            withContext(Dispatchers.Main) {
                _dataViewModel.value = conversationObject
            }
            postLoadingState(LoadingStateConversationData.LOADED)
        }
    }

    private suspend fun postLoadingState(state: LoadingStateConversationData) {
        withContext(Dispatchers.Main) {
            loadingStateConversationData.value = state
        }
    }
}
