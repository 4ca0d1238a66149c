package speech

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Speaks a word with the device's text-to-speech in English; [userId] tags each utterance. */
class WordSpeaker(context: Context, private val userId: String) {
    private var ready = false
    private val speech: TextToSpeech = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
    }

    fun speak(word: String) {
        if (!ready) return
        speech.language = Locale.US
        speech.speak(word, TextToSpeech.QUEUE_FLUSH, null, userId)
    }

    /** Releases the text-to-speech engine; call when the owning screen is destroyed. */
    fun shutdown() {
        ready = false
        speech.stop()
        speech.shutdown()
    }
}
