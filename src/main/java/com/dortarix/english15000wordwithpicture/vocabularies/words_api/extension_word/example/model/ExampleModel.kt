package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model

data class ExampleModel(
    var example: String? = null,
    var translate: String? = null,
    var fileName: String? = null,
) {
    /**
     * Returns a clean, trimmed version of the example text.
     * If the example is null or blank, returns a fallback message.
     */
    fun getDisplayText(): String {
        // Blank text such as "   " gets the fallback; otherwise " cat " becomes "cat".
        return example?.takeIf { it.isNotBlank() }?.trim() ?: "No example available"
    }

    /**
     * Returns a sanitized filename safe for file system use.
     */
    fun getSanitizedFileName(): String? {
        // Example: " my file (1).mp3" becomes "my_file_1.mp3"; tabs and other non-space characters
        // are dropped, not underscored.
        return fileName?.trim()
            ?.replace(" ", "_")         // Replace spaces with underscores
            ?.replace("""[^A-Za-z0-9_.-]""".toRegex(), "") // Remove invalid characters
    }
}
