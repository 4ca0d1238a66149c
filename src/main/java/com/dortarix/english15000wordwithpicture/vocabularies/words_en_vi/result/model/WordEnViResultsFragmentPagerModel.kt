/*
 * Pairs a word with one of its results, giving each results pager page its data.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.model

import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.Result

data class WordEnViResultsFragmentPagerModel(
    var wordVocab: String? = null,
    var results: Result? = null)
