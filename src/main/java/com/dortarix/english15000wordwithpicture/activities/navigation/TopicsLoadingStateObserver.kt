/*
 * Function object taking a nullable topics loading state. It compares the state with LOADING and
 * LOADED_FIRST_FIVE_MODEL, but no branch acts on any value, null included.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.LoadingStateCategoriesTopics

internal object TopicsLoadingStateObserver : (LoadingStateCategoriesTopics?) -> Unit {
    override fun invoke(loadingEvent: LoadingStateCategoriesTopics?) {
        if (loadingEvent == LoadingStateCategoriesTopics.LOADING) {
        }
        if (loadingEvent == LoadingStateCategoriesTopics.LOADED_FIRST_FIVE_MODEL) {
        }
    }
}
