package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Carousel callbacks that inflate the fixed-size item layout and fill its image view from the
 * item's sources.
 */
class CarouselBindingListener : CarouselListener {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // attachToParent is false because the carousel adapter adds the view to its parent itself.
        return ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        item: CarouselItem,
        position: Int
    ) {
        // This cast holds only because onCreateViewHolder always returns this binding type.
        val binder = binding as ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding
        binder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // The placeholder or local image is set first, so the view shows something before either
        // asynchronous load completes.
        Utils.setImage(
            binder.imageView,
            item,
            PresentVocabularyResources.drawable.carousel_default_placeholder
        )

        // Both sources are loaded when present; the internet image is fetched by a suspending call
        item.imageFireBaseURL?.let { fireBaseURL ->
            Log.d("item.imageFireBaseURL", fireBaseURL)
            // Each bind starts a new MainScope that nothing here cancels, so a load can outlive
            // the bind that started it.
            MainScope().launch {
                SetImageView.sharedInstance.setImageView(fireBaseURL, binding.imageView)
            }
        }
        item.imageUrl?.let { imageUrlSelected ->
            Log.d("item.imageUrl", imageUrlSelected)
            MainScope().launch {
                // When both URLs are set, whichever load finishes last decides the image shown.
                SetImageView.sharedInstance.setImageViewInternet(imageUrlSelected, binding.imageView)
            }
        }
    }
}
