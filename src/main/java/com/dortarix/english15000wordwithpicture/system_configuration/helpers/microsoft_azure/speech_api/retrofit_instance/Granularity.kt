package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.speech_api.retrofit_instance

/**
 * Enum for pronunciation assessment granularity.
 */
enum class Granularity {
    /**
     * Its constant names may be sent as text, so renaming them can change requests.
     */
    Sentence,
    Word
}
