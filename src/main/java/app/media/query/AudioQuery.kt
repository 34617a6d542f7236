/*
 * loadAudio(context) reads the media store's external audio table through MediaStoreQuery, while
 * loadAudio(context, dir) lists one folder, filters it by extension and reads each file's duration
 * with FileUtil.
 */
package app.media.query

import android.content.Context
import android.display.FileUtil
import android.provider.MediaStore
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import java.io.File

object AudioQuery {

    /**
     * Matched against the lower-cased extension, so "A.MP3" counts.
     */
    private val AUDIO_EXTENSIONS = setOf("mp3", "aac", "m4a", "wav", "flac", "amr", "ogg")

    /** Every audio file the media store knows, newest first. */
    fun loadAudio(context: Context): ArrayList<MediaInfo> =
        MediaStoreQuery.query(
            context,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.DURATION
        )

    /** The audio files directly in [dir] (not the media store), newest first. */
    @Suppress("UNUSED_PARAMETER")
    fun loadAudio(context: Context, dir: String): ArrayList<MediaInfo> {
        // listFiles gives null for a missing or non-directory path, which returns an empty list.
        val files = File(dir).listFiles { f -> f.isFile && f.extension.lowercase() in AUDIO_EXTENSIONS }
            ?: return ArrayList()
        // lastModified is divided by 1000 to get seconds, like MediaStore rows; sorting still uses
        // the milliseconds.
        return files.sortedByDescending { it.lastModified() }.mapTo(ArrayList<MediaInfo>()) { f ->
            MediaInfo(
                displayName = f.name,
                path = f.absolutePath,
                duration = FileUtil.getDuration(f.absolutePath),
                lastModified = f.lastModified() / 1000,
                size = f.length()
            )
        }
    }
}
