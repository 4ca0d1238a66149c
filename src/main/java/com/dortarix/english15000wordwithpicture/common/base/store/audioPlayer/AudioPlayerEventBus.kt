/*
 * Returns the shared audio player event store, passing getInstance a seed that is an EmptyEvent
 * wrapping PlayingState(0, false).
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.extension.PlayingState

class AudioPlayerEventBus {
    companion object {
        /**
         * A new seed is built on every call.
         */
        fun getEventBusInstance() =
            AudioPlayerEventStore.getInstance(
                Event(EmptyEvent(PlayingState(0, false))),
            )
    }
}
