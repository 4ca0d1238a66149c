/*
 * Keeps a list of language entries and converts it to and from a JSON array through klaxon.
 */
package com.dortarix.english15000wordwithpicture.fragment.language

class ElementLanguages: ArrayList<ElementLanguage>{
	constructor(elements: Collection<ElementLanguage>) : super(elements)

	fun toJson() = klaxon.toJsonString(this)

		companion object {
			// The !! throws when parseArray returns null instead of a list.
			fun fromJson(json: String) = ElementLanguages(klaxon.parseArray<ElementLanguage>(json)!!)
}
}
