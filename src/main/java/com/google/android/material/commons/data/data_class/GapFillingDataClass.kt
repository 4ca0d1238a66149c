/*
 * Gap-filling question record whose answer lists, rewrite and explain fields are optional and null
 * by default, and which serializes itself through one Klaxon instance shared by the class.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

import com.beust.klaxon.Klaxon

@Keep
data class GapFillingDataClass(
    val id: String,
    val json: String,
    val question: String,
    val summarizeAllTheAnswers: List<String>? = null,
    val correctAnswer: List<String>? = null,
    val rewrite: String? = null,
    val explain: String? = null

) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }

    fun toJson() = klaxon.toJsonString(this)
}
