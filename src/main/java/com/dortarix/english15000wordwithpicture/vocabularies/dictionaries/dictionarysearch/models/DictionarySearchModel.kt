/*
 * Holds one Klaxon instance, visible module-wide, that Dictionary uses for JSON conversion.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.models

import com.beust.klaxon.Klaxon

internal val klaxon = Klaxon()
