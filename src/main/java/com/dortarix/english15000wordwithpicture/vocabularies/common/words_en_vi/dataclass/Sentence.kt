/*
 * Holds one example sentence as paired en and vi text, both non-null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass

import androidx.annotation.Keep

@Keep
data class Sentence (val en: String, val vi: String)
