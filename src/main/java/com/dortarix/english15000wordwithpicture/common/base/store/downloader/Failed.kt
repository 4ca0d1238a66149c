/*
 * Event reporting that a chapter download failed, with an error message.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Failed(
    override val bookId: String,
    override val chapterIndex: Int,
    val message: String
) : DownloadEvent()
