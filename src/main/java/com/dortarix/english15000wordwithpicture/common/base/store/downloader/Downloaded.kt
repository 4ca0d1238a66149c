/*
 * Event reporting that the file at url finished downloading for one chapter.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Downloaded(
    val url: String,
    override val bookId: String,
    override val chapterIndex: Int
) : DownloadEvent()
