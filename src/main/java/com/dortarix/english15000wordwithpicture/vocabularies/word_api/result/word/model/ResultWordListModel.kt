package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model

/**
 * One row of a word page: a heading such as "Synonyms:" and its text. Lists are joined with " ; "
 * and the "Examples:" row with new lines, the forms ResultWordListViewAdapter splits them by.
 */
data class ResultWordListModel(val keyWord: String?, val details: String?)
