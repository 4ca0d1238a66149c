package com.dortarix.english15000wordwithpicture.download

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator

/**
 * Fetches the support files the older start screen (activity/MainActivity) asks for: the words
 * dictionary that managerdictionary reads (through MyDownloadManager, into the databases folder),
 * and one translation file per FileNameTranslator entry (through DownloadManagerFireBase, into the
 * folder Translator reads). A file already on disk is not fetched again.
 */
class DownloadSupportFiles {
    companion object {
        val sharedInstance = DownloadSupportFiles()
    }

    private val quiet = object : MyDownloadListener {
        override fun onStartDownload() {}
        override fun onProgress(progress: Int) {}
        override fun onFinishDownload() {}
        override fun onFail(errorInfo: String) {}
    }

    fun downloadWordsDictionary() {
        MyDownloadManager(quiet).download(DataDownloadType.WordsDictionary, "dictionary.json")
    }

    fun downloadSupportFiles() {
        FileNameTranslator.entries.forEach {
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() {}
                override fun onProgress(progress: Int) {}
                override fun onFinishDownload() {}
                override fun onFail(errorInfo: String) {}
            }).download(DataDownloadType.AppTranslatorSupport, it.fileName)
        }
    }
}
