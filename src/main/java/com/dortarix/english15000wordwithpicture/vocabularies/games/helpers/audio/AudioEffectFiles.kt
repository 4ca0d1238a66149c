/*
 * Names each game sound effect and the file it is stored under; AudioGameSound downloads and plays
 * these by fileName.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio

// List of sounds to be downloaded
enum class AudioEffectFiles(val fileName: String) {
    SoundDing("ding.mp3"),
    SoundWrong("wrong.mp3"),
   SoundWin("win.mp3"),
   SoundLose("lose.mp3"),
   SoundTick("tick.mp3"),
   SoundPageFlip("page_flip.mp3"),
    SoundNotification("sound_effect_notification.mp3"),
    SoundSuccessEffect("Success_Sound Effect.mp3"),
   SoundWinEffect("winter-holiday-logo-14033.mp3"),
    /**
     * Only the two firework entries use .wav; every other entry is .mp3.
     */
    SoundWinFireworkOne("Firework-Show-Ambience-1.wav"),
    SoundWinFireworkTwo("Firecracker-Multiple-String.wav"),
}
