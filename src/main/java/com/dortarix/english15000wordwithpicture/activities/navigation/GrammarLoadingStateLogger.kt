/*
 * Function object that writes one debug log line naming the grammar-categories loading state it
 * receives, for the three recognised states.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import android.util.Log

import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.LoadingStateCategoriesGrammarViewModel

internal object GrammarLoadingStateLogger : (LoadingStateCategoriesGrammarViewModel?) -> Unit {
    override fun invoke(loadingEvent: LoadingStateCategoriesGrammarViewModel?) {
        // Each state gets its own independent check under a shared log tag. A null value or any
        // state other than these three logs nothing, so at most one line is written per call.
        if (loadingEvent == LoadingStateCategoriesGrammarViewModel.LOADING) {
            Log.d("LoadingStateCategoriesGrammarViewModel", "LOADING")
        }
        if (loadingEvent == LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL) {
            Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_FIRST_FIVE_MODEL")
        }
        if (loadingEvent == LoadingStateCategoriesGrammarViewModel.LOADED_MORE) {
            Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_MORE")
        }
    }
}
