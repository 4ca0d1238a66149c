/*
 * Holds the state behind a word-of-the-day screen: the user's three word lists (already knew,
 * should learn, learning), one day's word file, the dictionary entries fetched for that day,
 * per-day knowledge-map percentages and overall progress percentages, all published to the UI
 * through LiveData. setupModel must run first: it loads the three lists from JSON in the
 * saved-data folder and picks today's or the latest dated flash-card file. setupModelDateTime then
 * loads one day's words and resets the fetched entries, after which setupData and updateCards
 * fetch dictionary entries page by page and setupKnowledgeMap builds percentages for a range of
 * day files. Work runs on Dispatchers.IO, while LiveData writes go through the main thread; the
 * toggle methods rewrite a list's JSON file and recompute progress.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model.KnowledgeMapModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper

import java.io.File
import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordOfTheDayViewModel : ViewModel() {
    /**
     * Words of the current day already passed to the downloader; it is locked while read and
     * changed, and cleared when a new day is loaded, so a page range asked for twice fetches
     * nothing new.
     */
    private var downloadedElementWords = mutableListOf<ElementWord>()

    /**
     * Names of the dated flash-card files, oldest first; set by setupModel and read by
     * setupKnowledgeMap, which needs it set first.
     */
    private lateinit var sortedFileNames: List<String>

    /**
     * Today's flash-card file, or the latest dated one; left unset if the folder holds no dated
     * file.
     */
    lateinit var fileNameCurrentDay: File
    lateinit var alreadyKnewElementWords: MutableList<ElementWord>
    lateinit var shouldLearnElementWords: MutableList<ElementWord>
    lateinit var learningElementWords: MutableList<ElementWord>
    /**
     * Dictionary entries already sent to modelStream for the current day; reset by
     * setupModelDateTime and replaced by a new list on each addition. Its size is the next start
     * index used by updateCards.
     */
    lateinit var allDataList: List<ObjectWordDictionaryManager>
    lateinit var wordOfTheDayDateTime: String
    /**
     * Words of the day being shown, read from the file given to setupModelDateTime; empty if that
     * file is missing or unreadable.
     */
    private lateinit var currentDateElementWords: List<ElementWord>
    /**
     * Size of that list, duplicates included; it is the divisor in calculatePercentage.
     */
    var totalElementWordCount: Int = 0


    private val _stream = MutableLiveData<ObjectWordDictionaryManager>()
    val modelStream: LiveData<ObjectWordDictionaryManager>
        get() = _stream

    private val _unknownStreamValue = MutableLiveData<Float>()
    val unknownStreamValue: LiveData<Float>
        get() = _unknownStreamValue

    private val _shouldLearnStreamValue = MutableLiveData<Float>()
    val shouldLearnStreamValue: LiveData<Float>
        get() = _shouldLearnStreamValue

    private val _alreadyKnewStreamValue = MutableLiveData<Float>()
    val alreadyKnewStreamValue: LiveData<Float>
        get() = _alreadyKnewStreamValue

    /**
     * Public and mutable; setupData, setupModel, setupModelDateTime and calculateProgress all
     * write to it on the main thread.
     */
    val loadingState = MutableLiveData<LoadingStateWordOfTheDay>()
    val loadingStateKnowledgeMap = MutableLiveData<LoadingStateKnowledgeMap>()

    private val _streamKnowledgeMap = MutableLiveData<List<KnowledgeMapModel>>()
    val knowledgeMapList: LiveData<List<KnowledgeMapModel>>
        get() = _streamKnowledgeMap

    /**
     * Switches to the main thread and then posts, so the knowledge-map state is delivered after
     * work already queued on that thread.
     */
    private suspend fun updateLoadingState(state: LoadingStateKnowledgeMap) {
        withContext(Dispatchers.Main) {
            loadingStateKnowledgeMap.postValue(state)
        }
    }

    /**
     * Fetches dictionary entries for the day's words from index start up to end; only end is
     * clamped to the list size, so start must not exceed it. For a day of 30 words, setupData(20,
     * 40) takes words 20 to 29. Needs setupModelDateTime to have run.
     */
    fun setupData(start: Int, end: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateWordOfTheDay.LOADING)
            // The filter and the add run under one lock, so two overlapping ranges cannot both
            // pick the same word.
            val newHeart = synchronized(downloadedElementWords) {
                currentDateElementWords.subList(start, end.coerceAtMost(currentDateElementWords.size))
                    .filter { !downloadedElementWords.contains(it) }
                    .also { downloadedElementWords.addAll(it) }
            }
            WordDictionariesDownloadHelper.downloadJsonFile(
                newHeart,
                object : WordDictionariesDownloadHelper.DownloadJsonFileListener {
                    override fun onComplete(objectWordDictionaries: ObjectWordDictionaryManager) {
                        // Results already in allDataList are dropped, so each dictionary entry
                        // reaches modelStream at most once; each is set on the main thread in turn,
                        // as words read back to back would overwrite each other in postValue.
                        if (!allDataList.contains(objectWordDictionaries)) {
                            allDataList = allDataList.plus(objectWordDictionaries)
                            viewModelScope.launch(Dispatchers.Main) { _stream.value = objectWordDictionaries }
                        }
                        // LOADED is posted when the first entry of the day arrives, since only
                        // then does the list size equal 1.
                        if (allDataList.size == 1) {
                            postLoadingState(LoadingStateWordOfTheDay.LOADED)
                        }
                    }

                    override fun onProgress(progress: Int) {

                    }

                    override fun onFail(errorInfo: String) {
                    }
                })
            // Posted once the downloader call returns, which may come before or after its
            // callbacks run.
            postLoadingState(LoadingStateWordOfTheDay.REFRESH)
        }
    }

    /**
     * Builds one knowledge-map entry per dated file for indices start..end, both included; indices
     * past the file list are skipped, as are files that no longer exist. With 8 files,
     * setupKnowledgeMap(0, 10) yields 8 entries, and the whole list replaces the previous value of
     * knowledgeMapList.
     */
    fun setupKnowledgeMap(start: Int, end: Int) {
        if (start > end || sortedFileNames.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val listKnowledgeMap = mutableListOf<KnowledgeMapModel>()
            // Only a range ending at index 5 or earlier shows the LOADING state.
            if (end <= 5) updateLoadingState(LoadingStateKnowledgeMap.LOADING)
            for (i in start..end) {
                if (i < sortedFileNames.size) {
                    getFileFromIndex(i)?.let { file ->
                        listKnowledgeMap.add(processFile(file))
                        handleLoadingStateUpdate(i, end)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                _streamKnowledgeMap.value = listKnowledgeMap
                updateLoadingState(LoadingStateKnowledgeMap.REFRESH)
            }
        }
    }

    /**
     * Gives the share of a file's words that fall in each user list, as percents. With 10 words, 3
     * already knew, 2 should learn and 1 learning, the values are 30, 20 and 10; words in no list
     * count toward none, so the three need not sum to 100.
     */
    private fun processFile(file: File): KnowledgeMapModel {
        val elementWords = ElementWords.fromJson(file)?.elementWords ?: emptyList()
        val totalWords = elementWords.size

        // An empty or unreadable file gives all zeros instead of dividing by zero.
        if (totalWords == 0) {
            return KnowledgeMapModel(file, file.nameWithoutExtension, 0f, 0f, 0f)
        }

        var alreadyKnewCount = 0
        var shouldLearnCount = 0
        var unknownCount = 0

        elementWords.forEach {
            // The first matching branch wins, so a word in both the already-knew and should-learn
            // lists counts only as already knew.
            when {
                alreadyKnewElementWords.contains(it) -> alreadyKnewCount++
                shouldLearnElementWords.contains(it) -> shouldLearnCount++
                learningElementWords.contains(it) -> unknownCount++
            }
        }

        return KnowledgeMapModel(
            file = file,
            dateTimeString = file.nameWithoutExtension,
            valueAlreadyKnew = (alreadyKnewCount.toFloat() / totalWords) * 100,
            valueShouldLearn = (shouldLearnCount.toFloat() / totalWords) * 100,
            valueLearning = (unknownCount.toFloat() / totalWords) * 100
        )
    }

    private fun getFileFromIndex(index: Int): File? {
        // Indexes sortedFileNames directly; the caller checks the index against its size first.
        val file = File("${Environment.getDataDirectory()}$FLASH_CARD_PATH${sortedFileNames[index]}")
        Log.d("File Path", "Attempting to read from: $file")
        return file.takeIf { it.exists() }
    }

    private suspend fun handleLoadingStateUpdate(index: Int, end: Int) {
        // Index 5 posts LOADED and the last index posts LOAD_MORE; when 5 is also the last index,
        // the first branch wins and only LOADED is posted.
        when (index) {
            5 -> updateLoadingState(LoadingStateKnowledgeMap.LOADED)
            end -> updateLoadingState(LoadingStateKnowledgeMap.LOAD_MORE)
        }
    }

    /**
     * Asks for the next 20 entries, starting at the number already shown: with 20 shown, this is
     * setupData(20, 40).
     */
    fun updateCards() {
        setupData(allDataList.size, allDataList.size + 20)
    }

    /**
     * Loads the three user lists, then the dated flash-card files, between the SETUP_MODEL and
     * END_SETUP_MODEL states; the knowledge map, toggles and progress read these lists, so this
     * must finish first.
     */
    @SuppressLint("NewApi")
    fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateWordOfTheDay.SETUP_MODEL)
            val elementWordsShouldLearn =
                loadElementWords("element_words_topic_should_learn.json")
            shouldLearnElementWords = elementWordsShouldLearn
            val elementWordsLearning = loadElementWords("element_words_topic_learning.json")
            learningElementWords = elementWordsLearning
            val elementWordsAlreadyKnew =
                loadElementWords("element_words_topic_already_knew.json")
            alreadyKnewElementWords = elementWordsAlreadyKnew
            processFlashCardFiles()
            postLoadingState(LoadingStateWordOfTheDay.END_SETUP_MODEL)
        }
    }

    /**
     * Files in the flash-card folder are named by ISO date such as 2024-01-31; a file with any
     * other name is skipped.
     */
    private fun processFlashCardFiles() {
        val todayDate = LocalDate.now()
        val directory = File(buildFilePath(FLASH_CARD_PATH))
        // listFiles gives null for a missing folder, which ends in an empty list.
        val files = directory.listFiles()
            ?.filter { runCatching { LocalDate.parse(it.nameWithoutExtension) }.isSuccess }
            ?.sortedBy { LocalDate.parse(it.nameWithoutExtension) }
            ?: emptyList()
        sortedFileNames = files.map { it.name }
        // Today's file is chosen if present, else the newest; with no dated file the method
        // returns early, leaving fileNameCurrentDay unset while sortedFileNames is already the
        // empty list.
        val todayOrLastFile = files.firstOrNull {
            LocalDate.parse(it.nameWithoutExtension) == todayDate
        } ?: files.lastOrNull() ?: return
        fileNameCurrentDay = todayOrLastFile
    }

    /**
     * Each call launches its own main-thread coroutine, so states set from the IO thread are
     * queued in call order.
     */
    private fun postLoadingState(state: LoadingStateWordOfTheDay) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingState.value = state
        }
    }

    private fun buildFilePath(subPath: String): String {
        val basePath = Environment.getDataDirectory()
        return "$basePath$subPath"
    }

    /**
     * Switches the screen to the day in file: clears the fetched entries and the downloaded-word
     * set, loads its words, takes the file name as the date string, then recomputes progress. Call
     * before setupData.
     */
    fun setupModelDateTime(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            postLoadingState(LoadingStateWordOfTheDay.SETUP_MODEL_DATE_TIME)
            allDataList = mutableListOf()
            synchronized(downloadedElementWords) { downloadedElementWords.clear() }
            currentDateElementWords = loadFromFile(file) ?: emptyList()
            wordOfTheDayDateTime = file.nameWithoutExtension
            totalElementWordCount = currentDateElementWords.size
            postLoadingState(LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME)
            calculateProgress()
        }
    }

    /**
     * Reads one saved list; a missing, empty or unreadable file gives an empty list, and the
     * result is mutable so the toggle methods can edit it in place.
     */
    private fun loadElementWords(fileName: String): MutableList<ElementWord> {
        val file = File("${Environment.getDataDirectory()}$DATA_SAVED_PATH$fileName")
        if (!file.exists()) return mutableListOf()

        return try {
            ElementWords.fromJson(file)?.elementWords?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            Log.e(TAG, "Error loading element words from file: $fileName", e)
            mutableListOf()
        }
    }

    /**
     * Adds the word if absent and removes it otherwise, then rewrites the file; this list and the
     * should-learn list are edited apart, so a word can sit in both.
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

    /**
     * Writes the list as JSON under a lock on that same list, then reassigns it to its property
     * and recomputes progress; write errors are logged in saveToFile rather than thrown, so the
     * in-memory change stands either way.
     */
    private fun toggleElement(elementWords: MutableList<ElementWord>, path: String) {
        synchronized(elementWords) {
            val elementWordsObject = ElementWords(elementWords = elementWords)
            val json: String = elementWordsObject.toJson() // Chuyển đổi sang JSON
            saveToFile(path, json) // Lưu vào file
        }
        updateListBasedOnFileName(path, elementWords)
        calculateProgress()
    }


    private fun updateListBasedOnFileName(
        fileName: String,
        elementWords: MutableList<ElementWord>
    ) {
        // Any other name only logs an error and leaves both lists as they are.
        when (fileName) {
            "element_words_topic_already_knew.json" -> alreadyKnewElementWords = elementWords
            "element_words_topic_should_learn.json" -> shouldLearnElementWords = elementWords
            else -> Log.e("Error", "Unknown file name: $fileName")
        }
    }

    /**
     * Creates missing parent folders first; a failed mkdirs is logged and the write is still
     * tried, and any exception ends in a log rather than reaching the caller.
     */
    private fun saveToFile(path: String, content: String) {
        val basePath = Environment.getDataDirectory()
        val file = File("$basePath$DATA_SAVED_PATH$path")
        Log.d("File Path", "Attempting to write to: ${file.absolutePath}")

        try {
            file.parentFile?.let { parentDir ->
                if (!parentDir.exists()) {
                    val dirCreated = parentDir.mkdirs()
                    if (dirCreated) {
                        Log.d("File", "Directory created: ${parentDir.absolutePath}")
                    } else {
                        Log.e("File", "Failed to create directory: ${parentDir.absolutePath}")
                    }
                }
            }
            file.writeText(content)
            Log.d("File", "File written successfully: ${file.absolutePath}")
        } catch (ex: Exception) {
            Log.e("File", "Error writing file: ${ex.message}")
            ex.printStackTrace()
        }


    }

    /**
     * Returns null for a missing or unreadable file and an empty list when the JSON holds no
     * words; setupModelDateTime turns null into an empty list.
     */
    private fun loadFromFile(file: File): List<ElementWord>? {
        return if (file.exists()) {
            try {
                val elementWords = ElementWords.fromJson(file)
                elementWords?.elementWords ?: emptyList()
            } catch (e: Exception) {
                Log.e(TAG, "Error reading file: ${file.name}", e)
                null
            }
        } else {
            null
        }
    }

    private fun <T> readFileSafe(file: File, readFileAction: (File) -> T): T? {
        return if (file.exists()) {
            try {
                readFileAction(file)
            } catch (e: Exception) {
                Log.e(TAG, "Error reading file: ${file.name}", e)
                null
            }
        } else {
            null
        }
    }

    companion object {
        private const val TAG = "WordOfTheDayViewModel"
        /**
         * Each path is appended to Environment.getDataDirectory(), so it starts with a slash, and
         * the folder paths end with one.
         */
        private const val BASE_DATA_PATH = "/data/com.dortarix.english15000wordwithpicture/"
        private const val DATA_SAVED_PATH = BASE_DATA_PATH + "data_saved/"
        private const val FLASH_CARD_PATH = BASE_DATA_PATH + "data_flash_card/"
    }

    /**
     * Percent of the day's word count: 3 of 12 words gives 25. Zero words give 0 rather than NaN.
     */
    private fun calculatePercentage(count: Int): Float {
        if (totalElementWordCount == 0) return 0f
        return (count / totalElementWordCount.toFloat()) * 100
    }

    fun isAlreadyKnew(elementWord: ElementWord): Boolean {
        return alreadyKnewElementWords.contains(elementWord)
    }

    fun isShouldLearn(elementWord: ElementWord): Boolean {
        return shouldLearnElementWords.contains(elementWord)
    }

    /**
     * Matches lists by each ElementWord's word text rather than the whole object. With a day of 10
     * distinct words, 3 of them already known and 2 to learn, the streams get 30, 20 and 50, then
     * CHART_LOADED is set.
     */
    fun calculateProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            // Create sets for fast lookups
            val alreadyKnewSet = alreadyKnewElementWords.map { it.word }.toSet()
            val shouldLearnSet = shouldLearnElementWords.map { it.word }.toSet()
            val vocabularyElementWordsSet = currentDateElementWords.map { it.word }.toSet()

            Log.d("calculateProgress", "alreadyKnewSet size: ${alreadyKnewSet.size}")
            Log.d("calculateProgress", "shouldLearnSet size: ${shouldLearnSet.size}")
            Log.d("calculateProgress", "vocabularyElementWordsSet size: ${vocabularyElementWordsSet.size}")

            // Count common elements
            val commonAlreadyKnewCount = vocabularyElementWordsSet.intersect(alreadyKnewSet).size
            val commonShouldLearnCount = vocabularyElementWordsSet.intersect(shouldLearnSet).size

            Log.d("calculateProgress", "Common 'Already Knew' Count: $commonAlreadyKnewCount")
            Log.d("calculateProgress", "Common 'Should Learn' Count: $commonShouldLearnCount")

            // Calculate unknown elements
            val commonUnknownCount = vocabularyElementWordsSet.size - (commonAlreadyKnewCount + commonShouldLearnCount)
            Log.d("calculateProgress", "Common Unknown Count: $commonUnknownCount")

            // Post the values to the respective streams
            _shouldLearnStreamValue.value = calculatePercentage(commonShouldLearnCount)
            _alreadyKnewStreamValue.value = calculatePercentage(commonAlreadyKnewCount)
            _unknownStreamValue.value = calculatePercentage(commonUnknownCount)
            loadingState.value = LoadingStateWordOfTheDay.CHART_LOADED
        }
    }
}
