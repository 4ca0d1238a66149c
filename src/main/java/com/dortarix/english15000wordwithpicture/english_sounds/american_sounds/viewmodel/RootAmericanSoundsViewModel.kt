/*
 * Loads the root American-sounds JSON from a fixed path in the app's data folder and publishes its
 * list of sound types as LiveData. initializeData starts a coroutine that posts LOADING_ROOT and
 * parses the file on the IO dispatcher. It then posts either the list and LOADED_ROOT, or ERROR
 * when the file is missing or fails to parse.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.RootAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.TypesOfSound
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RootAmericanSoundsViewModel : ViewModel() {
    val loadingState = MutableLiveData<LoadingStateRootAmericanSounds>()

    /**
     * Returns null both for a missing file and for any exception thrown while parsing, and
     * initializeData treats both cases as ERROR.
     */
    private suspend fun loadRootData(): RootAmericanSounds? = withContext(Dispatchers.IO) {
        // Define the file path
        val filePath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_american_sounds/root/root_american_sounds.json"
        val file = File(filePath)

        // Check if the file exists
        if (file.exists()) {
            try {
                return@withContext com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models.RootAmericanSounds.fromJson(
                    file
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return@withContext null
    }

    private fun updateLoadingState(state: LoadingStateRootAmericanSounds) {
        loadingState.postValue(state)
    }

    private val _dataTypesOfSounds = MutableLiveData<MutableList<TypesOfSound>?>()
    val dataTypesOfSounds: LiveData<MutableList<TypesOfSound>?> get() = _dataTypesOfSounds

    fun initializeData() {
        viewModelScope.launch {
            updateLoadingState(LoadingStateRootAmericanSounds.LOADING_ROOT)
            val data = loadRootData()
            if (data != null) {
                // toMutableList posts a new list, so adding or removing items through it does not
                // change the parsed collection itself.
                _dataTypesOfSounds.postValue(data.typesOfSounds.toMutableList())
                updateLoadingState(LoadingStateRootAmericanSounds.LOADED_ROOT)
            } else {
                updateLoadingState(LoadingStateRootAmericanSounds.ERROR)
            }
        }
    }
}
