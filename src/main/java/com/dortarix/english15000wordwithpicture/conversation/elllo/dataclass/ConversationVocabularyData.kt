/*
 * Pairs a looked-up word record with an optional audio reference, which defaults to null.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI

data class ConversationVocabularyData(
    val objectWordAPI: ObjectWordAPI,
    val audio: String? = null
)
