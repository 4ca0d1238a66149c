/*
 * Immutable pair that links a word to a file name; ListWord serializes lists of these.
 */
package com.dortarix.english15000wordwithpicture.database

data class ElementWord(
        val word: String,
        val fileName: String
)
