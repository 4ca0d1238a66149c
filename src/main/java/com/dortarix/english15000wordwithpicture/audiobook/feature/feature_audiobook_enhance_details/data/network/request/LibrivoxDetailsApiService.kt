/*
 * Fetches the page at the given URL over HTTP with Jsoup, parses it, and returns the parsed
 * document's HTML.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.network.request

import org.jsoup.Jsoup

class LibrivoxDetailsApiService : ILibriVoxDetailsApiService {
    override fun getBookDetailsPageAsync(url : String) : String {
        return Jsoup.connect(url).get().html()
    }
}
