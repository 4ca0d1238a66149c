/*
 * Fills a flashcard's image carousel with up to four links that pass the adapter's isValid check,
 * each wrapped in a CarouselItem. Then, on the Main dispatcher, it initialises the carousel and
 * wires a toggle button that starts or stops automatic sliding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardsObjectApiBasicBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.models.CarouselItem
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.InternetImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadCarouselImages(
    linkInternetImages: ArrayList<InternetImage>,
    topicAdapter: TopicVocabularyAdapter,
    binding: ItemFlashcardsObjectApiBasicBinding
) {
    val carouselItems = ArrayList<CarouselItem>()
    if(linkInternetImages.isNotEmpty()) {
        // Keep at most four valid image links
        for (i in 0 until linkInternetImages.size){
            if(topicAdapter.isValid(linkInternetImages[i].link)){
                carouselItems.add(CarouselItem(linkInternetImages[i].link))
            }
            // The size is checked after each add, so the loop stops once four items are collected.
            // Example: with links 1 and 3 invalid among six, items come from links 0, 2, 4 and 5.
            if(carouselItems.size == 4){
                break;
            }
        }
    }
    launch(Dispatchers.Main) {
        topicAdapter.initCarouselBasic(carouselItems, binding.carouselBasic)

        // The click lambda captures autoPlay, so each tap flips this one value. It starts false,
        // so the button first shows the stopped state and the carousel is not started.
        var autoPlay = false
        topicAdapter.setDrawableRepeat(autoPlay, binding.imbAutoImageSlider)
        binding.imbAutoImageSlider.setOnClickListener {
            autoPlay = !autoPlay
            topicAdapter.setDrawableRepeat(autoPlay, binding.imbAutoImageSlider)
            if (autoPlay) {
                binding.carouselBasic.start()
            } else {
                binding.carouselBasic.stop()
            }
        }
    }
}
