/*
 * Request and response bodies of the Cloud Speech-to-Text v1 speech:recognize call, field names
 * as the REST API names them (Gson writes and reads them; null fields are left out).
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.speech_to_text.data_classes

data class STTRequest(val config: RecognitionConfig, val audio: RecognitionAudio)

data class RecognitionConfig(
    val encoding: String?,
    val sampleRateHertz: Int,
    val languageCode: String,
    val maxAlternatives: Int,
    val model: String?
)

/** content is the audio file as Base64. */
data class RecognitionAudio(val content: String)

data class STTResponse(val results: List<SpeechRecognitionResult> = emptyList())

data class SpeechRecognitionResult(val alternatives: List<SpeechRecognitionAlternative> = emptyList())

data class SpeechRecognitionAlternative(val transcript: String, val confidence: Float)
