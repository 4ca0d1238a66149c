/*
 * Wraps a parsed JSON string array as a list of saved codes; a null parse result makes the !!
 * throw.
 */
package com.dortarix.english15000wordwithpicture.database

class RetrieveTopicSaved(elements: Collection<String>) : ArrayList<String>(elements) {
    public companion object {
        public fun fromJson(json: String) = RetrieveTopicSaved(klaxon.parseArray<String>(json)!!)
    }
}
