/*
 * The list of a collection category's topics, read from an element_topics file (same format as the
 * topic page's ElementTopics). LoadMoreCollectionFragment reads it from a file and walks its topics;
 * a file that can't be read gives an empty list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.data_classes

import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopic
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementTopics
import java.io.File

data class ElementCollections(val elementTopics: List<ElementTopic> = emptyList()) {
    companion object {
        fun fromJson(file: File): ElementCollections =
            ElementCollections(ElementTopics.fromJson(file)?.elementTopics.orEmpty())
    }
}
