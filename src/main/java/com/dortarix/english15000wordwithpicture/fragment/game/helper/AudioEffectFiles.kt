/*
 * Ties each game sound effect to the audio file name it plays.
 */
package com.dortarix.english15000wordwithpicture.fragment.game.helper

enum class AudioEffectFiles(val fileName:String){
    SoundDing("ding.mp3"),
    SoundWrong("wrong.mp3"),
    SoundWin("win.mp3"),
    SoundTick("tick.mp3")
}
