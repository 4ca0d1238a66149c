/*
 * Enumerates the stages a topic load reports to its observers.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.viewmodel

enum class LoadingState {
    LOADING,
    ERROR,
    LOADED,
    LOADMORE,
}
