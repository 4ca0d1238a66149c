/*
 * Text helpers of the data binding adapters: a text longer than its room is cut and ends in "...".
 */
package com.dortarix.english15000wordwithpicture.common.base.utils

object BindingUtils {
    fun getNormalizedText(text: String, maxLength: Int): String =
        if (text.length > maxLength) text.substring(0, maxLength) + "..." else text
}
