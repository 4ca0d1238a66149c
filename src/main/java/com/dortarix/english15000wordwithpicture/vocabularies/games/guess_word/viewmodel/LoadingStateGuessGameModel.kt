/*
 * States that GameViewModel.setupData posts while building its word pool.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.viewmodel

enum class LoadingStateGuessGameModel {
    LOADING, LOADED, LOAD_MORE, REFRESH
}
