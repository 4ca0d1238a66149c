/*
 * Pairs a nullable key word with untyped, nullable details, which readers must check or cast.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model

data class WordResultsListModel(val keyWord: String?, val details: Any?)
