/*
 * Download status event that carries a progress value as a Float percent.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.utils

data class PROGRESS(val percent: Float) : DownloadStatusEvent()
