/*
 * Loading states observed for wallpaper category lists, including load-more results.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel

enum class LoadingStateCategoriesWallpaper {
    LOADING,
    ERROR,
    LOADED,
    LOADED_MORE,
    LOADED_DATA_FAVORITE,
}
