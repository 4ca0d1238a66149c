/*
 * Keeps one Klaxon JSON parser, private to this file.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

import com.beust.klaxon.Klaxon

private val klaxon = Klaxon()
