/*
 * Event carrying what starting one chapter download needs: source URL, display name, description,
 * storage subpath.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

data class Download(
    val url: String,
    val name: String,
    val description: String,
    val subPath: String,
    override val bookId: String,
    val chapter: String,
    override val chapterIndex: Int
) : DownloadEvent()
