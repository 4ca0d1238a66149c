/*
 * Sound player of the topic study screen's games (Gen A calls): background music and effects, on
 * the one shared player of helpers.audio.AudioGameSound.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.helper

import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio.AudioGameSound as GameSoundPlayer

class AudioGameSound {

    private val player = GameSoundPlayer.instance

    // A game starts its music from the beginning: what another game left playing is stopped.
    fun initMediaPlayerBackground() = player.stopBackgroundMusic()

    fun playAudioBackground() = player.playBackgroundMusic()

    fun pauseAudioBackground() = player.pauseBackgroundMusic()

    fun resumeAudioBackground() = player.resumeBackgroundMusic()

    fun releasedMediaPlayerBackGroundMusic() = player.stopBackgroundMusic()

    fun playSoundEffect(fileName: String) = player.playSoundEffect(fileName)

    // Fetches the effect and music files into the app's data folder.
    fun download() = player.downloadAudioFiles()

    companion object {
        fun getInstance() = AudioGameSound()
    }
}
