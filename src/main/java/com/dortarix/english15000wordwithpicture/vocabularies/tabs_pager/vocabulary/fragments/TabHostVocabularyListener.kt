/*
 * Callbacks the tab host fragment uses to ask its host activity to start one tab page's
 * observations, at most once per page.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.fragments

interface TabHostVocabularyListener {
    fun setupObservationWordOfTheDay()
    fun setUpObservationDictionarySearchViewModel()
    fun setupObservationTopic()
    fun setupObservationCollection()
    fun setupObservationWordOfTheDayDictionaries()
}
