/*
 * Declares two suspending steps, a download and an unzip of a named zip file tied to a directory
 * type, which report their outcome only through an onComplete callback carrying a success flag, a
 * tag, a number and a message.
 */
package com.google.android.material.commons.data.repository

import com.google.android.material.commons.data.document_directory.GrammarTypeItemDocumentDirectoryType

import java.io.File

interface GrammarTypeItemConfiguratorService  {
    suspend fun unZip(
        fileName: String,
        directoryType: GrammarTypeItemDocumentDirectoryType,
        targetPath : File,
        onComplete: (isSuccess: Boolean,tag: String,totalFiles : Int,message : String) -> Unit
    ) : Unit

    suspend fun downloadDataZipFileFromFirebaseStorage(
        fileName: String,
        directoryType: GrammarTypeItemDocumentDirectoryType,
        onComplete: (isSuccess: Boolean,tag: String,fileSize : Int,message : String) -> Unit
    ) : Unit
}
