package com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.audio

import android.media.MediaPlayer
import android.os.Environment
import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import java.io.File
import java.io.FileInputStream

/**
 * **AudioGameSound - Lớp quản lý âm thanh trong trò chơi**
 *
 * ✅ Bao gồm:
 *  - Quản lý âm thanh nền (background music)
 *  - Phát hiệu ứng âm thanh (sound effects)
 *  - Kiểm tra trạng thái và đảm bảo file tồn tại
 *  - Quản lý danh sách âm thanh có thể phát
 *  - Singleton giúp đảm bảo một instance duy nhất
 */
class AudioGameSound private constructor() {

    // ✅ Danh sách các file âm thanh có thể phát
    private val audioEffects = AudioEffectFiles.entries.map { it.fileName }
    private val audioBackgrounds = listOf(
        "2017-04-14_-_Happy_Dreams_-_David_Fesliyan.mp3",
        "FastFeelBananaPeel-320bit.mp3",
        "fm-freemusic-give-me-a-smile.mp3",
        "Twin-Musicom-64-Sundays.mp3",
        "fm-freemusic-cheerful-whistling.mp3",
        "alex-productions-happy-and-fun-background-music.mp3",
        "Monkeys-Spinning-Monkeys.mp3",
        "HinaCC0_006_Happy-days.mp3",
        "backgroundmusic.mp3"
    )

    // ✅ MediaPlayer quản lý âm thanh
    private var mediaPlayerBackground: MediaPlayer? = null
    private var mediaPlayerEffect: MediaPlayer? = null

    // ✅ Hàm để lấy đường dẫn đầy đủ của file âm thanh
    private fun getAudioFilePath(fileName: String): String {
        // Builds a path under the device data directory, so downloads must be written to the same
        // AUDIO_DIR.
        return Environment.getDataDirectory().toString() + AUDIO_DIR + File.separator + fileName
    }

