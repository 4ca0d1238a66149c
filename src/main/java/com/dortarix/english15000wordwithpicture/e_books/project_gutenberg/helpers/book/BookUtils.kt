package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Author
import java.util.Locale

object BookUtils {
    /** "Last, First" names as "First Last", joined by commas. */
    fun getAuthorsAsString(authors: List<Author>): String =
        if (authors.isEmpty()) "Unknown Author"
        else authors.joinToString(", ") { it.name.split(", ").reversed().joinToString(" ") }

    fun getLanguagesAsString(languages: List<String>): String =
        languages.joinToString(", ") { Locale(it).getDisplayLanguage(Locale.ENGLISH) }

    /** The first [limit] subjects, without the " -- " sub-headings, each once. */
    fun getSubjectsAsString(subjects: List<String>, limit: Int): String =
        subjects.map { it.substringBefore(" -- ").trim() }.distinct().take(limit).joinToString(", ")
}
