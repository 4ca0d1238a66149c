/*
 * Holds a category intro's image and title; description is optional and defaults to null.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

data class Intro (
    val image: String,
    val title: String,
    val description: String? = null
)
