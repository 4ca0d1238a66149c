/*
 * Creates one top-level Klaxon parser instance that other code can reuse.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.translation

import com.beust.klaxon.Klaxon

val klaxon: Klaxon = Klaxon()
