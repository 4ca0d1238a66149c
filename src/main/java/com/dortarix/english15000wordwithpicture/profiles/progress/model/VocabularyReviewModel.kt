package com.dortarix.english15000wordwithpicture.profiles.progress.model

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import java.io.File
import java.io.FileReader

private val klaxon = Klaxon()

/**
 * One day of vocabulary review, stored as vocabulary_review/<date>.json: the date, how many words
 * were reviewed that day and the words saved for review.
 */
data class VocabularyReviewModel(
    val date: String,
    var elementWordsCount: Int,
    var savedElementWords: ArrayList<ElementWord>? = null
) {
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        fun fromJson(json: File) = FileReader(json).use { reader ->
            klaxon.parser(VocabularyReviewModel::class).parse(reader).let {
                klaxon.fromJsonObject(
                    it as JsonObject, VocabularyReviewModel::class.java, VocabularyReviewModel::class
                ) as VocabularyReviewModel?
            }
        }!!
    }
}
