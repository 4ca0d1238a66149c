/*
 * Event reporting that the file at url is being downloaded for one chapter.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Downloading(
    val url: String,
    override val bookId: String,
    override val chapterIndex: Int
) : DownloadEvent()
