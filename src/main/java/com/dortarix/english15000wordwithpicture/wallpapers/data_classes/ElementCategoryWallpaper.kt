package com.dortarix.english15000wordwithpicture.wallpapers.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

private val klaxon = Klaxon()

/**
 * One wallpaper category: its images (file names under data_wallpaper/image), the optional file
 * of its "see more" page, how many wallpapers that page holds, and its name by language code.
 */
data class ElementCategoryWallpaper(
    val identification: String,
    val wallpaper: List<String>,
    val wallpaperElementLoadMore: String? = null,
    val wallpaperCount: Long? = null,
    val translate: Map<String, String> = emptyMap()
) {
    companion object {
        fun fromJsonFile(json: File) = FileReader(json).use { reader ->
            klaxon.parser(ElementCategoryWallpaper::class).parse(reader).let {
                klaxon.fromJsonObject(
                    it as JsonObject, ElementCategoryWallpaper::class.java, ElementCategoryWallpaper::class
                ) as ElementCategoryWallpaper?
            }
        }!!
    }
}
