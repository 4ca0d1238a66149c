/*
 * Exposes the themes package's loading-state type under this package's name.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.model

typealias LoadingStateCategoriesWallpaper =
        com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel.LoadingStateCategoriesWallpaper
