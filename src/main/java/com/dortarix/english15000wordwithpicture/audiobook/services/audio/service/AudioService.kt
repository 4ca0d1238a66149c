/*
 * Plays an audiobook's tracks: it takes the track list, book and position that the details screen
 * publishes on the audio player event bus, plays the track (the downloaded file when there is one,
 * else from the archive), goes on to the next track when one ends, and answers the play, pause,
 * next and previous buttons of its notification.
 */
package com.dortarix.english15000wordwithpicture.audiobook.services.audio.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.utils.NotificationUtils
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.utils.PlayerState
import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayListItem
import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.extension.PlayingState
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.AudioPlayerEventBus
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Finished
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Next
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Pause
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Play
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.PlaySelectedTrack
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Previous
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.TrackDetails
import io.reactivex.disposables.Disposable
import java.io.File

class AudioService : Service() {
    /**
     * The same bus instance the notification receiver publishes to, so button events arrive here.
     */
    private val eventBus = AudioPlayerEventBus.getEventBusInstance()
    private var subscription: Disposable? = null
    /**
     * Null before the first track and after a data source fails; Play and Pause do nothing then.
     */
    private var player: MediaPlayer? = null
    private var trackList: List<AudioPlayListItem> = emptyList()
    private var bookId = ""
    private var bookName = ""
    /**
     * The index of the current track in trackList. Completion, the Next and Previous fallbacks and
     * the notification all read it.
     */
    private var position = 0

    var playerState = PlayerState.PlayerIdle
        private set

    /**
     * Returns null, so clients cannot bind and the service runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        subscription = eventBus.observe().subscribe { event ->
            when (val e = event.content) {
                is PlaySelectedTrack -> {
                    // The list and book are replaced before play, so the local path, the remote
                    // address and the notification all use the new book.
                    trackList = e.trackList
                    bookId = e.bookId
                    bookName = e.bookName
                    play(e.position)
                }
                is Play -> player?.let { it.start(); notifyState(true) }
                is Pause -> player?.let { it.pause(); notifyState(false) }
                is Next -> play(((e.result as? PlayingState)?.playingItemIndex ?: position + 1))
                is Previous -> play(((e.result as? PlayingState)?.playingItemIndex ?: position - 1))
                else -> {}
            }
        }
    }

    private fun play(index: Int) {
        // An index past either end finishes playback and leaves position as it was. With 5 tracks,
        // Next from index 4 asks for 5 and lands here; an empty list finishes on any index.
        if (index !in trackList.indices) {
            playerState = PlayerState.PlayerFinished
            eventBus.publish(Event(Finished))
            return
        }
        position = index
        val track = trackList[index]
        // With bookId abc and filename 01.mp3, this is filesDir/AudioBooks/abc/01.mp3. When that
        // file exists, it plays instead of the archive address.
        val local = File(filesDir, ArchiveUtils.getLocalSavePath(bookId) + "/" + track.filename)
        // The old player is released before a new one is made, so two tracks from this service do
        // not play at once.
        player?.release()
        player = null
        playerState = PlayerState.PlayerBusy
        player = MediaPlayer().apply {
            try {
                setDataSource(if (local.isFile) local.path else ArchiveUtils.getRemoteFilePath(track.filename, bookId))
            } catch (e: Exception) {
                playerState = PlayerState.SourceError
                release()
                // This return leaves play before the new player is assigned, so player stays null
                // after a source error.
                return
            }
            // Playback starts only once the asynchronous prepare ends. TrackDetails goes out then,
            // carrying the index that play was called with.
            setOnPreparedListener {
                it.start()
                playerState = PlayerState.PlayerReady
                eventBus.publish(Event(TrackDetails(track.title, bookId, index)))
                notifyState(true)
            }
            setOnCompletionListener {
                playerState = PlayerState.PlayingNext
                // position is read when the track ends, so after the last track play gets an index
                // out of range and publishes Finished.
                play(position + 1)
            }
            setOnErrorListener { _, _, _ ->
                playerState = PlayerState.SystemError
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener and playback stops here without moving on.
                true
            }
            prepareAsync()
        }
    }

    private fun notifyState(isPlaying: Boolean) {
        // Reads trackList[position], so it needs a track list in which position is a valid index.
        NotificationUtils.sendNotification(isPlaying, position, this, applicationContext, trackList[position].title, bookName)
    }

    override fun onDestroy() {
        // Disposing first stops new events from starting a player after the old one is released.
        subscription?.dispose()
        player?.release()
        player = null
        super.onDestroy()
    }
}
