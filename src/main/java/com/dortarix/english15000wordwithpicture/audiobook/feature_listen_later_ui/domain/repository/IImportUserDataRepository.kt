/*
 * Defines how bookmark items are read back, from a file path or from an open file descriptor,
 * returning the parsed list; both calls suspend.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.repository

import android.os.ParcelFileDescriptor

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.BookMarkDataItem

import org.json.JSONException

interface IImportUserDataRepository {
    /**
     * This only declares JSONException for Java callers, and Kotlin callers are not forced to
     * catch it.
     */
    @Throws(JSONException::class)
    suspend fun fromFile(
        path: String
    ) : List<BookMarkDataItem>

    @Throws(JSONException::class)
    suspend fun fromFile(
        pfd: ParcelFileDescriptor
    ) : List<BookMarkDataItem>


}
