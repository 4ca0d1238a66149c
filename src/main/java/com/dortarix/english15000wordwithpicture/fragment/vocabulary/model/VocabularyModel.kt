package com.dortarix.english15000wordwithpicture.fragment.vocabulary.model

import com.beust.klaxon.Klaxon

// Avoid unnecessary re-allocation
internal val klaxon = Klaxon()
