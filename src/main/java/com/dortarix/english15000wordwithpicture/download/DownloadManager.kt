package com.dortarix.english15000wordwithpicture.download

import com.dortarix.english15000wordwithpicture.database.Datum
import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener

/**
 * Fetches the files of the words the older slideshow, collection and explore screens show: the
 * picture and both accents' audio of the current word, and of the words coming up next (by index
 * in the current data source), into the current topic's folders through MyDownloadManager.
 */
class DownloadManager {
    companion object {
        val sharedInstance = DownloadManager()
    }

    private val quiet = object : MyDownloadListener {
        override fun onStartDownload() {}
        override fun onProgress(progress: Int) {}
        override fun onFinishDownload() {}
        override fun onFail(errorInfo: String) {}
    }

    fun downloadCurrentData(item: Datum) {
        MyDownloadManager(quiet).download(DataDownloadType.Images, item.image)
        MyDownloadManager(quiet).download(DataDownloadType.Audios, item.americanAccentAudio)
        MyDownloadManager(quiet).download(DataDownloadType.Audios, item.britishAccentAudio)
    }

    fun downloadUpComingData(index: Int) {
        FetchDatabase.sharedInstance.dataSource?.getOrNull(index)?.let { downloadCurrentData(it) }
    }
}
