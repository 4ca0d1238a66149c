/*
 * Groups four optional Audio entries; any field not supplied stays null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Audios (
    val enUS : Audio? = null,
    val enGB : Audio? = null,
    val enAU : Audio? = null,
    val enIN : Audio? = null
)
