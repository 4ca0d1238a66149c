/*
 * Keeps one process-wide learning mode, either topic categories or book categories, in a companion
 * object so every caller reads and writes the same value; it starts as LEARN_TOPICS_CATEGORIES.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.vocabulary_constants

class VocabularyConstants {
    companion object {
        private var currentLearnType: LearnTypeConstants = LearnTypeConstants.LEARN_TOPICS_CATEGORIES

        var learningType: LearnTypeConstants
            get() = currentLearnType
            set(value) {
                currentLearnType = value
            }
    }
    enum class LearnTypeConstants {
        LEARN_TOPICS_CATEGORIES,
        LEARN_BOOKS_CATEGORIES;
        /**
         * Each branch returns the constant's own name, so the text matches what name gives.
         */
        override fun toString(): String {
            return when(this) {
                LEARN_TOPICS_CATEGORIES -> "LEARN_TOPICS_CATEGORIES"
                LEARN_BOOKS_CATEGORIES -> "LEARN_BOOKS_CATEGORIES"
            }
        }
    }
}
