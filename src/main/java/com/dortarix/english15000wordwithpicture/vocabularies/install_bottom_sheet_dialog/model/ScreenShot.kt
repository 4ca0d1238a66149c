package com.dortarix.english15000wordwithpicture.vocabularies.install_bottom_sheet_dialog.model

import android.util.Log
import com.beust.klaxon.Klaxon

/**
 * The install sheet's screenshot list (asset screenshot.json): each entry maps a language code to
 * an image file name.
 */
data class ScreenShot(val screenshot: List<Map<String, String>>? = null) {
    companion object {
        fun fromJson(json: String): ScreenShot? = try {
            Klaxon().parse<ScreenShot>(json)
        } catch (e: Exception) {
            Log.e("ScreenShot", "Error parsing JSON: ${e.message}")
            null
        }
    }
}
