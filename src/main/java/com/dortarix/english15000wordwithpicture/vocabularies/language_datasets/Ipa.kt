/*
 * Holds US, British and Australian transcriptions, each null when absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Ipa (
    val enUS: String? = null,
    val enGB: String? = null,
    val enAU: String? = null)
