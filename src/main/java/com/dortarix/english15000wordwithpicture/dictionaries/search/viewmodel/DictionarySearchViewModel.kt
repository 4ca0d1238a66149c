/*
 * Loads dictionary words for the search screen in two steps. setupModel lists the files of a fixed
 * directory under the device data directory into fileNameDictionary. setupData then parses each
 * listed .json file in parallel on the IO dispatcher, adding every key of the Translators.fromJson
 * result to listData and posting it to modelStream. loadingState reports each phase. setupData
 * reports ERROR if setupModel has not yet stored any files, so setupModel must finish first.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translators

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.text.Charsets

class DictionarySearchViewModel  : ViewModel() {

    /**
     * Background updates use postValue, which keeps only the latest value until the main thread
     * runs, so a quick sequence of states can reach observers as just its last one.
     */
    val loadingState = MutableLiveData<LoadingStateDictionarySearch>()
    /**
     * Each word is posted separately with postValue, so observers may see only some of them, while
     * listData holds every word.
     */
    private  val _stream = MutableLiveData<String>()
    private var _listData : MutableList<String> = mutableListOf()
    /**
     * Exposes the same list object as read-only, not a copy, so it keeps growing while setupData
     * runs.
     */
    val listData: List<String>  get() = _listData
    val modelStream : LiveData<String> get() = _stream
    /**
     * Written by setupModel and read by setupData; cleared before each rescan so files are not
     * listed twice.
     */
    private val fileNameDictionary = mutableListOf<File>()
    private fun isJsonFile(fileName: String): Boolean {
        return fileName.endsWith(".json", ignoreCase = true)
    }
    /**
     * Missing paths, directories and non-.json names are skipped with a warning. Read and parse
     * errors are logged and not thrown, so one bad file does not make awaitAll in setupData fail.
     */
    suspend fun processFile(file: File) {
        if (file.exists() && file.isFile && isJsonFile(file.name)) {
            try {
                val text = file.readText(Charsets.UTF_8)
                val wordWithDescription = Translators.fromJson(text)
                // Chunking does not change the result: 120 keys become chunks of 50, 50 and 20,
                // and every key is still added in order.
                val chunkedList = wordWithDescription.keys.toList().chunked(50)
                // Several files run at once, so each add locks _listData.
                chunkedList.forEach {  item ->
                    item.forEach { synchronized(_listData) { _listData.add(it) }; _stream.postValue(it) }
                }
            } catch (e: Exception) {
                Log.e("DictionarySearchViewModel", "Error reading file: ${file.name}, ${e.message}")
            }
        } else {
            Log.w("DictionarySearchViewModel", "File does not exist or is invalid: ${file.name}")
        }
    }

    fun setupData() {
            viewModelScope.launch(Dispatchers.IO) {
                if (fileNameDictionary.isEmpty()) {
                    Log.w("DictionarySearchViewModel", "No dictionary files available to process.")
                    loadingState.postValue(LoadingStateDictionarySearch.ERROR)
                    return@launch
                }
                loadingState.postValue(LoadingStateDictionarySearch.LOADING)
                // async inherits Dispatchers.IO from the launch, so files are read in parallel and
                // the order of words from different files depends on timing.
                val deferredJobs = fileNameDictionary.map { file ->
                    async {
                        processFile(file)
                    }
                }
                // LOADED is set only after every file has finished.
                deferredJobs.awaitAll()
                // Both states are set on the main thread so that active observers receive each one.
                withContext(Dispatchers.Main) {
                    loadingState.value = LoadingStateDictionarySearch.LOADED
                    loadingState.value = LoadingStateDictionarySearch.REFRESH
                }
            }
    }
    fun setupModel() {
            viewModelScope.launch (Dispatchers.IO) {
                loadingState.postValue(LoadingStateDictionarySearch.SETUP_MODEL)
                val dictionaryPath = "/data/com.dortarix.english15000wordwithpicture/dictionary_search/dictionary_search/"
                // The leading slash of the child path is resolved beneath the data directory, not
                // taken as an absolute path.
                val path = File(Environment.getDataDirectory(), dictionaryPath)
                if (path.exists() && path.isDirectory) {
                    fileNameDictionary.clear()
                    // listFiles returns null when the directory cannot be read. An empty directory
                    // gives an empty list, which still posts END_SETUP_MODEL, after which
                    // setupData reports ERROR.
                    path.listFiles()?.toList()?.let { fileNameDictionary.addAll(it); loadingState.postValue(LoadingStateDictionarySearch.END_SETUP_MODEL) } ?: run {
                        Log.w("DictionarySearchViewModel", "No files found at $path")
                        loadingState.postValue(LoadingStateDictionarySearch.ERROR)
                    }
                } else {
                    Log.w("DictionarySearchViewModel", "Invalid dictionary path: $path")
                    loadingState.postValue(LoadingStateDictionarySearch.ERROR)
                }
            }
    }
}
