/*
 * Drives a word-of-the-day screen. It loads saved word-status lists and the dated flash card files
 * from app storage, then loads one date's word list. It fetches word details in batches through
 * WordApiDownloadHelper and reports progress percentages for charts. Results leave through
 * LiveData streams plus the loadingState and loadingStateKnowledgeMap values, which the UI
 * observes to learn which step has finished. The expected order is setupModel, then
 * setupModelDateTime with a chosen date file, then setupData or updateCards and setupKnowledgeMap;
 * the lateinit lists and totalElementWordCount can be read only after the call that assigns them.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model.KnowledgeMapModel
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.WordApiDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords

import java.io.File
import java.io.FileWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordOfTheDayViewModel() : ViewModel() {

    /**
     * Each downloaded word object is posted here one at a time as it arrives, not as a list.
     */
    private val _stream: MutableLiveData<ObjectWordAPI> = MutableLiveData()
    val modelStream: LiveData<ObjectWordAPI>
        get() {
            return _stream
        }

    /**
     * Percent of the date's word count that is in neither the already-knew nor the should-learn
     * list; calculatorProcess posts all three chart streams together.
     */
    private val _streamValueUnKnown: MutableLiveData<Float> = MutableLiveData()
    val streamValueUnKnown: LiveData<Float>
        get() {
            return _streamValueUnKnown
        }

    private val _streamValueShouldLearn: MutableLiveData<Float> = MutableLiveData()
    val streamValueShouldLearn: LiveData<Float>
        get() {
            return _streamValueShouldLearn
        }

    private val _streamValueAlreadyKnew: MutableLiveData<Float> = MutableLiveData()
    val streamValueAlreadyKnew: LiveData<Float>
        get() {
            return _streamValueAlreadyKnew
        }

    /**
     * Word objects fetched so far for the current date; its size is the next start index in
     * updateCards, and list equality is used to skip duplicates.
     */
    lateinit var arrAllData: ArrayList<ObjectWordAPI>
    lateinit var wordOfTheDayDateTime: String
    val loadingState = MutableLiveData<LoadingStateWordOfTheDay>()
    val loadingStateKnowledgeMap = MutableLiveData<LoadingStateKnowledgeMap>()
    /**
     * Words of the date file chosen in setupModelDateTime; setupData indexes into it.
     */
    private lateinit var arrElementWordsCurrentDate: ArrayList<ElementWord>
    /**
     * Words already handed to the downloader since setupModel or setupModelDateTime last reset
     * it, so a word is requested at most once even when batches overlap.
     */
    private lateinit var arrElementWordsDownloadedFiles: ArrayList<ElementWord>
    var arrShouldLearnElementWord: ArrayList<ElementWord> = ArrayList()
    private lateinit var arrLearningElementWord: ArrayList<ElementWord>
    var arrAlreadyKnewElementWord: ArrayList<ElementWord> = ArrayList()
    lateinit var arrKnowledgeMap: ArrayList<KnowledgeMapModel>
    lateinit var fileNameCurrentDay: File
    /**
     * Names of flash card files dated today or earlier, filled by setupModel; setupKnowledgeMap
     * reads them by index.
     */
    private lateinit var fileNameSortByDay: ArrayList<String>
    /**
     * Throws if read before setupModelDateTime assigns it, so calculatorProcess depends on that
     * call having run.
     */
    var totalElementWordCount by Delegates.notNull<Int>()
    var TAG = "WordOfTheDayViewModel"

    /**
     * Loads the three saved status lists, then scans the flash card folder. A missing or
     * unreadable status file leaves that list empty, because the exception is caught and ignored.
     */
    fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDay.SETUP_MODEL)
            }

            arrAllData = ArrayList()
            arrShouldLearnElementWord = ArrayList()
            arrLearningElementWord = ArrayList()
            arrAlreadyKnewElementWord = ArrayList()
            arrElementWordsDownloadedFiles = ArrayList()

            val shouldLearnWordsFile = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_should_learn.json")
            if (shouldLearnWordsFile.exists()) {
                try {
                    arrShouldLearnElementWord = ArrayList(ElementWords.fromJson(shouldLearnWordsFile)?.elementWords ?: emptyList())
                } catch (_: Exception) {

                }
            }

            val learningWordsFile = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_learning.json")
            if (learningWordsFile.exists()) {
                try {
                    arrLearningElementWord = ArrayList(ElementWords.fromJson(learningWordsFile)?.elementWords ?: emptyList())
                } catch (_: Exception) {

                }
            }

            val alreadyKnewWordsFile = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_already_knew.json")
            if (alreadyKnewWordsFile.exists()) {
                try {
                    arrAlreadyKnewElementWord = ArrayList(ElementWords.fromJson(alreadyKnewWordsFile)?.elementWords ?: emptyList())
                } catch (_: Exception) {

                }
            }

            val currentDate = LocalDate.now()
            fileNameSortByDay = ArrayList()

            // Flash card files are named by date; keep those up to today
            File("${Environment.getDataDirectory()}" +
                    "/data/com.dortarix.english15000wordwithpicture/data_flash_card/").listFiles()?.forEach { file ->
                val fileName = file.nameWithoutExtension
                // A file name that does not parse as yyyy-MM-dd is skipped.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val date = try {
                    LocalDate.parse(fileName, formatter)
                } catch (e: DateTimeParseException) {
                    return@forEach
                }
                val result = date.compareTo(currentDate)

                // compareTo is zero or negative for dates up to today, so future-dated files are
                // skipped.
                if (result <= 0) {
                    fileNameSortByDay.add(file.name)
                }

                // END_SETUP_MODEL is posted only when a file carries today's date; with no such
                // file it never arrives and fileNameCurrentDay stays unassigned.
                if (date == currentDate) {
                    fileNameCurrentDay = File("${Environment.getDataDirectory()}" +
                            "/data/com.dortarix.english15000wordwithpicture/data_flash_card",file.name)

                    // Reverses only the names collected before today's file is reached in
                    // listFiles order; any names added after it are appended at the end.
                    fileNameSortByDay.reverse()

                    withContext(Dispatchers.Main) {
                        loadingState.postValue(LoadingStateWordOfTheDay.END_SETUP_MODEL)
                    }
                }
            }
        }
    }

    /**
     * Loads one date file's words, sets the denominator for the chart percentages, then schedules
     * the chart calculation.
     */
    fun setupModelDateTime(fileElementWords: File) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDay.SETUP_MODEL_DATE_TIME)
            }

            // Clearing arrAllData makes a new date start with no loaded objects, so updateCards
            // begins again at index 0.
            arrAllData = ArrayList()
            arrElementWordsCurrentDate = ArrayList()
            arrElementWordsDownloadedFiles = ArrayList()

            arrElementWordsCurrentDate = ArrayList(ElementWords.fromJson(fileElementWords)?.elementWords ?: emptyList())
            wordOfTheDayDateTime = fileElementWords.nameWithoutExtension

            totalElementWordCount = arrElementWordsCurrentDate.size

            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME)
            }

            // The chart values are computed two seconds later on the main looper;
            // calculatorProcess itself moves the counting back to the IO dispatcher.
            withContext(Dispatchers.Main) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    calculatorProcess()
                }, 2000)
            }
        }
    }

    /**
     * Requests the next batch after what is already loaded. With 4 objects loaded this asks for
     * indexes 4 through 14, because the range in setupData is inclusive.
     */
    fun updateCards() {
        setupData(arrAllData.size, arrAllData.size + 10)
    }

    /**
     * Picks the words in start..end that exist in the date list and were not requested before,
     * then hands them to the downloader.
     */
    fun setupData(start: Int, end: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDay.LOADING)
            }

            val elementWordsDownload = arrayListOf<ElementWord>()
            for (i in start..end) synchronized(this@WordOfTheDayViewModel) {
                if (i < arrElementWordsCurrentDate.size) {
                    if (!arrElementWordsDownloadedFiles.contains(arrElementWordsCurrentDate[i])) {
                        elementWordsDownload.add(arrElementWordsCurrentDate[i])
                        arrElementWordsDownloadedFiles.add(arrElementWordsCurrentDate[i])
                    }
                }
            }

            // The helper reports each word through the listener. Failures are only logged, so a
            // failed word stays in arrElementWordsDownloadedFiles and later batches do not request
            // it again.
            WordApiDownloadHelper.downloadJsonFileWordApi(elementWordsDownload,
                object : WordApiDownloadHelper.DownloadJsonFileWordApiListener {
                    // Each completed word is stored and handed to the main thread once; each one
                    // is set there in turn, as words read back to back would overwrite each other
                    // in postValue.
                    override fun onComplete(objectWordAPI: ObjectWordAPI) {
                        if (!arrAllData.contains(objectWordAPI)) {
                            arrAllData.add(objectWordAPI)
                            viewModelScope.launch(Dispatchers.Main) { _stream.value = objectWordAPI }
                        }

                        // LOADED fires when the second distinct object is stored, so it is set
                        // once until arrAllData is reset; it is set on the main thread, as a
                        // postValue would be overwritten by a state posted just after it.
                        if (arrAllData.size == 2) {
                            viewModelScope.launch(Dispatchers.Main) { loadingState.value = LoadingStateWordOfTheDay.LOADED }
                        }
                    }

                    override fun onFail(errorInfo: String) {
                        Log.d(TAG, errorInfo)
                    }

                    override fun onProgress(progress: Int) {

                    }
                })

            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDay.REFRESH)
            }
        }
    }

    fun isAlreadyKnew(elementWord: ElementWord) : Boolean {
        return arrAlreadyKnewElementWord.contains(elementWord)
    }

    /**
     * Toggles a word in the already-knew list and rewrites the whole list as JSON; FileWriter
     * truncates the file on opening, so the file holds the full current list.
     */
    fun addOrRemoveAlreadyKnew(elementWord: ElementWord, ) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@WordOfTheDayViewModel) {
            val file = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_already_knew.json")
            val writer = FileWriter(file)

            try {
                if (arrAlreadyKnewElementWord.contains(elementWord)) {
                    arrAlreadyKnewElementWord.remove(elementWord)
                } else {
                    arrAlreadyKnewElementWord.add(elementWord)
                }
                writer.write(ElementWords(arrAlreadyKnewElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }

            calculatorProcess()
        } }
    }

    /**
     * Applies the same toggle-and-rewrite to the learning list; calculatorProcess does not count
     * this list, though it still recalculates afterwards.
     */
    fun addOrRemoveArrLearning(elementWord: ElementWord, ) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@WordOfTheDayViewModel) {
            val file = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_learning.json")
            val writer = FileWriter(file)

            try {
                if (arrLearningElementWord.contains(elementWord)) {
                    arrLearningElementWord.remove(elementWord)
                } else {
                    arrLearningElementWord.add(elementWord)
                }
                writer.write(ElementWords(arrLearningElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }

            calculatorProcess()
        } }
    }

    fun isShouldLearn(elementWord: ElementWord) : Boolean {
        return arrShouldLearnElementWord.contains(elementWord)
    }

    /**
     * Applies the same toggle-and-rewrite to the should-learn list, followed by a chart
     * recalculation.
     */
    fun addOrRemoveArrShouldLearn(elementWord: ElementWord, ) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@WordOfTheDayViewModel) {
            val file = File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture/data_saved/element_words_topic_should_learn.json")
            val writer = FileWriter(file)

            try {
                if (arrShouldLearnElementWord.contains(elementWord)) {
                    arrShouldLearnElementWord.remove(elementWord)
                } else {
                    arrShouldLearnElementWord.add(elementWord)
                }
                writer.write(ElementWords(arrShouldLearnElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                writer.flush()
                writer.close()
            }

            calculatorProcess()
        } }
    }

    /**
     * Turns the sizes of the whole saved lists, not only the date's words, into percentages of
     * totalElementWordCount. Example: a total of 20 with 5 already known and 3 should learn gives
     * 25 and 15, and an unknown share of 100 minus 40, which is 60.
     */
    private fun calculatorProcess() {
        viewModelScope.launch(Dispatchers.IO) {
            val alreadyKnew =  arrAlreadyKnewElementWord.size
            val unKnown = arrShouldLearnElementWord.size

            val valuePrograceAlreadyKnew: Float = if (totalElementWordCount == 0) 0f else (alreadyKnew.toFloat() / totalElementWordCount) * 100
            val valuePrograceShouldLearn : Float = if (totalElementWordCount == 0) 0f else (unKnown.toFloat() / totalElementWordCount) * 100

            withContext(Dispatchers.Main) {
                _streamValueUnKnown.postValue(100f - (valuePrograceShouldLearn + valuePrograceAlreadyKnew))
                _streamValueShouldLearn.postValue(valuePrograceShouldLearn)
                _streamValueAlreadyKnew.postValue(valuePrograceAlreadyKnew)

                loadingState.postValue(LoadingStateWordOfTheDay.CHART_LOADED)
            }
        }
    }

    /**
     * Builds chart entries for the flash card names at indexes start..end. Each call replaces
     * arrKnowledgeMap, so it holds only this range.
     */
    fun setupKnowledgeMap(start: Int, end: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            arrKnowledgeMap = ArrayList()

            // LOADING is shown only for a first page, where end is five or less.
            if (end <= 5) {
                withContext(Dispatchers.Main) {
                    loadingStateKnowledgeMap.postValue(LoadingStateKnowledgeMap.LOADING)
                }
            }

            for (i in start..end) {
                // Only indexes inside fileNameSortByDay are read.
                if (i < fileNameSortByDay.size) {
                    val file = File("${Environment.getDataDirectory()}" +
                            "/data/com.dortarix.english15000wordwithpicture/data_flash_card", fileNameSortByDay[i])

                    val elementWords = ArrayList(ElementWords.fromJson(file)?.elementWords ?: emptyList())
                    val total = elementWords.size
                    var learningCount = 0
                    var alreadyKnewCount = 0
                    var shouldLearnCount = 0

                    for (j in elementWords) {
                        if (synchronized(this@WordOfTheDayViewModel) { arrAlreadyKnewElementWord.contains(j) }) {
                            alreadyKnewCount += 1
                        }

                        if (synchronized(this@WordOfTheDayViewModel) { arrShouldLearnElementWord.contains(j) }) {
                            shouldLearnCount += 1
                        }

                        if (synchronized(this@WordOfTheDayViewModel) { arrLearningElementWord.contains(j) }) {
                            learningCount += 1
                        }
                    }

                    // Example: 10 words with 2 known and 3 should learn give 20 known, 80 not
                    // known and 30 should learn; the first chart value becomes 80 minus 30, which
                    // is 50.
                    val valuePrograceAlreadyKnew =  (alreadyKnewCount.toFloat() / total.toFloat()) * 100
                    val valuePrograceUnKnown : Float = 100 - valuePrograceAlreadyKnew
                    val valuePrograceShouldLearn = (shouldLearnCount.toFloat() / total.toFloat()) * 100

                    val model = KnowledgeMapModel(file, file.nameWithoutExtension,
                        valuePrograceUnKnown - valuePrograceShouldLearn, valuePrograceShouldLearn, valuePrograceAlreadyKnew)

                    arrKnowledgeMap.add(model)

                    // First page is ready once the sixth entry is added
                    if (i == 5) {
                        withContext(Dispatchers.Main) {
                            loadingStateKnowledgeMap.postValue(LoadingStateKnowledgeMap.LOADED)
                        }
                    }

                    // Past the first page, LOAD_MORE is posted only when the last requested index
                    // is actually read.
                    if (i > 5) {
                        if (i == end) {
                            withContext(Dispatchers.Main) {
                                loadingStateKnowledgeMap.postValue(LoadingStateKnowledgeMap.LOAD_MORE)
                            }
                        }
                    }
                }
            }

            // REFRESH is always posted after the loop, even when no index was in range.
            withContext(Dispatchers.Main) {
                loadingStateKnowledgeMap.postValue(LoadingStateKnowledgeMap.REFRESH)
            }
        }
    }
}
