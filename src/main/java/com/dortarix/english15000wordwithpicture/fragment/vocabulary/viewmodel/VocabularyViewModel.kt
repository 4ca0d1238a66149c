/*
 * Drives a flashcard screen for one topic's word list. setupModel reads the topic's word index and
 * saved configuration from app storage. setupData then loads word JSON files in index ranges,
 * downloading any that are missing, and parseData turns each file into a card, appends it and
 * queues its audio and image downloads. nextPage and backPage move currentIndex and expose one
 * card at a time through modelStream, and each index divisible by six asks for the next eight
 * words. Saved mode swaps the displayed list for the cards whose jsonFile is in
 * savedElementWordsJson, and saveConfiguration writes the saved list and a percentage back to the
 * configuration file.
 */
package com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.database.ConfigurationVocabulary
import com.dortarix.english15000wordwithpicture.database.ElementWord
import com.dortarix.english15000wordwithpicture.database.ListWord
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadFireBase
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.model.VocabularyData
import java.io.File
import java.io.FileNotFoundException
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VocabularyViewModel : ViewModel() {
    /**
     * Word index of the topic, assigned by setupModel on the IO dispatcher. setupData and
     * saveConfiguration index into it, so the lateinit access throws if they run before setupModel
     * has assigned it.
     */
    lateinit var arrElementWords : ArrayList<ElementWord>
    /**
     * Stays unassigned when the configuration file can't be parsed, which makes saveConfiguration
     * return without writing.
     */
    lateinit var configuration : ConfigurationVocabulary
    lateinit var fileConfiguration: File
    /**
     * Completed percentage read from the configuration, or 0 when the file or field can't be read.
     */
    var progressTopic = 0


    /**
     * Carries SETUPMODEL and ENDSETUPMODEL around setupModel, LOADING at each setupData call, and
     * LOADED when the displayed list holds two cards.
     */
    val loadingState: MutableLiveData<LoadingStateVocabulary?> = MutableLiveData()
    private var downloadManagerFireBase: DownloadFireBase = DownloadFireBase.sharedInstance
    /**
     * The list that cards are read from. In saved mode it is the same list object as
     * arrSavedVocabularyData.
     */
    var arrVocabularyData = ArrayList<VocabularyData>()
    /**
     * Holds the full list while saved mode is on, and parseData appends new cards here during that
     * time.
     */
    private var arrTempVocabularyData = ArrayList<VocabularyData>()
    /**
     * Collects each loaded card whose jsonFile is already in savedElementWordsJson, in load order.
     */
    private var arrSavedVocabularyData = ArrayList<VocabularyData>()
    private val stream: MutableLiveData<VocabularyData> = MutableLiveData()
    /**
     * End of the last requested range and the start of the next batch. Reading it before the first
     * setupData call throws IllegalStateException.
     */
    private var endElementDownload : Int by Delegates.notNull()
    private var isSavedMode = false


    /**
     * jsonFile names of the saved words. setupModel replaces this list with the configuration's
     * list.
     */
    var savedElementWordsJson = ArrayList<String>()
    var streamSavedElementWordCount: MutableLiveData<Int> = MutableLiveData()


    /**
     * Position in arrVocabularyData. nextPage and backPage keep it between 0 and size minus one,
     * and each mode switch resets it to 0.
     */
    var currentIndex = 0

    val modelStream: LiveData<VocabularyData>
        get() = stream

    val modelStreamSavedElementWordCount: LiveData<Int>
        get() = streamSavedElementWordCount

    /**
     * Modulo keeps the index inside the list; throws
     * ArithmeticException while the list is empty.
     */
    val topCard: VocabularyData
        get() = arrVocabularyData[currentIndex % arrVocabularyData.size]

    fun checkIsDataSaved(): Boolean {

        // The card list and arrElementWords need not line up by index (cards follow load order,
        // and saved mode keeps only saved cards), so the card's own jsonFile is checked.
        return if (isSavedMode) {
            // While nothing is saved this returns false without reading topCard.
            if (savedElementWordsJson.size > 0) {
                savedElementWordsJson.contains(topCard.jsonFile)
            } else {
                false
            }
        }
        else {
            if (savedElementWordsJson.size > 0) {
                savedElementWordsJson.contains(topCard.jsonFile)
            } else {
                false
            }
        }
    }

    // Switches between showing all loaded words and only the saved ones
    fun convertArrSavedVocabularyData() {

        // With no saved cards loaded the call does nothing, so saved mode is never entered with an
        // empty list.
        if (arrSavedVocabularyData.size > 0) {
            isSavedMode = !isSavedMode
            if (isSavedMode) {
                // On entering saved mode, the full list is parked in arrTempVocabularyData by
                // reference and the saved list is shown from its first card.
                arrTempVocabularyData = arrVocabularyData
                arrVocabularyData = arrSavedVocabularyData
                currentIndex = 0
                updateCards()
            } else {
                // Leaving saved mode keeps the list as it stands; cards loaded meanwhile by
                // setupData went to the full list.
                arrSavedVocabularyData = arrVocabularyData
                arrVocabularyData = arrTempVocabularyData
                currentIndex = 0
                updateCards()
            }
        }
    }

    fun updateCards() {
        // topCard throws ArithmeticException before posting if the displayed list is empty.
        // postValue lets this be called from any thread.
        stream.postValue(topCard)
    }

    fun nextPage() {
        // The last card is the furthest reachable; stepping past it undoes the
        // increment.
        currentIndex++
        if (currentIndex < arrVocabularyData.size) {
            updateCards()
            // load the next batch of words every 6 cards
            if (currentIndex % 6 == 0) {
                // Example: after setupData(0, 8), moving from index 5 to 6 requests words 8 until
                // 16, and endElementDownload becomes 16.
                setupData(endElementDownload, endElementDownload + 8)
            }

        } else {
            currentIndex--
        }
    }

    fun backPage() {
        currentIndex--
        if (currentIndex >= 0) {
            updateCards()
            // Stepping back onto 0, 6, 12 and so on also requests the eight words after
            // endElementDownload, not earlier ones.
            if (currentIndex % 6 == 0) {
                setupData(endElementDownload, endElementDownload + 8)
            }

        } else {
            // Stepping back before the first card undoes the decrement.
            currentIndex++
        }
    }


    // Toggles whether the current word is in the saved list
    fun saveWords() {
        // In saved mode an empty saved list stays empty. Outside saved mode, the first word is
        // added directly.
        if (isSavedMode) {
            if (savedElementWordsJson.size > 0) {
                if (savedElementWordsJson.contains(topCard.jsonFile)) {
                    savedElementWordsJson.remove(topCard.jsonFile)
                } else {
                    savedElementWordsJson.add(topCard.jsonFile)
                }
            }
        }
        else {
            if (savedElementWordsJson.size > 0) {
                if (savedElementWordsJson.contains(topCard.jsonFile)) {
                    savedElementWordsJson.remove(topCard.jsonFile)
                } else {
                    savedElementWordsJson.add(topCard.jsonFile)
                }
            } else {
                savedElementWordsJson.add(topCard.jsonFile)
            }
        }
        // This uses setValue, so saveWords has to be called on the main thread.
        streamSavedElementWordCount.value = savedElementWordsJson.size
    }

    fun saveConfiguration() {
        if (!::configuration.isInitialized) return
        // A snapshot is taken on the calling thread so the writer thread does not see later
        // changes.
        val savedWords = ArrayList(savedElementWordsJson)
        Thread(Runnable {
            // Example: 30 saved words out of 200 gives 30 / 200 * 100 = 15.
            val percent = (savedWords.size.toFloat() / arrElementWords.size * 100.0f).toInt()
            // The fileName at currentIndex of arrElementWords is stored as the last position.
            val configuration = ConfigurationVocabulary(configuration.identification, savedWords, arrElementWords[currentIndex].fileName, percent.toInt())
            fileConfiguration.writeText(configuration.toJson())
        }).start()
    }

    @Throws(FileNotFoundException::class)
    private fun parseData(fileJson: File) {
        // Parsing runs on the caller's thread. A failure here stops before the card is added or
        // any media download starts.
        val vocabularyData: VocabularyData = VocabularyData.fromJson(fileJson)
        // The lists are only changed on the main thread, where the cards are read.
        viewModelScope.launch(Dispatchers.Main) {
            (if (isSavedMode) arrTempVocabularyData else arrVocabularyData).add(vocabularyData)
            if (savedElementWordsJson.contains(vocabularyData.jsonFile)) {
                arrSavedVocabularyData.add(vocabularyData)
            }
        }
        // Both accent audio files and the image go through the shared downloader with listeners
        // that ignore every event, so their progress and failures are not reported.
        downloadManagerFireBase.download(DataDownloadType.Audio, vocabularyData.americanAccentAudio, object : DownloadFireBase.DownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {}
            override fun onFail(errorInfo: String) {}
        })
        downloadManagerFireBase.download(DataDownloadType.Audio, vocabularyData.britishAccentAudio, object : DownloadFireBase.DownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {}
            override fun onFail(errorInfo: String) {}
        })
        val images: String = vocabularyData.images
        downloadManagerFireBase.download(DataDownloadType.Image, images, object : DownloadFireBase.DownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {}
            override fun onFail(errorInfo: String) {}
        })
        // This is queued after the add above on the same dispatcher. LOADED is posted only when
        // the displayed list holds exactly two cards, so later cards do not post it again.
        viewModelScope.launch(Dispatchers.Main) {
            if (arrVocabularyData.size == 2) {
                loadingState.postValue(LoadingStateVocabulary.LOADED)
            }
        }
    }

    // Loads the words in the given range, downloading their JSON files when missing
    fun setupData(start : Int,end : Int) {
        // Set before the coroutine starts, so a page turn right after this call already continues
        // from end.
        endElementDownload = end
        viewModelScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateVocabulary.LOADING)
            }

            for (i in start until end) {
                // Indexes past the end of arrElementWords are skipped.
                if (i < arrElementWords.size) {
                    // Word JSON files are looked up under data/json in the app's data directory,
                    // by the index entry's fileName.
                    val fileJsonName: String = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json"
                    val fileJson = File(fileJsonName, arrElementWords[i].fileName);
                    if (fileJson.exists()) {
                        try {
                            // Local files become cards in index order. A file that fails to parse
                            // is skipped silently.
                            parseData(fileJson)
                        } catch (ignored: Exception) {
    
                        }
                    } else {
                        // A missing file is fetched first, and its card is added only when the
                        // download finishes, so that word can land after later local ones.
                        val downloadAsyncTask = DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                            override fun onStartDownload() {}
                            override fun onProgress(progress: Int) {}
                            override fun onFinishDownload() {
                                try {
                                    parseData(fileJson)
                                } catch (ignored: Exception) {
    
                                }
                            }
    
                            override fun onFail(errorInfo: String) {}
                        })
                        downloadAsyncTask.download(DataDownloadType.Json, arrElementWords[i].fileName)
                    }
                }
            }

        }
    }
    
    
    /**
     * elementWords and elementConfigurationTopics are file names inside data_root's list_word and
     * configuration_topic folders.
     */
    fun setupModel(elementWords:String,elementConfigurationTopics:String) {
        viewModelScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                loadingState.postValue(LoadingStateVocabulary.SETUPMODEL)
            }

            val listWordFile = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/list_word", elementWords)
            arrElementWords = ArrayList<ElementWord>()
            arrElementWords = ListWord.fromJson(listWordFile).elementWords

            fileConfiguration = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/configuration_topic", elementConfigurationTopics)
            try {
                // If this throws, configuration keeps its previous state and progressTopic falls
                // to 0.
                configuration = ConfigurationVocabulary.fromJson(fileConfiguration)
                if (configuration.savedElementWords != null) {
                    // The configuration's own list object becomes the saved list, so saveWords
                    // edits it in place.
                    savedElementWordsJson = configuration.savedElementWords!!
                    withContext(Dispatchers.Main) {
                        // This switches to Main because setValue needs the main thread.
                        streamSavedElementWordCount.value = configuration.savedElementWords!!.size
                    }
                }
                try {
                    progressTopic = configuration.completedPercentage
                }
                catch (ex:Exception)
                {
                    progressTopic = 0
                }

            } catch (ignored: Exception) {
                progressTopic = 0
            }
            withContext(Dispatchers.Main) {
                // Posted after arrElementWords is assigned, whether or not the configuration could
                // be read.
                loadingState.postValue(LoadingStateVocabulary.ENDSETUPMODEL)
            }

        }
    }
}
