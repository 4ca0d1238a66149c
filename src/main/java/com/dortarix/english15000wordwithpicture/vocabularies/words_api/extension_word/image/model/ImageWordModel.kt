/*
 * Holds up to three nullable strings for a word's image, all defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.image.model

data class ImageWordModel(

    var imageEdited: String? = null,
    var internetImages: String? = null,
    var internetImagesFirebase: String? = null,

)
