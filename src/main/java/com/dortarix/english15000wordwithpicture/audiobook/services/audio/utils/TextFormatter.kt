/*
 * Strips HTML from text and cuts anything over 23 characters to its first 20 plus "...".
 */
package com.dortarix.english15000wordwithpicture.audiobook.services.audio.utils

import android.text.Html

object TextFormatter {

    fun getPartialString(text: String): String {
        var result: String
        result = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString()
        if (result.length > 23) {
            result = result.substring(0, 20)
            result += "..."
        }
        return result
    }

}
