/*
 * Defines the book languages as a closed set of singleton objects, each pairing a display name
 * with a two-letter language code. getAllLanguages collects the objects by reflecting over the
 * sealed subclasses, and fromIsoCode picks one by exact code, throwing IllegalArgumentException
 * when none matches.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book

import androidx.annotation.Keep

@Keep
sealed class BookLanguage(val name: String, val isoCode: String) {

    @Keep
    data object Chinese: BookLanguage("Chinese", "zh")

    @Keep
    data object Danish: BookLanguage("Danish", "da")

    @Keep
    data object Dutch: BookLanguage("Dutch", "nl")

    @Keep
    data object English : BookLanguage("English", "en")

    @Keep
    data object Esperanto: BookLanguage("Esperanto", "eo")

    @Keep
    data object Finnish : BookLanguage("Finnish", "fi")

    @Keep
    data object French : BookLanguage("French", "fr")

    @Keep
    data object German : BookLanguage("German", "de")

    @Keep
    data object Greek : BookLanguage("Greek", "el")

    @Keep
    data object Hungarian : BookLanguage("Hungarian", "hu")

    @Keep
    data object Italian : BookLanguage("Italian", "it")

    @Keep
    data object Latin : BookLanguage("Latin", "la")

    @Keep
    data object Portuguese : BookLanguage("Portuguese", "pt")

    @Keep
    data object Russian : BookLanguage("Russian", "ru")

    @Keep
    data object Spanish : BookLanguage("Spanish", "es")

    @Keep
    data object Swedish : BookLanguage("Swedish", "sv")

    @Keep
    data object Tagalog : BookLanguage("Tagalog", "tl")

    override fun toString(): String {
        return "$name ($isoCode)"
    }

    companion object {
        @OptIn(ExperimentalStdlibApi::class)
        fun getAllLanguages(): List<BookLanguage> {
            // mapNotNull drops any subclass that is not an object. The reflection runs again on
            // every call, including each fromIsoCode lookup.
            return BookLanguage::class.sealedSubclasses.mapNotNull { it.objectInstance }
        }

        /**
         * The match is exact and case-sensitive: "fr" returns French, but "FR" throws.
         */
        fun fromIsoCode(isoCode: String): BookLanguage {
            return getAllLanguages().find { it.isoCode == isoCode } ?: throw IllegalArgumentException("Unknown ISO code: $isoCode")
        }
    }


}
