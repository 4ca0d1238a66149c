/*
 * Shared Klaxon instance that WordsDictionaries uses for its JSON conversion.
 */
@file:JvmName("FetchWordsDictionaryDatabaseKt")

package com.dortarix.english15000wordwithpicture.managerdictionary.helper

import com.beust.klaxon.Klaxon

internal val klaxon = Klaxon()
