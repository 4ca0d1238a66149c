/*
 * Supplies each carousel item's view by inflating a fixed-size item layout, then binding its image
 * in two steps. Utils.setImage fills the ImageView, with carousel_default_placeholder as the
 * fallback drawable. Then, if the item has a Firebase URL, SetImageView loads that URL into the
 * same view.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.ItemCustomFixedSizeLayout1Binding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.utils.Utils

class CarouselImageListener: CarouselListener {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val binding = ItemCustomFixedSizeLayout1Binding.inflate(layoutInflater, parent,false)
        return binding
    }

    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
        // The cast assumes every binding passed in was made by onCreateViewHolder above; any other
        // binding type throws ClassCastException here.
        val itemBinding = binding as ItemCustomFixedSizeLayout1Binding
        val viewItem = itemBinding.imageView

        viewItem.scaleType = ImageView.ScaleType.CENTER_CROP
        Utils.setImage(viewItem ,item ,R.drawable.carousel_default_placeholder)

        if (item.imageFireBaseURL != null) {
            Log.d("item.imageFireBaseURL",item.imageFireBaseURL!!)
        }
        // This runs after Utils.setImage, so the Firebase load is issued last on the same view;
        // items without that URL keep whatever setImage showed.
        if(item.imageFireBaseURL != null) {
            SetImageView.sharedInstance.setImageView(item.imageFireBaseURL, viewItem)
        }
    }
}
