/*
 * Carousel click listener whose click and long-click handlers do nothing, so taps and long presses
 * on carousel items have no effect.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem

class CarouselBasicListener  : CarouselListener {
    override fun onClick(position: Int, carouselItem: CarouselItem) {
    }

    override fun onLongClick(position: Int, dataObject: CarouselItem) {
    }
}
