@file:JvmName("TranslatorKt")

package com.dortarix.english15000wordwithpicture.translate

import com.beust.klaxon.Klaxon

// Use a Klaxon instance to parse the JSON.
internal val klaxon = Klaxon()
