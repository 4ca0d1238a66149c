/*
 * Provides one module-wide Klaxon instance reused for parsing language JSON.
 */
package com.dortarix.english15000wordwithpicture.fetchlanguages

import com.beust.klaxon.Klaxon

internal val klaxon = Klaxon()
