/*
 * One tile in the e-books menu, with its text, image and kind.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.model

data class EBooksLearnTypeItem(
    val title: String,
    val description: String?,
    val photoRes: Int,
    val itemType: EBooksItemType
)
