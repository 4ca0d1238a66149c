package com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models

/**
 * Two voice gender values, FEMALE and MALE, with no data attached.
 */
enum class SsmlVoiceGender {
    FEMALE,
    MALE
}
