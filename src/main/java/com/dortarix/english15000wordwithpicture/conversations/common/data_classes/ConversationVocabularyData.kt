/*
 * Pairs an ObjectWordAPI value with an optional audio string, which defaults to null.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

data class ConversationVocabularyData(
    val objectWordAPI: ObjectWordAPI,
    val audio: String? = null
)
