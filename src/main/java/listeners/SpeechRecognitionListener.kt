/*
 * Only final results and errors do anything; every other recognition callback is empty. Both paths
 * call stopVoiceRecognition, so the fragment stops listening whatever the outcome.
 */
package listeners

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * Voice search: the first recognised phrase goes into the search field and is searched for; an
 * error stops listening.
 */
class SpeechRecognitionListener(val code: Int, private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50) : RecognitionListener {
    override fun onResults(results: Bundle?) {
        // Only the first phrase under RESULTS_RECOGNITION is taken. A missing bundle or an empty
        // list gives null, and then no search runs.
        val phrase = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        fragment.stopVoiceRecognition()
        // The field is filled and the search run only while the fragment still has its view.
        if (phrase != null && fragment.view != null) {
            fragment.binding.topNavView.searchInput.setText(phrase)
            fragment.searchVideos(phrase)
        }
    }

    /**
     * Any error code stops listening without starting a search.
     */
    override fun onError(error: Int) = fragment.stopVoiceRecognition()
    override fun onReadyForSpeech(params: Bundle?) = Unit
    override fun onBeginningOfSpeech() = Unit
    override fun onRmsChanged(rmsdB: Float) = Unit
    override fun onBufferReceived(buffer: ByteArray?) = Unit
    override fun onEndOfSpeech() = Unit
    override fun onPartialResults(partialResults: Bundle?) = Unit
    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
