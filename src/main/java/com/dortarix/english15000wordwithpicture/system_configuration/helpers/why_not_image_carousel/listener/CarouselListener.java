package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem;

/**
 * Lets a caller give the carousel its own item layout and binding, and hear clicks on items.
 * A null binding from onCreateViewHolder keeps the carousel's plain image item.
 */
public interface CarouselListener {

    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
    }

    default void onClick(int position, CarouselItem carouselItem) {
    }

    default void onLongClick(int position, CarouselItem carouselItem) {
    }
}
