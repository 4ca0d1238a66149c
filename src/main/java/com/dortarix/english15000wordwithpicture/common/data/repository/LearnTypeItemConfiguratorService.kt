/*
 * Declares how a learning-type data file is fetched as a zip from Firebase Storage and unpacked
 * into a target folder for a given directory type. Both steps report their outcome through a
 * callback instead of a return value.
 */
package com.dortarix.english15000wordwithpicture.common.data.repository

import androidx.annotation.Keep

import com.dortarix.english15000wordwithpicture.common.data.document_directory.LearnTypeItemDocumentDirectoryType

import java.io.File

@Keep
interface LearnTypeItemConfiguratorService {

    suspend fun downloadDataZipFileFromFirebaseStorage(fileName:String, directoryType: LearnTypeItemDocumentDirectoryType, onComplete: (Boolean, String, Int, String) -> Unit)

    suspend fun unZip(fileName: String, directoryType: LearnTypeItemDocumentDirectoryType, targetPath: File, onComplete: (Boolean, String, Int, String) -> Unit)

}
