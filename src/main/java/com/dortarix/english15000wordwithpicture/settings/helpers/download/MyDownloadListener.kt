/*
 * Callbacks that MyDownloadManager sends to the listener it was constructed with.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.download

interface MyDownloadListener {
    fun onStartDownload()
    fun onFinishDownload()
    fun onProgress(progress: Int)
    fun onFail(errorInfo: String)
}
