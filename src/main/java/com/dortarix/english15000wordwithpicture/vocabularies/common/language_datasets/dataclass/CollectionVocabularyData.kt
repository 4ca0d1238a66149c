/*
 * Wraps a card of any type with two learning flags, both false unless given.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass

data class CollectionVocabularyData(
    val cardModel: Any,
    val isShouldLearn: Boolean = false,
    val isAlreadyKnew: Boolean = false
)
