/*
 * A no-op OnTextToSpeechListener whose two playback callbacks ignore their events, for callers
 * that need a listener but want no reaction.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

class EmptyTextToSpeechListener : ExampleAdapter.OnTextToSpeechListener {
    override fun onPlaying() {
        // Không làm gì cả
    }

    override fun onCompletion() {
        // Không làm gì cả
    }
}
