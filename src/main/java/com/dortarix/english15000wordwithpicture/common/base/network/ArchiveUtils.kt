/*
 * Addresses of an archive item's files: its cover, a track to download or play, and the folder a
 * book's downloaded tracks are saved in.
 */
package com.dortarix.english15000wordwithpicture.common.base.network

import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.Utils

object ArchiveUtils {
    fun getThumbnail(bookIdentifier: String) = Utils.MetaData.getBaseURL() + "services/img/" + bookIdentifier

    fun getRemoteFilePath(filename: String, bookIdentifier: String) =
        Utils.MetaData.getBaseURL() + "download/" + bookIdentifier + "/" + filename

    fun getLocalSavePath(bookIdentifier: String) = "AudioBooks/$bookIdentifier"
}
