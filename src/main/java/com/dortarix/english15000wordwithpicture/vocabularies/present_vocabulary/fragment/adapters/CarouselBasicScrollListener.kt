/*
 * Carousel scroll listener whose two callbacks have empty bodies, so scroll state changes and
 * scroll offsets are received but never acted on.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem

class CarouselBasicScrollListener : CarouselOnScrollListener {
    /**
     * Receives the new scroll state together with the current position and a possibly null item,
     * and ignores all of them.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {

    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {

    }
}
