/*
 * Groups a page-number string with a file name and a JSON path.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class LoadMoreList(
    val pageNumbers: String,
    val fileName: String,
    val jsonPath: String
)
