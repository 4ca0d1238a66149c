/*
 * Loads dictionary words from JSON files in a fixed app data folder on the IO dispatcher,
 * reporting progress through loadingState. setupModel collects the file list, then setupData reads
 * each file, parses it with Translators.fromJson, and adds every key to arrData and modelStream.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translators
import com.google.common.base.Charsets
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DictionarySearchViewModel : ViewModel() {
    val loadingState = MutableLiveData<LoadingStateDictionarySearch>()
    /**
     * Assigned only inside setupModel's coroutine, so setupData run before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileNameDictionary: ArrayList<File>
    var arrData = arrayListOf<String>()
    private val _stream = MutableLiveData<String>()
    val modelStream: LiveData<String>
        get() = _stream


    fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateDictionarySearch.SETUP_MODEL)
            }
            fileNameDictionary = arrayListOf<File>()
            val arrFile =
                File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionary_search/dictionary_search/")
            // The filter returns add's result, which is true, so every entry is accepted and
            // collected; if the folder is missing, listFiles returns null and the list stays
            // empty.
            arrFile.listFiles { file ->
                fileNameDictionary.add(file)
            }
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateDictionarySearch.END_SETUP_MODEL)
            }
        }
    }


    fun setupData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each file posts LOADING, then LOADED and REFRESH, so two files give six state posts.
            for (file in fileNameDictionary) {
                withContext(Dispatchers.Main) {
                    loadingState.postValue(LoadingStateDictionarySearch.LOADING)
                }
                Log.d("fileNameDictionary", "fileNameDictionary $file")
                if (file.exists()) {
                    val inputStream = FileInputStream(file)
                    val strJson = inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
                    Translators.fromJson(strJson).forEach {
                        // postValue keeps only the latest pending value, so modelStream observers
                        // may skip keys while arrData keeps all.
                        _stream.postValue(it.key)
                        arrData.add(it.key)
                    }
                }
                withContext(Dispatchers.Main) {
                    loadingState.postValue(LoadingStateDictionarySearch.LOADED)
                }
                withContext(Dispatchers.Main) {
                    loadingState.postValue(LoadingStateDictionarySearch.REFRESH)
                }
            }
        }
    }
}
