package com.dortarix.english15000wordwithpicture.conversation.sentences_examples.models

/**
 * One page of sentence examples: its label, its number and the JSON file that holds its examples.
 */
data class SentencesExamplesModel(
    val sentence: String,
    val index: Int,
    val fileName: String
)
