/*
 * Loading states the categories view model posts while building pages and categories.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel

enum class LoadingCategoriesIntroDialogueDataViewModel {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR
}
