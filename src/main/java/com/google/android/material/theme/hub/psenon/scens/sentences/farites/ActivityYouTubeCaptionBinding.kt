package com.google.android.material.theme.hub.psenon.scens.sentences.farites

/**
 * Once the saved sentences are in the list: hides the loading placeholders, then flashes the
 * highlighted row's button.
 */
class ActivityYouTubeCaptionBinding(private val fragment: VideoSentencesFragment) :
    VideoSentencesFragment.OnAdapterSetupCompleteListener {
    override fun onAdapterSetupComplete() {
        VideoSentencesFragment.hideSkeleton(fragment)
        VideoSentencesFragment.showHighlightOnce(fragment)
    }
}
