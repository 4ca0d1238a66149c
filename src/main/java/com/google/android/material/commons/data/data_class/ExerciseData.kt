/*
 * Exercise group record that holds its question-type summaries and a mutable isExpanded flag, and
 * serializes itself to JSON.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

import com.beust.klaxon.Klaxon

@Keep
data class ExerciseData(
    val id: String,
    val questionTypes: String,
    var isExpanded: Boolean = false,
    val summaryOfQuestionTypesInTestsExams: List<SummaryOfQuestionTypesInTestsExam>
) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)
}
