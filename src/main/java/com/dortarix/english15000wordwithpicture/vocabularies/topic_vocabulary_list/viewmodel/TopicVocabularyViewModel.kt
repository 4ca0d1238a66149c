/*
 * Shared state of a topic study screen (TopicVocabularyActivity), scoped to the activity so that
 * its fragments and games read one instance: the topic's words, the cards marked unknown, the
 * title, whether the games play on the unknown cards, and the game progress bar.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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
}
