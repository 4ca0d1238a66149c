/*
 * Holds one sense of a word as plain values: an optional definition and part of speech, plus many
 * string lists that each group related words or example sentences under one relation. No behaviour
 * or shared state is present here; the class only carries data.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

/**
 * Every property has a default, so an instance can be built with any subset of arguments. Only
 * definition and partOfSpeech can be null and need null checks, while each list defaults to empty
 * and can be iterated directly. As a data class, two instances with equal fields compare equal.
 */
data class Result(
    val definition: String? = null,
    val partOfSpeech: String? = null,
    val synonyms: List<String> = emptyList(),
    val typeOf: List<String> = emptyList(),
    val examples: List<String> = emptyList(),
    val memberOf: List<String> = emptyList(),
    val instanceOf: List<String> = emptyList(),
    val partOf: List<String> = emptyList(),
    val similarTo: List<String> = emptyList(),
    val derivation: List<String> = emptyList(),
    val hasParts: List<String> = emptyList(),
    val pertainsTo: List<String> = emptyList(),
    val hasTypes: List<String> = emptyList(),
    val inRegion: List<String> = emptyList(),
    val usageOf: List<String> = emptyList(),
    val inCategory: List<String> = emptyList(),
    val substanceOf: List<String> = emptyList(),
    val hasSubstances: List<String> = emptyList(),
    val entails: List<String> = emptyList(),
    val regionOf: List<String> = emptyList(),
    val hasMembers: List<String> = emptyList(),
    val hasCategories: List<String> = emptyList(),
    val antonyms: List<String> = emptyList(),
    val hasInstances: List<String> = emptyList(),
    val participle: List<String> = emptyList(),
    val hasUsages: List<String> = emptyList(),
    val cause: List<String> = emptyList(),
    val verbGroup: List<String> = emptyList(),
    val also: List<String> = emptyList(),
    val attribute: List<String> = emptyList()
)
