package com.dortarix.english15000wordwithpicture.vocabularies.words_api.model

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps a saved word list in memory and mirrors every add or remove to a JSON file under the app's
 * data directory.
 */
class SpannableStringDataModel : ViewModel() {

    private val _elementSpannableString = MutableLiveData<ElementWord?>()
    private val _listElementWord = MutableLiveData<List<ElementWord>>()


    private val _wordCount = MutableLiveData<Int>()

    /**
     * Single source of truth; the LiveData values are derived from this list.
     */
    private val listElementWord =
        ArrayList<ElementWord>() // Đây là danh sách gốc mà chúng ta sẽ cập nhật

    private val filePath =
        "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/element_words.json"

    private val fileMutex = Mutex()
    private var loadJob: Job? = null

    init {
        // Khi ViewModel khởi tạo, tải dữ liệu từ file
        loadElementWords()
    }

    // Tải dữ liệu ban đầu từ file
    private fun loadElementWords() {
        // Loading reads the file on the IO dispatcher and merges into the list on the main thread; a
        // missing file leaves the list empty and no LiveData value is posted.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val file = File(filePath)
            if (!file.exists()) return@launch

            try {
                val elementWords = ElementWords.fromJson(file)
                if (elementWords != null) {

                    elementWords.elementWords?.let {
                        // Cập nhật danh sách LiveData trên Main Thread
                        withContext(Dispatchers.Main) {
                            listElementWord.addAll(it.filterNot { word -> listElementWord.contains(word) })
                            updateWordList() // Cập nhật LiveData sau khi tải xong
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("SpannableStringDataModel", "Error loading element words: ${e.message}")
            }
        }
    }

    // Lưu dữ liệu vào file
    private fun saveElementWords() {
        // Each save waits for the initial load, then writes a snapshot of the whole list taken on
        // the main thread; saves run one at a time.
        viewModelScope.launch(Dispatchers.IO) {
            loadJob?.join()
            fileMutex.withLock {
                try {
                    val snapshot = withContext(Dispatchers.Main) { ArrayList(listElementWord) }
                    val json = ElementWords(snapshot).toJson()
                    val file = File(filePath)
                    file.parentFile?.mkdirs() // Ensure the directory exists
                    file.writeText(json)
                } catch (e: Exception) {
                    Log.e("SpannableStringDataModel", "Error saving element words: ${e.message}")
                }
            }
        }
    }

    // Cập nhật LiveData khi danh sách thay đổi
    fun updateWordList() {
        _wordCount.value = listElementWord.size
        // Posts the same mutable list instance each time, so observers comparing old and new
        // values by reference will see no difference.
        _listElementWord.value = listElementWord
    }

    // LiveData để lấy Spannable string hiện tại
    val elementSpannableString: LiveData<ElementWord?> get() = _elementSpannableString

    // LiveData để lấy danh sách các từ được lưu
    val listElementWordLiveData: LiveData<List<ElementWord>> get() = _listElementWord

    // LiveData để lấy số lượng từ đã lưu
    val wordCount: LiveData<Int> get() = _wordCount

    fun removeElementWord(elementWord: ElementWord) {
        // Duplicates are judged by ElementWord equality, so removing a word not in the list does
        // nothing and triggers no save.
        if (listElementWord.contains(elementWord)) {
            listElementWord.remove(elementWord)
            updateWordList()
            saveElementWords() // Lưu danh sách sau khi xóa
        }
    }

    fun resetElementSpannableString() {
        _elementSpannableString.value = null // Đặt lại thành null
    }

    fun saveElementWord(elementWord: ElementWord) {
        // Adding a word already in the list is ignored, which keeps the saved file free of
        // duplicates.
        if (!listElementWord.contains(elementWord)) {
            listElementWord.add(elementWord)
            updateWordList()
            saveElementWords() // Lưu danh sách sau khi thêm
        }
    }

    // Cập nhật ElementSpannableString
    fun setElementSpannableString(elementWord: ElementWord) {
        _elementSpannableString.value = elementWord
    }
}
