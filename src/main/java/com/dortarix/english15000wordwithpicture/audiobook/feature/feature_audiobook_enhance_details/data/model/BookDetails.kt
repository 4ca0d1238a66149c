/*
 * Extra details of a book read from its web page: its chapter lines, author and total run time. An
 * empty list means none were found.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model

data class BookDetails(
    val list: List<String>? = null,
    val author: String = "",
    val runtime: String = "",
) {
    var webDocument: WebDocument? = null
}
