/*
 * Supplies the archive.org base URL and metadata path for network calls.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network

class Utils {
    object MetaData {
        private const val BASE_URL = "https://archive.org/"
        const val PATH = "/metadata/"
        fun getBaseURL() = BASE_URL
    }
}
