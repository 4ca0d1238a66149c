/*
 * Supplies the archive.org base URL and metadata path for network calls. The system property
 * archive.url points the audiobook screens at another host (the tests: the local archive replacement).
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network

class Utils {
    object MetaData {
        private const val BASE_URL = "https://archive.org/"
        const val PATH = "/metadata/"
        fun getBaseURL(): String = System.getProperty("archive.url", BASE_URL)!!
    }
}
