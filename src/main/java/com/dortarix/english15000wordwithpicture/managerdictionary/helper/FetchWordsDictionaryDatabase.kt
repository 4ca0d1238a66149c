/*
 * Keeps a list of dictionaries and a list of saved dictionary codes, both read from JSON files
 * under the app's databases directory. loadJsonDictonary fills dictonaryDataSource.
 * loadWordsDictionaryDatabaseSaved then reads the saved codes into dictonaryDataSourceSaved and
 * resolves them against that list into savedDictonaryDataSource, so loadJsonDictonary must have
 * filled the list first. savedDataWordsDictionarySaved writes the codes back to their file, and
 * sharedInstance gives callers one common object holding this state.
 */
package com.dortarix.english15000wordwithpicture.managerdictionary.helper

import android.os.Environment
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.database.RetrieveTopicSaved
import java.io.File

class FetchWordsDictionaryDatabase {
    companion object {
        val sharedInstance = FetchWordsDictionaryDatabase()
    }

    /**
     * Null until loadJsonDictonary reads a non-empty file.
     */
    var dictonaryDataSource: MutableList<WordsDictionary>? = null
    var savedDictonaryDataSource: MutableList<WordsDictionary>? = null
    var dictonaryDataSourceSaved = mutableListOf<String>()

    private val PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
    fun loadJsonDictonary() {
        // When the file is missing or empty, dictonaryDataSource keeps its previous value.
        val fileWordsDictionary = File(
            "${Environment.getDataDirectory()}/data/${PACKAGE_NAME}/databases/" + "words_dictionary/", "dictionary.json"
        )
        if (fileWordsDictionary.exists()) {
            if (fileWordsDictionary.length() != 0L) {
                val json = fileWordsDictionary.inputStream().use { it.readBytes() }.toString(Charsets.UTF_8)

                dictonaryDataSource = WordsDictionaries.fromJson(json)


            }
        }
    }

    fun loadWordsDictionaryDatabaseSaved() {
        retrieveWordsDictionarySaved()
        savedDictonaryDataSource = emptyList<WordsDictionary>().toMutableList()
        savedDictonaryDataSource = searchSavedWordsDictionarySaved()
    }

    private fun searchSavedWordsDictionarySaved(): MutableList<WordsDictionary> {
        val result: MutableList<WordsDictionary> = mutableListOf()
        // The result follows the order of the saved codes, skips unknown codes and repeats
        // duplicated ones, e.g. codes [b, x, a] give [b, a].
        dictonaryDataSourceSaved.forEach() { id ->
            // Only the first dictionary with a matching code is taken
            for (topic in dictonaryDataSource!!) {
                if (id == topic.code) {
                    result.add(topic)
                    break
                }
            }
        }
        return result
    }

    private fun retrieveWordsDictionarySaved() {
        val fileWordsDictionarySaved = File(
            "${Environment.getDataDirectory()}/data/${PACKAGE_NAME}/databases/" + "saved_topic/",
            "saved_topic.json"
        )
        // A missing file is created empty; a missing or empty file leaves dictonaryDataSourceSaved
        // unchanged.
        if (!fileWordsDictionarySaved.exists()) {
            fileWordsDictionarySaved.createNewFile()
        } else {
            if (fileWordsDictionarySaved.exists()) {
                if (fileWordsDictionarySaved.length() != 0L) {
                    val json = fileWordsDictionarySaved.inputStream().use { it.readBytes() }.toString(Charsets.UTF_8)
                    dictonaryDataSourceSaved = RetrieveTopicSaved.fromJson(json)
                }
            }
        }
    }

    fun savedDataWordsDictionarySaved() {
        val fileWordsDictionarySaved = File(
            "${Environment.getDataDirectory()}/data/${PACKAGE_NAME}/databases/" + "saved_topic/",
            "saved_topic.json"
        )
        // Writes nothing unless the file exists; otherwise its contents are replaced by the codes
        // as JSON.
        if (fileWordsDictionarySaved.exists()) {
            fileWordsDictionarySaved.writeText(Klaxon().toJsonString(dictonaryDataSourceSaved))
        }
    }


}
