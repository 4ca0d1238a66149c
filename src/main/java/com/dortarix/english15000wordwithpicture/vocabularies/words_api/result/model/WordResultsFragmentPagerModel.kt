/*
 * Holds one word's result data: an optional Result and word, plus example sentences, example audio
 * and collocation examples. The lists default to empty rather than null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model

import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.CollocationExample
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ExamplesAudio
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.Result

/**
 * Every property is a var with a default, so an instance can start empty and be filled in later;
 * equals and copy come from the data class.
 */
data class WordResultsFragmentPagerModel(
    var results: Result? = null,
    var wordVocab: String? = null,
    var examples: List<String> = emptyList(),
    var examplesAudios: List<ExamplesAudio> = emptyList(),
    var collocationExamples: List<CollocationExample> = emptyList()
)
