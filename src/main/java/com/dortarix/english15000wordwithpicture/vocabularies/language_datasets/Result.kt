/*
 * Holds one meaning of a word as a plain value: an optional definition and part of speech, plus
 * string lists that link the word to others by relation, such as synonyms, examples and antonyms.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

/**
 * Every property defaults to null, so callers must null-check each list, and null stays distinct
 * from an empty list. Each ArrayList can still change in place, which changes equals and hashCode.
 */
data class Result(
    val definition: String? = null,

    val partOfSpeech: String? = null,

    val synonyms: ArrayList<String>? = null,

    val typeOf: ArrayList<String>? = null,

    val examples: ArrayList<String>? = null,

    val memberOf: ArrayList<String>? = null,

    val instanceOf: ArrayList<String>? = null,

    val partOf: ArrayList<String>? = null,

    val similarTo: ArrayList<String>? = null,

    val derivation: ArrayList<String>? = null,

    val hasParts: ArrayList<String>? = null,

    val pertainsTo: ArrayList<String>? = null,

    val hasTypes: ArrayList<String>? = null,

    val inRegion: ArrayList<String>? = null,

    val usageOf: ArrayList<String>? = null,

    val inCategory: ArrayList<String>? = null,

    val substanceOf: ArrayList<String>? = null,

    val hasSubstances: ArrayList<String>? = null,

    val entails: ArrayList<String>? = null,

    val regionOf: ArrayList<String>? = null,

    val hasMembers: ArrayList<String>? = null,

    val hasCategories: ArrayList<String>? = null,

    val antonyms: ArrayList<String>? = null,

    val hasInstances: ArrayList<String>? = null,

    val participle: ArrayList<String>? = null,

    val hasUsages: ArrayList<String>? = null,

    val cause: ArrayList<String>? = null,

    val verbGroup: ArrayList<String>? = null,

    val also: ArrayList<String>? = null,

    val attribute: ArrayList<String>? = null
)
