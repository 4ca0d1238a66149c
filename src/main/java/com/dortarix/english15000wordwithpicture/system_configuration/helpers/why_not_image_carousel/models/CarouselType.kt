package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models

/** BLOCK: each item fills the carousel's width; SHOWCASE: items keep their own width, centred. */
enum class CarouselType {
    BLOCK,
    SHOWCASE
}
