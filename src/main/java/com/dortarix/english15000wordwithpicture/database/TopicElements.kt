/*
 * Reads a JSON array of TopicElement objects from a file and closes the reader afterwards; a null
 * parse result makes the !! throw.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.File
import java.io.FileReader

class TopicElements(elements: Collection<TopicElement>) : ArrayList<TopicElement>(elements) {
    public companion object {
        public fun fromJson(json: File): TopicElements = FileReader(json).use {
            TopicElements(klaxon.parseArray<TopicElement>(it)!!)
        }
    }
}
