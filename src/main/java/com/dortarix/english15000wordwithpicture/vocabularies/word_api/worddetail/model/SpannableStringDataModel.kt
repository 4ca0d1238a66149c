/*
 * Keeps a list of saved ElementWord entries in memory and mirrors it to a JSON file under the
 * app's data directory. The constructor loads that file once if it exists. savedElementWord and
 * removeElementWord then change the list, publish the new count and list through LiveData, and
 * rewrite the whole file. A separately held selected entry is set or cleared by callers. Every
 * update uses LiveData's value setter, so calls must come from the main thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import java.io.File
import java.io.FileWriter
import java.io.IOException

class SpannableStringDataModel : ViewModel() {
    /**
     * Currently selected entry; resetSetElementSpannableString puts it back to null, so observers
     * must accept null.
     */
    private var _elementSpannableString = MutableLiveData<ElementWord>()
    private var _arrElementWord = MutableLiveData<ArrayList<ElementWord>>()
    private var _wordCount = MutableLiveData<Int>()

    /**
     * Single backing list; this same instance is posted to _arrElementWord, so observers see later
     * edits through it.
     */
    private var arrElementWord: ArrayList<ElementWord> = arrayListOf()

    init {
        val file = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/element_words.json"
        )
        // With no file the list stays empty, and neither wordCount nor getArrElementWord gets an
        // initial value.
        if (file.exists()) {
            val elementWords: ElementWords? = ElementWords.fromJson(file)
            for (element in elementWords?.elementWords.orEmpty()) {
                arrElementWord.add(element)
            }
            _wordCount.value = arrElementWord.size
            _arrElementWord.value = arrElementWord
        }
    }

    val getElementSpannableString: LiveData<ElementWord> get() = _elementSpannableString
    val getArrElementWord: LiveData<ArrayList<ElementWord>> get() = _arrElementWord
    val wordCount: LiveData<Int> get() = _wordCount

    fun setElementSpannableString(elementWord: ElementWord) {
        _elementSpannableString.value = elementWord
    }
    fun resetSetElementSpannableString() {
        _elementSpannableString.value = null
    }

    fun savedElementWord(elementWord: ElementWord) {
        val file = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/element_words.json"
        )
        // Opening FileWriter empties the file at once; the full list is then written back, never
        // appended.
        val writer = FileWriter(file)
        try {
            // Duplicates are judged by ElementWord equality: with three entries, a new one makes
            // the count 4, while a repeat leaves it at 3 but still rewrites the file.
            if (!arrElementWord.contains(elementWord)) {
                arrElementWord.add(elementWord)
                _wordCount.value = arrElementWord.size
                _arrElementWord.value = arrElementWord
            }
            writer.write(ElementWords(arrElementWord).toJson())
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            writer.flush()
            writer.close()
        }
    }

    @Throws(IOException::class)
    fun removeElementWord(elementWord: ElementWord) {
        val file = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved/element_words.json"
        )
        val writer = FileWriter(file)
        try {
            // Only an entry already present is removed and published; otherwise the unchanged list
            // is written again.
            if (arrElementWord.contains(elementWord)) {
                arrElementWord.remove(elementWord)
                _wordCount.value = arrElementWord.size
                _arrElementWord.value = arrElementWord
            }
            writer.write(ElementWords(arrElementWord).toJson())
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            writer.flush()
            writer.close()
        }
    }
}
