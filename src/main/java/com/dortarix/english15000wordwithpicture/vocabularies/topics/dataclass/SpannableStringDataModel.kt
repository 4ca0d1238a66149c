/*
 * Keeps a list of saved words in memory and mirrors it to a JSON file in the app's data directory.
 * The constructor loads the file and exposes the list and its size as LiveData. Saving or removing
 * a word updates three parallel lists together, then rewrites the whole file from the object list.
 * A separate LiveData holds one selected word, which is set from outside and never written to the
 * file.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileWriter
import java.io.IOException

class SpannableStringDataModel : ViewModel() {

    private val _elementSpannableString = MutableLiveData<ElementWord>()
    private val _elementWords = MutableLiveData<ArrayList<ElementWord>>()
    private val _wordCount = MutableLiveData<Int>()

    /**
     * objectWords, words and fileWords are always changed together, and fileWords is the key that
     * decides whether a word is already saved.
     */
    private val objectWords = arrayListOf<ElementWord>()
    private val words = arrayListOf<String>()
    private val fileWords = arrayListOf<String>()
    val getElementSpannableString: LiveData<ElementWord> get() = _elementSpannableString
    val getElementWords: LiveData<ArrayList<ElementWord>> get() = _elementWords


    fun setElementSpannableString(elementWord: ElementWord) {
        _elementSpannableString.value = elementWord
    }

    val wordCount: LiveData<Int> get() = _wordCount

    /**
     * Runs when the ViewModel is built, so the file is read synchronously; with no file the count
     * starts at 0 and the list is empty.
     */
    init {
        getElementWord()
        _wordCount.value = words.size
        _elementWords.value = objectWords
    }

    private fun getElementWord() {
        val wordSavedFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved",
            "element_words.json"
        )

        if (wordSavedFile.exists()) {

            val json: ElementWords = ElementWords.fromJson(wordSavedFile) ?: ElementWords()

            for (element in json.elementWords) {
                objectWords.add(element)
                words.add(element.word)
                fileWords.add(element.fileName)
            }
        }
    }

    /**
     * If an element's fileName is already present, memory is left unchanged, but the file is still
     * rewritten with the current list.
     */
    fun savedElementWord(elementWord: ElementWord) {
        val wordJsonFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved",
            "element_words.json"
        )
        // Opening the writer truncates the file, so the write below must follow to restore its
        // contents.
        val saveWord = FileWriter(wordJsonFile)
        if (!fileWords.contains(elementWord.fileName)) {
            objectWords.add(elementWord)
            words.add(elementWord.word)
            fileWords.add(elementWord.fileName)
            _wordCount.value = words.size
            // Sets the same list instance each time, so observers receive the mutated list, not a
            // copy.
            _elementWords.value = objectWords
        }
        saveWord.write(ElementWords(objectWords).toJson())
        saveWord.flush()
        saveWord.close()
    }

    @Throws(IOException::class)
    fun removeElementWord(elementWord: ElementWord) {
        val wordJsonFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved",
            "element_words.json"
        )
        val saveWord = FileWriter(wordJsonFile)
        // Removal is matched on fileName, but each list drops its own value: words drops the first
        // equal string, and objectWords relies on ElementWord equality.
        if (fileWords.contains(elementWord.fileName)) {

            objectWords.remove(elementWord)
            words.remove(elementWord.word)
            fileWords.remove(elementWord.fileName)
            _wordCount.value = words.size
            _elementWords.value = objectWords
        }
        saveWord.write(ElementWords(objectWords).toJson())
        saveWord.flush()
        saveWord.close()
    }
}
