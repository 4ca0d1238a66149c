/*
 * Turns text into speech for the learned language and plays it. speakText picks a voice
 * configuration and builds a cache file name from the given name plus the voice name. It then
 * either plays an existing mp3 from the app's external "audio" directory, or requests synthesis
 * through TTSRetrofitClient on an IO coroutine, saves the decoded audio to that file and plays it
 * on the main thread. One MediaPlayer field is shared by all playback, and each new request stops
 * or releases the previous player first.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper

import android.content.Context
import android.media.MediaPlayer
import android.util.Base64
import android.util.Log
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSAudioConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSInput
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSRequest
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes.TTSVoice
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.retrofit_client_builder.TTSRetrofitClient
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextToSpeechHelper(
    private val context: Context,
    private val codeLanguageLearn: String
) {
    /**
     * Callbacks for playback start, playback end, and any synthesis or playback failure.
     */
    interface OnTextToSpeechListener {
        fun onPlaying()
        fun onCompletion()
        fun onTextToSpeechError(message: String)
    }

    /**
     * The player currently in use, or null when idle; completion and error callbacks clear it only
     * if it still refers to the player that finished.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Keeps only letters, digits, '_', '.', '-' after spaces become '_', lowercased with a fixed
     * locale.
     */
    private fun getValidFileName(fileName: String): String {
        // Example: " Hello World!_en-US-Standard-A" trims and becomes
        // "Hello_World!_en-US-Standard-A", loses "!", then lowercases to
        // "hello_world_en-us-standard-a".
        return fileName
            .trim()
            .replace(" ", "_")
            .replace("[^A-Za-z0-9_.-]".toRegex(), "")
            .lowercase(Locale.US)
    }

    /**
     * Stops and releases any current player and clears the field, so the next playback starts with
     * a new player.
     */
    private fun stopAudio() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }

    fun speakText(
        text: String,
        fileName: String,
        setSpeed: Float,
        customVoiceType: ModelTextToSpeechConfig? = null,
        listener: OnTextToSpeechListener
    ) {
        // Without an explicit config, a random voice for the learned language is chosen; if
        // codeLanguageLearn matches no LanguageVoice code, the method returns without calling the
        // listener.
        val config = customVoiceType ?: run {
            val language = LanguageVoice.entries.find { it.code == codeLanguageLearn } ?: return
            ModelTextToSpeechConfig.getConfigLanguageVoice(language).random()
        }

        // The voice name is part of the file name, so the same text spoken by different voices is
        // cached separately; the name is capped at 200 characters before ".mp3" is added.
        val validFileName = getValidFileName("${fileName}_${config.setName}").take(200)
        val file = File(context.getExternalFilesDir("audio"), "$validFileName.mp3")

        // Current playback is stopped before either branch runs, whether the audio is cached or
        // must be synthesized.
        stopAudio()
        // Reuse previously synthesized audio when it is already cached on disk
        if (file.exists()) {
            playAudioFromFile(file, setSpeed, listener)
        } else {
            generateAndPlayAudioWithRetrofit(text, setSpeed, config, file, listener)
        }
    }

    // -------------------- RETROFIT Implementation -------------------- //

    private fun generateAndPlayAudioWithRetrofit(
        text: String,
        setSpeed: Float,
        modelTextToSpeechConfig: ModelTextToSpeechConfig,
        file: File,
        listener: OnTextToSpeechListener
    ) {
        // The network request and file writing run off the main thread; playback and error
        // reporting switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = TTSRequest(
                    input = TTSInput(text),
                    voice = TTSVoice(
                        languageCode = modelTextToSpeechConfig.setLanguageCode,
                        name = modelTextToSpeechConfig.setName,
                        ssmlGender = modelTextToSpeechConfig.ssmlGender.name,
                    ),
                    audioConfig = TTSAudioConfig()
                )

                val response = TTSRetrofitClient.service.synthesizeSpeech(request,
                    "YOUR_GOOGLE_TTS_API_KEY")

                // The response carries the audio as Base64 text; the decoded bytes are written
                // whole to the cache file, so later calls with the same name and voice skip the
                // request.
                val audioData = Base64.decode(response.audioContent, Base64.DEFAULT)

                file.outputStream().use { it.write(audioData) }

                withContext(Dispatchers.Main) {
                    playAudioFromFile(file, setSpeed, listener)
                }

            } catch (e: Exception) {
                // Any failure in the request, decoding or writing ends here and is reported to the
                // listener on the main thread.
                Log.e("TTS-Retrofit", "Error during text-to-speech", e)
                withContext(Dispatchers.Main) {
                    listener.onTextToSpeechError(e.message ?: "Unknown error")
                }
            }
        }
    }

    /**
     * Preparation is asynchronous, so the listener hears onPlaying only once the file is ready,
     * just before playback begins.
     */
    fun playAudioFromFile(file: File, setSpeed: Float, listener: OnTextToSpeechListener) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                // Speed is set through playback params before preparation; for example, 0.75 plays
                // at three quarters of normal speed.
                playbackParams = playbackParams.setSpeed(setSpeed)

                setOnPreparedListener {
                    listener.onPlaying()
                    start()
                }

                setOnCompletionListener { mp ->
                    listener.onCompletion()
                    mp.release()
                    // The identity check keeps a newer player, started while this one was playing,
                    // from being cleared.
                    if (mediaPlayer === mp) mediaPlayer = null
                }

                setOnErrorListener { mp, _, _ ->
                    listener.onTextToSpeechError("Audio playback error.")
                    mp.release()
                    if (mediaPlayer === mp) mediaPlayer = null
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well.
                    true
                }

                prepareAsync()
            }

        } catch (e: Exception) {
            // Catches synchronous failures raised while setting up the player, such as
            // setDataSource failing on a missing or unreadable file.
            Log.e("TTSHelper", "Failed to play audio", e)
            listener.onTextToSpeechError(e.message ?: "Unknown error")
        }
    }
}
