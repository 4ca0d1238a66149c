/*
 * Holds a single nullable image string, which defaults to null.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.models

data class HorizontalModelWallpaper(
	val image: String? = null
)
