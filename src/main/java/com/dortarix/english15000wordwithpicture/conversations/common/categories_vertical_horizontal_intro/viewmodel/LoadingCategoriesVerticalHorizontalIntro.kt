/*
 * Loading phases the categories view model posts while reading its part files.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.viewmodel

enum class LoadingCategoriesVerticalHorizontalIntro {
    LOADING, LOADED,
    LOADED_FIRST_FIVE_MODEL, LOADED_MORE, ERROR
}
