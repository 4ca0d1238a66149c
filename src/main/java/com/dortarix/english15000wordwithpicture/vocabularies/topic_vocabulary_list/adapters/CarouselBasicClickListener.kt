/*
 * Gives the carousel click and long-click handlers with empty bodies, so tapping or holding an
 * item has no effect; each receives the position and its CarouselItem.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem

class CarouselBasicClickListener : CarouselListener {
    override fun onClick(position: Int, carouselItem: CarouselItem) {

    }

    override fun onLongClick(position: Int, dataObject: CarouselItem) {

    }

}
