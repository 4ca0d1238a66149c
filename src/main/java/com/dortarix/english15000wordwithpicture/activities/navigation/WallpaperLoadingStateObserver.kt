/*
 * Function object taking a nullable wallpaper loading state. It compares the state with LOADING,
 * LOADED and LOADED_MORE, but no branch acts on any value, null included, so invoking it changes
 * nothing.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

import com.dortarix.english15000wordwithpicture.wallpapers.model.LoadingStateCategoriesWallpaper

internal object WallpaperLoadingStateObserver : (LoadingStateCategoriesWallpaper?) -> Unit {
    override fun invoke(loadingEvent: LoadingStateCategoriesWallpaper?) {
        if (loadingEvent == LoadingStateCategoriesWallpaper.LOADING) {
        }
        if (loadingEvent == LoadingStateCategoriesWallpaper.LOADED) {
        }
        if (loadingEvent == LoadingStateCategoriesWallpaper.LOADED_MORE) {
        }
    }
}
