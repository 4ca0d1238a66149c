/*
 * Supplies the single Klaxon mapper that this package's toJson and fromJson methods share.
 */
@file:JvmName("ElementCategoriesBooksGenresKt")

package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.Klaxon

@JvmField
internal val klaxon = Klaxon()
