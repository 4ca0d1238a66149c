/*
 * Bundles a category's image items with its count, title and translation text, and every field has
 * a default so it can be built with no arguments.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.models

data class VerticalModelWallpaper(
	val identification: String? = null,
	val wallpaperCount: Long = 0,
	val horizontalModelWallpaper: List<HorizontalModelWallpaper> = emptyList(),
	val wallpaperElementLoadMore: String? = null,
	val title: String? = null,
	val translate: String? = null
)
