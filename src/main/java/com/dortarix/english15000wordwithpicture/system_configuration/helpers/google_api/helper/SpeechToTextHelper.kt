/*
 * Turns an audio file into text through the Google Cloud speech recognition service, without
 * blocking the caller. transcribeAudioFile encodes the file, sends it through STTRetrofitClient,
 * and reduces the reply to one transcript. Both the success and error callbacks run on the main
 * thread.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper

import android.util.Base64
import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes.RecognitionAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes.RecognitionConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes.STTRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.retrofit_client_builder.STTRetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.io.readBytes

object SpeechToTextHelper {

    /**
     * Reads the whole file into memory, and NO_WRAP keeps the Base64 output free of inserted line
     * breaks.
     */
    private fun fileToBase64(file: File): String {
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    fun transcribeAudioFile(
        audioFile: File,
        apiKey: String,
        languageCode: String = "en-US",
        sampleRate: Int = 16000,
        onResult: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Each call starts its own scope, so the file read and the network request stay off the
        // caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val base64Audio = fileToBase64(audioFile)
                val request = STTRequest(
                    config = RecognitionConfig(null, sampleRate, languageCode, 1, null),
                    audio = RecognitionAudio(content = base64Audio)
                )
                val response = STTRetrofitClient.service.recognizeSpeech(apiKey, request)
                // Only the top alternative of the first result is kept, and an empty result list
                // gives the fallback text instead of an error.
                val transcript = response.results.firstOrNull()?.alternatives?.firstOrNull()?.transcript ?: "No speech recognized"
                withContext(Dispatchers.Main) { onResult(transcript) }
            } catch (e: Exception) {
                Log.e("SpeechToTextHelper", "STT failed", e)
                // Any failure, including the file read, reaches onError as its message, with a
                // fallback when the message is null.
                withContext(Dispatchers.Main) { onError(e.message ?: "Unknown error") }
            }
        }
    }
}
