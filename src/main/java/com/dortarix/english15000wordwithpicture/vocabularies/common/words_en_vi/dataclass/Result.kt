/*
 * Every field defaults to null, so the JSON may omit any of them.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass

import androidx.annotation.Keep

@Keep
data class Result (
    val html: String? = null,
    val definition: String? = null,
    val sentences: List<Sentence>? = null
)
