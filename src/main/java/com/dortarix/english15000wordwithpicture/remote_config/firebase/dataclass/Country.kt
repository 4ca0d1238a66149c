/*
 * Holds one country as a name string paired with a code string.
 */
package com.dortarix.english15000wordwithpicture.remote_config.firebase.dataclass

data class Country(
    val name: String,
    val code: String
)
