/*
 * Holds one indexed quiz question, its answer choices and the correct answer string.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

data class Quiz (
    val index: Long,
    val question: String,
    val chooseTheCorrectAnswer: List<String>,
    val correctAnswer: String
)
