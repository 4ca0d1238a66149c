/*
 * Loads sound-page data and extra word lists from JSON files in the app's data folder and exposes
 * them to the UI as LiveData. Each public setup call starts a coroutine in viewModelScope and
 * posts a starting state to loadingState. It then reads and parses the file on the IO dispatcher,
 * posts any parsed result, and posts a finished state. Both flows share loadingState but fill
 * separate data streams, so an observer tells them apart by LOADING/LOADED versus
 * LOADING_MORE/LOADED_MORE.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.AmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.LoadMoreList
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SpellingWordListLoadMore
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.SpellingWordList
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AmericanSoundsViewModel : ViewModel() {
    val loadingState = MutableLiveData<LoadingStateAmericanSounds>()

    /**
     * Builds an absolute path by appending fileName to the package folder under the data
     * directory, so "x/y.json" becomes "<data
     * dir>/data/com.dortarix.english15000wordwithpicture/x/y.json". Returns null when the file is
     * absent or parsing throws, after printing the trace.
     */
    private suspend fun loadData(fileName: String): AmericanSounds? = withContext(Dispatchers.IO) {
        val filePath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/${fileName}"
        val file = File(filePath)

        if (file.exists()) {
            try {
                return@withContext com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.AmericanSounds.fromJson(
                    file
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return@withContext null
    }

    private suspend fun loadLoadMoreListData(filePath: String): List<SpellingWordList>? = withContext(Dispatchers.IO) {
        // This local filePath shadows the relative-path parameter with the absolute path built
        // from it.
        val filePath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/${filePath}"
        val file = File(filePath)

        if (file.exists()) {
            try {
                return@withContext SpellingWordListLoadMore.fromJson(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return@withContext null
    }

    private fun updateLoadingState(state: LoadingStateAmericanSounds) {
        // postValue works from any thread, but values posted before the main thread runs are
        // coalesced, so an observer may see only the last state.
        loadingState.postValue(state)
    }

    private val _dataAmericanSounds = MutableLiveData<AmericanSounds?>()
    val dataAmericanSounds: LiveData<AmericanSounds?> get() = _dataAmericanSounds

    private val _dataSpellingWordList = MutableLiveData<List<SpellingWordList>?>()
    val dataSpellingWordList: LiveData<List<SpellingWordList>?> get() = _dataSpellingWordList

    fun setupData(fileName: String) {
        viewModelScope.launch {
            updateLoadingState(LoadingStateAmericanSounds.LOADING)
            val data = loadData(fileName)
            // On a null result nothing is posted, so the previous value stays while LOADED is
            // still reported.
            data?.let { _dataAmericanSounds.postValue(it) }
            updateLoadingState(LoadingStateAmericanSounds.LOADED)
        }
    }

    fun setupDataLoadMoreList(loadMoreList: LoadMoreList) {
        viewModelScope.launch {
            updateLoadingState(LoadingStateAmericanSounds.LOADING_MORE)
            val data = loadLoadMoreListData(loadMoreList.jsonPath)
            data?.let { _dataSpellingWordList.postValue(it) }
            updateLoadingState(LoadingStateAmericanSounds.LOADED_MORE)
        }
    }
}
