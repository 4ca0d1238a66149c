package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models

import androidx.annotation.DrawableRes

/**
 * One image of the carousel: a web address, a drawable, a file path, or the storage address
 * (imageFireBaseURL) that the app's own loader fetches.
 */
data class CarouselItem(
    val imageUrl: String? = null,
    @DrawableRes val imageDrawable: Int? = null,
    val caption: String? = null,
    val headers: Map<String, String>? = null,
    val imageFireBaseURL: String? = null,
    val imagePath: String? = null,
    val imageString: String? = null
)
