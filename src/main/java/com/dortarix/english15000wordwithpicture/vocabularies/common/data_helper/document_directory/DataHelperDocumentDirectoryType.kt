/*
 * Maps each kind of stored app data to a relative folder under the device data directory, inside a
 * folder named after the app package. getFilePath only joins folder and file name without touching
 * the disk. getPath and getRootPath create their folder with mkdirs when it is missing and return
 * the File whether or not that succeeds.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.data_helper.document_directory

import android.os.Environment

import java.io.File

/**
 * Every directoryPath except ROOT_PATH ends with a slash, so a file name appended straight after
 * it lands inside that folder.
 */
enum class DataHelperDocumentDirectoryType(val directoryPath: String) {
    ROOT_PATH("/"),
    JSON_EN_VI("data/json_en_vi/"),
    JSON_EN_EN("data/json_en_en/"),
    DATA_ALL_LANGUAGES_JSON("data_languages/json/"),
    DATA_ALL_LANGUAGES_AUDIO("data_languages/audio/"),
    IMAGE("data/image/");

    /**
     * For example, IMAGE with "cat.png" yields
     * data/com.dortarix.english15000wordwithpicture/data/image/cat.png under the data directory;
     * neither the file nor its folder is checked or created.
     */
    fun getFilePath(fileName: String): File {
        val storageDir = Environment.getDataDirectory()
        val file = File(storageDir, "data/com.dortarix.english15000wordwithpicture/$directoryPath$fileName")
        return file
    }

    fun getPath(): File {
        val storageDir = Environment.getDataDirectory()
        val file = File(storageDir, "data/com.dortarix.english15000wordwithpicture/$directoryPath")
        if (!file.exists()) {
            if (file.mkdirs()) {
                file.absolutePath
            } else {
                file.absolutePath
            }
        }
        return file
    }

    /**
     * Ignores directoryPath, so every constant returns the same package folder.
     */
    fun getRootPath(): File {
        val storageDir = Environment.getDataDirectory()
        val file = File(storageDir, "data/com.dortarix.english15000wordwithpicture")
        if (!file.exists()) {
            if (file.mkdirs()) {
                file.absolutePath
            } else {
                file.absolutePath
            }
        }
        storageDir.absolutePath
        file.absolutePath
        return file
    }
}
