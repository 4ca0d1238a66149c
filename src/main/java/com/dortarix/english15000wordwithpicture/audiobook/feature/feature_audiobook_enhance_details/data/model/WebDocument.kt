/*
 * A web page a book's extra details were read from.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model

data class WebDocument(val title: String, val url: String)
