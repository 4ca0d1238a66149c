/*
 * Loading stages that the conversation category view model reports to its observers.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel

enum class LoadingStateCategoriesIntroDialogue {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR
}
