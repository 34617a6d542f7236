package utils

import android.media.MediaPlayer

/** Plays one audio file at a time on a single MediaPlayer. */
class AudioPlayer private constructor() {

    private var player: MediaPlayer? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListener = listener
        player?.setOnCompletionListener(listener)
    }

    /** Stops what is playing and starts [path]; a file that cannot be played is skipped. */
    fun play(path: String) {
        val mp = player ?: MediaPlayer().also { player = it }
        try {
            mp.reset()
            mp.setDataSource(path)
            mp.setOnCompletionListener(completionListener)
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mp.reset()
        }
    }

    fun stop() {
        val mp = player ?: return
        try {
            if (mp.isPlaying) mp.stop()
            mp.reset()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** Frees the player and forgets the completion listener of the screen that set it. */
    fun release() {
        player?.release()
        player = null
        completionListener = null
    }

    companion object {
        private var instance: AudioPlayer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AudioPlayer = instance ?: AudioPlayer().also { instance = it }
    }
}
