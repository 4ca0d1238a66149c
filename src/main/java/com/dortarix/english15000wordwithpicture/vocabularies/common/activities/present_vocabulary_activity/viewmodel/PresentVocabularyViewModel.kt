/*
 * Shared state of the vocabulary module's study screen (PresentVocabularyActivity), scoped to the
 * activity so that its fragments and games read one instance: the topic's words, the unknown
 * cards, the title, whether the games play on the unknown cards, and the game progress.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
    }

    fun addOrRemoveShouldLearn(elementWord: ElementWord) {
        if (!shouldLearnWords.remove(elementWord)) shouldLearnWords.add(elementWord)
    }

    // The English word on a card: a dictionary entry's headword or a dataset's en-GB translation.
    private fun wordOf(card: Any): String? = when (card) {
        is ObjectWordDictionaryManager -> card.objectWordAPI?.word
        is LanguageDatasets -> card.translate["en-GB"]
        else -> null
    }
}
