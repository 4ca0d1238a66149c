package com.google.android.material.theme.hub.psenon.scens.sentences.farites

import adapters.SentenceAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the saved sentences into the list (a tapped row opens the sentence's video on the
 * study-style screen, the row's button opens the voice recorder with it), then tells the listener.
 */
fun LoadCategoriesCoroutine(
    fragment: VideoSentencesFragment,
    listener: VideoSentencesFragment.OnAdapterSetupCompleteListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    val sentences = fragment.sentenceViewModel.value.favoritedSentences()
    if (fragment.isAdded) {
        fragment.adapter = SentenceAdapter(
            sentences,
            {
                fragment.styleSelectionHandler?.showFeaturedStudyStyleSelectionFragment(
                    CollectionYouTubeData.FromYouTubeSentenceData(it, null), false
                )
            },
            { fragment.voiceRecorderHandler?.showFeaturedVoiceRecorderFragmentHandler(it) }
        )
        fragment.layoutManager = WrapContentLinearLayoutManager(fragment.requireContext())
        fragment.binding!!.recyclerView.layoutManager = fragment.layoutManager
        fragment.binding!!.recyclerView.adapter = fragment.adapter
        listener.onAdapterSetupComplete()
    }
}
