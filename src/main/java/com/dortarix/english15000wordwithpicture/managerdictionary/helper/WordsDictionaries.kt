/*
 * ArrayList of WordsDictionary that converts itself to and from a JSON array through the shared
 * Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary.helper

class WordsDictionaries(elements: Collection<WordsDictionary>) : ArrayList<WordsDictionary>(elements) {

    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        public fun fromJson(json: String) = WordsDictionaries(klaxon.parseArray<WordsDictionary>(json)!!)
    }
}
