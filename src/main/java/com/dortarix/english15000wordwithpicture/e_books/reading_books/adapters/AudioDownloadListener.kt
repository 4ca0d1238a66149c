package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import java.io.File

/**
 * Bridges download events to the play-audio listener; once the file is fully downloaded, playback
 * is handed to the adapter.
 */
internal class AudioDownloadListener(
    private val listener: BookDetailAdapter.OnPlayAudioFireBaseListener,
    private val adapter: BookDetailAdapter, // Truyền tham chiếu đến instance của Adapter
    private val fileAudio: File
) : MyDownloadListener {

    override fun onStartDownload() {
        listener.onLoading()
    }

    override fun onProgress(progress: Int) {
        // Có thể cập nhật UI loading ở đây nếu cần
    }

    override fun onFinishDownload() {
        // GỌI TRỰC TIẾP HÀM CỦA ADAPTER
        adapter.startAudioPlayback(fileAudio, listener)
    }

    /**
     * A failed download only reports failure; nothing is played and the error text is dropped.
     */
    override fun onFail(errorInfo: String) {
        listener.onFail()
    }
}
