/*
 * Wraps SpellingWordList entries parsed from a JSON array as a read-only List by forwarding each
 * List member to the held list. One shared Klaxon instance in the companion both parses input in
 * fromJson and writes it back in toJson.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

import com.beust.klaxon.JsonArray
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.StringReader

// To parse the JSON, install Klaxon and do:
//
//   val welcome2 = SpellingWordListLoadMore.fromJson(jsonString)

class SpellingWordListLoadMore: List<SpellingWordList> {
    private val elements: List<SpellingWordList>

    /**
     * Internal, so code outside the module can get instances only through fromJson.
     */
    internal constructor(elements: List<SpellingWordList>) {
        this.elements = elements
    }

    override val size: Int get() = elements.size
    override fun contains(element: SpellingWordList): Boolean = elements.contains(element)
    override fun containsAll(elements: Collection<SpellingWordList>): Boolean = this.elements.containsAll(elements)
    override fun get(index: Int): SpellingWordList = elements.get(index)
    override fun indexOf(element: SpellingWordList): Int = elements.indexOf(element)
    override fun isEmpty(): Boolean = elements.isEmpty()
    override fun iterator(): Iterator<SpellingWordList> = elements.iterator()
    override fun lastIndexOf(element: SpellingWordList): Int = elements.lastIndexOf(element)
    override fun listIterator(): ListIterator<SpellingWordList> = elements.listIterator()
    override fun listIterator(index: Int): ListIterator<SpellingWordList> = elements.listIterator(index)
    override fun subList(fromIndex: Int, toIndex: Int): List<SpellingWordList> = elements.subList(fromIndex, toIndex)

    /**
     * Serializes the wrapped list rather than this wrapper, so the output is a plain JSON array.
     */
    fun toJson(): String = klaxon.toJsonString(elements)

    companion object {
        private val klaxon = Klaxon()

        // Reads the whole file into memory before parsing; if the JSON root is an object, not an
        // array, the cast throws ClassCastException.
        fun fromJson(json: File) = klaxon.parseFromJsonArray<SpellingWordList>(klaxon.parser(SpellingWordList::class).parse(StringReader(json.readText())) as JsonArray<*>)?.let { SpellingWordListLoadMore(it) }
        // Same steps on an in-memory string; a null from parseFromJsonArray gives null instead of
        // a wrapper.
        fun fromJson(json: String) = klaxon.parseFromJsonArray<SpellingWordList>(klaxon.parser(SpellingWordList::class).parse(StringReader(json)) as JsonArray<*>)?.let { SpellingWordListLoadMore(it) }
    }
}
