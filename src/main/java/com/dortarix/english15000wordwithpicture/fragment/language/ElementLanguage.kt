/*
 * Holds one language entry: its code, name and native name.
 */
package com.dortarix.english15000wordwithpicture.fragment.language

data class ElementLanguage (
	val code: String,
	val name: String,
	val nativeName: String
)
