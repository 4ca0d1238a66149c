/*
 * Stateless singleton event, so is-checks and == give the same answer.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

object Rewind : AudioPlayerEvent()
