/*
 * A sentence-rewriting question with an id, a json string and the prompt, whose correct answer and
 * explanation default to empty, turned into JSON through one shared Klaxon instance.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class RewriteCompleteSentencesDataClass(
    val id: String,
    val json: String,
    val question: String,
    val correctAnswer: String = "",
    val explain: String = ""
) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)

}
