/*
 * Bridges download events for one audio file to the adapter's play-audio listener: a started
 * download reports loading, a finished one hands the same file to the adapter for playback,
 * failures report onFail, and progress is ignored.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import java.io.File

internal class DownloadAudioFileListener(
    private val listener: ExampleAdapter.OnPlayAudioFireBaseListener,
    private val adapter: ExampleAdapter,
    private val fileAudio: File
) : MyDownloadListener {

    override fun onStartDownload() {
        listener.onLoading()
    }

    override fun onFinishDownload() {
        adapter.startAudioPlayback(fileAudio, listener)
    }

    override fun onProgress(progress: Int) {
    }

    override fun onFail(errorInfo: String) {
        listener.onFail()
    }
}
