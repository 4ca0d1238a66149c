/*
 * Maps each content category to a subdirectory under the app's own data folder and builds Files
 * there. All three methods start from Environment.getDataDirectory() and add the fixed package
 * folder, so they need no Context.
 */
package com.dortarix.english15000wordwithpicture.common.data.document_directory

import android.os.Environment
import java.io.File

enum class LearnTypeItemDocumentDirectoryType(val directoryPath: String) {
    RootPath("/"),
    DataRoot("data_root/"),
    DataPicturesOfTheDay("data_pictures_of_the_day/"),
    DataWordOfTheDay("data_word_of_the_day/"),
    DataFlashCard("data_flash_card/"),
    DictionarySearch("dictionary_search/"),
    DataRootBook("data_e_book/"),
    DataRootGrammar("grammar/"),
    DataRootWallpaper("data_root_wallpaper/"),
    DataWallpaper("data_wallpaper/"),
    DataRootEnglishSounds("data_american_sounds/"),
    DataRootConversation("data_conversation/")
    ;


    /**
     * Joins directoryPath and fileName as plain strings, so the trailing slash in each
     * directoryPath is what separates them. DataFlashCard with "a.json" gives
     * data_flash_card/a.json.
     */
    fun getFilePath(fileName: String): File {
        val internalDir: File = Environment.getDataDirectory()

        return File(
            internalDir,
            "data/com.dortarix.english15000wordwithpicture/" + directoryPath + fileName
        )
    }

    /**
     * Ignores directoryPath, so every constant returns the same package folder.
     */
    fun getRootPath(): File {
        val internalDir: File = Environment.getDataDirectory()
        return File(
            internalDir,
            "data/com.dortarix.english15000wordwithpicture",
        )
            .apply {
                internalDir.absolutePath
                absolutePath
            }
    }

    /**
     * Keeps the trailing slash of directoryPath in the string, while File normalizes it away in
     * the resulting path.
     */
    fun getPath(): File {
        val internalDir: File = Environment.getDataDirectory()
        return File(
            internalDir,
            "data/com.dortarix.english15000wordwithpicture/" + directoryPath,
        )
    }
}
