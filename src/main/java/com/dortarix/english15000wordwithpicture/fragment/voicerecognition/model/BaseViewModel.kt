/*
 * Holds a text-to-speech engine and an activity-result launcher passed in from outside, and uses
 * them to read text aloud and to start the system speech recognizer. initial must finish before
 * speak or displaySpeechRecognizer is called, because both use lateinit fields that throw if read
 * while unassigned.
 */
package com.dortarix.english15000wordwithpicture.fragment.voicerecognition.model

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class BaseViewModel():ViewModel() {
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var textToSpeechEngine: TextToSpeech
    /**
     * The fields are set inside a viewModelScope coroutine, so join the returned Job to be sure
     * they are assigned before use.
     */
    public fun initial( engine:TextToSpeech, launcher:ActivityResultLauncher<Intent>):Job {
        return viewModelScope.launch {
            textToSpeechEngine = engine
            startForResult = launcher
        }
    }

    /**
     * QUEUE_FLUSH drops any speech still queued, so the new text plays at once.
     */
    public fun speak(text:String):Job{
        return viewModelScope.launch {
            textToSpeechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null,"")
        }
    }

    public fun displaySpeechRecognizer() {
        // Create an intent that can start the Speech Recognizer activity
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // The free-form model suits open dictation rather than short search phrases.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag())
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Bicara sekarang")
        // This starts the activity and populates the intent with the speech text.
        try {
            startForResult.launch(speechRecognizerIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device can handle speech recognition.
        }
    }
}
