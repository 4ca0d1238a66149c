/*
 * Builds the vocabulary screen for a conversation: it loads three saved word lists from JSON
 * files, turns each given word into a ConversationVocabularyData and posts it, and reports each
 * stage through a loading-state LiveData. The caller must run setupData before using the
 * membership checks, toggles or chart maths, because the lists and the total count are first
 * assigned there. Each toggle changes one list, rewrites its JSON file and then calls
 * calculatorProcess, which posts the chart values. Audio and image files for each parsed word are
 * fetched on their own threads. Today's vocabulary review file is read at construction and can be
 * written back by savedVocabularyReviewCurrentDay.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.viewmodel

import android.os.Environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationVocabularyData
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ElementWordsVocabulary
import com.dortarix.english15000wordwithpicture.profiles.progress.model.VocabularyReviewModel
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationVocabularyDataViewModel: ViewModel() {
    /**
     * Posted in this order by setupData: SETUP_MODEL, then END_SETUP_MODEL, then LOADED.
     * CHART_LOADED is posted by every calculatorProcess run.
     */
    val loadingStateConversationVocabularyData = MutableLiveData<LoadingStateConversationVocabularyData>()

    /**
     * Assigned on every path of setupVocabularyReviewCurrentDay, which init calls, so it holds a
     * value before any other method runs.
     */
    private lateinit var vocabularyReviewModel: VocabularyReviewModel

    /**
     * This list and the next two are assigned only inside setupData's coroutine. Reading them
     * before that coroutine runs throws UninitializedPropertyAccessException.
     */
    lateinit var arrShouldLearnElementWord: ArrayList<ElementWord> // danh sách phần tử cần học
    lateinit var arrAlreadyKnewElementWord: ArrayList<ElementWord> // danh sách phần tử đã biết
    private lateinit var arrLearningElementWord: ArrayList<ElementWord> // danh sách phần tử đang học
    /**
     * Starts empty and is replaced in init when today's review file has a saved list.
     * savedVocabularyReviewCurrentDay writes it back.
     */
    private var arrSavedVocabularyReviewElementWords = ArrayList<ElementWord>()// danh sách phần tử từ test từ vựng hàng ngày

    private var downloadManagerFireBase: DownloadManagerFirebase = DownloadManagerFirebase.sharedInstance

    /**
     * Reset to new empty lists on each setupData call.
     */
    lateinit var arrDataShouldLearn: ArrayList<Any>
    lateinit var arrDataAlreadyKnew: ArrayList<Any>

    /**
     * Gets one post per word that parses. Because postValue hands values to the main thread,
     * observers may see only the latest when several posts land before the main thread runs.
     */
    // Each word is set on the main thread in turn: postValue keeps only the last of values posted
    // before the main thread runs, which dropped all but one card of a lesson.
    private var _dataConversationVocabularyData = MutableLiveData<ConversationVocabularyData>()
    val getConversationVocabularyData: MutableLiveData<ConversationVocabularyData>
        get() = _dataConversationVocabularyData

    /**
     * The notNull delegate throws IllegalStateException if this is read before setupData sets it.
     * With zero words, calculatorProcess divides 0f by 0f and posts NaN.
     */
    var totalElementWordCount by Delegates.notNull<Int>()
    /**
     * These three are written only by calculatorProcess and are exposed read-only below.
     */
    private val _streamValueUnKnown = MutableLiveData<Float>()
    private val _streamValueShouldLearn = MutableLiveData<Float>()
    private val _streamValueAlreadyKnew = MutableLiveData<Float>()
    val streamValueUnKnown: LiveData<Float>
        get() = _streamValueUnKnown
    val streamValueShouldLearn: LiveData<Float>
        get() = _streamValueShouldLearn
    val streamValueAlreadyKnew: LiveData<Float>
        get() = _streamValueAlreadyKnew

    /**
     * Runs a synchronous file read on whatever thread constructs the ViewModel.
     */
    init {
        setupVocabularyReviewCurrentDay()
    }

    /**
     * Runs in one IO coroutine: it resets the lists, loads the saved lists, then processes every
     * given word in order. A word whose JSON is already local is parsed right away. Any other word
     * is downloaded first and parsed in the download callback.
     */
    fun setupData(elementWords: ArrayList<ElementWordsVocabulary>) {
        viewModelScope.launch(Dispatchers.IO) {

            // postValue already hops to the main thread, so switching context here only makes the
            // call wait for the main dispatcher.
            withContext(Dispatchers.Main){
                loadingStateConversationVocabularyData.postValue(LoadingStateConversationVocabularyData.SETUP_MODEL)
            }

            // Fresh lists mean a repeated setupData call starts from the files again and does not
            // add to earlier contents.
            arrDataShouldLearn = ArrayList()
            arrDataAlreadyKnew = ArrayList()
            arrShouldLearnElementWord = ArrayList()
            arrLearningElementWord = ArrayList()
            arrAlreadyKnewElementWord = ArrayList()

            // Taken from the given words, not from the saved lists, so it is the denominator for
            // every chart fraction.
            totalElementWordCount = elementWords.size

            // When the file is missing or fails to parse, the swallowed exception leaves the list
            // empty rather than failing setup.
            val tempFile1 = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_should_learn.json")
            if (tempFile1.exists()) {
                try {
                    arrShouldLearnElementWord = ArrayList(ElementWords.fromJson(tempFile1)!!.elementWords)
                } catch (e: Exception) {

                }
            }


            val tempFile2 = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_learning.json")
            if (tempFile2.exists()) {
                try {
                    arrLearningElementWord = ArrayList(ElementWords.fromJson(tempFile2)!!.elementWords)
                } catch (e: Exception) {

                }

            }
            val tempFile3 = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_already_knew.json")
            if (tempFile3.exists()) {
                try {
                    arrAlreadyKnewElementWord = ArrayList(ElementWords.fromJson(tempFile3)!!.elementWords)
                } catch (e: Exception) {

                }

            }

            withContext(Dispatchers.Main){
                loadingStateConversationVocabularyData.postValue(LoadingStateConversationVocabularyData.END_SETUP_MODEL)
            }

            // audioName is captured per word, so each callback pairs the parsed word with its own
            // audio field.
            for (element in elementWords) {
                val audioName = element.audio

                val fileName = element.fileName
                // The word's JSON file is looked up under data/json by its fileName, and the
                // download writes to the same name.
                val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json", fileName)
                if (file.exists()) {
                    // parseData calls back synchronously on this IO thread. onComplete starts the
                    // audio and image fetches, which do not block, and then posts the data.
                    parseData(file, object : ParseDataListener {
                        override fun onComplete(objectWordAPI: ObjectWordAPI) {
                            downloadAudio(objectWordAPI)
                            downloadImages(objectWordAPI)
                            val conversationVocabularyData = ConversationVocabularyData(
                                objectWordAPI, audioName
                            )
                            viewModelScope.launch(Dispatchers.Main) { _dataConversationVocabularyData.value = conversationVocabularyData }

                        }

                        // A parse failure drops this word silently, so no data is posted for it.
                        override fun onFail(errorInfo: String) {

                        }
                    })
                } else {
                    // tải file json về rồi mới đọc dữ liệu
                    val myDownloadManager = MyDownloadManager(object : MyDownloadListener {
                        override fun onStartDownload() {

                        }

                        override fun onProgress(progress: Int) {

                        }

                        // Parses the same File object built above, which now should exist, and
                        // runs the same steps as the local case.
                        override fun onFinishDownload() {
                            parseData(file, object : ParseDataListener {
                                override fun onComplete(objectWordAPI: ObjectWordAPI) {
                                    downloadAudio(objectWordAPI)
                                    downloadImages(objectWordAPI)
                                    val conversationVocabularyData = ConversationVocabularyData(
                                        objectWordAPI, audioName
                                    )
                                    viewModelScope.launch(Dispatchers.Main) { _dataConversationVocabularyData.value = conversationVocabularyData }

                                }

                                override fun onFail(errorInfo: String) {

                                }
                            })
                        }

                        override fun onFail(errorInfo: String) {

                        }
                    })
                    // The download is only started here. The loop moves on without waiting, so
                    // this word's data may be posted after LOADED.
                    myDownloadManager.download(DataDownloadType.Json, fileName)
                }
            }

            // Marks the end of the loop, not the end of pending downloads or their parsing.
            withContext(Dispatchers.Main){
                loadingStateConversationVocabularyData.postValue(LoadingStateConversationVocabularyData.LOADED)
            }
        }

    }

    /**
     * Does nothing when the file is missing. A null result from fromJson calls neither callback,
     * and only a thrown exception reaches onFail.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        if (file.exists()) {
            try {
                val objectWordAPI = ObjectWordAPI.fromJson(file)
                if (objectWordAPI != null) {
                    listener.onComplete(objectWordAPI)
                }
            } catch (e: Exception) {
                listener.onFail(e.toString())
            }
        }
    }

    /**
     * Spawns one thread that requests the en-US and en-GB audio files independently. Any null link
     * in the chain (extensionWord, audios, the locale entry or its fileName) skips only that
     * request. Download outcomes are ignored.
     */
    fun downloadAudio(objectWordAPI: ObjectWordAPI) {
        val thread = Thread {
            if (objectWordAPI.extensionWord != null && objectWordAPI.extensionWord.audios != null) {
                if (objectWordAPI.extensionWord.audios.enUS != null) {
                    if (objectWordAPI.extensionWord.audios.enUS.fileName != null) {
                        val fileName: String = objectWordAPI.extensionWord.audios.enUS.fileName
                        downloadManagerFireBase.download(
                            DataDownloadType.DataAllLanguagesAudio,
                            fileName,
                            object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {
                                }

                                override fun onProgress(progress: Int) {}
                                override fun onFinishDownload() {
                                }

                                override fun onFail(errorInfo: String) {
                                }
                            })
                    }
                }

                if (objectWordAPI.extensionWord.audios.enGB != null) {
                    if (objectWordAPI.extensionWord.audios.enGB.fileName != null) {
                        val fileName: String = objectWordAPI.extensionWord.audios.enGB.fileName
                        downloadManagerFireBase.download(
                            DataDownloadType.DataAllLanguagesAudio,
                            fileName,
                            object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {
                                }

                                override fun onProgress(progress: Int) {}
                                override fun onFinishDownload() {
                                }

                                override fun onFail(errorInfo: String) {
                                }
                            })
                    }
                }
            }
        }
        thread.start()
    }

    /**
     * Only the first entry of imageEdited is fetched, and a null or empty list fetches nothing.
     */
    fun downloadImages(objectWordAPI: ObjectWordAPI) {
        val thread = Thread {
            if (objectWordAPI.extensionWord != null && objectWordAPI.extensionWord.imageEdited != null && !objectWordAPI.extensionWord.imageEdited.isEmpty()) {
                val imageName: String = objectWordAPI.extensionWord.imageEdited.get(0)
                downloadManagerFireBase.download(
                    DataDownloadType.Image,
                    imageName,
                    object : DownloadManagerFirebase.DownloadListener {
                        override fun onStartDownload() {
                        }

                        override fun onProgress(progress: Int) {}
                        override fun onFinishDownload() {
                        }

                        override fun onFail(errorInfo: String) {
                        }
                    })
            }
        }
        thread.start()
    }


    /**
     * Membership relies on ElementWord equality, as contains does.
     */
    fun isAlreadyKnew(elementWord: ElementWord): Boolean {
        return arrAlreadyKnewElementWord.contains(elementWord)
    }

    /**
     * Toggles the word in the known list on an IO coroutine and rewrites the whole list to its
     * JSON file. Creating the FileWriter truncates the file before the new JSON is written. The
     * chart is then recomputed.
     */
    fun addOrRemoveAlreadyKnew(elementWord: ElementWord) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@ConversationVocabularyDataViewModel) {
            val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_already_knew.json")
            val fileWriter = FileWriter(file)

            try {
                if (arrAlreadyKnewElementWord.contains(elementWord)) {
                    arrAlreadyKnewElementWord.remove(elementWord)
                } else {
                    arrAlreadyKnewElementWord.add(elementWord)
                }
                fileWriter.write(ElementWords(arrAlreadyKnewElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fileWriter.flush()
                fileWriter.close()
            }
            calculatorProcess()
        } }

    }

    /**
     * Same toggle-and-rewrite pattern as addOrRemoveAlreadyKnew, applied to the learning list and
     * its file. The learning list does not enter the chart counts, but it still triggers a
     * recompute.
     */
    fun addOrRemoveArrLearning(elementWord: ElementWord) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@ConversationVocabularyDataViewModel) {
            val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_learning.json")
            val fileWriter = FileWriter(file)
            try {
                if (arrLearningElementWord.contains(elementWord)) {
                    arrLearningElementWord.remove(elementWord)
                } else {
                    arrLearningElementWord.add(elementWord)
                }
                fileWriter.write(ElementWords(arrLearningElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fileWriter.flush()
                fileWriter.close()
            }
            calculatorProcess()
        } }

    }

    fun isShouldLearn(elementWord: ElementWord): Boolean {
        return arrShouldLearnElementWord.contains(elementWord)
    }

    /**
     * Same toggle-and-rewrite pattern, applied to the should-learn list. Its size feeds the
     * should-learn fraction in calculatorProcess.
     */
    fun addOrRemoveArrShouldLearn(elementWord: ElementWord) {
        viewModelScope.launch(Dispatchers.IO) { synchronized(this@ConversationVocabularyDataViewModel) {
            val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved", "element_words_topic_should_learn.json")
            val fileWriter = FileWriter(file)
            try {
                if (arrShouldLearnElementWord.contains(elementWord)) {
                    arrShouldLearnElementWord.remove(elementWord)
                } else {
                    arrShouldLearnElementWord.add(elementWord)
                }
                fileWriter.write(ElementWords(arrShouldLearnElementWord).toJson())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fileWriter.flush()
                fileWriter.close()
            }
            calculatorProcess()
        } }

    }

    /**
     * Fractions are taken against totalElementWordCount. For example, with 10 words, 2 to learn
     * and 3 known, it posts 0.2 for should-learn and 0.3 for already-knew.
     */
    fun calculatorProcess() {
        viewModelScope.launch(Dispatchers.IO) {
            val countAlreadyKnewElementWord = arrAlreadyKnewElementWord.size
            val countShouldLearnElementWord = arrShouldLearnElementWord.size

            val percentageUnknown = countShouldLearnElementWord.toFloat() / totalElementWordCount.toFloat()
            val percentageAlreadyKnew = countAlreadyKnewElementWord.toFloat() / totalElementWordCount.toFloat()
            withContext(Dispatchers.Main){
                _streamValueUnKnown.postValue(1f - (percentageUnknown + percentageAlreadyKnew))
                _streamValueShouldLearn.postValue(percentageUnknown)
                _streamValueAlreadyKnew.postValue(percentageAlreadyKnew)
                loadingStateConversationVocabularyData.postValue(LoadingStateConversationVocabularyData.CHART_LOADED)
            }
        }

    }

    /**
     * Reads today's review file once, named after the ISO date string. A missing or unparsable
     * file yields a new model with count 0 and no saved words, which leaves
     * arrSavedVocabularyReviewElementWords empty.
     */
    private fun setupVocabularyReviewCurrentDay() {
        //lấy dữ liệu ôn tập từ vựng của ngày hiện tại
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // LocalDate.toString is already yyyy-MM-dd, so this round trip returns the same date.
        val date = LocalDate.parse(currentDate.toString(), formatter)

        val temp = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/vocabulary_review", "$date.json")
        if (temp.exists()) {
            try {
                vocabularyReviewModel = VocabularyReviewModel.fromJson(temp)
                // A null saved list keeps the empty default, so later code never sees null here.
                if (vocabularyReviewModel.savedElementWords != null) {
                    arrSavedVocabularyReviewElementWords = vocabularyReviewModel.savedElementWords!!
                }
            } catch (e: Exception) {
                vocabularyReviewModel = VocabularyReviewModel(date.toString(), 0, null)
            }
        } else {
            vocabularyReviewModel = VocabularyReviewModel(date.toString(), 0, null)
        }
    }

    /**
     * Runs on the caller's thread and throws IOException from FileWriter. It overwrites today's
     * file with the current saved list and its size, so the count always matches the list written.
     */
    @Throws(IOException::class)
    fun savedVocabularyReviewCurrentDay() {
        //lấy dữ liệu ngày hiện tại lưu vào đó
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date = LocalDate.parse(currentDate.toString(), formatter)

        val temp = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/vocabulary_review", "$date.json")
        val fileWriter = FileWriter(temp)
        vocabularyReviewModel.elementWordsCount = arrSavedVocabularyReviewElementWords.size
        vocabularyReviewModel.savedElementWords = arrSavedVocabularyReviewElementWords
        fileWriter.write(vocabularyReviewModel.toJson())
        fileWriter.flush()
        fileWriter.close()
    }

    /**
     * Trims the name, turns spaces into underscores, drops every character other than letters,
     * digits and _ . ; , and then lowercases and adds .json. For example, " My Word! " becomes
     * "my_word.json".
     */
    private fun getValidFileName(fileName: String): String {
        val modifiedString = fileName.trim().replace(" ", "_")
        return modifiedString.replace("[^A-Za-z0-9_.;,]".toRegex(), "")
            .lowercase(Locale.ROOT) + ".json"
    }


    /**
     * The callback used by parseData. Either method runs on the thread that called parseData, and
     * a null parse result triggers neither one.
     */
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

}
