/*
 * Picks one random file from a fixed folder under the device data directory and sends its name, as
 * a one-item word list, to a download helper. The outcome reaches the caller through a callback:
 * the loaded object on success, or null on failure. The English dictionary and the language
 * datasets follow the same path, differing only in folder, helper and result type. No state is
 * shared beyond the path constants.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.create_data_helper

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download.LanguageDatasetsDownloadHelper
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.download.WordDictionariesDownloadHelper

import java.io.File

object CreateDataHelper {
    
    private const val TAG = "CreateDataHelper"
    
    /**
     * Each path is appended straight onto Environment.getDataDirectory(), so every path starts
     * with "/". For example, "/data" plus DATA_JSON_EN_EN_DATA_PATH gives
     * "/data/data/com.dortarix.english15000wordwithpicture/data/json_en_en/".
     */
    private const val BASE_DATA_PATH = "/data/com.dortarix.english15000wordwithpicture/"
    private const val DATA_JSON_EN_EN_DATA_PATH = "${BASE_DATA_PATH}data/json_en_en/"
    private const val DATA_JSON_LANGUAGE_DATA_PATH = "${BASE_DATA_PATH}data_languages/json/"
    private const val DATA_JSON_EN_VI_DATA_PATH = "${BASE_DATA_PATH}data/json_en_vi/"
    
    /**
     * Returns null when the path is missing or is not a directory, and also when listFiles()
     * returns null or an empty array, since randomOrNull() gives null on empty. Any entry may be
     * picked, including a subdirectory.
     */
    private fun getRandomFileFromDirectory(directoryPath: String): File? {
        val directory = File("${Environment.getDataDirectory()}$directoryPath")
        return if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.randomOrNull()
        } else {
            Log.e(TAG, "Directory does not exist or is empty: $directoryPath")
            null
        }
    }
    
    /**
     * When no file is found, an empty list is still handed to the download helper. The callback
     * receives the manager from onComplete, or null from onFail. Progress reports are ignored.
     */
    fun processEnglishDictionaryData(onDataProcessed: (ObjectWordDictionaryManager?) -> Unit) {
        val randomFile = getRandomFileFromDirectory(DATA_JSON_EN_EN_DATA_PATH)
        val elementWordList = mutableListOf<ElementWord>()
        randomFile?.let {
           // The file name is passed as both ElementWord arguments.
           elementWordList.add(ElementWord(it.name,it.name))
        }
        WordDictionariesDownloadHelper.downloadJsonFile(elementWordList,object : WordDictionariesDownloadHelper.DownloadJsonFileListener{
            override fun onProgress(progress: Int) {

            }

            override fun onComplete(objectWordDictionaries: ObjectWordDictionaryManager) {
                onDataProcessed(objectWordDictionaries)
            }

            override fun onFail(errorInfo: String) {
                Log.e(TAG, "Download failed: $errorInfo")
                onDataProcessed(null)
            }

        })
    }
    
    /**
     * Same flow as processEnglishDictionaryData, except that onFail calls the callback before it
     * logs.
     */
    fun processLanguageDatasets(onDataProcessed: (LanguageDatasets?) -> Unit) {
        val randomFile = getRandomFileFromDirectory(DATA_JSON_LANGUAGE_DATA_PATH)
        val elementWordList = mutableListOf<ElementWord>()
        randomFile?.let {
            elementWordList.add(ElementWord(it.name,it.name))
        }
        LanguageDatasetsDownloadHelper.downloadJsonFileLanguageDatasets(elementWordList,object : LanguageDatasetsDownloadHelper.DownloadJsonFileLanguageDatasetsListener{
            override fun onProgress(progress: Int) {

            }

            override fun onComplete(languageDatasets: LanguageDatasets) {
                onDataProcessed(languageDatasets)
            }

            override fun onFail(errorInfo: String) {
                onDataProcessed(null)
                Log.e(TAG,"Failed to download data: $errorInfo")
            }

        })

    }
}
