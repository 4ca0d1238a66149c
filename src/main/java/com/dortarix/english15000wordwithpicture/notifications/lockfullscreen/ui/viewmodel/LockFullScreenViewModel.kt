/*
 * Word cards of the lock-screen pager that come from a topic file (a JSON list of words):
 * setupModelTopic reads the words, setupData turns a range of them into ObjectWordAPI cards and
 * updateCards adds the next five.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.WordApiDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.ElementWords
import java.io.File

class LockFullScreenViewModel : ViewModel() {
    val loadingState = MutableLiveData<LoadingStateLockFullScreenViewModel>()
    /**
     * Holds a copy of every card loaded so far, across all batches, posted again after each
     * download.
     */
    val cards = MutableLiveData<ArrayList<ObjectWordAPI>>(arrayListOf())
    private var words: List<ElementWord> = emptyList()
    /**
     * Index of the first word not yet requested. It moves forward when a batch is requested, not
     * when its download ends.
     */
    private var loaded = 0
    private val loadedCards = ArrayList<ObjectWordAPI>()

    fun setupModelTopic(file: File, filename: String) {
        loadingState.value = LoadingStateLockFullScreenViewModel.SETUP_MODEL
        // A file that cannot be parsed and a file with no words both end in ERROR.
        words = ElementWords.fromJson(file)?.elementWords ?: emptyList()
        loadingState.value =
            if (words.isEmpty()) LoadingStateLockFullScreenViewModel.ERROR else LoadingStateLockFullScreenViewModel.END_SETUP_MODEL
    }

    fun setupData(from: Int, count: Int) {
        // drop and take clamp to the list. With 12 words, setupData(10, 5) takes words 10 and 11
        // and sets loaded to 12.
        val batch = ArrayList(words.drop(from).take(count))
        loaded = from + batch.size
        loadingState.value = LoadingStateLockFullScreenViewModel.LOADING
        WordApiDownloadHelper.downloadJsonFileWordApi(batch, object : WordApiDownloadHelper.DownloadJsonFileWordApiListener {
            override fun onComplete(objectWordAPI: ObjectWordAPI) {
                // Callbacks may arrive on other threads, so the list is changed under a lock and a
                // copy is posted. The posted list is then unaffected by later additions.
                synchronized(loadedCards) {
                    loadedCards.add(objectWordAPI)
                    cards.postValue(ArrayList(loadedCards))
                }
                // LOADED is posted after each card, not once per batch. A failure for one word
                // posts ERROR without removing the cards already loaded.
                loadingState.postValue(LoadingStateLockFullScreenViewModel.LOADED)
            }

            override fun onFail(errorInfo: String) {
                loadingState.postValue(LoadingStateLockFullScreenViewModel.ERROR)
            }

            override fun onProgress(progress: Int) {}
        })
    }

    fun updateCards() {
        // Requests the next five words starting at loaded. Once every word has been requested, it
        // does nothing. Because loaded moves at request time, a second call before the first batch
        // ends asks for the following five.
        if (loaded < words.size) setupData(loaded, 5)
    }
}
