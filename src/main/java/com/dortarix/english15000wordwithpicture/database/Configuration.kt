/*
 * Shared Klaxon instance that the configuration classes use for JSON conversion.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon

internal val configurationKlaxon = Klaxon()
