/*
 * Pairs a key word with untyped details, and either may be null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter

data class WordEnViResultsListModel(
    val keyWord: String?,
    val details: Any?
)
