/*
 * Pairs an untyped card model with two learning-status flags.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class CollectionVocabularyData(
    val cardModel: Any,
    val isShouldLearn: Boolean,
    val isAlreadyKnew: Boolean
)
