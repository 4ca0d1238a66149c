/*
 * Event requesting cancellation of one chapter's file download, identified by fileUrl.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Cancel(
    override val bookId: String,
    override val chapterIndex: Int,
    val fileUrl: String
) : DownloadEvent()
