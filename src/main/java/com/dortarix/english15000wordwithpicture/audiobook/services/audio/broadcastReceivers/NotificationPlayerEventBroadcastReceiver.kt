/*
 * Takes the player notification's buttons (play, pause, next, previous) and hands them to the audio
 * service through the audio player event bus, with the track index the button carries.
 */
package com.dortarix.english15000wordwithpicture.audiobook.services.audio.broadcastReceivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.extension.PlayingState
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.AudioPlayerEventBus
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Next
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Pause
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Play
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.Previous

/**
 * Runs once for each broadcast that a notification button's PendingIntent sends. It only
 * publishes; the audio service subscribed to the bus does the playing.
 */
class NotificationPlayerEventBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // EXTRA_KEY holds the name of the extra that holds the index, so the index is read in two
        // steps. A broadcast without EXTRA_KEY is ignored.
        val key = intent.getStringExtra(EXTRA_KEY) ?: return
        // A missing index extra reads as 0.
        val state = PlayingState(intent.getIntExtra(key, 0), true)
        // Actions must match the strings given to newPendingIntent; any other action returns
        // without publishing.
        val event = when (intent.action) {
            "play" -> Play(state)
            "pause" -> Pause(state)
            "next" -> Next(state)
            "previous" -> Previous(state)
            else -> return
        }
        AudioPlayerEventBus.getEventBusInstance().publish(Event(event))
    }

    companion object {
        private const val EXTRA_KEY = "index_key"

        /**
         * With indexKey "pos" and index 3, the intent carries index_key = "pos" and pos = 3, which
         * onReceive reads back as 3.
         */
        fun newPendingIntent(context: Context, action: String, requestCode: Int, indexKey: String, index: Int): PendingIntent {
            val intent = Intent(context, NotificationPlayerEventBroadcastReceiver::class.java)
                .setAction(action)
                .putExtra(EXTRA_KEY, indexKey)
                .putExtra(indexKey, index)
            // Extras do not count toward intent equality. So when an equal intent with the same
            // requestCode already has a PendingIntent, FLAG_UPDATE_CURRENT swaps in the new
            // extras. FLAG_IMMUTABLE stops whoever sends the PendingIntent from altering it.
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
