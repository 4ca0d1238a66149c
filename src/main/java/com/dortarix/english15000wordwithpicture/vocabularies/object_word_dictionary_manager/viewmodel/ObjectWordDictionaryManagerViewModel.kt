/*
 * Keeps three word lists (should learn, learning, already knew), each backed by a JSON file under
 * the app's data_saved directory, and offers membership checks and toggles for two of them.
 * Construction starts setupModel on the IO dispatcher, which reads each file and posts SETUP_MODEL
 * before and END_SETUP_MODEL after, on the main thread, through loadingState. A toggle flips a
 * word's membership, rewrites the whole list to its file, then stores the list back into the
 * matching property. The lateinit lists exist only once setup assigns them, so callers must wait
 * for END_SETUP_MODEL.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.viewmodel

import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObjectWordDictionaryManagerViewModel() : ViewModel() {

    val loadingState = MutableLiveData<LoadingObjectWordDictionaryManager>()

    lateinit var shouldLearnElementWords: MutableList<ElementWord>
    lateinit var learningElementWords: MutableList<ElementWord>
    lateinit var alreadyKnewElementWords: MutableList<ElementWord>

    init {
        setupModel()
    }
    /**
     * Builds the path from the data directory, DATA_SAVED_PATH and the name, e.g. /data +
     * /data/com.dortarix.english15000wordwithpicture/data_saved/ +
     * element_words_topic_learning.json; a missing file, a null parse result or any exception each
     * yield a new empty list.
     */
    private fun loadElementWords(fileName: String): MutableList<ElementWord> {
        val path = "${Environment.getDataDirectory()}$DATA_SAVED_PATH$fileName"
        val file = File(path)

        return if (file.exists()) {
            try {
                val elementWordList = ElementWords.fromJson(file)
                elementWordList?.elementWords?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                Log.e(TAG, "Error loading element words from file: $fileName", e)
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
    }

    /**
     * Switches to the main dispatcher so the LiveData value is set on the main thread even when
     * called from the IO coroutine in setupModel.
     */
    private fun postLoadingState(state: LoadingObjectWordDictionaryManager) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingState.value = state
        }
    }

    /**
     * Failures, including a directory that could not be created, are only logged; the write is
     * still attempted and callers get no result.
     */
    private fun saveToFile(path: String, content: String) {
        val fullPath = "${Environment.getDataDirectory()}$DATA_SAVED_PATH$path"
        val file = File(fullPath)

        Log.d("File Path", "Attempting to write to: ${file.absolutePath}")
        try {
            // Ensure the directory exists
            val parentDir = file.parentFile
            if (parentDir != null && !parentDir.exists()) {
                if (parentDir.mkdirs()) {
                    Log.d("File", "Directory created: ${parentDir.absolutePath}")
                } else {
                    Log.e("File", "Failed to create directory: ${parentDir.absolutePath}")
                }
            }
            // Write the content to the file
            file.writeText(content)
            Log.d("File", "File written successfully: ${file.absolutePath}")
        } catch (e: Exception) {
            Log.e("File", "Error writing file: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The three lists are assigned in sequence in one coroutine, so END_SETUP_MODEL is posted only
     * after all of them are set.
     */
    private fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingObjectWordDictionaryManager.SETUP_MODEL)

            shouldLearnElementWords = loadElementWords("element_words_topic_should_learn.json")
            learningElementWords =  loadElementWords("element_words_topic_learning.json")
            alreadyKnewElementWords =  loadElementWords("element_words_topic_already_knew.json")

            postLoadingState(LoadingObjectWordDictionaryManager.END_SETUP_MODEL)
        }
    }

    /**
     * Serialises the current list to JSON while holding a lock on the list, overwrites the file,
     * then reassigns the property matched by filePath.
     */
    private fun toggleElement(list: MutableList<ElementWord>, filePath: String) {
        synchronized(list) {
            saveToFile(filePath, ElementWords(list).toJson())
        }
        updateListBasedOnFileName(filePath, list)
    }

    /**
     * Matches only the already-knew and should-learn file names; any other name is logged and no
     * property changes.
     */
    private fun updateListBasedOnFileName(fileName: String, list: MutableList<ElementWord>) {
        when (fileName) {
            "element_words_topic_already_knew.json" -> {
                alreadyKnewElementWords = list
            }

            "element_words_topic_should_learn.json" -> {
                shouldLearnElementWords = list
            }

            else -> {
                Log.e("Error", "Unknown file name: $fileName")
            }
        }
    }


    fun isAlreadyKnew(elementWord: ElementWord): Boolean {
        return alreadyKnewElementWords.contains(elementWord)
    }

    fun isShouldLearn(elementWord: ElementWord): Boolean {
        return shouldLearnElementWords.contains(elementWord)
    }

    /**
     * Membership uses ElementWord equality: if present, one matching entry is removed, otherwise
     * the word is appended; either way the file is rewritten.
     */
    fun toggleAlreadyKnew(elementWord: ElementWord) {
        if (alreadyKnewElementWords.contains(elementWord)) {
            alreadyKnewElementWords.remove(elementWord)
        } else {
            alreadyKnewElementWords.add(elementWord)
        }
        toggleElement(alreadyKnewElementWords, "element_words_topic_already_knew.json")
    }

    fun toggleShouldLearn(elementWord: ElementWord) {
        if (shouldLearnElementWords.contains(elementWord)) {
            shouldLearnElementWords.remove(elementWord)
        } else {
            shouldLearnElementWords.add(elementWord)
        }
        toggleElement(shouldLearnElementWords, "element_words_topic_should_learn.json")
    }

    companion object {
        private const val TAG = "ObjectWordDictionaryManagerViewModel"
        private const val BASE_DATA_PATH = "/data/com.dortarix.english15000wordwithpicture/"
        private const val DATA_SAVED_PATH = BASE_DATA_PATH + "data_saved/"
        private const val FLASH_CARD_PATH = BASE_DATA_PATH + "data_flash_card/"
    }
}
