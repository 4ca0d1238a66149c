/*
 * Declares one blocking call that returns a page's HTML as text.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.network.request

interface ILibriVoxDetailsApiService {

    fun getBookDetailsPageAsync(url : String): String
}
