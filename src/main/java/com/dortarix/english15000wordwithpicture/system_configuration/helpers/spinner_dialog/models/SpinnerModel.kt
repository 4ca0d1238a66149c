/*
 * Holds one spinner entry: its labels, selection state, list position, and an optional image given
 * either as a URL or as a resource id.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.models

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.spinner_dialog.enums.ImageType

class SpinnerModel(var code: String? = null, var name: String, var nativeName: String? = null) {
    var id = 0
    var isSelected = false
    var positionInList = 0
    var description = ""

    var imagePathURL: String = ""
        private set
    /**
     * A value of -1 means no resource id is set; both image fields can only change through the
     * imagePath overloads.
     */
    var imagePathResId: Int = -1
        private set
    var imageType = ImageType.IMAGE_CIRCLE

    fun imagePath(path: String) {
        this.imagePathURL = path
    }

    fun imagePath(path: Int) {
        this.imagePathResId = path
    }
}
