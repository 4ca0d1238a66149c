/*
 * Shared state of a topic study screen (TopicVocabularyActivity), scoped to the activity so that
 * its fragments and games read one instance: the topic's words, the cards marked unknown, the
 * title, whether the games play on the unknown cards, and the game progress bar. It also loads
 * the topic (setupModel, then setupData page by page into modelStream), keeps the learner's
 * should-learn and already-knew marks in data_saved, and computes the topic's chart and
 * completion, saved to the topic's configuration file and the day's vocabulary review.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.profiles.progress.model.VocabularyReviewModel
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.CollectionVocabularyData
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download.LanguageDatasetsDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.WordApiDownloadHelper
import java.io.File
import java.io.FileWriter
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val APP_DATA = "/data/com.dortarix.english15000wordwithpicture"

class TopicVocabularyViewModel : ViewModel() {

    // Words of the topic loaded so far (ObjectWordAPI, LanguageDatasets, ...).
    @get:JvmName("arrAllDataList")
    val arrAllData = ArrayList<Any>()

    // Cards the learner marked as not known yet.
    @get:JvmName("arrDataUnKnownCardList")
    val arrDataUnKnownCard = ArrayList<Any>()

    @get:JvmName("topicNameValue")
    var topicName: String = ""

    // True when the games play on the unknown cards instead of every word of the topic.
    @get:JvmName("playGameOnTopic")
    var isPlayGameOnTopic = false

    private val mProgressSeekBarGame = MutableLiveData(0L)
    val progressSeekBarGame: LiveData<Long> = mProgressSeekBarGame

    fun getArrAllData(): ArrayList<Any> = arrAllData

    fun getArrDataUnKnownCard(): ArrayList<Any> = arrDataUnKnownCard

    fun getTopicName(): String = topicName

    fun isPlayGameOnTopic(): Boolean = isPlayGameOnTopic

    fun setPlayGameOnTopicFalse() {
        isPlayGameOnTopic = false
    }

    // One step per value, so that an observer sees every value on the way (game bands).
    fun increaseProgressSeekBarGame(repeat: Long) {
        for (i in 0 until repeat) {
            mProgressSeekBarGame.value = (mProgressSeekBarGame.value ?: 0L) + 1
        }
    }

    fun decreaseProgressSeekBarGame(repeat: Long) {
        for (i in 0 until repeat) {
            mProgressSeekBarGame.value = maxOf((mProgressSeekBarGame.value ?: 0L) - 1, 0L)
        }
    }

    fun resetGame() {
        mProgressSeekBarGame.value = 0L
    }

    // Topic loading: setupModel reads the word list and the saved marks, setupData streams words.
    @get:JvmName("loadingStateTopicVocabularyLiveData")
    val loadingStateTopicVocabulary = MutableLiveData<LoadingStateTopicVocabulary>()
    private val modelStream = MutableLiveData<Any?>()
    private val streamValueUnKnown = MutableLiveData<Float>()
    private val streamValueShouldLearn = MutableLiveData<Float>()
    private val streamValueAlreadyKnew = MutableLiveData<Float>()

    private var elementWords: List<ElementWord> = emptyList()
    @get:JvmName("arrShouldLearnElementWordList")
    var arrShouldLearnElementWord = ArrayList<ElementWord>()
        private set
    @get:JvmName("arrAlreadyKnewElementWordList")
    var arrAlreadyKnewElementWord = ArrayList<ElementWord>()
        private set
    private var configurationFile: File? = null
    private var configuration: ElementConfigurationTopics? = null
    private var loadedCount = 0
    private var saveVersion = 0
    private val writtenVersions = HashMap<String, Int>()
    private val savedDir get() = File("${Environment.getDataDirectory()}$APP_DATA/data_saved")

    fun getLoadingStateTopicVocabulary(): LiveData<LoadingStateTopicVocabulary> = loadingStateTopicVocabulary
    fun getModelStream(): LiveData<Any?> = modelStream
    private val collectionCardModel = MutableLiveData<ArrayList<CollectionVocabularyData>>()
    val getCollectionCardModel: LiveData<ArrayList<CollectionVocabularyData>> get() = collectionCardModel
    fun getStreamValueUnKnown(): LiveData<Float> = streamValueUnKnown
    fun getStreamValueShouldLearn(): LiveData<Float> = streamValueShouldLearn
    fun getStreamValueAlreadyKnew(): LiveData<Float> = streamValueAlreadyKnew
    fun getTotalElementWordCount(): Int = elementWords.size
    fun getArrShouldLearnElementWord(): ArrayList<ElementWord> = arrShouldLearnElementWord

    fun setupModel(fileElementWords: File, elementConfigurationTopics: String, title: String) {
        topicName = title
        loadingStateTopicVocabulary.value = LoadingStateTopicVocabulary.SETUP_MODEL
        viewModelScope.launch(Dispatchers.IO) {
            elementWords = ElementWords.fromJson(fileElementWords)?.elementWords ?: emptyList()
            arrShouldLearnElementWord = readElementWords("element_words_topic_should_learn.json")
            arrAlreadyKnewElementWord = readElementWords("element_words_topic_already_knew.json")
            val file = File("${Environment.getDataDirectory()}$APP_DATA/data_root/element_configuration_topics", elementConfigurationTopics)
            configurationFile = file
            configuration = if (file.exists()) ElementConfigurationTopics.fromJson(file) else null
            withContext(Dispatchers.Main) {
                loadingStateTopicVocabulary.value = LoadingStateTopicVocabulary.END_SETUP_MODEL
            }
        }
    }

    private fun readElementWords(name: String): ArrayList<ElementWord> {
        val file = File(savedDir, name)
        return ArrayList(if (file.exists()) ElementWords.fromJson(file)?.elementWords ?: emptyList() else emptyList())
    }

    // Streams the words start until end (by the study mode: word API entries or language datasets,
    // downloaded when missing), then reports LOADED.
    fun setupData(start: Int, end: Int) {
        val page = ArrayList(elementWords.subList(minOf(start, elementWords.size), minOf(end, elementWords.size)))
        loadedCount = maxOf(loadedCount, start + page.size)
        viewModelScope.launch(Dispatchers.IO) {
            if (AppPreferences.typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES") {
                LanguageDatasetsDownloadHelper.downloadJsonFileLanguageDatasets(page, object : LanguageDatasetsDownloadHelper.DownloadJsonFileLanguageDatasetsListener {
                    override fun onComplete(languageDatasets: LanguageDatasets) = emit(languageDatasets)
                    override fun onFail(errorInfo: String) {}
                    override fun onProgress(progress: Int) {}
                })
            } else {
                WordApiDownloadHelper.downloadJsonFileWordApi(page, object : WordApiDownloadHelper.DownloadJsonFileWordApiListener {
                    override fun onComplete(objectWordAPI: ObjectWordAPI) = emit(objectWordAPI)
                })
            }
            // Words already on disk were emitted above; downloaded ones follow as they arrive.
            withContext(Dispatchers.Main) {
                loadingStateTopicVocabulary.value = LoadingStateTopicVocabulary.LOADED
            }
        }
    }

    private fun emit(item: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            arrAllData.add(item)
            modelStream.value = item
            // The card collection list receives the same word with its marks: until it observes, the
            // cards gather, so that it opens on all of them; then each new card comes on its own.
            val elementWord = elementWordOf(item)
            val card = CollectionVocabularyData(item, isShouldLearn(elementWord), isAlreadyKnew(elementWord))
            collectionCardModel.value = if (collectionCardModel.hasObservers()) arrayListOf(card) else ArrayList(collectionCardModel.value.orEmpty() + card)
        }
    }

    // The next page of ten words, while words remain.
    fun updateDataViewModel() {
        if (loadedCount < elementWords.size) {
            loadingStateTopicVocabulary.value = LoadingStateTopicVocabulary.LOAD_MORE
            setupData(loadedCount, loadedCount + 10)
        }
    }

    // A loaded card's word, as the topic's should-learn and known lists hold it.
    fun elementWordOf(item: Any): ElementWord =
        ElementWord((item as? ObjectWordAPI)?.word ?: (item as? LanguageDatasets)?.translate?.get("en") ?: "", "")

    fun isShouldLearn(elementWord: ElementWord): Boolean = arrShouldLearnElementWord.contains(elementWord)

    fun isAlreadyKnew(elementWord: ElementWord): Boolean = arrAlreadyKnewElementWord.contains(elementWord)

    fun addOrRemoveArrShouldLearn(elementWord: ElementWord) = toggle(arrShouldLearnElementWord, elementWord, "element_words_topic_should_learn.json")

    fun addOrRemoveAlreadyKnew(elementWord: ElementWord) = toggle(arrAlreadyKnewElementWord, elementWord, "element_words_topic_already_knew.json")

    // Adds or removes the word, rewrites the list's file and recomputes the chart.
    private fun toggle(list: ArrayList<ElementWord>, elementWord: ElementWord, fileName: String) {
        if (!list.remove(elementWord)) list.add(elementWord)
        val json = ElementWords(ArrayList(list)).toJson()
        val version = ++saveVersion
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(writtenVersions) {
                if (version > (writtenVersions[fileName] ?: 0)) {
                    writtenVersions[fileName] = version
                    savedDir.mkdirs()
                    FileWriter(File(savedDir, fileName)).use { it.write(json) }
                }
            }
        }
        calculatorProcess()
    }

    // Shares of the topic's words: 10 words with 2 to learn and 3 known post 0.2, 0.3 and 0.5 unknown.
    fun calculatorProcess() {
        val total = elementWords.size.toFloat()
        val shouldLearn = if (total == 0f) 0f else elementWords.count { it in arrShouldLearnElementWord } / total
        val alreadyKnew = if (total == 0f) 0f else elementWords.count { it in arrAlreadyKnewElementWord } / total
        streamValueShouldLearn.value = shouldLearn
        streamValueAlreadyKnew.value = alreadyKnew
        streamValueUnKnown.value = if (total == 0f) 0f else 1f - shouldLearn - alreadyKnew
        loadingStateTopicVocabulary.value = LoadingStateTopicVocabulary.CHART_LOADED
    }

    // Percent of the topic's words marked already known.
    fun getCompletedPercentage(): Long =
        if (elementWords.isEmpty()) 0L else elementWords.count { it in arrAlreadyKnewElementWord } * 100L / elementWords.size

    fun savedCompletedPercentage() {
        val file = configurationFile ?: return
        val saved = configuration?.copy(completedPercentage = getCompletedPercentage())
            ?: ElementConfigurationTopics(file.name, completedPercentage = getCompletedPercentage())
        Thread {
            file.parentFile?.mkdirs()
            FileWriter(file).use { it.write(saved.toJson()) }
        }.start()
    }

    // Adds the topic's marked words to today's vocabulary review (vocabulary_review/<date>.json).
    fun savedVocabularyReviewCurrentDay() {
        val dir = File("${Environment.getDataDirectory()}$APP_DATA/vocabulary_review")
        val file = File(dir, "${LocalDate.now()}.json")
        val marked = elementWords.filter { it in arrShouldLearnElementWord || it in arrAlreadyKnewElementWord }
        Thread {
            val model = (if (file.exists()) runCatching { VocabularyReviewModel.fromJson(file) }.getOrNull() else null)
                ?: VocabularyReviewModel(LocalDate.now().toString(), 0, null)
            val words = ArrayList(model.savedElementWords ?: arrayListOf())
            marked.filter { it !in words }.forEach { words.add(it) }
            model.savedElementWords = words
            model.elementWordsCount = words.size
            dir.mkdirs()
            FileWriter(file).use { it.write(model.toJson()) }
        }.start()
    }
}
