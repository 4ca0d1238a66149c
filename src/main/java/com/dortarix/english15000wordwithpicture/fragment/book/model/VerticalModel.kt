/*
 * Groups a list of HorizontalModel topics under one required image, with an optional title and
 * configure string.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.model

data class VerticalModel(
    var image: String,
    val title: String? = null,
    val configure: String? = null,
    val topics: ArrayList<HorizontalModel>
)
