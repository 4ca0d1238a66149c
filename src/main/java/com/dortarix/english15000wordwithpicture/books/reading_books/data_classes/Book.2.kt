/*
 * Declares a Klaxon JSON mapper that is visible only within this file.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.Klaxon

private val klaxon = Klaxon()
