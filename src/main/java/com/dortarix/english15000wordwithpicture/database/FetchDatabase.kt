/*
 * Loads the app's vocabulary data from JSON files in the databases folder under
 * Environment.getDataDirectory() and keeps it in sharedInstance, whose public lists callers read.
 * Topic, book and element-book lists come from TopicElements.fromJson. One topic's word list comes
 * from the file named by parentDirectory and jsonFileNameDataSource, which callers set before
 * loadDataSource. Saved items are stored as lists of code strings and matched against the loaded
 * lists by code, so topicData or dataSource must be loaded before the saved lists.
 */
package com.dortarix.english15000wordwithpicture.database

import android.os.Environment
import android.util.Log
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileInputStream

class FetchDatabase {
    private var PACKAGE_NAME = "com.dortarix.english15000wordwithpicture"
    var parentDirectory = ""
    var jsonFileNameDataSource = ""
    var topicData: List<TopicElement>? = null
    var elementBookData: List<TopicElement>? = null
    var bookData: List<TopicElement>? = null
    var topicElement: TopicElement? = null
    var dataSource: List<Datum>? = null
    var tempDataSource: List<Datum>? = null
    var tempDataSourceRandom : List<Datum>? =null
    var dataSourceRandom : List<Datum>? =null
    var savedDataSource: List<Datum>? = null
    var topicDataRandom : List<TopicElement>? =null
    var savedTopicData: List<TopicElement>? = null
    /**
     * Codes of saved topics as stored in saved_topic.json; their order sets the order of
     * savedTopicData.
     */
    var savedTopic: List<String> = mutableListOf()
    /**
     * Codes saved for the current data source, replaced on each loadSavedDataDatabase call.
     */
    var savedData: MutableList<String> = mutableListOf()

    companion object {
        val sharedInstance = FetchDatabase()
    }

    fun loadTopicDatabase() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/topic_data/"
        val database = "topic_data_full_little_no_translate.json"
        val jsonFile = File(documentsDirectory, database)
        // If the file is missing, topicData and topicDataRandom keep their previous values, which
        // are null on first use.
        if (jsonFile.exists()) {
            this.topicData = TopicElements.fromJson(jsonFile)
            this.topicDataRandom = this.topicData?.shuffled()
        }
    }

    fun loadBookDatabase() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/topic_data/"
        val database = "general_vocabulary_list.json"
        val jsonFile = File(documentsDirectory, database)
        if (jsonFile.exists()) {
            this.bookData = TopicElements.fromJson(jsonFile)
        }
    }

    fun loadElementBookDatabase() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/topic_data/"
        val database = "group_general.json"
        val jsonFile = File(documentsDirectory, database)
        if (jsonFile.exists()) {

            this.elementBookData = TopicElements.fromJson(jsonFile)
        }
    }

    fun loadDataSource(completion: (() -> Unit)? = null) {
        // Clearing all four lists first means a missing file leaves them empty instead of holding
        // the previous topic's words.
        this.dataSource = emptyList()
        this.dataSourceRandom = emptyList()
        this.tempDataSource = emptyList()
        this.tempDataSourceRandom = emptyList()
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/data/" + this.parentDirectory + "/"
        val datasource = this.jsonFileNameDataSource
        val jsonFile = File(documentsDirectory, datasource)
        if (jsonFile.exists()) {
            this.dataSource = Datums.fromJson(jsonFile)
            this.dataSourceRandom = this.dataSource?.shuffled()
            // The temp lists point to the same list objects as the full lists and are not copies.
            this.tempDataSource = this.dataSource
            this.tempDataSourceRandom = this.dataSourceRandom
            // completion runs only when the file was found and parsed, and it runs before the log
            // line.
            completion?.invoke()
            Log.d("dataSource", jsonFile.toString())
        } else Log.d("dataSource", "file not exists$jsonFile")
    }
    fun loadSavedTopicDatabase() {
        this.retrieveTopicSaved()
        this.savedTopicData = emptyList()
        this.savedTopicData = this.searchSavedTopic()
    }
    private fun searchSavedTopic(): List<TopicElement> {
        // Results follow the order of savedTopic and use the first match for each code. With saved
        // codes [b, a] and topicData codes a, b, c, the result is the b element then the a
        // element. Codes that are not in topicData are dropped, and a repeated code gives a
        // repeated element.
        val savedTopic: MutableList<TopicElement> = ArrayList()
        for (codeTopic in this.savedTopic) {
            // Requires topicData to have been loaded by loadTopicDatabase; if it is null, the !!
            // throws NullPointerException.
            for (element in this.topicData!!) {
                if (codeTopic == element.code) {
                    Log.d("elementDataTopic", element.code)
                    savedTopic.add(element)
                    break
                }
            }
        }
        return savedTopic
    }
    private fun retrieveTopicSaved() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/saved_topic/"
        val datasource = "saved_topic.json"
        val jsonFile = File(documentsDirectory, datasource)
        // A missing file is created empty so that savedDataTopic can write to it later. An empty
        // file leaves savedTopic unchanged.
        if (!jsonFile.exists()) jsonFile.createNewFile()
        else if (jsonFile.exists() && jsonFile.length() != 0.toLong()) {
            val fileRead = FileInputStream(jsonFile)
            val content = fileRead.use { it.readBytes() }.toString(Charsets.UTF_8)
            this.savedTopic = RetrieveTopicSaved.fromJson(content)
        }
    }
    fun savedDataTopic() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/saved_topic/"
        val datasource = "saved_topic.json"
        val jsonFile = File(documentsDirectory, datasource)
        // Nothing is written unless the file already exists, for example after retrieveTopicSaved
        // has created it.
        if (jsonFile.exists()) {
            jsonFile.writeText(Klaxon().toJsonString(savedTopic))
        }
    }
    fun loadSavedDataDatabase() {
        this.retrieveDataDatabaseSaved()
        this.savedDataSource = emptyList()
        this.savedDataSource = this.searchSavedDataDatabase()
    }

    fun searchSavedDataDatabase(): List<Datum> {
        val savedData: MutableList<Datum> = ArrayList()
        for (codeData in this.savedData) {
            // Requires dataSource to be loaded; matching works in savedData order, the same way as
            // searchSavedTopic.
            for (element in this.dataSource!!) {
                if (codeData == element.code) {
                    savedData.add(element)
                    break
                }
            }
        }
        return savedData
    }

    private fun retrieveDataDatabaseSaved() {
        // Clearing first keeps codes from the previous data source out when the new file is
        // missing or empty.
        this.savedData.clear()
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/saved_data/"
        // The saved file has the same name as the data source file, which gives one saved list per
        // data source.
        val datasource = this.jsonFileNameDataSource
        val jsonFile = File(documentsDirectory, datasource)
        if (!jsonFile.exists()) jsonFile.createNewFile()
        else if (jsonFile.exists() && jsonFile.length() != 0.toLong()) {
            val text = FileInputStream(jsonFile).use { it.readBytes() }.toString(Charsets.UTF_8)
            this.savedData = RetrieveTopicSaved.fromJson(text)
        }
    }

    fun savedDataDatabase() {
        val documentsDirectory =
            Environment.getDataDirectory().toString() + "/data/" + PACKAGE_NAME + "/databases/saved_data/"
        val datasource = this.jsonFileNameDataSource
        val jsonFile = File(documentsDirectory, datasource)
        if (jsonFile.exists()) {
            jsonFile.writeText(Klaxon().toJsonString(this.savedData))
        }
    }
}
