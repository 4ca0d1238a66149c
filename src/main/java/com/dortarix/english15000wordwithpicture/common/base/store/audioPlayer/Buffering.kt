/*
 * Stateless singleton event; every Buffering reference is the same instance.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

object Buffering : AudioPlayerEvent()
