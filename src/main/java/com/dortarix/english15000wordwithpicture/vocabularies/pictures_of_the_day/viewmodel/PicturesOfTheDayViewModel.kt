/*
 * Drives a pictures-of-the-day screen: it lists dated word files on local storage, reads one day's
 * words, and fetches dictionary data for them, reporting each phase through loadingState. The
 * calls are meant to run in order: setupModel loads allDictionaries and the file list,
 * setupModelDateTime fills currentDateWords, and setupData passes those words to the download
 * helper. Each download result is attached to the next entry of allDictionaries and sent on
 * modelStream. The work runs in viewModelScope on the IO dispatcher, so LiveData values are posted
 * rather than set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database.WordOfTheDayDictionariesModel

import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicturesOfTheDayViewModel : ViewModel() {
    internal val _loadingState = MutableLiveData<LoadingStatePicturesOfTheDayViewModel>()
    val loadingState: LiveData<LoadingStatePicturesOfTheDayViewModel> = _loadingState

    internal val _modelStream = MutableLiveData<WordOfTheDayDictionariesModel>()
    val modelStream: LiveData<WordOfTheDayDictionariesModel> = _modelStream


    /**
     * Assigned only inside setupModel's coroutine, so processWords needs setupModel to have
     * finished first or reading it throws.
     */
    internal lateinit var allDictionaries: List<WordOfTheDayDictionariesModel>

    /**
     * Set only when a file named for today exists; otherwise it stays uninitialized and reading it
     * throws.
     */
    lateinit var fileNameCurrentDay:File

    /**
     * Names of files dated today or earlier, newest first once setupModel sorts them.
     */
    private val sortedFileNames: MutableList<String> = mutableListOf()

    /**
     * Filled only by setupModelDateTime; setupData reads it, so it throws if that call has not
     * completed.
     */
    private lateinit var currentDateWords: List<ElementWord>
    lateinit var picturesOfTheDayDateTime: String


    fun setupData() {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.LOADING)

            // An empty day (missing or unparsable JSON) ends with REFRESH instead of starting
            // downloads.
            if (currentDateWords.isEmpty()) {
                _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.REFRESH)
                return@launch
            } else {
                processWords(currentDateWords)
            }

        }
    }

    fun setupModel() {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL)
            allDictionaries = WordOfTheDayDictionariesModel.getDictionariesList()

            val currentDate = LocalDate.now()

            // listFiles returns null when the directory is missing, which leaves the list empty
            // and fileNameCurrentDay unset.
            val listSortData = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day/").listFiles()

            listSortData?.forEach {
                // A file name that does not match yyyy-MM-dd makes parse throw, so END_SETUP_MODEL
                // is never posted.
                val fileDate =
                    LocalDate.parse(it.nameWithoutExtension, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                // Files dated after today are skipped.
                if (fileDate <= currentDate) {
                    sortedFileNames.add(it.name)
                    if(fileDate == currentDate) {
                        fileNameCurrentDay = it
                    }
                }
            }

            // Fixed-width year-month-day names sort as strings in date order, so a later day comes
            // before an earlier one.
            sortedFileNames.sortDescending() // sắp xếp giảm dần

            withContext(Dispatchers.Main) {
                     _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL)
            }
        }
    }

    fun setupModelDateTime(file:File){
        Log.d("PicturesOfTheDayViewModel", "setupModelDateTime: $file")
        // A missing file returns without posting any state, so observers never see
        // END_SETUP_MODEL_DATE_TIME.
        if (!file.exists())
            return
        Log.d("PicturesOfTheDayViewModel file.exists()", "setupModelDateTime: $file")
        viewModelScope.launch(Dispatchers.IO) {
                _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.SETUP_MODEL_DATE_TIME)
                // A null result or null list becomes empty, which setupData later turns into
                // REFRESH.
                currentDateWords  = ElementWords.fromJson(file)?.elementWords?: emptyList()
                picturesOfTheDayDateTime = file.nameWithoutExtension
                withContext(Dispatchers.Main) {
                    _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.END_SETUP_MODEL_DATE_TIME)
                }
        }
    }

    private fun processWords(wordsToFetch: List<ElementWord>) {
        // Captured by the listener: the first onComplete fills allDictionaries[0], the second [1],
        // and so on.
        var currentIndex = 0
        viewModelScope.launch(Dispatchers.IO) {

            WordDictionariesDownloadHelper.downloadJsonFile(
                wordsToFetch,
                object : WordDictionariesDownloadHelper.DownloadJsonFileListener {
                    override fun onComplete(objectWordDictionaryManager: ObjectWordDictionaryManager) {
                        // Once the index passes the list's end, getOrNull yields null, so no model
                        // is posted but LOADED still is.
                        allDictionaries.getOrNull(
                            currentIndex
                        )?.apply{
                            this.objectWordDictionaryManager = objectWordDictionaryManager
                            _modelStream.postValue(this)
                        }
                        currentIndex++
                        _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.LOADED)
                    }

                    override fun onProgress(progress: Int) {
                    }

                    // Failures are logged and ERROR is posted; the index is not advanced.
                    override fun onFail(errorInfo: String) {
                        Log.e("PicturesOfTheDayViewModel", "Error downloading data: $errorInfo")
                        _loadingState.postValue(LoadingStatePicturesOfTheDayViewModel.ERROR)
                    }

                }
            )
        }
    }
}
