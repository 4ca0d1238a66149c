/*
 * Pairs an image link with a file name; both default to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class InternetImage(
    val link: String? = null, val fileName: String? = null)
