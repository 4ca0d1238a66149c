/*
 * Holds a book's access details as nullable fields that default to null, so any subset can be
 * built or read; each download format, such as epub, pdf or txt, uses the Azw3 type for its
 * availability and file name.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class AccessInfo (
    val country: String? = null,

    val viewability: Any? = null,

    val embeddable: Boolean? = null,

    val publicDomain: Boolean? = null,

    val textToSpeechPermission: Any? = null,

    val epub: Azw3? = null,

    val mobi: Azw3? = null,

    val pdf: Azw3? = null,

    val azw3: Azw3? = null,

    val fb2: Azw3? = null,

    val html: Azw3? = null,

    val pdb: Azw3? = null,

    val rtf: Azw3? = null,

    val txt: Azw3? = null,

    val webReaderLink: Any? = null,

    val accessViewStatus: Any? = null,

    val quoteSharingAllowed: Boolean? = null
)
