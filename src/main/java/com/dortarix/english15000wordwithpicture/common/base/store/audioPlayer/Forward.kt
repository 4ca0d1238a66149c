/*
 * Payload-free singleton event; the same instance is published every time.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

object Forward : AudioPlayerEvent()
