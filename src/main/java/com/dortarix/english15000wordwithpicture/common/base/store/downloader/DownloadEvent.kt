/*
 * Sealed base of all download events, each tagged with a book ID and chapter index.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

sealed class DownloadEvent {
    abstract val bookId: String
    abstract val chapterIndex: Int
}
