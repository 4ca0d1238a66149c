/*
 * Implements the carousel's scroll callbacks with empty bodies, so scrolling and scroll-state
 * changes trigger nothing.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselOnScrollListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem

class CarouselBasicScrollListener: CarouselOnScrollListener {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {

    }

    /**
     * carouselItem is nullable in both callbacks, so any logic added here must handle a position
     * that has no item.
     */
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
        position: Int,
        carouselItem: CarouselItem?
    ) {

    }
}
