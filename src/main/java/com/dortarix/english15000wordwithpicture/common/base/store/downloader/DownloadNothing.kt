/*
 * Placeholder event with an empty book ID and chapter index -1, used as the bus's default value.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class DownloadNothing(
    override val bookId: String = "",
    override val chapterIndex: Int = -1
) : DownloadEvent()
