/*
 * Callback a host implements to set up its wallpaper observer on request.
 */
package com.dortarix.english15000wordwithpicture.activities.navigation

interface SetupObserverWallpaperListener {
    fun setupObserverWallpaper()
}
