/*
 * Creates the metadata service from the shared client only on first access.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network.service

object ArchiveMetadataApi {
    val RETROFIT_SERVICE : ArchiveMetadataService by lazy { retrofit.create(ArchiveMetadataService::class.java) }
}
