/*
 * Holds the descriptive details of one book volume, such as title, authors, counts, ratings and
 * links, as an immutable value object. Every field defaults to null except imageLinks, which each
 * caller must supply.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

/**
 * Being a data class, equality, hashing and copy cover all fields. Fields typed Any? carry no
 * fixed type, so readers must check or cast them before use.
 */
data class VolumeInfo(
    val title: String? = null,

    val authors: ArrayList<String>? = null,

    val publisher: Any? = null,

    val publishedDate: String? = null,

    val description: String? = null,

    val excerpt: String? = null,

    val industryIdentifiers: ArrayList<IndustryIdentifier>? = null,

    val readingModes: ReadingModes? = null,

    val pageCount: Long? = null,

    val wordsCount: Long? = null,

    val printType: String? = null,

    val categories: ArrayList<String>? = null,

    val difficultyLevel: String? = null,

    val averageRating: Double? = null,

    val ratingsCount: Long? = null,

    val maturityRating: Any? = null,

    val allowAnonLogging: Boolean? = null,

    val contentVersion: Any? = null,

    val panelizationSummary: PanelizationSummary? = null,

    val imageLinks: ImageLinks,

    val language: String? = null,

    val previewLink: Any? = null,

    val infoLink: Any? = null,

    val canonicalVolumeLink: Any? = null
)