    // ✅ Tải các file âm thanh
    fun downloadAudioFiles() {
        // Every effect and background file is requested on each call; failures are only logged,
        // not retried.
        val allAudioFiles = audioEffects + audioBackgrounds  // ✅ Kết hợp danh sách
        // Download function from my download manager
        for ( fileName in allAudioFiles){
            // A separate manager per file lets downloads run independently, and fileName in onFail
            // names the file that failed.
            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {}

                override fun onFinishDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFail(errorInfo: String) {
                    Log.e(LOG_TAG, "Download failed for $fileName: $errorInfo")
                }
            }).download(DataDownloadType.DataGameAudio, fileName)
        }

    }

    // ✅ Kiểm tra và trả về danh sách các file tồn tại
    private fun getAvailableFiles(fileNames: List<String>): List<File> {
        return fileNames.map { File(getAudioFilePath(it)) }.filter { it.exists() }
    }

    // ✅ Phát âm thanh với xử lý lỗi và logging chi tiết
    private fun playMedia(file: File, isLooping: Boolean, isBackground: Boolean) {
        try {
            // The stream is closed after prepare(), which is fine because MediaPlayer keeps its
            // own copy of the descriptor.
            FileInputStream(file).use { inputStream ->
                val descriptor = inputStream.fd
                val mediaPlayer = MediaPlayer().apply {
                    try {
                        setDataSource(descriptor)
                        prepare()
                        start()
                    } catch (e: Exception) {
                        release()
                        throw e
                    }
                    // Looping is set after start(); background tracks pass false so the completion
                    // listener can switch to a new random track.
                    this.isLooping = isLooping
                    setVolume(1.0f, 1.0f)  // ✅ Đặt âm lượng tối đa

                    // Returning false makes MediaPlayer also call the completion listener, so a
                    // broken background track moves on to another one.
                    setOnErrorListener { mp, what, extra ->
                        mp.reset()
                        Log.e(LOG_TAG, "MediaPlayer error: what=$what, extra=$extra")
                        return@setOnErrorListener false
                    }
                }


                // Only the latest player is kept per slot; an earlier background player is released
                // here, and effect players release themselves on completion.
                if (isBackground) {
                    mediaPlayerBackground?.release()
                    mediaPlayerBackground = mediaPlayer
                } else {
                    mediaPlayer.setOnCompletionListener { mp ->
                        if (mediaPlayerEffect === mp) mediaPlayerEffect = null
                        mp.release()
                    }
                    // In playFireworks this is overwritten for each file, so stopSoundEffects
                    // stops only the last one.
                    mediaPlayerEffect = mediaPlayer
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error playing media: $file - ${e.message}")
        }
    }

    // ✅ Dừng âm thanh
    private fun stopMedia(mediaPlayer: MediaPlayer?) {
        // A paused or finished player is released as well; callers clear the field afterwards.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
            mediaPlayer.release()
        }
    }

    // ✅ Tạm dừng âm thanh an toàn
    private fun pauseMedia(mediaPlayer: MediaPlayer?) {
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        } else {
            Log.w(LOG_TAG, "Cannot pause media, MediaPlayer is either null or not playing.")
        }
    }

    // ✅ Tiếp tục phát âm thanh
    private fun resumeMedia(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.start()
    }

    // ✅ Phát nhạc nền ngẫu nhiên
    fun playBackgroundMusic() {
        // Only files already on disk are used, so music stays silent until the downloads have
        // finished.
        val availableBackgrounds = getAvailableFiles(audioBackgrounds)

        if (availableBackgrounds.isNotEmpty()) {
            playNextRandomTrack(availableBackgrounds)
        } else {
            Log.e(LOG_TAG, "No background music files available.")
        }
    }

    // ✅ Phát bài nhạc ngẫu nhiên và lặp lại
    private fun playNextRandomTrack(backgrounds: List<File>) {
        // The same track can be picked twice in a row because each pick is independent.
        val randomBackground = backgrounds.random()
        playMedia(randomBackground, false, true)

        // If playMedia failed, this listener attaches to the previous player, which may already be
        // released.
        mediaPlayerBackground?.setOnCompletionListener {
            playNextRandomTrack(backgrounds)  // ✅ Lặp lại vòng tròn
        }
    }

    // ✅ Phát hiệu ứng âm thanh
    fun playSoundEffect(fileName: String) {
        val file = File(getAudioFilePath(fileName))
        if (file.exists()) {
            playMedia(file, false, false)
        } else {
            Log.e(LOG_TAG, "Sound effect file not found: $fileName")
        }
    }

    // ✅ Phát pháo hoa khi chiến thắng
    fun playFireworks() {
        // Missing files are skipped, and the remaining ones start together and overlap.
        val fireworkFiles = getAvailableFiles(listOf(
            AudioEffectFiles.SoundWinFireworkOne.fileName,
            AudioEffectFiles.SoundWinFireworkTwo.fileName,
            AudioEffectFiles.SoundWinEffect.fileName
        ))
        fireworkFiles.forEach {
            playMedia(it, false, false)
        }
    }

    // ✅ Kiểm tra nhạc nền có đang phát không
    @get:JvmName("backgroundPlaying")
    val isMediaPlayerBackgroundPlaying: Boolean
        get() = mediaPlayerBackground?.isPlaying == true

    fun isMediaPlayerBackgroundPlaying(): Boolean = isMediaPlayerBackgroundPlaying

    // ✅ Tạm dừng nhạc nền
    fun pauseBackgroundMusic() {
        pauseMedia(mediaPlayerBackground)
    }

    // ✅ Tiếp tục phát nhạc nền
    fun resumeBackgroundMusic() {
        resumeMedia(mediaPlayerBackground)
    }

    // ✅ Dừng nhạc nền
    fun stopBackgroundMusic() {
        stopMedia(mediaPlayerBackground)
        mediaPlayerBackground = null
    }

    // ✅ Dừng hiệu ứng âm thanh
    fun stopSoundEffects() {
        stopMedia(mediaPlayerEffect)
        mediaPlayerEffect = null
    }

    // ✅ Singleton cho việc sử dụng duy nhất một instance
    companion object {
        // ✅ Thư mục chứa file âm thanh trong bộ nhớ thiết bị
        private const val AUDIO_DIR = "/data/com.dortarix.english15000wordwithpicture/data_game/audio"

        // ✅ Tag dùng cho Logcat
        private const val LOG_TAG = "AudioGameSound"

        /**
         * Lazy creation is thread-safe by default, so every caller shares one set of players.
         */
        @get:JvmName("sharedInstance")
        val instance: AudioGameSound by lazy { AudioGameSound() }

        fun getInstance(): AudioGameSound = instance
    }
}
