/*
 * Runs the looping background track as a started, unbound service. On destroy it saves the play
 * position in App.bgMusicValue, so the next start seeks back to it.
 */
package com.altanex.btsmessenger.chat.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.altanex.btsmessenger.chat.App
import com.altanex.btsmessenger.chat.R

/** Plays the background music on a loop while started, resuming at App.bgMusicValue. */
class MediaService : Service() {
    private var player: MediaPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start command leaves a playing track alone. If create returns null, nothing
        // plays.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bg_music)?.apply {
                isLooping = true
                seekTo(App.bgMusicValue)
                start()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        player?.let {
            App.bgMusicValue = it.currentPosition
            it.stop()
            it.release()
        }
        player = null
        super.onDestroy()
    }
}
