/*
 * Holds one menu entry: its title, an optional description, a drawable resource, and the kind that
 * decides where a tap leads.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.model

data class LearnTypeItemConversation(
    val title: String,
    val description: String?,
    val photoRes: Int,
    val itemType: ItemTypeConversation
)
