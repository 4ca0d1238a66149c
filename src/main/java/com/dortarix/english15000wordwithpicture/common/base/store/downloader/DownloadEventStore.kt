/*
 * Keeps the latest download event, wrapped in Event, in a Store that callers share as one
 * instance.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.downloader

import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.store.Store
import com.dortarix.english15000wordwithpicture.common.base.utils.SingletonHolder

/**
 * The private constructor means instances come only through the companion SingletonHolder, which
 * receives the constructor reference.
 */
class DownloadEventStore private constructor(
    defaultValue: Event<out DownloadEvent>
) : Store<Event<out DownloadEvent>>(
    defaultValue = defaultValue
) {
    companion object : SingletonHolder<DownloadEventStore, Event<out DownloadEvent>>(::DownloadEventStore)
}
