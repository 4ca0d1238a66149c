/*
 * Contract for a playlist entry exposing a display title and a filename.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

interface AudioPlayListItem {
    val title: String
    val filename: String
}
