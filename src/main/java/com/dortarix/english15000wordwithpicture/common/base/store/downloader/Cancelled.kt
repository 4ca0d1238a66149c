/*
 * Event reporting that one chapter's file download, keyed by fileUrl, was cancelled.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Cancelled(
    override val bookId: String,
    override val chapterIndex: Int,
    val fileUrl: String
) : DownloadEvent()
