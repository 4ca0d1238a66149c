/*
 * Inflates each carousel item view and fills its image from the item's sources, launching
 * coroutines on a main-thread scope for Firebase and internet URLs. A weak map from each ImageView
 * to its running jobs lets a later bind of a recycled view cancel the loads from the earlier bind
 * first. onCreateViewHolder must supply the binding type that onBindViewHolder casts to.
 */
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

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import java.util.WeakHashMap

class CarouselBindingListener : CarouselListener {
    /**
     * Scope for every image-loading coroutine; MainScope runs them on the main dispatcher, so the
     * suspending loaders can touch the ImageView.
     */
    private val scope = MainScope()
    /**
     * Weak keys let an entry disappear once its ImageView is no longer strongly referenced
     * elsewhere, so views discarded by the carousel are not kept alive here.
     */
    private val imageJobs = WeakHashMap<ImageView, MutableList<Job>>()

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Passing false leaves attaching the view to the RecyclerView that owns the parent.
        return ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        binding: ViewBinding,
        item: CarouselItem,
        position: Int
    ) {
        // A binding of any other type throws ClassCastException here, so this must match what
        // onCreateViewHolder returns.
        val binder = binding as ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding
        binder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // On a view's first bind there is no entry, remove returns null and nothing is cancelled.
        imageJobs.remove(binder.imageView)?.forEach { it.cancel() }
        val jobs = mutableListOf<Job>()
        // The list is stored before any launch, so jobs appended below are already reachable by
        // the next bind of this view.
        imageJobs[binder.imageView] = jobs

        // Runs synchronously with the placeholder drawable before any coroutine starts.
        Utils.setImage(
            binder.imageView,
            item,
            PresentVocabularyResources.drawable.carousel_default_placeholder
        )

        // Both sources are loaded when present; the internet image is fetched by a suspending call
        item.imageFireBaseURL?.let { fireBaseURL ->
            Log.d("item.imageFireBaseURL", fireBaseURL)
            // Loads started by an earlier bind of the same view are cancelled when it is bound again.
            jobs += scope.launch {
                SetImageView.sharedInstance.setImageView(fireBaseURL, binding.imageView)
            }
        }
        // Checked independently of the Firebase URL, so an item with both sources starts two jobs
        // on the same view.
        item.imageUrl?.let { imageUrlSelected ->
            Log.d("item.imageUrl", imageUrlSelected)
            jobs += scope.launch {
                SetImageView.sharedInstance.setImageViewInternet(imageUrlSelected, binding.imageView)
            }
        }
    }
}
