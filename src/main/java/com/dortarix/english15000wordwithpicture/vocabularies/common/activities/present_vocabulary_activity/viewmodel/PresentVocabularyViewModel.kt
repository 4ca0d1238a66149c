/*
 * Shared state of the vocabulary module's study screen (PresentVocabularyActivity), scoped to the
 * activity so that its fragments and games read one instance: the topic's words, the unknown
 * cards, the title, whether the games play on the unknown cards, and the game progress.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.Environment
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download.LanguageDatasetsDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.common.profiles.progress.model.VocabularyReviewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementConfigurationTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.CollectionVocabularyData
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI as TopicWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.beust.klaxon.Klaxon
import com.google.gson.Gson

class PresentVocabularyViewModel : ViewModel() {

    // Words of the topic loaded so far (ObjectWordAPI, ObjectWordDictionaryManager, ...).
    @get:JvmName("allDataList")
    val allData = ArrayList<Any>()

    // Cards the learner marked as not known yet.
    @get:JvmName("unknownCardsList")
    val unknownCards = ArrayList<Any>()

    @get:JvmName("topicNameValue")
    var topicName: String = ""

    // True when the games play on the unknown cards instead of every word of the topic.
    @get:JvmName("playGameOnTopic")
    var isPlayGameOnTopic = false

    private val mProgressSeekBarGame = MutableLiveData(0L)
    val progressSeekBarGame: LiveData<Long> = mProgressSeekBarGame

    fun getAllData(): ArrayList<Any> = allData

    fun getUnknownCards(): ArrayList<Any> = unknownCards

    fun getTopicName(): String = topicName

    fun isPlayGameOnTopic(): Boolean = isPlayGameOnTopic

    // The topic study screen (TopicVocabularyActivity) opens these games too: before one opens,
    // they get that screen's title, words and unknown cards, each word entry as the dictionary
    // entry they read (Gson leaves out empty fields, so the entry keeps its defaults for them).
    fun takeWordsOf(topic: TopicVocabularyViewModel) {
        topicName = topic.topicName
        isPlayGameOnTopic = topic.isPlayGameOnTopic
        listOf(topic.arrAllData to allData, topic.arrDataUnKnownCard to unknownCards).forEach { (from, to) ->
            to.clear()
            to.addAll(from.map { if (it is TopicWordAPI) ObjectWordDictionaryManager(Klaxon().parse<ObjectWordAPI>(Gson().toJson(it))) else it })
        }
    }

    // Moves the game progress by value (negative for a wrong answer), never below 0.
    fun adjustProgressSeekBarGame(value: Long) {
        mProgressSeekBarGame.value = maxOf((mProgressSeekBarGame.value ?: 0L) + value, 0L)
    }

    // Card slider: the card on top of the deck and the stream that shows it.
    private var currentIndex = 0
    private val streamSlider = MutableLiveData<Any?>()
    val modelStreamSlider: LiveData<Any?> = streamSlider

    // Null once every card of the topic has been judged.
    val topCard: Any?
        get() = allData.getOrNull(currentIndex)

    fun updateCards() {
        streamSlider.value = topCard
    }

    // Swiped left: the learner knows the word; the next card shows.
    fun swipeLeft() {
        currentIndex++
        updateCards()
    }

    // Swiped right: the word goes to the cards to learn, then the next card shows.
    fun swipeRight() {
        topCard?.let { if (!unknownCards.contains(it)) unknownCards.add(it) }
        currentIndex++
        updateCards()
    }

    // Card stack: the words marked known or to learn, and the topic's cards behind them.
    private val alreadyKnewWords = ArrayList<ElementWord>()
    private val shouldLearnWords = ArrayList<ElementWord>()
    private val stream = MutableLiveData<Any>()
    val modelStream: LiveData<Any> = stream

    val dataAlreadyKnew: List<Any>
        get() = allData.filter { card -> alreadyKnewWords.any { it.word == wordOf(card) } }

    val dataShouldLearn: List<Any>
        get() = allData.filter { card -> shouldLearnWords.any { it.word == wordOf(card) } }

    fun addOrRemoveAlreadyKnew(elementWord: ElementWord) {
        if (!alreadyKnewWords.remove(elementWord)) alreadyKnewWords.add(elementWord)
        saveMarks(alreadyKnewWords, "element_words_topic_already_knew.json")
    }

    fun addOrRemoveShouldLearn(elementWord: ElementWord) {
        if (!shouldLearnWords.remove(elementWord)) shouldLearnWords.add(elementWord)
        saveMarks(shouldLearnWords, "element_words_topic_should_learn.json")
    }

    // The marks are kept in data_saved (read again by the next topic) and the chart follows them.
    private fun saveMarks(words: ArrayList<ElementWord>, fileName: String) {
        val json = ElementWords(ArrayList(words)).toJson()
        viewModelScope.launch(Dispatchers.IO) {
            File(appData, "data_saved").mkdirs()
            File(appData, "data_saved/$fileName").writeText(json)
        }
        if (elementWords.isNotEmpty()) calculateProgress()
    }

    // The English word on a card: a dictionary entry's headword or a dataset's en-GB translation.
    private fun wordOf(card: Any): String? = when (card) {
        is ObjectWordDictionaryManager -> card.objectWordAPI?.word
        is LanguageDatasets -> card.translate["en-GB"]
        else -> null
    }

    // Topic loading (study screen): setupModel reads the word list, the saved marks and the topic's
    // configuration, then setupData streams the words page by page into modelStream.
    val loadingStatePresentVocabulary = MutableLiveData<LoadingStatePresentVocabulary>()
    private val _shouldLearnStreamValue = MutableLiveData<Float>()
    val shouldLearnStreamValue: LiveData<Float> = _shouldLearnStreamValue
    private val _alreadyKnewStreamValue = MutableLiveData<Float>()
    val alreadyKnewStreamValue: LiveData<Float> = _alreadyKnewStreamValue
    private val _unknownStreamValue = MutableLiveData<Float>()
    val unknownStreamValue: LiveData<Float> = _unknownStreamValue

    private var elementWords: List<ElementWord> = emptyList()
    private val savedReviewElementWords = ArrayList<ElementWord>()
    private var configurationFile: File? = null
    private var configuration: ElementConfigurationTopics? = null
    private var loadedCount = 0
    private val appData get() = File(Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture")

    fun getTotalElementWordCount(): Int = elementWords.size

    fun setupModel(fileElementWords: File, elementConfigurationTopics: String, title: String) {
        topicName = title
        loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.SETUP_MODEL
        viewModelScope.launch(Dispatchers.IO) {
            elementWords = (if (fileElementWords.isFile) ElementWords.fromJson(fileElementWords)?.elementWords else null) ?: emptyList()
            shouldLearnWords.addAll(readSaved("element_words_topic_should_learn.json"))
            alreadyKnewWords.addAll(readSaved("element_words_topic_already_knew.json"))
            val file = File(appData, "data_root/element_configuration_topics/$elementConfigurationTopics")
            configurationFile = file
            configuration = if (file.isFile) ElementConfigurationTopics.fromJson(file) else null
            withContext(Dispatchers.Main) {
                loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.END_SETUP_MODEL
            }
        }
    }

    private fun readSaved(name: String): List<ElementWord> {
        val file = File(appData, "data_saved/$name")
        return (if (file.isFile) ElementWords.fromJson(file)?.elementWords else null) ?: emptyList()
    }

    // Streams the words start until end (dictionary entries, or language datasets when another
    // language is studied; downloaded when missing), then reports LOADED.
    fun setupData(start: Int, end: Int) {
        val page = elementWords.subList(minOf(start, elementWords.size), minOf(end, elementWords.size)).toList()
        loadedCount = maxOf(loadedCount, start + page.size)
        viewModelScope.launch(Dispatchers.IO) {
            // Each state is set on the main thread through its own step, so that every observer
            // sees the state before it (END_SETUP_MODEL asks for this page).
            withContext(Dispatchers.Main) {
                loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.LOADING
            }
            if (AppPreferences.typeOfDataTypeStudy == "LEARN_OTHER_LANGUAGES") {
                LanguageDatasetsDownloadHelper.downloadJsonFileLanguageDatasets(page, object : LanguageDatasetsDownloadHelper.DownloadJsonFileLanguageDatasetsListener {
                    override fun onComplete(languageDatasets: LanguageDatasets) = emit(languageDatasets)
                    override fun onFail(errorInfo: String) {}
                    override fun onProgress(progress: Int) {}
                })
            } else {
                WordDictionariesDownloadHelper.downloadJsonFile(page, object : WordDictionariesDownloadHelper.DownloadJsonFileListener {
                    override fun onComplete(objectWordDictionaryManager: ObjectWordDictionaryManager) = emit(objectWordDictionaryManager)
                    override fun onFail(errorInfo: String) {}
                    override fun onProgress(progress: Int) {}
                })
            }
            withContext(Dispatchers.Main) {
                loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.LOADED
            }
        }
    }

    private fun emit(item: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            allData.add(item)
            stream.value = item
            // The card collection list receives the same word with its marks.
            val card = CollectionVocabularyData(item, isShouldLearn(ElementWord(wordOf(item) ?: "", "")), isAlreadyKnew(ElementWord(wordOf(item) ?: "", "")))
            allDataCollectionCardModel.add(card)
            _collectionCardModel.value = listOf(card)
        }
    }

    // The cards loaded so far, with their marks, and the stream of new ones (card collection).
    val allDataCollectionCardModel = ArrayList<CollectionVocabularyData>()
    private val _collectionCardModel = MutableLiveData<List<CollectionVocabularyData>>()
    val collectionCardModel: LiveData<List<CollectionVocabularyData>> = _collectionCardModel

    // The next page (start until end), while words remain.
    fun updateDataViewModel(start: Int, end: Int) {
        if (loadedCount < elementWords.size) {
            loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.LOAD_MORE
            setupData(maxOf(start, loadedCount), end)
        }
    }

    fun isShouldLearn(elementWord: ElementWord): Boolean = shouldLearnWords.contains(elementWord)

    fun isAlreadyKnew(elementWord: ElementWord): Boolean = alreadyKnewWords.contains(elementWord)

    // Words marked on this visit, added to today's vocabulary review when the screen closes.
    fun addOrRemoveSavedVocabularyReviewElementWords(elementWord: ElementWord) {
        if (!savedReviewElementWords.remove(elementWord)) savedReviewElementWords.add(elementWord)
    }

    // Shares of the topic's words: 10 words with 2 to learn and 3 known post 20, 30 and 50.
    fun calculateProgress() {
        val total = elementWords.size.toFloat()
        val shouldLearn = if (total == 0f) 0f else elementWords.count { it in shouldLearnWords } * 100f / total
        val alreadyKnew = if (total == 0f) 0f else elementWords.count { it in alreadyKnewWords } * 100f / total
        _shouldLearnStreamValue.value = shouldLearn
        _alreadyKnewStreamValue.value = alreadyKnew
        _unknownStreamValue.value = if (total == 0f) 0f else 100f - shouldLearn - alreadyKnew
        loadingStatePresentVocabulary.value = LoadingStatePresentVocabulary.CHART_LOADED
    }

    // Percent of the topic's words marked already known.
    val completedPercentage: Long
        get() = if (elementWords.isEmpty()) 0L else elementWords.count { it in alreadyKnewWords } * 100L / elementWords.size

    fun saveCompletedPercentage() {
        val file = configurationFile ?: return
        val saved = configuration?.copy(completedPercentage = completedPercentage)
            ?: ElementConfigurationTopics(file.name, completedPercentage = completedPercentage)
        file.parentFile?.mkdirs()
        file.writeText(saved.toJson())
    }

    // Adds the words marked on this visit to today's vocabulary review (vocabulary_review/<date>.json).
    fun saveVocabularyReviewCurrentDay() {
        val file = File(appData, "vocabulary_review/${LocalDate.now()}.json")
        val model = VocabularyReviewModel.fromJson(file) ?: VocabularyReviewModel(LocalDate.now().toString())
        val words = ArrayList(model.savedElementWords)
        savedReviewElementWords.filter { it !in words }.forEach { words.add(it) }
        model.savedElementWords = words
        model.elementWordsCount = words.size
        file.parentFile?.mkdirs()
        file.writeText(model.toJson())
    }
}
