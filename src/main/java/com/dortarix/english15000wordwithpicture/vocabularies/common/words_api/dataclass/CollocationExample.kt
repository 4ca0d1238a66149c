package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

/**
 * Only id is immutable; the other fields are var, so instances can be changed after creation and
 * equality follows.
 */
data class CollocationExample(
    val id: Int? = null, // Số nguyên có thể null
    var collocation: String? = null, // Chuỗi có thể null
    var relation: String? = null, // Chuỗi có thể null
    var basisWord: String? = null, // Chuỗi có thể null
    var examples: List<String> = emptyList() // Danh sách có thể rỗng
)
