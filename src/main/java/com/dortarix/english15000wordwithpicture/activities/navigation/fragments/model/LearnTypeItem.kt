/*
 * One card's title, description, image resource and content category.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.fragments.model

data class LearnTypeItem(
    val title: String,
    val description: String,
    val photoRes: Int,
    val itemType: ItemType
)
