package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

/**
 * Equality and hashing use only word, so a set or map keeps one entry per word even when file
 * names differ.
 */
data class ElementWord(
    val word: String,
    val fileName:String
) {
    // Two entries are the same word regardless of their file name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementWord) return false

        return word == other.word
    }

    override fun hashCode(): Int {
        // Must stay consistent with equals: hashing fileName too would split equal words across
        // buckets.
        return word.hashCode()
    }
}
