/*
 * Specializes Store for audio player events wrapped in Event; instances are reachable only through
 * the companion's getInstance.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.store.Store
import com.dortarix.english15000wordwithpicture.common.base.utils.SingletonHolder

/**
 * The private constructor forces all creation through the companion.
 */
class AudioPlayerEventStore private constructor(
    defaultValue: Event<AudioPlayerEvent>,
) : Store<Event<AudioPlayerEvent>>(defaultValue) {
    /**
     * The constructor reference is what SingletonHolder invokes to build the store.
     */
    companion object : SingletonHolder<AudioPlayerEventStore, Event<AudioPlayerEvent>>(::AudioPlayerEventStore)
}
