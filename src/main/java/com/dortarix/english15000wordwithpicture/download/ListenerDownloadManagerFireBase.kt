/*
 * Receives the lifecycle events of downloads run by DownloadManagerFireBase.
 */
package com.dortarix.english15000wordwithpicture.download

interface ListenerDownloadManagerFireBase {
    fun onFail(errorInfo: String)
    fun onFinishDownload()
    fun onProgress(progress: Int)
    fun onStartDownload()

}
