/*
 * Creates one app-private folder for a given directory type and logs whether it already existed.
 * The folder path is built under the app's data folder, or under its databases folder for the last
 * nine types. The companion holds a shared instance, and the call keeps no state of its own. The
 * topic folders go under a subfolder named by the parent directory value of FetchDatabase, which
 * is read at each call.
 */
package com.dortarix.english15000wordwithpicture.documentdirectory

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.database.FetchDatabase

import java.io.File

class DocumentDirectory {
companion object{
    /**
     * Single shared instance; the class has no fields, so any instance behaves the same.
     */
    val instance = DocumentDirectory()
}

    fun createDocumentDirectory(documentDirectoryType: DocumentDirectoryType){
        // Base for the last nine types; Databases itself maps to this folder.
        val databases = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/databases"
        // Read once per call, so folders made earlier keep the old topic name. With a topic of
        // animals, Images resolves to databases/data/animals/images.
        val topic = FetchDatabase.sharedInstance.parentDirectory
        val fileName : File = when(documentDirectoryType){
            DocumentDirectoryType.Data ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/data")
            }
            DocumentDirectoryType.TopicImages ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/topic_images")
            }
            DocumentDirectoryType.SupportFiles ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/support_files")
            }

            DocumentDirectoryType.Audio ->{
                // Audio, Image and Json sit inside the Data folder, so Data must be created first.
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/data/audio")
            }
            DocumentDirectoryType.Image ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/data/image")
            }

            DocumentDirectoryType.Json ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/data/json")
            }
            DocumentDirectoryType.GameData ->{
                // The game subfolders likewise need GameData to be created first; the trailing
                // slash does not change the path that File resolves.
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/game_data/")
            }
            DocumentDirectoryType.GameAudio ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/game_data/audios/")
            }
            DocumentDirectoryType.GameBackGround ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/game_data/backgrounds/")
            }
            DocumentDirectoryType.GameIcon ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/game_data/icons/")
            }

            DocumentDirectoryType.AppTranslatorSupport ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/app_translator_support")
            }
            DocumentDirectoryType.WordsDictionary ->{
                File(Environment.getDataDirectory().toString()+"/data/com.dortarix.english15000wordwithpicture/words_dictionary")
            }
            DocumentDirectoryType.Databases -> File(databases)
            DocumentDirectoryType.TopicData -> File(databases, "topic_data")
            DocumentDirectoryType.TopicJson -> File(databases, "data")
            DocumentDirectoryType.SavedTopic -> File(databases, "saved_topic")
            DocumentDirectoryType.SavedData -> File(databases, "saved_data")
            DocumentDirectoryType.ParentDirectory -> File(databases, "data/$topic")
            // Images, Audios and DescriptionJson need ParentDirectory to exist already, and
            // ParentDirectory in turn needs TopicJson.
            DocumentDirectoryType.Images -> File(databases, "data/$topic/images")
            DocumentDirectoryType.Audios -> File(databases, "data/$topic/audios")
            DocumentDirectoryType.DescriptionJson -> File(databases, "data/$topic/jsons")
        }
        if (fileName.exists()){
            Log.d("file exits ",fileName.toString())
        }else{
            Log.d("created folder ",fileName.toString())
            // mkdir makes only the last segment of the path and creates nothing when the parent is
            // missing.
            fileName.mkdir()
        }
    }
}
