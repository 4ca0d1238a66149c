/*
 * Declares the suspending operations of a data helper: fetching JSON, audio and image files into a
 * chosen storage folder, and parsing stored JSON into word or language dataset objects. Every
 * method takes a file name and a DataHelperDocumentDirectoryType that picks the folder. Each one
 * reports its outcome through onComplete rather than through its nullable Unit return. The parse
 * methods pass the parsed object, or null, where the downloads pass a Boolean flag.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.data_helper.repository

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.vocabularies.common.data_helper.document_directory.DataHelperDocumentDirectoryType
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi

@Keep
interface DataHelperService {
    /**
     * Unlike the audio and image downloads, this callback carries an extra Int between its String
     * and the nullable String; what each value holds is left to the implementation.
     */
    suspend fun downloadDataJsonFileFromFirebaseStorage(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (Boolean, String, Int, String?) -> Unit
    ): Unit?

    suspend fun downloadAudioFile(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (Boolean, String, String?) -> Unit
    ): Unit?

    suspend fun downloadImageFile(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (Boolean, String, String?) -> Unit
    ): Unit?

    suspend fun parseDataObjectWordEnVi(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (ObjectWordEnVi?, String, String?) -> Unit
    ): Unit?

    suspend fun parseDataObjectWordAPI(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (ObjectWordAPI?, String, String?) -> Unit
    ): Unit?

    suspend fun parseDataLanguageDatasets(
        fileName: String,
        directoryType: DataHelperDocumentDirectoryType,
        onComplete: (LanguageDatasets?, String, String?) -> Unit
    ): Unit?
}
