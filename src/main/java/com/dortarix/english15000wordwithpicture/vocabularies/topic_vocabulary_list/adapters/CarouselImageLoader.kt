/*
 * Fills a flashcard's image carousel from the word's extension data and then binds it on the main
 * thread. All edited images come first, followed by at most four internet images whose links pass
 * isValid. coroutineScope returns only after the main-thread launch finishes, so a caller can
 * start this off the main thread and resume once the binding is done.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.util.Log
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardsObjectApiBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun TopicVocabularyAdapter.loadCarouselImages(
    model: ObjectWordAPI,
    holder: ItemFlashcardsObjectApiBinding
) = coroutineScope {
    val listCarouselItems: MutableList<CarouselItem> = mutableListOf()
    // Edited image strings are added without any check, and ahead of the internet images.
    model.extensionWord?.imageEdited?.let {
        listCarouselItems.addAll(it.map { linkImage ->
            CarouselItem(null, null, null, null, linkImage)
        })
    }
    model.extensionWord?.internetImages?.let {
        val carouselItems: MutableList<CarouselItem> = mutableListOf()
        if (it.size >= 0) {
            val end = it.size - 1
            // Keep at most 4 valid internet images
            for (i in 0..end) {
                // If isValid or reading a link throws, the error is logged and that entry is
                // dropped. The loop then moves on to the next link.
                try {
                    if (isValid(it[i].link)) {
                        carouselItems.add(
                            CarouselItem(
                                it[i].link
                            )
                        )
                    } else {
                        continue
                    }
                } catch (e: Exception) {
                    Log.d(TAG, e.toString())
                }
                // The cap is checked after each entry. For example, with 10 links where the first
                // five pass, only links 0 to 3 are kept.
                if (carouselItems.size == 4) {
                    break
                }
            }
        }
        listCarouselItems.addAll(carouselItems)
    }
    // Views must be touched on the main thread. Each bind sets new click listeners, replacing any
    // set by an earlier bind.
    launch(Dispatchers.Main) {
        initCarousel(ArrayList(listCarouselItems), holder.carousel)
        holder.btnGotoPrevious.setOnClickListener { holder.carousel.previous() }
        holder.btnGotoNext.setOnClickListener { holder.carousel.next() }
    }
}
