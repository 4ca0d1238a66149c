/*
 * Loading phases a screen's data moves through, including paging and refresh.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel

enum class LoadingStateKnowledgeMapTopic {
    LOADING, LOADED,LOAD_MORE,REFRESH
}
