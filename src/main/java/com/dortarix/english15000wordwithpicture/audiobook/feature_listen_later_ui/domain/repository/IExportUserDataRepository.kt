/*
 * Defines how bookmark items are written out, either to a file path or to a file descriptor that
 * is already open; both calls suspend.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.repository

import android.os.ParcelFileDescriptor

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.BookMarkDataItem

interface IExportUserDataRepository {
    suspend fun toFile(
        path: String,
        data : List<BookMarkDataItem>
    )
    suspend fun toFile(
        pfd: ParcelFileDescriptor,
        data : List<BookMarkDataItem>
    )

}
