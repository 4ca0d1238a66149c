/*
 * Holds a book's access rights and per-format availability, with one FormatInfo field for each
 * file format.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any absent value stays null.
 */
data class AccessInfo(

    val country: String ?=null,
    val viewability: String ?=null,
    val embeddable: Boolean ?=null,
    val publicDomain: Boolean ?=null,
    val textToSpeechPermission: String ?=null,
    val epub: FormatInfo ?=null,
    val mobi: FormatInfo ?=null,
    val pdf: FormatInfo ?=null,
    val azw3: FormatInfo ?=null,
    val fb2: FormatInfo ?=null,
    val html: FormatInfo ?=null,
    val pdb: FormatInfo ?=null,
    val rtf: FormatInfo ?=null,
    val txt: FormatInfo ?=null,
    val webReaderLink: String ?=null,
    val accessViewStatus: String ?=null,
    val quoteSharingAllowed: Boolean ?=null

)
