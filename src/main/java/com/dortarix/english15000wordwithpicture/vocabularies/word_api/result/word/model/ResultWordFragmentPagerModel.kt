/*
 * Holds one word's result for a pager page: its Result, plain example sentences, example audio
 * entries, collocation examples and the word text, all nullable and mutable with null defaults.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model

import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.CollocationExample
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ExamplesAudio
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.Result

data class ResultWordFragmentPagerModel(
    var results: Result? = null,
    var examples: ArrayList<String?>? = null,
    var examplesAudios :ArrayList<ExamplesAudio?>? = null ,
    var collocationExamples: ArrayList<CollocationExample?>? = null,
    var wordVocab: String?=null
)
