/*
 * Pairs one word's API result with its English-Vietnamese result; either stays null until set, or
 * when its download fails.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass

import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi

data class ObjectWordDictionaryManager(
    var objectWordAPI: ObjectWordAPI? = null,
    var objectWordEnVi: ObjectWordEnVi? = null) {
}
