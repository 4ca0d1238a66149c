/*
 * A multiple-choice question with its id, a json string, the prompt and the answer list, plus a
 * correct answer and explanation that default to empty, turned into JSON through one shared Klaxon
 * instance.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class MultipleChoiceDataClass(
    val id: String,
    val json: String,
    val question: String,
    val summarizeAllTheAnswers: List<String>,
    val correctAnswer: String = "",
    val explain: String = "",
) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)

}
