/*
 * Hands callers the shared download event store, supplying a default event.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

import com.dortarix.english15000wordwithpicture.common.base.extension.Event

class DownloaderEventBus {
    companion object {
        /**
         * Each call passes a fresh DownloadNothing event as the store's default value.
         */
        fun getEventBusInstance(): DownloadEventStore {
            return DownloadEventStore.getInstance(Event(DownloadNothing()))
        }
    }
}
