/*
 * Stateless singleton event with no payload, shared by all publishers.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

object Finished : AudioPlayerEvent()
