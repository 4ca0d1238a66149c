/*
 * Declares the single Klaxon instance that this package's JSON conversion shares.
 */
@file:JvmName("ElementConfigurationBooksGenresKt")

package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.Klaxon

internal val klaxon = Klaxon()
