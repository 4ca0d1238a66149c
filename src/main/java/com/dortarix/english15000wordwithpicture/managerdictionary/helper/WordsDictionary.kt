/*
 * One dictionary's fields; code matches saved entries, image names a drawable.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary.helper

data class WordsDictionary (
    val code: String,
    val name: String,
    val image: String,
    val description: String,
    val links: Map<String, String>
) {

}
