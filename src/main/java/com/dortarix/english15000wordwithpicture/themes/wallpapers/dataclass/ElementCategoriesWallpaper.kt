/*
 * Maps a wallpaper category record to and from JSON through one shared Klaxon instance. Both
 * fromJson overloads print the error and return null instead of throwing, and toJson serializes
 * the current instance.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.dataclass

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ElementCategoriesWallpaper(
	val identification: String,
	val wallpaperCount: Long? = 0,
	val wallpaper: List<String>? = emptyList(),
	val wallpaperElementLoadMore: String? = null,
	val translate: Map<String, String>? = emptyMap()
) {
	companion object {
		private val klaxon = Klaxon()

		fun fromJson(file: File): ElementCategoriesWallpaper? {
			return try {
				// The use block closes the reader even when parsing throws, so a malformed file
				// does not leave the file handle open.
				FileReader(file).use { reader ->
					klaxon.parse(reader)
				}
			} catch (e: Exception) {
				println("Error parsing JSON from file: ${file.path} - ${e.message}")
				null
			}
		}

		fun fromJson(json: String): ElementCategoriesWallpaper? {
			return try {
				klaxon.parse(json)
			} catch (e: Exception) {
				println("Error parsing JSON from string - ${e.message}")
				null
			}
		}
	}

	fun toJson(): String = klaxon.toJsonString(this)
}
