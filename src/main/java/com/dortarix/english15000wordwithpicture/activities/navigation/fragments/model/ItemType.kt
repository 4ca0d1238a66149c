/*
 * Categories of learning content that a card can stand for.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation.fragments.model

enum class ItemType {
    VOCABULARY,
    CONVERSATION,
    READING,
    GRAMMAR,
    ENGLISH_PHONOLOGY,
    WALLPAPER,
    YOUTUBE
}
