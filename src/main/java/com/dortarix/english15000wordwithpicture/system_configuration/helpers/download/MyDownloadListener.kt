/*
 * Callbacks that MyDownloadManager uses to report a download's start, percent progress, failure
 * message and completion.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.download

interface MyDownloadListener {
    fun onStartDownload()

    fun onProgress(progress: Int)

    fun onFail(errorInfo: String)

    fun onFinishDownload()
}
