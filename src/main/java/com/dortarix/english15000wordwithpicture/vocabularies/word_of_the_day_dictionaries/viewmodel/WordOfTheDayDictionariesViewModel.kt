/*
 * Loads word-of-the-day data in three stages, each started on the IO dispatcher and bracketed by
 * loadingState values. setupModel scans a dated-file directory under the app's data folder and
 * records today's file; setupModelDateTime parses a chosen file into the day's word list;
 * setupData queues a range of those words for WordApiDownloadHelper and posts each result on
 * modelStream. The stages share lateinit lists, so setupData needs both earlier stages to have
 * finished, signalled by END_SETUP_MODEL and END_SETUP_MODEL_DATE_TIME.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.WordApiDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database.WordOfTheDayDictionariesModel
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordOfTheDayDictionariesViewModel : ViewModel() {

    private val _stream = MutableLiveData<WordOfTheDayDictionariesModel>()
    val modelStream: LiveData<WordOfTheDayDictionariesModel>
        get() = _stream

    /**
     * Prebuilt models that setupData fills in place, one per completed download, by position.
     */
    private lateinit var arrAllDataDataWordOfTheDayDictionariesModel: ArrayList<WordOfTheDayDictionariesModel>
    /**
     * Every word already handed to a download, kept across setupData calls so overlapping ranges
     * skip repeats.
     */
    private lateinit var arrElementWordsDownloadedFiles: ArrayList<ElementWord>
    private lateinit var arrElementWordsCurrentDate: ArrayList<ElementWord>
    /**
     * Names of files dated today or earlier, in the order listFiles returned them until the
     * reverse below.
     */
    private lateinit var fileNameSortByDay: ArrayList<String>

    lateinit var fileNameCurrentDay  : File
    val loadingState = MutableLiveData<LoadingStateWordOfTheDayDictionariesViewModel>()
    lateinit var wordOfTheDayDateTime: String

    fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.SETUP_MODEL)
            }
            arrAllDataDataWordOfTheDayDictionariesModel = ArrayList()
            arrAllDataDataWordOfTheDayDictionariesModel =
                WordOfTheDayDictionariesModel.wordOfTheDayDictionariesModelList()
            arrElementWordsDownloadedFiles = ArrayList()
            val dateCurrent = LocalDate.now()
            fileNameSortByDay = ArrayList()
            // A missing or unreadable directory makes listFiles return null, which ends the
            // coroutine with only SETUP_MODEL posted.
            for (file in File(
                Environment.getDataDirectory().toString() + "/data/" +
                        "com.dortarix.english15000wordwithpicture/" +
                        "data_word_of_the_day/"
            ).listFiles() ?: return@launch) {
                // Get the file name without the extension
                val fileNameWithoutExtension = file.nameWithoutExtension

                // Parse the file name as a date
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                // LocalDate.parse throws DateTimeParseException for any name not in yyyy-MM-dd
                // form, such as 2024-1-5; such files are skipped.
                val date = try {
                    LocalDate.parse(fileNameWithoutExtension, formatter)
                } catch (e: DateTimeParseException) {
                    continue
                }

                // Compare the dates
                if (date <= dateCurrent) {
                    // The file name represents a date that is equal to or earlier than the current date
                    fileNameSortByDay.add(file.name)
                }
                // END_SETUP_MODEL is posted only when a file named with today's date is found.
                if (date == dateCurrent) {
                    fileNameCurrentDay = File(
                        Environment.getDataDirectory().toString() + "/data/" +
                                "com.dortarix.english15000wordwithpicture/" +
                                "data_word_of_the_day", file.name
                    )
                    // The reversal runs when today's file is reached, so it covers only the names
                    // collected up to that point.
                    fileNameSortByDay.reverse()
                    withContext(Dispatchers.Main) {
                        loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL)
                    }
                }
            }
        }
    }

    /**
     * Nothing is posted at all when the file does not exist.
     */
    fun setupModelDateTime(fileElementWords: File) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!fileElementWords.exists()) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.SETUP_MODEL_DATE_TIME)
            }
            arrElementWordsCurrentDate = ArrayList()
            arrElementWordsCurrentDate = ArrayList(ElementWords.fromJson(fileElementWords)?.elementWords ?: emptyList())
            // A new date shows all of its words, also those already shown for another date.
            arrElementWordsDownloadedFiles = ArrayList()
            // The date string is the file name without its extension, for example 2024-01-05 from
            // 2024-01-05.json.
            wordOfTheDayDateTime = fileElementWords.nameWithoutExtension
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME)
            }
        }
    }

    /**
     * Both bounds are inclusive; if start exceeds end the range is empty and an empty list is
     * still passed to the helper.
     */
    fun setupData(start: Int, end: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.LOADING)
            }

            val lsDataDownload: ArrayList<ElementWord> = ArrayList()
            for (i in start..end) {

                // Indexes past the day's list are skipped, so setupData(0, 9) on a 4-word day
                // queues words 0 to 3.
                if(i<arrElementWordsCurrentDate.size){
                    // skip words that were already downloaded
                    if (!arrElementWordsDownloadedFiles.contains(arrElementWordsCurrentDate[i])) {
                        lsDataDownload.add(arrElementWordsCurrentDate[i])
                        arrElementWordsDownloadedFiles.add(arrElementWordsCurrentDate[i])
                    }
                }
            }
            // Each call fills its own fresh models, so models already posted keep their words.
            val arrModelsForCall = WordOfTheDayDictionariesModel.wordOfTheDayDictionariesModelList()
            arrAllDataDataWordOfTheDayDictionariesModel = arrModelsForCall
            // Counts finished downloads, completed or failed, so the nth result is paired with the
            // nth queued word and the nth prebuilt model.
            var index = 0
            WordApiDownloadHelper.downloadJsonFileWordApi(lsDataDownload, object : WordApiDownloadHelper.DownloadJsonFileWordApiListener {
                override fun onComplete(objectWordAPI: ObjectWordAPI) {
                    // Handle completion of download for each word
                    val data = lsDataDownload.get(index)
                    // Indexing is by completion count, not by word, so each setupData call starts
                    // again at model 0 of its own fresh models.
                    val dataWotDDModel = arrModelsForCall.get(index)
                    dataWotDDModel.elementWord = data
                    dataWotDDModel.objectWordAPI = objectWordAPI
                    // One main-thread delivery per word: words read from disk complete back to
                    // back, and postValue would keep only the last of them.
                    viewModelScope.launch(Dispatchers.Main) { _stream.value = dataWotDDModel }
                    index++
                    loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.LOADED)
                }

                // A failed word posts nothing but advances index past its word.
                override fun onFail(errorInfo: String) {
                    index++
                }

                override fun onProgress(progress: Int) {
                }

            })
            // Posted once the helper call returns, independent of how many onComplete calls have
            // happened.
            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateWordOfTheDayDictionariesViewModel.REFRESH)
            }
        }
    }
}
