/*
 * Holds one quiz question, its answer choices and the correct answer text.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

import java.util.ArrayList

data class Quiz(
    val index: Long,
    val question: String,
    val chooseTheCorrectAnswer: ArrayList<String>,
    val correctAnswer: String
)
