package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem;

/** Scroll events of the carousel, with the item that is on screen (null when there is none). */
public interface CarouselOnScrollListener {

    default void onScrollStateChanged(RecyclerView recyclerView, int newState, int position, CarouselItem carouselItem) {
    }

    default void onScrolled(RecyclerView recyclerView, int dx, int dy, int position, CarouselItem carouselItem) {
    }
}
