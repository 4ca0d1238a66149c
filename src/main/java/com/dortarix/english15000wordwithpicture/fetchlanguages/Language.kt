/*
 * Describes one language by code, display name and native name.
 */
package com.dortarix.english15000wordwithpicture.fetchlanguages

data class Language (
    val code: String,
    val name: String,
    val nativeName: String
)
