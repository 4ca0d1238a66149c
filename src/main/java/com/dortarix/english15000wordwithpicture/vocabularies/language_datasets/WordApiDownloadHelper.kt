/*
 * Loads word data for a list of vocabulary words and reports each result to the caller. For each
 * word, a JSON file already in the app's data directory is parsed at once. A missing file is
 * downloaded first and parsed when the download finishes. Each parsed ObjectWordAPI starts
 * background downloads of its audio and first image, then goes to the caller's listener as
 * progress and completion. One running count, shared by both paths, numbers the successful parses.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

import android.os.Environment
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.ElementWord
import java.io.File

object WordApiDownloadHelper{
    /**
     * Shared by downloadAudio and downloadImages, which call it from their own worker threads.
     */
    private var downloadManagerFireBase = DownloadManagerFirebase.sharedInstance



    fun downloadJsonFileWordApi(arrElementWordsVocabulary: ArrayList<ElementWord>, listener: DownloadJsonFileWordApiListener){
        // number of words parsed so far, reported through onProgress
        var card = 0

        for (word in arrElementWordsVocabulary){
            // The path is the platform data directory plus the app's package folder, and
            // word.fileName names the file inside it.
            val file = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json",word.fileName)
            // parseData runs synchronously, so a cached word's callbacks fire before the loop
            // moves to the next word.
            if (file.exists()){
                parseData(file,object :ParseDataListener{
                    override fun onComplete(objectWordAPI: ObjectWordAPI) {
                        downloadAudio(objectWordAPI)
                        downloadImages(objectWordAPI)
                        // card is captured by both branches, so each successful parse adds one no
                        // matter which branch ran. For example, three parsed words report progress
                        // 1, 2, 3, and each onProgress comes just before its onComplete.
                        card ++
                        listener.onProgress(card)
                        listener.onComplete(objectWordAPI)
                    }

                    override fun onFail(errorInfo: String) {
                        listener.onFail(errorInfo)
                    }

                })

            }else{
                // When the file is missing, parsing waits until onFinishDownload and then reads
                // the same file path.
                val downloadManager = MyDownloadManager(object :MyDownloadListener{
                    override fun onStartDownload() {
                    }

                    override fun onFinishDownload() {
                        // Downloaded words reach the listener only when their downloads finish, so
                        // results may not follow list order.
                        parseData(file,object :ParseDataListener{
                            override fun onComplete(objectWordAPI: ObjectWordAPI) {
                                downloadAudio(objectWordAPI)
                                downloadImages(objectWordAPI)
                                card ++
                                listener.onProgress(card)
                                listener.onComplete(objectWordAPI)
                            }

                            override fun onFail(errorInfo: String) {
                                listener.onFail(errorInfo)
                            }

                        })
                    }

                    override fun onFail(errorInfo: String) {
                        listener.onFail(errorInfo)
                    }

                    override fun onProgress(progress: Int) {
                    }


                })
                downloadManager.download(DataDownloadType.Json,word.fileName)
            }

        }


    }


    /**
     * Does nothing when the file is absent. If fromJson returns null, neither callback fires. A
     * thrown exception reaches onFail as its string form.
     */
    fun parseData(file: File, listener:ParseDataListener){
        if (file.exists()) {
            try {
                ObjectWordAPI.fromJson(file)?.let { listener.onComplete(it) }
            } catch (e: Exception) {
                listener.onFail(e.toString())
            }
        }
    }







    fun downloadAudio(objectWordAPI: ObjectWordAPI){
       // Runs on a new thread that waits 500 ms before requesting any files.
       Thread(Runnable{
           Thread.sleep(500)
            val audios = objectWordAPI.extensionWord?.audios
            // The US and GB audio files are requested separately, and a null anywhere in either
            // chain skips only that accent.
            audios?.enUS?.fileName?.let {
                downloadManagerFireBase.download(DataDownloadType.DataAllLanguagesAudio,
                    it,object: DownloadManagerFirebase.DownloadListener{
                        override fun onStartDownload() {}

                        override fun onFinishDownload() {}

                        override fun onFail(errorInfo: String) {}

                        override fun onProgress(progress: Int) {}

                    } )
            }
            audios?.enGB?.fileName?.let {
                downloadManagerFireBase.download(DataDownloadType.DataAllLanguagesAudio,it,object: DownloadManagerFirebase.DownloadListener{
                    override fun onStartDownload() {}

                    override fun onFinishDownload() {}

                    override fun onFail(errorInfo: String) {}

                    override fun onProgress(progress: Int) {}

                } )
            }
        }).start()
    }





    fun downloadImages(objectWordAPI: ObjectWordAPI){
        Thread (Runnable{
            Thread.sleep(500)
            val images = objectWordAPI.extensionWord?.imageEdited
                // A null or empty list skips the download, and only the first edited image is
                // fetched.
                if (!images.isNullOrEmpty()){
                    downloadManagerFireBase.download(DataDownloadType.Image,images[0],object: DownloadManagerFirebase.DownloadListener{
                        override fun onStartDownload() {}

                        override fun onFinishDownload() {}

                        override fun onFail(errorInfo: String) {}

                        override fun onProgress(progress: Int) {}
                    })
                }




        }).start()
    }

    /**
     * The default empty bodies let an implementer override only the callbacks it needs.
     */
    interface ParseDataListener{
        fun onComplete(objectWordAPI: ObjectWordAPI){}
        fun onFail(errorInfo: String){}
    }

    interface DownloadJsonFileWordApiListener{
        fun onComplete(objectWordAPI: ObjectWordAPI){}
        /**
         * Receives the number of words parsed so far, not a percentage.
         */
        fun onProgress(progress:Int){}
        fun onFail(errorInfo: String){}
    }


}
