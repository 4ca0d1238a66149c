/*
 * Klaxon instance shared by the category data's JSON conversion.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon

internal val categorieKlaxon = Klaxon()
