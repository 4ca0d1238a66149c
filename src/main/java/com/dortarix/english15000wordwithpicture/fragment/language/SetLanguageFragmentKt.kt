/*
 * Holds one shared Klaxon JSON parser at package level.
 */
package com.dortarix.english15000wordwithpicture.fragment.language

import com.beust.klaxon.Klaxon

val klaxon = Klaxon()
