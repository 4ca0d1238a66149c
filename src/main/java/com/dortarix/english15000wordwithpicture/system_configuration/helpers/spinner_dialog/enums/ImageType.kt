/*
 * Image shape choices for spinner items, whose toString gives the labels Circle and Square.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums

enum class ImageType{
    IMAGE_CIRCLE, IMAGE_SQUARE;

    override fun toString(): String {
        return when (this) {
            IMAGE_CIRCLE -> "Circle"
            IMAGE_SQUARE -> "Square"
        }
    }
}
